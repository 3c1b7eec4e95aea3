package com.norsabex.ckisdk.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of texts to pick one from (a dialog list); the pick goes to the {@link PickerListener}.
 */
public class ItemPicker {

    private final Context context;
    private final List<String> items = new ArrayList<String>();
    private PickerListener listener;

    public ItemPicker(Context context) {
        this.context = context;
    }

    public void setOnSelectListener(PickerListener listener) {
        this.listener = listener;
    }

    public void addItem(String text) {
        items.add(text);
    }

    /** Shows the list (nothing when it is empty). */
    public void show(View anchor) {
        if (items.isEmpty()) {
            return;
        }
        final String[] texts = items.toArray(new String[0]);
        new AlertDialog.Builder(context).setItems(texts, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onItemSelected(texts[which], which);
                }
            }
        }).show();
    }
}
