// Stand-in for MPAndroidChart (the app uses a modified build of it; neither is served here): the part of
// the chart API the app calls: the data sets of a bar chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData {
    private final List<IBarDataSet> dataSets;
    private float yMax;

    public BarData(List<IBarDataSet> dataSets) {
        this.dataSets = dataSets;
        notifyDataChanged();
    }

    public IBarDataSet getDataSetByIndex(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    /** recomputes the highest value */
    public void notifyDataChanged() {
        yMax = 0;
        for (IBarDataSet set : dataSets) {
            for (BarEntry e : set.getValues()) {
                yMax = Math.max(yMax, e.getY());
            }
        }
    }

    public float getYMax() {
        return yMax;
    }

    public int getEntryCount() {
        return dataSets.isEmpty() ? 0 : dataSets.get(0).getValues().size();
    }
}
