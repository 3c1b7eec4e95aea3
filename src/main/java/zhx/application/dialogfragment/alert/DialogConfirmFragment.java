package zhx.application.dialogfragment.alert;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import zhx.application.bean.dialog.DialogInfoModel;

/**
 * 确定/取消两个按钮的确认框
 */
public class DialogConfirmFragment extends DialogFragment {

    public interface DialogConfirmInterface {
        void onClickConfirm();

        void onClickCancel();
    }

    private DialogInfoModel mModel;
    private DialogConfirmInterface mInterface;

    public static DialogConfirmFragment newConfirmFragment(AppCompatActivity activity, DialogInfoModel model, DialogConfirmInterface confirmInterface) {
        DialogConfirmFragment fragment = new DialogConfirmFragment();
        fragment.mModel = model;
        fragment.mInterface = confirmInterface;
        fragment.setCancelable(model.isTouchSide);
        fragment.show(activity.getSupportFragmentManager(), "DialogConfirmFragment");
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (mModel != null) {
            builder.setTitle(mModel.title);
            builder.setMessage(mModel.isShowHtml && mModel.content != null ? Html.fromHtml(mModel.content) : mModel.content);
            builder.setPositiveButton(mModel.confirmString == null ? "确定" : mModel.confirmString, (dialog, which) -> {
                if (mInterface != null) {
                    mInterface.onClickConfirm();
                }
            });
            if (mModel.isCancel) {
                builder.setNegativeButton(mModel.cancelString == null ? "取消" : mModel.cancelString, (dialog, which) -> {
                    if (mInterface != null) {
                        mInterface.onClickCancel();
                    }
                });
            }
        }
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(mModel != null && mModel.isTouchSide);
        return dialog;
    }
}
