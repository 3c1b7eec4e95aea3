/*
 * Reserves one pixel below every RecyclerView item and nothing on its other sides, whatever the
 * item or position.
 */
package com.norsabex.umesdk.checkin.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BottomDividerDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView
            parent,
            RecyclerView.State state) {
        outRect.set(0, 0, 0, 1);
    }
}
