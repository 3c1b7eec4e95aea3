/*
 * On a click of the first tab, paints its label and marker green and the second tab's gray, then
 * reports index 0 to the holder's listener.
 */
package com.norsabex.umesdk.checkin.seatselect;

import android.view.View;

final class FirstTabClickListener implements View.OnClickListener {

    final SeatTabHolder holder;

    FirstTabClickListener(SeatTabHolder seatTabHolder) {
        holder = seatTabHolder;
    }

    @Override
    public final void onClick(View v) {
        holder.chooseSeatText.setTextColor(holder.greenColor);
        holder.haveChooseText.setTextColor(holder.grayColor);

        holder.leftTagView.setBackgroundColor(holder.greenColor);
        holder.rightTagView.setBackgroundColor(holder.grayColor);

        // The null check lets a holder built with a null listener still switch colors.
        if (null != holder.tabListener) {
            holder.tabListener.onTabSelected(0);
        }
    }
}
