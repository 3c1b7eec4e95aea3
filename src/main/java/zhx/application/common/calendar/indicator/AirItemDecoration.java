/*
 * Draws grouped section headers in a RecyclerView: an item gets a 50dp header band above it when
 * it sits at offset_index or when the subclass's needAddData says it differs from the previous
 * list entry. getItemOffsets reserves the band's height above such items, onDraw paints band and
 * label into that space, and onDrawOver paints a sticky header for the first visible item on top,
 * pushing it up as the next section arrives. Adapter positions index list directly, so the list
 * must follow adapter order; positions past its end get no header.
 */
package zhx.application.common.calendar.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import zhx.application.R;
import zhx.application.util.DisplayUtil;
import zhx.application.util.TextUtils;

public abstract class AirItemDecoration<T> extends RecyclerView.ItemDecoration {
    private TextPaint mTextPaint;
    private Paint mBgPaint;
    private Rect mBounds;
    protected Context context;
    private List<T> list;
    /**
     * Band height in pixels, set once in init from 50dp and shared by the offset, the band drawing
     * and the sticky push-up test.
     */
    private int SECTION_HEIGHT;
    /**
     * First adapter position that can carry a header; earlier positions never get an offset, band
     * or sticky header, while this position always gets one.
     */
    private int offset_index;
    private int marginLeft;

    public AirItemDecoration(Context context, List<T> list) {
        this.context = context;
        this.list = list;
        offset_index = 0;
        init();
    }

    public AirItemDecoration(Context context, List<T> list, int index) {
        this.context = context;
        this.list = list;
        offset_index = index;
        init();
    }

    /**
     * Both constructors call this before any drawing; it builds the paints and the reusable Rect
     * that text measuring fills in.
     */
    public void init() {
        SECTION_HEIGHT = DisplayUtil.dp2px(50);
        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(DisplayUtil.sp2px(16));
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.text_drak_gray));

        marginLeft = com.uuzuche.lib_zxing.DisplayUtil.dip2px(context, 20);

        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setColor(ContextCompat.getColor(context, R.color.color_grey_search));
        mBounds = new Rect();
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        // Only attached children are visited, and each repeats the header test from getItemOffsets
        // so the band lands exactly in the space reserved there.
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = params.getViewLayoutPosition();

            if (list != null && !list.isEmpty()) {
                if (position <= list.size() - 1) {
                    if (position >= offset_index) {
                        if (position == offset_index) {
                            drawSection(c, left, right, view, params, position);
                        } else {
                            T initial = list.get(position);
                            T preInitial = list.get(position - 1);
                            if (needAddData(initial, preInitial)) {
                                drawSection(c, left, right, view, params, position);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The band spans from SECTION_HEIGHT above the item's top-margin edge down to that edge, the
     * space reserved by getItemOffsets. The baseline sits SECTION_HEIGHT/2 - textHeight/2 above
     * that edge, using integer division: with SECTION_HEIGHT 150 and text 40 high that is 75 - 20
     * = 55 pixels up, roughly centring the text.
     */
    private void drawSection(Canvas c, int left, int right, View view, RecyclerView.LayoutParams params, int position) {
        c.drawRect(left, view.getTop() - params.topMargin - SECTION_HEIGHT,
                right, view.getTop() - params.topMargin, mBgPaint);
        String show_string = getShowItemData(list.get(position));
        mTextPaint.getTextBounds(show_string, 0, show_string.length(), mBounds);
        setText(c, show_string, view.getPaddingLeft(), view.getTop() - params.topMargin - (SECTION_HEIGHT / 2 - mBounds.height() / 2), mTextPaint);
    }


    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The cast requires a LinearLayoutManager; any other layout manager throws
        // ClassCastException here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int pos = layoutManager.findFirstVisibleItemPosition();
        if (pos < offset_index) {
            return;
        }
        if (list != null && !list.isEmpty()) {
            RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(pos);
            if (holder == null) {
                return;
            }
            View view = holder.itemView;
            boolean isDrawSections = false;
            int posNext = pos + 1;
            // No sticky header is drawn while the first visible item is the last list entry, nor
            // below when its label is empty.
            if (posNext >= list.size()) {
                return;
            }
            String contactName = getShowItemData(list.get(pos));
            if (TextUtils.isEmpty(contactName)) {
                return;
            }
            // Push the sticky header up when the next section header reaches it
            if (posNext < list.size()
                    && needAddData(list.get(posNext), list.get(pos))
                    && view.getHeight() + view.getTop() < SECTION_HEIGHT) {
                c.save();
                isDrawSections = true;
                // Shifts the band up by how far the item's bottom edge has entered it: with
                // SECTION_HEIGHT 150, top -100 and height 200 the bottom is 100, so the
                // translation is 100 - 150 = -50; save and restore keep this shift local.
                c.translate(0, view.getHeight() + view.getTop() - SECTION_HEIGHT);
            }
            c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(),
                    parent.getRight() - parent.getPaddingRight(),
                    parent.getPaddingTop() + SECTION_HEIGHT, mBgPaint);
            String show_string = getShowItemData(list.get(pos));
            mTextPaint.getTextBounds(show_string, 0, show_string.length(), mBounds);
            // Baseline works out to paddingTop + SECTION_HEIGHT/2 + textHeight/2, centring the
            // text in the sticky band as drawSection does.
            setText(c, show_string, view.getPaddingLeft(),
                    parent.getPaddingTop() + SECTION_HEIGHT - (SECTION_HEIGHT / 2 - mBounds.height() / 2),
                    mTextPaint);
            if (isDrawSections) {
                c.restore();
            }
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = params.getViewLayoutPosition();
        if (list != null && !list.isEmpty()) {
            if (position <= list.size() - 1) {
                if (position >= offset_index) {
                    if (position == offset_index) {
                        // Only header items get a top offset; all others keep the rect left by the
                        // superclass call.
                        outRect.set(0, SECTION_HEIGHT, 0, 0);
                    } else {
                        T initial = list.get(position);
                        T preInitial = list.get(position - 1);
                        if (needAddData(initial, preInitial)) {
                            outRect.set(0, SECTION_HEIGHT, 0, 0);
                        }
                    }
                }
            }
        }
    }

    // x is ignored; text is always drawn at marginLeft
    private void setText(Canvas canvas, String text, float x, float y, Paint paint) {
        canvas.drawText(text, marginLeft, y, paint);
    }

    /**
     * Header label for an entry; it must not return null, because drawSection reads its length
     * while measuring.
     */
    public abstract String getShowItemData(T data);

    /**
     * Called with the later entry first and the one before it second; true makes the later entry
     * start a new section.
     */
    public abstract boolean needAddData(T bean, T cnBean);
}
