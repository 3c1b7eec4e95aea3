package zhx.application.activity;

import static com.norsabex.umesdk.flightstatus.activity.FlightStatusScreensTest.pageFinished;
import static com.norsabex.umesdk.flightstatus.activity.FlightStatusScreensTest.waitForScript;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norsabex.ckisdk.view.SeatView;
import com.norsabex.umesdk.checkin.activity.CheckInfoSelectSeats;
import com.norsabex.umesdk.checkin.activity.CheckLoginActivity;
import com.norsabex.umesdk.checkin.activity.CheckinFlowTest;
import com.norsabex.umesdk.checkin.activity.CheckinfoResultActivity;
import com.norsabex.umesdk.helper.NorsabexSdk;
import com.norsabex.umesdk.helper.PreferenceData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import sdkserver.AccountRequests;
import sdkserver.CheckinRequests;
import sdkserver.SdkServer;
import zhx.application.BackendTestBase;
import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.StartProgram;
import zhx.application.umesdk.FlightListActivity;

/** The SDK as the started program reaches it: the SDK server stand-in started as StartProgram starts it. */
@RunWith(RobolectricTestRunner.class)
public class SdkAtTheStartTest extends BackendTestBase {

    private static final String UME = "YOUR_UME_APP_ID";

    private SdkServer sdk;

    @Before
    public void startSdk() throws Exception {
        sdk = StartProgram.startSdkServer();
    }

    @After
    public void stopSdk() {
        sdk.stop();
        NorsabexSdk.setCallback(null);
    }

    /** 在线值机 → 其他航班值机: the SDK's check-in login, which installs the SDK under its app id. */
    private static Activity checkInLogin() {
        TicketCheckInActivity list = Robolectric.buildActivity(TicketCheckInActivity.class).setup().get();
        list.findViewById(R.id.tv_other_flight).performClick();
        return Robolectric.buildActivity(CheckLoginActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    private void signInAsZhangsan() {
        registerDevice();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_username)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
    }

    /** bindingMessageServer binds 2 s after its install: the session the bind stored. */
    private static String boundSession() {
        waitFor(() -> PreferenceData.getMQCString("client_uuid", null) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> PreferenceData.getMQCString("sessionid", null) != null);
        return PreferenceData.getMQCString("sessionid", null);
    }

    @Test
    public void checkInLoginAndFlightStatusTabAnswerFromTheStartedServer() throws Exception {
        Activity login = checkInLogin();
        ((EditText) login.findViewById(com.norsabex.umesdk.flightstatus.R.id.et_phone)).setText("13800138000");
        login.findViewById(com.norsabex.umesdk.flightstatus.R.id.bt_identifyingcode).performClick();
        waitFor(() -> sdk.family(CheckinRequests.class).codeSentTo("13800138000") != null);

        FlightDynamicsActivity tab = Robolectric.buildActivity(FlightDynamicsActivity.class).setup().get();
        // the cities picked, as MainActivity hands them back (request codes 1 and 2)
        tab.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("cityName", "北京").putExtra("cityCode", "PEK"));
        tab.onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("cityName", "上海").putExtra("cityCode", "SHA"));
        tab.findViewById(R.id.flight_search).performClick();
        FlightListActivity list = Robolectric.buildActivity(FlightListActivity.class,
                shadowOf(tab).getNextStartedActivity()).setup().get();
        pageFinished(list);
        assertTrue(waitForScript(list, "javascript:render(").contains("CA1501"));
    }

    @Test
    public void aStoredUserKeyIsBoundAtTheStart() {
        putPref("user_key", "UKzhangsan");
        Robolectric.buildActivity(GuideActivity.class).setup();
        String session = boundSession();
        AccountRequests accounts = sdk.family(AccountRequests.class);
        assertEquals(accounts.sessionOf(UME, "UKzhangsan"), session);
        waitFor(() -> !accounts.deviceTokensOf(UME, "UKzhangsan").isEmpty());
    }

    @Test
    public void signingInAfterTheCheckInLoginInstalledBindsTheSameDevice() {
        checkInLogin();
        waitFor(() -> PreferenceData.getMQCString("client_uuid", null) != null);
        signInAsZhangsan();
        String session = boundSession();
        assertEquals(sdk.family(AccountRequests.class).sessionOf(UME, pref("user_key")), session);
    }

    @Test
    public void goToCheckInOnAListedTicketTakesASeatAndLogsTheCheckIn() throws Exception {
        signInAsZhangsan();
        boundSession();
        TicketCheckInActivity list = Robolectric.buildActivity(TicketCheckInActivity.class).setup().get();
        waitFor(() -> list.findViewById(R.id.ll_top).getVisibility() == View.VISIBLE);
        ListView rows = list.findViewById(R.id.lv_checkin_list);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.goTick).performClick();

        CheckInfoSelectSeats seats = CheckinFlowTest.seats(shadowOf(list).getNextStartedActivity());
        CheckinFlowTest.tapSeat((SeatView) seats.findViewById(com.norsabex.umesdk.flightstatus.R.id.sv), 2, 3);
        CheckinfoResultActivity result = CheckinFlowTest.finish(seats);
        TextView seat = result.findViewById(com.norsabex.umesdk.flightstatus.R.id.tv_seat);
        assertEquals("座位  32C", seat.getText().toString());
        assertEquals("32C", sdk.family(CheckinRequests.class).seatOf("9992345678901", "1"));

        waitFor(() -> !backend.records("checkLogs").isEmpty());
        JsonObject log = (JsonObject) backend.records("checkLogs").get(0);
        assertEquals("9992345678901", log.get("ticketNo").getAsString());
        assertEquals("1", log.get("opType").getAsString());
    }
}
