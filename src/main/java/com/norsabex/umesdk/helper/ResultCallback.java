package com.norsabex.umesdk.helper;

/**
 * Hears the answer of a {@link UmeData} request.
 */
public interface ResultCallback {
    void onResult(Object result);
}
