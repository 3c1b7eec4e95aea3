/*
 * Draws a radar (spider-web) chart centred in the view. It has one axis per entry of the list
 * passed to setDataList, concentric polygon rings, and a label with each entry's name and value at
 * the end of its axis. A translucent polygon has its vertices at value/maxValue along each axis.
 * setDataList fixes count and the sector angle, onSizeChanged fixes the web radius, and onDraw
 * uses both, so nothing is drawn until a list of at least three entries has been set. Every
 * drawing helper works with the origin moved to the view centre and gives axis i the direction
 * angle/2 + angle*i, with x from sine and y from cosine.
 */
package zhx.application.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import zhx.application.bean.serviceproviders.ServiceEvaluateResponse;

/**
 * 蜘蛛网雷达图
 */

public class RadarView extends View{

    /**
     * Kept by reference from setDataList; each entry supplies a name for its label and a numeric
     * string value for its plotted point.
     */
    private List<ServiceEvaluateResponse.DetailEvaluationBean> dataList;//数据集合
    /**
     * Number of axes, replaced by the list size in setDataList, so the list must keep at least
     * this many entries while it is drawn.
     */
    private int count = 5;//维度
    /**
     * A value equal to this lands on the outer ring; for example "7.5" plots at 0.75 of the
     * radius, and larger values plot outside the web.
     */
    private float maxValue = 10;//最大值
    private Paint mainPaint;//蜘蛛网形状的画笔
    private Paint valuePaint;//覆盖区域的画笔
    private Paint valuePointPaint;
    private Paint textPaint;//文字画笔
    /**
     * Set in onSizeChanged to 60% of half the shorter side, in pixels.
     */
    private float radius;//蜘蛛网的半径
    /**
     * Sector angle in radians, 2π/count, set only in setDataList; for 5 entries it is 72°, so axes
     * point at 36°, 108°, 180°, 252° and 324° from the downward vertical, which puts axis 2
     * straight up.
     */
    private float angle;//每个扇形的角度
    private int mWidth;//视图的宽度
    private int mHeight;//视图的高度

    private int mainColor = 0xFFDEDEDE;//蜘蛛网颜色
    private int valueColor = 0xFF00AAFF;//覆盖区域的颜色
    private int textColor = 0xFF157FEC;//文字颜色
    /**
     * White fill for the dots drawn over the blue vertex dots, leaving a thin blue ring around
     * each.
     */
    private int pointColor = 0xffffffff;

    /**
     * These dp and sp sizes are converted to pixels on every draw through dip2px and sp2px.
     */
    private float mainLineWidth = 1;//蜘蛛网的线宽，单位dp
    private float valueLineWidth = 1.3f;//覆盖区域的边框线宽，单位dp
    private float valuePointRadius = 1.2f;//覆盖区域的点的半径，单位dp
    private float textSize = 10;//文字的大小，单位sp


    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here, so the paints exist however the view is created or
     * inflated.
     */
    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    /**
     * Only styles and colours are fixed here; stroke widths and text size depend on display
     * density and are set in the draw methods.
     */
    private void setup() {
        //蜘蛛网画笔
        mainPaint = new Paint();
        mainPaint.setAntiAlias(true);
        mainPaint.setColor(mainColor);
        mainPaint.setStyle(Paint.Style.STROKE);
        //覆盖区画笔
        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setColor(valueColor);
        valuePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        //覆盖点画笔
        valuePointPaint = new Paint();
        valuePointPaint.setAntiAlias(true);
        valuePointPaint.setColor(pointColor);
        valuePointPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        //文字画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);

    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel; for example 1.3 dp at density 2.0
     * gives 2.6 + 0.5 = 3.1, so 3 px.
     */
    public static int dip2px(Context context,float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Same rounding as dip2px but with scaledDensity, so the user's font-size setting changes the
     * result; 10 sp at scale 3.0 gives 30 px.
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // min(h, w) / 2 is integer division before the 0.6 factor; a 301 by 400 view gives 150 *
        // 0.6 = 90 px.
        radius = Math.min(h, w) / 2*0.6f;
        mWidth = w;
        mHeight = h;
        postInvalidate();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //移动坐标系到视图中央
        canvas.translate(mWidth / 2, mHeight / 2);
        // The translate only shifts the canvas for this frame, so returning here just leaves the
        // view blank.
        if (!isDataListValid()) return;
        // The call order sets the layering: web first, then labels, then the value region on top.
        drawSpiderweb(canvas);
        drawText(canvas);
        drawRegion(canvas);
    }

    /**
     * Reads each value twice: once for the outline and blue dots, and once for the white dots
     * drawn after the fill so they stay on top.
     */
    private void drawRegion(Canvas canvas) {
        valuePaint.setStrokeWidth(dip2px(getContext(),valueLineWidth));
        Path path = new Path();
        double per;
        // The previous frame left the paint at alpha 50 from the fill pass, so it is made opaque
        // again for the outline and dots.
        valuePaint.setAlpha(255);

        //画覆盖区域边线
        path.reset();
        for (int i = 0; i < count; i++){
            String score = dataList.get(i).getValue();
            // An empty or null value plots at the centre; any other string must parse as a double,
            // or Double.valueOf throws a NumberFormatException during drawing.
            if (TextUtils.isEmpty(score)){score = "0";}

            per = Double.valueOf(score) / maxValue;
            // Same axis direction as drawSpiderweb and drawText, scaled by radius times the value
            // fraction, so each point lies on its own axis.
            float x = (float) (radius * Math.sin(angle / 2 +  angle * i) * per);//雷达图的动点坐标
            float y = (float) (radius * Math.cos(angle / 2 + angle * i) * per);

            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }

            //画覆盖点
            canvas.drawCircle(x,y,dip2px(getContext(),valuePointRadius),valuePaint);

        }
        path.close();
        // The closed path is drawn twice: first as an opaque stroke, then below with alpha 50 and
        // fill, so the area is tinted while the outline stays visible.
        valuePaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, valuePaint);
        //画雷达图区域底色
        valuePaint.setAlpha(50);
        valuePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawPath(path, valuePaint);


        //画覆盖点
        for (int i = 0; i < count; i++){
            String score = dataList.get(i).getValue();
            if (TextUtils.isEmpty(score)){score = "0";}

            per = Double.valueOf(score) / maxValue;

            float x = (float) (radius * Math.sin(angle / 2 +  angle * i)*per);//雷达图的动点坐标
            float y = (float) (radius * Math.cos(angle / 2 + angle * i) * per);
            // 0.1 dp smaller than the blue dots; at density 3, 1.2 dp rounds to 4 px and 1.1 dp to
            // 3 px, so a 1 px blue ring shows around each white centre.
            canvas.drawCircle(x,y,dip2px(getContext(),valuePointRadius-0.1f),valuePointPaint);

        }

    }

    /**
     * Draws count rings spaced evenly from the centre out to radius, plus one spoke per axis.
     */
    private void drawSpiderweb(Canvas canvas) {
        mainPaint.setStrokeWidth(dip2px(getContext(),mainLineWidth));
        Path path = new Path();
        Path pathLine = new Path();
        // count is at least 3 once data is set, so the divisor is never zero; with radius 90 and 5
        // axes the rings sit at 0, 22.5, 45, 67.5 and 90 px, and the first collapses to the
        // centre.
        float r = radius / (count - 1);//蜘蛛丝之间的间距
        for (int i = 0; i < count; i++) {
            float curR = r * i;//当前半径
            path.reset();
            for (int j = 0; j < count; j++) {
                if (j == 0) {
                    path.moveTo((float) (curR * Math.sin(angle / 2 +  angle * j)),
                            (float) (curR * Math.cos(angle / 2 +  angle * j)));
                } else {
                    path.lineTo((float) (curR * Math.sin(angle / 2 +  angle * j)),
                            (float) (curR * Math.cos(angle / 2 +  angle * j)));
                }

                //画轴线
                if (i == count-1){

                    // Spokes are drawn only while building the outermost ring, where curR equals
                    // radius, so each runs from the centre to an outer vertex.
                    pathLine.reset();
                    pathLine.moveTo(0, 0);
                    pathLine.lineTo((float) (curR * Math.sin(angle / 2 +  angle * j)),(float) (curR * Math.cos(angle / 2 +  angle * j)));

                    canvas.drawPath(pathLine, mainPaint);
                }
            }
            // Closing joins the last vertex back to the first; without it each ring would have a
            // gap between the last and first axes.
            path.close();
            canvas.drawPath(path, mainPaint);
        }

    }

    /**
     * Each label is the entry's name and value on two lines, placed beyond the outer ring and
     * centred horizontally on its axis direction.
     */
    private void drawText(Canvas canvas) {
        textPaint.setTextSize(sp2px(getContext(),textSize));//设置文字大小
        textPaint.setFakeBoldText(true);//设置为粗体
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Line height from the font metrics; labels sit twice this distance beyond the web.
        float textHeight = fm.descent - fm.ascent;
        for (int i = 0; i < count; i++) {
            float x = (float) ((radius + textHeight * 2) * Math.sin(angle / 2 +  angle * i));
            // The vertical offset is 15 px shorter than the horizontal one, which shifts each
            // label toward the horizontal centre line.
            float y = (float) ((radius + textHeight * 2-15) * Math.cos(angle / 2 +  angle * i));
            float dy;
            String s = "";
            if (dataList.get(i).getName().contains("评价")){
                s = dataList.get(i).getName()+"\n"+dataList.get(i).getValue();
            }else {
                s = dataList.get(i).getName()+"\n"+dataList.get(i).getValue();
            }

            // Splitting on the newline gives the name line and then the value line; a null value
            // is concatenated as the text "null".
            String[] content = s.split("\n");
            //这里算法有待改进
            for (String str : content){
                float textWidth = textPaint.measureText(str);
                // y is a text baseline and moves down one line height per line, so the name sits
                // at the computed point and the value just below it.
                canvas.drawText(str, x - textWidth / 2, y, textPaint);
                dy=textPaint.descent() - textPaint.ascent() ;
                y+= dy;
            }
        }
    }


    /**
     * Three is the smallest count that forms a polygon; below it onDraw skips all drawing.
     */
    private boolean isDataListValid() {
        return dataList != null && dataList.size() >= 3;
    }

    /**
     * Throws a RuntimeException for a null list or fewer than three entries; otherwise stores the
     * list and sets count and angle from its size before asking for a redraw.
     */
    public void setDataList(List<ServiceEvaluateResponse.DetailEvaluationBean> dataList) {
        if (dataList == null || dataList.size() < 3) {
            throw new RuntimeException("The number of data can not be less than 3");
        } else {
            this.dataList = dataList;
            this.count = dataList.size();
            // For example, 6 entries give π/3, which is 60° per sector.
            angle = (float) (Math.PI * 2 / count);
        }
        // invalidate, unlike postInvalidate, must run on the UI thread, so this setter must be
        // called there.
        invalidate();
    }


}
