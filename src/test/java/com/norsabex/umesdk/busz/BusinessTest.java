package com.norsabex.umesdk.busz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.norsabex.testing.SdkServerRule;
import com.norsabex.umesdk.checkin.data.c2s.C2sCheckBind;
import com.norsabex.umesdk.checkin.data.s2c.S2cUserBind;
import com.norsabex.umesdk.helper.Global;
import com.norsabex.umesdk.helper.PreferenceData;
import com.norsabex.umesdk.helper.Tools;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdkserver.AccountRequests;

@RunWith(RobolectricTestRunner.class)
public class BusinessTest {

    @Rule
    public SdkServerRule rule = new SdkServerRule();

    private final Message[] answer = new Message[1];
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            answer[0] = Message.obtain(msg);
        }
    };

    private Req checkBind(String user) {
        C2sCheckBind c2s = new C2sCheckBind();
        c2s.setUserIdentifier(user);
        return new Req("query", "1049998", c2s, 3, "");
    }

    private Resp resp() {
        return new Resp(42, "查询失败", "com.norsabex.umesdk.checkin.data.s2c.S2cUserBind", handler);
    }

    @Test
    public void doBusinessInstallsFirstThenHandsBackTheParsedAnswer() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new Business(activity).doBusiness(checkBind("someone"), resp(), activity, handler);
        SdkServerRule.waitFor(() -> answer[0] != null);

        assertEquals(1, answer[0].what);
        assertEquals(42, answer[0].getData().getInt("requestid"));
        S2cUserBind data = (S2cUserBind) answer[0].getData().getSerializable("data");
        assertNotNull(data);
        assertEquals(0, data.getErrCode());
        assertFalse(data.isBound());
        String clientId = PreferenceData.getMQCString("client_uuid", null);
        assertTrue(rule.server.family(AccountRequests.class).isInstalled(SdkServerRule.APP_ID, clientId));
    }

    @Test
    public void serverDownIsReportedAsAFailure() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        rule.server.stop();
        assertTrue(Tools.checkNetStatus() != 2);

        new Business(activity).doBusiness(checkBind("someone"), resp(), activity);
        SdkServerRule.waitFor(() -> answer[0] != null);

        assertEquals(2, answer[0].what);
        assertEquals(42, answer[0].getData().getInt("requestid"));
    }

    @Test
    public void aRequestTheServerDoesNotKnowIsReportedWithItsMessage() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new Business(activity).doBusiness(new Req("query", "999999", new C2sCheckBind(), 3, ""), resp(), activity);
        SdkServerRule.waitFor(() -> answer[0] != null);

        assertEquals(2, answer[0].what);
        assertEquals(1, answer[0].arg1);
        assertEquals("查询失败", answer[0].getData().getString("pmessage"));
    }

    @Test
    public void withoutANetworkNothingIsSent() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Global.context = activity;

        assertEquals(2, Tools.checkNetStatus());
        new Business(activity).doBusiness(checkBind("someone"), resp(), activity);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, answer[0].what);
        assertEquals(0, rule.server.family(AccountRequests.class).installedCount());

        answer[0] = null;
        PreferenceData.putMQCString("client_uuid", "installed-before");
        new Business(activity).doBusiness(checkBind("someone"), resp(), activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, answer[0].what);
    }
}
