package zhx.application.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.MessagesEndpoints;
import zhx.application.BackendTestBase;
import zhx.application.LoginActivity;
import zhx.application.LoginActivityTest;
import zhx.application.R;
import zhx.application.bean.ImeTripMessage;
import zhx.application.db.DatabaseHelper;
import zhx.application.db.dao.ImeTripMessageDao;
import zhx.application.util.SharedPrefUtils;

@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest extends BackendTestBase {

    @Before
    public void emptyMessageTable() {
        DatabaseHelper.getHelper(RuntimeEnvironment.getApplication()).ClearTable(ImeTripMessage.class);
    }

    public static int shown(ImageView img) {
        return img.getDrawable() == null ? 0 : shadowOf(img.getDrawable()).getCreatedFromResId();
    }

    public static ImeTripMessage stored(String msgId) {
        return ImeTripMessageDao.getInstance(RuntimeEnvironment.getApplication()).queryByMsgId(msgId);
    }

    @Test
    public void kindsShowUnreadFromServerAndOpeningAKindReadsIt() {
        String device = registerDevice();
        String ykKey = backend.deviceTokens.get(device);
        putPref("user_key", ykKey);
        MessagesEndpoints.add(backend, MessagesEndpoints.FLIGHT, ykKey, "F1", "航班动态", "CA1831 已起飞");
        MessagesEndpoints.add(backend, MessagesEndpoints.FLIGHT, "YKsomeoneelse", "F2", "航班动态", "MU5102 延误");
        MessagesEndpoints.add(backend, MessagesEndpoints.ANNOUNCEMENT, null, "A1", "服务公告", "春运购票提示");

        ActivityController<MessageCenter> controller = Robolectric.buildActivity(MessageCenter.class).setup();
        MessageCenter center = controller.get();
        waitFor(() -> shown(center.hangbanImg) != 0);
        assertEquals(R.mipmap.hanglv_unread, shown(center.hangbanImg));
        assertEquals(R.mipmap.gonggao_unread, shown(center.gonggaoImg));
        assertEquals(R.mipmap.kepiao_read, shown(center.kepiaoImg));
        assertEquals(null, stored("F2"));

        center.findViewById(R.id.hangban).performClick();
        Intent next = shadowOf(center).getNextStartedActivity();
        assertEquals(MessageListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("type", -1));
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class, next).setup().get();
        assertEquals("航班动态", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        ListView lv = (ListView) list.findViewById(R.id.lv_message);
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals("CA1831 已起飞", ((ImeTripMessage) lv.getAdapter().getItem(0)).getContent());
        assertEquals(1, stored("F1").getIsRead());

        controller.pause().resume();
        waitFor(() -> shown(center.hangbanImg) == R.mipmap.hanglv_read);
        assertEquals(R.mipmap.gonggao_unread, shown(center.gonggaoImg));
    }

    @Test
    public void withoutDeviceTokenNothingIsAsked() {
        Robolectric.buildActivity(MessageCenter.class).setup();
        assertTrue(backend.requests.isEmpty());
    }

    @Test
    public void serverErrorStillShowsTheLocalUnreadMarks() {
        putPref("DeviceToken", "0123456789abcdef0123456789abcdef");
        ImeTripMessage local = new ImeTripMessage();
        local.setMsgId("A9");
        local.setMsgType("2");
        ImeTripMessageDao.getInstance(RuntimeEnvironment.getApplication()).save(local);

        MessageCenter center = Robolectric.buildActivity(MessageCenter.class).setup().get();
        waitFor(() -> shown(center.gonggaoImg) != 0);
        assertEquals(R.mipmap.gonggao_unread, shown(center.gonggaoImg));
        assertEquals(R.mipmap.hanglv_read, shown(center.hangbanImg));
    }

    @Test
    public void signedOutTheTicketListShowsNoTicketMessages() {
        registerDevice();
        LoginActivity login = LoginActivityTest.signIn(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class), "zhangsan", "123456");
        waitFor(login::isFinishing);
        MessagesEndpoints.add(backend, MessagesEndpoints.TICKET, "zhangsan", "T1", "客票服务", "订单已出票");
        MessageCenter center = Robolectric.buildActivity(MessageCenter.class).setup().get();
        waitFor(() -> stored("T1") != null);
        SharedPrefUtils.removeString(center, "username"); // signed out

        center.findViewById(R.id.kepiao).performClick();
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class, shadowOf(center).getNextStartedActivity()).setup().get();
        assertEquals(0, ((ListView) list.findViewById(R.id.lv_message)).getAdapter().getCount());
    }
}
