/*
 * Caches one travel row's four TextViews; TravelInfoAdapter stores it as the row's tag.
 */
package com.norsabex.umesdk.checkin.adapter;

import android.widget.TextView;

final class TravelInfoHolder {
    TextView flightNoText;
    TextView flyDateText;
    TextView placeText;
    TextView statusText;
}
