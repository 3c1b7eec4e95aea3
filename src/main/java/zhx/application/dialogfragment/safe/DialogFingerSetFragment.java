package zhx.application.dialogfragment.safe;

import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import zhx.application.R;
import zhx.application.common.fingerprint.FingerPrintCore;
import zhx.application.manager.UserManager;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

/**
 * 指纹解锁开关: 验证指纹通过后开启或关闭
 */
public class DialogFingerSetFragment extends DialogFragment {

    public interface FingerPrintCallBack {
        /**
         * @param sure {@link #FINGER_NOT_MATCH} 指纹不匹配, 可再试; {@link #FINGER_DONE} 弹框已关闭, 开关以存储为准
         */
        void setFingerSuccess(int sure);
    }

    public static final int FINGER_NOT_MATCH = 1;
    public static final int FINGER_DONE = 2;

    private FingerPrintCallBack mCallBack;
    private FingerPrintCore mFingerPrintCore;
    private TextView tv_finger_hint;
    private boolean mOpen;

    public static DialogFingerSetFragment newDialogFragment(AppCompatActivity activity, FingerPrintCallBack callBack) {
        DialogFingerSetFragment fragment = new DialogFingerSetFragment();
        fragment.mCallBack = callBack;
        fragment.show(activity.getSupportFragmentManager(), "DialogFingerSetFragment");
        return fragment;
    }

    /** 指纹解锁的存储键 (按用户) */
    public static String fingerKey() {
        return "lock_finger_print" + UserManager.getUserKey();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_finger_set, container, false);
        tv_finger_hint = view.findViewById(R.id.tv_finger_hint);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mOpen = SharedPrefUtils.getBoolean(fingerKey(), false);
        tv_finger_hint.setText(mOpen ? R.string.finger_close_hint : R.string.finger_open_hint);
        mFingerPrintCore = new FingerPrintCore(requireContext());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mFingerPrintCore.startAuthenticate(new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                SharedPrefUtils.putBoolean(fingerKey(), !mOpen);
                ToastUtil.showShort(getContext(), getString(mOpen ? R.string.finger_closed : R.string.finger_opened));
                dismiss();
            }

            @Override
            public void onAuthenticationFailed() {
                tv_finger_hint.setText(R.string.finger_not_match);
                if (mCallBack != null) mCallBack.setFingerSuccess(FINGER_NOT_MATCH);
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // 识别被取消或尝试过多: 不再识别
                if (errString != null && isAdded()) tv_finger_hint.setText(errString);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        mFingerPrintCore.cancelAuthenticate();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mCallBack != null) mCallBack.setFingerSuccess(FINGER_DONE);
    }
}
