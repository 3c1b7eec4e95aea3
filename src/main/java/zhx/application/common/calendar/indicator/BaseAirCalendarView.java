/*
 * Draws one month of a calendar as a grid of seven columns and as many rows as the month needs,
 * and turns taps into grid coordinates. setMonthWithDate must run after bindHelper, because it
 * reads the helper's current date and sizes. It computes the row count, loads the day models and
 * resizes the view. onDraw walks the models row by row and hands each current-month day to the
 * subclass's onDrawText, which uses the draw* helpers here. Every helper places content from the
 * same cell pitch (item size plus offset) and shifts it down by top_bottom_offset, and a release
 * records the touch point so a subclass's onClick can find the tapped day with getIndex.
 */
package zhx.application.common.calendar.indicator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.uuzuche.lib_zxing.DisplayUtil;

import java.util.List;

import zhx.application.R;
import zhx.application.bean.calendar.CalendarModel;

/**
 * 日历控件绘制View
 */

public abstract class BaseAirCalendarView<T extends BaseHelpr> extends View implements View.OnClickListener {
    //画笔
    protected Paint mTextPaint;
    protected Paint mHolidayPaint;
    protected Paint mWeekEndTagPaint;

    protected int year;
    protected int month;

    //月末、月初补齐的天数
    public int mNextDiff;
    public int preDiff;

    protected int selectBackColor;
    protected int holidayColor;
    protected T helper;    //View辅助类

    public List<CalendarModel> mItems;
    /**
     * ACTION_DOWN stores the raw touch point here. ACTION_UP overwrites it with the release point,
     * with top_bottom_offset removed from Y, and that is what getIndex reads.
     */
    float mX, mY;//触摸点坐标
    /**
     * Number of grid rows. It stays 0 until setMonthWithDate runs, and 0 turns off both drawing
     * and the fixed-height measure.
     */
    private int lineNum = 0;
    private int monthDayCount;
    /**
     * Set on touch down and cleared once the finger has moved more than 50 pixels vertically.
     */
    private boolean isClick;
    /**
     * Blank margin kept above and below the grid. Every drawing helper adds it to Y, and the view
     * height adds it twice.
     */
    private int top_bottom_offset;

    /**
     * Accessibility delegate. It gets hover events first and is handed the same helper as the view
     * in bindHelper.
     */
    private MyExploreByTouchHelper mAccessHelper;

    public BaseAirCalendarView(Context context) {
        super(context);
        initParams(context);
    }

    public BaseAirCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initParams(context);
    }

    public BaseAirCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initParams(context);
    }

    // 初始化函数
    public void initParams(Context context) {
        //初始化日历数字的画笔
        mTextPaint = new Paint();
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStrokeWidth(DisplayUtil.dip2px(getContext(), 1));
        mTextPaint.setTextSize(zhx.application.util.DisplayUtil.sp2px(16));
        top_bottom_offset = DisplayUtil.dip2px(getContext(), 10);
        //初始化周末画笔
        mWeekEndTagPaint = new Paint();
        mWeekEndTagPaint.setColor(Color.BLACK);
        mWeekEndTagPaint.setAntiAlias(true);
        mWeekEndTagPaint.setStyle(Paint.Style.FILL);
        mWeekEndTagPaint.setTextSize(zhx.application.util.DisplayUtil.sp2px(9));

        //绘制节假日画笔
        mHolidayPaint = new Paint();

        mHolidayPaint.setColor(Color.BLACK);
        mHolidayPaint.setStrokeWidth(DisplayUtil.dip2px(getContext(), 1));
        mHolidayPaint.setStyle(Paint.Style.FILL);
        mHolidayPaint.setAntiAlias(true);
        mHolidayPaint.setTextSize(zhx.application.util.DisplayUtil.sp2px(14));

        //选择背景颜色
        selectBackColor = ContextCompat.getColor(context, R.color.calendar_select_color);
        //周末节假日背景颜色
        holidayColor = ContextCompat.getColor(context, R.color.color_week_red);
        //设置控件可点击
        setOnClickListener(this);

        mAccessHelper = new MyExploreByTouchHelper(this);
        ViewCompat.setAccessibilityDelegate(this, mAccessHelper);
    }

    /**
     * Must be called before setMonthWithDate, measuring or drawing, since all of them read sizes
     * and dates from the helper. The accessibility helper is given the same object.
     */
    public void bindHelper(T helper) {
        this.helper = helper;
        mAccessHelper.bindHelper(helper);
    }

    protected boolean dispatchHoverEvent(MotionEvent event) {
        // The accessibility helper gets first claim on hover events. The default View handling
        // runs only when it does not consume the event.
        if (mAccessHelper.dispatchHoverEvent(event)) {
            return true;
        }
        return super.dispatchHoverEvent(event);
    }

    public T getHelper() {
        return helper;
    }

    /**
     * 根据年月进行绘制View，此类只是一个月view数据
     *
     * @param year
     * @param month
     */
    public void setMonthWithDate(int year, int month) {
        this.year = year;
        this.month = month;
        mNextDiff = CalendarUtils.getMonthEndDiff(year, month);
        preDiff = CalendarUtils.getMonthViewStartDiff(year, month);
        monthDayCount = CalendarUtils.getMonthDaysCount(year, month);
        // The division assumes the padded total is whole weeks. For example, 3 leading fill days,
        // 31 days and 1 trailing day give 35 / 7 = 5 rows.
        lineNum = (preDiff + monthDayCount + mNextDiff) / 7;
        // Day models are built against the helper's current date, so bindHelper must have run
        // first.
        mItems = CalendarUtils.initCalendarForMonthView(year, month, helper.getmCurrentDate());
        invalidate();

        setContentDescription(this.year + "年" + this.month + "月");

        //重新调整View高度
        ViewGroup.LayoutParams layoutParams = getLayoutParams();

        if (layoutParams != null) {
            // Matches onMeasure: rows times the row pitch (item height plus offset) plus the
            // margin above and below. With 5 rows, itemHeight 208, offset 5 and a 30px margin this
            // gives 5*213+60 = 1125.
            layoutParams.height = (getLineNum() * getHelper().getItemReadlHeight())+top_bottom_offset*2;
            setLayoutParams(layoutParams);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (lineNum == 0) { //如果为0不进行绘制
            return;
        }

        int position = 0;
        // Cells are visited row by row, so position equals i*7+j, the same index getIndex computes
        // from a touch.
        for (int i = 0; i < lineNum; i++) {
            for (int j = 0; j < 7; j++) {
                CalendarModel date = mItems.get(position);

                // Ends drawing once position passes size minus mNextDiff. For example, with 35
                // items and mNextDiff 3, position 33 triggers the return.
                if (position > mItems.size() - mNextDiff) {
                    return; // 绘制结束，终止
                }

                // Fill days from neighbouring months leave their cells blank. Only this month's
                // days reach onDrawText.
                if (date.isCurrentMonth()) { // 绘制当前月信息
                    onDrawText(canvas, date, i, j, position);
                }
                position++;
            }
        }
    }

    /**
     * 绘制文本
     *
     * @param canvas
     * @param date     日期
     * @param i        行数
     * @param j        列数
     * @param position 数据绘制位置
     */
    protected abstract void onDrawText(Canvas canvas, CalendarModel date, int i, int j, int position);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Once rows are known, the height is forced to exactly rows times the row pitch plus both
        // margins, ignoring the parent's height spec. Before a month is set, the parent's spec
        // passes through unchanged.
        super.onMeasure(widthMeasureSpec, lineNum != 0 ? MeasureSpec.makeMeasureSpec((helper.getItemHeight() + helper.getOffset()) * lineNum+top_bottom_offset*2, MeasureSpec.EXACTLY) : heightMeasureSpec);
    }


    /**
     * Maps the stored touch point to a day model. Column and row are the point divided by the cell
     * pitch, the column is clamped to 6 so the far right edge still hits the last column, and the
     * index is row*7+column. For example, with pitch 153 an X of 320 gives column 2. It returns
     * null when the index falls outside the list, such as below the last row.
     */
    protected CalendarModel getIndex() {
        int column = ((int) mX) / (helper.getItemWidth() + helper.getOffset());
        if (column >= 7) {
            column = 6;
        }
        int row = ((int) mY) / (helper.getItemHeight() + helper.getOffset());
        int index = row * 7 + column;
        if (index >= 0 && index < mItems.size()) {
            return mItems.get(index);

        }
        return null;
    }

    public int getLineNum() {
        return lineNum;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Multi-touch gestures are ignored and never become clicks.
        if(event.getPointerCount()>1) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mX = event.getX();
                mY = event.getY();
                isClick = true;
                break;
            case MotionEvent.ACTION_MOVE:     //手指移动
                //计算手指当前的X，Y偏移量

                if (isClick){
                    float offset = Math.abs(event.getY() - mY);
                    if (offset > 50) { //偏移范围在50之内算作是点击
                        isClick = false;
                    }
                }

                break;
            case MotionEvent.ACTION_UP:

                //防止滑动按钮时选择当前，记录最后松开手指的位置
                mX = event.getX();
                // Y is shifted up by the top margin so it is measured from the first row, which is
                // what the row arithmetic in getIndex expects.
                mY = event.getY()-top_bottom_offset;
                break;
        }
        // Passing the event on lets View recognise the tap and call onClick.
        return super.onTouchEvent(event);
    }


    /**
     * 绘制每天的文字
     *
     * @param canvas 画布
     * @param paint  画笔
     * @param color  颜色
     * @param text   文本
     * @param i      行数索引
     * @param j      列数索引
     */
    public void drawDayText(Canvas canvas, Paint paint, int color, String text, int i, int j) {
        paint.setColor(color);
        Rect fontRect = helper.getFontRect(paint, text);
        // X centres the text within the item width. The baseline is the row's bottom minus the
        // offset minus half the spare height, then moved down by the margin. For example,
        // itemHeight 208, offset 5, text height 40, row 0 and a 30px margin give 213-5-84+30 =
        // 154.
        canvas.drawText(text, (j * helper.getItemRealWidth() + (helper.getItemWidth() - fontRect.width()) / 2),
                ((i + 1) * helper.getItemReadlHeight()) - helper.getOffset() - (helper.getItemHeight() - fontRect.height()) / 2 +top_bottom_offset,paint);

    }

    public int getDayTextHeight(String text){
       // Measures with mTextPaint, whatever paint later draws the text.
       return helper.getFontRect(mTextPaint, text).height();
    }
    //绘制选中还是距离背景
    public void drawSelectBackGround(Canvas canvas, Paint paint, int selectBackColor, int i, int j) {
        paint.setColor(selectBackColor);
        // A rounded rectangle of radius 10, inset by padding on every side of the cell and shifted
        // down by the margin.
        canvas.drawRoundRect(new RectF(j * helper.getItemRealWidth() + helper.getPadding(), i * helper.getItemReadlHeight() + helper.getPadding()+top_bottom_offset,
                (j + 1) * helper.getItemRealWidth() - helper.getPadding(), ((i + 1) * helper.getItemReadlHeight()) - helper.getOffset() - helper.getPadding()+top_bottom_offset), 10, 10, paint);
    }

    public void drawRangeBackGround(Canvas canvas, Paint paint, int selectBackColor, int i, int j) {
        paint.setColor(selectBackColor);
        // Unlike the selection box, left and right extend padding past the cell edges, so
        // neighbouring range cells overlap into one continuous band. Top and bottom use the same
        // inset as the selection box.
        canvas.drawRect(new Rect(j * helper.getItemRealWidth() - helper.getPadding(), i * helper.getItemReadlHeight() + helper.getPadding()+top_bottom_offset,
                (j + 1) * helper.getItemRealWidth() + helper.getPadding(), ((i + 1) * helper.getItemReadlHeight()) - helper.getOffset() - helper.getPadding()+top_bottom_offset), paint);
    }

    protected void drawPrice(Canvas canvas, Paint paint, String price, int color, int i, int j, int textHeight) {
        paint.setColor(color);
        Rect fontRect = helper.getFontRect(paint, price);
        // The baseline sits below the day text. From the cell's padded bottom it rises by a
        // quarter of the height left after textHeight, then drops by half the price text's height,
        // the margin and 5 more pixels.
        int y = ((i + 1) * helper.getItemReadlHeight()) - helper.getOffset() - helper.getPadding() - (helper.getItemHeight() - textHeight) / 4 + fontRect.height() / 2+top_bottom_offset+5;
        canvas.drawText(price, (j * helper.getItemRealWidth() + (helper.getItemWidth() - fontRect.width()) / 2),
                y, paint);

    }

    protected void drawGreenPoint(Canvas canvas, Paint paint, int i, int j) {
        //绘制绿点
        int y = ((i + 1) * helper.getItemReadlHeight()) - helper.getOffset() - helper.getPadding();
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_green_circle_small);
        // The dot is centred horizontally on the item width, and the icon's top edge sits at the
        // cell's padded bottom.
        canvas.drawBitmap(icon, (j * helper.getItemRealWidth() + (helper.getItemWidth() - icon.getWidth()) / 2), y, paint);
    }

    protected void drawRangeBackString(Canvas canvas, Paint paint, String text, int color, int i, int j) {
        paint.setColor(color);
        Rect fontRect = helper.getFontRect(paint, text);
        // The baseline is a quarter of the row pitch plus the text height below the row's top.
        int y = i * helper.getItemReadlHeight() + helper.getItemReadlHeight()/4 + fontRect.height();
        canvas.drawText(text, (j * helper.getItemRealWidth() + (helper.getItemWidth() - fontRect.width()) / 2),
                y, paint);
    }

    protected void drawRightTopTag(Canvas canvas, Paint paint, String rest, int color, int i, int j) {
        Rect fontRect = helper.getFontRect(paint, rest);
        paint.setColor(color);
        // Right-aligned 10 pixels inside the padded right edge. The baseline is one text height
        // below the padded top, plus the margin and 5 pixels.
        canvas.drawText(rest, (j + 1) * helper.getItemRealWidth() - helper.getPadding() - fontRect.width() - 10,
                i * helper.getItemReadlHeight() + helper.getPadding() + fontRect.height()+top_bottom_offset+5, paint);
    }

}
