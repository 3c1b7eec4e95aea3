package zhx.application.activity.safe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import zhx.application.R;
import zhx.application.util.SharedPrefUtils;
import zhx.application.view.finger.SwitchButton;
import zhx.application.view.gesture.GestureLockViewGroup;

@RunWith(RobolectricTestRunner.class)
public class SafeSetActivityTest {

    private static final String ANSWER_KEY = "U1001lock_answer_number";
    private static final String FINGER_KEY = "lock_finger_print" + "U1001";

    private ActivityController<SafeSetActivity> controller;
    private SafeSetActivity activity;

    @Before
    public void signedIn() {
        SharedPrefUtils.putString("user_key", "U1001");
    }

    private void start() {
        controller = Robolectric.buildActivity(SafeSetActivity.class).setup();
        activity = controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The person presses the switch: it toggles while pressed. */
    private void press(int buttonId) {
        SwitchButton sw = activity.findViewById(buttonId).findViewById(R.id.switch_button);
        sw.setPressed(true);
        sw.performClick();
        sw.setPressed(false);
        idle();
    }

    private boolean checked(int buttonId) {
        return ((SwitchButton) activity.findViewById(buttonId).findViewById(R.id.switch_button)).isChecked();
    }

    private DialogFragment dialog(String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static String hint(DialogFragment f) {
        return ((TextView) f.getView().findViewById(R.id.tv_gesture_hint)).getText().toString();
    }

    /** Draws a pattern through the cells numbered 1-9, finger down on the first and up on the last. */
    private static void draw(DialogFragment f, String cells) {
        GestureLockViewGroup group = f.getView().findViewById(R.id.gesture_lock);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length(); i++) {
            View cell = group.getChildAt(cells.charAt(i) - '1');
            float x = (cell.getLeft() + cell.getRight()) / 2f, y = (cell.getTop() + cell.getBottom()) / 2f;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            group.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, x, y, 0));
            if (i == cells.length() - 1) {
                group.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20 + 10, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        idle();
    }

    /** The password screen passed (URL_CHECK_PWD answered code 0) and the person came back. */
    private void passwordCheckedAndBack() {
        SharedPrefUtils.putBoolean("isPasswordRight", true);
        controller.pause().resume();
        idle();
    }

    @Test
    public void setGestureByDrawingItTwice() {
        start();
        assertFalse(checked(R.id.button_gesture));
        press(R.id.button_gesture);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SafePwdSetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, SharedPrefUtils.getInt("passwordType", 0));

        passwordCheckedAndBack();
        DialogFragment set = dialog("DialogGestureSetFragment");
        assertEquals("请绘制手势密码", hint(set));
        draw(set, "12369");
        assertEquals("请再次绘制手势密码", hint(set));
        draw(set, "12369");

        assertEquals("12369", SharedPrefUtils.getString(ANSWER_KEY, ""));
        assertNull(dialog("DialogGestureSetFragment"));
        assertEquals("手势密码设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(checked(R.id.button_gesture));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_update_gpwd).getVisibility());
    }

    @Test
    public void patternTooShortOrNotMatchingIsRefused() {
        start();
        press(R.id.button_gesture);
        passwordCheckedAndBack();
        DialogFragment set = dialog("DialogGestureSetFragment");

        draw(set, "123");
        assertEquals("至少连接4个点，请重新绘制", hint(set));
        draw(set, "1235");
        assertEquals("请再次绘制手势密码", hint(set));
        draw(set, "1236");
        assertEquals("两次绘制不一致，请重新绘制", hint(set));
        // after a mismatch both drawings start over
        draw(set, "1235");
        assertEquals("请再次绘制手势密码", hint(set));
        assertEquals("", SharedPrefUtils.getString(ANSWER_KEY, ""));

        set.getView().findViewById(R.id.tv_cancel).performClick();
        idle();
        assertFalse(checked(R.id.button_gesture));
    }

    @Test
    public void changeGestureThenSwitchTheLockOff() {
        SharedPrefUtils.putString(ANSWER_KEY, "12369");
        start();
        assertTrue(checked(R.id.button_gesture));

        activity.findViewById(R.id.tv_update_gpwd).performClick();
        idle();
        DialogFragment update = dialog("DialogGestureUpdateFragment");
        assertEquals("请绘制原手势密码", hint(update));
        draw(update, "14789");
        assertEquals("手势密码错误，请重新绘制", hint(update));
        draw(update, "12369");
        assertEquals("请绘制新手势密码", hint(update));
        draw(update, "14789");
        draw(update, "14789");
        assertEquals("14789", SharedPrefUtils.getString(ANSWER_KEY, ""));

        press(R.id.button_gesture);
        DialogFragment off = dialog("DialogGestureSetFragment");
        assertEquals("请绘制原手势密码", hint(off));
        draw(off, "12369");
        assertEquals("14789", SharedPrefUtils.getString(ANSWER_KEY, ""));
        draw(off, "14789");

        assertEquals("", SharedPrefUtils.getString(ANSWER_KEY, ""));
        assertEquals("手势密码已关闭", ShadowToast.getTextOfLatestToast());
        assertFalse(checked(R.id.button_gesture));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_update_gpwd).getVisibility());
    }

    private ShadowFingerprintManager fingerprintHardware() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager shadow = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        shadow.setIsHardwareDetected(true);
        shadow.setDefaultFingerprints(1);
        return shadow;
    }

    private String fingerHint() {
        return ((TextView) dialog("DialogFingerSetFragment").getView().findViewById(R.id.tv_finger_hint)).getText().toString();
    }

    @Test
    public void fingerprintLockOnAndOffWithTheSensorMatching() {
        ShadowFingerprintManager sensor = fingerprintHardware();
        start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_finger_print).getVisibility());
        assertFalse(checked(R.id.button_finger_print));

        press(R.id.button_finger_print);
        assertEquals("请验证指纹，开启指纹解锁", fingerHint());
        sensor.authenticationFails();
        idle();
        assertEquals("指纹不匹配，请再试一次", fingerHint());
        assertFalse(SharedPrefUtils.getBoolean(FINGER_KEY, false));
        sensor.authenticationSucceeds();
        idle();
        assertTrue(SharedPrefUtils.getBoolean(FINGER_KEY, false));
        assertNull(dialog("DialogFingerSetFragment"));
        assertTrue(checked(R.id.button_finger_print));

        press(R.id.button_finger_print);
        assertEquals("请验证指纹，关闭指纹解锁", fingerHint());
        sensor.authenticationSucceeds();
        idle();
        assertFalse(SharedPrefUtils.getBoolean(FINGER_KEY, true));
        assertFalse(checked(R.id.button_finger_print));
    }

    @Test
    public void cancellingTheFingerprintDialogLeavesTheLockAsItWas() {
        fingerprintHardware();
        start();
        press(R.id.button_finger_print);
        assertTrue(checked(R.id.button_finger_print));
        dialog("DialogFingerSetFragment").getView().findViewById(R.id.tv_cancel).performClick();
        idle();
        assertFalse(checked(R.id.button_finger_print));
        assertFalse(SharedPrefUtils.getBoolean(FINGER_KEY, false));
    }

    @Test
    public void withoutEnrolledFingerprintsTheFingerprintSwitchIsHidden() {
        start();
        assertEquals(View.GONE, activity.findViewById(R.id.button_finger_print).getVisibility());
    }
}
