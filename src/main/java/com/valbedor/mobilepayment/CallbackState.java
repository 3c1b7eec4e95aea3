package com.valbedor.mobilepayment;

// A payment channel's answer on its way to the plug-in's main thread.
class CallbackState {
	final String respCode;
	final String respMsg;

	CallbackState(String respCode, String respMsg) {
		this.respCode = respCode;
		this.respMsg = respMsg;
	}
}
