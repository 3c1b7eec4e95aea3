/*
 * Handles the Cancel button of the verification-code dialog: it hides the soft keyboard, dismisses
 * the dialog and clears the activity's reference to it, then closes the activity without checking
 * in.
 */
package com.norsabex.umesdk.checkin.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class AuthCodeCancelListener implements View.OnClickListener {
	final CheckinfoResultActivity activity;

	AuthCodeCancelListener(CheckinfoResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		activity.authCodeDialog.dismiss();
		// Clearing the field makes AuthCodeCallback build a new dialog if another answer arrives.
		activity.authCodeDialog = null;
		activity.finish();
	}
}
