/*
 * Carries the url and request id of one NetTask send into the callback given to
 * NetRequest.httpClient.a, forwarding override a to processResult with flag 1, after logging the
 * text in debug mode, and override b with flag 4.
 */
package com.norsabex.umesdk.net;

import a.a.a.g;

import android.util.Log;

final class NetCallback extends g {
    final NetTask task;
    final String url;
    final int requestId;

    NetCallback(NetTask task, String url, int requestId) {
        super();
        this.task = task;
        this.url = url;
        this.requestId = requestId;
    }
    
    @Override
    public final void a(String response) {
        if (this.task.owner.debug) {
            Log.e("NetDebug", response);
        }
        this.task.processResult(1, response, this.url, this.requestId);
    }
    
    @Override
    public final void b(String response) {
        this.task.processResult(4, response, this.url, this.requestId);
    }
}
