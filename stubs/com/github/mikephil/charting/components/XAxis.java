// Stand-in for MPAndroidChart (the app uses a modified build of it; neither is served here): the part of
// the chart API the app calls.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    public void setPosition(XAxisPosition position) {
    }
}
