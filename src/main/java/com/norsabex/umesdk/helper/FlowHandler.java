package com.norsabex.umesdk.helper;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * Hands the answer of a {@link UmeData} request to its callback (null when the request failed).
 */
final class FlowHandler extends Handler {
    final UmeData data;

    FlowHandler(UmeData data) {
        super();
        this.data = data;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (data.callback == null) {
            return;
        }
        Object result = null;
        if (msg.what == 1) {
            Bundle bundle = msg.getData();
            result = bundle != null ? bundle.getSerializable("data") : null;
        }
        data.callback.onResult(result);
    }
}
