/*
 * Lists the flights for one route and date in a WebView page, one page at a time. onCreate loads
 * the bundled list page, and onPageFinished fetches page 0 and then injects the jsInterface
 * script. Page calls arrive through prompt() in onJsPrompt: prevPage and nextPage fetch another
 * page, and go opens FlightDetailActivity for the chosen flight. Each reply is drawn by render,
 * renderPrevPage or renderNextPage, depending on the mode passed to service(page, mode).
 */
package com.norsabex.umesdk.flightstatus.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.norsabex.net.RequestCallback;
import com.norsabex.net.ServerRequest;
import com.norsabex.umesdk.activity.AbstractActivity;
import com.norsabex.umesdk.flightstatus.data.c2s.C2sSearchFlyByArea;
import com.norsabex.umesdk.flightstatus.data.s2c.S2cSearchFlyStatusPage;
import com.norsabex.umesdk.helper.Tools;

public class FlightListActivity extends AbstractActivity {
	// Defines window.jsInterface, which forwards page calls to native code through prompt()
	public static final String WEBVIEWJSDEC = "javascript:(function JsAddJavascriptInterface_(){"
			+ "if (typeof(window.jsInterface)!='undefined') { "
			+ "console.log('window.jsInterface_js_interface_name is exist!!');"
			+ "} else {" + "   window.jsInterface = {"
			+ "         onNativeFunction:function(funct,arg0,arg1,arg2) {"
			+ "       return prompt(JSON.stringify({obj:'jsInterface',func:funct,args:[arg0,arg1,arg2]}));"
			+ " },};}})()";
	/**
	 * Written by the prompt handler and by service(). The response callback branches on the method
	 * parameter of the same name, not on this field.
	 */
	private int isNextPage = -1; // 0 下页 1上页 -1首次请求
	public static boolean isEmptyString(String s) {
		return s == null || s.length() == 0;
	}

	private static String escapeJs(Object value) {
		if (value == null)
			return null;
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '\\': sb.append("\\\\"); break;
			case '\'': sb.append("\\'"); break;
			case '"': sb.append("\\\""); break;
			case '\n': sb.append("\\n"); break;
			case '\r': sb.append("\\r"); break;
			case '%': sb.append("\\u0025"); break;
			case '<': sb.append("\\u003c"); break;
			case 0x2028: sb.append("\\u2028"); break;
			case 0x2029: sb.append("\\u2029"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * 跳转航班详情
	 */
	public void go(String s, String sCity, String eCity, int l_zh) {
		// Stores the chosen flight and airports, then opens the detail screen. If this screen was
		// opened with a "data" array, that same Intent is forwarded so the detail page can pick
		// the flight from it. Otherwise a new Intent marks the origin under the empty key and
		// carries dep_code and des_code. l_zh is added in both cases.
		F_NUM = s;
		DEP_CODE = sCity;
		DES_CODE = eCity;
		Intent intent = this.getIntent();
		if (intent == null || intent.getExtras() == null
				|| !intent.getExtras().containsKey("data")) {
			intent = new Intent();
			intent.putExtra("", "FlightListActivity");
			intent.putExtra("dep_code", sCity);
			intent.putExtra("des_code", eCity);
		}

		Bundle bundle = new Bundle();
		bundle.putInt("l_zh", l_zh);
		intent.putExtras(bundle);
		intent.setClass(this, FlightDetailActivity.class);
		startActivity(intent);
	}

	private WebViewClient webclient = new WebViewClient() {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return false;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// First load asks for page 0 in mode -1, then injects the bridge script.
			service();
			webView.loadUrl(WEBVIEWJSDEC);
		}

		@Override
		public void onLoadResource(WebView view, String url) {
		}
	};
	private WebChromeClient wcclient = new WebChromeClient() {

		@Override
		public boolean onJsConfirm(WebView view, String url, String message,
				JsResult result) {
			result.cancel();
			return false;
		}

		@Override
		public boolean onJsPrompt(WebView view, String url, String message,
				String defaultValue, JsPromptResult result) {
			if (!TextUtils.isEmpty(message) && message.contains("jsInterface")) {
				JSParamInf jspi = gson.fromJson(message, JSParamInf.class);
				if (jspi != null && jspi.getFunc() != null) {
					switch (jspi.getFunc()) {
					case "go":
						// go passes the first three arguments as flight number, departure and
						// arrival, and parses the fifth as the language. A non-numeric value
						// throws NumberFormatException.
						if (!isEmptyString(jspi.getArgs()[0]))
							go(jspi.getArgs()[0], jspi.getArgs()[1],
									jspi.getArgs()[2],
									Integer.parseInt("" + jspi.getArgs()[4]));
						break;
					// Paging takes the page number from the last argument, so args ending in "2"
					// request page 2. Integer.parseInt throws on null or non-numeric text.
					case "prevPage":
						isNextPage = 1;
						service(Integer.parseInt("" + jspi
								.getArgs()[jspi.getArgs().length - 1]), 1);
						break;
					case "nextPage":
						isNextPage = 0;
						service(Integer.parseInt("" + jspi
								.getArgs()[jspi.getArgs().length - 1]), 0);
						break;
					}
				}
				result.cancel();
				return true;
			} else {
				return false;
			}
		}

	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView.loadUrl("file:///android_asset/src/pages/list/index.html");
		webView.setWebViewClient(webclient);
		webView.setWebChromeClient(wcclient);
	}

	/**
	 * 获取查询项
	 */
	protected void service() {
		service(0, -1);
	}

	/**
	 * 根据页码查询
	 * 
	 * @param page
	 *            页码
	 */
	public void service(int page, int isNextPage) {
		// Date and both airports must all be non-empty; otherwise a toast is shown and nothing is
		// sent.
		if (TextUtils.isEmpty(F_DATE) || TextUtils.isEmpty(DEP_CODE)
				|| TextUtils.isEmpty(DES_CODE)) {
			Toast.makeText(getApplicationContext(), "请求参数不能为空",
					Toast.LENGTH_SHORT).show();
			return;
		}

		this.isNextPage = isNextPage;

		final C2sSearchFlyByArea query = new C2sSearchFlyByArea();
		query.setRstartcity(DEP_CODE);
		query.setRendcity(DES_CODE);
		query.setRdate(F_DATE);
		query.setPage(page);
		// Key sent with the request, built from arrival, date and departure in that order; the
		// page number is not part of it.
		String key = Tools.getKey(this, new String[] { DES_CODE, F_DATE,
				DEP_CODE });

		ServerRequest serverRequest = new ServerRequest(this);
		serverRequest.setCallback(new RequestCallback() {
			public void onSuccess(Object result, String message,
					String... backparams) {
				S2cSearchFlyStatusPage pageResult = (S2cSearchFlyStatusPage) result;

				String pageJson, attentionsJson, option = null, flightDate = null, language = null;

				// isNextPage here is the parameter captured for this request, so a late reply is
				// still drawn in the mode it was requested with.
				if (isNextPage == 0) {
					pageJson = gson.toJson(pageResult);
					webView.loadUrl("javascript:renderNextPage('" + escapeJs(pageJson)
							+ "')");
				} else if (isNextPage == 1) {
					pageJson = gson.toJson(pageResult);
					webView.loadUrl("javascript:renderPrevPage('" + escapeJs(pageJson)
							+ "')");
				} else if (isNextPage == -1) {
					// The first load sends the full context: user agent, page JSON, attentions,
					// option "0", the date and the language as text.
					pageJson = gson.toJson(pageResult);

					attentionsJson = gson.toJson(Tools.getAttentions());

					// An empty attentions string becomes null, which concatenation writes as the
					// text null inside the quotes.
					if (TextUtils.isEmpty(attentionsJson)) {
						attentionsJson = null;
					}

					option = "0";
					flightDate = F_DATE;
					language = L_ZH + "";

					String url = "javascript:render('" + escapeJs(UA) + "','"
							+ escapeJs(pageJson) + "','" + escapeJs(attentionsJson) + "','"
							+ escapeJs(option) + "','" + escapeJs(flightDate)
							+ "','" + escapeJs(language) + "')";
					webView.loadUrl(url);
				}

			}

			public void onError(String message, Exception exception,
					String... errInfo) {
				// Every failure shows the same toast, whatever the paging mode.
				Toast.makeText(getApplicationContext(),
						"很抱歉，暂时未查询到航班信息！", Toast.LENGTH_SHORT).show();
			}
		});
		serverRequest.sendRequest(S2cSearchFlyStatusPage.class, "301028", query, key);
	}
}
