// Stand-in for MPAndroidChart (the app uses a modified build of it; neither is served here): the part of
// the chart API the app calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public interface IBarDataSet {
    List<BarEntry> getValues();
    int getColor();
    int getHighLightColor();
    int getHighLightAlpha();
    int getBarShadowColor();
    boolean isDrawValuesEnabled();
    float getValueTextSize();
    ValueFormatter getValueFormatter();
}
