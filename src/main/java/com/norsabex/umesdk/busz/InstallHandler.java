package com.norsabex.umesdk.busz;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.norsabex.umesdk.flightstatus.data.s2c.S2cInstall;

/**
 * Handles the answer of the device install that a business request waits for.
 */
final class InstallHandler extends Handler {
    final Business business;

    InstallHandler(Business business) {
        super();
        this.business = business;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                Bundle data = msg.getData();
                if (!business.commonErr(msg.what, data)) {
                    if (data.getInt("pret") == 1) {
                        Bundle response = data.getBundle("response_data");
                        if (response != null && response.getInt("perrcode") == 0) {
                            business.install_success((S2cInstall) response.getSerializable("data"));
                        } else {
                            business.install_fail(response);
                        }
                    } else {
                        business.install_fail(null);
                    }
                }
                break;
            }
            case 2:
            case 3:
            case 4:
            case 5:
                business.install_fail(msg.getData());
                break;
            default:
                break;
        }
    }
}
