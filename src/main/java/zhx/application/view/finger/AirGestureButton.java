/*
 * Shows a titled switch for the gesture lock and mirrors whether the current user has a stored
 * gesture answer in shared preferences. setActivity supplies the host activity and the separate
 * update-gesture text view, then syncs both. It must run before any tap or refresh, since both use
 * these fields. A tap either opens the gesture setup dialog, whose success callback refreshes the
 * switch, or, when no answer is stored yet, records a password type and launches the password
 * setup screen.
 */
package zhx.application.view.finger;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import zhx.application.R;
import zhx.application.activity.safe.SafePwdSetActivity;
import zhx.application.common.interf.LockCallBack;
import zhx.application.dialogfragment.safe.gesture.DialogGestureSetFragment;
import zhx.application.manager.UserManager;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TextUtils;

public class AirGestureButton extends ConstraintLayout implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.switch_button)
    SwitchButton switch_button;
    private AppCompatActivity mActivity;
    private UpdateGestureTextView tv_update_gpwd;

    public AirGestureButton(Context context) {
        super(context);
    }

    public AirGestureButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public AirGestureButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_button_simple, this);
        ButterKnife.bind(this, view);
        view.setBackgroundResource(R.drawable.selector_white_press);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String tv_title_str = typedArray.getString(2);
        tv_title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_gesture_small, 0, 0, 0);
        tv_title.setText(tv_title_str);
        switch_button.setOnCheckedChangeListener(this);

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Skips callbacks caused by reflushButton's setChecked, so only a user tap acts.
        if (!buttonView.isPressed()) return;
        // An empty string here means no gesture has been set for this user.
        String answer = SharedPrefUtils.getString(UserManager.getUserKey() + "lock_answer_number", "");
        // No answer yet: store passwordType 1 and fall through to launch the password setup screen
        // below.
        if (TextUtils.isEmpty(answer))
            SharedPrefUtils.putInt("passwordType", 1);
        else {
            DialogGestureSetFragment.newDialogFragment(mActivity, new LockCallBack() {
                @Override
                public void setSuccess() {
                    reflushButton();
                }
            });
            // Returning here keeps the setup screen from also opening while the dialog is shown.
            return;
        }

        SafePwdSetActivity.startSafePwdSet(mActivity);

    }

    public void setActivity(AppCompatActivity activity, UpdateGestureTextView tv_update_gpwd) {
        mActivity = activity;
        this.tv_update_gpwd = tv_update_gpwd;
        reflushButton();
    }

    public void reflushButton() {
        String lockPwd = "";
        String userKey = UserManager.getUserKey();
        // With no user key, the switch is off and the update link hidden, since lockPwd stays
        // empty.
        if (!TextUtils.isEmpty(userKey)) {
            String answer = SharedPrefUtils.getString(userKey + "lock_answer_number", "");
            lockPwd = answer;
            if (!TextUtils.isEmpty(answer)) {
                switch_button.setChecked(true);
            } else switch_button.setChecked(false);
        } else switch_button.setChecked(false);

        // A stored answer gives a checked switch and a VISIBLE link; an empty one gives unchecked
        // and GONE.
        if (!TextUtils.isEmpty(lockPwd)) tv_update_gpwd.setVisibility(VISIBLE);
        else tv_update_gpwd.setVisibility(GONE);
    }

}
