/*
 * Handles the check-in response requested by CheckinfoResultActivity.requestCheckin and fills the
 * result screen. A wrong verification code sends the flow back to requestAuthCode. A non-zero
 * overall code reports failure to the host's NorsabexSdk.callback and shows an alert. Otherwise it
 * writes a flight summary line and a notice, builds a CkiResultInfo from the travel info, then
 * walks the passengers, adding a success or failure row for each and reporting each outcome. Every
 * view and result field it writes belongs to the activity.
 */
package com.norsabex.umesdk.checkin.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norsabex.net.RequestCallback;
import com.norsabex.umesdk.checkin.data.s2c.S2cPaCheckIns;
import com.norsabex.umesdk.checkin.data.s2c.S2cPassengerInfo;
import com.norsabex.umesdk.data.CkiResultInfo;
import com.norsabex.umesdk.flightstatus.R;
import com.norsabex.umesdk.helper.PreferenceData;
import com.norsabex.umesdk.helper.Tools;
import com.norsabex.umesdk.helper.NorsabexSdk;

final class CheckinResultCallback implements RequestCallback {
	final CheckinfoResultActivity activity;

	CheckinResultCallback(CheckinfoResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(String errorMsg, Exception e, String... params) {
		// Only a toast; the result screen stays open with whatever it already shows.
		Tools.showToast(activity.getApplicationContext(), "值机失败");
	}

	@Override
	public final void onSuccess(Object response, String message, String... params) {
		S2cPaCheckIns s2c = (S2cPaCheckIns) response;
		// A null response falls through with no visible change.
		if (s2c != null) {
			// Any value other than 1 counts as a wrong code; a new code is requested and nothing
			// else on the screen is updated.
			if (s2c.getIsAuthCodeCorrect() != 1) {
				Toast.makeText(activity.getApplicationContext(), "验证码输入有误", Toast.LENGTH_SHORT).show();
				activity.requestAuthCode();
				return;
			}
			// A non-zero code is an overall failure. The status -1 is kept on the activity, so the
			// finish button reports it again.
			if (s2c.getCode() != 0) {
				if (NorsabexSdk.callback != null) {
					activity.resultStatus = -1;
					NorsabexSdk.callback
							.onNetResult(NorsabexSdk.CKI_RESULT_REQUEST, activity.resultStatus, s2c.getCode(), s2c.getDesc());
				}
				// The alert's OK button dismisses it and closes the activity.
				activity.showAlert(s2c.getDesc());
				return;
			}

			activity.travelInfo = s2c.getCheckinTravelInfo();
			if (activity.travelInfo != null) {
				// Joins flight number, flight date and departure time, each followed by two spaces
				// except the time. Empty parts are skipped, so a missing date gives number, two
				// spaces, then time.
				StringBuilder stringBuilder = new StringBuilder();
				String flightNum = activity.travelInfo.getFlightNo();
				if (!TextUtils.isEmpty(flightNum)) {
					stringBuilder.append(flightNum);
					stringBuilder.append("  ");
				}
				String flightDate = activity.travelInfo.getFlightDate();
				if (!TextUtils.isEmpty(flightDate)) {
					stringBuilder.append(flightDate);
					stringBuilder.append("  ");
				}
				String departTime = activity.travelInfo.getPtdTime();
				if (!TextUtils.isEmpty(departTime)) {
					stringBuilder.append(departTime);
				}
				activity.titleView.setText(stringBuilder.toString());
			}

			if (s2c.getAttention() != null) {
				activity.attentionView.setText(s2c.getAttention());
			}
			// The passenger array may be null; the loop condition below guards it, so a missing
			// array yields no rows.
			S2cPassengerInfo[] spis = s2c.getPassengerInfoForSDKs();
			// A fresh CkiResultInfo replaces any earlier one. Its flight fields are shared by all
			// passengers, while the per-passenger fields set below are overwritten on each
			// success, so each callback call sees the current passenger.
			activity.ckiResultInfo = new CkiResultInfo();
			if (s2c.getCheckinTravelInfo() != null) {
				activity.ckiResultInfo.setAirlineCorp(s2c.getCheckinTravelInfo().getAirline());
				activity.ckiResultInfo.setFlightDate(s2c.getCheckinTravelInfo().getFlightDate());
				activity.ckiResultInfo.setFlightNo(s2c.getCheckinTravelInfo().getFlightNo());
				activity.ckiResultInfo.setCoupon(s2c.getCheckinTravelInfo().getCoupon());
				activity.ckiResultInfo.setTktNo(s2c.getCheckinTravelInfo().getTktNo());
				activity.ckiResultInfo.setFlightNo(s2c.getCheckinTravelInfo().getFlightNo());
				activity.ckiResultInfo.setFlightDate(s2c.getCheckinTravelInfo().getFlightDate());
				activity.ckiResultInfo.setDeptAirportCode(s2c.getCheckinTravelInfo().getDeptAirportCode());
				activity.ckiResultInfo.setDestAirportCode(s2c.getCheckinTravelInfo().getDestAirportCode());
				activity.ckiResultInfo.setTktStatus(s2c.getCheckinTravelInfo().getTktStatus());
			}

			int successfulCount = 0;
			int failedCount = 0;
			for (int i = 0; spis != null && i < spis.length; i++) {
				S2cPassengerInfo spi = spis[i];

				// Result code "0" means success; any other value, including a non-numeric one,
				// takes the failure branch.
				if (spi.getResultCode().equals("0")) { // 成功
					activity.successLayout.setVisibility(View.VISIBLE);
					// Dividers go only between rows: the first success row gets none, and the
					// second and later rows each get one before them.
					if (successfulCount != 0) {
						activity.successContainer.addView(activity.createDivider());
					}

					// The inflater is created lazily and cached on the activity for both row
					// kinds.
					if (activity.inflater == null) {
						activity.inflater = LayoutInflater.from(activity);
					}
					View view = activity.inflater.inflate(R.layout.checkinfo_result_item_success, null);
					TextView nameView = (TextView) view.findViewById(R.id.tv_name);
					if (!TextUtils.isEmpty(spi.getPassengerName())) {
						nameView.setText(spi.getPassengerName());
					} else {
						nameView.setText("");
					}

					TextView seatView = (TextView) view.findViewById(R.id.tv_seat);
					if (!TextUtils.isEmpty(spi.getPaSeatNum())) {
						seatView.setText("座位  " + spi.getPaSeatNum());
					} else {
						seatView.setText("");
					}

					Button boardingButton = (Button) view.findViewById(R.id.bt_boarding);
					// The activity itself handles the click; the passenger is attached as the tag
					// so the handler can read that passenger's data.
					boardingButton.setOnClickListener(activity);
					boardingButton.setTag(spi);
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					view.setLayoutParams(layoutParams);
					activity.successContainer.addView(view);

					// The mobile number from the response is replaced at once by the number stored
					// under cki_phoneNum, which defaults to empty.
					activity.ckiResultInfo.setPhoneNo(spi.getMobile());
					String phoneNum = PreferenceData.getMQCString("cki_phoneNum", "");
					activity.ckiResultInfo.setPhoneNo(phoneNum);
					activity.ckiResultInfo.setSeatNum(spi.getPaSeatNum());
					// Status 0 marks this passenger as checked in.
					activity.ckiResultInfo.setCkiStatus(0);
					activity.ckiResultInfo.setTktNo(spi.getTktNum());

					// Each success gives the host the CkiResultInfo and an onNetResult call with
					// status 0 and code 0.
					if (NorsabexSdk.callback != null) {
						NorsabexSdk.callback.onCkiResult(activity.ckiResultInfo);

						NorsabexSdk.callback.onNetResult(NorsabexSdk.CKI_RESULT_REQUEST, 0, 0, spi.getResultMsg());
					}

					successfulCount++;
				} else {
					// Failure rows follow the same divider rule in their own container.
					activity.failLayout.setVisibility(View.VISIBLE);
					if (failedCount != 0) {
						activity.failContainer.addView(activity.createDivider());
					}
					if (activity.inflater == null) {
						activity.inflater = LayoutInflater.from(activity);
					}
					View view = activity.inflater.inflate(R.layout.checkinfo_result_item_fail, null);
					TextView nameView = (TextView) view.findViewById(R.id.name);
					nameView.setText(spi.getPassengerName());
					TextView descView = (TextView) view.findViewById(R.id.desc);
					descView.setText(spi.getResultMsg());

					activity.failContainer.addView(view);

					// resultMsg keeps the last failing passenger's message, which the finish
					// button reports again.
					activity.resultMsg = spi.getResultMsg();

					// Each failure with a message opens the alert. showAlert reuses one dialog, so
					// with several failures the latest message is the one shown.
					if (!TextUtils.isEmpty(activity.resultMsg)) {
						activity.showAlert(activity.resultMsg);
					}

					if (NorsabexSdk.callback != null) {
						// A non-numeric code throws NumberFormatException and is caught, so that
						// passenger is not reported: "E1" skips onNetResult, while "17" reports
						// code 17 with status 0.
						try {
							activity.resultCode = Integer.parseInt(spi.getResultCode());
							NorsabexSdk.callback.onNetResult(NorsabexSdk.CKI_RESULT_REQUEST, 0, activity.resultCode, activity.resultMsg);
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
					}
					failedCount++;
				}
			}

		}
	}
}
