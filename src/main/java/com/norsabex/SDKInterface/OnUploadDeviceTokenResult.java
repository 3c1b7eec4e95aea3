package com.norsabex.SDKInterface;

/**
 * Hears the end of a {@link com.norsabex.business.DeviceTokenHelper} upload.
 */
public interface OnUploadDeviceTokenResult {
    void successCase(int deviceCount);

    void failCase();

    void defaultCase();
}
