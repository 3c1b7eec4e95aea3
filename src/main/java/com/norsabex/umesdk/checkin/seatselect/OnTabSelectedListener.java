/*
 * Callback for tab changes; the click listeners pass 0 for the first tab and 1 for the second.
 */
package com.norsabex.umesdk.checkin.seatselect;

public interface OnTabSelectedListener {

    void onTabSelected(int pos);
}
