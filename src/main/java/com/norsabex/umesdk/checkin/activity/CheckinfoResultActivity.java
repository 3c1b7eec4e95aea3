/*
 * Shows the outcome of a check-in for the request stored in the launching Intent under "c2s".
 * onCreate binds the views and sends the check-in request at once. CheckinResultCallback fills the
 * views, may route through the code flow in AuthCodeCallback and its listeners, and may raise the
 * alert from showAlert. The package-private fields hold the state those helper classes read and
 * write, and the finish button passes the collected result fields to the host's
 * NorsabexSdk.callback. The shared Global.isDestroyed flag is cleared on create and set on
 * destroy, so late callbacks skip dialogs.
 */
package com.norsabex.umesdk.checkin.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsabex.net.ServerRequest;
import com.norsabex.ckisdk.view.SystemTitle;
import com.norsabex.umesdk.activity.AbstractActivity;
import com.norsabex.umesdk.checkin.data.c2s.C2sPaCheckIns;
import com.norsabex.umesdk.checkin.data.s2c.S2cCheckinTravelInfo;
import com.norsabex.umesdk.checkin.data.s2c.S2cCkiAuthcodeForPa;
import com.norsabex.umesdk.checkin.data.s2c.S2cPaCheckIns;
import com.norsabex.umesdk.checkin.data.s2c.S2cPassengerInfo;
import com.norsabex.umesdk.data.CkiResultInfo;
import com.norsabex.umesdk.flightstatus.R;
import com.norsabex.umesdk.helper.Global;
import com.norsabex.umesdk.helper.PreferenceData;
import com.norsabex.umesdk.helper.NorsabexSdk;

/**
 * Also the click listener for the finish, print, SMS and per-passenger buttons, which it tells
 * apart by view id.
 */
public class CheckinfoResultActivity extends AbstractActivity implements View.OnClickListener {
	LinearLayout failLayout, successLayout;
	LinearLayout failContainer, successContainer;
	String resultMsg;
	/**
	 * Per-passenger failure code parsed by CheckinResultCallback; it stays 0 until a numeric
	 * failure code is seen.
	 */
	long resultCode;
	S2cCheckinTravelInfo travelInfo;
	Dialog alertDialog;
	TextView titleView, attentionView;
	LayoutInflater inflater;
	private FrameLayout printLayout;
	private LinearLayout printContainer;
	/**
	 * Set to -1 after an overall failure code and otherwise left at 0; sent as the status when the
	 * finish button is tapped.
	 */
	long resultStatus;
	private Button finishButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.checkinfo_result_layout);

		// Reset here because the flag is static and an earlier instance's onDestroy may have set
		// it.
		Global.isDestroyed = false;

		SystemTitle sysTitle = (SystemTitle) findViewById(R.id.title_bar);
		sysTitle.initLeftButton();
		sysTitle.setBackListener(systemBack);
		sysTitle.initRightButton();
		sysTitle.requestFocus();
		TextView title = (TextView) sysTitle.findViewById(R.id.system_title);
		title.setText("值机结果");

		successContainer = (LinearLayout) this.findViewById(R.id.ll_success);
		failContainer = (LinearLayout) this.findViewById(R.id.ll_fail);
		successLayout = (LinearLayout) this.findViewById(R.id.ll_s);
		failLayout = (LinearLayout) this.findViewById(R.id.ll_f);
		titleView = (TextView) this.findViewById(R.id.tv_title);
		attentionView = (TextView) this.findViewById(R.id.tv_info);
		printLayout = (FrameLayout) findViewById(R.id.fl_print);
		View printButton = this.findViewById(R.id.bt_print);
		printButton.setOnClickListener(this);
		printContainer = (LinearLayout) this.findViewById(R.id.ll_print);
		finishButton = (Button) this.findViewById(R.id.btn_finish);
		finishButton.setOnClickListener(this);
		// The request goes out before any user action; the views above must be bound first because
		// the callback writes to them.
		requestCheckin();
	}

	/**
	 * Reads the serialized request from the Intent on each call, so a retry sends the same c2s
	 * again. It is called from onCreate, from AuthCodeCallback when no code is needed, and from
	 * the submit button.
	 */
	final void requestCheckin() {
		C2sPaCheckIns c2s = (C2sPaCheckIns) getIntent().getSerializableExtra("c2s");
		ServerRequest request = new ServerRequest(this);
		request.setCallback(new CheckinResultCallback(this));
		// The reply class S2cPaCheckIns must match the cast in CheckinResultCallback.
		request.sendRequest(S2cPaCheckIns.class, "300005", c2s, "");
	}

	/**
	 * The dialog is created once and reused; later calls only replace its text and show it again.
	 */
	void showAlert(String desc) {
		// Skipped once the activity is destroyed or finishing, so a late reply does not open a
		// dialog.
		if (Global.isDestroyed || isFinishing())
			return;
		if (alertDialog == null) {
			alertDialog = new Dialog(this, R.style.Theme_dialog);
			alertDialog.setContentView(R.layout.alert_dialog_layout);
			alertDialog.setCancelable(false);
			Button okButton = (Button) alertDialog.findViewById(R.id.bt_ok);
			Button cancelButton = (Button) alertDialog.findViewById(R.id.bt_cancel);
			View line = alertDialog.findViewById(R.id.view);
			// Hides the cancel button and its divider line, leaving a single OK button that
			// dismisses the dialog and finishes through AlertDismissListener.
			cancelButton.setVisibility(View.GONE);
			line.setVisibility(View.GONE);
			okButton.setText("确定");
			okButton.setOnClickListener(new AlertDismissListener(this));
		}
		TextView descText = (TextView) alertDialog.findViewById(R.id.tv_1);
		descText.setText(desc);

		alertDialog.show();
	}

	/**
	 * Sends the same c2s under a different request id; the reply arrives as S2cCkiAuthcodeForPa in
	 * AuthCodeCallback.
	 */
	void requestAuthCode() {
		C2sPaCheckIns c2s = (C2sPaCheckIns) getIntent().getSerializableExtra("c2s");
		ServerRequest request = new ServerRequest(this);
		request.setCallback(new AuthCodeCallback(this));
		request.sendRequest(S2cCkiAuthcodeForPa.class, "1040013", c2s, "");
	}

	/**
	 * Builds a full-width, one-pixel-high grey line for use between result rows.
	 */
	ImageView createDivider() {
		ImageView divider = new ImageView(this);
		divider.setBackgroundColor(0xffdedede);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
		divider.setLayoutParams(params);

		return divider;
	}

	/**
	 * Null until AuthCodeCallback builds it; the cancel and submit listeners dismiss it and set it
	 * back to null.
	 */
	Dialog authCodeDialog;

	/**
	 * Image view inside authCodeDialog; AuthCodeCallback replaces it whenever the dialog is
	 * rebuilt.
	 */
	ImageView authCodeImage;

	@Override
	public void onClick(View v) {
		// Only per-passenger buttons carry a tag, so for the finish and print buttons spi is null
		// and unused.
		S2cPassengerInfo spi = (S2cPassengerInfo) v.getTag();

		if (v.getId() == R.id.btn_finish) {
			if (NorsabexSdk.callback != null) {
				// If no result was built, for example after an overall failure, a bare
				// CkiResultInfo holding only the stored phone number is reported.
				if (ckiResultInfo == null) {
					ckiResultInfo = new CkiResultInfo();
					String phoneNum = PreferenceData.getMQCString("cki_phoneNum", "");
					ckiResultInfo.setPhoneNo(phoneNum);
				}

				// 注册返回值机离开值机Activity
				NorsabexSdk.callback.onCkiResult(ckiResultInfo);
				// Reports the last stored status, code and message; after one failed passenger
				// with code 17, that is status 0, code 17 and that passenger's message.
				NorsabexSdk.callback.onNetResult(NorsabexSdk.CKI_RESULT_REQUEST, resultStatus, resultCode, resultMsg);
			}
			finish();
		} else if (v.getId() == R.id.bt_sendmsg) {
			// Addresses an SMS to the tagged passenger's mobile and fills its body with the user's
			// real name, flight number, times and seat.
			Uri smsToUri = Uri.parse("smsto:" + spi.getMobile());
			Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
			StringBuilder sb = new StringBuilder("出行助手提醒您，");
			if (!TextUtils.isEmpty(Global.userInfo.getPrealname())) {
				sb.append(Global.userInfo.getPrealname());
				sb.append("为您成功办理");
			} else {
				sb.append("您已成功办理");
			}
			String flightNum = spi.getFlightNum();
			if (!TextUtils.isEmpty(flightNum)) {
				sb.append(flightNum);
			}
			if (travelInfo != null) {
				// The times appear as "(departure-arrival)" only when both are present.
				if (!TextUtils.isEmpty(travelInfo.getPtdTime()) && !TextUtils.isEmpty(travelInfo.getPtaTime())) {
					sb.append("(");
					sb.append(travelInfo.getPtdTime());
					sb.append("-");
					sb.append(travelInfo.getPtaTime());
					sb.append(")");
				}
			}
			sb.append("乘机手续。");
			if (!TextUtils.isEmpty(spi.getPaSeatNum())) {
				sb.append("座位号:" + spi.getPaSeatNum());
				sb.append(",");
			}

			sb.append("自动行程管理、航班延误及全程信息实时提醒请下载出行助手http://m.travel-app.example/i/a");

			intent.putExtra("sms_body", sb.toString());
			this.startActivity(intent);
		} else if (v.getId() == R.id.bt_print) {
			// The print button hides itself and reveals the print section.
			v.setVisibility(View.GONE);
			printContainer.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onDestroy() {
		// Sets the shared flag so AuthCodeCallback and showAlert stop opening dialogs for this
		// screen.
		Global.isDestroyed = true;
		super.onDestroy();
	}
}
