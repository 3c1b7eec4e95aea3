/*
 * Handles the verification code request sent by VerificationCodeClickListener and reaches the
 * login activity through that listener.
 */
package com.norsabex.umesdk.checkin.activity;

import com.norsabex.net.RequestCallback;
import com.norsabex.umesdk.checkin.data.s2c.AccountResponse;
import com.norsabex.umesdk.helper.Tools;

final class VerificationCodeCallback implements RequestCallback {
	final VerificationCodeClickListener verificationCodeClickListener;

	VerificationCodeCallback(VerificationCodeClickListener verificationCodeClickListener) {
		this.verificationCodeClickListener = verificationCodeClickListener;
	}

	public final void onError(String message, Exception e, String... params) {
		Tools.showToast(this.verificationCodeClickListener.activity.getApplicationContext(), "获取验证码失败");
	}

	public final void onSuccess(Object data, String message, String... params) {
		AccountResponse accountResponse = (AccountResponse) data;
		// The response goes to applyAccountResponse first. Message 0 then starts the 60 second
		// resend countdown, so a failed request never disables the code button.
		CheckLoginActivity.applyAccountResponse(this.verificationCodeClickListener.activity, accountResponse);
		this.verificationCodeClickListener.activity.countdownHandler.sendEmptyMessage(0);
	}
}
