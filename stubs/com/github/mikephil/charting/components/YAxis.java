// Stand-in for MPAndroidChart (the app uses a modified build of it; neither is served here): the part of
// the chart API the app calls: spaceTop is the free room above the highest bar.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private float spaceTop = 10f;

    public void setSpaceTop(float spaceTop) {
        this.spaceTop = spaceTop;
    }

    public float getSpaceTop() {
        return spaceTop;
    }
}
