package zhx.application.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import zhx.application.R;

/**
 * 加载中弹框，可带取消按钮
 */
public class LoadingDialog extends Dialog {
    private String mTag;
    private int mVisible = View.GONE;
    private View.OnClickListener mCancelListener;

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        TextView cancel = (TextView) findViewById(R.id.loading_cancel);
        cancel.setVisibility(mVisible);
        cancel.setTag(mTag);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancelListener != null) {
                    mCancelListener.onClick(v);
                }
                dismiss();
            }
        });
    }

    /** 取消标记，取消时随按钮带出 */
    public void setmTag(String tag) {
        mTag = tag;
    }

    /** 取消按钮可见性 */
    public void setmVisible(int visible) {
        mVisible = visible;
    }

    public void setCancelListener(View.OnClickListener listener) {
        mCancelListener = listener;
    }
}
