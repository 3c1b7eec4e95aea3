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
 * 只有确定按钮的提示框
 */
public class DialogAlertFragment extends DialogFragment {

    public interface DialogAlertInterface {
        void onClickConfirm();
    }

    DialogInfoModel mModel;
    DialogAlertInterface mInterface;

    public static DialogAlertFragment newAlertFragment(AppCompatActivity activity, DialogInfoModel model, DialogAlertInterface alertInterface) {
        return show(new DialogAlertFragment(), activity, model, alertInterface, "DialogAlertFragment");
    }

    static <T extends DialogAlertFragment> T show(T fragment, AppCompatActivity activity, DialogInfoModel model, DialogAlertInterface alertInterface, String tag) {
        fragment.mModel = model;
        fragment.mInterface = alertInterface;
        fragment.setCancelable(model.isTouchSide);
        fragment.show(activity.getSupportFragmentManager(), tag);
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
            addCancelButton(builder);
        }
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(mModel != null && mModel.isTouchSide);
        return dialog;
    }

    /** 确认框在此加上取消按钮 */
    void addCancelButton(AlertDialog.Builder builder) {
    }
}
