/*
 * Handles the check-in initialisation response for CheckLoginActivity. A success casts the data to
 * S2cCheckInit and passes it to the static applyCheckInit, while any error only shows a failure
 * toast.
 */
package com.norsabex.umesdk.checkin.activity;

import com.norsabex.net.RequestCallback;
import com.norsabex.umesdk.checkin.data.s2c.S2cCheckInit;
import com.norsabex.umesdk.helper.Tools;

final class CheckLoginInitCallback implements RequestCallback {
	final CheckLoginActivity activity;

	CheckLoginInitCallback(CheckLoginActivity checkLoginActivity) {
		this.activity = checkLoginActivity;
	}

	public final void onError(String message, Exception e, String... params) {
		Tools.showToast(this.activity.getApplicationContext(), "获取值机行程失败");
	}

	public final void onSuccess(Object data, String message, String... params) {
		CheckLoginActivity.applyCheckInit(this.activity, (S2cCheckInit) data);
	}
}
