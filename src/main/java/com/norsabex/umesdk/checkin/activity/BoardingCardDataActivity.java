/*
 * Takes the C2sBoardingPass from the "request_data" extra and requests its data through UmeData
 * with a BoardingCardDataCallback. showData writes the flight number and date, loads the status
 * image, and starts a BoardingCardRefreshHelper when both passenger and travel info are present.
 * onPause stops the helper and onRestart resumes it.
 */
package com.norsabex.umesdk.checkin.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsabex.umesdk.checkin.data.c2s.C2sBoardingPass;
import com.norsabex.umesdk.checkin.data.s2c.S2cBoardingCardInfo;
import com.norsabex.umesdk.flightstatus.R;
import com.norsabex.umesdk.helper.AsynImageLoader;
import com.norsabex.umesdk.helper.BoardingCardRefreshHelper;
import com.norsabex.umesdk.helper.UmeData;

/**
 *拉取登机牌数据并显示航班信息及二维码状态
 */
public class BoardingCardDataActivity extends Activity {

	private TextView flightDateTv;
	private TextView flightNoTv;
	private BoardingCardRefreshHelper boardingCardRefreshHelper;
	private ImageView qrStatusIv;

	/**
	 * Returns the extra uncast, or null when it is missing; onCreate casts it to C2sBoardingPass.
	 */
	private Object getIntentData() {
		Object result = null;
		if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("request_data")) {
			result = getIntent().getExtras().get("request_data");
		}
		return result;
	}
	/**
	 * @param request 登机牌请求数据
	 */
	private void initData(C2sBoardingPass request) {
		// A null request sends nothing, so the views keep their layout defaults.
		if (request != null) {
			UmeData data = new UmeData(this);
			data.setCallback(new BoardingCardDataCallback(this));
			data.getBoardingPassData(request);
		}
	}

	private void initView() {
		flightDateTv = (TextView) findViewById(R.id.tv_flight_date);
		flightNoTv = (TextView) findViewById(R.id.tv_flight_no);
		qrStatusIv = (ImageView) findViewById(R.id.iv_qr_status);
	}
	/**
	 * @param s2c JSON数据
	 */
	final void showData(S2cBoardingCardInfo s2c){
		if(s2c == null){
			return;
		}
		if(s2c.getCheckinTravelInfo() != null){
			flightNoTv.setText(s2c.getCheckinTravelInfo().getFlightNo());
			flightDateTv.setText(s2c.getCheckinTravelInfo().getFlightDate());
		}
		if(s2c.getBoardingPass() != null){
			// The status image is loaded asynchronously, and only for a non-empty URL.
			if(s2c.getBoardingPass().getStatusImgUrl() != null && !s2c.getBoardingPass().getStatusImgUrl().isEmpty()){
				//根据URL加载状态图
				AsynImageLoader asyImageLoader = new AsynImageLoader();
				asyImageLoader.showImageAsyn(qrStatusIv, s2c.getBoardingPass().getStatusImgUrl());
			}
			// Seconds from the server become milliseconds, so 10 becomes 10000.
			int refreshInterval = s2c.getBoardingPass().getRefreshInteval() * 1000;
			//二维码条码刷新
			if(s2c.getPassengerInfo() != null && s2c.getCheckinTravelInfo() != null){
			boardingCardRefreshHelper = new BoardingCardRefreshHelper(this, 
					s2c.getPassengerInfo().getTktNum(),
					s2c.getPassengerInfo().getCoupon(),
					s2c.getCheckinTravelInfo().getFlightNo(),
					s2c.getCheckinTravelInfo().getDeptAirportCode(),
					s2c.getCheckinTravelInfo().getDestAirportCode(),
					qrStatusIv ,refreshInterval);
			boardingCardRefreshHelper.startRefresh();
			}
		}
	
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.boarding_card_data_activity);
		initView();
		C2sBoardingPass request = (C2sBoardingPass) getIntentData();
		initData(request);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(boardingCardRefreshHelper != null){
			boardingCardRefreshHelper.endRefresh();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if(boardingCardRefreshHelper != null){
			// Runs only if showData already created the helper; the first start happens there.
			boardingCardRefreshHelper.startRefresh();
		}
	}
}
