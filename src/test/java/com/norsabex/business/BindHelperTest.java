package com.norsabex.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.norsabex.SDKInterface.OnBindResult;
import com.norsabex.testing.SdkServerRule;
import com.norsabex.umesdk.helper.NorsabexSdk;
import com.norsabex.umesdk.helper.PreferenceData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdkserver.AccountRequests;

@RunWith(RobolectricTestRunner.class)
public class BindHelperTest {

    @Rule
    public SdkServerRule rule = new SdkServerRule();

    private final StringBuilder heard = new StringBuilder();
    private final OnBindResult result = new OnBindResult() {
        public void successCase(String s) {
            heard.append("success:").append(s);
        }

        public void failCase() {
            heard.append("fail");
        }

        public void defaultCase() {
            heard.append("default");
        }
    };

    @Before
    public void install() {
        SdkServerRule.installSdk();
    }

    private AccountRequests accounts() {
        return rule.server.family(AccountRequests.class);
    }

    @Test
    public void bindOfANewUserEndsInSuccessWithTheServersSession() throws Exception {
        new BindHelper(RuntimeEnvironment.getApplication(), "user-1", result);
        SdkServerRule.waitFor(() -> heard.length() > 0);

        String session = accounts().sessionOf(SdkServerRule.APP_ID, "user-1");
        assertNotNull(session);
        assertEquals("success:" + session, heard.toString());
        assertEquals(session, PreferenceData.getMQCString("sessionid", null));
    }

    @Test
    public void bindWithoutANetworkFails() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);

        new BindHelper(RuntimeEnvironment.getApplication(), "user-1", result);
        SdkServerRule.waitFor(() -> heard.length() > 0);

        assertEquals("fail", heard.toString());
        assertEquals(null, accounts().sessionOf(SdkServerRule.APP_ID, "user-1"));
    }

    @Test
    public void userBindAndBindCheckAgreeWithTheServer() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final Message[] answer = new Message[1];
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                answer[0] = Message.obtain(msg);
            }
        };

        NorsabexSdk.checkIsUserBound(activity, "traveller", SdkServerRule.APP_ID, SdkServerRule.APP_KEY, handler);
        SdkServerRule.waitFor(() -> answer[0] != null);
        assertEquals(1, answer[0].what);
        assertFalse(NorsabexSdk.getBindResult(answer[0].getData(), "traveller"));

        // a bind without the user's token is refused
        answer[0] = null;
        NorsabexSdk.doUserBind(activity, "traveller", "", handler);
        SdkServerRule.waitFor(() -> answer[0] != null);
        assertFalse(NorsabexSdk.getBindResult(answer[0].getData(), "traveller"));
        assertEquals(null, accounts().sessionOf(SdkServerRule.APP_ID, "traveller"));

        answer[0] = null;
        NorsabexSdk.doUserBind(activity, "traveller", "token-9", handler);
        SdkServerRule.waitFor(() -> answer[0] != null);
        assertTrue(NorsabexSdk.getBindResult(answer[0].getData(), "traveller"));
        String session = accounts().sessionOf(SdkServerRule.APP_ID, "traveller");
        assertEquals(session, PreferenceData.getMQCString("traveller", null));

        // with nothing stored on the device, the server still knows the user is bound
        NorsabexSdk.clearUserInfo("traveller");
        answer[0] = null;
        NorsabexSdk.checkIsUserBound(activity, "traveller", SdkServerRule.APP_ID, SdkServerRule.APP_KEY, handler);
        SdkServerRule.waitFor(() -> answer[0] != null);
        Bundle data = answer[0].getData();
        assertTrue(NorsabexSdk.getBindResult(data, "traveller"));
        assertEquals(session, PreferenceData.getMQCString("traveller", null));
    }
}
