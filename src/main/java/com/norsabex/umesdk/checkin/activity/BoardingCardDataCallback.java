/*
 * Forwards a result delivered through ResultCallback to BoardingCardDataActivity.showData, casting
 * it to S2cBoardingCardInfo, so any other result type raises ClassCastException.
 */
package com.norsabex.umesdk.checkin.activity;

import com.norsabex.umesdk.checkin.data.s2c.S2cBoardingCardInfo;
import com.norsabex.umesdk.helper.ResultCallback;

final class BoardingCardDataCallback implements ResultCallback {
	final BoardingCardDataActivity activity;

	BoardingCardDataCallback(BoardingCardDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		activity.showData((S2cBoardingCardInfo) result);
	}
}
