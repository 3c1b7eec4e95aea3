/*
 * Fetches and displays a boarding card. onCreate binds the views, reads the C2sBoardingPass from
 * the "request_data" extra and sends it through ServerRequest with a BoardingCardCallback tied to
 * this activity. showData takes an S2cBoardingCardInfo. An error code of -1 only raises a dialog.
 * Otherwise updateView sets which sections show, the boarding pass style recolors views, the
 * travel and passenger fields fill text views, and the pass code bytes are decoded into the code
 * image, which raises screen brightness and starts a BoardingCardRefreshHelper. onPause stops that
 * helper, onRestart restarts it, and tapping the code sends a PNG copy to
 * BoardingCardShowActivity.
 */
package com.norsabex.umesdk.checkin.activity;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsabex.ckisdk.view.SystemTitle;
import com.norsabex.net.ServerRequest;
import com.norsabex.umesdk.activity.AbstractActivity;
import com.norsabex.umesdk.checkin.data.c2s.C2sBoardingPass;
import com.norsabex.umesdk.checkin.data.s2c.S2cBoardingCardInfo;
import com.norsabex.umesdk.checkin.data.s2c.S2cBoardingCardInfo.BoardingPass;
import com.norsabex.umesdk.checkin.data.s2c.S2cBoardingCardInfo.BoardingPass.BpDeadline;
import com.norsabex.umesdk.checkin.data.s2c.S2cBoardingCardInfo.BoardingPass.Instruction;
import com.norsabex.umesdk.checkin.data.s2c.S2cBoardingCardInfo.BoardingPass.Instruction.DesBlock;
import com.norsabex.umesdk.checkin.data.s2c.S2cBoardingCardInfo.CheckinTravelInfo;
import com.norsabex.umesdk.checkin.data.s2c.S2cBoardingCardInfo.PassengerInfo;
import com.norsabex.umesdk.flightstatus.R;
import com.norsabex.umesdk.helper.BoardingCardRefreshHelper;
import com.norsabex.umesdk.helper.ImageLoader2;
import com.norsabex.umesdk.helper.Tools;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class BoardingCardActivityCurrent extends AbstractActivity implements View.OnClickListener {
	//系统标题
	private SystemTitle systemTitle = null;
	// 亮度状态
	private final int brightNess = 200;
	private Boolean isShow = false;
	/**
	 * When false, a hidden code image is switched from GONE to INVISIBLE, so it keeps its layout
	 * space.
	 */
	private boolean goneWhenHidden = true;
	
	private BoardingCardRefreshHelper boardingCardRefreshHelper;
	S2cBoardingCardInfo s2c;

	private FrameLayout mainInfoFr;
	private TextView nameTitle;
	private TextView classTitle;
	private TextView seatNoTitle;
	private TextView nameContent;
	private TextView classContent;
	private TextView seatNoContent;

	private TextView boardingTimeTitle;
	private TextView boardingPortTitle;
	private TextView ffpCardNoTitle;
	private TextView boardingTimeContent;
	private TextView boardingPortContent;
	private TextView ffpCardNoContent;

	private LinearLayout usageLl; // 整个区域
	private LinearLayout usageContentLl;
	private TextView usageTipsTv; // title
	private LinearLayout bottomAttenttion;
	//上部分
	private TextView aircorpTv;
	private ImageView aircorpIv;
	private TextView flightNoTv;
	private TextView flightDateTv;
	private TextView deptAirportTv;
	private TextView destAirportTv;
	//中间部分
	private ImageView iv_dimensionalCode;
	private ImageView qrCodeStatus;
	// 条形码二维码
	private Bitmap dimensionalCode;
	private final int UPDATE_DIRECT = 4;

	private int refreshInterval;	//刷新频率（毫秒）
	private LinearLayout ll_top;
	private LinearLayout ll_code;
	private LinearLayout topBarLl;

	private int choosePeerTvChangeMode = UPDATE_DIRECT;
	/**
	 * onRestart re-fetches data only when this equals CANCEL_SUCCESS, and then resets it to
	 * OTHERS.
	 */
	private int whichPageComeFrom = OTHERS;
	private static final int OTHERS = 0;
	private static final int CANCEL_SUCCESS = 1;
	/**
	 * Stays null when the intent has no "request_data" extra, and getData sends whatever it holds.
	 */
	private C2sBoardingPass request;
	/**
	 * 将提示信息列表及报到截止时间添加到parent中
	 * @param parent 容器
	 * @param tip 提示信息列表
	 * @param bpDeadline 报到截止信息
	 * @param bpBackgroundColor 背景色
	 * @param bpNoticeBoldColor 截止时间颜色
	 * @param bpNoticeFontColor 截止说明颜色
	 */
	private void addItemToViewGroup(ViewGroup parent, List<S2cBoardingCardInfo.BoardingPass.Instruction> tip,
			BpDeadline bpDeadline, String bpBackgroundColor, String bpNoticeBoldColor, String bpNoticeFontColor) {
		// An empty tip list or a null parent returns before the old rows are cleared, so earlier
		// tips stay and no deadline row is added, even if a deadline exists.
		if (tip == null || tip.size() == 0 || parent == null) {
			return;
		}
		// A missing or invalid color falls back to transparent, and the same color is used for
		// every tip row; the bottom deadline row does not get it.
		int iBackgroundColor = ColorUtils.isValidColor(bpBackgroundColor) ? Color.parseColor(bpBackgroundColor) : Color.TRANSPARENT;
		// Clearing first stops repeated showData calls from stacking duplicate rows.
		parent.removeAllViews();
		//添加usage_tips_item
		for (int i = 0; i < tip.size(); i++) {
			Instruction tipInfo = tip.get(i);
			View child = LayoutInflater.from(getBaseContext()).inflate(R.layout.boarding_card_usage_tips_item, null);
			child.setBackgroundColor(iBackgroundColor);
			TextView tv = (TextView) child.findViewById(R.id.tips_tv);
			// Each desBlock is appended in order as its own colored span, so one row can mix
			// colors. A tip with null desBlocks still adds an empty row.
			if (tipInfo.desBlocks != null) {
				for (DesBlock desBlockInfo : tipInfo.desBlocks) {
					tv.append(createSpanText(desBlockInfo.text, ColorUtils.parseColorOrDefault(desBlockInfo.color)));
				}
			}
			tv.setMovementMethod(LinkMovementMethod.getInstance());
			parent.addView(child);
		}
		// 添加底部截止时间提示
		View child = LayoutInflater.from(getBaseContext()).inflate(R.layout.boarding_card_usage_tips_bottom_item, null);
		TextView tv = (TextView) child.findViewById(R.id.tips_tv);
		// 增加报到截至时间
		if (bpDeadline != null && !Tools.hasEmptyString(bpDeadline.desc, bpDeadline.time)) {
			tv.append(createSpanText(bpDeadline.desc, ColorUtils.parseColorOrDefault(bpNoticeFontColor)));
			tv.append(createSpanText(bpDeadline.time, ColorUtils.parseColorOrDefault(bpNoticeBoldColor)));
			parent.addView(child);
		}
	}

	/**
	 * A new ServerRequest is built on each call, both from onCreate and from onRestart after
	 * CANCEL_SUCCESS.
	 */
	private void getData() {
		ServerRequest serverRequest = new ServerRequest(this);
		serverRequest.setCallback(new BoardingCardCallback(this));
		serverRequest.sendRequest(S2cBoardingCardInfo.class, "300004", request);
	}

	private void getIntentData() {
		// A "request_data" extra of any other type throws ClassCastException on the cast.
		if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("request_data")) {
			request = (C2sBoardingPass) getIntent().getExtras().get("request_data");
		}
	}

	/**
	 * Must run after setContentView, because every lookup searches the inflated layout. The six
	 * title/content pairs share generic ids, so their labels are set here in code.
	 */
	private void initPanel() {
		mainInfoFr = (FrameLayout) findViewById(R.id.main_info_fr);
		// usage
		usageLl = (LinearLayout) findViewById(R.id.usage_ll);
		usageContentLl = (LinearLayout) findViewById(R.id.usage_content_ll);
		usageTipsTv = (TextView) findViewById(R.id.usage_tips_tv);
		bottomAttenttion = (LinearLayout) findViewById(R.id.ll_attention_new);

		ll_top = (LinearLayout) findViewById(R.id.ll_top);
		ll_code = (LinearLayout) findViewById(R.id.ll_code);
		topBarLl = (LinearLayout) findViewById(R.id.ll_top_bar);

		nameTitle = (TextView) findViewById(R.id.tv_title1);
		nameTitle.setText("姓名");
		nameContent = (TextView) findViewById(R.id.tv_content1);

		classTitle = (TextView) findViewById(R.id.tv_title2);
		classTitle.setText("舱位等级");
		classContent = (TextView) findViewById(R.id.tv_content2);

		seatNoTitle = (TextView) findViewById(R.id.tv_title3);
		seatNoTitle.setText("座位号");
		seatNoContent = (TextView) findViewById(R.id.tv_content3);

		boardingTimeTitle = (TextView) findViewById(R.id.tv_title21);
		boardingTimeTitle.setText("登机时间");
		boardingTimeContent = (TextView) findViewById(R.id.tv_content21);

		boardingPortTitle = (TextView) findViewById(R.id.tv_title22);
		boardingPortTitle.setText("登机口");
		boardingPortContent = (TextView) findViewById(R.id.tv_content22);

		ffpCardNoTitle = (TextView) findViewById(R.id.tv_title23);
		ffpCardNoTitle.setText("常客卡");
		ffpCardNoContent = (TextView) findViewById(R.id.tv_content23);

		aircorpTv = (TextView) findViewById(R.id.tv_aircorp_name);
		aircorpIv = (ImageView) findViewById(R.id.iv_aircorp);
		flightNoTv = (TextView) findViewById(R.id.tv_flight_no);
		flightDateTv = (TextView) findViewById(R.id.tv_flight_date);
		deptAirportTv = (TextView) findViewById(R.id.tv_dept_airport);
		destAirportTv = (TextView) findViewById(R.id.tv_dest_airport);
		iv_dimensionalCode = (ImageView) findViewById(R.id.iv_dimensionalCode);
		qrCodeStatus = (ImageView) findViewById(R.id.qr_code_status);

		// Only the code image gets this listener, which is why onClick checks only its id.
		iv_dimensionalCode.setOnClickListener(this);
	}

	private void initTitle() {
		systemTitle = (SystemTitle) findViewById(R.id.title_bar);
		systemTitle.init();
		systemTitle.setBackListener(systemBack);
		systemTitle.requestFocus();
		
		TextView title = (TextView) findViewById(R.id.system_title);
		// The title text is set on the system_title view directly, not through SystemTitle.
		title.setText(R.string.seat_info);
	}

	/**
	 * 设置屏幕亮度
	 */
	private void setBrightness(Activity act, int brightness) {
		// The window only applies the change when the modified attributes are passed back through
		// setAttributes.
		WindowManager.LayoutParams wlp = act.getWindow().getAttributes();
		float foo = Float.valueOf(brightness);
		// For example, 200 * 0.003921569 ≈ 0.784 and 255 gives about 1.0.
		wlp.screenBrightness = foo * 0.003921569f;// 0~255 换算为 0~1
		act.getWindow().setAttributes(wlp);

	}

	final void showData(S2cBoardingCardInfo s2c){
		// A null response changes nothing, so the views keep their layout defaults.
		if(s2c == null){
			return;
		}		
		// An error code of -1 shows only a dialog; none of the views below are filled. Any other
		// code is rendered.
		if (s2c.getErrCode() == -1) {// 出错了
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(s2c.getErrMsg());
			builder.setNegativeButton("确定", new BoardingCardFinishListener(this));
			builder.create().show();
		} else {
			// Visibility is decided first, and the content below is filled into whichever sections
			// stay shown.
			updateView(s2c); 	//刷新板块显示
			BoardingPass bp = s2c.getBoardingPass();
			if(bp != null && bp.getBoardingPassStyle() != null){
				aircorpTv.setText(s2c.getBoardingPass().getBoardingPassStyle().getAirlineName());
				ImageLoader2.loadImage(s2c.getBoardingPass().getBoardingPassStyle().getAirlineImgUrl(), aircorpIv);
				String bpTopBarColor = bp.getBoardingPassStyle().getTopBarColor();
				if (!Tools.hasEmptyString(bpTopBarColor)) {
					// topimage背景
					GradientDrawable gradientDrawable = (GradientDrawable) topBarLl.getBackground();
					gradientDrawable.setColor(Color.parseColor(bpTopBarColor));
					topBarLl.setBackground(gradientDrawable);
				}
				//顶部Bar字体
				String bpTopBarFontColor = bp.getBoardingPassStyle().getTopBarFontColor();
				// The top bar font color applies only to the airline name, flight number and date.
				if (!Tools.hasEmptyString(bpTopBarFontColor)) {
					List<TextView> textViewList = new ArrayList<TextView>();
					textViewList.add(aircorpTv);
					textViewList.add(flightNoTv);
					textViewList.add(flightDateTv);
					for (TextView tv : textViewList) {
						tv.setTextColor(Color.parseColor(bpTopBarFontColor));
					}
				}
				// 二维码 输入信息背景
				String bpBackgroundColor = bp.getBoardingPassStyle().getBackgroundColor();
				// The same background string goes to addItemToViewGroup even when empty; there the
				// ColorUtils check turns it transparent.
				if (!Tools.hasEmptyString(bpBackgroundColor)) {
					List<LinearLayout> layoutList = new ArrayList<LinearLayout>();
					layoutList.add(ll_top);
					layoutList.add(ll_code);
					layoutList.add(usageLl);
					for (LinearLayout ll : layoutList) {
						ll.setBackgroundColor(Color.parseColor(bpBackgroundColor));
					}
				}
				//输入信息字体
				String bpContentFontColor = bp.getBoardingPassStyle().getContentFontColor();
				if (!Tools.hasEmptyString(bpContentFontColor)) {
					List<TextView> textViewList = new ArrayList<TextView>();
					textViewList.add(nameContent);
					textViewList.add(classContent);
					textViewList.add(seatNoContent);

					textViewList.add(boardingTimeContent);
					textViewList.add(boardingPortContent);
					textViewList.add(ffpCardNoContent);

					textViewList.add(deptAirportTv);
					textViewList.add(destAirportTv);
					for (TextView tv : textViewList) {
						tv.setTextColor(Color.parseColor(bpContentFontColor));
					}
				}
				//标题字体
				String bpTitleFontColor = bp.getBoardingPassStyle().getTitleFontColor();
				if (!Tools.hasEmptyString(bpTitleFontColor)) {
					List<TextView> textViewList = new ArrayList<TextView>();
					textViewList.add(nameTitle);
					textViewList.add(classTitle);
					textViewList.add(seatNoTitle);
					textViewList.add(boardingTimeTitle);
					textViewList.add(boardingPortTitle);
					textViewList.add(ffpCardNoTitle);
					textViewList.add(usageTipsTv);
					for (TextView tv : textViewList) {
						tv.setTextColor(Color.parseColor(bpTitleFontColor));
					}
				}
				// bottom usage attention
				addItemToViewGroup(usageContentLl, bp.getInstructions(), bp.getBpDeadline(), bpBackgroundColor, bp
						.getBoardingPassStyle().getNoticeBoldColor(), bp.getBoardingPassStyle().getNoticeFontColor());
				
				usageTipsTv.setText(s2c.getBoardingPass().getTitle());
			}			
			if (s2c.getCheckinTravelInfo() != null) {
				CheckinTravelInfo checkinTravelInfo = s2c.getCheckinTravelInfo();
				// Only flight numbers longer than two characters are shown: "AB123" replaces the
				// text, while "AB" leaves the previous value.
				if (!Tools.isEmptyString(checkinTravelInfo.getFlightNo()) && checkinTravelInfo.getFlightNo().length() > 2) {
					flightNoTv.setText(checkinTravelInfo.getFlightNo());// 航班号
				}
				if (!TextUtils.isEmpty(checkinTravelInfo.getFlightDate())) {
					flightDateTv.setText(checkinTravelInfo.getFlightDate());// 飞行日期
				}
				// City and terminal are joined with no separator, so city "X" and terminal "T2"
				// display as "XT2". Without a city name the field is left unchanged, even if a
				// terminal exists.
				if (!TextUtils.isEmpty(checkinTravelInfo.getDeptCityName())) {
					StringBuilder sb = new StringBuilder();
					sb.append(checkinTravelInfo.getDeptCityName());
					if (!TextUtils.isEmpty(checkinTravelInfo.getDeptTerminal())) {
						sb.append(checkinTravelInfo.getDeptTerminal());
					}
					deptAirportTv.setText(sb.toString());
				}
				if (!TextUtils.isEmpty(checkinTravelInfo.getDestCityName())) {
					StringBuilder sb = new StringBuilder();
					sb.append(checkinTravelInfo.getDestCityName());
					if (!TextUtils.isEmpty(checkinTravelInfo.getDestTerminal())) {
						sb.append(checkinTravelInfo.getDestTerminal());
					}
					destAirportTv.setText(sb.toString());
				}
				if (!TextUtils.isEmpty(checkinTravelInfo.getBdTime())) {
					boardingTimeContent.setText(checkinTravelInfo.getBdTime()); // 登机时间
				}
				if (!TextUtils.isEmpty(checkinTravelInfo.getBdGate())) {
					boardingPortContent.setText(checkinTravelInfo.getBdGate()); // 登机口
				}
			}
			
			if (s2c.getPassengerInfo() != null) {
				PassengerInfo passengerInfo = s2c.getPassengerInfo();
				// Each empty passenger field leaves its view's previous text in place, not a
				// blank.
				if (!TextUtils.isEmpty(passengerInfo.getPassengerName())) {
					nameContent.setText(passengerInfo.getPassengerName()); // 乘客姓名
				}
				if (!TextUtils.isEmpty(passengerInfo.getClazz())) {
					classContent.setText(passengerInfo.getClazz()); // 舱位等级
				}
				if (!TextUtils.isEmpty(passengerInfo.getPaSeatNum())) {
					seatNoContent.setText(passengerInfo.getPaSeatNum()); // 座位号
				}
				if (!TextUtils.isEmpty(passengerInfo.getFfpNo())) {
					ffpCardNoContent.setText(passengerInfo.getFfpNo()); // 常客卡
				}
			}
			//二维码
			if(s2c.getBoardingPass() != null && s2c.getBoardingPass().getBdPassCode() != null && s2c.getPassengerInfo() != null){
				
				byte[]  bytes = s2c.getBoardingPass().getBdPassCode().toByteArray();
				// A null byte array hides the code image and returns before brightness or refresh
				// are touched.
				if (bytes == null || bytes.length < 0) {
					iv_dimensionalCode.setVisibility(View.GONE);
					if (!goneWhenHidden) {
						iv_dimensionalCode.setVisibility(View.INVISIBLE);
					}
					return;
				}
				// Brightness is raised only on the path that shows a code.
				setBrightness(this, brightNess);
				// decodeByteArray returns null for bytes it cannot decode, which leaves
				// dimensionalCode null so that onClick does nothing.
				Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
				// Kept so onClick can forward the code to the full-screen view and onDestroy can
				// recycle it.
				dimensionalCode = bitmap;
				iv_dimensionalCode.setVisibility(View.VISIBLE);
				iv_dimensionalCode.setImageBitmap(bitmap);
				// The status overlay is shown and loaded only for a non-empty status image URL;
				// otherwise it is removed from the layout.
				if (!Tools.hasEmptyString(s2c.getBoardingPass().getStatusImgUrl())) {
					qrCodeStatus.setVisibility(View.VISIBLE);
					ImageLoader2.loadImage(s2c.getBoardingPass().getStatusImgUrl(), qrCodeStatus);
				} else {
					qrCodeStatus.setVisibility(View.GONE);
				}

				// The server value is in seconds, so 30 becomes 30000 milliseconds.
				refreshInterval = s2c.getBoardingPass().getRefreshInteval() * 1000;
				if (s2c.getCheckinTravelInfo() != null) {
				// The helper needs travel info for the flight and airport codes. It is given the
				// status image view, which it can update on each refresh.
				boardingCardRefreshHelper = new BoardingCardRefreshHelper(this, 
						s2c.getPassengerInfo().getTktNum(),
						s2c.getPassengerInfo().getCoupon(),
						s2c.getCheckinTravelInfo().getFlightNo(),
						s2c.getCheckinTravelInfo().getDeptAirportCode(),
						s2c.getCheckinTravelInfo().getDestAirportCode(),
						qrCodeStatus ,refreshInterval);
				boardingCardRefreshHelper.startRefresh();		
				}
			}else{
				View passbookLayout = findViewById(R.id.ll_passbook);
				passbookLayout.setVisibility(View.GONE);
				// With no code section, the top panel takes a drawable with rounded bottom corners
				// so it closes the card on its own.
				ll_top.setBackground(getResources().getDrawable(R.drawable.white_bottom_round_conner_bg));
				iv_dimensionalCode.setVisibility(View.GONE);
				if (!goneWhenHidden) {
					iv_dimensionalCode.setVisibility(View.INVISIBLE);
				}
				return;
			}
		}
	} 

	/**
	 * Bitmap对象转化为Byte数组
	 */
	private byte[] bitmap2Bytes(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument of 100 does not change the output.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return baos.toByteArray();
	}

	/**
	 * @param text字符串
	 * @param color颜色
	 */
	private SpannableString createSpanText(String text, int color) {
		// The span covers the whole string, so each appended piece keeps its own color inside the
		// shared TextView.
		SpannableString spanText = new SpannableString(text);
		spanText.setSpan(new ForegroundColorSpan(color), 0, spanText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		return spanText;
	}

	/**
	 * 根据需要是否显示views
	 */
	private void updateView(S2cBoardingCardInfo s2c){
		if(s2c == null)
			return;
		// The usage section shows only when the instruction list is non-empty.
		if (s2c.getBoardingPass() != null && s2c.getBoardingPass().getInstructions() != null && s2c.getBoardingPass().getInstructions().size() != 0) {
			usageLl.setVisibility(View.VISIBLE);
		} else {
			usageLl.setVisibility(View.GONE);
		}
		// 二维码
		if(s2c.getBoardingPass() != null && s2c.getBoardingPass().getBdPassCode() != null){
			byte[]  bytes = s2c.getBoardingPass().getBdPassCode().toByteArray();
			// The code section shows only when the code yields at least one byte.
			if ( bytes == null || bytes.length == 0) {
				ll_code.setVisibility(View.GONE);
			} else {
				ll_code.setVisibility(View.VISIBLE);
			}
		}else{
			ll_code.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_dimensionalCode) {
			// Only a successfully decoded code opens the viewer. It is passed as PNG bytes under
			// "bitmap", the key BoardingCardShowActivity reads.
			if (dimensionalCode != null) {
				Intent intent = new Intent(this, BoardingCardShowActivity.class);
				byte[] bitmapByte = bitmap2Bytes(dimensionalCode);
				intent.putExtra("bitmap", bitmapByte);
				startActivity(intent);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views are bound before the request is sent, so the response has views to fill.
		setContentView(R.layout.boarding_card_activity_new);
		// 初始化UI
		initTitle();
		initPanel();
		// 拉取服务器数据
		getIntentData();
		getData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only this activity's decoded bitmap is recycled; the viewer works from its own copy of
		// the bytes.
		if (dimensionalCode != null && !dimensionalCode.isRecycled()) {
			dimensionalCode.recycle();// 释放掉原始图
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(boardingCardRefreshHelper != null){
			// Stops refreshing while the screen is not in front.
			boardingCardRefreshHelper.endRefresh();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if(boardingCardRefreshHelper != null){
			// Resumes in onRestart rather than onResume, because the first start happens in
			// showData once data arrives.
			boardingCardRefreshHelper.startRefresh();
		}
		if (whichPageComeFrom == CANCEL_SUCCESS) {
			whichPageComeFrom = OTHERS;
			choosePeerTvChangeMode = UPDATE_DIRECT;
			getData();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
