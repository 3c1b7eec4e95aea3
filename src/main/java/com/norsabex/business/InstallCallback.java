/*
 * Receives the outcome of the SDK install step, success or failure.
 */
package com.norsabex.business;

public interface InstallCallback {
    void success();
    void fail();
}
