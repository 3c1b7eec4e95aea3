package com.norsabex.SDKInterface;

/**
 * Hears the end of a {@link com.norsabex.business.BindHelper} bind.
 */
public interface OnBindResult {
    void successCase(String sessionId);

    void failCase();

    void defaultCase();
}
