/*
 * Receives the seat map result. A success stores it in seatMapList and then calls refreshSeatMap,
 * which gets only the activity and so reads the map from that field. Errors only toast.
 */
package com.norsabex.umesdk.checkin.activity;

import com.norsabex.net.RequestCallback;
import com.norsabex.umesdk.checkin.data.s2c.S2cSeatMapList;
import com.norsabex.umesdk.helper.Tools;

final class SeatMapCallback implements RequestCallback {
	final CheckInfoSelectSeats activity;

	SeatMapCallback(CheckInfoSelectSeats checkinfoSelectSeats) {
		this.activity = checkinfoSelectSeats;
	}

	public final void onError(String message, Exception e, String... params) {
		Tools.showToast(this.activity.getApplicationContext(), "获取座位图失败");
	}

	public final void onSuccess(Object data, String message, String... params) {
		this.activity.seatMapList = (S2cSeatMapList) data;
		CheckInfoSelectSeats.refreshSeatMap(this.activity);
	}
}
