/*
 * Runs the check-in seat selection screen. onCreate builds a flight request from either a
 * C2sFlightBean or an S2cCheckinTravelInfo extra and sends request "300003". refreshSeatMap then
 * reads the response held in seatMapList: it loads deck 0 into SeatView, places the passenger's
 * reserved seat and may offer automatic assignment. The listener callbacks, SeatView and
 * CheckinfoPersonView all address passengers by position, and the code indexes passengerNames and
 * passengers with that same position, with selectedIndex remembering the current one.
 * submitCheckIn turns every passenger into a C2sPaCheckInMessage, registers a broadcast receiver
 * and hands the request to CheckinfoResultActivity.
 */
package com.norsabex.umesdk.checkin.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norsabex.network.ServerRequest;
import com.norsabex.ckisdk.view.CheckinfoPersonView;
import com.norsabex.ckisdk.view.MyScrollView;
import com.norsabex.ckisdk.view.PanelEventListener;
import com.norsabex.ckisdk.view.SeatEventListener;
import com.norsabex.ckisdk.view.SeatView;
import com.norsabex.ckisdk.view.SystemTitle;
import com.norsabex.umesdk.activity.AbstractActivity;
import com.norsabex.umesdk.checkin.data.PassengerSeat;
import com.norsabex.umesdk.checkin.data.c2s.C2sFlightBean;
import com.norsabex.umesdk.checkin.data.c2s.C2sPaCheckInMessage;
import com.norsabex.umesdk.checkin.data.c2s.C2sPaCheckIns;
import com.norsabex.umesdk.checkin.data.s2c.S2cCheckinTravelInfo;
import com.norsabex.umesdk.checkin.data.s2c.S2cPassengerInfo;
import com.norsabex.umesdk.checkin.data.s2c.S2cSeatMapList;
import com.norsabex.umesdk.flightstatus.R;
import com.norsabex.umesdk.helper.Global;
import com.norsabex.umesdk.helper.PreferenceData;
import com.norsabex.umesdk.helper.NorsabexSdk;

import java.util.ArrayList;
import java.util.List;

public class CheckInfoSelectSeats extends AbstractActivity implements View.OnClickListener, SeatEventListener,
        PanelEventListener {
    SeatView seatView;
    LinearLayout hideLayout;
    SystemTitle titleBar;
    private Dialog pendingDialog;
    Dialog alertDialog;
    CheckinfoPersonView personView;
    private TextView titleText;
    Button upButton, downButton;
    /**
     * Index into seatMapList.getSeatMapInfo() of the deck being shown; the deck buttons in onClick
     * switch only between 0 and 1.
     */
    private int deckIndex;
    private TextView contentText;
    TextView seatNumText;
    ImageView addCardView;
    private MyScrollView scrollView;
    /**
     * Set by showPanel and hidePanel, and cleared only by refreshSeatState; while true, both panel
     * methods return without animating.
     */
    boolean isAnimating;

    /**
     * Its seat map arrays are changed in place: assignSeat marks cells HELD and releaseSeat marks
     * them FREE.
     */
    S2cSeatMapList seatMapList;
    private List<String> passengerNames;
    List<PassengerSeat> passengers;
    private int selectedIndex = 0;
    /**
     * Stays empty unless onCreate reads a value from preferences; submitCheckIn sets it on the
     * request only when it is non-empty.
     */
    String sessionId = "";

    /** 用于接收登机结果 */
    private BroadcastReceiver resultReceiver;

    /**
     * Copies only coupon, card type and number, reserved seat and ticket number; row, column, deck
     * and selected seat are filled later by assignSeat or the caller.
     */
    private static PassengerSeat fromPassengerInfo(S2cPassengerInfo src) {
	PassengerSeat tmp = new PassengerSeat();
	tmp.setCoupon(src.getCoupon());
	tmp.setFfpNo(src.getFfpNo());
	tmp.setFfpType(src.getFfpType());
	tmp.setReservedSeatNum(src.getReservedSeatNum());
	tmp.setTktNum(src.getTktNum());
	return tmp;
    }

    /** 处理座位图请求的返回结果 */
    static void refreshSeatMap(CheckInfoSelectSeats seats) {
	// Any nonzero error code shows the message and stops here. The alert dialog is built once and
	// then reused with new text, and the SDK callback still gets the error.
	if (seats.seatMapList.getErrorCode() != 0L) {
	    String errorMsg = seats.seatMapList.getErrorMsg();
	    if (seats.alertDialog == null) {
		if (seats != null && !Global.isDestroyed) {
		    seats.alertDialog = new Dialog(seats, R.style.Theme_dialog);
		    seats.alertDialog.setContentView(R.layout.alert_dialog_layout);
		    seats.alertDialog.setCancelable(false);
		    Button okButton = (Button) seats.alertDialog.findViewById(R.id.bt_ok);
		    Button cancelButton = (Button) seats.alertDialog.findViewById(R.id.bt_cancel);
		    View divider = seats.alertDialog.findViewById(R.id.view);
		    cancelButton.setVisibility(View.GONE);
		    divider.setVisibility(View.GONE);
		    okButton.setText("\u786e\u5b9a");
		    okButton.setOnClickListener(new SeatDialogCancelListener(seats));
		    ((TextView) seats.alertDialog.findViewById(R.id.tv_1)).setText(errorMsg);
		    seats.alertDialog.show();
		}
	    } else {
		((TextView) seats.alertDialog.findViewById(R.id.tv_1)).setText(errorMsg);
		seats.alertDialog.show();
	    }
	    if (NorsabexSdk.callback != null) {
		NorsabexSdk.callback.onNetResult(NorsabexSdk.SEAT_MAP_REQUEST, 0L, seats.seatMapList.getErrorCode(),
			seats.seatMapList.getErrorMsg());
	    }
	    return;
	}
	if (NorsabexSdk.callback != null) {
	    NorsabexSdk.callback.onNetResult(NorsabexSdk.SEAT_MAP_REQUEST, 0L, seats.seatMapList.getErrorCode(), "");
	}
	// The saved key is read back by onCreate and submitCheckIn, so an empty key keeps whatever
	// value was stored before.
	if (!TextUtils.isEmpty(seats.seatMapList.getSessionKey())) {
	    PreferenceData.putMQCString("sessionkey", seats.seatMapList.getSessionKey());
	}
	try {
	    List<String[][]> seatMapInfo = seats.seatMapList.getSeatMapInfo();
	    // The card button and title button are enabled only when at least one deck arrived.
	    if (seatMapInfo != null && seatMapInfo.size() > 0) {
		seats.addCardView.setOnClickListener(seats);
		seats.titleBar.rightButton.setVisibility(View.VISIBLE);
		// A non-null second entry means a second deck, so the up and down buttons are wired only
		// then.
		if (seatMapInfo.size() > 1 && seatMapInfo.get(1) != null) {
		    // 多层座位图时显示切换按钮
		    ((LinearLayout) seats.findViewById(R.id.ll_ud)).setVisibility(View.VISIBLE);
		    seats.upButton = (Button) seats.findViewById(R.id.bt_up);
		    seats.upButton.setOnClickListener(seats);
		    seats.downButton = (Button) seats.findViewById(R.id.bt_down);
		    seats.downButton.setOnClickListener(seats);
		}
		// Starts on deck 0, which matches the default deckIndex.
		seats.seatView.setSeatMap(seatMapInfo.get(0));
		seats.seatView.setScrollEnabled(true);
	    }
	    if (seats.seatMapList.getPassengerInfoForSDK() != null) {
		PassengerSeat ps = fromPassengerInfo(seats.seatMapList.getPassengerInfoForSDK());
		seats.showCardInfo(seats.seatMapList.getPassengerInfoForSDK().getFfpType(),
			seats.seatMapList.getPassengerInfoForSDK().getFfpNo());
		// A leading 'U' or 'u' is dropped before the seat is placed: "U12A" becomes "12A", which
		// assignSeat splits into row "12" and seat "A".
		if (!TextUtils.isEmpty(ps.getReservedSeatNum())) {
		    char firstChar = ps.getReservedSeatNum().charAt(0);
		    if (firstChar == 'U' || firstChar == 'u') {
			ps.setReservedSeatNum(ps.getReservedSeatNum().substring(1));
		    }
		    seats.assignSeat(ps.getReservedSeatNum(), ps);
		    ps.setSelectedSeatNum(ps.getReservedSeatNum());
		    seats.seatNumText.setText(ps.getSelectedSeatNum());
		}
		// ps is added after assignSeat, so it already carries its row, column and deck.
		seats.seatView.addPassenger(ps);
	    }
	    // Adding companions is allowed only when the flag is exactly 1.
	    seats.personView.setAddEnabled(seats.seatMapList.getIsAllowedAddPeer() == 1);
	    // A flag of 0 opens a two-button dialog, whose confirm and cancel actions are handled by
	    // SeatConfirmClickListener and AutoSeatCancelListener.
	    if (seats.seatMapList.getIsAllowedChooseSeat() == 0 && seats != null && !Global.isDestroyed) {
		Dialog dialog = new Dialog(seats, R.style.Theme_dialog);
		dialog.setContentView(R.layout.alert_dialog_layout);
		dialog.findViewById(R.id.bt_cancel).setOnClickListener(new AutoSeatCancelListener(seats, dialog));
		Button okButton = (Button) dialog.findViewById(R.id.bt_ok);
		okButton.setText("\u786e\u5b9a");
		okButton.setOnClickListener(new SeatConfirmClickListener(seats, dialog));
		TextView messageText = (TextView) dialog.findViewById(R.id.tv_1);
		dialog.findViewById(R.id.bt_cancel).setVisibility(View.VISIBLE);
		dialog.findViewById(R.id.view).setVisibility(View.VISIBLE);
		messageText.setText("\u8be5\u822a\u73ed\u4e0d\u652f\u6301\u624b\u52a8\u9009\u62e9\u5ea7\u4f4d\uff0c\u8bf7\u70b9\u51fb\"\u786e\u5b9a\"\u7531\u7cfb\u7edf\u4e3a\u60a8\u81ea\u52a8\u5206\u914d\uff0c\u6216\u70b9\u51fb\"\u53d6\u6d88\"\u653e\u5f03\u503c\u673a");
		dialog.show();
	    }
	} catch (Exception e) {
	    // A failure while loading is only printed, so the screen keeps whatever state it reached.
	    e.printStackTrace();
	}
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	if (resultCode == RESULT_OK) {
	    // Code 99 delivers a passenger in the "people" extra; one whose ticket number and coupon
	    // both match an existing passenger is ignored.
	    if (requestCode == 99) {
		S2cPassengerInfo m = (S2cPassengerInfo) data.getSerializableExtra("people");
		String tktNumber = m.getTktNum();
		String couponNo = m.getCoupon();
		for (PassengerSeat p : passengers) {
		    if (p.getTktNum().equals(tktNumber) && p.getCoupon().equals(couponNo)) {
			return;
		    }
		}
		// The name is appended here, so the new passenger's position is passengerNames.size() - 1.
		passengerNames.add(m.getPassengerName());
		PassengerSeat ps = fromPassengerInfo(m);
		if (!TextUtils.isEmpty(ps.getReservedSeatNum())) {
		    char firstChar = ps.getReservedSeatNum().charAt(0);
		    if (firstChar == 'U' || firstChar == 'u') {
			ps.setReservedSeatNum(ps.getReservedSeatNum().substring(1));
		    }
		    assignSeat(ps.getReservedSeatNum(), ps);
		    ps.setSelectedSeatNum(ps.getReservedSeatNum());
		}
		seatView.addPassenger(ps);
		seatView.setCollapsed(false);
		hideLayout.setVisibility(View.VISIBLE);
		personView.notifyPassengerAdded();
		// Only a passenger without a reserved seat becomes the current one, with an empty seat
		// label; adding a passenger who has a reserved seat leaves the selection unchanged.
		if (TextUtils.isEmpty(m.getReservedSeatNum())) {
		    showCardInfo(m.getFfpType(), m.getFfpNo());
		    seatNumText.setText(null); // 新添加的乘客座位号设为空
		    int position = passengerNames.size() - 1;
		    seatView.selectPassenger(position);
		    personView.select(position);
		    selectedIndex = position;
		}
	    } else if (requestCode == 199) {
		// Code 199 is the card screen started from onClick; the returned card goes to the
		// passenger selected in personView.
		String cardNo = data.getStringExtra("cardNo");
		String cardType = data.getStringExtra("cardType");
		showCardInfo(cardType, cardNo);

		if (passengers != null && passengers.size() > 0) {
		    PassengerSeat currPassenger = passengers.get(personView.getSelectedIndex());
		    currPassenger.setFfpType(cardType);
		    currPassenger.setFfpNo(cardNo);
		}
	    }

	}
    }

    @Override
    public void onClick(View arg0) {
	// The views are told apart by id; the title's right button submits only when a response with
	// travel info is present.
	if (arg0.getId() == R.id.system_title_right) {
	    if (seatMapList == null || seatMapList.getCheckinTravelInfo() == null)
		return;
	    seatMapList.getCheckinTravelInfo();
	    submitCheckIn();
	} else if (arg0.getId() == R.id.iv_add_ckk) {
	    // The card screen gets the current passenger's card, when there are passengers, and an
	    // airline code.
	    Intent model = new Intent(CheckInfoSelectSeats.this, CheckinfoFrequentFlyerCardActivity.class);
	    if (passengers != null && passengers.size() > 0) {
		int position = personView.getSelectedIndex();
		PassengerSeat ps = passengers.get(position);
		model.putExtra("cardType", ps.getFfpType());
		model.putExtra("cardNum", ps.getFfpNo());
		model.putExtra("type", "checkin");
	    }
	    String flightNum = "";
	    if (seatMapList != null && seatMapList.getPassengerInfoForSDK() != null) {
		flightNum = seatMapList.getPassengerInfoForSDK().getFlightNum();
	    }
   
	    // The airline is the first two characters of the flight number, so "XY123" gives "XY"; an
	    // empty number, or one of two characters or fewer, falls back to the fixed code.
	    if (!TextUtils.isEmpty(flightNum) && flightNum.length() > 2)
		model.putExtra("airline", flightNum.substring(0, 2));
	    else
	 	model.putExtra("airline", "CA");
	    startActivityForResult(model, 199);
		
	} else if (arg0.getId() == R.id.bt_ok) {
	    // Dismissing pendingDialog first keeps it from staying on screen after submitCheckIn
	    // finishes the activity.
	    if (pendingDialog != null && pendingDialog.isShowing()) {
		pendingDialog.dismiss();
	    }
	    submitCheckIn();

	} else if (arg0.getId() == R.id.bt_cancel) {
	    if (pendingDialog != null && pendingDialog.isShowing()) {
		pendingDialog.dismiss();
	    }
	} else if (arg0.getId() == R.id.bt_down) {
	    // Each deck button acts only when the other deck is showing; the active button gets the
	    // classselector background and the other one loses its background.
	    if (deckIndex == 1) {
		downButton.setBackgroundResource(R.drawable.classselector);
		upButton.setBackgroundDrawable(null);
		seatView.setSeatMap(seatMapList.getSeatMapInfo().get(0));
		seatView.setDeck(0);
		deckIndex = 0;
	    }
	} else if (arg0.getId() == R.id.bt_up) {
	    if (deckIndex == 0) {
		upButton.setBackgroundResource(R.drawable.classselector);
		downButton.setBackgroundDrawable(null);
		seatView.setSeatMap(seatMapList.getSeatMapInfo().get(1));
		seatView.setDeck(1);
		deckIndex = 1;
	    }
	}
    }

    private void submitCheckIn() {

	// One message is built per passenger, in list order. The first passenger without a selected
	// seat gets a toast naming them, and nothing is sent.
	C2sPaCheckIns paCheckIns = new C2sPaCheckIns();
	C2sPaCheckInMessage[] messages = new C2sPaCheckInMessage[passengers.size()];
	for (int i = 0; i < passengers.size(); i++) {
	    PassengerSeat ps = passengers.get(i);
	    // Passengers with a reserved seat pass this check, because their selected seat was set
	    // from the reserved one when they were added.
	    if (ps.getSelectedSeatNum() == null) {
		Toast.makeText(getApplicationContext(),
			"\u4e58\u5ba2" + passengerNames.get(i) + "\u8fd8\u672a\u9009\u62e9\u5ea7\u4f4d",
			Toast.LENGTH_SHORT).show();
		return;
	    }
	    C2sPaCheckInMessage message = new C2sPaCheckInMessage();
	    message.setFfpType(ps.getFfpType());
	    message.setFfpNum(ps.getFfpNo());
	    message.setTktNo(ps.getTktNum());
	    message.setSelectedSeatNum(ps.getSelectedSeatNum());
	    message.setCoupon(ps.getCoupon());
	    message.setReservedSeatNum(ps.getReservedSeatNum());
	    // Every message carries the session key that refreshSeatMap saved to preferences.
	    message.setSessionKey(PreferenceData.getMQCString("sessionkey",""));
	    message.setAuthCode("");
	    messages[i] = message;
	}

	paCheckIns.setPaCheckInMessages(messages);
	if (!TextUtils.isEmpty(sessionId)) {
	    paCheckIns.setSessionId(sessionId);
	}

	Intent in = new Intent(this, CheckinfoResultActivity.class);
	in.putExtra("c2s", paCheckIns);
	// The receiver is registered before finish(); onDestroy unregisters whatever resultReceiver
	// holds.
	registerResultReceiver();
	finish();
	startActivity(in);

    }

    final void registerResultReceiver() {
	// Listens for the "com.ume.boardingResult" broadcast with a BoardingResultReceiver bound to
	// this activity.
	resultReceiver = new BoardingResultReceiver(this);
	IntentFilter filter = new IntentFilter("com.ume.boardingResult");
	registerReceiver(resultReceiver, filter);
    }

    /** 重置动画标志 */
    static boolean refreshSeatState(CheckInfoSelectSeats seats) {
	seats.isAnimating = false;
	// Always returns false; clearing the flag lets the next showPanel or hidePanel call run.
	return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.checkin_select_seats_layout);

	// refreshSeatMap checks this flag before building dialogs; onDestroy sets it back to true.
	Global.isDestroyed = false;
	titleBar = (SystemTitle) findViewById(R.id.title_bar);

	titleBar.showLeftButton();
	titleBar.setBackListener(systemBack);
	titleBar.showRightButton();
	titleBar.requestFocus();
	final TextView custTitle = (TextView) findViewById(R.id.system_title);
	custTitle.setText("值机选座");
	titleBar.rightButton.setText("完成");// 完成
	titleBar.rightButton.setVisibility(View.VISIBLE);
	titleBar.rightButton.setOnClickListener(this);

	contentText = (TextView) findViewById(R.id.tv_ckcontent);// 常旅客
	// Underlines the frequent-flyer text and turns on anti-aliasing; tapping it is handled by
	// onClick.
	contentText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
	contentText.getPaint().setAntiAlias(true);
	contentText.setOnClickListener(this);

	personView = (CheckinfoPersonView) findViewById(R.id.cpv);
	passengerNames = new ArrayList<String>();
	personView.init();
	personView.setListener(this);
	addCardView = (ImageView) findViewById(R.id.iv_add_ckk);
	addCardView.setOnClickListener(this);

	seatView = (SeatView) findViewById(R.id.sv);
	seatView.setListener(this);
	passengers = new ArrayList<PassengerSeat>();
	// SeatView gets the same list instance that this activity indexes.
	seatView.setPassengers(passengers);
	hideLayout = (LinearLayout) findViewById(R.id.ll_hide);

	titleText = (TextView) findViewById(R.id.tv_title);// 标题

	seatNumText = (TextView) findViewById(R.id.tv_seatNum);
	scrollView = (MyScrollView) findViewById(R.id.msv);
	if (getIntent() != null) {

	    C2sFlightBean c2s = new C2sFlightBean();
	    S2cCheckinTravelInfo cti = null;
	    // The "c2s" extra takes priority over "CheckinTravelInfo"; with neither, onCreate returns
	    // without sending a request.
	    if (getIntent().getExtras() != null && getIntent().hasExtra("CheckinTravelInfo")) {
		cti = (S2cCheckinTravelInfo) getIntent().getSerializableExtra("CheckinTravelInfo");
	    }

	    C2sFlightBean c2sf = null;
	    if (getIntent().getExtras() != null && getIntent().hasExtra("c2s")) {
		c2sf = (C2sFlightBean) getIntent().getSerializableExtra("c2s");

	    }

	    String sessionKey = PreferenceData.getMQCString("sessionkey","");
	    sessionId = PreferenceData.getMQCString("sessionid","");

	    if (c2sf != null) {
		String flightNo = null, flightDate = null;
		boolean namesLoaded = true;
		try {
		    String passengerName = c2sf.getPassengerName();
		    if (passengerName != null) {
			passengerNames.add(passengerName);
			personView.setPassengerNames(passengerNames);
		    }
		} catch (Exception x) {
		    // If reading the name throws, c2s keeps the freshly created bean, and the
		    // flight-number check below decides whether the screen finishes.
		    namesLoaded = false;
		}

		if (namesLoaded) {
		    try {
			c2sf.setSessionId(sessionId);
			flightNo = c2sf.getFlightNo();
			flightDate = c2sf.getFlightDate();
			titleText.setText(flightNo + "  " + flightDate + "  ");
		    } catch (Exception e) {
		    }
		    c2s = c2sf;
		}
	    } else if (cti != null) {
		// The travel-info path copies the ticket and flight fields into a new request and adds the
		// stored session key.
		passengerNames.add(cti.getPassengerName());
		personView.setPassengerNames(passengerNames);
		c2s.setTktNo(cti.getTktNo());
		c2s.setFlightDate(cti.getFlightDate());
		c2s.setFlightNo(cti.getFlightNo());
		c2s.setCoupon(cti.getCoupon());
		c2s.setDeptAirportCode(cti.getDeptAirportCode());
		c2s.setDestAirportCode(cti.getDestAirportCode());
		c2s.setPassengerName(cti.getPassengerName());
		c2s.setTktStatus(cti.getTktStatus());
		c2s.setSessionKey(sessionKey);

		String flightNo = cti.getFlightNo();
		String flightDate = cti.getFlightDate();
		titleText.setText(flightNo + "  " + flightDate + "  ");
	    } else {
		return;
	    }

	    // A null or empty flight number shows a toast and closes the screen; otherwise the seat
	    // map request is sent with SeatMapCallback.
	    if (c2s.getFlightNo() == null || "".equals(c2s.getFlightNo())) {
		Toast.makeText(this, "\u822a\u73ed\u53f7\u4e0d\u80fd\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
		finish();
	    } else {
		ServerRequest request = new ServerRequest(this);
		request.setCallback(new SeatMapCallback(this));
		request.request(S2cSeatMapList.class, "300003", c2s);
	    }

	}

    }

    @Override
    protected void onDestroy() {

	// Setting the flag stops a late refreshSeatMap from building dialogs on this finished
	// activity.
	Global.isDestroyed = true;

	if (resultReceiver != null) {
	    // Clearing the reference after unregistering keeps a later onDestroy from unregistering
	    // twice.
	    unregisterReceiver(resultReceiver);
	    resultReceiver = null;
	}

	super.onDestroy();

    }

    @SuppressWarnings("deprecation")
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
	super.onWindowFocusChanged(hasFocus);
	DisplayMetrics dm = new DisplayMetrics();
	// Runs on every focus change, after layout, when the view heights are known. Example: 1920
	// screen pixels minus 60, 200 and 120 gives a maximum scroll height of 1540.
	getWindowManager().getDefaultDisplay().getMetrics(dm);
	int height = dm.heightPixels;
	scrollView.setMaxHeight(height - titleText.getHeight() - personView.getHeight() - titleBar.getHeight());
    }

    @Override
    public void selectPassengerSeat(int position) {
	// Moving back selects that position directly. Otherwise it scans forward from position for the
	// first passenger without a selected seat, and if none is found nothing changes. With
	// selectedIndex 0, position 1 and passenger 1 already seated, passenger 2 is chosen.
	if (selectedIndex > position) {
	    seatView.selectPassenger(position);
	    personView.select(position);
	    selectedIndex = position;
	    seatNumText.setText(passengers.get(position).getSelectedSeatNum());
	    showCardInfo(passengers.get(position).getFfpType(), passengers.get(position).getFfpNo());
	    return;
	}

	for (; position < passengerNames.size(); position++) {
	    PassengerSeat passenger = passengers.get(position);
	    if (passenger.getSelectedSeatNum() == null) {
		seatView.selectPassenger(position);
		personView.select(position);
		seatNumText.setText(null);
		showCardInfo(passengers.get(position).getFfpType(), passengers.get(position).getFfpNo());
		selectedIndex = position;
		return;
	    }
	}

    }

    @Override
    public void selectPassenger(int index) {
	// Updates only SeatView and the labels; selectedIndex and personView are left as they are, and
	// an index out of range is caught and printed.
	try {
	    seatView.selectPassenger(index);
	    PassengerSeat seat = passengers.get(index);
	    seatNumText.setText(seat.getSelectedSeatNum());
	    showCardInfo(seat.getFfpType(), seat.getFfpNo());
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    private void showCardInfo(String cardType, String ffpNum) {
	// Exactly one of the card text and the add-card icon is visible; a missing type or number
	// shows the icon.
	if (TextUtils.isEmpty(ffpNum) || TextUtils.isEmpty(cardType)) {
	    contentText.setVisibility(View.GONE);
	    addCardView.setVisibility(View.VISIBLE);
	} else {
	    contentText.setVisibility(View.VISIBLE);
	    addCardView.setVisibility(View.GONE);
	    contentText.setText(cardType + " " + ffpNum);
	}
    }

    @Override
    public void selectNextUnassigned(int start) {

	// The labels first show passenger start. The scan then restarts at 0 only when start is the
	// last index: with three passengers and start 2 it checks 0, 1 and 2, and with start 1 it
	// checks 1 and 2. Passengers with a reserved seat or a selected seat are skipped.
	PassengerSeat passenger = passengers.get(start);
	seatNumText.setText(passenger.getSelectedSeatNum());
	showCardInfo(passenger.getFfpType(), passenger.getFfpNo());
	start = start == passengerNames.size() - 1 ? 0 : start;

	for (; start < passengerNames.size(); start++) {
	    passenger = passengers.get(start);
	    if (TextUtils.isEmpty(passenger.getReservedSeatNum()) && passenger.getSelectedSeatNum() == null) {
		seatView.selectPassenger(start);
		personView.select(start);
		seatNumText.setText(null);
		showCardInfo(passengers.get(start).getFfpType(), passengers.get(start).getFfpNo());
		selectedIndex = start;
		return;
	    }
	}

    }

    @Override
    public void selectUnassignedPassenger(int index) {

	// The scan covers positions 0 to size-2, so the last passenger is never examined. i moves to
	// each non-reserved position it passes; with three passengers where 0 is reserved and 1 is
	// seated, none is found and i ends at 1.
	seatView.updatePassenger(index);
	// 得到第一个未选座位的乘客
	boolean isFind = false;
	int i = passengerNames.size() - 2;
	for (int pos = 0; pos < passengerNames.size() - 1; pos++) {
	    PassengerSeat passenger = passengers.get(pos);
	    if (TextUtils.isEmpty(passenger.getReservedSeatNum())) {
		if (passenger.getSelectedSeatNum() == null) {
		    seatView.selectPassenger(pos);
		    personView.select(pos);
		    seatNumText.setText(null);
		    showCardInfo(passengers.get(pos).getFfpType(), passengers.get(pos).getFfpNo());
		    selectedIndex = pos;
		    i = pos;
		    isFind = true;
		    break;
		}
		i = pos;
	    }
	}
	if (!isFind) {
	    // 若没有找到没有选座位的人，显示最后一个未预留座位的乘客，若没有这样的乘客，i为passengerNames.size()-2
	    seatView.selectPassenger(i);
	    personView.select(i);
	    selectedIndex = i;
	    seatNumText.setText(passengers.get(i).getSelectedSeatNum());
	    showCardInfo(passengers.get(i).getFfpType(), passengers.get(i).getFfpNo());
	}

    }

    @Override
    public void enableSeatScroll() {
	// The person view is refreshed along with the scroll state, here and in disableSeatScroll.
	seatView.setScrollEnabled(true);
	personView.refresh();
    }

    @Override
    public void releaseSeat(int index) {
	// Reverses assignSeat: the cell at the passenger's stored deck, row and column is set back to
	// FREE in the response's map.
	PassengerSeat passenger = passengers.get(index);
	String[][] info = seatMapList.getSeatMapInfo().get(passenger.getDeck());
	info[passenger.getRow()][passenger.getColumn()] = SeatView.FREE;
    }

    @Override
    public void disableSeatScroll() {
	seatView.setScrollEnabled(false);
	personView.refresh();
    }

    @Override
    public void showReservedSeatToast(int index) {
	StringBuilder reserved = new StringBuilder();
	reserved.append("\u4e58\u5ba2");
	// An empty name is left out, but the toast is still shown.
	if (!TextUtils.isEmpty(passengerNames.get(index))) {
	    reserved.append(passengerNames.get(index));
	}
	reserved.append("\u5df2\u9884\u7559").append(passengers.get(index).getReservedSeatNum()).append("\u5ea7\u4f4d");
	Toast.makeText(getApplication(), reserved.toString(), Toast.LENGTH_SHORT).show();
    }

    private void assignSeat(String seatNum, PassengerSeat passenger) {

	// The seat number splits into a row label, all but the last character, and a seat letter, the
	// last character: "12A" gives "12" and "A". Callers pass only non-empty values.
	String line = seatNum.substring(0, seatNum.length() - 1);
	String seat = seatNum.substring(seatNum.length() - 1, seatNum.length());
	List<String[][]> seatMap = seatMapList.getSeatMapInfo();

	// Each deck keeps its row labels in column 0 and its seat letters in row 0, so index 0 means
	// not found. The first deck where both match marks the cell HELD and records the deck. If no
	// deck matches, row and column end at 0 and the deck is left unchanged.
	for (int i = 0; i < seatMap.size(); i++) {
	    String[][] paMap = seatMap.get(i);
	    passenger.setRow(0);
	    passenger.setColumn(0);
	    for (int j = 1; j < paMap.length; j++) {
		if (paMap[j][0].equals(line)) {
		    passenger.setRow(j);
		    break;
		}
	    }

	    if (passenger.getRow() != 0) {
		for (int j = 1; j < paMap[0].length; j++) {
		    if (paMap[0][j].equals(seat)) {
			passenger.setColumn(j);
			break;
		    }
		}
	    }

	    if (passenger.getRow() != 0 && passenger.getColumn() != 0) {
		paMap[passenger.getRow()][passenger.getColumn()] = SeatView.HELD;
		passenger.setDeck(i);
		return;
	    }

	}

    }

    @Override
    public void showPanel() {
	if (isAnimating) {
	    return;
	}
	// Slides the seat scroll view down by hideLayout's height over 1000 ms. hideLayout fades in
	// after a 1000 ms offset, so the fade starts as the slide ends.
	seatView.setAnimating(true);
	isAnimating = true;
	TranslateAnimation tanimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, hideLayout.getHeight());
	tanimation.setDuration(1000);
	tanimation.setFillEnabled(true);
	tanimation.setAnimationListener(new SeatShowAnimationListener(this));
	scrollView.startAnimation(tanimation);

	AlphaAnimation aa = new AlphaAnimation(0.0f, 1.0f);
	aa.setStartOffset(1000);
	aa.setDuration(1000);
	aa.setAnimationListener(new SeatRevealAnimationListener(this));
	hideLayout.startAnimation(aa);

    }

    @Override
    public void hidePanel() {
	if (isAnimating) {
	    return;
	}
	// Slides the scroll view up by hideLayout's height, with no fade; the listener takes over when
	// the slide ends.
	seatView.setAnimating(true);
	isAnimating = true;
	TranslateAnimation tanimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -hideLayout.getHeight());
	tanimation.setDuration(1000);
	tanimation.setFillEnabled(true);
	tanimation.setAnimationListener(new SeatHideAnimationListener(this));
	scrollView.startAnimation(tanimation);

    }

    @Override
    protected void onStop() {
	super.onStop();
    }

}
