/*
 * Static helpers that open an alert or confirm dialog fragment for an activity, passing a
 * DialogInfoModel and an optional listener to the fragment's factory method. Each helper does
 * nothing when the activity is null.
 */
package zhx.application.common.utils.dialog;

import androidx.appcompat.app.AppCompatActivity;

import zhx.application.bean.dialog.DialogInfoModel;
import zhx.application.dialogfragment.alert.DialogAlertFragment;
import zhx.application.dialogfragment.alert.DialogConfirmFragment;

public class DialogUtils {
    /**
     * 弹框
     *
     * @param fragmentActivity
     */
    public static void showDialogAlert(AppCompatActivity fragmentActivity, DialogInfoModel dialogInfoModel, DialogAlertFragment.DialogAlertInterface dialogAlertInterface) {
        // Checking for null here means callers can pass an activity that may be gone without
        // guarding the call themselves.
        if (fragmentActivity != null) {
            DialogAlertFragment.newAlertFragment(fragmentActivity, dialogInfoModel, dialogAlertInterface);
        }
    }

    /**
     * 弹框
     *
     * @param fragmentActivity
     */
    public static void showDialogAlert(AppCompatActivity fragmentActivity, DialogInfoModel dialogInfoModel) {
        if (fragmentActivity != null) {
            // This is the same as the three-argument overload with no listener: null goes to the
            // fragment as the callback.
            DialogAlertFragment.newAlertFragment(fragmentActivity, dialogInfoModel, null);
        }
    }

    /**
     * 弹框
     *
     * @param fragmentActivity
     */
    public static void showDialogConfirm(AppCompatActivity fragmentActivity, DialogInfoModel dialogInfoModel, DialogConfirmFragment.DialogConfirmInterface dialogConfirmInterface) {
        if (fragmentActivity != null) {
            DialogConfirmFragment.newConfirmFragment(fragmentActivity, dialogInfoModel, dialogConfirmInterface);
        }
    }
}
