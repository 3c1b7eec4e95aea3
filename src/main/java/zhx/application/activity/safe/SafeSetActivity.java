/*
 * Security settings screen holding the gesture lock switch, the gesture change entry and the
 * fingerprint switch. Each custom view gets a reference to this activity. Opening the screen
 * resets the shared preferences keys passwordType to 0 and isPasswordRight to false. onResume acts
 * on those keys. When a password check has succeeded (see SafePwdSetActivity) and passwordType is
 * 1, it clears the flag and opens the gesture setup dialog. In every other case it only refreshes
 * the gesture switch.
 */
package zhx.application.activity.safe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;

import zhx.application.R;
import zhx.application.activity.BaseActivity;
import zhx.application.common.interf.LockCallBack;
import zhx.application.common.utils.toolbar.ToolbarUtils;
import zhx.application.dialogfragment.safe.gesture.DialogGestureSetFragment;
import zhx.application.util.SharedPrefUtils;
import zhx.application.view.finger.AirFingerButton;
import zhx.application.view.finger.AirGestureButton;
import zhx.application.view.finger.UpdateGestureTextView;

/**
 * 安全设置 安全设置
 */
public class SafeSetActivity extends BaseActivity {

    /**
     * 手势修改 显示
     */
    @BindView(R.id.tv_update_gpwd)
    UpdateGestureTextView tv_update_gpwd;

    /**
     * 手势 开关
     */
    @BindView(R.id.button_gesture)
    AirGestureButton button_gesture;


    /**
     * 指纹 开关
     */
    @BindView(R.id.button_finger_print)
    AirFingerButton button_finger_print;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        ToolbarUtils.setToolBar(this, getString(R.string.safe_setting));

        // The text view is given the activity, and the gesture switch also gets this text view so
        // it can work with it.
        tv_update_gpwd.setActivity(this);

        button_gesture.setActivity(this, tv_update_gpwd);
        button_finger_print.setActivity(this);
        // Resets both keys on each creation, so a stale success from an earlier visit cannot
        // trigger the dialog.
        SharedPrefUtils.putInt("passwordType", 0);
        SharedPrefUtils.putBoolean("isPasswordRight", false);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe_set;
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)  //解决状态栏和布局重叠问题
                .keyboardEnable(true)
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Defaults to 0, which matches no case below.
        int passwordType = SharedPrefUtils.getInt("passwordType", 0);
        // If the flag is true but passwordType is not 1, nothing happens here, not even a refresh
        // of the gesture switch.
        if (SharedPrefUtils.getBoolean("isPasswordRight", false)) {
            switch (passwordType) {
                case 1://手势
                    // Clears the flag before showing the dialog, so a later onResume does not open
                    // it again.
                    SharedPrefUtils.putBoolean("isPasswordRight", false);
                    DialogGestureSetFragment.newDialogFragment(this,new LockCallBack() {
                        @Override
                        public void setSuccess() {
                            // The gesture switch is refreshed only after the dialog reports
                            // success.
                            button_gesture.reflushButton();
                        }
                    });
                    break;
            }
        } else {
            // Refreshes the switch on every plain return to the screen, so it shows the current
            // gesture state.
            button_gesture.reflushButton();
        }
    }

    public static void startSafeSet(Context activity) {
        activity.startActivity(new Intent(activity, SafeSetActivity.class));
    }

}
