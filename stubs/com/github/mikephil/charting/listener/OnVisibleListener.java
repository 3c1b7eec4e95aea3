// Stand-in for MPAndroidChart (the app uses a modified build of it; neither is served here): the part of
// the chart API the app calls (an addition of the app's modified build): told the lowest visible x when
// the chart scrolls.
package com.github.mikephil.charting.listener;

public interface OnVisibleListener {
    void onVisibleX(float x);
}
