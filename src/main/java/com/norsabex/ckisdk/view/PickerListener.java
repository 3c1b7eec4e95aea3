package com.norsabex.ckisdk.view;

/**
 * Hears the item picked in an {@link ItemPicker}: its text and its place in the list.
 */
public interface PickerListener {
    void onItemSelected(String text, int index);
}
