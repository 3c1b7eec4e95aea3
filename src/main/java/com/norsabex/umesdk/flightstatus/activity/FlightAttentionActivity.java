/*
 * Shows the user's followed flights in a WebView page loaded from app assets, and bridges that
 * page to native code. Once the page finishes loading, a script is injected that gives the page a
 * jsInterface object; its calls arrive as prompt() text, which the chrome client parses and routes
 * to refresh or cancel. Flight status is fetched with request code 300027 and pushed back through
 * the page's render or refreshPage functions. Cancelling a follow uses code 200305 and reports
 * through showFollowResult. The flight fields F_NUM, F_DATE, DEP_CODE and DES_CODE are shared, and
 * refresh overwrites them before service reads them again.
 */
package com.norsabex.umesdk.flightstatus.activity;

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
import com.norsabex.ckisdk.view.SystemTitle;
import com.norsabex.umesdk.activity.AbstractActivity;
import com.norsabex.umesdk.flightstatus.R;
import com.norsabex.umesdk.flightstatus.data.c2s.C2sCancelSubFs;
import com.norsabex.umesdk.flightstatus.data.c2s.C2sSearchFlyByCode;
import com.norsabex.umesdk.flightstatus.data.s2c.AttentionData;
import com.norsabex.umesdk.flightstatus.data.s2c.S2cCancelSubFs;
import com.norsabex.umesdk.flightstatus.data.s2c.S2cFlyStatusOrFlyList;
import com.norsabex.umesdk.flightstatus.data.s2c.S2cSearchFlyByCode;
import com.norsabex.umesdk.helper.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注
 *
 */
public class FlightAttentionActivity extends AbstractActivity {

	private final int REQ_REFRESH = -1000;
	/**
	 * Script injected after each page load: it defines window.jsInterface only when it is absent,
	 * and onNativeFunction packs the function name and three arguments into JSON and passes it to
	 * prompt(), which onJsPrompt intercepts.
	 */
	private static final String WEBVIEWJSDEC = "javascript:(function JsAddJavascriptInterface_(){if (typeof(window.jsInterface)!='undefined') { console.log('window.jsInterface_js_interface_name is exist!!');} else {   window.jsInterface = {         onNativeFunction:function(funct,arg0,arg1,arg2) {       return prompt(JSON.stringify({obj:'jsInterface',func:funct,args:[arg0,arg1,arg2]})); },};}})()";

	private final WebViewClient webclient = new WebViewClient() {
		public void onPageFinished(WebView view, String url) {
			try {
				// The bridge is injected before service() sends the first query, so it is in place
				// when the page gets data; any exception here is swallowed.
				view.loadUrl(WEBVIEWJSDEC);
				service();
			} catch (Exception e) {
			}
		}
	};
	private final WebChromeClient wcclient = new WebChromeClient() {
		@Override
		public boolean onJsConfirm(WebView view, String url, String message,
				JsResult result) {
			System.out.println(message);
			result.cancel();
			return false;
		}

		@Override
		public boolean onJsPrompt(WebView view, String url, String message,
				String defaultValue, JsPromptResult result) {
			// Only prompts built by the injected bridge contain the text jsInterface; returning
			// false for any other prompt leaves it to the WebView's default handling.
			if (TextUtils.isEmpty(message) || !message.contains("jsInterface")) {
				return false;
			}
			JSParamInf jsParam = gson.fromJson(message, JSParamInf.class);
			if (jsParam != null && jsParam.getFunc() != null) {
				String func = jsParam.getFunc();
				if ("refreshBg".equals(func)) {
					// Only the first of the three arguments is used, as a zero-based index into
					// the attention list; a null or empty value ignores the call.
					if (!isEmptyString(jsParam.getArgs()[0])) {
						refresh(Integer.parseInt(jsParam.getArgs()[0]));
					}
				} else if ("cancelAttentionService".equals(func)) {
					if (!isEmptyString(jsParam.getArgs()[0])) {
						cancleAttentionService(Integer.parseInt(jsParam.getArgs()[0]));
					}
				}

			}
			// Cancelling and returning true marks the prompt as handled, so no dialog appears and
			// the page's prompt() call gets null.
			result.cancel();
			return true;
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initWebView();
		initTitleBar();
	}

	private void initTitleBar() {
		SystemTitle title = (SystemTitle) findViewById(R.id.title_bar);
		title.initLeftView();
		title.setBackListener(systemBack);
		title.initRightView();
		title.requestFocus();
	}

	private void initWebView() {
		webView.loadUrl("file:///android_asset/src/pages/search/index.html");
		webView.setWebViewClient(webclient);
		webView.setWebChromeClient(wcclient);
	}

	/**
	 * 获取航班数据
	 */
	final void service() {
		// Flight number and date are required; the city codes may be empty and are passed through
		// unchanged.
		if (!TextUtils.isEmpty(F_NUM) && !TextUtils.isEmpty(F_DATE)) {
			final C2sSearchFlyByCode data = new C2sSearchFlyByCode();
			data.setRflycode(F_NUM);
			data.setRdate(F_DATE);
			data.setRendcity(DES_CODE);
			data.setRstartcity(DEP_CODE);
			String key = Tools.getKey(this, F_NUM, DES_CODE, DEP_CODE, F_DATE);
			ServerRequest serverRequest = new ServerRequest(this);
			serverRequest
					.setCallback(new RequestCallback() {
						@Override
						public void onSuccess(Object data, String message,
								String... params) {
							dealWithSuccess((S2cFlyStatusOrFlyList) data);
						}

						@Override
						public void onError(String message, Exception e,
								String... params) {
							Tools.showToast(getApplicationContext(),
									"很抱歉，暂时未查询到航班信息！");
						}
					});
			serverRequest.sendRequest(S2cFlyStatusOrFlyList.class,
					"300027", data, key);
		} else {
			Toast.makeText(getApplicationContext(), "请求参数不能为空",
					Toast.LENGTH_SHORT).show();
		}
	}

	final void dealWithSuccess(S2cFlyStatusOrFlyList info) {
		// The server's list is copied into pflystatus, which the rest of this method and the page
		// JSON read.
		info.setPflystatus(info.getS2cFlightStatusReturnForSDKList());
		if ("1".equals(info.getPtype())) {
			S2cSearchFlyByCode[] ss = info.getPflystatus();
			// When a type 1 reply holds several flights, only the one matching the first followed
			// entry's departure city, arrival city and flight code is kept; three legs with one
			// match yield a one-element array. If several match, the last one wins; if none match,
			// the full reply is kept.
			if (ss.length > 1) {
				AttentionData att = Tools.getAttentionList().get(0);
				for (S2cSearchFlyByCode s : ss) {
					if (att.getPcity1().equals(s.getPairport1())
							&& att.getPcity2().equals(s.getPairport2())
							&& att.getPflycode().equals(s.getPflycode())) {
						info = new S2cFlyStatusOrFlyList();
						info.setPflystatus(new S2cSearchFlyByCode[] { s });
					}
				}
			}
		}
		// Each JSON string goes through toJsString because it sits inside a single-quoted
		// JavaScript literal; the fourth argument is always the string true.
		webView.loadUrl("javascript:render('" + UA + "','"
				+ toJsString(gson.toJson(info)) + "','"
				+ toJsString(gson.toJson(Tools.getAttentions())) + "','" + "true" + "','"
				+ L_ZH + "')");
	}
	final void dealWithRefresh(int index, S2cFlyStatusOrFlyList info) {
		info.setPflystatus(info.getS2cFlightStatusReturnForSDKList());
		if ("1".equals(info.getPtype())) {
			S2cSearchFlyByCode[] ss = info.getPflystatus();
			if (ss.length > 1) {
				// Same narrowing as dealWithSuccess, but against the followed entry at index, so
				// the flight sent back matches the entry the page asked to refresh.
				AttentionData att = Tools.getAttentionList().get(index);
				for (S2cSearchFlyByCode s : ss) {
					if (att.getPcity1().equals(s.getPairport1())
							&& att.getPcity2().equals(s.getPairport2())
							&& att.getPflycode().equals(s.getPflycode())) {
						info = new S2cFlyStatusOrFlyList();
						info.setPflystatus(new S2cSearchFlyByCode[] { s });
					}
				}
			}
		}
		webView.loadUrl("javascript:refreshPage('" + index + "','"
				+ toJsString(gson.toJson(info)) + "')");
	}

	/**
	 * Escapes text for a single-quoted JavaScript literal inside a javascript: URL; for example
	 * a'b becomes a\'b, and null becomes an empty string.
	 */
	private static String toJsString(String s) {
		if (s == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(s.length() + 16);
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '\\': sb.append("\\\\"); break;
			case '\'': sb.append("\\'"); break;
			case '"': sb.append("\\\""); break;
			case '\n': sb.append("\\n"); break;
			case '\r': sb.append("\\r"); break;
			// The characters < and % are written as unicode escapes, which the literal decodes
			// back to the same characters, so a literal % is not read as percent-encoding when the
			// URL loads; U+2028 and U+2029 are escaped because they end a JavaScript string
			// literal.
			case '<': sb.append("\\u003c"); break;
			case '%': sb.append("\\u0025"); break;
			case '\u2028': sb.append("\\u2028"); break;
			case '\u2029': sb.append("\\u2029"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Set by cancleAttentionService and read in its success callback, so it holds the id from the
	 * most recent cancel call.
	 */
	long subId;

	final void cancleAttentionService(int index) {

		List<AttentionData> As = Tools.getAttentionList();
		// An index past the end does nothing; the request carries a list of subscription ids, here
		// always exactly one.
		if (index >= As.size()) {
			return;
		}
		subId = As.get(index).getSubId();
		C2sCancelSubFs data = new C2sCancelSubFs();
		List<String> l = new ArrayList<String>();
		l.add(subId + "");
		data.setSubidList(l);
		ServerRequest serverRequest = new ServerRequest(this);
		serverRequest.setCallback(new RequestCallback() {
			@Override
			public void onSuccess(Object data, String message, String... params) {
				S2cCancelSubFs info = (S2cCancelSubFs) data;
				// Result 0 means success: the page is told 1 and the entry is dropped from the
				// local attention list; any other result reports 0 and keeps the entry.
				if (info.getResult() == 0) {
					webView.loadUrl("javascript:showFollowResult('"
							+ "cancelSubscribe" + "','" + "1" + "')");
					Tools.removeAttention(subId);
				} else {
					webView.loadUrl("javascript:showFollowResult('"
							+ "cancelSubscribe" + "','" + "0" + "')");
				}
			}

			@Override
			public void onError(String message, Exception e, String... params) {
				Tools.showToast(FlightAttentionActivity.this, "对不起，删除关注失败");
			}
		});
		serverRequest.sendRequest(S2cCancelSubFs.class,
				"200305", data);
	}

	final void refresh(final int position) {
		List<AttentionData> As = Tools.getAttentionList();
		// Overwrites the shared flight fields with the chosen entry, so a later service() call
		// also queries this flight.
		AttentionData att = As.get(position);
		F_NUM = att.getPflycode();
		F_DATE = att.getPdate1();
		DEP_CODE = att.getPcity1();
		DES_CODE = att.getPcity2();
		if (TextUtils.isEmpty(F_NUM) || TextUtils.isEmpty(F_DATE)) {
			Toast.makeText(getApplicationContext(), "请求参数不能为空",
					Toast.LENGTH_SHORT).show();
			return;
		}
		C2sSearchFlyByCode data = new C2sSearchFlyByCode();
		data.setRflycode(F_NUM);
		data.setRdate(F_DATE);
		data.setRendcity(DES_CODE);
		data.setRstartcity(DEP_CODE);
		String key = Tools.getKey(this, F_NUM, DES_CODE, DEP_CODE, F_DATE);
		ServerRequest serverRequest = new ServerRequest(this);
		serverRequest
				.setCallback(new RequestCallback() {
					@Override
					public void onSuccess(Object data, String message,
							String... params) {
						dealWithRefresh(position, (S2cFlyStatusOrFlyList) data);
					}

					// A failed refresh makes no page call, so the page keeps its current data.
					@Override
					public void onError(String message, Exception e,
							String... params) {
					}
				});
		serverRequest.sendRequest(S2cFlyStatusOrFlyList.class,
				"300027", data, key);
	}

	/**
	 * True for null or a zero-length string; a string of only spaces counts as non-empty.
	 */
	static boolean isEmptyString(String s) {
		return s == null || s.length() == 0;
	}
}
