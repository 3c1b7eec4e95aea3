/*
 * When its view is tapped, opens the certificate-type picker of CheckLoginActivity, passing the
 * tapped view to the picker's show method.
 */
package com.norsabex.umesdk.checkin.activity;

import android.view.View;

final class CheckLoginClickListener implements View.OnClickListener {
	final CheckLoginActivity activity;

	CheckLoginClickListener(CheckLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.certTypePicker.show(v);
	}
}
