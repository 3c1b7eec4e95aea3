package com.norsabex.ckisdk.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norsabex.umesdk.flightstatus.R;

/**
 * The SDK screens' title bar: a back arrow on the left (system_title_anim), the title in the
 * middle (system_title) and a button on the right (system_title_right).
 */
public class SystemTitle extends RelativeLayout {

    private ImageView leftView;
    /** The right button, for screens that set it up themselves. */
    public Button rightButton;
    private boolean hasBackListener;

    public SystemTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.sdk_system_title, this, true);
        leftView = (ImageView) findViewById(R.id.system_title_anim);
        rightButton = (Button) findViewById(R.id.system_title_right);
    }

    /** Shows the back arrow. */
    public void initLeftView() {
        leftView.setVisibility(View.VISIBLE);
    }

    /** Shows the right button when it has a text. */
    public void initRightView() {
        rightButton.setVisibility(rightButton.getText().length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    /** What the back arrow does. */
    public void setBackListener(View.OnClickListener listener) {
        leftView.setOnClickListener(listener);
        hasBackListener = listener != null;
    }

    /** Back arrow shown, right button shown when it has a text. */
    public void init() {
        initLeftView();
        initRightView();
    }

    public void initLeftButton() {
        initLeftView();
    }

    public void initRightButton() {
        initRightView();
    }

    public void showLeftButton() {
        initLeftView();
    }

    public void showRightButton() {
        rightButton.setVisibility(View.VISIBLE);
    }

    public void setSystemBack(View.OnClickListener listener) {
        setBackListener(listener);
    }

    /** Shows the buttons again as their state says. */
    public void refresh() {
        initRightView();
    }

    /** The screen the bar belongs to: without a back listener the arrow closes it. */
    public void setActivity(final Activity activity) {
        if (!hasBackListener) {
            leftView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        }
    }
}
