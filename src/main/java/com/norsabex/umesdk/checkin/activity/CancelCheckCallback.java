/*
 * Receives the result of the cancel check-in request for a CancelCheckActivity. A success casts
 * the data to S2cCancelCkiUrl and passes it to the activity's static handleCancelUrl. Any error
 * only shows a failure toast.
 */
package com.norsabex.umesdk.checkin.activity;

import com.norsabex.net.RequestCallback;
import com.norsabex.umesdk.checkin.data.s2c.S2cCancelCkiUrl;
import com.norsabex.umesdk.helper.Tools;

final class CancelCheckCallback implements RequestCallback {
	final CancelCheckActivity activity;

	CancelCheckCallback(CancelCheckActivity cancelCheckActivity) {
		this.activity = cancelCheckActivity;
	}

	public final void onError(String message, Exception e, String... params) {
		Tools.showToast(this.activity.getApplicationContext(), "取消值机失败");
	}

	public final void onSuccess(Object data, String message, String... params) {
		CancelCheckActivity.handleCancelUrl(this.activity, (S2cCancelCkiUrl) data);
	}
}
