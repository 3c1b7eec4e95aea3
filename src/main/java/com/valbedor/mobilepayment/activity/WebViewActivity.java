package com.valbedor.mobilepayment.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valbedor.mobilepayment.global.AsyGlobalInfo;

// The payment server's pay page for an order (extras tn, tranType, payMode). It closes when the
// page goes to its result address or the user goes back; MainActivity then asks for the result.
public class WebViewActivity extends Activity {

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url.contains("/payResult")) {
					setResult(RESULT_OK);
					finish();
					return true;
				}
				return false;
			}
		});
		setContentView(webView);

		String url = Uri.parse(AsyGlobalInfo.httpURL + "/webPay").buildUpon()
				.appendQueryParameter("tn", getIntent().getStringExtra("tn"))
				.appendQueryParameter("tranType", getIntent().getStringExtra("tranType"))
				.appendQueryParameter("payMode", getIntent().getStringExtra("payMode"))
				.build().toString();
		webView.loadUrl(url);
	}

	@Override
	public void onBackPressed() {
		setResult(RESULT_OK);
		finish();
	}

	@Override
	protected void onDestroy() {
		webView.destroy();
		super.onDestroy();
	}
}
