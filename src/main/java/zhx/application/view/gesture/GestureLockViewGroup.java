package zhx.application.view.gesture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import zhx.application.R;
import zhx.application.util.DisplayUtil;

/**
 * 手势密码面板: 3x3 个 GestureLockView, 手指划过的点依次连线, 抬起时交出答案 (点的编号 1-9 依次相连)
 */
public class GestureLockViewGroup extends ViewGroup {

    public interface OnGestureFinishListener {
        void onGestureFinished(String answer);
    }

    private static final int COUNT = 3;

    private final GestureLockView[] mViews = new GestureLockView[COUNT * COUNT];
    private final List<Integer> mChoose = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final int mColorRight;
    private final int mColorError;
    private float mTmpX, mTmpY;
    private boolean mFingerOn;
    private OnGestureFinishListener mListener;

    public GestureLockViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mColorRight = ContextCompat.getColor(context, R.color.color_blue_gesture);
        mColorError = ContextCompat.getColor(context, R.color.color_red_gesture);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeWidth(DisplayUtil.dp2px(2));
        mPaint.setColor(mColorRight);
        for (int i = 0; i < mViews.length; i++) {
            mViews[i] = new GestureLockView(context);
            addView(mViews[i]);
        }
    }

    public void setOnGestureFinishListener(OnGestureFinishListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? width : Math.min(width, height);
        int cell = cellSize(size);
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (GestureLockView view : mViews) {
            view.measure(cellSpec, cellSpec);
        }
        setMeasuredDimension(size, size);
    }

    /** 三个点与两个间隔(半个点宽)占满边长 */
    private static int cellSize(int size) {
        return (int) (size / (COUNT + (COUNT - 1) * 0.5f));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(getMeasuredWidth());
        int step = cell + cell / 2;
        for (int i = 0; i < mViews.length; i++) {
            int left = (i % COUNT) * step;
            int top = (i / COUNT) * step;
            mViews[i].layout(left, top, left + cell, top + cell);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                reset();
                mFingerOn = true;
                // fall through
            case MotionEvent.ACTION_MOVE:
                int index = indexAt(x, y);
                if (index >= 0 && !mChoose.contains(index)) {
                    mChoose.add(index);
                    mViews[index].setMode(GestureLockView.Mode.STATUS_FINGER_ON);
                    float cx = centerX(index), cy = centerY(index);
                    if (mChoose.size() == 1) mPath.moveTo(cx, cy);
                    else mPath.lineTo(cx, cy);
                }
                mTmpX = x;
                mTmpY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mFingerOn = false;
                for (int i : mChoose) {
                    mViews[i].setMode(GestureLockView.Mode.STATUS_FINGER_UP);
                }
                if (event.getAction() == MotionEvent.ACTION_UP && mListener != null && !mChoose.isEmpty()) {
                    mListener.onGestureFinished(getAnswer());
                }
                break;
        }
        invalidate();
        return true;
    }

    /** 手指所在的点 (点的内切圆内), 没有则 -1 */
    private int indexAt(float x, float y) {
        for (int i = 0; i < mViews.length; i++) {
            float r = mViews[i].getWidth() / 2f;
            float dx = x - centerX(i), dy = y - centerY(i);
            if (r > 0 && dx * dx + dy * dy <= r * r) return i;
        }
        return -1;
    }

    private float centerX(int i) {
        return (mViews[i].getLeft() + mViews[i].getRight()) / 2f;
    }

    private float centerY(int i) {
        return (mViews[i].getTop() + mViews[i].getBottom()) / 2f;
    }

    public String getAnswer() {
        StringBuilder answer = new StringBuilder();
        for (int i : mChoose) {
            answer.append(i + 1);
        }
        return answer.toString();
    }

    /**
     * 本次手势对错: 错时点与连线变红
     */
    public void setGestureStatusRight(boolean right) {
        mPaint.setColor(right ? mColorRight : mColorError);
        for (int i : mChoose) {
            mViews[i].setGestureStatusRight(right);
            mViews[i].setMode(GestureLockView.Mode.STATUS_FINGER_UP);
        }
        invalidate();
    }

    /**
     * 清空, 等待下一次绘制
     */
    public void reset() {
        mChoose.clear();
        mPath.reset();
        mPaint.setColor(mColorRight);
        for (GestureLockView view : mViews) {
            view.setGestureStatusRight(true);
            view.setMode(GestureLockView.Mode.STATUS_NO_FINGER);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        canvas.drawPath(mPath, mPaint);
        if (mFingerOn && !mChoose.isEmpty()) {
            int last = mChoose.get(mChoose.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), mTmpX, mTmpY, mPaint);
        }
    }
}
