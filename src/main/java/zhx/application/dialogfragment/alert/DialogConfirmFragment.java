package zhx.application.dialogfragment.alert;

import android.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;

import zhx.application.bean.dialog.DialogInfoModel;

/**
 * 确定/取消两个按钮的确认框
 */
public class DialogConfirmFragment extends DialogAlertFragment {

    public interface DialogConfirmInterface {
        void onClickConfirm();

        void onClickCancel();
    }

    private DialogConfirmInterface mConfirmInterface;

    public static DialogConfirmFragment newConfirmFragment(AppCompatActivity activity, DialogInfoModel model, DialogConfirmInterface confirmInterface) {
        DialogConfirmFragment fragment = new DialogConfirmFragment();
        fragment.mConfirmInterface = confirmInterface;
        return show(fragment, activity, model, confirmInterface == null ? null : confirmInterface::onClickConfirm, "DialogConfirmFragment");
    }

    @Override
    void addCancelButton(AlertDialog.Builder builder) {
        if (mModel.isCancel) {
            builder.setNegativeButton(mModel.cancelString == null ? "取消" : mModel.cancelString, (dialog, which) -> {
                if (mConfirmInterface != null) {
                    mConfirmInterface.onClickCancel();
                }
            });
        }
    }
}
