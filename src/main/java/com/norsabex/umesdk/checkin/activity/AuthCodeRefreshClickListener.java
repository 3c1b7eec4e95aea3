/*
 * Tapping the code image asks the activity for a new code; the reply reaches AuthCodeCallback,
 * which replaces the image in the dialog that is already open.
 */
package com.norsabex.umesdk.checkin.activity;

import android.view.View;

final class AuthCodeRefreshClickListener implements View.OnClickListener {
	final CheckinfoResultActivity activity;

	AuthCodeRefreshClickListener(CheckinfoResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.requestAuthCode();
	}
}
