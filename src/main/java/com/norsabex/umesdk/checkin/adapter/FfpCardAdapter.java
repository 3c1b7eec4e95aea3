/*
 * Supplies list rows for frequent-flyer cards, each row a TextView showing the card name. One
 * shared click listener is attached to each newly inflated row, and every row's tag holds its
 * current position, so a tap can be mapped back to getItem(position).
 */
package com.norsabex.umesdk.checkin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsabex.umesdk.checkin.data.s2c.FfpInfo;
import com.norsabex.umesdk.flightstatus.R;

import java.util.List;

public final class FfpCardAdapter extends BaseAdapter {

    View.OnClickListener clickListener;
    private LayoutInflater inflater;
    private List<FfpInfo> ffpInfos;

    public FfpCardAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void setFfpInfos(List<FfpInfo> ffpInfos) {
        this.ffpInfos = ffpInfos;
    }

    @Override
    public final int getCount() {
        // setFfpInfos must have been called with a non-null list before the list asks for its
        // count.
        return ffpInfos.size();
    }

    @Override
    public final Object getItem(int position) {
        return ffpInfos.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // The listener is attached only when a row is first inflated. Recycled rows keep it, so a
        // listener set after rows exist reaches only rows inflated later.
        if (convertView == null) {
            convertView = inflater
                    .inflate(R.layout.checkinfo_frequentflyercard_list_item,
                            null);
            if (clickListener != null) {
                convertView.setOnClickListener(clickListener);
            }
        }

        // The row layout's root must itself be a TextView.
        TextView tv = (TextView) convertView;
        tv.setText(ffpInfos.get(position).getFfpName());
        // The tag is reset on every bind because views are recycled. A view first shown at
        // position 0 and reused at position 5 then reports 5.
        tv.setTag(position);

        return convertView;
    }
}
