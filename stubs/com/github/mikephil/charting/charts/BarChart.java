// Stand-in for MPAndroidChart's BarChart as the app's modified build has it (neither is served here):
// draws the visible window of bars (with value labels, shadow, highlight and limit lines), scrolls the
// window sideways on a drag and tells the OnVisibleListener, and picks the bar under a tap.
// The modified build's additions: setLowerPriceValue, setBarTicketTop, setCalendarDates, setOnVisibleListener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.listener.OnVisibleListener;

import java.util.ArrayList;
import java.util.List;

public class BarChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private BarData data;
    private boolean drawBarShadow;
    private float visibleMax = Float.MAX_VALUE;
    private float visibleMin = 1;
    private float minOffset = 15;
    private float lowestVisibleX;
    private Highlight highlight;
    private OnChartValueSelectedListener selectedListener;
    private OnVisibleListener visibleListener;
    private String lowerPriceValue;
    private int barTicketTop;
    private List<String> calendarDates = new ArrayList<>();
    private float downX;
    private float downLowestX;
    private boolean dragged;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public void setDrawBarShadow(boolean enabled) { drawBarShadow = enabled; }
    public void setScaleYEnabled(boolean enabled) { }
    public void setMinOffset(float offset) { minOffset = offset; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { selectedListener = l; }
    public void setOnVisibleListener(OnVisibleListener l) { visibleListener = l; }
    public void setLowerPriceValue(String value) { lowerPriceValue = value; invalidate(); }
    public String getLowerPriceValue() { return lowerPriceValue; }
    public void setBarTicketTop(int top) { barTicketTop = top; }
    public void setCalendarDates(List<String> dates) { calendarDates = dates; }
    public List<String> getCalendarDates() { return calendarDates; }
    public BarData getData() { return data; }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public void setVisibleXRangeMaximum(float max) { visibleMax = max; }
    public void setVisibleXRangeMinimum(float min) { visibleMin = min; }

    private float visibleCount() {
        int count = data == null ? 0 : data.getEntryCount();
        return Math.max(visibleMin, Math.min(visibleMax, Math.max(count, 1)));
    }

    /** scrolls so that x is the lowest visible bar */
    public void moveViewToX(float x) {
        int count = data == null ? 0 : data.getEntryCount();
        float max = Math.max(0, count - visibleCount());
        lowestVisibleX = Math.max(0, Math.min(max, (int) x));
        if (visibleListener != null) {
            visibleListener.onVisibleX(lowestVisibleX);
        }
        invalidate();
    }

    /** highlights the bar at x; tells the listener when asked to */
    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        IBarDataSet set = data == null ? null : data.getDataSetByIndex(dataSetIndex);
        BarEntry entry = null;
        if (set != null) {
            for (BarEntry e : set.getValues()) {
                if (e.getX() == x) {
                    entry = e;
                }
            }
        }
        highlight = entry == null ? null : new Highlight(x, entry.getY());
        if (callListener && selectedListener != null) {
            if (highlight == null) {
                selectedListener.onNothingSelected();
            } else {
                selectedListener.onValueSelected(entry, highlight);
            }
        }
        invalidate();
    }

    private float barWidth() {
        return (getWidth() - 2 * minOffset) / visibleCount();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downLowestX = lowestVisibleX;
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > barWidth() / 2) {
                    dragged = true;
                    moveViewToX(downLowestX - Math.round(dx / barWidth()));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    int index = (int) ((event.getX() - minOffset) / barWidth());
                    highlightValue(lowestVisibleX + index, 0, true);
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        IBarDataSet set = data == null ? null : data.getDataSetByIndex(0);
        if (set == null || getWidth() == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float bottom = getHeight() - minOffset;
        float top = barTicketTop + axisLeft.getSpaceTop();
        float yMax = Math.max(data.getYMax(), 1);
        for (LimitLine line : axisLeft.getLimitLines()) {
            yMax = Math.max(yMax, line.getLimit());
        }
        float scale = (bottom - top) / yMax;
        float width = barWidth();
        ValueFormatter formatter = set.getValueFormatter();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(set.getValueTextSize() * density);
        for (BarEntry e : set.getValues()) {
            float pos = e.getX() - lowestVisibleX;
            if (pos < 0 || pos >= visibleCount()) {
                continue;
            }
            float left = minOffset + pos * width + width * 0.15f;
            float right = minOffset + (pos + 1) * width - width * 0.15f;
            if (drawBarShadow) {
                paint.setColor(set.getBarShadowColor());
                canvas.drawRect(left, top, right, bottom, paint);
            }
            boolean highlighted = highlight != null && highlight.getX() == e.getX();
            paint.setColor(highlighted ? set.getHighLightColor() : set.getColor());
            float barTop = bottom - e.getY() * scale;
            canvas.drawRect(left, barTop, right, bottom, paint);
            if (set.isDrawValuesEnabled()) {
                String label = formatter == null ? String.valueOf(e.getY()) : formatter.getFormattedValue(e.getY());
                paint.setColor(0xFF333333);
                canvas.drawText(label, (left + right) / 2, barTop - 4 * density, paint);
            }
        }
        for (LimitLine line : axisLeft.getLimitLines()) {
            float y = bottom - line.getLimit() * scale;
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(line.getLineWidth() * density);
            paint.setStyle(Paint.Style.STROKE);
            if (line.getDash() != null) {
                paint.setPathEffect(new DashPathEffect(new float[]{line.getDash()[0] * density, line.getDash()[1] * density}, line.getDash()[2]));
            }
            Path path = new Path();
            path.moveTo(minOffset, y);
            path.lineTo(getWidth() - minOffset, y);
            canvas.drawPath(path, paint);
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(line.getTextColor());
            paint.setTextSize(line.getTextSize() * density);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(line.getLabel(), minOffset, y + line.getTextSize() * density + 2 * density, paint);
        }
        if (lowerPriceValue != null) {
            paint.setColor(0xFF333333);
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(lowerPriceValue, getWidth() - minOffset, 16 * density, paint);
        }
    }
}
