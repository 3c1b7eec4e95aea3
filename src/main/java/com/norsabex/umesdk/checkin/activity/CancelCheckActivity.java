/*
 * Shows the cancel check-in screen. On creation it reads the passenger's check-in record from the
 * intent extras and asks the server for a cancellation page URL. handleCancelUrl then either loads
 * that URL into the WebView or reports the error. The page reports its outcome back through the
 * CallBack JavaScript bridge, which forwards it to the SDK's global callback. The back key steps
 * through the WebView history before leaving the screen.
 */
package com.norsabex.umesdk.checkin.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.norsabex.network.ServerRequest;
import com.norsabex.ckisdk.view.SystemTitle;
import com.norsabex.umesdk.activity.AbstractActivity;
import com.norsabex.umesdk.checkin.data.c2s.C2sGetCancelCkiUrl;
import com.norsabex.umesdk.checkin.data.s2c.S2cCancelCkiUrl;
import com.norsabex.umesdk.data.CkiResultInfo;
import com.norsabex.umesdk.flightstatus.R;
import com.norsabex.umesdk.helper.Tools;
import com.norsabex.umesdk.helper.NorsabexSdk;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 功能描述：取消值机
 */
public class CancelCheckActivity extends AbstractActivity {
	private SystemTitle title;
	WebView webView;
	private CkiResultInfo resultInfo;
	private String url;

	// 处理取消值机页面地址的服务器返回结果
	static void handleCancelUrl(CancelCheckActivity activity, S2cCancelCkiUrl result) {
		// A nonzero error code toasts the server message, reports it to the SDK callback and loads
		// nothing.
		if (result.getErrCode() != 0L) {
			Tools.showToast(activity.getApplicationContext(), result.getErrMsg());
			NorsabexSdk.callback.onNetResult(NorsabexSdk.CANCEL_CKI, 0L, result.getErrCode(), result.getErrMsg());
			return;
		}
		if (!TextUtils.isEmpty(result.getPwPageUrl())) {
			String decodedUrl = null;
			try {
				decodedUrl = URLDecoder.decode(result.getPwPageUrl(), "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			if (TextUtils.isEmpty(decodedUrl)) {
				activity.webView.loadUrl(result.getPwPageUrl());
				return;
			}
			activity.webView.loadUrl(decodedUrl);
			return;
		}
		Tools.showToast(activity.getApplicationContext(),
				activity.getResources().getString(R.string.cancel_cki_url_error));
	}

	public final void injectJsInterface() {
		// Defines window.jsInterface only if the page lacks it. Its onNativeFunction packs {obj,
		// func, args} as JSON into prompt(), so the page gets back whatever the WebChromeClient
		// answers to that prompt.
		this.webView.loadUrl("javascript:(function JsAddJavascriptInterface_(){if (typeof(window.jsInterface)!='undefined') { console.log('window.jsInterface_js_interface_name is exist!!');} else {   window.jsInterface = {         onNativeFunction:function(funct,arg0,arg1,arg2) {       return prompt(JSON.stringify({obj:'jsInterface',func:funct,args:[arg0,arg1,arg2]})); },};}})()");
	}

	private WebChromeClient chromeClient = new CancelCheckChromeClient(this);

    /**
     * Stores the decoded URL for onCreate to load, and returns true even when decoding fails.
     */
    protected final boolean decodeUrl(String url) {
		try {
			this.url = URLDecoder.decode(url, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return true;
    }

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the key-up of Back is consumed, and only while the WebView has history; otherwise
		// the default handling applies.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_UP) {
				if (this.webView.canGoBack()) {
					this.webView.goBack();
					return true;
				}
			}
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.cancel_check_layout);
		title = (SystemTitle) this.findViewById(R.id.cancel_title_bar);
		title.init();
		title.setSystemBack(systemBack);
		title.refresh();
		title.requestFocus();
		((TextView) findViewById(R.id.system_title)).setText("取消值机");
		title.setActivity(this);

		// The record arrives as a Serializable under the key "CkiResult"; without it no request is
		// sent.
		if (getIntent().getExtras() != null) {
			resultInfo = (CkiResultInfo) getIntent().getExtras().getSerializable("CkiResult");
		}

		if (resultInfo != null) {
			C2sGetCancelCkiUrl c2sGetCancelCkiUrl = new C2sGetCancelCkiUrl();

			c2sGetCancelCkiUrl.setTktNo(this.resultInfo.getTktNo());
			c2sGetCancelCkiUrl.setCoupon(this.resultInfo.getCoupon());

			// Flight number and airport codes are upper-cased only when present, so null fields
			// stay unset rather than throwing.
			if (this.resultInfo.getFlightNo() != null) {
				c2sGetCancelCkiUrl.setFltNo(this.resultInfo.getFlightNo().toUpperCase());
			}
			c2sGetCancelCkiUrl.setFlightDate(this.resultInfo.getFlightDate());
			if (this.resultInfo.getDeptAirportCode() != null) {
				c2sGetCancelCkiUrl.setDeptCode(this.resultInfo.getDeptAirportCode().toUpperCase());
			}
			if (this.resultInfo.getDestAirportCode() != null) {
				c2sGetCancelCkiUrl.setDestCode(this.resultInfo.getDestAirportCode().toUpperCase());
			}

			ServerRequest serverRequest = new ServerRequest(CancelCheckActivity.this);
			serverRequest.setCallback(new CancelCheckCallback(CancelCheckActivity.this));
			// The response is parsed as S2cCancelCkiUrl and handed to CancelCheckCallback.
			serverRequest.request(S2cCancelCkiUrl.class, "1049996", c2sGetCancelCkiUrl);
		}

		// 获取webView控件
		this.webView = (WebView) this.findViewById(R.id.cancel_webview);

		// 使能JavaScript
		this.webView.getSettings().setJavaScriptEnabled(true);
		// Exposes CallBack to page scripts as window.androidcallback; only its
		// @JavascriptInterface methods are callable.
		this.webView.addJavascriptInterface(new CallBack(), "androidcallback");
		// 使能handle JS 对话框
		this.webView.setWebChromeClient(this.chromeClient);

		// 初始化页面显示
		this.webView.setInitialScale(1);
		this.webView.getSettings().setSupportZoom(true);
		this.webView.getSettings().setBuiltInZoomControls(true);
		this.webView.getSettings().setUseWideViewPort(true);
		this.webView.setWebViewClient(new CancelCheckWebViewClient(this));

		// url is set only through decodeUrl, so it is empty unless that ran before this point.
		if (!TextUtils.isEmpty(this.url)) {
			this.webView.loadUrl(this.url);
		}
	}

	@Override
	protected void onDestroy() {
		// Loading a blank page first stops the cancellation page's scripts before the activity
		// goes away.
		this.webView.loadUrl("about:blank");
		super.onDestroy();
	}

	/**
	 * Bridge methods are called on a WebView background thread, not the UI thread.
	 */
	public class CallBack {

	    // 取消值机结果
	    @JavascriptInterface
	    public void cancelCkiResult(int errCode, String errMsg) {
	        if (NorsabexSdk.debug) {
	            Log.d("SDK", "cancelCkiFailerrCode:" + errCode + "errMsg:" + errMsg);
	            if (NorsabexSdk.callback == null) {
	                Log.d("SDK", "callback==null:" + errCode);
	            }
	        }
	        // Without a registered callback the result is dropped. With one, it is reported twice:
	        // as a cancel result and as a CANCEL_CKI net result.
	        if (NorsabexSdk.callback != null) {
	            NorsabexSdk.callback.onCancelResult(errCode, errMsg);
	            NorsabexSdk.callback.onNetResult(NorsabexSdk.CANCEL_CKI, 0, errCode, errMsg);
	        }
	    }

	    // 重新注入JS接口
	    @JavascriptInterface
	    public void refreshData() {
	        // WebView calls must run on the UI thread, so the re-injection is posted there.
	        runOnUiThread(new Runnable() {
	            @Override
	            public void run() {
	                injectJsInterface();
	            }
	        });
	    }

	    @JavascriptInterface
	    public void showCkiCancelCloseButton(int errCode) {
	    }
	}

}
