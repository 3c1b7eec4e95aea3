package com.norsabex.umesdk.helper;

import android.app.Activity;
import android.widget.ImageView;

/**
 * One refresh of the boarding pass status.
 */
final class RefreshRunnable implements Runnable {
    final BoardingCardRefreshHelper helper;
    final Activity activity;
    final String tktNo;
    final String coupon;
    final String flightNo;
    final String deptCode;
    final String destCode;
    final ImageView statusIv;

    RefreshRunnable(BoardingCardRefreshHelper helper, Activity activity, String tktNo, String coupon,
                    String flightNo, String deptCode, String destCode, ImageView statusIv) {
        this.helper = helper;
        this.activity = activity;
        this.tktNo = tktNo;
        this.coupon = coupon;
        this.flightNo = flightNo;
        this.deptCode = deptCode;
        this.destCode = destCode;
        this.statusIv = statusIv;
    }

    @Override
    public final void run() {
        helper.updateBoardingCardStatus(activity, tktNo, coupon, flightNo, deptCode, destCode, statusIv);
    }
}
