package zhx.application.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zhx.application.activity.MessageCenterTest.shown;
import static zhx.application.activity.MessageCenterTest.stored;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.igexin.sdk.PushConsts;
import com.igexin.sdk.message.GTTransmitMessage;
import com.norsabex.android.msky.push.UMPushMessageReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.charset.StandardCharsets;

import backend.MessagesEndpoints;
import zhx.application.BackendTestBase;
import zhx.application.LoginActivity;
import zhx.application.LoginActivityTest;
import zhx.application.R;
import zhx.application.activity.MessageCenter;
import zhx.application.activity.MessageDetailActivity;
import zhx.application.bean.ImeTripMessage;
import zhx.application.bean.MessageJson;
import zhx.application.db.DatabaseHelper;
import zhx.application.global.GlobalConstants;
import zhx.application.umesdk.FlightDetailActivityMine;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends BackendTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void emptyMessageTable() {
        DatabaseHelper.getHelper(app).ClearTable(ImeTripMessage.class);
    }

    /** What the Getui SDK starts OwnIntentService with for a pass-through message. */
    private void transmit(String messageId, String payload) {
        GTTransmitMessage msg = new GTTransmitMessage();
        msg.setMessageId(messageId);
        msg.setPayload(payload.getBytes(StandardCharsets.UTF_8));
        Intent intent = new Intent(app, OwnIntentService.class)
                .putExtra(PushConsts.CMD_ACTION, PushConsts.GET_MSG_DATA)
                .putExtra(PushConsts.KEY_TRANSMIT_DATA, msg);
        Robolectric.buildIntentService(OwnIntentService.class, intent).create().handleIntent();
    }

    @Test
    public void pushedMessageIsStoredShownAndMarkedInMessageCenter() {
        String device = registerDevice();
        String ykKey = backend.deviceTokens.get(device);
        putPref("user_key", ykKey);
        ActivityController<MessageCenter> controller = Robolectric.buildActivity(MessageCenter.class).setup();
        MessageCenter center = controller.get();
        waitFor(() -> shown((android.widget.ImageView) center.findViewById(R.id.hangban_img)) == R.mipmap.hanglv_read);

        MessagesEndpoints.add(backend, MessagesEndpoints.FLIGHT, ykKey, "GT2001", "航班动态", "CA1831 开始登机");
        transmit("GT2001", "{\"title\":\"航班动态\",\"content\":\"CA1831 开始登机\"}");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("CA1831 开始登机", shadowOf(dialog).getMessage().toString());
        assertEquals(0, stored("GT2001").getIsRead());

        controller.pause().resume();
        waitFor(() -> shown((android.widget.ImageView) center.findViewById(R.id.hangban_img)) == R.mipmap.hanglv_unread);
    }

    @Test
    public void malformedOrForeignPayloadsAreIgnored() {
        registerDevice();
        transmit("GT2002", "not json");
        transmit("XX2003", "{\"title\":\"t\",\"content\":\"c\"}");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(backend.requests.isEmpty());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    private void signIn() {
        registerDevice();
        LoginActivity a = LoginActivityTest.signIn(new Intent(app, LoginActivity.class), "zhangsan", "123456");
        waitFor(a::isFinishing);
    }

    /** The check-in SDK's push client: the user tapped the notification of this message. */
    private Intent clicked(String msgId, String title, String pm) {
        MessageJson json = new MessageJson();
        json.setMsgId(msgId);
        json.setTitle(title);
        json.setContent("...");
        json.setDeviceToken(pref("DeviceToken"));
        MessageJson.ExtraParamsBean extra = new MessageJson.ExtraParamsBean();
        extra.setPm(pm);
        json.setExtraParams(extra);
        app.sendBroadcast(new Intent(UMPushMessageReceiver.ACTION_NOTIFICATION_CLICKED)
                .putExtra(UMPushMessageReceiver.EXTRA_MESSAGE, new Gson().toJson(json)));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void orderMessageOpensTheOrderPage() {
        signIn();
        MessagesEndpoints.add(backend, MessagesEndpoints.TICKET, "zhangsan", "T1", "客票服务", "订单已出票");
        Intent next = clicked("T1", "客票服务", "{\"orderNo\":\"O20260101\"}");
        assertEquals(MessageDetailActivity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("url");
        assertEquals(GlobalConstants.H5_Login + "?deviceToken=" + pref("DeviceToken") + "&accessToken="
                + pref("AccessToken") + "&serviceType=orderDetail&arg0=O20260101", url);
        assertEquals(1, stored("T1").getIsRead());

        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, next).setup().get();
        assertEquals(url, shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void announcementOpensItsPage() {
        registerDevice();
        MessagesEndpoints.add(backend, MessagesEndpoints.ANNOUNCEMENT, null, "A1", "服务公告", "春运购票提示");
        Intent next = clicked("A1", "服务公告", "{\"announcementId\":\"77\"}");
        assertEquals(MessageDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(GlobalConstants.HELP_CENTER_DETAIL + "?announcementId=77", next.getStringExtra("url"));
        assertEquals(1, stored("A1").getIsRead());
    }

    @Test
    public void flightMessageOpensTheFlightDetail() {
        String device = registerDevice();
        MessagesEndpoints.add(backend, MessagesEndpoints.FLIGHT, backend.deviceTokens.get(device), "F1", "航班动态", "CA1831 延误");
        Intent next = clicked("F1", "航班动态",
                "{\"flightNo\":\"CA1831\",\"flightDate\":\"2026-12-11\",\"deptCode\":\"PEK\",\"destCode\":\"SHA\"}");
        assertEquals(FlightDetailActivityMine.class.getName(), next.getComponent().getClassName());
        assertEquals("CA1831", next.getStringExtra("flight_num"));
        assertEquals("2026-12-11", next.getStringExtra("flight_date"));
        assertEquals(device, next.getStringExtra("third_user_id"));
        waitFor(() -> stored("F1").getIsRead() == 1);
    }

    @Test
    public void clickedMessageTheServerDoesNotHoldOpensNoPage() {
        registerDevice();
        MessagesEndpoints.add(backend, MessagesEndpoints.ANNOUNCEMENT, null, "A1", "服务公告", "春运购票提示");
        app.sendBroadcast(new Intent(UMPushMessageReceiver.ACTION_NOTIFICATION_CLICKED)
                .putExtra(UMPushMessageReceiver.EXTRA_MESSAGE,
                        "{\"msgId\":\"A404\",\"title\":\"服务公告\",\"extraParams\":{\"pm\":\"{\\\"announcementId\\\":\\\"1\\\"}\"}}"));
        waitFor(() -> stored("A1") != null);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
