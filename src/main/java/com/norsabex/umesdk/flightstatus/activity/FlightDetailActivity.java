/*
 * Shows one flight's status in a WebView page and links page actions to server requests. onCreate
 * loads the bundled detail page. When the page finishes, onPageFinished either renders a flight
 * picked from a "data" array in the launching Intent or calls service() to fetch the status, and
 * then injects the jsInterface script. The page calls back through prompt(), which onJsPrompt
 * decodes and dispatches to go, refresh, attentionService or cancelAttentionService. Results go
 * back as javascript: URLs (render, showFollowResult), and s2cFlyStatusOrFlyList holds the latest
 * reply, which the follow requests read.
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
import com.norsabex.umesdk.flightstatus.data.c2s.C2sAddAttention;
import com.norsabex.umesdk.flightstatus.data.c2s.C2sCancelSubFs;
import com.norsabex.umesdk.flightstatus.data.c2s.C2sSearchFlyByCode;
import com.norsabex.umesdk.flightstatus.data.s2c.AttentionData;
import com.norsabex.umesdk.flightstatus.data.s2c.S2cCancelSubFs;
import com.norsabex.umesdk.flightstatus.data.s2c.S2cFlyStatusOrFlyList;
import com.norsabex.umesdk.flightstatus.data.s2c.S2cSearchFlyByCode;
import com.norsabex.umesdk.flightstatus.data.s2c.S2cSubFlightstatus;
import com.norsabex.umesdk.helper.Global;
import com.norsabex.umesdk.helper.Tools;

import java.util.ArrayList;
import java.util.List;

public class FlightDetailActivity extends AbstractActivity {
	// Defines window.jsInterface, which forwards page calls to native code through prompt()
	private static final String WEBVIEWJSDEC = "javascript:(function JsAddJavascriptInterface_(){"
			+ "if (typeof(window.jsInterface)!='undefined') { "
			+ "console.log('window.jsInterface_js_interface_name is exist!!');"
			+ "} else {" + "   window.jsInterface = {"
			+ "         onNativeFunction:function(funct,arg0,arg1,arg2) {"
			+ "       return prompt(JSON.stringify({obj:'jsInterface',func:funct,args:[arg0,arg1,arg2]}));"
			+ " },};}})()";

	/**
	 * Subscription id of the current flight. cancelAttentionService sets it from the stored
	 * attention list, and it is removed locally once a cancel succeeds. When no stored entry
	 * matches, it keeps its last value, which is 0 if it was never set.
	 */
	private long subId;
	/**
	 * Latest flight-status reply. The follow code reads its first pflystatus entry, so it depends
	 * on an earlier fetch having filled this.
	 */
	S2cFlyStatusOrFlyList s2cFlyStatusOrFlyList;

	/**
	 * Sends a follow request built by getC2sAddAttention, and the reply goes to
	 * dealSuccessFlightAttention. Errors are dropped, so the page gets no showFollowResult call
	 * for them.
	 */
	final void attentionService() {
		ServerRequest serverRequest = new ServerRequest(this);
		serverRequest.setCallback(new RequestCallback() {
			public void onSuccess(Object result, String message,
					String... backparams) {
				dealSuccessFlightAttention((S2cSubFlightstatus) result);
			}

			public void onError(String message, Exception exception,
					String... errInfo) {
			}
		});
		serverRequest.sendRequest(S2cSubFlightstatus.class, "100074", getC2sAddAttention());
	}

	/**
	 * Finds the subscription id by matching departure, arrival, date and flight number against the
	 * stored attention list, then sends a cancel request that carries that one id. If several
	 * entries match, the last one wins.
	 */
	final void cancelAttentionService() {
		List<AttentionData> attentionlist = Tools.getAttentionList();
		if (attentionlist != null && attentionlist.size() > 0) {
			for (int i = 0; i < attentionlist.size(); i++) {
				AttentionData data = attentionlist.get(i);
				if (DEP_CODE.equals(data.getPcity1())
						&& DES_CODE.equals(data.getPcity2())
						&& F_DATE.equals(data.getPdate1())
						&& F_NUM.equals(data.getPflycode())) {
					subId = data.getSubId();
				}
			}
		}
		C2sCancelSubFs c2sCancelSubFs = new C2sCancelSubFs();
		List<String> subidList = new ArrayList<String>();
		// The id is sent as decimal text, so 123 becomes "123". With no match this is whatever
		// subId already held.
		subidList.add(subId + "");
		c2sCancelSubFs.setSubidList(subidList);
		ServerRequest serverRequest = new ServerRequest(this);
		serverRequest.setCallback(new RequestCallback() {
			public void onSuccess(Object result, String message,
					String... backparams) {
				dealSuccessDeleteAttention((S2cCancelSubFs) result);
			}

			public void onError(String message, Exception exception,
					String... errInfo) {
			}
		});
		serverRequest.sendRequest(S2cCancelSubFs.class, "200305", c2sCancelSubFs);
	}

	/**
	 * 取消关注
	 */
	final void dealSuccessDeleteAttention(S2cCancelSubFs s2c) {
		// Result 0 means success: the page is told '1' and the id is dropped from the local list.
		// A null reply or any other result is reported as '0'.
		if (s2c != null && s2c.getResult() == 0) {
			webView.loadUrl("javascript:showFollowResult('cancelSubscribe','1')");
			Tools.removeAttention(subId);
		} else {
			webView.loadUrl("javascript:showFollowResult('cancelSubscribe','0')");
		}
	}

	/**
	 * 关注
	 */
	final void dealSuccessFlightAttention(S2cSubFlightstatus s2c) {
		// A null reply sends nothing to the page.
		if (s2c == null)
			return;
		long result = s2c.getResult();
		if (result == 0) { // 关注成功
			webView.loadUrl("javascript:showFollowResult('subscribe','1')");
			// Stores the followed flight locally so that cancelAttentionService can find it later.
			// Airports, date and number come from the first flight entry, and the subscription id
			// comes from the server.
			S2cSearchFlyByCode s2c_sf = s2cFlyStatusOrFlyList.getPflystatus()[0];
			AttentionData data = new AttentionData();
			data.setPcity1(s2c_sf.getPairport1());
			data.setPcity2(s2c_sf.getPairport2());
			data.setPdate1(s2c_sf.getPdate1());
			data.setPflycode(s2c_sf.getPflycode());
			data.setSessionId("");
			data.setSubId(s2c.getPsubid());
			Tools.add2AttentionList(data);
		} else if (result == -1) { // 关注失败
			webView.loadUrl("javascript:showFollowResult('subscribe','0')");
		} else if (result == -2) {
			// -2 is passed to the page as '-2' and also shown as a toast. Results other than 0, -1
			// and -2 produce no page call.
			webView.loadUrl("javascript:showFollowResult('subscribe','-2')");
			Toast.makeText(getApplicationContext(), "你已关注此航班！",
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * 刷新航班
	 */
	final void dealSuccessRefresh() {
		// First copies the SDK list into pflystatus. For ptype "1" it then does one of three
		// things: narrows the reply to the flight chosen on the list screen, hands several matches
		// to FlightListActivity, or takes the airports from a single match. Finally it renders the
		// flights together with the stored attentions.
		s2cFlyStatusOrFlyList.setPflystatus(s2cFlyStatusOrFlyList
				.getS2cFlightStatusReturnForSDKList());
		S2cSearchFlyByCode[] objs = null;
		if (s2cFlyStatusOrFlyList != null
				&& "1".equals(s2cFlyStatusOrFlyList.getPtype())) {
			objs = s2cFlyStatusOrFlyList.getPflystatus();
			boolean isComingByFlyList = false;
			// The origin marker is stored under the empty-string key; FlightListActivity.go writes
			// "FlightListActivity" there.
			if (getIntent() != null && getIntent().getExtras() != null
					&& getIntent().getExtras().containsKey("")) {
				String from = getIntent().getExtras().getString("");
				if (from != null && from.equals("FlightListActivity")) {
					isComingByFlyList = true;
				}
			}
			if (isComingByFlyList) {
				DEP_CODE = getIntent().getExtras().getString("dep_code");
				DES_CODE = getIntent().getExtras().getString("des_code");

				// Replaces the reply with a one-flight list holding the entry whose airports and
				// flight number match. With no match the full reply stays, and with several
				// matches the last one is kept.
				for (S2cSearchFlyByCode s2cSearchFlyByCode : objs) {
					if (DEP_CODE.equals(s2cSearchFlyByCode.getPairport1())
							&& DES_CODE.equals(s2cSearchFlyByCode
									.getPairport2())
							&& F_NUM.equals(s2cSearchFlyByCode.getPflycode())) {
						s2cFlyStatusOrFlyList = new S2cFlyStatusOrFlyList();
						s2cFlyStatusOrFlyList
								.setPflystatus(new S2cSearchFlyByCode[] { s2cSearchFlyByCode });
					}
				}
			}

			// With more than one flight and no list origin, this screen is replaced by the list,
			// which receives the array under "data". For example, 3 flights open
			// FlightListActivity and this activity finishes. With exactly one flight, its airports
			// become DEP_CODE and DES_CODE.
			if (!isComingByFlyList && objs != null && objs.length > 1) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putSerializable("data", objs);
				intent.putExtras(bundle);
				intent.setClass(this, FlightListActivity.class);
				startActivity(intent);
				finish();
				return;
			} else if (!isComingByFlyList && objs != null && objs.length != 0) {
				DEP_CODE = objs[0].getPairport1();
				DES_CODE = objs[0].getPairport2();
			}
		}

		String flightsJson = gson.toJson(s2cFlyStatusOrFlyList);
		String attentionsJson = gson.toJson(Tools.getAttentions());
		String option = "true";

		// render receives the user agent, flights JSON, attentions JSON, an option flag and the
		// language, each escaped to sit inside a single-quoted JS string.
		String url = "javascript:render('" + escapeJs(UA) + "','"
				+ escapeJs(flightsJson) + "','" + escapeJs(attentionsJson) + "','"
				+ escapeJs(option) + "','" + escapeJs(L_ZH) + "')";
		webView.loadUrl(url);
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

	private final WebViewClient webclient = new WebViewClient() {

		// If the launching Intent carries a "data" array, the flight matching DEP_CODE, DES_CODE
		// and F_NUM is rendered at once without a request. Otherwise service() fetches it. The
		// bridge script is injected after either path.
		public void onPageFinished(WebView view, String url) {
			Intent intent = getIntent();
			if (intent != null && intent.getExtras() != null
					&& intent.getExtras().containsKey("data")) {
				Object[] ol = (Object[]) intent.getExtras().getSerializable(
						"data");
				for (Object o : ol) {
					S2cSearchFlyByCode s2c = (S2cSearchFlyByCode) o;
					if (DEP_CODE.equals(s2c.getPairport1())
							&& DES_CODE.equals(s2c.getPairport2())
							&& F_NUM.equals(s2c.getPflycode())) {
						s2cFlyStatusOrFlyList = new S2cFlyStatusOrFlyList();
						s2cFlyStatusOrFlyList
								.setPflystatus(new S2cSearchFlyByCode[] { s2c });
					}
				}
				String flightsJson = gson.toJson(s2cFlyStatusOrFlyList);
				String attentionsJson = gson.toJson(Tools.getAttentions());
				String option = "true";
				url = "javascript:render('" + escapeJs(UA) + "','"
						+ escapeJs(flightsJson) + "','" + escapeJs(attentionsJson) + "','"
						+ escapeJs(option) + "')";
				webView.loadUrl(url);

			} else {
				service();
			}
			webView.loadUrl(WEBVIEWJSDEC);
		}

		public void onLoadResource(WebView view, String url) {

		}

		// Returning false lets the WebView handle every navigation itself.
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return false;
		}

		public void onPageStarted(WebView view, String url, Bitmap favicon) {

		}
	};

	/**
	 * Sets F_NUM to the flight number sent by the page and starts another detail screen. Its
	 * Intent carries no extras, so that screen takes the service() path when its page loads.
	 */
	final void go(String s) {
		F_NUM = s;
		Intent intent = new Intent();
		intent.setClass(this, FlightDetailActivity.class);
		startActivity(intent);
	}

	static boolean isEmptyString(String s) {
		return s == null || s.length() == 0;
	}

	/**
	 * Fetches status for the route the page chose; the reply goes through dealSuccessRefresh. The
	 * key is built from flight number, arrival, departure and date in that order, the same order
	 * service() uses.
	 */
	final void refresh(String from, String to) {
		final C2sSearchFlyByCode c2sSearchFlyByCode = new C2sSearchFlyByCode();
		c2sSearchFlyByCode.setRflycode(F_NUM);
		c2sSearchFlyByCode.setRdate(F_DATE);
		c2sSearchFlyByCode.setRendcity(to);
		c2sSearchFlyByCode.setRstartcity(from);
		String key = Tools.getKey(getApplicationContext(), new String[] {
				F_NUM, to, from, F_DATE });
		ServerRequest serverRequest = new ServerRequest(this);
		serverRequest.setCallback(new RequestCallback() {
			public void onSuccess(Object result, String message,
					String... backparams) {
				s2cFlyStatusOrFlyList = (S2cFlyStatusOrFlyList) result;
				dealSuccessRefresh();
			}

			public void onError(String message, Exception exception,
					String... errInfo) {
			}
		});
		serverRequest.sendRequest(S2cFlyStatusOrFlyList.class, "300027", c2sSearchFlyByCode, key);
	}

	final void service() {
		// Only flight number and date are checked here; empty airports are still sent.
		if (TextUtils.isEmpty(F_NUM) || TextUtils.isEmpty(F_DATE)) {
			Toast.makeText(getApplicationContext(), "请求参数不能为空",
					Toast.LENGTH_SHORT).show();
			return;
		}
		final C2sSearchFlyByCode c2sSearchFlyByCode = new C2sSearchFlyByCode();
		c2sSearchFlyByCode.setRflycode(F_NUM);
		c2sSearchFlyByCode.setRdate(F_DATE);
		c2sSearchFlyByCode.setRendcity(DES_CODE);
		c2sSearchFlyByCode.setRstartcity(DEP_CODE);
		String key = Tools.getKey(getApplicationContext(), new String[] {
				F_NUM, DES_CODE, DEP_CODE, F_DATE });
		ServerRequest serverRequest = new ServerRequest(this);
		serverRequest.setCallback(new RequestCallback() {
			public void onSuccess(Object result, String message,
					String... backparams) {
				s2cFlyStatusOrFlyList = (S2cFlyStatusOrFlyList) result;
				dealSuccessRefresh();
			}

			public void onError(String message, Exception exception,
					String... errInfo) {
			}
		});
		serverRequest
				.sendRequest(S2cFlyStatusOrFlyList.class, "300027", c2sSearchFlyByCode, key);

	}

	/**
	 * Confirm dialogs are cancelled. prompt() messages containing jsInterface are parsed as JSON
	 * into JSParamInf and dispatched by func; other prompts get default handling.
	 */
	private final WebChromeClient wcclient = new WebChromeClient() {

		public boolean onJsConfirm(WebView view, String url, String message,
				JsResult result) {
			result.cancel();
			return false;
		}

		public boolean onJsPrompt(WebView view, String url, String message,
				String defaultValue, JsPromptResult result) {
			if (!TextUtils.isEmpty(message) && message.contains("jsInterface")) {
				JSParamInf jspi = gson.fromJson(message, JSParamInf.class);

				if (jspi != null && jspi.getFunc() != null) {

					switch (jspi.getFunc()) {
					case "go":
						// go needs a non-empty first argument, and refresh needs a non-empty
						// departure and arrival as its first two arguments.
						if (!isEmptyString(jspi.getArgs()[0]))
							go(jspi.getArgs()[0]);
						break;
					case "refresh":
						if (!isEmptyString(jspi.getArgs()[0])
								&& !isEmptyString(jspi.getArgs()[1]))
							refresh(jspi.getArgs()[0], jspi.getArgs()[1]);
						break;
					case "attentionService":
						attentionService();
						break;
					case "cancelAttentionService":
						cancelAttentionService();
						break;
					}
				}
				// Cancelling makes the page's prompt() call return null, and returning true keeps
				// the WebView from showing a dialog.
				result.cancel();
				return true;
			} else {
				return false;
			}
		}

	};

	/**
	 * Builds the follow request from the first flight entry of the latest reply plus the global
	 * user id.
	 */
	private C2sAddAttention getC2sAddAttention() {
		S2cSearchFlyByCode s2c_sf = s2cFlyStatusOrFlyList.getPflystatus()[0];
		C2sAddAttention c2sAddAttention = new C2sAddAttention();
		c2sAddAttention.setRflightno(s2c_sf.getPflycode());
		c2sAddAttention.setRflightdate(s2c_sf.getPdate1());
		c2sAddAttention.setRfromcity(s2c_sf.getPairport1());
		c2sAddAttention.setRtocity(s2c_sf.getPairport2());
		c2sAddAttention.setUserId(Global.get_userId());
		return c2sAddAttention;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Loads the bundled detail page; its page-finished and prompt events go to webclient and
		// wcclient.
		webView.loadUrl("file:///android_asset/src/pages/detail/index.html");
		webView.setWebViewClient(webclient);
		webView.setWebChromeClient(wcclient);
	}

}
