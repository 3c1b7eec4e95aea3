package com.ixdato.safekeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.ixdato.safekeyboard.js.KeyboardJavaScriptBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class KeyboardJavaScriptBridgeTest {

    private Activity activity;
    private WebView webView;
    private KeyboardJavaScriptBridge bridge;
    private NKeyBoardTextField created;

    @Before
    public void page() {
        IxdaToConfig.statusCode = -6;
        IxdaToConfig.statusDescribe = "未设置授权码";
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new WebView(activity);
        bridge = KeyboardJavaScriptBridge.bind(activity, webView);
        bridge.setCreateJavaInputListener(new KeyboardJavaScriptBridge.OnCreateJavaInputListener() {
            @Override
            public void onCreate(String inputId, NKeyBoardTextField inputField) {
                created = inputField;
            }
        });
    }

    @Test
    public void pageFocusOnAnInputMakesItsKeyboardBehindTheLicenceCheck() {
        assertSame(bridge, shadowOf(webView).getJavascriptInterface("NKeyboard"));

        bridge.onNativeBindFocus("pwd");
        bridge.onNativeBindFocus("pwd");
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);

        assertTrue(bridge.getjsKeyboardManager().inputHasInit("pwd"));
        assertSame(created, bridge.getjsKeyboardManager().getInput("pwd"));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals("未设置授权码", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(bridge.keyboardHasShow("pwd"));
        assertEquals("0", bridge.getNativeKeyboardLength("pwd"));
        assertEquals("10100", bridge.getNativeConfigByAction("pwd", "getNKeyboardStrength"));
        assertEquals(null, bridge.getNativeKeyboardText("other"));
    }

    @Test
    public void textChangesInTheKeyboardFieldAnswerThePage() {
        bridge.onNativeBindFocus("pwd");
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);

        created.getEditableText().append("*'");
        ShadowLooper.idleMainLooper();

        assertEquals("MyKeyboard.setInputValueByIdFromNative('pwd','*\\'')", shadowOf(webView).getLastEvaluatedJavascript());
    }
}
