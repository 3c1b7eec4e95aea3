/*
 * Applies a certificate type chosen in the picker to CheckLoginActivity. The picked index selects
 * the matching entries from supportedCkiMethods and markedWords, so both lists must line up with
 * the picker items. The number field is then cleared, given the new hint and reset to plain text
 * input.
 */
package com.norsabex.umesdk.checkin.activity;

import android.text.InputType;

import com.norsabex.ckisdk.view.PickerListener;

final class CheckLoginPickerListener implements PickerListener {
	final CheckLoginActivity activity;

	CheckLoginPickerListener(CheckLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(String text, int index) {
		activity.certTypeName = text;
		activity.certType = activity.supportedCkiMethods.get(index);
		activity.certNoHint = activity.markedWords.get(index);
		activity.certNameView.setText(text);
		activity.certTypeView.setText(activity.certTypeName);
		activity.ticketEdit.setText("");
		activity.ticketEdit.setHint(activity.certNoHint);
		activity.ticketEdit.setInputType(InputType.TYPE_CLASS_TEXT);
	}
}
