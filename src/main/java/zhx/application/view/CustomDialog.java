package zhx.application.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import zhx.application.R;

/**
 * 通用提示框：标题、图标、内容、左右按钮
 */
public class CustomDialog extends Dialog {

    private TextView mTitleView;
    private TextView mMessageView;
    private ImageView mImageView;
    private TextView mLeftButton;
    private TextView mRightButton;

    private String mTitle;
    private String mMessage;
    private int mImageId;
    private String mLeftText;
    private String mRightText;
    private onLeftOnclickListener mLeftListener;
    private onRightOnclickListener mRightListener;
    private final int mImageVisibility;
    private final int mRightVisibility;

    public CustomDialog(Context context) {
        this(context, View.VISIBLE, View.GONE);
    }

    /**
     * @param imageVisibility 图标的可见性
     * @param rightVisibility 右按钮的可见性
     */
    public CustomDialog(Context context, int imageVisibility, int rightVisibility) {
        super(context);
        mImageVisibility = imageVisibility;
        mRightVisibility = rightVisibility;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom);
        setCanceledOnTouchOutside(false);
        mTitleView = findViewById(R.id.dialog_title);
        mMessageView = findViewById(R.id.dialog_message);
        mImageView = findViewById(R.id.dialog_image);
        mLeftButton = findViewById(R.id.dialog_left);
        mRightButton = findViewById(R.id.dialog_right);

        mTitleView.setText(mTitle);
        mMessageView.setText(mMessage);
        mImageView.setVisibility(mImageId == 0 ? View.GONE : mImageVisibility);
        if (mImageId != 0) {
            mImageView.setImageResource(mImageId);
        }
        mLeftButton.setText(mLeftText);
        mRightButton.setText(mRightText);
        mRightButton.setVisibility(mRightVisibility);
        mLeftButton.setOnClickListener(v -> {
            if (mLeftListener != null) {
                mLeftListener.onLeftClick();
            }
        });
        mRightButton.setOnClickListener(v -> {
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

    public void setImageId(int imageId) {
        mImageId = imageId;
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
