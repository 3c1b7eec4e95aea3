/*
 * Receives the check-in itinerary result for CheckLoginActivity; errors only show a failure toast.
 */
package com.norsabex.umesdk.checkin.activity;

import com.norsabex.net.RequestCallback;
import com.norsabex.umesdk.checkin.data.s2c.S2cCheckinTravels;
import com.norsabex.umesdk.helper.Tools;

final class CheckinTravelsCallback implements RequestCallback {
	final CheckLoginActivity activity;

	CheckinTravelsCallback(CheckLoginActivity checkLoginActivity) {
		this.activity = checkLoginActivity;
	}

	public final void onError(String message, Exception e, String... params) {
		Tools.showToast(activity.getApplicationContext(), "获取值机行程失败");
	}

	public final void onSuccess(Object data, String message, String... params) {
		// The data is stored before the static handler runs, because that handler receives only
		// the activity and can reach the response only through this field.
		this.activity.checkinTravels = (S2cCheckinTravels) data;
		CheckLoginActivity.onCheckinTravelsLoaded(this.activity);
	}
}
