/*
 * Binds a list of check-in records to RecyclerView rows. onCreateViewHolder inflates the history
 * row layout into a CheckInHistoryHolder, and onBindViewHolder fills it from the record at that
 * position. Each row's root layout gets a CheckInItemClickListener that opens that record's detail
 * screen using the adapter's context.
 */
package com.norsabex.umesdk.checkin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norsabex.umesdk.checkin.data.s2c.CheckInRecord;
import com.norsabex.umesdk.flightstatus.R;
import com.norsabex.umesdk.helper.ImageLoader2;

import java.util.ArrayList;

public final class CheckInHistoryAdapter extends RecyclerView.Adapter {

    Context context;
    private ArrayList<CheckInRecord> records;

    public CheckInHistoryAdapter(Context c) {
        context = c;
    }

    /**
     * Only swaps the list reference; the RecyclerView is not notified here.
     */
    public final void setRecords(ArrayList<CheckInRecord> records) {
        this.records = records;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setRecords is
        // called.
        return records == null ? 0 : records.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder,
            final int position) {
        CheckInHistoryHolder h = (CheckInHistoryHolder) holder;

        final CheckInRecord record = records.get(position);

        ImageLoader2.loadImage(record.getIconUrl(), h.airlineIcon);

        h.airlineName.setText(record.getAirlineName());
        h.checkStatus.setText(record.getTktStatusDesc());
        h.flightDate.setText(record.getFlightDate());
        // Built by plain concatenation with spaces. For example, time "08:30", station name "X"
        // and terminal "T2" give "出发 08:30 X T2". A null part prints as "null".
        String deptDescDesc = "出发" + " " + record.getDeptTime() + " " + record
                .getDeptCodeName() + " " + record.getDeptTerminal();
        String destDescDesc = "到达" + " " + record.getDestTime() + " " + record
                .getDestCodeName() + " " + record.getDestTerminal();
        h.deptDesc.setText(deptDescDesc);
        h.destDesc.setText(destDescDesc);
        h.passengerName.setText(record.getPassengerName());

        // A new listener bound to this record replaces the previous one on every bind, because
        // recycled rows move between records.
        h.rootLayout
                .setOnClickListener(new CheckInItemClickListener(this, record));

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
            int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it; the RecyclerView adds it itself.
        View inflate = LayoutInflater.from(context)
                .inflate(R.layout.checkin_history_list_item, parent, false);
        CheckInHistoryHolder h = new CheckInHistoryHolder(this, inflate);
        return h;
    }

}
