/*
 * Cancel button of the seat dialog: it dismisses the activity's alertDialog and then closes the
 * seat selection screen itself.
 */
package com.norsabex.umesdk.checkin.activity;

import android.view.View;

final class SeatDialogCancelListener implements View.OnClickListener {
	final CheckInfoSelectSeats activity;

	SeatDialogCancelListener(CheckInfoSelectSeats checkinfoSelectSeats) {
		this.activity = checkinfoSelectSeats;
	}

	public final void onClick(View v) {
		this.activity.alertDialog.dismiss();
		this.activity.finish();
	}
}
