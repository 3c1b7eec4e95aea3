package com.norsabex.umesdk.checkin.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// Hears "com.ume.boardingResult" once the check-in is done: the seat screen closes with RESULT_OK.
final class BoardingResultReceiver extends BroadcastReceiver {
	final CheckInfoSelectSeats seats;

	BoardingResultReceiver(CheckInfoSelectSeats seats) {
		this.seats = seats;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		seats.setResult(Activity.RESULT_OK);
		seats.finish();
	}
}
