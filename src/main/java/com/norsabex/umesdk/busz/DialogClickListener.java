package com.norsabex.umesdk.busz;

import android.content.DialogInterface;

/**
 * Closes the message dialog of a business flow.
 */
final class DialogClickListener implements DialogInterface.OnClickListener {
    final Business business;

    DialogClickListener(Business business) {
        this.business = business;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
