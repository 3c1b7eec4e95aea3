/*
 * Finds two tab labels and two marker views under a root view, and wires each label to a listener
 * that recolors both tabs and reports the chosen index. initViews must run before any click,
 * because the constructor only stores the root and the callback.
 */
package com.norsabex.umesdk.checkin.seatselect;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.norsabex.umesdk.flightstatus.R;

public final class SeatTabHolder {

    /**
     * These fields are package-private so the two click listeners can read and recolor the views
     * directly.
     */
    TextView chooseSeatText;
    TextView haveChooseText;
    View leftTagView;
    View rightTagView;
    int grayColor;
    int greenColor;
    OnTabSelectedListener tabListener;
    private View rootView;

    public SeatTabHolder(View rootView, OnTabSelectedListener tabListener) {
        this.rootView = rootView;
        this.tabListener = tabListener;
    }

    public final void initViews() {
        grayColor = Color.parseColor("#888888");
        greenColor = Color.parseColor("#4fad31");
        // If an id is missing under rootView, findViewById returns null and the setOnClickListener
        // calls below throw NullPointerException. The casts throw ClassCastException if the views
        // found are not TextViews.
        chooseSeatText = (TextView) rootView.findViewById(R.id.tv_choose_seat);
        haveChooseText = (TextView) rootView.findViewById(R.id.tv_have_choose);
        leftTagView = rootView.findViewById(R.id.left_tag_vw);
        rightTagView = rootView.findViewById(R.id.right_tag_vw);
        chooseSeatText.setOnClickListener(new FirstTabClickListener(this));
        haveChooseText.setOnClickListener(new SecondTabClickListener(this));
    }
}
