/*
 * Click handler for the get-code button that validates the phone number, stores it and asks the
 * server to send a verification code.
 */
package com.norsabex.umesdk.checkin.activity;

import android.text.TextUtils;
import android.view.View;

import com.norsabex.network.ServerRequest;
import com.norsabex.umesdk.checkin.data.c2s.C2sVericode;
import com.norsabex.umesdk.checkin.data.s2c.AccountResponse;
import com.norsabex.umesdk.flightstatus.R;
import com.norsabex.umesdk.helper.PreferenceData;
import com.norsabex.umesdk.helper.Tools;

final class VerificationCodeClickListener implements View.OnClickListener {
	final CheckLoginActivity activity;

	VerificationCodeClickListener(CheckLoginActivity checkLoginActivity) {
		this.activity = checkLoginActivity;
	}

	public final void onClick(View v) {
		this.activity.identifyingCodeEdit.requestFocus();
		String phoneNumber = activity.phoneEdit.getText().toString();

		// The check is on length only: exactly 11 characters passes, while 10 or 12 show the
		// length error and send nothing.
		if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 11) {
			Tools.showToast(this.activity.getApplicationContext(), this.activity.getString(R.string.phone_length_error));
			return;
		}

		// The number is stored under cki_phoneNum before sending, so it persists even if the
		// request fails.
		PreferenceData.putMQCString("cki_phoneNum", phoneNumber);

		C2sVericode request = new C2sVericode();

		request.setRmob(phoneNumber);

		ServerRequest serverRequest = new ServerRequest(this.activity);
		serverRequest.setCallback(new VerificationCodeCallback(this));
		serverRequest.send(AccountResponse.class, "200230", request);
	}
}
