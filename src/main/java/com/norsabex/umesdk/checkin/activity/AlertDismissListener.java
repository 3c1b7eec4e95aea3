/*
 * Handles the OK button of the result screen's alert dialog: it dismisses that dialog and then
 * closes the whole CheckinfoResultActivity.
 */
package com.norsabex.umesdk.checkin.activity;

import android.view.View;

final class AlertDismissListener implements View.OnClickListener {
	final CheckinfoResultActivity activity;

	AlertDismissListener(CheckinfoResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.alertDialog.dismiss();
		activity.finish();
	}
}
