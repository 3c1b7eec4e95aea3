/*
 * Shows one passenger's boarding card: it reads the request from the launching Intent, sends it
 * through ServerRequest, and fills the card from the returned S2cBoardingCardInfo.
 * showBoardingCard sets which sections are visible, applies the card's style colours, fills the
 * flight and passenger fields, decodes the pass code into qrBitmap and starts a
 * BoardingCardRefreshHelper. Most static helpers work only through the activity passed to them.
 * The helper's refresh follows the lifecycle: onPause ends it and onRestart starts it again.
 * Tapping the code image passes qrBitmap, re-encoded as PNG bytes, to BoardingCardShowActivity.
 * onDestroy recycles the bitmap.
 */
package com.norsabex.umesdk.checkin.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsabex.network.ServerRequest;
import com.norsabex.ckisdk.view.SystemTitle;
import com.norsabex.umesdk.activity.AbstractActivity;
import com.norsabex.umesdk.checkin.data.c2s.C2sBoardingPass;
import com.norsabex.umesdk.checkin.data.s2c.S2cBoardingCardInfo;
import com.norsabex.umesdk.checkin.data.s2c.S2cBoardingCardInfo.BoardingPass;
import com.norsabex.umesdk.checkin.data.s2c.S2cBoardingCardInfo.BoardingPass.BpDeadline;
import com.norsabex.umesdk.checkin.data.s2c.S2cBoardingCardInfo.BoardingPass.Instruction;
import com.norsabex.umesdk.checkin.data.s2c.S2cBoardingCardInfo.BoardingPass.Instruction.DesBlock;
import com.norsabex.umesdk.checkin.data.s2c.S2cBoardingCardInfo.CheckinTravelInfo;
import com.norsabex.umesdk.checkin.data.s2c.S2cBoardingCardInfo.PassengerInfo;
import com.norsabex.umesdk.data.CkiResultInfo;
import com.norsabex.umesdk.flightstatus.R;
import com.norsabex.umesdk.helper.BoardingCardRefreshHelper;
import com.norsabex.umesdk.helper.Global;
import com.norsabex.umesdk.helper.ImageLoader2;
import com.norsabex.umesdk.helper.Tools;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class CheckInDetailActivity extends AbstractActivity implements
        View.OnClickListener {

    private SystemTitle titleBar = null;

    /**
     * Brightness on a 0–255 scale. showBoardingCard maps it to the window's 0–1 screenBrightness
     * by multiplying by about 1/255, so 200 gives about 0.784.
     */
    private final int BRIGHTNESS_LEVEL = 200;

    LinearLayout topBarLayout, usageLayout, usageContentLayout,
            topLayout, codeLayout;

    private LinearLayout attentionLayout;

    TextView usageTipsText;
    
    private FrameLayout mainInfoFrame;

    /**
     * 姓名 舱等 座位号
     */
    TextView nameTitle, cabinTitle, seatTitle, nameText, cabinText, seatText;

    /**
     * 登机时间，登机口，常客卡
     */
    TextView departureTimeTitle, gateTitle, frequentFlyerTitle,
            departureTimeText, gateText, frequentFlyerText;

    /**
     * 航司名称
     */
    TextView airlineNameText;

    /**
     * logo
     */
    ImageView airlineImage;

    /**
     * 航班号，飞行日期
     */
    TextView flightNoText, flightDateText;

    /**
     * 机场
     */
    TextView deptAirportText, destAirportText;

    /**
     * 二维码
     */
    ImageView qrCodeImage;

    ImageView qrStatusImage;

    /**
     * 最下面按钮
     */
    private Button cancelButton;

    private Boolean cancelEnabled = false;

    /**
     * Read from the "request_data" extra in onCreate. It is sent on every load, and
     * buildCancelInfo copies its ticket and flight fields.
     */
    C2sBoardingPass boardingPassRequest;

    S2cBoardingCardInfo boardingCardInfo;

    /**
     * Decoded from the pass code bytes in showBoardingCard, read by onClick, and recycled in
     * onDestroy. It stays null if the bytes are missing or BitmapFactory cannot decode them.
     */
    Bitmap qrBitmap;

    
    
    /**
     * The span covers the whole string. Each piece appended to a TextView keeps its own colour, so
     * a desc in one colour followed by a time in another shows both colours. With
     * INCLUSIVE_EXCLUSIVE, text inserted at the start takes the colour and text added at the end
     * does not.
     */
    private static SpannableString createColoredText(String text, int color) {
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new ForegroundColorSpan(color), 0, ss.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * A new ServerRequest is built on each call, and CheckInDetailCallback handles the response.
     * It is called from onCreate and from onRestart when reloadState is 1, so a reload repeats the
     * same request body.
     */
    private void loadBoardingCard() {
        ServerRequest serverRequest = new ServerRequest(this);
        serverRequest.setCallback(new CheckInDetailCallback(this));
        serverRequest.send(S2cBoardingCardInfo.class,
                "300004", boardingPassRequest);
    }

    /**
     * Rebuilds the usage tips list inside parent. Each instruction becomes one inflated row, whose
     * text is the instruction's DesBlocks appended as coloured spans. An optional last row shows
     * the deadline description followed by its time.
     */
    final void showUsageTips(ViewGroup parent, List<Instruction> instructions,
            BpDeadline bpDeadline, String tipTextColor, String keyWordColor,
            String defaultTextBackground) {
        // If there are no instructions or no parent, the method returns before removeAllViews, so
        // any rows already in parent stay as they are.
        if (instructions == null || instructions.size() == 0 || parent == null) {
            return;
        }

        // 0x000000 has a zero alpha byte, so unless a colour string passes the check, each row's
        // background is fully transparent.
        int bkColor = 0x000000;
        if (ColorUtils.isValidColor(tipTextColor)) {
            bkColor = Color.parseColor(tipTextColor);
        }
        // Clearing first means a repeated load replaces the rows instead of adding a second set.
        parent.removeAllViews();
        Context context = this.getBaseContext();
        for (int i = 0; i < instructions.size(); i++) {
            Instruction instruction = instructions.get(i);
            View itemView = LayoutInflater.from(context).inflate(
                    R.layout.boarding_card_usage_tips_item, null);
            itemView.setBackgroundColor(bkColor);
            TextView textView = (TextView) itemView.findViewById(R.id.tips_tv);

            // A null desBlocks still adds a row, but the row has only its background and no text.
            if (instruction.desBlocks != null) {
                for (DesBlock block : instruction.desBlocks) {
                    int c = ColorUtils.parseColorOrDefault(block.color);
                    textView.append(createColoredText(block.text, c));
                }
            }

            // Lets any clickable spans in the row respond to taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            parent.addView(itemView);
        }

        // The footer is inflated before the check below. When that check returns early, the footer
        // is never added.
        View bottom = LayoutInflater.from(context).inflate(
                R.layout.boarding_card_usage_tips_bottom_item, null);
        TextView textView = (TextView) bottom.findViewById(R.id.tips_tv);
        // The deadline row is shown only when bpDeadline exists and neither its desc nor its time
        // is reported empty by Tools.hasEmptyString.
        if (bpDeadline == null
                || Tools.hasEmptyString(bpDeadline.desc, bpDeadline.time)) {
            return;
        }
        textView.append(createColoredText(bpDeadline.desc,
                ColorUtils.parseColorOrDefault(defaultTextBackground)));
        textView.append(createColoredText(bpDeadline.time,
                ColorUtils.parseColorOrDefault(keyWordColor)));
        parent.addView(bottom);
    }

    /**
     * Opens CancelCheckActivity with the cancel details serialized under "CkiResult", plus app id
     * and key values read from Global.
     */
    static void cancelBoardingCard(CheckInDetailActivity activity, CkiResultInfo info) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        intent.setClass(activity, CancelCheckActivity.class);
        bundle.putSerializable("CkiResult", info);
        bundle.putString("app_id", Global.get_id());
        bundle.putString("app_key", Global.get_key());
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Builds the cancel payload from boardingPassRequest, not from the server response. The flight
     * number comes from getHostFlightNo. If onCreate found no "request_data" extra,
     * boardingPassRequest is null and this throws NullPointerException.
     */
    static CkiResultInfo buildCancelInfo(CheckInDetailActivity activity) {
        CkiResultInfo info = new CkiResultInfo();
        info.setTktNo(activity.boardingPassRequest.getTktNo());
        info.setCoupon(activity.boardingPassRequest.getCoupon());
        info.setFlightDate(activity.boardingPassRequest.getFlightDate());
        info.setFlightNo(activity.boardingPassRequest.getHostFlightNo());
        info.setDeptAirportCode(activity.boardingPassRequest.getDeptCode());
        info.setDestAirportCode(activity.boardingPassRequest.getDestCode());
        return info;
    }

    /**
     * Fills the whole card from one response. Steps that find a missing part skip it, and the
     * widgets they would set keep their earlier content.
     */
    static void showBoardingCard(CheckInDetailActivity activity, S2cBoardingCardInfo info) {
        if (info == null) {
            return;
        }
        // An errCode of -1 shows a dialog with the server message, but the method still goes on to
        // render whatever parts of info are present.
        if (info.getErrCode() == -1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(info.getErrMsg());
            builder.setNegativeButton("确定", new CheckInDetailDialogListener(activity));
            builder.create().show();
        }
        if (info != null) {
            // The usage section is shown only when there is at least one instruction. The code
            // section is shown only when the pass code yields a non-empty byte array.
            if (info.getBoardingPass() != null && info.getBoardingPass().getInstructions() != null
                    && info.getBoardingPass().getInstructions().size() != 0) {
                activity.usageLayout.setVisibility(View.VISIBLE);
            } else {
                activity.usageLayout.setVisibility(View.GONE);
            }
            if (info.getBoardingPass() != null && info.getBoardingPass().getBdPassCode() != null) {
                byte[] bs = info.getBoardingPass().getBdPassCode().toByteArray();
                if (bs != null && bs.length != 0) {
                    activity.codeLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.codeLayout.setVisibility(View.GONE);
                }
            } else {
                activity.codeLayout.setVisibility(View.GONE);
            }
        }

        // apply the airline's colours to the card
        BoardingPass boardingPass = info.getBoardingPass();
        // Each style colour is applied only when it is non-empty. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse, so non-empty values must be valid
        // colour strings such as "#RRGGBB".
        if (boardingPass != null && boardingPass.getBoardingPassStyle() != null) {
            activity.airlineNameText.setText(info.getBoardingPass().getBoardingPassStyle().getAirlineName());
            ImageLoader2.loadImage(info.getBoardingPass().getBoardingPassStyle().getAirlineImgUrl(),
                    activity.airlineImage);
            String topBarColor = boardingPass.getBoardingPassStyle().getTopBarColor();
            if (!Tools.hasEmptyString(topBarColor)) {
                // The cast requires ll_top_bar's background in the layout to be a
                // GradientDrawable, so its rounded shape is kept while only the fill colour
                // changes.
                GradientDrawable background = (GradientDrawable) activity.topBarLayout.getBackground();
                background.setColor(Color.parseColor(topBarColor));
                activity.topBarLayout.setBackground(background);
            }
            String topBarFontColor = boardingPass.getBoardingPassStyle().getTopBarFontColor();
            if (!Tools.hasEmptyString(topBarFontColor)) {
                List<TextView> list = new ArrayList<>();
                list.add(activity.airlineNameText);
                list.add(activity.flightNoText);
                list.add(activity.flightDateText);
                for (TextView view : list) {
                    view.setTextColor(Color.parseColor(topBarFontColor));
                }
            }
            String backgroundColor = boardingPass.getBoardingPassStyle().getBackgroundColor();
            if (!Tools.hasEmptyString(backgroundColor)) {
                List<LinearLayout> list = new ArrayList<>();
                list.add(activity.topLayout);
                list.add(activity.codeLayout);
                list.add(activity.usageLayout);
                for (LinearLayout layout : list) {
                    layout.setBackgroundColor(Color.parseColor(backgroundColor));
                }
            }
            String contentFontColor = boardingPass.getBoardingPassStyle().getContentFontColor();
            if (!Tools.hasEmptyString(contentFontColor)) {
                List<TextView> list = new ArrayList<>();
                list.add(activity.nameText);
                list.add(activity.cabinText);
                list.add(activity.seatText);
                list.add(activity.departureTimeText);
                list.add(activity.gateText);
                list.add(activity.frequentFlyerText);
                list.add(activity.deptAirportText);
                list.add(activity.destAirportText);
                for (TextView view : list) {
                    view.setTextColor(Color.parseColor(contentFontColor));
                }
            }
            String titleFontColor = boardingPass.getBoardingPassStyle().getTitleFontColor();
            if (!Tools.hasEmptyString(titleFontColor)) {
                List<TextView> list = new ArrayList<>();
                list.add(activity.nameTitle);
                list.add(activity.cabinTitle);
                list.add(activity.seatTitle);
                list.add(activity.departureTimeTitle);
                list.add(activity.gateTitle);
                list.add(activity.frequentFlyerTitle);
                list.add(activity.usageTipsText);
                for (TextView view : list) {
                    view.setTextColor(Color.parseColor(titleFontColor));
                }
            }
            // The style's background colour becomes each tip row's background, the notice font
            // colour colours the deadline description, and the notice bold colour colours the
            // deadline time.
            activity.showUsageTips(activity.usageContentLayout, boardingPass.getInstructions(),
                    boardingPass.getBpDeadline(), backgroundColor,
                    boardingPass.getBoardingPassStyle().getNoticeBoldColor(),
                    boardingPass.getBoardingPassStyle().getNoticeFontColor());
            activity.usageTipsText.setText(boardingPass.getTitle());
        }
        if (info.getCheckinTravelInfo() != null) {
            CheckinTravelInfo checkinTravelInfo = info.getCheckinTravelInfo();
            // A flight number of two characters or fewer is ignored, so flightNoText keeps its
            // current text.
            if (!Tools.isEmptyString(checkinTravelInfo.getFlightNo())
                    && checkinTravelInfo.getFlightNo().length() > 2) {
                activity.flightNoText.setText(checkinTravelInfo.getFlightNo());
            }
            if (!TextUtils.isEmpty(checkinTravelInfo.getFlightDate())) {
                activity.flightDateText.setText(checkinTravelInfo.getFlightDate());
            }
            // The city name and terminal are joined with no separator, so a city "X" with terminal
            // "T2" shows as "XT2". A terminal without a city name is not shown.
            if (!TextUtils.isEmpty(checkinTravelInfo.getDeptCityName())) {
                StringBuilder builder = new StringBuilder();
                builder.append(checkinTravelInfo.getDeptCityName());
                if (!TextUtils.isEmpty(checkinTravelInfo.getDeptTerminal())) {
                    builder.append(checkinTravelInfo.getDeptTerminal());
                }
                activity.deptAirportText.setText(builder.toString());
            }
            if (!TextUtils.isEmpty(checkinTravelInfo.getDestCityName())) {
                StringBuilder builder = new StringBuilder();
                builder.append(checkinTravelInfo.getDestCityName());
                if (!TextUtils.isEmpty(checkinTravelInfo.getDestTerminal())) {
                    builder.append(checkinTravelInfo.getDestTerminal());
                }
                activity.destAirportText.setText(builder.toString());
            }
            if (!TextUtils.isEmpty(checkinTravelInfo.getBdTime())) {
                activity.departureTimeText.setText(checkinTravelInfo.getBdTime());
            }
            if (!TextUtils.isEmpty(checkinTravelInfo.getBdGate())) {
                activity.gateText.setText(checkinTravelInfo.getBdGate());
            }
        }
        if (info.getPassengerInfo() != null) {
            PassengerInfo passengerInfo = info.getPassengerInfo();
            if (!TextUtils.isEmpty(passengerInfo.getPassengerName())) {
                activity.nameText.setText(passengerInfo.getPassengerName());
            }
            if (!TextUtils.isEmpty(passengerInfo.getClazz())) {
                activity.cabinText.setText(passengerInfo.getClazz());
            }
            if (!TextUtils.isEmpty(passengerInfo.getPaSeatNum())) {
                activity.seatText.setText(passengerInfo.getPaSeatNum());
            }
            if (!TextUtils.isEmpty(passengerInfo.getFfpNo())) {
                activity.frequentFlyerText.setText(passengerInfo.getFfpNo());
            }
        }
        // The code is shown only when both the pass code and the passenger info exist, because the
        // refresh helper below reads the ticket number and coupon from the passenger info.
        if (info.getBoardingPass() != null && info.getBoardingPass().getBdPassCode() != null
                && info.getPassengerInfo() != null) {
            byte[] bs = info.getBoardingPass().getBdPassCode().toByteArray();
            if (bs != null && bs.length >= 0) {
                // brighten the screen so the code can be scanned
                WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                // 200 × 0.003921569 ≈ 0.784, which is about 78% of full window brightness while
                // this activity is in front.
                attributes.screenBrightness = Float.valueOf(activity.BRIGHTNESS_LEVEL) * 0.003921569F;
                activity.getWindow().setAttributes(attributes);
                // decodeByteArray returns null for bytes it cannot decode. The image view is then
                // shown empty, and onClick does nothing.
                activity.qrBitmap = BitmapFactory.decodeByteArray(bs, 0, bs.length);
                activity.qrCodeImage.setVisibility(View.VISIBLE);
                activity.qrCodeImage.setImageBitmap(activity.qrBitmap);
                // The status image is loaded only when a status URL is present. Otherwise it is
                // removed from layout.
                if (!Tools.hasEmptyString(info.getBoardingPass().getStatusImgUrl())) {
                    activity.qrStatusImage.setVisibility(View.VISIBLE);
                    ImageLoader2.loadImage(info.getBoardingPass().getStatusImgUrl(), activity.qrStatusImage);
                } else {
                    activity.qrStatusImage.setVisibility(View.GONE);
                }
                // The response value is scaled by 1000 before it is handed to the helper, so 30
                // becomes 30000.
                activity.refreshInterval = info.getBoardingPass().getRefreshInteval() * 1000;
                // Without travel info no helper is created, so the code image is shown but its
                // status is never refreshed.
                if (info.getCheckinTravelInfo() != null) {
                    activity.refreshHelper = new BoardingCardRefreshHelper(activity,
                            info.getPassengerInfo().getTktNum(), info.getPassengerInfo().getCoupon(),
                            info.getCheckinTravelInfo().getFlightNo(),
                            info.getCheckinTravelInfo().getDeptAirportCode(),
                            info.getCheckinTravelInfo().getDestAirportCode(), activity.qrStatusImage,
                            activity.refreshInterval);
                    activity.refreshHelper.startRefresh();
                }
                // Returning here keeps the passbook section and the code image visible.
                return;
            }
            // Reached only when the byte array is null. With goneWhenHidden true, the image stays
            // GONE and frees its space. When false, it is INVISIBLE and keeps its space.
            activity.qrCodeImage.setVisibility(View.GONE);
            if (!activity.goneWhenHidden) {
                activity.qrCodeImage.setVisibility(View.INVISIBLE);
            }
            return;
        }
        // With no pass code or no passenger info, the passbook section is hidden and the top
        // layout gets a background with rounded bottom corners, so the card ends there.
        activity.findViewById(R.id.ll_passbook).setVisibility(View.GONE);
        activity.topLayout.setBackground(activity.getResources().getDrawable(R.drawable.white_bottom_round_conner_bg));
        activity.qrCodeImage.setVisibility(View.GONE);
        if (!activity.goneWhenHidden) {
            activity.qrCodeImage.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // The full-size view opens only once a bitmap has been decoded. For PNG the quality
        // argument 100 has no effect, since PNG is lossless.
        if (v.getId() == R.id.iv_dimensionalCode && qrBitmap != null) {
            Intent intent = new Intent(this, BoardingCardShowActivity.class);
            Bitmap bm = qrBitmap;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
            intent.putExtra("bitmap", baos.toByteArray());
            startActivity(intent);
        }
    }

    
    BoardingCardRefreshHelper refreshHelper;
    
    
    int refreshInterval;
    
    /**
     * All view fields are bound before loadBoardingCard runs, because showBoardingCard writes to
     * them. The six field titles are set here in code, replacing whatever the layout holds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_in_detail_layout);

        titleBar = (SystemTitle) findViewById(R.id.title_bar);
        titleBar.init();
        titleBar.setBackListener(systemBack);
        titleBar.requestFocus();
        TextView titleText = (TextView) findViewById(R.id.system_title);
        titleText.setText(R.string.seat_info);

        mainInfoFrame = (FrameLayout) findViewById(R.id.main_info_fr);

        usageLayout = (LinearLayout) findViewById(R.id.usage_ll);
        usageContentLayout = (LinearLayout) findViewById(R.id.usage_content_ll);
        usageTipsText = (TextView) findViewById(R.id.usage_tips_tv);

        attentionLayout = (LinearLayout) findViewById(R.id.ll_attention_new);

        topLayout = (LinearLayout) findViewById(R.id.ll_top);
        codeLayout = (LinearLayout) findViewById(R.id.ll_code);

        topBarLayout = (LinearLayout) findViewById(R.id.ll_top_bar);
        nameTitle = (TextView) findViewById(R.id.tv_title1);
        nameTitle.setText("姓名");
        nameText = (TextView) findViewById(R.id.tv_content1);

        cabinTitle = (TextView) findViewById(R.id.tv_title2);
        cabinTitle.setText("舱位等级");
        cabinText = (TextView) findViewById(R.id.tv_content2);

        seatTitle = (TextView) findViewById(R.id.tv_title3);
        seatTitle.setText("座位号");
        seatText = (TextView) findViewById(R.id.tv_content3);

        departureTimeTitle = (TextView) findViewById(R.id.tv_title21);
        departureTimeTitle.setText("登机时间");

        departureTimeText = (TextView) findViewById(R.id.tv_content21);

        gateTitle = (TextView) findViewById(R.id.tv_title22);
        gateTitle.setText("登机口");
        gateText = (TextView) findViewById(R.id.tv_content22);

        frequentFlyerTitle = (TextView) findViewById(R.id.tv_title23);
        frequentFlyerTitle.setText("常客卡");
        frequentFlyerText = (TextView) findViewById(R.id.tv_content23);

        airlineNameText = (TextView) findViewById(R.id.tv_aircorp_name);
        airlineImage = (ImageView) findViewById(R.id.iv_aircorp);

        flightNoText = (TextView) findViewById(R.id.tv_flight_no);
        flightDateText = (TextView) findViewById(R.id.tv_flight_date);

        deptAirportText = (TextView) findViewById(R.id.tv_dept_airport);
        destAirportText = (TextView) findViewById(R.id.tv_dest_airport);

        qrCodeImage = (ImageView) findViewById(R.id.iv_dimensionalCode);
        qrStatusImage = (ImageView) findViewById(R.id.qr_code_status);

        qrCodeImage.setOnClickListener(this);

        cancelButton = (Button) findViewById(R.id.cancel_cki_btn);
        cancelButton.setOnClickListener(cancelClickListener);

        // Without a "request_data" extra, boardingPassRequest stays null, and the load below is
        // sent with that null request.
        if (getIntent().getExtras() != null
                && getIntent().getExtras().containsKey("request_data")) {
            boardingPassRequest = (C2sBoardingPass) getIntent().getExtras()
                    .get("request_data");
        }
        
        loadBoardingCard();
    }

    @Override
    protected void onDestroy() {
        // Recycling frees the bitmap's pixel memory. qrBitmap must not be drawn or compressed
        // after this.
        super.onDestroy();

        if (qrBitmap != null && !qrBitmap.isRecycled()) {
            qrBitmap.recycle();
        }
    }

    

    @Override
    protected void onPause() {
        // Stops periodic status refresh while the activity is not in front. It is restarted only
        // in onRestart, so a pause that does not go through onStop leaves refresh stopped.
        super.onPause();
        if(refreshHelper!=null) refreshHelper.endRefresh();
    }


    /**
     * Chooses how showBoardingCard hides the code image: true uses GONE, which frees its space,
     * and false uses INVISIBLE, which keeps its space.
     */
    boolean goneWhenHidden = true;
    
    
    /**
     * When onRestart finds this at 1, it resets it to 0 and reloads the card once.
     */
    private int reloadState = 0;

    @Override
    protected void onRestart() {
        super.onRestart();
        if(refreshHelper!=null) refreshHelper.startRefresh();
        if (reloadState==1) {
            reloadState=0;
            loadBoardingCard();
        }
    }

    /**
     * Created during construction, so it holds this activity before onCreate has bound any views.
     */
    private View.OnClickListener cancelClickListener = new CheckInDetailCancelClickListener(this);

    
    
    /**
     * Does nothing beyond the superclass. Restarting refresh happens in onRestart instead.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
    
    
    
    
}
