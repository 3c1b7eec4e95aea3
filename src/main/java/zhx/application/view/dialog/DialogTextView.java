/*
 * Dialog text view whose height is capped at a fraction of the window height, two thirds by
 * default, and whose text can scroll.
 */
package zhx.application.view.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import zhx.application.R;
import zhx.application.util.AppUtil;

public class DialogTextView extends AppCompatTextView {

    /**
     * Only the two-argument constructor can override this from XML.
     */
    private float mMaxHeightRatio = 2.0f / 3.0f;

    public DialogTextView(Context context) {
        super(context);
    }

    public DialogTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context, attrs);
    }

    public DialogTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming height spec is ignored; for example, a 1920 px window with the default
        // ratio gives at most 1280 px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (AppUtil.getWindowHeight(null) * mMaxHeightRatio), MeasureSpec.AT_MOST));
    }


    private void initview(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        // Reads index 1 of the AirEditText styleable; an unset value reads as 0, which keeps the
        // default.
        float ratio = typedArray.getFloat(1, 0);
        if (ratio != 0) {
            mMaxHeightRatio = ratio;
        }
        setMovementMethod(ScrollingMovementMethod.getInstance());
    }


}
