package zhx.application.activity.safe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.ixdato.safekeyboard.IxdaToConfig;
import com.ixdato.safekeyboard.NKeyBoardTextField;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import zhx.application.BackendTestBase;
import zhx.application.R;
import zhx.application.util.SharedPrefUtils;

@RunWith(RobolectricTestRunner.class)
public class SafePwdSetActivityTest extends BackendTestBase {

    @Test
    public void passwordFieldIsTheSecureKeyboardBehindItsLicenceAndEmptyIsRefused() {
        // the licence key the app could give is refused by the keyboard's library
        assertEquals(-1, NKeyBoardTextField.setNlicenseKey("{\"licenseKey\":\"any\"}").getStatusCode());
        SafePwdSetActivity a = Robolectric.buildActivity(SafePwdSetActivity.class).setup().get();
        NKeyBoardTextField field = a.findViewById(R.id.et_password);
        assertFalse(field.hasRegisterSucc());

        field.requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(warning.isShowing());
        assertEquals("授权码无效,安全键盘不可用", shadowOf(warning).getMessage().toString());
        assertFalse(field.keyboardIsShow());
        warning.dismiss();

        a.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入登录密码", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertFalse(SharedPrefUtils.getBoolean("isPasswordRight", false));
        assertTrue(backend.requests.isEmpty());
    }

    @After
    public void unregistered() {
        IxdaToConfig.statusCode = -6;
    }
}
