/*
 * Handler that receives the frequent-flyer card list for CheckinfoFrequentFlyerCardListActivity
 * and pushes it into the activity's adapter.
 */
package com.norsabex.umesdk.checkin.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.norsabex.umesdk.checkin.data.s2c.S2cFfpList;

final class FfpListHandler extends Handler {

	FfpListHandler(CheckinfoFrequentFlyerCardListActivity activity) {
		this.activity = activity;
	}

	final CheckinfoFrequentFlyerCardListActivity activity;

	@Override
	public final void handleMessage(Message msg) {
		Bundle bundle = msg.getData();
		int requestId = bundle.getInt("requestid");
		// Acts only on what 1 with request id 602; any other message is ignored, and a missing
		// data entry leaves the list unchanged.
		if (msg.what == 1 && requestId == 602) {
			S2cFfpList s2c = (S2cFfpList) bundle.getSerializable("data");
			if (s2c != null) {
				// The activity's ffpList and the adapter receive the same list, and
				// notifyDataSetChanged then redraws the rows.
				activity.ffpList = s2c.getFfpInfos();
				activity.adapter.setFfpInfos(activity.ffpList);
				activity.adapter.notifyDataSetChanged();
			}

		}

	}
}
