package zhx.application.dialogfragment.safe.gesture;

import androidx.appcompat.app.AppCompatActivity;

import zhx.application.R;
import zhx.application.common.interf.LockCallBack;

/**
 * 修改手势密码: 先绘制原手势, 再绘制两次新手势
 */
public class DialogGestureUpdateFragment extends DialogGestureSetFragment {

    public static DialogGestureUpdateFragment newDialogFragment(AppCompatActivity activity, LockCallBack callBack) {
        return show(activity, new DialogGestureUpdateFragment(), callBack);
    }

    @Override
    protected void onOldGestureRight() {
        toStep(STEP_FIRST, getString(R.string.gesture_draw_new));
    }
}
