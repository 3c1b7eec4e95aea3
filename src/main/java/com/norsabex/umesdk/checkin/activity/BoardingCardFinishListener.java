/*
 * Dialog button listener that closes BoardingCardActivityCurrent whatever button index is passed,
 * since the which argument is never read.
 */
package com.norsabex.umesdk.checkin.activity;

import android.content.DialogInterface;

final class BoardingCardFinishListener implements DialogInterface.OnClickListener {
	final BoardingCardActivityCurrent activity;

	BoardingCardFinishListener(BoardingCardActivityCurrent activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
