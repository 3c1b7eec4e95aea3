package com.norsabex.umesdk.checkin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norsabex.ckisdk.view.SeatView;
import com.norsabex.testing.SdkServerRule;
import com.norsabex.umesdk.checkin.data.c2s.C2sBoardingPass;
import com.norsabex.umesdk.checkin.data.s2c.S2cCheckinTravels;
import com.norsabex.umesdk.data.CkiResultInfo;
import com.norsabex.umesdk.data.NorsabexCallback;
import com.norsabex.umesdk.flightstatus.R;
import com.norsabex.umesdk.helper.NorsabexSdk;
import com.norsabex.umesdk.helper.PreferenceData;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sdkserver.CheckinRequests;

@RunWith(RobolectricTestRunner.class)
public class CheckinFlowTest {

    static final String ID_NO = "110101199001011234";
    static final String MOBILE = "13800138000";
    static final String TICKET = "999-1234567890";
    static final String AUTO_TICKET = "999-1234567891";

    @Rule
    public SdkServerRule rule = new SdkServerRule();

    CheckinRequests server;
    final List<CkiResultInfo> checkIns = new ArrayList<CkiResultInfo>();
    final List<String> cancels = new ArrayList<String>();

    @Before
    public void setUp() {
        server = rule.server.family(CheckinRequests.class);
        NorsabexSdk.setCallback(new NorsabexCallback() {
            @Override
            public void onNetResult(long reqtime, long resptime, long runtime, String json) {
            }

            @Override
            public void onCkiResult(CkiResultInfo info) {
                checkIns.add(info);
            }

            @Override
            public void onCancelResult(int code, String message) {
                cancels.add(code + " " + message);
            }
        });
        NorsabexSdk.setJumpType(NorsabexSdk.JUMP_TO_TRAVEL_RECORD);
        // the app user's session, as BindHelper keeps it once the user is bound
        PreferenceData.putMQCString("sessionid", "session-1");
    }

    @After
    public void tearDown() {
        NorsabexSdk.setCallback(null);
    }

    /** What TicketCheckInActivity puts, with the identity card as certificate. */
    static Intent loginIntent() {
        return new Intent().putExtra("app_id", SdkServerRule.APP_ID).putExtra("app_key", SdkServerRule.APP_KEY)
                .putExtra(NorsabexSdk.MOBILE, "").putExtra(NorsabexSdk.CERT_TYPE, "NI")
                .putExtra(NorsabexSdk.CERT_NO, "").putExtra(NorsabexSdk.FLIGHT_NO, "").putExtra("l_zh", 0);
    }

    static Intent nextStarted(Activity activity) throws Exception {
        SdkServerRule.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Types certificate, flight and mobile, gets the code, types it and goes on. */
    CheckLoginActivity typeLogin(String certNo, String flightNo, String mobile) throws Exception {
        CheckLoginActivity login = Robolectric.buildActivity(CheckLoginActivity.class, loginIntent()).setup().get();
        login.ticketEdit.setText(certNo);
        login.flightNoEdit.setText(flightNo);
        login.phoneEdit.setText(mobile);
        login.identifyCodeButton.performClick();
        SdkServerRule.waitFor(() -> server.codeSentTo(mobile) != null && !login.identifyCodeButton.isEnabled());
        login.identifyingCodeEdit.setText(server.codeSentTo(mobile));
        return login;
    }

    /** Logs in for a flight and opens the travel list. */
    CheckinfoListActvity travelList(String flightNo) throws Exception {
        CheckLoginActivity login = typeLogin(ID_NO, flightNo, MOBILE);
        login.nextButton.performClick();
        Intent list = nextStarted(login);
        return Robolectric.buildActivity(CheckinfoListActvity.class, list).setup().get();
    }

    /** Opens the seat map of the travel on a flight. */
    CheckInfoSelectSeats seatsOf(String flightNo) throws Exception {
        CheckinfoListActvity list = travelList(flightNo);
        ListView listView = (ListView) list.findViewById(R.id.listview);
        listView.performItemClick(null, 0, 0);
        return seats(nextStarted(list));
    }

    /** Starts the seat map screen and waits for its map. */
    public static CheckInfoSelectSeats seats(Intent intent) {
        CheckInfoSelectSeats seats = Robolectric.buildActivity(CheckInfoSelectSeats.class, intent).setup().get();
        SdkServerRule.waitFor(() -> seats.seatMapList != null);
        return seats;
    }

    /** A tap on the seat at map row {@code r} and column {@code c}. */
    public static void tapSeat(SeatView view, int r, int c) {
        float x = (c + 0.5f) * view.getCellSize();
        float y = (r + 0.5f) * view.getCellSize();
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** "完成": the check-in is sent and its result screen shown once the answer is in. */
    public static CheckinfoResultActivity finish(CheckInfoSelectSeats seats) throws Exception {
        seats.titleBar.rightButton.performClick();
        Intent intent = nextStarted(seats);
        CheckinfoResultActivity result = Robolectric.buildActivity(CheckinfoResultActivity.class, intent).setup().get();
        SdkServerRule.waitFor(() -> result.successContainer.getChildCount() + result.failContainer.getChildCount() > 0);
        return result;
    }

    /** Checks the first travel in on seat 32C (map row 2, column 3). */
    CheckinfoResultActivity checkInOn32C() throws Exception {
        CheckInfoSelectSeats seats = seatsOf("CA1501");
        tapSeat(seats.seatView, 2, 3);
        return finish(seats);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** What the WebView would load. */
    static String get(URL url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            c.disconnect();
        }
    }

    @Test
    public void loginWithCertificateAndMobileGetsACodeThenTheTravels() throws Exception {
        CheckLoginActivity login = typeLogin(ID_NO, "CA1501", MOBILE);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertTrue(login.nextButton.isEnabled());

        login.nextButton.performClick();
        Intent list = nextStarted(login);
        assertEquals(CheckinfoListActvity.class.getName(), list.getComponent().getClassName());
        S2cCheckinTravels travels = (S2cCheckinTravels) list.getSerializableExtra("CheckinTravelInfo");
        assertEquals(1, travels.getCheckinTravelInfoList().size());
        assertEquals("CA1501", travels.getCheckinTravelInfoList().get(0).getFlightNo());

        CheckinfoListActvity screen = Robolectric.buildActivity(CheckinfoListActvity.class, list).setup().get();
        ListView listView = (ListView) screen.findViewById(R.id.listview);
        View row = listView.getAdapter().getView(0, null, listView);
        assertEquals("CA1501", ((TextView) row.findViewById(R.id.tv_flightno)).getText().toString());
        assertEquals("北京首都 - 上海虹桥", ((TextView) row.findViewById(R.id.tv_place)).getText().toString());
        assertEquals("未值机", ((TextView) row.findViewById(R.id.tv_flightstatus)).getText().toString());
    }

    @Test
    public void loginByATicketNumberPickedFromTheCertificateTypes() throws Exception {
        CheckLoginActivity login = Robolectric.buildActivity(CheckLoginActivity.class, loginIntent()).setup().get();
        SdkServerRule.waitFor(() -> login.methodNames.size() == 3);
        login.findViewById(R.id.rl_cert_type).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("客票号", picker.getListView().getAdapter().getItem(1));
        shadowOf(picker).clickOnItem(1);
        assertEquals("TK", login.certType);
        assertEquals("请输入13位客票号", String.valueOf(login.ticketEdit.getHint()));

        login.ticketEdit.setText(AUTO_TICKET);
        login.flightNoEdit.setText("CA1831");
        login.phoneEdit.setText(MOBILE);
        login.identifyCodeButton.performClick();
        SdkServerRule.waitFor(() -> server.codeSentTo(MOBILE) != null && !login.identifyCodeButton.isEnabled());
        login.identifyingCodeEdit.setText(server.codeSentTo(MOBILE));
        login.nextButton.performClick();
        S2cCheckinTravels travels = (S2cCheckinTravels) nextStarted(login).getSerializableExtra("CheckinTravelInfo");
        assertEquals(AUTO_TICKET, travels.getCheckinTravelInfoList().get(0).getTktNo());
    }

    @Test
    public void aBadMobileOrCertificateIsRefused() throws Exception {
        CheckLoginActivity login = Robolectric.buildActivity(CheckLoginActivity.class, loginIntent()).setup().get();
        login.phoneEdit.setText("1380013800");
        login.identifyCodeButton.performClick();
        assertEquals(login.getString(R.string.phone_length_error), ShadowToast.getTextOfLatestToast());
        login.nextButton.performClick();
        assertEquals(login.certNoHint, String.valueOf(login.ticketEdit.getError()));
        assertEquals(login.getString(R.string.phone_length_error), String.valueOf(login.phoneEdit.getError()));
        assertNull(shadowOf(login).getNextStartedActivity());

        // a certificate the server does not know, with the right code
        CheckLoginActivity unknown = typeLogin("110101199001019999", "CA1501", MOBILE);
        unknown.nextButton.performClick();
        SdkServerRule.waitFor(() -> "未查询到可值机的行程".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(unknown).getNextStartedActivity());

        // a wrong verification code
        CheckLoginActivity wrongCode = typeLogin(ID_NO, "CA1501", MOBILE);
        wrongCode.identifyingCodeEdit.setText("000000".equals(server.codeSentTo(MOBILE)) ? "111111" : "000000");
        wrongCode.nextButton.performClick();
        SdkServerRule.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(wrongCode).getNextStartedActivity());
    }

    @Test
    public void pickAFreeSeatAndCheckIn() throws Exception {
        CheckInfoSelectSeats seats = seatsOf("CA1501");
        assertEquals("CA1501  " + seats.seatMapList.getCheckinTravelInfo().getFlightDate() + "  ",
                ((TextView) seats.findViewById(R.id.tv_title)).getText().toString());

        tapSeat(seats.seatView, 1, 1); // 31A is taken
        assertNull(seats.passengers.get(0).getSelectedSeatNum());
        tapSeat(seats.seatView, 2, 3);
        assertEquals("32C", seats.seatNumText.getText().toString());

        CheckinfoResultActivity result = finish(seats);
        TextView seat = (TextView) result.successContainer.findViewById(R.id.tv_seat);
        assertEquals("座位  32C", seat.getText().toString());
        assertEquals(TICKET + "_1", server.holderOf("CA1501", "32C"));
        CkiResultInfo info = checkIns.get(0);
        assertEquals("CA1501", info.getFlightNo());
        assertEquals(TICKET, info.getTktNo());
        assertEquals("1", info.getCoupon());
        assertEquals("32C", info.getSeatNum());
    }

    @Test
    public void aSeatTakenOnceIsTakenForTheNextTraveller() throws Exception {
        checkInOn32C();
        // 李四 is on the same flight: 32C shows taken and cannot be chosen
        CheckLoginActivity login = typeLogin("110101198505052345", "CA1501", "13900139000");
        login.nextButton.performClick();
        CheckinfoListActvity list = Robolectric.buildActivity(CheckinfoListActvity.class, nextStarted(login))
                .setup().get();
        ((ListView) list.findViewById(R.id.listview)).performItemClick(null, 0, 0);
        CheckInfoSelectSeats seats = seats(nextStarted(list));
        assertEquals("X", seats.seatMapList.getSeatMapInfo().get(0)[2][3]);
        tapSeat(seats.seatView, 2, 3);
        assertNull(seats.passengers.get(0).getSelectedSeatNum());
    }

    @Test
    public void aTravelAlreadyCheckedInGetsNoSeatMap() throws Exception {
        checkInOn32C();
        CheckInfoSelectSeats seats = seatsOf("CA1501");
        TextView message = (TextView) seats.alertDialog.findViewById(R.id.tv_1);
        assertEquals("该行程已值机，如需更换座位请先取消值机", message.getText().toString());
        seats.alertDialog.findViewById(R.id.bt_ok).performClick();
        assertTrue(seats.isFinishing());
    }

    @Test
    public void automaticSeatChoiceChecksInWithTheSeatTheServerAssigns() throws Exception {
        CheckInfoSelectSeats seats = seatsOf("CA1831"); // it does not let passengers choose
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.bt_ok).performClick();

        Intent intent = nextStarted(seats);
        CheckinfoResultActivity result = Robolectric.buildActivity(CheckinfoResultActivity.class, intent).setup().get();
        SdkServerRule.waitFor(() -> result.successContainer.getChildCount() > 0);
        String assigned = server.seatOf(AUTO_TICKET, "1");
        assertEquals("31B", assigned);
        TextView seat = (TextView) result.successContainer.findViewById(R.id.tv_seat);
        assertEquals("座位  " + assigned, seat.getText().toString());
    }

    @Test
    public void boardingPassShowsPassengerFlightSeatAndGateAndRefreshes() throws Exception {
        checkInOn32C();
        C2sBoardingPass request = new C2sBoardingPass();
        request.setTktNo(TICKET);
        request.setCoupon("1");
        request.setHostFlightNo("CA1501");
        Intent intent = new Intent().putExtra("request_data", request).putExtra("app_id", SdkServerRule.APP_ID)
                .putExtra("app_key", SdkServerRule.APP_KEY);
        CheckInDetailActivity detail = Robolectric.buildActivity(CheckInDetailActivity.class, intent).setup().get();
        SdkServerRule.waitFor(() -> detail.boardingCardInfo != null);

        assertEquals("张三", detail.nameText.getText().toString());
        assertEquals("CA1501", detail.flightNoText.getText().toString());
        assertEquals("32C", detail.seatText.getText().toString());
        assertEquals("C12", detail.gateText.getText().toString());
        assertEquals(View.VISIBLE, detail.qrCodeImage.getVisibility());
        SdkServerRule.waitFor(() -> server.statusRequests(TICKET) > 0);

        // the code, large
        detail.qrCodeImage.performClick();
        Intent large = nextStarted(detail);
        assertEquals(BoardingCardShowActivity.class.getName(), large.getComponent().getClassName());
        Robolectric.buildActivity(BoardingCardShowActivity.class, large).setup();
    }

    @Test
    public void cancelCheckInReleasesTheSeat() throws Exception {
        checkInOn32C();
        C2sBoardingPass request = new C2sBoardingPass();
        request.setTktNo(TICKET);
        request.setCoupon("1");
        request.setHostFlightNo("CA1501");
        CheckInDetailActivity detail = Robolectric.buildActivity(CheckInDetailActivity.class,
                new Intent().putExtra("request_data", request)).setup().get();
        SdkServerRule.waitFor(() -> detail.boardingCardInfo != null);
        detail.findViewById(R.id.cancel_cki_btn).performClick();

        Intent intent = nextStarted(detail);
        CancelCheckActivity cancel = Robolectric.buildActivity(CancelCheckActivity.class, intent).setup().get();
        SdkServerRule.waitFor(() -> String.valueOf(shadowOf(cancel.webView).getLastLoadedUrl()).startsWith("http://"));
        URL pageUrl = new URL(shadowOf(cancel.webView).getLastLoadedUrl());
        String page = get(pageUrl);
        assertTrue(page.contains("32C"));
        // the page's button opens the confirm page, whose script calls androidcallback
        Matcher button = Pattern.compile("href=\"([^\"]+)\"").matcher(page);
        assertTrue(button.find());
        String done = get(new URL(pageUrl, button.group(1)));
        Matcher call = Pattern.compile("cancelCkiResult\\((\\d+), '([^']*)'\\)").matcher(done);
        assertTrue(call.find());
        CancelCheckActivity.CallBack bridge = (CancelCheckActivity.CallBack) shadowOf(cancel.webView)
                .getJavascriptInterface("androidcallback");
        bridge.cancelCkiResult(Integer.parseInt(call.group(1)), call.group(2));

        assertEquals("[0 " + TICKET + "_1]", cancels.toString());
        assertNull(server.holderOf("CA1501", "32C"));
        assertNull(server.seatOf(TICKET, "1"));
    }

    @Test
    public void cancellingATravelThatIsNotCheckedInIsRefused() throws Exception {
        CkiResultInfo info = new CkiResultInfo();
        info.setTktNo(TICKET);
        info.setCoupon("1");
        info.setFlightNo("ca1501");
        CancelCheckActivity cancel = Robolectric.buildActivity(CancelCheckActivity.class,
                new Intent().putExtra("CkiResult", info)).setup().get();
        SdkServerRule.waitFor(() -> "该客票未值机".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(cancel.webView).getLastLoadedUrl());
    }

    @Test
    public void frequentFlyerCardFromTheAllowedListGoesWithTheCheckIn() throws Exception {
        CheckInfoSelectSeats seats = seatsOf("CA1501");
        seats.findViewById(R.id.iv_add_ckk).performClick();
        Intent cardIntent = shadowOf(seats).getNextStartedActivityForResult().intent;
        assertEquals("CA", cardIntent.getStringExtra("airline"));
        CheckinfoFrequentFlyerCardActivity card = Robolectric.buildActivity(
                CheckinfoFrequentFlyerCardActivity.class, cardIntent).setup().get();

        card.findViewById(R.id.ll_airline).performClick();
        Intent listIntent = shadowOf(card).getNextStartedActivityForResult().intent;
        CheckinfoFrequentFlyerCardListActivity cards = Robolectric.buildActivity(
                CheckinfoFrequentFlyerCardListActivity.class, listIntent).setup().get();
        SdkServerRule.waitFor(() -> cards.adapter.getCount() == 3);
        ListView listView = (ListView) cards.findViewById(R.id.listview);
        View first = cards.adapter.getView(0, null, listView);
        assertEquals("国航知音卡", ((TextView) first).getText().toString());
        first.performClick();
        Intent picked = shadowOf(cards).getResultIntent();
        shadowOf(card).receiveResult(listIntent, Activity.RESULT_OK, picked);
        ((TextView) card.findViewById(R.id.et_cardno)).setText("001234567890");
        card.findViewById(R.id.btn_next).performClick();
        shadowOf(seats).receiveResult(cardIntent, Activity.RESULT_OK, shadowOf(card).getResultIntent());
        assertEquals("CA 001234567890", ((TextView) seats.findViewById(R.id.tv_ckcontent)).getText().toString());

        tapSeat(seats.seatView, 2, 3);
        finish(seats);
        assertEquals("CA 001234567890", server.ffpOf(TICKET, "1"));
    }

    @Test
    public void historyListsPastCheckInsAndOpensTheBoardingPass() throws Exception {
        checkInOn32C();
        CheckLoginActivity login = Robolectric.buildActivity(CheckLoginActivity.class, loginIntent()).setup().get();
        login.findViewById(R.id.tv_have_choose).performClick();
        SdkServerRule.waitFor(() -> login.historyAdapter.getItemCount() == 1);
        assertEquals(View.VISIBLE, login.historyList.getVisibility());

        RecyclerView.ViewHolder holder = login.historyAdapter.onCreateViewHolder(login.historyList, 0);
        login.historyAdapter.onBindViewHolder(holder, 0);
        View item = holder.itemView;
        assertEquals("张三", text(item, R.id.passengerNameTv));
        assertEquals("已值机", text(item, R.id.checkStatusTv));
        assertTrue(text(item, R.id.deptDescTv).contains("北京首都"));
        item.performClick();
        Intent detail = nextStarted(login);
        assertEquals(CheckInDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(TICKET, ((C2sBoardingPass) detail.getSerializableExtra("request_data")).getTktNo());
    }
}
