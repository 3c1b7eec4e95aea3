/*
 * A text view that draws a thin gray rule along its bottom edge and, once setActivity is called,
 * opens the gesture-update dialog on click, passing itself as the dialog's callback.
 */
package zhx.application.view.finger;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import zhx.application.R;
import zhx.application.common.interf.LockCallBack;
import zhx.application.dialogfragment.safe.gesture.DialogGestureUpdateFragment;
import zhx.application.util.DisplayUtil;

public class UpdateGestureTextView extends AppCompatTextView implements LockCallBack {

    /**
     * Computed once when the class loads and shared by every instance as both stroke width and
     * bottom offset.
     */
    private static final int DP_ONE = DisplayUtil.dp2px(1);
    private Paint mPaint;
    private AppCompatActivity mActivity;

    public UpdateGestureTextView(Context context) {
        super(context);
    }

    public UpdateGestureTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mPaint = new Paint();
        mPaint.setColor(ContextCompat.getColor(context, R.color.light_gray_line));
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(DP_ONE);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float startX, stopX, startY;
        int length = getHeight();

        startX = getPaddingLeft();
        stopX = getWidth()- getPaddingRight();

        // Integer division: if DP_ONE is 3 pixels, 3 / 2 is 1 and the line centre sits 1 pixel
        // above the bottom; if it is 1, the offset is 0 and half the stroke falls outside the
        // view.
        startY = length - DP_ONE / 2;
        canvas.drawLine(startX, startY, stopX, startY, mPaint);
    }

    public void setActivity(AppCompatActivity activity) {
        mActivity = activity;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogGestureUpdateFragment.newDialogFragment(mActivity, UpdateGestureTextView.this);
            }
        });
    }

    @Override
    public void setSuccess() {

    }
}
