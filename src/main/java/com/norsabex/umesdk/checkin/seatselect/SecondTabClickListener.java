/*
 * On a click of the second tab, paints its label and marker green and the first tab's gray, then
 * reports index 1 to the holder's listener if one is set.
 */
package com.norsabex.umesdk.checkin.seatselect;

import android.view.View;

final class SecondTabClickListener implements View.OnClickListener {

    final SeatTabHolder holder;

    SecondTabClickListener(SeatTabHolder seatTabHolder) {
        holder = seatTabHolder;
    }

    @Override
    public final void onClick(View v) {
        holder.chooseSeatText.setTextColor(holder.grayColor);
        holder.haveChooseText.setTextColor(holder.greenColor);

        holder.leftTagView.setBackgroundColor(holder.grayColor);
        holder.rightTagView.setBackgroundColor(holder.greenColor);

        if (null != holder.tabListener) {
            holder.tabListener.onTabSelected(1);
        }
    }
}
