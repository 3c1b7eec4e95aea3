/*
 * Sends the boarding-pass query for one activity through Business, using the session id stored
 * under the fixed key "sessionID123". The reply is routed to a FlowHandler that is built around
 * this instance.
 */
package com.norsabex.umesdk.helper;

import android.app.Activity;
import android.os.Handler;

import com.norsabex.umesdk.busz.Business;
import com.norsabex.umesdk.busz.Req;
import com.norsabex.umesdk.busz.Resp;
import com.norsabex.umesdk.checkin.data.c2s.C2sBoardingPass;

public class UmeData {

	/**
	 * 页面实例
	 */
	private Activity context;

	/**
	 * One handler per instance, created with a reference back to this object.
	 */
	private final Handler flowHandler = new FlowHandler(this);

	public UmeData(Activity context) {
		this.context = context;
	}

	private void doBusiness(Req req, Resp resp) {
		new Business(context).doBusiness(req, resp, context);
	}

	ResultCallback callback;

	public void getBoardingPassData(C2sBoardingPass cbp) {
		// 获取sessionid

		String sessionId = PreferenceData.getMQCString("sessionID123", "");

		int errorCode = 1001;
		String errorMsg = "获取登机牌失败";
		String respClazz = "com.norsabex.umesdk.checkin.data.s2c.S2cBoardingCardInfo";
		Req req = new Req("query", "300004", cbp, 3, sessionId);
		Resp resp = new Resp(errorCode, errorMsg, respClazz, flowHandler);
		doBusiness(req, resp);
	}

	public void setCallback(ResultCallback callback) {
		this.callback = callback;
	}
}
