package com.norsabex.umesdk.busz;

import android.os.Handler;
import android.os.Message;

/**
 * Hands the network messages of a business request to {@link Business#doNetMessage}.
 */
final class BusinessHandler extends Handler {
    final Business business;

    BusinessHandler(Business business) {
        super();
        this.business = business;
    }

    @Override
    public final void handleMessage(Message msg) {
        business.doNetMessage(msg.what, msg.getData());
    }
}
