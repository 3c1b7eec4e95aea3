/*
 * Shows the flights for one departure code, arrival code and date in a WebView page loaded from
 * the app's assets, and connects that page to native code. When the page finishes loading, it
 * renders either the data passed in the launching intent's "data" extra or the result of a request
 * for page 0. It then injects WEBVIEWJSDEC so the page can call back through prompt(). onJsPrompt
 * routes those calls to go() or service(). Replies reach flowHandler, which reads the isNextPage
 * value that service() stored to choose which JavaScript render function to call.
 */
package zhx.application.umesdk;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.norsabex.ckisdk.view.SystemTitle;
import com.norsabex.umesdk.activity.AbstractActivity;
import com.norsabex.umesdk.busz.Req;
import com.norsabex.umesdk.busz.Resp;
import com.norsabex.umesdk.flightstatus.activity.JSParamInf;
import com.norsabex.umesdk.flightstatus.data.c2s.C2sSearchFlyByArea;
import com.norsabex.umesdk.flightstatus.data.s2c.S2cSearchFlyStatusPage;
import com.norsabex.umesdk.helper.Tools;

import java.util.Date;

import zhx.application.R;


public class FlightListActivity extends AbstractActivity {
    /**
     * Holds -1 for the first render, 0 for the next page and 1 for the previous page. Only the
     * most recent service() call's value is kept, and flowHandler reads it when any reply arrives.
     */
    private int isNextPage = -1;//判断是否为下一页的数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        webView.loadUrl("file:///android_asset/src/pages/list/index.html");/*加载航班列表*/
        webView.setWebViewClient(webclient);
        webView.setWebChromeClient(wcclient);
    }

    /**
     * Hides the SystemTitle bar and shows the custom toolbar, which ImmersionBar places under the
     * status bar. The title comes from the "title" extra, and the date line is built from F_DATE
     * as a formatted date, two spaces and the weekday.
     */
    private void initToolbar() {
        SystemTitle systemTitle = (SystemTitle) findViewById(R.id.title_bar);
        systemTitle.setVisibility(View.GONE);

        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.toolbar_layout);
        relativeLayout.setBackgroundResource(R.drawable.title_background);
        relativeLayout.setVisibility(View.VISIBLE);
        ImmersionBar.with(this).titleBar(R.id.toolbar_layout).init();

        // Requires the launching intent to carry extras, because getString is called on this
        // bundle without a null check.
        Bundle bundle = getIntent().getExtras();
        TextView title = (TextView) findViewById(R.id.tv_title);
        TextView time = (TextView) findViewById(R.id.tv_time);
        title.setText(bundle.getString("title"));
        Date date = DateUtil.strToDate(F_DATE);
        time.setText(DateUtil.dateToStr(date) + "  " + DateUtil.getWeek2(date));
        ImageView updata = (ImageView) findViewById(R.id.resesh);
        ImageView back = (ImageView) findViewById(R.id.back);
        updata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A reload fires onPageFinished again, so the list is rendered again from the
                // intent data or requested again from page 0 with isNextPage set to -1.
                webView.reload();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlightListActivity.this.finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state that initToolbar bound to this activity.
        ImmersionBar.with(this).destroy();
    }

    @Deprecated
    protected void setImmerseLayout(View view) {
        // FLAG_TRANSLUCENT_STATUS lets content draw beneath the status bar and is only applied on
        // API 19 and later.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static boolean isEmptyString(String mstr) {
        // Only null and zero length count as empty, so a string of spaces is treated as a real
        // argument.
        if (mstr == null || mstr.length() == 0)
            return true;
        else
            return false;
    }

    private WebViewClient webclient = new WebViewClient() {
        @Override
        public void onLoadResource(WebView view, String url) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            Intent intent = getIntent();
            // With a "data" extra, the page is rendered from that serialized object with flag 1
            // and no network request. Without it, service() requests page 0. Every argument goes
            // through jsString so that quotes in the JSON cannot end the JavaScript string
            // literal.
            if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("data")) {
                webView.loadUrl("javascript:render('" + jsString(UA) + "','" + jsString(gson.toJson(intent.getExtras().getSerializable("data"))) + "','" + jsString(gson.toJson(Tools.getAttentions())) + "','" + 1 + "')");
            } else {
                service();
            }
            /*js调用原生方法关键一步*/
            webView.loadUrl(WEBVIEWJSDEC);
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets this WebView load every navigation itself.
            return false;
        }

    };
    private WebChromeClient wcclient = new WebChromeClient() {
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            // Cancelling the result makes the page's confirm() calls resolve to false.
            result.cancel();
            return false;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            // Only prompt text containing "jsInterface" is treated as a bridge call: JSON of the
            // form {obj, func, args} built by WEBVIEWJSDEC. For example,
            // onNativeFunction('service','1','0') arrives as
            // {"obj":"jsInterface","func":"service","args":["1","0",null]}, because JSON.stringify
            // turns the undefined third argument into null. That call runs service(1, 0).
            if (!TextUtils.isEmpty(message) && message.contains("jsInterface")) {
                JSParamInf paramInf = gson.fromJson(message, JSParamInf.class);
                if (paramInf != null && paramInf.getFunc() != null) {
                    if (paramInf.getFunc().equals("go")) {
                        // All three arguments must be non-empty, otherwise the call is dropped
                        // silently.
                        if (!isEmptyString(paramInf.getArgs()[0]) && !isEmptyString(paramInf.getArgs()[1]) && !isEmptyString(paramInf.getArgs()[2])) {
                            go(paramInf.getArgs()[0], paramInf.getArgs()[1], paramInf.getArgs()[2]);
                        }
                    } else if (paramInf.getFunc().equals("service")) {
                        if (!isEmptyString(paramInf.getArgs()[0]) && !isEmptyString(paramInf.getArgs()[1])) {
                            // Integer.parseInt throws NumberFormatException if either argument is
                            // not a decimal integer.
                            service(Integer.parseInt(paramInf.getArgs()[0]), Integer.parseInt(paramInf.getArgs()[1]));
                        }
                    }
                }

                // Cancelling and returning true suppresses the prompt dialog, and the page's
                // prompt() returns null.
                result.cancel();
                return true;
            }

            // Any other prompt gets the WebView's default handling.
            return false;
        }
    };

    /**
     * 进入航班详情页
     */
    public void go(String F_NUM, String DEP_CODE, String DES_CODE) {
        // Stores the chosen flight in the static fields, then opens FlightDetailActivityMine.
        FlightListActivity.F_NUM = F_NUM;
        FlightListActivity.DEP_CODE = DEP_CODE;
        FlightListActivity.DES_CODE = DES_CODE;
        Intent intent = getIntent();
        // When the list came from intent data, the launching intent is reused with all its extras.
        // Otherwise a new intent carries the source name under an empty-string key, plus both
        // airport codes.
        if (null == intent || intent.getExtras() == null || !intent.getExtras().containsKey("data")) {
            intent = new Intent();
            intent.putExtra("", "FlightListActivity");
            intent.putExtra("dep_code", DEP_CODE);
            intent.putExtra("des_code", DES_CODE);
        }
        intent.setClass(this, FlightDetailActivityMine.class);
        startActivity(intent);
    }


    /**
     * 请求数据
     */
    protected void service() {
        // Requests page 0 with isNextPage -1, so the reply goes through the first-render branch.
        service(0, -1);
    }

    /**
     * 请求数据
     *
     * @param pageNo
     */
    public void service(int pageNo, int isNextPage) {
        // All three fields must be non-empty. If any is empty, a toast is shown, no request is
        // made and isNextPage keeps its old value.
        if (TextUtils.isEmpty(F_DATE) || TextUtils.isEmpty(DEP_CODE) || TextUtils.isEmpty(DES_CODE)) {
            Toast.makeText(getApplicationContext(), "请求参数不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Set before the request so that flowHandler knows which render function to call when the
        // reply arrives.
        this.isNextPage = isNextPage;//重新定义分页意图
        C2sSearchFlyByArea c2sSearchFlyStatus = new C2sSearchFlyByArea();
        c2sSearchFlyStatus.setRstartcity(DEP_CODE);
        c2sSearchFlyStatus.setRendcity(DES_CODE);
        c2sSearchFlyStatus.setRdate(F_DATE);
        c2sSearchFlyStatus.setPage(pageNo);
        // Sends the "query" request with code "301028", keyed on DES_CODE, F_DATE and DEP_CODE,
        // and asks for the reply as S2cSearchFlyStatusPage delivered to flowHandler.
        doBusiness(
                new Req("query", "301028", c2sSearchFlyStatus, 3, Tools.getKey(getApplicationContext(), new String[]{DES_CODE, F_DATE, DEP_CODE})),
                new Resp(2, "", "com.norsabex.umesdk.flightstatus.data.s2c.S2cSearchFlyStatusPage", flowHandler));
    }

    /**
     * what 2 means no flights were found. what 1 carries the reply under "data". Any other what
     * value is ignored. The Handler is created with the activity, so it runs on the looper of that
     * thread.
     */
    protected Handler flowHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    Toast.makeText(getApplicationContext(), "很抱歉，暂时未查询到航班信息！", Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    Bundle bundleApi = msg.getData();
                    S2cSearchFlyStatusPage data = (S2cSearchFlyStatusPage) bundleApi.getSerializable("data");
                    if (FlightListActivity.this.isNextPage == 0) {//下一页
                        webView.loadUrl("javascript:renderNextPage('" + jsString(gson.toJson(data)) + "')");
                    } else if (FlightListActivity.this.isNextPage == 1) {//上一页
                        webView.loadUrl("javascript:renderPrevPage('" + jsString(gson.toJson(data)) + "')");
                    } else if (FlightListActivity.this.isNextPage == -1) {//首次渲染
                        String attentions = gson.toJson(Tools.getAttentions());
                        // An empty string becomes null, which jsString passes to render as the
                        // text "null".
                        if (TextUtils.isEmpty(attentions)) {
                            attentions = null;
                        }
                        // Unlike the intent-data path in onPageFinished, the first render here
                        // passes flag 0 and also passes F_DATE as a fifth argument.
                        String loadUrl = "javascript:render('" + jsString(UA) + "','" + jsString(gson.toJson(data)) + "','" + jsString(attentions) + "','" + 0 + "','" + jsString(FlightListActivity.F_DATE) + "')";
                        webView.loadUrl(loadUrl);
                    }
                    break;
            }
        }
    };
    /**
     * 将文本转义为单引号 JavaScript 字符串字面量中的内容
     */
    private static String jsString(Object value) {
        // A null value becomes the four characters "null".
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < 0x20 || c == '\'' || c == '"' || c == '\\' || c == '%' || c == '<' || c == '>'
                    || c == '&' || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Defines window.jsInterface.onNativeFunction only if it does not already exist. The function
     * sends the function name and up to three arguments as JSON through prompt(), where onJsPrompt
     * intercepts them.
     */
    public static final String WEBVIEWJSDEC = "javascript:(function JsAddJavascriptInterface_(){if (typeof(window.jsInterface)!='undefined') { console.log('window.jsInterface_js_interface_name is exist!!');} else {   window.jsInterface = {         onNativeFunction:function(funct,arg0,arg1,arg2) {       return prompt(JSON.stringify({obj:'jsInterface',func:funct,args:[arg0,arg1,arg2]})); },};}})()";
}
