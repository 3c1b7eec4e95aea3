package com.norsabex.umesdk.checkin.activity;

import android.app.Dialog;
import android.view.View;

// "取消" of the automatic-seat dialog: no check-in, the seat screen closes.
final class AutoSeatCancelListener implements View.OnClickListener {
	final CheckInfoSelectSeats seats;
	final Dialog dialog;

	AutoSeatCancelListener(CheckInfoSelectSeats seats, Dialog dialog) {
		this.seats = seats;
		this.dialog = dialog;
	}

	public final void onClick(View v) {
		dialog.dismiss();
		seats.finish();
	}
}
