/*
 * Runs the check-in login screen. It collects a certificate type and number, a mobile number, a
 * verification code and a flight number, fills them from launch extras, and asks the server for
 * the supported check-in methods so it can populate the certificate-type picker. User events go to
 * listener, watcher and callback objects, each of which holds a reference to this activity and
 * uses its package-private fields and static helpers. goToCheckInfo sends the entered details.
 * Once the reply is stored in checkinTravels, onCheckinTravelsLoaded saves the session key and
 * then opens the trip list or reports the failure.
 */
package com.norsabex.umesdk.checkin.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsabex.network.ServerRequest;
import com.norsabex.ckisdk.view.ItemPicker;
import com.norsabex.ckisdk.view.SystemTitle;
import com.norsabex.umesdk.activity.AbstractActivity;
import com.norsabex.umesdk.checkin.adapter.CheckInHistoryAdapter;
import com.norsabex.umesdk.checkin.adapter.HistoryItemDecoration;
import com.norsabex.umesdk.checkin.data.c2s.C2sCheckRecordList;
import com.norsabex.umesdk.checkin.data.c2s.C2sCkiInit;
import com.norsabex.umesdk.checkin.data.c2s.C2sTravellerInfo;
import com.norsabex.umesdk.checkin.data.s2c.AccountResponse;
import com.norsabex.umesdk.checkin.data.s2c.S2cCheckInit;
import com.norsabex.umesdk.checkin.data.s2c.S2cCheckRecordList;
import com.norsabex.umesdk.checkin.data.s2c.S2cCheckinTravels;
import com.norsabex.umesdk.checkin.seatselect.OnTabSelectedListener;
import com.norsabex.umesdk.checkin.seatselect.SeatTabHolder;
import com.norsabex.umesdk.flightstatus.R;
import com.norsabex.umesdk.helper.Global;
import com.norsabex.umesdk.helper.PreferenceData;
import com.norsabex.umesdk.helper.Tools;
import com.norsabex.umesdk.helper.NorsabexSdk;

import java.util.ArrayList;
import java.util.List;

public class CheckLoginActivity extends AbstractActivity {
    Button nextButton;
    EditText phoneEdit;
    TextView certNameView;
    TextView certTypeView;
    EditText ticketEdit;
    EditText flightNoEdit;
    /**
     * Certificate type code sent with the traveller request. onCreate sets it to empty and
     * replaces it with the CERT_TYPE launch extra when that extra is non-empty.
     */
    String certType;
    private RelativeLayout certTypeLayout;
    /**
     * Display names built by applyCheckInit, one per code in supportedCkiMethods, in the same
     * order as the picker items.
     */
    List<String> methodNames = new ArrayList<>();
    /**
     * Hint texts from the init reply. Only the first entry is used, as the certificate-number
     * hint.
     */
    List<String> markedWords = new ArrayList<>();
    Button identifyCodeButton;
    EditText identifyingCodeEdit;
    S2cCheckinTravels checkinTravels;
    boolean codeEntered;
    /**
     * onRestart reloads check-in records only when this equals 1. It starts at 0.
     */
    int restartAction = 0;
    boolean phoneNumberValid;
    ItemPicker certTypePicker;
    List<String> supportedCkiMethods = new ArrayList<>();
    String certTypeName;
    String certNoHint;
    CheckInHistoryAdapter historyAdapter;
    RecyclerView historyList;
    LinearLayout checkInLayout;
    /**
     * Each listener and watcher below is built with this activity, so it can read and change the
     * fields above directly.
     */
    private View.OnClickListener identifyCodeClickListener = new VerificationCodeClickListener(this);
    public View.OnClickListener nextClickListener = new CheckLoginSubmitListener(this);

    private OnTabSelectedListener switchListener = new CheckLoginModeListener(this);

    private TextWatcher phoneWatcher = new PhoneNumberWatcher(this);

    private TextWatcher identifyingCodeWatcher=new CheckLoginPhoneWatcher(this);

    private TextWatcher flightNoWatcher = new CheckLoginButtonWatcher(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_login_layout);

        SystemTitle systemTitle = (SystemTitle) findViewById(R.id.title_bar);
        systemTitle.initLeftView();
        systemTitle.setBackListener(systemBack);
        systemTitle.initRightView();
        systemTitle.requestFocus();
        TextView titleView = (TextView) findViewById(R.id.system_title);
        titleView.setText("值机旅客信息");

        checkInLayout = (LinearLayout) findViewById(R.id.check_in_ll);
        historyList =(RecyclerView)findViewById(R.id.check_in_history_rv);

        nextButton = (Button) findViewById(R.id.btn_next);
        certTypeLayout = (RelativeLayout) findViewById(R.id.rl_cert_type);
        certNameView = (TextView) findViewById(R.id.tv_cert_name);
        certTypeView = (TextView) findViewById(R.id.tv_cert_type);
        ticketEdit = (EditText) findViewById(R.id.et_ticket);
        flightNoEdit = (EditText) findViewById(R.id.flight_no_et);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        identifyCodeButton = (Button) findViewById(R.id.bt_identifyingcode);
        identifyingCodeEdit = (EditText) findViewById(R.id.et_identifyingcode);

        nextButton.setOnClickListener(nextClickListener);

        identifyCodeButton.setOnClickListener(identifyCodeClickListener);

        SeatTabHolder switchTabHolder = new SeatTabHolder(findViewById(R.id.switch_btn_layout), switchListener);
        switchTabHolder.initViews();


        phoneEdit.addTextChangedListener(phoneWatcher);
        identifyingCodeEdit.addTextChangedListener(identifyingCodeWatcher);
        flightNoEdit.addTextChangedListener(flightNoWatcher);

        // Defaults set before any launch extras are applied: no certificate type, a generic
        // certificate-number label and the standard input hint.
        certType="";
        certTypeName = "证件号";
        certNoHint=getResources().getString(R.string.input_certno_tip);

        //不能直接输入
        ticketEdit.setInputType(EditorInfo.TYPE_NULL);

        // The number field was set to TYPE_NULL just above, so the keyboard cannot type into it.
        // It becomes editable (TYPE_CLASS_TEXT) only when a certificate number arrives as an extra
        // or the init reply supplies a hint.
        certNameView.setText(certTypeName);
        ticketEdit.setHint(certNoHint);

        // Keeps historyAdapter if it is already set. Otherwise it creates a new adapter and stores
        // it in the field within the same expression.
        historyList.setAdapter(historyAdapter!=null?historyAdapter:(historyAdapter=new CheckInHistoryAdapter(this)));
        historyList.setLayoutManager(new LinearLayoutManager(this));
        historyList.addItemDecoration(new HistoryItemDecoration());

        // Each extra is applied only when non-empty, so a missing or blank value leaves the
        // default in place. For example, a CERT_TYPE of "PP" sets both certificate labels to the
        // passport label.
        Bundle bundle = getIntent().getExtras();
        String tmp;
        if (bundle != null) {
            certType = getIntent().getStringExtra(NorsabexSdk.CERT_TYPE);
            if (!TextUtils.isEmpty(certType)) {
                certTypeName =toCertTypeName(certType);
                certNameView.setText(certTypeName);
                certTypeView.setText(certTypeName);
            }
            tmp = getIntent().getStringExtra(NorsabexSdk.CERT_NO);
            if(!TextUtils.isEmpty(tmp)){
                // A supplied certificate number switches the field to text input before filling
                // it.
                ticketEdit.setInputType(EditorInfo.TYPE_CLASS_TEXT);
                ticketEdit.setText(tmp);
            }
            tmp = getIntent().getStringExtra(NorsabexSdk.MOBILE);
            if (!TextUtils.isEmpty(tmp)) {
                phoneEdit.setText(tmp);
            }
            tmp = getIntent().getStringExtra(NorsabexSdk.FLIGHT_NO);
            if (!TextUtils.isEmpty(tmp)) {
                flightNoEdit.setText(tmp);
            }
        }
        //选择证件号码类型事件处理
        certTypeLayout.setOnClickListener(new CheckLoginClickListener(this));
        // The picker starts empty. applyCheckInit adds one item per supported method once the init
        // reply is processed.
        certTypePicker = new ItemPicker(this);
        certTypePicker.setOnSelectListener(new CheckLoginPickerListener(this));
        //读取值机方式列表
        C2sCkiInit req = new C2sCkiInit();
        // The init request carries only the app id. Its reply goes to CheckLoginInitCallback,
        // which holds this activity.
        req.setAppid(Global.get_id());
        ServerRequest request = new ServerRequest(this);
        request.setCallback(new CheckLoginInitCallback(this));
        request.send(S2cCheckInit.class, "1049999", req);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen reloads records only when restartAction is 1. With any other
        // value, the current history list is kept.
        if (restartAction == 1) {
            queryCheckRecords();
        }
    }

    Handler countdownHandler = new CountdownHandler(this);
    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Sends the session id saved under "sessionid", or an empty string when none is saved, with
     * service code "300008". The reply goes to CheckRecordListCallback.
     */
    final void queryCheckRecords()  {
        //读取客户登机记录
        String strsessionId = PreferenceData.getMQCString("sessionid", "");
        C2sCheckRecordList requestbody = new C2sCheckRecordList();
        requestbody.setSessionId(strsessionId);
        ServerRequest request = new ServerRequest(this);
        request.setCallback(new CheckRecordListCallback(this));
        request.send(S2cCheckRecordList.class, "300008", requestbody);
    }


    /**
     * Any argument other than "0" selects the length message. checkInputs passes "0" for an empty
     * number and "1" for a wrong length. A null argument throws NullPointerException.
     */
    final void showPhoneError(String t) {
        if (t.equals("0")) {
            phoneEdit.setError(getString(R.string.phone_empty_error));
        } else {
            phoneEdit.setError(getString(R.string.phone_length_error));
        }
    }

    /**
     * Maps NI, TK and PP to their Chinese labels and every other code to the generic label. It
     * also stores the label in certTypeName as a side effect. A null id throws
     * NullPointerException, which is why onCreate checks for empty before calling it.
     */
    final String toCertTypeName(String id){
        return this.certTypeName = id.equals("NI") ? "身份证" : (id.equals("TK") ? "客票号" : (id.equals("PP")?"护照":"其他"));
    }

    /**
     * Only a non-null response with result 0 counts as success. A null response or any other
     * result shows the failure toast.
     */
    static void applyAccountResponse(CheckLoginActivity activity, AccountResponse response) {
        Context context = activity.getApplicationContext();
        if (response != null && response.getResult() == 0) {
            Tools.showToast(context, "验证码已发送");
        } else {
            Tools.showToast(context, "验证码获取失败");
        }
    }

    /**
     * Does nothing when the reply or its method list is null. Otherwise it replaces
     * supportedCkiMethods and markedWords, appends one display name per method code to
     * methodNames, and adds every name in methodNames to the picker. For example, codes [NI, PP]
     * add the ID-card and passport labels in that order. Because toCertTypeName writes
     * certTypeName, that field ends up holding the last method's label.
     */
    static void applyCheckInit(CheckLoginActivity activity, S2cCheckInit init) {
        if (init != null && init.getSupportedCkiMethods() != null) {
            activity.supportedCkiMethods = init.getSupportedCkiMethods();
            activity.markedWords = init.getMarkedWords();
            if (activity.supportedCkiMethods.size() > 0) {
                for (int i = 0; i < activity.supportedCkiMethods.size(); i++) {
                    String name = activity.toCertTypeName(activity.supportedCkiMethods.get(i));
                    activity.methodNames.add(name);
                }
                List<String> names = activity.methodNames;
                List<String> words = activity.markedWords;
                if (names != null) {
                    for (int i = 0; i < names.size(); i++) {
                        activity.certTypePicker.addItem(names.get(i));
                    }
                    // A non-empty word list makes the number field editable and uses its first
                    // entry as the hint. A null or empty list leaves the field as it was.
                    if (words != null && words.size() > 0) {
                        activity.ticketEdit.setInputType(EditorInfo.TYPE_CLASS_TEXT);
                        activity.ticketEdit.setHint(words.get(0));
                    }
                }
            }
        }
    }

    //证件号与手机号都有效时返回true
    static boolean checkInputs(CheckLoginActivity activity, String certNo, String mobile) {
        boolean valid = true;
        if (TextUtils.isEmpty(certNo)) {
            activity.ticketEdit.setError(activity.certNoHint);
            valid = false;
        }
        if (TextUtils.isEmpty(mobile)) {
            activity.showPhoneError("0");
            return false;
        }
        if (mobile.length() == 11) {
            return valid;
        }
        activity.showPhoneError("1");
        return false;
    }

    /**
     * Works on the reply stored in checkinTravels and does nothing when it is null. A non-empty
     * session key is saved under "sessionkey" whatever the result code is.
     */
    static void onCheckinTravelsLoaded(CheckLoginActivity activity) {
        S2cCheckinTravels travels = activity.checkinTravels;
        if (travels != null) {
            int resultCode = travels.getResultCode();
            if (activity.checkinTravels.getSessionKey() != null
                    && !TextUtils.isEmpty(activity.checkinTravels.getSessionKey())) {
                PreferenceData.putMQCString("sessionkey", activity.checkinTravels.getSessionKey());
            }
            // Success needs a positive result code and at least one trip. In that case the whole
            // reply is passed to the trip list as "CheckinTravelInfo", with resource 0.
            if (resultCode > 0 && activity.checkinTravels.getCheckinTravelInfoList() != null
                    && activity.checkinTravels.getCheckinTravelInfoList().size() > 0) {
                Toast.makeText(activity.getApplicationContext(), "值机行程获取成功", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, CheckinfoListActvity.class);
                S2cCheckinTravels current = activity.checkinTravels;
                if (current != null && current.getCheckinTravelInfoList().size() > 0) {
                    intent.putExtra("CheckinTravelInfo", activity.checkinTravels);
                    intent.putExtra("resource", 0);
                    activity.startActivity(intent);
                    return;
                }
                Intent seatsIntent = new Intent(activity, CheckInfoSelectSeats.class);
                seatsIntent.putExtra("resource", 0);
                activity.startActivity(seatsIntent);
                Toast.makeText(activity.getApplicationContext(), "获取行程失败", Toast.LENGTH_SHORT).show();
                return;
            }
            // On failure, the server's message is shown when present. Otherwise a generic failure
            // text is shown.
            String resultMsg = activity.checkinTravels.getResultMsg();
            Context context = activity.getApplicationContext();
            if (TextUtils.isEmpty(resultMsg)) {
                Toast.makeText(context, "值机行程获取失败", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(context, resultMsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the traveller request from certType and the current text of the four inputs. No
     * validation happens here. The reply goes to CheckinTravelsCallback with service code
     * "300002".
     */
    static void goToCheckInfo(CheckLoginActivity activity) {
        C2sTravellerInfo info = new C2sTravellerInfo();
        info.setCertType(activity.certType);
        info.setCertNo(activity.ticketEdit.getText().toString());
        info.setMobile(activity.phoneEdit.getText().toString());
        info.setVerifyCode(activity.identifyingCodeEdit.getText().toString());
        info.setFlightNo(activity.flightNoEdit.getText().toString());
        ServerRequest request = new ServerRequest(activity);
        request.setCallback(new CheckinTravelsCallback(activity));
        request.send(S2cCheckinTravels.class, "300002", info);
    }
}
