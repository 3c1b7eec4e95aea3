/*
 * Cancel button handler on the check-in detail screen, driven by the boarding card info that
 * CheckInDetailCallback stores on the activity.
 */
package com.norsabex.umesdk.checkin.activity;

import android.view.View;
import android.widget.Toast;

import com.norsabex.umesdk.data.CkiResultInfo;

final class CheckInDetailCancelClickListener implements View.OnClickListener {
	final CheckInDetailActivity activity;

	CheckInDetailCancelClickListener(CheckInDetailActivity checkInDetailActivity) {
		this.activity = checkInDetailActivity;
	}

	public final void onClick(View v) {
		// Clicks that arrive before the detail response are ignored.
		if (this.activity.boardingCardInfo == null) {
			return;
		}

		// Only the value 1 permits cancelling; any other value shows the server-given reason
		// instead.
		if (this.activity.boardingCardInfo.getIsAllowedCancel() == 1) {
			CkiResultInfo ckiResultInfo = CheckInDetailActivity.buildCancelInfo(this.activity);
			CheckInDetailActivity.cancelBoardingCard(this.activity, ckiResultInfo);
		} else {
			Toast.makeText(this.activity, this.activity.boardingCardInfo.getReasonOfNotAllowedCancel(), Toast.LENGTH_SHORT).show();
		}
	}
}
