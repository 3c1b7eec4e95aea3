/*
 * Confirms the chosen seats by turning the activity's passenger list into one check-in request and
 * handing it to the result screen.
 */
package com.norsabex.umesdk.checkin.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.norsabex.umesdk.checkin.data.PassengerSeat;
import com.norsabex.umesdk.checkin.data.c2s.C2sPaCheckInMessage;
import com.norsabex.umesdk.checkin.data.c2s.C2sPaCheckIns;
import com.norsabex.umesdk.helper.PreferenceData;

final class SeatConfirmClickListener implements View.OnClickListener {
	final CheckInfoSelectSeats seats;
	final Dialog dialog;

	SeatConfirmClickListener(CheckInfoSelectSeats checkinfoSelectSeats, Dialog dialog2) {
		this.seats = checkinfoSelectSeats;
		this.dialog = dialog2;
	}

	public final void onClick(View v) {
		dialog.dismiss();

		C2sPaCheckIns newPaCheckIns = new C2sPaCheckIns();
		// There is one message per passenger, in list order; an empty list yields a request with a
		// zero-length array.
		C2sPaCheckInMessage[] checkInMessages = new C2sPaCheckInMessage[this.seats.passengers.size()];

		for (int i = 0; i < this.seats.passengers.size(); i++) {
			PassengerSeat passengerSeat = this.seats.passengers.get(i);

			C2sPaCheckInMessage tempMessage = new C2sPaCheckInMessage();

			tempMessage.setFfpType(passengerSeat.getFfpType());
			tempMessage.setFfpNum(passengerSeat.getFfpNo());
			tempMessage.setTktNo(passengerSeat.getTktNum());
			tempMessage.setCoupon(passengerSeat.getCoupon());
			tempMessage.setReservedSeatNum(passengerSeat.getReservedSeatNum());
			// The session key is read from preferences once per passenger, so every message
			// carries the value stored at that moment.
			tempMessage.setSessionKey(PreferenceData.getMQCString("sessionkey", ""));

			checkInMessages[i] = tempMessage;
		}

		newPaCheckIns.setPaCheckInMessages(checkInMessages);
		// The session id is set only when non-empty; otherwise the request keeps its own default.
		if (!TextUtils.isEmpty(this.seats.sessionId)) {
			newPaCheckIns.setSessionId(this.seats.sessionId);
		}

		Intent intent = new Intent(this.seats, CheckinfoResultActivity.class);
		intent.putExtra("c2s", newPaCheckIns);

		// The receiver is registered before the selection screen finishes. The request object then
		// travels to CheckinfoResultActivity as the c2s extra.
		this.seats.registerResultReceiver();
		this.seats.finish();
		this.seats.startActivity(intent);
	}
}
