package com.ixdato.safekeyboard.kit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;

public class ContextCompatFix {

    public static Drawable getDrawable(Context context, int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return context.getDrawable(id);
        }
        return context.getResources().getDrawable(id);
    }
}
