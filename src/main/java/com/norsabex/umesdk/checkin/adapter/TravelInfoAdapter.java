/*
 * Adapts a list of check-in travel records for a list view; each row shows flight number, date,
 * route and check-in state. A new row is inflated once, and its four TextViews are cached in a
 * TravelInfoHolder stored as the view's tag. Every bind, new or recycled, refills them from the
 * record at that position.
 */
package com.norsabex.umesdk.checkin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsabex.umesdk.checkin.data.s2c.S2cCheckinTravelInfo;
import com.norsabex.umesdk.flightstatus.R;

import java.util.List;

/**
 * 值机信息查询列表适配器
 */
public final class TravelInfoAdapter extends BaseAdapter {

    List<S2cCheckinTravelInfo> travelInfos;
    private LayoutInflater inflater;

    public TravelInfoAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public final void setTravelInfos(List<S2cCheckinTravelInfo> travelInfos) {
        this.travelInfos = travelInfos;
    }

    @Override
    public final int getCount() {
        // setTravelInfos must have been called with a non-null list first.
        return travelInfos.size();
    }

    @Override
    public final Object getItem(int position) {
        return travelInfos.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Only a freshly inflated row needs its views looked up. A recycled convertView already
        // carries its holder in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.checkinfo_list_item, null);
            TravelInfoHolder holder = new TravelInfoHolder();
            holder.flightNoText = (TextView) convertView
                    .findViewById(R.id.tv_flightno);
            holder.flyDateText = (TextView) convertView
                    .findViewById(R.id.tv_flydate);
            holder.placeText = (TextView) convertView
                    .findViewById(R.id.tv_place);
            holder.statusText = (TextView) convertView
                    .findViewById(R.id.tv_flightstatus);
            convertView.setTag(holder);
        }
        TravelInfoHolder holder = (TravelInfoHolder) convertView.getTag();
        S2cCheckinTravelInfo travelInfo = travelInfos.get(position);
        holder.flightNoText.setText(travelInfo.getFlightNo());
        holder.flyDateText.setText(travelInfo.getFlightDate());
        String deptCityName = travelInfo.getDeptCityName();
        String destCityName = travelInfo.getDestCityName();
        // Comparing from the literal makes a null status fall through to the empty label. "OPEN
        // FOR USE" shows the not-checked-in label, "CHECKED IN" shows the checked-in label, and
        // anything else shows blank.
        if ("OPEN FOR USE".equals(travelInfo.getTktStatus())) {
            holder.statusText.setText("未值机");

        } else if ("CHECKED IN".equals(travelInfo.getTktStatus())) {
            holder.statusText.setText("已值机");
            // The colour is an opaque ARGB value (alpha 0xff), set only in this branch.
            holder.statusText.setTextColor(0xffba141e);

        } else {
            holder.statusText.setText("");
        }
        // The route shows only when both city names are non-empty; for example, "A" and "B" give
        // "A - B". Otherwise the text is cleared so a recycled row does not keep an old route.
        if (!TextUtils.isEmpty(deptCityName)
                && !TextUtils.isEmpty(destCityName)) {
            holder.placeText.setText(deptCityName.concat(" - ").concat
                    (destCityName));
        } else {
            holder.placeText.setText(null);
        }

        return convertView;
    }

}
