package zhx.application.view.swiperefreshandload;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 下拉刷新、上拉加载更多的容器：包住一个可滚动的列表。
 * 列表已在顶部时下拉(方向 TOP/BOTH)回调 onRefresh，已在底部时上拉(方向 BOTTOM/BOTH)回调 onLoad。
 */
public class SwipeRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh(int index);

        void onLoad(int index);
    }

    private OnRefreshListener mListener;
    private SwipeRefreshLayoutDirection mDirection = SwipeRefreshLayoutDirection.BOTH;
    private int mFirstIndex;
    private int mIndex;
    private boolean mRefreshing;
    private boolean mPullingUp;
    private int[] mColors = {0xFF157FEC};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTouchSlop;
    private final float mTriggerDistance;
    private float mDownY;
    private boolean mDragging;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = 64 * getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setColorSchemeResources(int... colorResIds) {
        int[] colors = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            colors[i] = getResources().getColor(colorResIds[i]);
        }
        if (colors.length > 0) {
            mColors = colors;
        }
    }

    /** 第一页的页码，下拉刷新时从这一页重新开始 */
    public void setFirstIndex(int firstIndex) {
        mFirstIndex = firstIndex;
        mIndex = firstIndex;
    }

    public void setDirection(SwipeRefreshLayoutDirection direction) {
        mDirection = direction;
    }

    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        invalidate();
    }

    private View target() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean canPullDown() {
        View t = target();
        return mDirection != SwipeRefreshLayoutDirection.BOTTOM && (t == null || !t.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        View t = target();
        return mDirection != SwipeRefreshLayoutDirection.TOP && (t == null || !t.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || mListener == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if ((dy > mTouchSlop && canPullDown()) || (dy < -mTouchSlop && canPullUp())) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || mListener == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - mDownY;
                mDragging = false;
                if (dy > mTriggerDistance && canPullDown()) {
                    mPullingUp = false;
                    setRefreshing(true);
                    mIndex = mFirstIndex;
                    mListener.onRefresh(mFirstIndex);
                } else if (dy < -mTriggerDistance && canPullUp()) {
                    mPullingUp = true;
                    setRefreshing(true);
                    mListener.onLoad(++mIndex);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mRefreshing) {
            // 刷新中：在拉动的一边画一条配色的进度条
            float h = 3 * getResources().getDisplayMetrics().density;
            float part = getWidth() / (float) mColors.length;
            float top = mPullingUp ? getHeight() - h : 0;
            for (int i = 0; i < mColors.length; i++) {
                mPaint.setColor(mColors[i]);
                canvas.drawRect(i * part, top, (i + 1) * part, top + h, mPaint);
            }
        }
    }
}
