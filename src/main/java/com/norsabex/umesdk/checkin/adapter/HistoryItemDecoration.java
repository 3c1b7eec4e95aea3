package com.norsabex.umesdk.checkin.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space between the cards of the check-in history.
 */
public final class HistoryItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int gap = (int) (10 * view.getResources().getDisplayMetrics().density);
        outRect.set(gap, gap, gap, 0);
    }
}
