package com.norsabex.testing;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.norsabex.umesdk.activity.AbstractActivity;

import org.robolectric.shadows.ShadowWebView;

import java.util.HashMap;
import java.util.Map;

/** What an SDK screen's web page does, for the tests of the flight status screens. */
public class SdkPages {

    /** What the page does once loaded: the WebView reports it finished. */
    public static void pageFinished(AbstractActivity activity) {
        ShadowWebView web = shadowOf(activity.webView);
        web.getWebViewClient().onPageFinished(activity.webView, web.getLastLoadedUrl());
    }

    /** A call from the page through window.jsInterface. */
    public static void jsCall(AbstractActivity activity, String func, String... args) {
        Map<String, Object> message = new HashMap<String, Object>();
        message.put("obj", "jsInterface");
        message.put("func", func);
        message.put("args", args);
        WebView web = activity.webView;
        shadowOf(web).getWebChromeClient().onJsPrompt(web, "", new Gson().toJson(message), "",
                new JsPromptResult(r -> { }));
    }

    /** Waits until the screen runs a script that starts with the prefix, and gives that script. */
    public static String waitForScript(final AbstractActivity activity, final String prefix) {
        SdkServerRule.waitFor(() -> String.valueOf(shadowOf(activity.webView).getLastLoadedUrl()).startsWith(prefix));
        return shadowOf(activity.webView).getLastLoadedUrl();
    }
}
