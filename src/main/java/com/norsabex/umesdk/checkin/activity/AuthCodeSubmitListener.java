/*
 * Handles the Submit button of the verification-code dialog and holds the dialog's input field.
 * After hiding the keyboard, it refuses an empty entry with a toast and keeps the dialog open.
 * Otherwise it starts the check-in request and closes the dialog, clearing the activity's
 * reference so a later code answer builds a new dialog.
 */
package com.norsabex.umesdk.checkin.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

final class AuthCodeSubmitListener implements View.OnClickListener {
	final CheckinfoResultActivity activity;
	final EditText text;

	AuthCodeSubmitListener(CheckinfoResultActivity activity, EditText text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public final void onClick(View v) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		String authCode = text.getText().toString();
		// An empty field returns early, leaving the dialog showing for another try.
		if (TextUtils.isEmpty(authCode)) {
			Toast.makeText(activity.getApplicationContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
			return;
		}
		activity.requestCheckin();
		activity.authCodeDialog.dismiss();
		activity.authCodeDialog = null;
	}
}
