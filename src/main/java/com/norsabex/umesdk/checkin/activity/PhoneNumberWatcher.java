/*
 * Watches the phone field of CheckLoginActivity. Once it holds exactly 11 characters, the watcher
 * enables the code button and marks phoneNumberValid. It enables the next button only if
 * codeEntered is already set. Any other length disables both buttons and clears phoneNumberValid.
 */
package com.norsabex.umesdk.checkin.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class PhoneNumberWatcher implements TextWatcher {
	final CheckLoginActivity activity;

	PhoneNumberWatcher(CheckLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Only the length is tested: 10 characters disable the buttons, 11 characters of any kind
		// enable them, and 12 disable them again.
		if (s.length() == 11) {
			activity.identifyCodeButton.setEnabled(true);
			activity.phoneNumberValid = true;
			if (activity.codeEntered)
				activity.nextButton.setEnabled(true);
		} else {
			activity.identifyCodeButton.setEnabled(false);
			activity.nextButton.setEnabled(false);
			activity.phoneNumberValid = false;
		}
	}
}
