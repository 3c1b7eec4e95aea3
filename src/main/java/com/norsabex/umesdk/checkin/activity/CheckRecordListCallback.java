/*
 * Fills the login screen's history list from the check-in record response.
 */
package com.norsabex.umesdk.checkin.activity;

import android.widget.Toast;

import com.norsabex.net.RequestCallback;
import com.norsabex.umesdk.checkin.data.s2c.S2cCheckRecordList;

final class CheckRecordListCallback implements RequestCallback {
	final CheckLoginActivity activity;

	CheckRecordListCallback(CheckLoginActivity checkLoginActivity) {
		this.activity = checkLoginActivity;
	}

	public final void onError(String message, Exception e, String... params) {
	}

	public final void onSuccess(Object data, String message, String... params) {
		S2cCheckRecordList s2cHistoriedRecords = (S2cCheckRecordList) data;

		// A null response leaves the list untouched.
		if (s2cHistoriedRecords == null) {
			return;
		}

		// A non-zero error code shows the server message as a toast but does not stop the update,
		// so the records returned with it are still set and redrawn.
		if (s2cHistoriedRecords.getErrCode() != 0) {
			Toast.makeText(this.activity, s2cHistoriedRecords.getErrMsg(), Toast.LENGTH_SHORT).show();
		}

		this.activity.historyAdapter.setRecords(s2cHistoriedRecords.getRecords());
		this.activity.historyAdapter.notifyDataSetChanged();
	}
}
