/*
 * Web view client that re-runs the activity's injectJsInterface at each event it hooks: history
 * updates, every resource load, page start and page finish. Returning false from
 * shouldOverrideUrlLoading lets the WebView load every link itself.
 */
package com.norsabex.umesdk.checkin.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class CancelCheckWebViewClient extends WebViewClient {
	final CancelCheckActivity activity;

	CancelCheckWebViewClient(CancelCheckActivity cancelCheckActivity) {
		this.activity = cancelCheckActivity;
	}

	public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
		super.doUpdateVisitedHistory(view, url, isReload);
		this.activity.injectJsInterface();
	}

	public final void onLoadResource(WebView view, String url) {
		this.activity.injectJsInterface();
	}

	public final void onPageFinished(WebView view, String url) {
		this.activity.injectJsInterface();
	}

	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		this.activity.injectJsInterface();
	}

	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		return false;
	}
}
