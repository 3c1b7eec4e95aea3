package com.valbedor.mobilepayment;

import android.os.Handler;
import android.os.Looper;

// Hands a channel's answer, which may come on any thread, to its listener on the main thread.
class CallbackOwner {

	interface Listener {
		void onCallback(String respCode, String respMsg);
	}

	private final Listener listener;
	private final Handler handler = new Handler(Looper.getMainLooper());

	CallbackOwner(Listener listener) {
		this.listener = listener;
	}

	void post(CallbackState state) {
		handler.post(new CallbackRunnable(this, state));
	}

	private void deliver(CallbackState state) {
		listener.onCallback(state.respCode, state.respMsg);
	}

	// hands the state to the listener; CallbackRunnable calls it on the main thread
	static void dispatch(CallbackOwner owner, CallbackState state) {
		owner.deliver(state);
	}
}
