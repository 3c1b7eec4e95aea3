/*
 * Defers a call to CallbackOwner.dispatch with the stored owner and state until some thread runs
 * it.
 */
package com.valbedor.mobilepayment;

class CallbackRunnable implements Runnable {
    final CallbackOwner owner;
    final CallbackState state;

    CallbackRunnable(CallbackOwner owner, CallbackState state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public void run() {
        CallbackOwner.dispatch(this.owner, this.state);
    }
}
