/*
 * WebView subclass whose editor connection comes from the base WebView, but with the input type
 * and IME options it reports cleared and the hint text logged.
 */
package com.ixdato.safekeyboard.js;

import android.content.Context;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;

public class MyWebView extends WebView {
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection conn = super.onCreateInputConnection(outAttrs);
        // This runs after super has filled outAttrs, so it overrides whatever input type the
        // focused page field asked for.
        outAttrs.inputType = 0;
        outAttrs.imeOptions = 0;
        Log.w("MYINPUT", outAttrs.hintText + "");
        return conn;
    }

    public MyWebView(Context context) {
        super(context);
    }
}
