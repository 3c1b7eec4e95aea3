/*
 * Chrome client for the cancel check-in WebView that turns JavaScript prompt calls into a small
 * native bridge and cancels every confirm dialog. Progress and title updates each re-run the
 * activity's injectJsInterface, so injection happens many times per page load.
 */
package com.norsabex.umesdk.checkin.activity;

import android.text.TextUtils;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.norsabex.umesdk.flightstatus.activity.JSParamInf;

final class CancelCheckChromeClient extends WebChromeClient {
	final CancelCheckActivity activity;

	CancelCheckChromeClient(CancelCheckActivity cancelCheckActivity) {
		this.activity = cancelCheckActivity;
	}

	public final boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
		result.cancel();
		return false;
	}

	/**
	 * Only prompts whose text contains jsInterface are treated as bridge calls. Any other prompt
	 * returns false and gets the WebView's default handling.
	 */
	public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
		if (TextUtils.isEmpty(message) || !message.contains("jsInterface")) {
			return false;
		}

		JSParamInf params;
		try {
			params = activity.gson.fromJson(message, JSParamInf.class);
		} catch (RuntimeException e) {
			result.cancel();
			return true;
		}

		if (params != null && params.getArgs() != null && params.getArgs().length > 0) {
			if ("shareUrl".equals(params.getFunc())) {
				activity.decodeUrl(params.getArgs()[0]);
				result.confirm("true");
			}
		}

		result.cancel();
		return true;
	}

	public final void onProgressChanged(WebView view, int newProgress) {
		this.activity.injectJsInterface();
	}

	public final void onReceivedTitle(WebView view, String title) {
		this.activity.injectJsInterface();
	}
}
