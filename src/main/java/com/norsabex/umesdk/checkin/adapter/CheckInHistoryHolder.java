/*
 * Holds one check-in history row's views, looked up once per inflated row so that each bind just
 * sets text and images without searching the view tree again.
 */
package com.norsabex.umesdk.checkin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsabex.umesdk.flightstatus.R;

public final class CheckInHistoryHolder extends RecyclerView.ViewHolder {

    final CheckInHistoryAdapter adapter;

    LinearLayout rootLayout;
    ImageView airlineIcon;
    TextView passengerName;
    TextView airlineName;
    TextView flightDate;
    TextView checkStatus;
    TextView deptDesc;
    TextView destDesc;


    public CheckInHistoryHolder(CheckInHistoryAdapter a, View itemView) {
        super(itemView);
        adapter = a;
        // Each cast assumes the row layout defines these ids with these view types. A mismatched
        // type fails here with ClassCastException, and a missing id leaves the field null.
        rootLayout = (LinearLayout) itemView.findViewById(R.id.itemRootLl);
        airlineIcon = (ImageView) itemView.findViewById(R.id.airlineIconIv);
        passengerName = (TextView) itemView.findViewById(R.id.passengerNameTv);
        airlineName = (TextView) itemView.findViewById(R.id.airlineCopTv);
        flightDate = (TextView) itemView.findViewById(R.id.flightDateTv);
        checkStatus = (TextView) itemView.findViewById(R.id.checkStatusTv);
        deptDesc = (TextView) itemView.findViewById(R.id.deptDescTv);
        destDesc = (TextView) itemView.findViewById(R.id.destDescTv);

    }
}
