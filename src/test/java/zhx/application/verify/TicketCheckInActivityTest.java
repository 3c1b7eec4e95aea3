package zhx.application.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norsabex.umesdk.checkin.activity.CheckInfoSelectSeats;
import com.norsabex.umesdk.checkin.activity.CheckLoginActivity;
import com.norsabex.umesdk.checkin.data.c2s.C2sFlightBean;
import com.norsabex.testing.SdkServerRule;
import com.norsabex.umesdk.helper.NorsabexSdk;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Date;

import backend.VerifyEndpoints;
import zhx.application.BackendTestBase;
import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.activity.TicketCheckInActivity;
import zhx.application.activity.WebViewActivity;
import zhx.application.global.GlobalConstants;

@RunWith(RobolectricTestRunner.class)
public class TicketCheckInActivityTest extends BackendTestBase {

    @Rule
    public SdkServerRule sdk = new SdkServerRule();

    private String signIn(String username) {
        registerDevice();
        String token = backend.newToken();
        backend.accessTokens.put(token, username);
        putPref("AccessToken", token);
        putPref("username", username);
        return token;
    }

    private static Date inDays(int days, int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 5);
        c.set(Calendar.SECOND, 0);
        return c.getTime();
    }

    private static TicketCheckInActivity listScreen() {
        return Robolectric.buildActivity(TicketCheckInActivity.class).setup().get();
    }

    private static View item(TicketCheckInActivity a, int position) {
        ListView list = a.findViewById(R.id.lv_checkin_list);
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsTheUsersTicketsAndCheckInHandsThemToTheSdk() {
        signIn("lisi");
        String device = pref("DeviceToken");
        VerifyEndpoints.addTicket(backend, "lisi", "9990000000002", "李四", "110101198001010011", "MU5102",
                "SHA", "上海虹桥", "PEK", "北京首都", inDays(2, 14), 130, "1", null);
        VerifyEndpoints.addTicket(backend, "lisi", "9990000000001", "李四", "110101198001010011", "CA1831",
                "PEK", "北京首都", "CTU", "成都天府", inDays(1, 9), 180, "1", null);
        VerifyEndpoints.addTicket(backend, "lisi", "9990000000000", "李四", "110101198001010011", "CA1830",
                "CTU", "成都天府", "PEK", "北京首都", inDays(-1, 9), 180, "1", null);

        TicketCheckInActivity a = listScreen();
        waitFor(() -> a.findViewById(R.id.ll_top).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.ll_no_data).getVisibility());
        ListView list = a.findViewById(R.id.lv_checkin_list);
        assertEquals(2, list.getAdapter().getCount());
        View first = item(a, 0);
        assertEquals("*四", text(first, R.id.passengerName));
        assertEquals("证件号：110101198001010011", text(first, R.id.idNumber));
        assertEquals("CA1831", text(first, R.id.flightNo));
        assertEquals("09:05", text(first, R.id.depTime));
        assertEquals("12:05", text(first, R.id.arrTime));
        assertEquals("成都天府", text(first, R.id.arrAirportName));
        assertEquals("MU5102", text(item(a, 1), R.id.flightNo));

        // 去值机：票交给 SDK 的选座
        first.findViewById(R.id.goTick).performClick();
        Intent seats = shadowOf(a).getNextStartedActivity();
        assertEquals(CheckInfoSelectSeats.class.getName(), seats.getComponent().getClassName());
        assertEquals(NorsabexSdk.JUMP_TO_SEAT_MAP, NorsabexSdk.getJumpType());
        assertEquals(device, seats.getStringExtra("third_user_id"));
        C2sFlightBean c2s = (C2sFlightBean) seats.getSerializableExtra("c2s");
        assertEquals("9990000000001", c2s.getTktNo());
        assertEquals("CA1831", c2s.getFlightNo());
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(inDays(1, 9)), c2s.getFlightDate());
        assertEquals("PEK", c2s.getDeptAirportCode());
        assertEquals("CTU", c2s.getDestAirportCode());
        assertEquals("李四", c2s.getPassengerName());

        // 其他航班值机：SDK 的值机登录，证件类型/证件号/航班号/手机号按 NorsabexSdk 的键
        a.findViewById(R.id.tv_other_flight).performClick();
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(CheckLoginActivity.class.getName(), login.getComponent().getClassName());
        Bundle extras = login.getExtras();
        assertEquals("TK", extras.getString(NorsabexSdk.CERT_TYPE));
        assertEquals("", extras.getString(NorsabexSdk.CERT_NO));
        assertEquals("", extras.getString(NorsabexSdk.FLIGHT_NO));
        assertEquals("", extras.getString(NorsabexSdk.MOBILE));
        assertEquals("YOUR_NORSABEX_APP_ID", extras.getString("app_id"));
        assertEquals(0, extras.getInt("l_zh", -1));
        assertEquals(NorsabexSdk.JUMP_TO_TRAVEL_RECORD, NorsabexSdk.getJumpType());
        CheckLoginActivity sdkLogin = Robolectric.buildActivity(CheckLoginActivity.class, login).setup().get();
        assertEquals("客票号", ((TextView) sdkLogin.findViewById(com.norsabex.umesdk.flightstatus.R.id.tv_cert_name)).getText().toString());
    }

    @Test
    public void emptyListSaysSo() {
        signIn("lisi");
        TicketCheckInActivity a = listScreen();
        waitFor(() -> a.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.ll_top).getVisibility());
        assertEquals("暂无可值机的机票", text(a.getWindow().getDecorView(), R.id.tv_no_message));

        a.findViewById(R.id.tv_checkin_record2).performClick();
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(CheckLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("TK", login.getStringExtra(NorsabexSdk.CERT_TYPE));
    }

    @Test
    public void loggedOutItAsksForLogin() {
        registerDevice();
        TicketCheckInActivity a = listScreen();
        assertEquals("获取登录信息失败，请重新登录。", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_no_data).getVisibility());
        assertTrue(backend.requests.isEmpty());
    }

    @Test
    public void aTokenTheServerNoLongerKnowsLeadsToLogin() {
        registerDevice();
        putPref("AccessToken", "expired");
        TicketCheckInActivity a = listScreen();
        waitFor(() -> ShadowAlertDialog.getLatestDialog() != null && ShadowAlertDialog.getLatestDialog().isShowing()
                && ShadowAlertDialog.getLatestDialog().findViewById(R.id.dialog_relogin_ok) != null);
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.dialog_relogin_ok).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("targetActivity", 0));
        assertEquals(null, pref("AccessToken"));
    }

    @Test
    public void anAirlineWithoutSeatsInTheAppIsOfferedOnItsSite() {
        signIn("lisi");
        VerifyEndpoints.addTicket(backend, "lisi", "7840000000001", "李四", "110101198001010011", "CZ3101",
                "CAN", "广州白云", "PEK", "北京首都", inDays(1, 7), 190, "0", "https://www.csair.example/checkin");
        TicketCheckInActivity a = listScreen();
        waitFor(() -> a.findViewById(R.id.ll_top).getVisibility() == View.VISIBLE);
        item(a, 0).findViewById(R.id.goTick).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("该航空公司暂不支持选座", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent site = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://www.csair.example/checkin", site.getDataString());
    }

    @Test
    public void customerServiceOpensTheKefuPageWithTheTokens() {
        String token = signIn("zhangsan");
        TicketCheckInActivity a = listScreen();
        a.findViewById(R.id.im_title_myHome).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(GlobalConstants.MYKEFU, web.getStringExtra("url"));
        assertEquals("deviceToken=" + pref("DeviceToken") + "&accessToken=" + token + "&serviceType=CHECKIN_KEFU",
                web.getStringExtra("data"));
    }
}
