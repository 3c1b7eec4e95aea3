package com.norsabex.ckisdk.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The names of the passengers checking in, side by side; the selected one is marked. A tap on a
 * name selects that passenger, a second tap on the selected one shows or hides its details.
 */
public class CheckinfoPersonView extends LinearLayout {

    private static final int SELECTED = Color.parseColor("#4fad31");
    private static final int NORMAL = Color.parseColor("#888888");

    private List<String> names;
    private PanelEventListener listener;
    private int selectedIndex;
    private boolean addEnabled;
    private boolean panelShown = true;

    public CheckinfoPersonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        setOrientation(HORIZONTAL);
        selectedIndex = 0;
        removeAllViews();
    }

    public void setListener(PanelEventListener listener) {
        this.listener = listener;
    }

    public void setPassengerNames(List<String> names) {
        this.names = names;
        refresh();
    }

    /** Whether the server lets more passengers join this check-in. */
    public void setAddEnabled(boolean addEnabled) {
        this.addEnabled = addEnabled;
    }

    public void notifyPassengerAdded() {
        refresh();
    }

    public void select(int position) {
        selectedIndex = position;
        refresh();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** Lays the names out again. */
    public void refresh() {
        removeAllViews();
        if (names == null) {
            return;
        }
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        for (int i = 0; i < names.size(); i++) {
            final int index = i;
            TextView name = new TextView(getContext());
            name.setText(names.get(i));
            name.setGravity(Gravity.CENTER);
            name.setPadding(pad, pad, pad, pad);
            name.setTextColor(i == selectedIndex ? SELECTED : NORMAL);
            name.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNameClicked(index);
                }
            });
            addView(name);
        }
    }

    void onNameClicked(int index) {
        if (listener == null) {
            return;
        }
        if (index == selectedIndex) {
            panelShown = !panelShown;
            if (panelShown) {
                listener.showPanel();
            } else {
                listener.hidePanel();
            }
            return;
        }
        select(index);
        listener.selectPassenger(index);
    }
}
