/*
 * Network callback for the boarding-card request of BoardingCardActivityCurrent. On success it
 * stores the S2cBoardingCardInfo in the activity's s2c field and passes it to showData; on error
 * nothing happens.
 */
package com.norsabex.umesdk.checkin.activity;

import com.norsabex.net.RequestCallback;
import com.norsabex.umesdk.checkin.data.s2c.S2cBoardingCardInfo;

final class BoardingCardCallback implements RequestCallback {
	final BoardingCardActivityCurrent activity;

	BoardingCardCallback(BoardingCardActivityCurrent activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(String errorMsg, Exception e, String... params) {

	}

	@Override
	public final void onSuccess(Object response, String message, String... params) {
		activity.s2c = (S2cBoardingCardInfo) response;
		activity.showData(activity.s2c);
	}
}
