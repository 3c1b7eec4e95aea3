package zhx.application.dialogfragment.safe.gesture;

import android.content.DialogInterface;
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
import zhx.application.common.interf.LockCallBack;
import zhx.application.manager.UserManager;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TextUtils;
import zhx.application.util.ToastUtil;
import zhx.application.view.gesture.GestureLockViewGroup;

/**
 * 手势密码设置: 未设置时绘制两次一致即保存 (手势锁开启); 已设置时绘制原手势即清除 (手势锁关闭)
 */
public class DialogGestureSetFragment extends DialogFragment implements GestureLockViewGroup.OnGestureFinishListener {

    /** 手势至少连接的点数 */
    public static final int MIN_POINTS = 4;

    protected static final int STEP_CHECK_OLD = 0;
    protected static final int STEP_FIRST = 1;
    protected static final int STEP_CONFIRM = 2;

    protected LockCallBack mCallBack;
    protected TextView tv_gesture_hint;
    protected GestureLockViewGroup gesture_lock;
    protected int mStep;
    private String mFirstAnswer;

    public static DialogGestureSetFragment newDialogFragment(AppCompatActivity activity, LockCallBack callBack) {
        return show(activity, new DialogGestureSetFragment(), callBack);
    }

    protected static <T extends DialogGestureSetFragment> T show(AppCompatActivity activity, T fragment, LockCallBack callBack) {
        fragment.mCallBack = callBack;
        fragment.show(activity.getSupportFragmentManager(), fragment.getClass().getSimpleName());
        return fragment;
    }

    /** 手势答案的存储键 (按用户) */
    public static String answerKey() {
        return UserManager.getUserKey() + "lock_answer_number";
    }

    protected static String storedAnswer() {
        return SharedPrefUtils.getString(answerKey(), "");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_gesture_set, container, false);
        tv_gesture_hint = view.findViewById(R.id.tv_gesture_hint);
        gesture_lock = view.findViewById(R.id.gesture_lock);
        gesture_lock.setOnGestureFinishListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if (TextUtils.isEmpty(storedAnswer())) toStep(STEP_FIRST, getString(R.string.gesture_draw));
        else toStep(STEP_CHECK_OLD, getString(R.string.gesture_draw_old));
        return view;
    }

    protected void toStep(int step, String hint) {
        mStep = step;
        tv_gesture_hint.setText(hint);
    }

    @Override
    public void onGestureFinished(String answer) {
        switch (mStep) {
            case STEP_CHECK_OLD:
                if (TextUtils.equals(answer, storedAnswer())) {
                    gesture_lock.reset();
                    onOldGestureRight();
                } else {
                    gesture_lock.setGestureStatusRight(false);
                    tv_gesture_hint.setText(R.string.gesture_wrong);
                }
                break;
            case STEP_FIRST:
                if (answer.length() < MIN_POINTS) {
                    gesture_lock.setGestureStatusRight(false);
                    tv_gesture_hint.setText(getString(R.string.gesture_too_short, MIN_POINTS));
                    return;
                }
                mFirstAnswer = answer;
                gesture_lock.reset();
                toStep(STEP_CONFIRM, getString(R.string.gesture_draw_again));
                break;
            case STEP_CONFIRM:
                if (TextUtils.equals(answer, mFirstAnswer)) {
                    SharedPrefUtils.putString(answerKey(), answer);
                    ToastUtil.showShort(getContext(), getString(R.string.gesture_set_success));
                    dismiss();
                } else {
                    mFirstAnswer = null;
                    gesture_lock.setGestureStatusRight(false);
                    toStep(STEP_FIRST, getString(R.string.gesture_not_match));
                }
                break;
        }
    }

    /**
     * 原手势正确: 关闭手势锁
     */
    protected void onOldGestureRight() {
        SharedPrefUtils.removeString(getContext(), answerKey());
        ToastUtil.showShort(getContext(), getString(R.string.gesture_closed));
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // 调用方据存储的手势刷新开关
        if (mCallBack != null) mCallBack.setSuccess();
    }
}
