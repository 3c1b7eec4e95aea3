package zhx.application.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import zhx.application.R;

/**
 * 国际机票提示框：标题、内容、左右两个按钮
 */
public class IntlCustomDialog extends Dialog {

    private String mTitle;
    private String mMessage;
    private String mLeftText;
    private String mRightText;
    private onLeftOnclickListener mLeftListener;
    private onRightOnclickListener mRightListener;

    public IntlCustomDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_intl_custom);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.dialog_title)).setText(mTitle);
        ((TextView) findViewById(R.id.dialog_message)).setText(mMessage);
        TextView left = findViewById(R.id.dialog_left);
        TextView right = findViewById(R.id.dialog_right);
        left.setText(mLeftText);
        right.setText(mRightText);
        left.setOnClickListener(v -> {
            if (mLeftListener != null) {
                mLeftListener.onLeftClick();
            }
        });
        right.setOnClickListener(v -> {
            if (mRightListener != null) {
                mRightListener.onRightClick();
            }
        });
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setLeftOnclickListener(String text, onLeftOnclickListener listener) {
        mLeftText = text;
        mLeftListener = listener;
    }

    public void setRightOnclickListener(String text, onRightOnclickListener listener) {
        mRightText = text;
        mRightListener = listener;
    }

    public interface onLeftOnclickListener {
        void onLeftClick();
    }

    public interface onRightOnclickListener {
        void onRightClick();
    }
}
