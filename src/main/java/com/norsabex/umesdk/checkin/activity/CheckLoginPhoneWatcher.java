/*
 * Watches the verification code field and tracks in codeEntered whether at least six characters
 * are typed.
 */
package com.norsabex.umesdk.checkin.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class CheckLoginPhoneWatcher implements TextWatcher {
	final CheckLoginActivity activity;

	CheckLoginPhoneWatcher(CheckLoginActivity checkLoginActivity) {
		this.activity = checkLoginActivity;
	}

	public final void afterTextChanged(Editable s) {
		// Enabling needs both flags, so a code typed before the phone is marked valid leaves the
		// button unchanged. Dropping below six characters always disables it.
		if (s.length() >= 6) {
			this.activity.codeEntered = true;
			if (this.activity.phoneNumberValid) {
				this.activity.nextButton.setEnabled(true);
			}
		} else {
			this.activity.codeEntered = false;
			this.activity.nextButton.setEnabled(false);
		}
	}

	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
