/*
 * Switches CheckLoginActivity between its two tabs and records the chosen index in restartAction.
 */
package com.norsabex.umesdk.checkin.activity;

import android.view.View;

import com.norsabex.umesdk.checkin.seatselect.OnTabSelectedListener;

final class CheckLoginModeListener implements OnTabSelectedListener {
	final CheckLoginActivity activity;

	CheckLoginModeListener(CheckLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTabSelected(int curIndex) {
		activity.restartAction = curIndex;
		// Index 0 shows the check-in form. Any other index shows the history list and queries the
		// check-in records again, so each switch to that tab reloads the list.
		if (curIndex == 0) {
			activity.checkInLayout.setVisibility(View.VISIBLE);
			activity.historyList.setVisibility(View.GONE);
		} else {
			activity.checkInLayout.setVisibility(View.GONE);
			activity.historyList.setVisibility(View.VISIBLE);
			activity.queryCheckRecords();
		}
	}
}
