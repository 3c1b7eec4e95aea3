/*
 * Draws one node of a gesture-lock pattern as an outer ring with a filled inner dot, in one of
 * three modes. A caller picks the mode with setMode, which redraws at once. setGestureStatusRight
 * marks the node right or wrong, and that choice shows only when STATUS_FINGER_UP is drawn. Size
 * comes from the shorter of the measured width and height, so the circle fits a square in the
 * top-left corner.
 */
package zhx.application.view.gesture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;

import zhx.application.R;

/**
 * 手势内切部件
 */
public class GestureLockView extends View {

    //圆属性
    private int mWidth, mHeight;
    /**
     * All three are derived in onMeasure from the shorter side.
     */
    private int mCenterX, mCenterY, mRadius;

    //画线属性
    private Paint mPaint;
    /**
     * New views start untouched: blue ring, transparent centre.
     */
    private Mode mCurrentStatus = Mode.STATUS_NO_FINGER;
    private int mStrokeWidth = 2;//线条宽度
    private float mInnerCircleRadiusRate = 0.3f;//内圆半径与外圆半径的比例

    //颜色值定义,正常情况，无手势时，默认蓝色
    private int mColorNoFingerInner;
    private int mColorNoFingerOutter;

    //颜色值定义，画出的线错误红色
    private int mColorNoFingerInnerError;
    private int mColorNoFingerOutterError;

    //颜色值定义，画上的线正确时，默认蓝色
    private int mColorFingerOnInner;
    private int mColorFingerOnOutter;


    //手势绘制正确
    private boolean isGestureStatusRight = true;


    /**
     * Colours are resolved once here; this is the only constructor, so the view is built in code
     * rather than inflated from XML.
     */
    public GestureLockView(Context context) {
        super(context);
        mColorNoFingerInner = ContextCompat.getColor(context, R.color.transparent);//透明
        mColorNoFingerOutter = ContextCompat.getColor(context, R.color.color_blue_gesture);//蓝色BLUE
        mColorNoFingerInnerError = ContextCompat.getColor(context, R.color.color_red_error);//错误时内圆颜色
        mColorNoFingerOutterError = ContextCompat.getColor(context, R.color.color_red_gesture);//红色RED

        mColorFingerOnInner = ContextCompat.getColor(context, R.color.color_blue_gesture);
        mColorFingerOnOutter = ContextCompat.getColor(context, R.color.color_blue_gesture);//蓝色BLUE

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Worked example: a 120 by 100 spec gives mWidth 100, centre (50, 50) and radius 50 - 2 /
        // 2 = 49, so the 2-pixel ring stays inside the 100-pixel square; the inner dot then has
        // radius 49 * 0.3 = 14.7.
        mWidth = (mWidth < mHeight ? mWidth : mHeight);
        mCenterX = mCenterY = mRadius = mWidth / 2;

        mRadius = mCenterX - mStrokeWidth / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // One Paint serves all three branches, so each branch sets style and colour before every
        // circle instead of relying on what the last draw left.
        switch (mCurrentStatus) {
            case STATUS_FINGER_ON:
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(mColorFingerOnOutter);//蓝色
                mPaint.setStrokeWidth(2);
                canvas.drawCircle(mCenterX, mCenterY, mRadius, mPaint);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mColorFingerOnInner);//正确时，中心色块
                canvas.drawCircle(mCenterX, mCenterY, mRadius * mInnerCircleRadiusRate, mPaint);
                break;
            case STATUS_FINGER_UP:
                // Ring and dot turn red together when the gesture was marked wrong.
                mPaint.setStyle(Paint.Style.STROKE);
                //由isGestureStatusRight控制手势正确错误时颜色
                if (isGestureStatusRight)
                    mPaint.setColor(mColorFingerOnOutter);//蓝色
                else mPaint.setColor(mColorNoFingerOutterError);//红色
                mPaint.setStrokeWidth(2);
                canvas.drawCircle(mCenterX, mCenterY, mRadius, mPaint);
                mPaint.setStyle(Paint.Style.FILL);
                //由isGestureStatusRight控制手势正确错误时颜色

                if (isGestureStatusRight)
                    mPaint.setColor(mColorFingerOnInner);//正确时，中心色块
                else mPaint.setColor(mColorNoFingerInnerError);//错误时，中心色块

                canvas.drawCircle(mCenterX, mCenterY, mRadius * mInnerCircleRadiusRate, mPaint);
                break;
            case STATUS_NO_FINGER:
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(2);

                mPaint.setColor(mColorNoFingerOutter);
                canvas.drawCircle(mCenterX, mCenterY, mRadius, mPaint);

                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mColorNoFingerInner);//透明的中心色块
                canvas.drawCircle(mCenterX, mCenterY, mRadius * mInnerCircleRadiusRate, mPaint);
                break;
        }
    }

    public void setMode(Mode mode) {
        mCurrentStatus = mode;
        invalidate();
    }

    public void setGestureStatusRight(boolean gestureStatus) {
        // No invalidate here: call before setMode(STATUS_FINGER_UP) so the redraw picks up the new
        // colours.
        isGestureStatusRight = gestureStatus;
    }

    /**
     * Package-private, so only classes in this package can pick a mode.
     */
    enum Mode {
        STATUS_NO_FINGER,//初始默认情况，外层空心，内层无填充
        STATUS_FINGER_ON,//选中后的手势，蓝色，外层空心、内层实心，内层比例值mInnerCircleRadiusRate
        STATUS_FINGER_UP, //抬起后的手势，颜色由isGestureStatusRight决定
    }

}
