/*
 * Shows a titled switch for turning fingerprint unlock on or off for the current user, and keeps
 * it in step with a per-user flag in shared preferences. The XML constructor inflates and binds
 * the row. setActivity must then supply the host activity and either sync the switch or hide the
 * row when fingerprint support is not available and switched on. A user tap opens the fingerprint
 * setup dialog, which reports back through setFingerSuccess and may re-read the stored flag.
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
import zhx.application.common.fingerprint.FingerPrintCore;
import zhx.application.dialogfragment.safe.DialogFingerSetFragment;
import zhx.application.manager.UserManager;
import zhx.application.util.SharedPrefUtils;

public class AirFingerButton extends ConstraintLayout implements CompoundButton.OnCheckedChangeListener, DialogFingerSetFragment.FingerPrintCallBack {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.switch_button)
    SwitchButton switch_button;
    private AppCompatActivity mActivity;
    private View conent_layout;

    public AirFingerButton(Context context) {
        super(context);
    }

    public AirFingerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public AirFingerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_button_simple, this);
        ButterKnife.bind(this, view);
        // inflate with a non-null root returns that root, so this holds the widget itself and
        // hiding it hides the whole row.
        conent_layout = view;
        view.setBackgroundResource(R.drawable.selector_white_press);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AirEditText);
        String tv_title_str = typedArray.getString(2);
        tv_title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_finger_small, 0, 0, 0);
        tv_title.setText(tv_title_str);
        switch_button.setOnCheckedChangeListener(this);

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // setChecked calls from reflushButton also fire this listener; the pressed check lets only
        // a real tap open the dialog.
        if (!buttonView.isPressed()) return;
        DialogFingerSetFragment.newDialogFragment(mActivity, this);
    }

    public void setActivity(AppCompatActivity activity) {
        mActivity = activity;
        if (FingerPrintCore.supportAndSysOpenedFingerPrint()) {
            reflushButton();
        } else {
            conent_layout.setVisibility(GONE);
        }
    }

    private void reflushButton() {
        // Flag key is the fixed prefix followed by the user key, defaulting to off when nothing is
        // stored.
        boolean isOpen = SharedPrefUtils.getBoolean("lock_finger_print" + UserManager.getUserKey(), false);
        switch_button.setChecked(isOpen);
    }

    @Override
    public void setFingerSuccess(int sure) {
        // Any code other than 2 leaves the switch where the tap put it.
        if (sure == 2) reflushButton();
    }
}
