/*
 * Image view that sets its own height from its width. A height-to-width ratio read from the
 * RatioView styleable attributes is applied during measuring whenever the parent fixes the width
 * exactly.
 */
package zhx.application.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import zhx.application.R;

public class RatioImageView extends AppCompatImageView {

    /*高宽比   float值，= 图片高度 / 图片宽度*/
    private float ratio = 0;

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handleAttrs(context, attrs);
    }


    private void handleAttrs(Context context, AttributeSet attrs) {
        if (null != attrs) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioView);
            // 默认比例
            ratio = a.getFloat(0, 0);
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = MeasureSpec.getSize(widthMeasureSpec);

        int modeWidthSpec = MeasureSpec.getMode(widthMeasureSpec);

        // For example, an exact width of 300 px with ratio 0.75 forces an exact height of 225 px,
        // truncated to an int; in any other case the incoming height spec passes through
        // unchanged.
        if (modeWidthSpec == MeasureSpec.EXACTLY && ratio > 0 && width != 0) {
            // 指定宽高比
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    (int) (width * ratio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
