package com.dx.mobile.risk.device;

import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;

public class DisplayHelper {

    private final Display display;

    public DisplayHelper(Display display) {
        this.display = display;
    }

    // the full screen size, system bars included, where the platform tells it
    public void fillMetrics(DisplayMetrics dm) {
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(dm);
        } else {
            display.getMetrics(dm);
        }
    }
}
