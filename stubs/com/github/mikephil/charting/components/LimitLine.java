// Stand-in for MPAndroidChart (the app uses a modified build of it; neither is served here): the part of
// the chart API the app calls: a horizontal reference line at a value, with a label.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class LimitLine {
    public enum LimitLabelPosition { LEFT_BOTTOM }

    private final float limit;
    private final String label;
    private int lineColor = Color.RED;
    private float lineWidth = 1f;
    private int textColor = Color.BLACK;
    private float textSize = 12f;
    private float[] dash;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public float getLimit() { return limit; }
    public String getLabel() { return label; }
    public int getLineColor() { return lineColor; }
    public float getLineWidth() { return lineWidth; }
    public int getTextColor() { return textColor; }
    public float getTextSize() { return textSize; }
    public float[] getDash() { return dash; }

    public void setLineColor(int color) { lineColor = color; }
    public void setLineWidth(float width) { lineWidth = width; }
    public void setTextColor(int color) { textColor = color; }
    public void setTextSize(float size) { textSize = size; }
    public void setLabelPosition(LimitLabelPosition position) { }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dash = new float[]{lineLength, spaceLength, phase};
    }
}
