/*
 * Opens CheckInDetailActivity for one tapped check-in record. It copies the record's flight,
 * route, ticket and passenger fields into a C2sBoardingPass, then passes that object in the intent
 * along with the app id and key from Global.
 */
package com.norsabex.umesdk.checkin.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norsabex.umesdk.checkin.activity.CheckInDetailActivity;
import com.norsabex.umesdk.checkin.data.c2s.C2sBoardingPass;
import com.norsabex.umesdk.checkin.data.s2c.CheckInRecord;
import com.norsabex.umesdk.helper.Global;

final class CheckInItemClickListener implements View.OnClickListener {

    final CheckInHistoryAdapter adapter;
    final CheckInRecord record;

    CheckInItemClickListener(CheckInHistoryAdapter a, CheckInRecord record) {
        adapter = a;
        this.record = record;
    }

    @Override
    public final void onClick(View view) {

        C2sBoardingPass c2sBoardingPass = new C2sBoardingPass();
        // With a null record, the detail screen still opens, carrying an unfilled request object.
        if (record != null) {
            c2sBoardingPass.setCoupon(record.getCoupon());
            c2sBoardingPass.setDeptCode(record.getDeptCode());
            c2sBoardingPass.setDestCode(record.getDestCode());
            c2sBoardingPass.setFlightDate(record.getFlightDate());
            c2sBoardingPass.setHostFlightNo(record.getFlightNo());
            c2sBoardingPass.setPassengerName(record.getPassengerName());
            c2sBoardingPass.setTktNo(record.getTktNo());
            c2sBoardingPass.setTktStatus(record.getTktStatus());
        }


        Bundle bundle = new Bundle();
        Intent intent = new Intent();

        // The receiving activity has to read these same extra names: "request_data", "app_id" and
        // "app_key".
        bundle.putSerializable("request_data", c2sBoardingPass);
        bundle.putString("app_id", Global.get_id());
        bundle.putString("app_key", Global.get_key());
        intent.putExtras(bundle);
        // Starts the activity from whatever context was given to the adapter's constructor.
        intent.setClass(adapter.context, CheckInDetailActivity.class);
        adapter.context.startActivity(intent);

    }
}
