/*
 * Submit handler for the check-in login screen that validates the form and then opens the next
 * step.
 */
package com.norsabex.umesdk.checkin.activity;

import android.content.Intent;
import android.view.View;

import com.norsabex.umesdk.helper.Tools;
import com.norsabex.umesdk.helper.NorsabexSdk;

final class CheckLoginSubmitListener implements View.OnClickListener {
	final CheckLoginActivity activity;

	CheckLoginSubmitListener(CheckLoginActivity checkLoginActivity) {
		this.activity = checkLoginActivity;
	}

	public final void onClick(View v) {
		// checkInputs covers ticket and phone; the flight number is checked separately here and
		// gets focus when blank.
		if (CheckLoginActivity.checkInputs(this.activity, this.activity.ticketEdit.getText().toString(), this.activity.phoneEdit.getText().toString())) {
			if (Tools.isEmptyString(activity.flightNoEdit.getText().toString())) {
				Tools.showToast(this.activity, "请输入航班号");
				activity.flightNoEdit.requestFocus();
				return;
			}
			// The keyboard is hidden only after every check passes, so a failed check leaves it
			// open for correction.
			activity.inputMethodManager.hideSoftInputFromWindow(activity.nextButton.getWindowToken(), 0);

			// In seat map mode the seat selection screen opens directly, with ticket and phone as
			// extras; otherwise the activity's goToCheckInfo takes over.
			if (NorsabexSdk.jumpType == NorsabexSdk.JUMP_TO_SEAT_MAP) {
				Intent intent = new Intent(this.activity, CheckInfoSelectSeats.class);
				intent.putExtra("ticket", this.activity.ticketEdit.getText().toString());
				intent.putExtra("phone", this.activity.phoneEdit.getText().toString());
				activity.startActivity(intent);
			} else {
				CheckLoginActivity.goToCheckInfo(this.activity);
			}
		}
	}
}
