package com.ixdato.safekeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.LinearLayout;

import com.ixdato.crypto.StatusInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NKeyBoardTextFieldTest {

    @Before
    public void unregistered() {
        IxdaToConfig.statusCode = -6;
        IxdaToConfig.statusDescribe = "未设置授权码";
    }

    @Test
    public void refusedLicenceShowsTheWarningOnceInsteadOfTheKeyboard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        NKeyBoardTextField field = new NKeyBoardTextField(activity);
        root.addView(field);
        activity.setContentView(root);

        StatusInfo status = NKeyBoardTextField.setNlicenseKey("{\"licenseKey\":\"any\"}");
        assertEquals(-1, status.getStatusCode());
        assertEquals(-1, IxdaToConfig.getStatusCode());
        assertEquals(status.getStatusDescribe(), IxdaToConfig.getStatusInfo());
        assertFalse(field.hasRegisterSucc());

        field.performClick();
        field.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, ShadowDialog.getShownDialogs().size());
        ShadowAlertDialog warning = org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("温馨提示", warning.getTitle().toString());
        assertEquals("授权码无效,安全键盘不可用", warning.getMessage().toString());
        assertFalse(field.keyboardIsShow());
        assertEquals("", field.getNKeyboardText());
    }

    @Test
    public void emptyLicenceKeyIsRefusedWithoutAskingTheLibrary() {
        StatusInfo status = NKeyBoardTextField.setNlicenseKey("");
        assertEquals(-6, status.getStatusCode());
        assertEquals(-6, IxdaToConfig.statusCode);
    }
}
