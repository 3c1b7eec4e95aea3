package com.norsabex.umesdk.helper;

import android.widget.ImageView;

import com.norsabex.net.RequestCallback;
import com.norsabex.umesdk.checkin.data.s2c.S2cGetBoardingPassStatusRuler;

/**
 * Shows the boarding pass status the server answered and schedules the next refresh.
 */
final class StatusCallback implements RequestCallback {
    final BoardingCardRefreshHelper helper;
    final ImageView statusIv;

    StatusCallback(BoardingCardRefreshHelper helper, ImageView statusIv) {
        this.helper = helper;
        this.statusIv = statusIv;
    }

    @Override
    public final void onSuccess(Object data, String message, String... params) {
        helper.updateStatusFlag((S2cGetBoardingPassStatusRuler) data, statusIv);
        helper.startRefresh();
    }

    @Override
    public final void onError(String message, Exception e, String... params) {
        helper.startRefresh();
    }
}
