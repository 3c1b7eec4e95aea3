/*
 * Declares the callbacks that report a network reply's timings and JSON, a check-in result, and a
 * cancellation's code and message.
 */
package com.norsabex.umesdk.data;

public interface NorsabexCallback {
    public void onNetResult(long reqtime, long resptime, long runtime,
                            String json);

    public void onCkiResult(CkiResultInfo info);

    public void onCancelResult(int code, String message);
}
