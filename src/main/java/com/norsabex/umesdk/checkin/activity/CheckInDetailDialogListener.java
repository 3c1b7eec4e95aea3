/*
 * Dialog button click listener tied to a check-in detail activity; its click handler performs no
 * work of its own.
 */
package com.norsabex.umesdk.checkin.activity;

import android.content.DialogInterface;

final class CheckInDetailDialogListener implements DialogInterface.OnClickListener {
	final CheckInDetailActivity activity;

	CheckInDetailDialogListener(CheckInDetailActivity checkInDetailActivity) {
		this.activity = checkInDetailActivity;
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
