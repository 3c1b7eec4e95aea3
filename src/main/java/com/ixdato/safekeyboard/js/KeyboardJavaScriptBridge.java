/*
 * Connects page inputs in a WebView to the native secure keyboard, in both directions. bind turns
 * JavaScript on and registers the bridge as "NKeyboard", so page script calls the
 * @JavascriptInterface methods, and each of them forwards to the JsKeyboardManager built in the
 * constructor. In the other direction, setJSInputValue, requestHtmlInputFocus and
 * requestHtmlInputBlur escape their arguments, build a call on the page's MyKeyboard object and
 * post it to the manager's handler. onDestory must come last: it nulls the webView, context and
 * manager, so every method that delegates to the manager then throws NullPointerException.
 */
package com.ixdato.safekeyboard.js;

import android.content.Context;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.ixdato.safekeyboard.NKeyBoardTextField;
import com.ixdato.safekeyboard.interfaces.IKeyBoardApi;

/**
 * js与安全键盘交流的桥
 */
public class KeyboardJavaScriptBridge {
    public static final String TAG = "JavascriptBridge";
    protected WebView webView;
    protected Context context;
    protected JsKeyboardManager _jsKeyboardManager;
    /**
     * Package-private so classes in this package can read it; the bridge itself only stores it
     * through setCreateJavaInputListener.
     */
    OnCreateJavaInputListener createJavaInputListener;

    protected Context getContext() {
        return context;
    }

    public JsKeyboardManager getjsKeyboardManager() {
        return _jsKeyboardManager;
    }

    /**
     * Shortcut that builds a new bridge for the WebView and registers it in one step.
     */
    public static KeyboardJavaScriptBridge bind(Context context, WebView webView) {
        KeyboardJavaScriptBridge bridge = new KeyboardJavaScriptBridge(context, webView);
        return bind(webView, bridge);
    }

    public static KeyboardJavaScriptBridge bind(WebView webView, KeyboardJavaScriptBridge bridge) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(bridge, "NKeyboard");
        return bridge;
    }

    public KeyboardJavaScriptBridge(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
        // This runs inside the constructor, so a subclass override of createJSKeyboardManager runs
        // before that subclass's own field initializers.
        createJSKeyboardManager();
    }

    protected void createJSKeyboardManager() {
        _jsKeyboardManager = new JsKeyboardManager(this);
    }

    /**
     * 转义后可安全放入js单引号字符串中
     */
    private static String escapeJs(CharSequence value) {
        // The backslash is replaced first, so the backslashes added by the later replacements are
        // not doubled; for example, a'b becomes a\'b. A null value becomes the text "null". Double
        // quotes are left as they are because the result always goes into a single-quoted literal.
        return String.valueOf(value)
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    /**
     * js输入框获得焦点
     *
     * @param inputId js输入框的id
     */
    @JavascriptInterface
    public void onNativeBindFocus(final String inputId) {
        // Focus and blur from the page are keyed by the same inputId that setJSInputValue later
        // uses to write the value back.
        _jsKeyboardManager.requestShowKeepOne(inputId);
    }

    /**
     * js 配置输入框
     *
     * @param inputId     js输入框的id
     * @param inputConfig 输入框配置
     */
    @JavascriptInterface
    public void setInputConfigJSBridge(final String inputId, String inputConfig) {
        _jsKeyboardManager.setInputConfig(inputId, inputConfig);
    }

    /**
     * js输入框失去焦点
     *
     * @param inputId js输入框的id
     */
    @JavascriptInterface
    public void onNativeBindBlur(final String inputId) {
        _jsKeyboardManager.requestDismiss(inputId);
    }

    /**
     * 获取输入框中最新输入的文本
     *
     * @param inputId js输入框的id
     * @return 文本内容
     */
    @JavascriptInterface
    public String getNativeKeyboardText(String inputId) {
        return _jsKeyboardManager.getKeyboardTextByInputId(inputId);
    }

    /**
     * 获取输入框中文本内容的长度
     *
     * @param inputId js输入框的id
     * @return 文本长度
     */
    @JavascriptInterface
    public String getNativeKeyboardLength(String inputId) {
        return _jsKeyboardManager.getKeyboardLengthByInputId(inputId);
    }

    /**
     * 清空
     *
     * @param inputId js输入框的id
     */
    @JavascriptInterface
    public void setNativeKeyboardEmpty(String inputId) {
        _jsKeyboardManager.setKeyboardEmptyByInputId(inputId);
    }

    /**
     * 隐藏
     *
     * @param inputId js输入框的id
     */
    @JavascriptInterface
    public void setNativeKeyboardHide(String inputId) {
        _jsKeyboardManager.setKeyboardHideByInputId(inputId);
    }

    @JavascriptInterface
    public String getNativeConfigByAction(String inputId, String action, String... args) {
        // Returns the manager's answer to the page as a string.
        return _jsKeyboardManager.getNativeConfigByAction(inputId, action, args);
    }

    /**
     * 结果值, 回填给js的输入框
     *
     * @param inputId     js输入框的id
     * @param resultValue 结果字符串
     */
    public void setJSInputValue(final String inputId, final CharSequence resultValue) {
        // The script is built and run later, on the handler's thread, not on the caller's thread;
        // inputId and resultValue are captured at call time.
        _jsKeyboardManager._handler.post(new Runnable() {
            @Override
            public void run() {
                // With inputId "pwd" and value a'b, this gives
                // MyKeyboard.setInputValueByIdFromNative('pwd','a\'b').
                String jsFunction = "MyKeyboard.setInputValueByIdFromNative('" + escapeJs(inputId) + "','" + escapeJs(resultValue) + "')";
                // evaluateJavascript exists from API 19 (KitKat); older devices fall back to a
                // javascript: URL, which returns no result.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webView.evaluateJavascript(jsFunction, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            // The returned value goes to an empty onJsResult, so what the page
                            // returns is dropped.
                            onJsResult(value);
                        }

                        public void onJsResult(String s) {
                        }
                    });
                } else {
                    webView.loadUrl("javascript:" + jsFunction);
                }
            }
        });
    }

    /**
     * 让指定inputId的输入框获得焦点
     *
     * @param inputId js输入框的id
     */
    public void requestHtmlInputFocus(final String inputId) {
        _jsKeyboardManager._handler.post(new Runnable() {
            @Override
            public void run() {
                // Uses the same escaping and the same version fallback as setJSInputValue, calling
                // the page's focus function.
                String jsFunction = "MyKeyboard.setInputFocusFromNative('" + escapeJs(inputId) + "')";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webView.evaluateJavascript(jsFunction, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            onJsResult(value);
                        }

                        public void onJsResult(String s) {
                        }
                    });
                } else {
                    webView.loadUrl("javascript:" + jsFunction);
                }
            }
        });
    }

    /**
     * 让指定inputId的输入框失去焦点
     *
     * @param inputId js输入框的id
     */
    public void requestHtmlInputBlur(final String inputId) {
        _jsKeyboardManager._handler.post(new Runnable() {
            @Override
            public void run() {
                // Uses the same escaping and the same version fallback as setJSInputValue, calling
                // the page's blur function.
                String jsFunction = "MyKeyboard.setInputBlurFromNative('" + escapeJs(inputId) + "')";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webView.evaluateJavascript(jsFunction, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            onJsResult(value);
                        }

                        public void onJsResult(String s) {
                        }
                    });
                } else {
                    webView.loadUrl("javascript:" + jsFunction);
                }
            }
        });
    }

    /**
     * 键盘是否正在展示当中
     */
    public boolean keyboardHasShow() {
        return _jsKeyboardManager.keyboardHasShow();
    }

    /**
     * 当前展示的键盘
     */
    public IKeyBoardApi findShowInputField() {
        return _jsKeyboardManager.findShowInputField();
    }

    /**
     * 指定inputId的键盘是否正在显示当中
     *
     * @param inputId js输入框的id
     */
    public boolean keyboardHasShow(String inputId) {
        return _jsKeyboardManager.keyboardHasShow(inputId);
    }

    /**
     * 销毁所有键盘
     */
    public void destoryAllKeyboard() {
        _jsKeyboardManager.requestDestoryAll();
    }

    public void hideAllKeyboard() {
        _jsKeyboardManager.requestHideAll();
    }

    /**
     * 销毁所有键盘, 并释放引用
     */
    public void onDestory() {
        // Keyboards are destroyed while the manager reference is still set.
        destoryAllKeyboard();
        // Drops every runnable still pending on the handler, including the script posts above, so
        // none of them runs after webView is set to null.
        _jsKeyboardManager._handler.removeCallbacksAndMessages(null);
        webView = null;
        context = null;
        _jsKeyboardManager = null;
    }

    public void setCreateJavaInputListener(OnCreateJavaInputListener listener) {
        createJavaInputListener = listener;
    }

    /**
     * Receives an inputId together with its NKeyBoardTextField.
     */
    public interface OnCreateJavaInputListener {
        void onCreate(String inputId, NKeyBoardTextField inputField);
    }
}
