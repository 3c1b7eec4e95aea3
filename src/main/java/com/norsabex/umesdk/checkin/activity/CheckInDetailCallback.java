/*
 * Handles the boarding card detail response for CheckInDetailActivity.
 */
package com.norsabex.umesdk.checkin.activity;

import com.norsabex.net.RequestCallback;
import com.norsabex.umesdk.checkin.data.s2c.S2cBoardingCardInfo;

final class CheckInDetailCallback implements RequestCallback {
	final CheckInDetailActivity activity;

	CheckInDetailCallback(CheckInDetailActivity checkInDetailActivity) {
		this.activity = checkInDetailActivity;
	}

	public final void onError(String message, Exception e, String... params) {
	}

	public final void onSuccess(Object data, String message, String... params) {
		// The result is stored on the activity first, because the cancel click listener reads
		// boardingCardInfo from there and ignores clicks while it is null.
		this.activity.boardingCardInfo = (S2cBoardingCardInfo) data;
		CheckInDetailActivity.showBoardingCard(this.activity, this.activity.boardingCardInfo);
	}
}
