/*
 * Shows the user's followed flights in a local HTML page and answers calls the page makes back
 * into native code. When the page finishes loading, it either queries live status for the first
 * followed flight or renders an empty result. The page calls in through `prompt` with a JSON
 * message, and `onJsPrompt` routes it to go-to-airport, cancel-follow or refresh. Each request
 * goes to `doBusiness` with `flowHandler`, whose request-id ranges match the first argument of
 * each `Resp`: 3 for the initial query, `REQ_REFRESH` plus index for refreshes, and `subId` plus
 * 77 for cancellations. The inherited `F_NUM`, `F_DATE`, `DEP_CODE` and `DES_CODE` are shared
 * state, overwritten before each status query.
 */
package zhx.application.umesdk;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.norsabex.umesdk.activity.AbstractActivity;
import com.norsabex.umesdk.busz.Req;
import com.norsabex.umesdk.busz.Resp;
import com.norsabex.umesdk.flightstatus.activity.JSParamInf;
import com.norsabex.umesdk.flightstatus.data.c2s.C2sCancelSubFs;
import com.norsabex.umesdk.flightstatus.data.c2s.C2sSearchFlyByCode;
import com.norsabex.umesdk.flightstatus.data.s2c.AttentionData;
import com.norsabex.umesdk.flightstatus.data.s2c.S2cCancelSubFs;
import com.norsabex.umesdk.flightstatus.data.s2c.S2cFlyStatusOrFlyList;
import com.norsabex.umesdk.flightstatus.data.s2c.S2cSearchFlyByCode;
import com.norsabex.umesdk.helper.Tools;

import java.util.ArrayList;
import java.util.List;

public class FlightAttentionActivityMine extends AbstractActivity {

    /**
     * Script that defines `window.jsInterface` only if it is absent. Its `onNativeFunction` turns
     * `{obj:'jsInterface', func, args:[arg0,arg1,arg2]}` into JSON and hands it to `prompt`, and
     * that `'jsInterface'` text is what `onJsPrompt` looks for.
     */
    public static final String WEBVIEWJSDEC = "javascript:(function JsAddJavascriptInterface_(){if (typeof(window.jsInterface)!='undefined') { console.log('window.jsInterface_js_interface_name is exist!!');} else {   window.jsInterface = {         onNativeFunction:function(funct,arg0,arg1,arg2) {       return prompt(JSON.stringify({obj:'jsInterface',func:funct,args:[arg0,arg1,arg2]})); },};}})()";
    /**
     * Subscription id most recently sent for cancellation; it is read back when a cancel response
     * arrives with request id exactly 77.
     */
    long subId;
    /**
     * 刷新请求的基准id，请求id = REQ_REFRESH + 列表下标
     */
    int REQ_REFRESH = -1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The clients are attached right after `loadUrl`; the page gets its data from
        // `webclient.onPageFinished`.
        webView.loadUrl("file:///android_asset/src/pages/search/index.html");
        webView.setWebViewClient(webclient);
        webView.setWebChromeClient(wcclient);

        showTitleBar(false, null, null, "center", "rightText", null);
        ImmersionBar.with(this).init();

    }

    /**
     * True for null or zero length only; a string of spaces counts as non-empty.
     */
    public static boolean isEmptyString(String mstr) {
        return (mstr == null || mstr.length() == 0);
    }

    private WebViewClient webclient = new WebViewClient() {

        public void onLoadResource(WebView view, String url) {

        }

        // With saved follows, this queries status for the first one and injects the JS interface
        // script. Without any, it renders an empty status object beside the follow list, so the
        // interface script is only injected when at least one follow exists.
        public void onPageFinished(WebView view, String url) {
            //获取关注内容并渲染到页面

            if (Tools.getAttentionList() != null &&
                    Tools.getAttentionList().size() > 0) {
                // Only entry 0 is queried here; copying its flight code, date, departure and
                // arrival city into the shared fields is what `service()` reads. The response
                // handler later filters against this same entry 0.
                AttentionData aData = Tools.getAttentionList().get(0);
                F_NUM = aData.getPflycode();
                F_DATE = aData.getPdate1();
                DEP_CODE = aData.getPcity1();
                DES_CODE = aData.getPcity2();
                //调用服务，根据服务返回信息 刷新
                service();
                //注入JS接口
                webView.loadUrl(WEBVIEWJSDEC);
            } else {
                S2cFlyStatusOrFlyList d = new S2cFlyStatusOrFlyList();
                // `render` receives `UA`, the status JSON, the follow list JSON and the flag
                // `'true'`, each wrapped in single quotes inside the `javascript:` URL.
                webView.loadUrl("javascript:render('" + UA + "','" + gson.toJson(d) + "','"
                        + gson.toJson(Tools.getAttentions()) + "','true')");
            }
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        // Returning false lets the WebView load every navigation itself.
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            return false;
        }

    };

    private WebChromeClient wcclient = new WebChromeClient() {

        /**
         * 覆盖confirm对话框
         *
         * @return
         */
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            // The message is printed and the pending result cancelled, so the page's `confirm`
            // resolves as if the user declined.
            System.out.println(message);
            result.cancel();
            return false;
        }

        /**
         * 处理JS通过prompt发来的调用
         */
        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {

            // Only prompts containing "jsInterface" are treated as native calls; any other prompt
            // returns false and gets default handling. For example,
            // `onNativeFunction('refreshBg','2')` arrives as
            // `{"obj":"jsInterface","func":"refreshBg","args":["2",null,null]}` and ends in
            // `refresh(2)`. Unknown function names, and calls whose first argument is empty, do
            // nothing.
            if (!TextUtils.isEmpty(message) && message.contains("jsInterface")) {//js窗口
                JSParamInf paramInf = gson.fromJson(message, JSParamInf.class);
                if (paramInf != null) {
                    if (paramInf.getFunc() != null) {
                        if (paramInf.getFunc().equals("goAirport")) {
                            if (!isEmptyString(paramInf.getArgs()[0])) {
                                goAirport(paramInf.getArgs()[0]);
                            }
                        } else if (paramInf.getFunc().equals("cancleAttentionService")) {
                            if (!isEmptyString(paramInf.getArgs()[0])) {
                                cancleAttentionService(Integer.parseInt(paramInf.getArgs()[0]));
                            }
                        } else if (paramInf.getFunc().equals("refreshBg")) {
                            if (!isEmptyString(paramInf.getArgs()[0])) {
                                refresh(Integer.parseInt(paramInf.getArgs()[0]));
                            }
                        }
                    }
                }
                // Cancelling makes the page's `prompt` return null, and returning true marks the
                // prompt as handled so no dialog appears.
                result.cancel();
                return true;
            } else {
                return false;
            }
        }

    };

    public void goAirport(String airportCode) {
    }

    /**
     * Reads the shared flight fields, so they must be set first. If the flight code or date is
     * empty, it toasts and sends nothing. The response is tagged 3, which the handler renders with
     * `render`; any exception is printed and swallowed.
     */
    protected void service() {
        try {
            if (TextUtils.isEmpty(F_NUM) || TextUtils.isEmpty(F_DATE)) {
                Toast.makeText(getApplicationContext(), "请求参数不能为空",
                        Toast.LENGTH_SHORT).show();
                return;
            }
            // 请求数据
            C2sSearchFlyByCode c2s = new C2sSearchFlyByCode();
            c2s.setRflycode(F_NUM);
            c2s.setRdate(F_DATE);
            c2s.setRendcity(DES_CODE);
            c2s.setRstartcity(DEP_CODE);
            // The key is built from number, destination, departure, date, in that order, which
            // differs from the setter order; `refresh` uses the same sequence.
            Req req = new Req("query", "300027", c2s, 3, Tools.getKey(getApplicationContext(),
                    new String[]{F_NUM, DES_CODE, DEP_CODE, F_DATE}));// 生成key的值
            // 响应数据
            Resp resp = new Resp(3, "", "com.norsabex.umesdk.flightstatus.data.s2c.S2cFlyStatusOrFlyList",
                    flowHandler);
            doBusiness(req, resp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消关注
     *
     * @param index
     */
    public void cancleAttentionService(int index) {
        // An index at or past the list end returns silently, while a negative index throws in
        // `get` and is caught below. The long `subId` is cast to int, and 77 is added to form the
        // request id. For example, subId 5 gives 82, which the handler turns back into 5; subId 0
        // gives exactly 77, the case that reads the `subId` field instead.
        try {
            List<AttentionData> attention = Tools.getAttentionList();
            if (index >= attention.size()) {
                return;
            } else {
                subId = attention.get(index).getSubId();
            }
            // 请求数据
            C2sCancelSubFs c2s = new C2sCancelSubFs();
            List<String> list = new ArrayList<String>();
            list.add("" + subId);
            c2s.setSubidList(list);
            // Unlike the status queries, this request is sent with an empty key.
            Req req = new Req("query", "200305", c2s, 3, "");
            // 响应数据
            Resp resp = new Resp((int) subId + 77, "对不起，删除关注失败", "com.norsabex.umesdk.flightstatus.data.s2c.S2cCancelSubFs",
                    flowHandler);
            doBusiness(req, resp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like `service()`, but for the follow at `index`, and overwrites the shared flight
     * fields with that entry. An out-of-range index throws in `get` and is caught and printed. The
     * response id `REQ_REFRESH + index` makes the handler update just that row through
     * `refreshPage`.
     */
    public void refresh(int index) {
        try {
            AttentionData aData = Tools.getAttentionList().get(index);
            F_NUM = aData.getPflycode();
            F_DATE = aData.getPdate1();
            DEP_CODE = aData.getPcity1();
            DES_CODE = aData.getPcity2();
            if (TextUtils.isEmpty(F_NUM) || TextUtils.isEmpty(F_DATE)) {
                Toast.makeText(getApplicationContext(), "请求参数不能为空",
                        Toast.LENGTH_SHORT).show();
                return;
            }
            // 请求数据
            C2sSearchFlyByCode c2s = new C2sSearchFlyByCode();
            c2s.setRflycode(F_NUM);
            c2s.setRdate(F_DATE);
            c2s.setRendcity(DES_CODE);
            c2s.setRstartcity(DEP_CODE);
            Req req = new Req("query", "300027", c2s, 3, Tools.getKey(getApplicationContext(),
                    new String[]{F_NUM, DES_CODE, DEP_CODE, F_DATE}));// 生成key的值
            // 响应数据
            Resp resp = new Resp(REQ_REFRESH + index, "", "com.norsabex.umesdk.flightstatus.data.s2c.S2cFlyStatusOrFlyList",
                    flowHandler);
            doBusiness(req, resp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理请求返回的结果
     */
    protected Handler flowHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // `what` 1 carries a response, dispatched by the bundle's `requestid`; `what` 2 only
            // shows a toast saying no flight was found.
            Bundle bd = msg.getData();
            int reqId = bd.getInt("requestid");
            switch (msg.what) {
                case 1:
                    // Initial query: the SDK list is copied into `pflystatus`. When `ptype` is "1"
                    // and there are several results, only the one matching entry 0's departure
                    // airport, arrival airport and flight code is kept. The loop does not stop at
                    // a match, so the last match wins, and with no match the full list stays. For
                    // example, 3 results with the second matching become a one-element list.
                    if (reqId == 3) {// 获取航班状态数据
                        S2cFlyStatusOrFlyList s2cFlyStatusOrFlyList = (S2cFlyStatusOrFlyList) bd.getSerializable("data");
                        S2cSearchFlyByCode[] sBeans = s2cFlyStatusOrFlyList.getS2cFlightStatusReturnForSDKList();
                        s2cFlyStatusOrFlyList.setPflystatus(sBeans);

                        // 特殊处理 只要返回码是1 就渲染航班状态类型
                        if ("1".equals(s2cFlyStatusOrFlyList.getPtype())) {// 只显示航班信息
                            S2cSearchFlyByCode[] sStaFly = s2cFlyStatusOrFlyList.getPflystatus();
                            // 数据个数大于1时，只保留与关注信息匹配的航班
                            if (sStaFly.length > 1) {
                                AttentionData aData = Tools.getAttentionList().get(0);
                                for (int i = 0; i < sStaFly.length; i++) {
                                    S2cSearchFlyByCode flySta = sStaFly[i];
                                    if (aData.getPcity1().equals(flySta.getPairport1()) && aData.getPcity2().equals(flySta.getPairport2())) {// 出发机场和到达机场都相同
                                        if (aData.getPflycode().equals(flySta.getPflycode())) {
                                            s2cFlyStatusOrFlyList = new S2cFlyStatusOrFlyList();
                                            s2cFlyStatusOrFlyList.setPflystatus(new S2cSearchFlyByCode[]{
                                                    flySta
                                            });
                                        }
                                    }
                                }
                            }
                        }
                        webView.loadUrl("javascript:render('"
                                + UA + "','"
                                + gson.toJson(s2cFlyStatusOrFlyList) + "','"
                                + gson.toJson(Tools.getAttentions()) + "','true')");
                    } else if (reqId >= REQ_REFRESH && reqId < 0) {
                        // Refresh response: -998 gives index 2, and the same filtering is done
                        // against the follow at that index. The result then goes to
                        // `refreshPage(index, json)` rather than `render`.
                        S2cFlyStatusOrFlyList s2cFlyStatusOrFlyList = (S2cFlyStatusOrFlyList) bd.getSerializable("data");
                        S2cSearchFlyByCode[] sBeans = s2cFlyStatusOrFlyList.getS2cFlightStatusReturnForSDKList();
                        s2cFlyStatusOrFlyList.setPflystatus(sBeans);
                        int index = reqId - REQ_REFRESH;
                        // 特殊处理 只要返回码是1 就渲染航班状态类型
                        if ("1".equals(s2cFlyStatusOrFlyList.getPtype())) {// 只显示航班信息
                            S2cSearchFlyByCode[] sBean = s2cFlyStatusOrFlyList.getPflystatus();
                            // 数据个数大于1时，只保留与关注信息匹配的航班
                            if (sBean.length > 1) {
                                AttentionData aData = Tools.getAttentionList().get(index);
                                for (int i = 0; i < sBean.length; i++) {
                                    S2cSearchFlyByCode flySta = sBean[i];
                                    if (aData.getPcity1().equals(flySta.getPairport1()) && aData.getPcity2().equals(flySta.getPairport2())) {// 出发机场和到达机场都相同
                                        if (aData.getPflycode().equals(flySta.getPflycode())) {
                                            s2cFlyStatusOrFlyList = new S2cFlyStatusOrFlyList();
                                            s2cFlyStatusOrFlyList.setPflystatus(new S2cSearchFlyByCode[]{
                                                    flySta
                                            });
                                        }
                                    }
                                }
                            }
                        }
                        webView.loadUrl("javascript:refreshPage('" + index + "','" + gson.toJson(s2cFlyStatusOrFlyList) + "')");
                    } else if (reqId == 77) {
                        S2cCancelSubFs cBean = (S2cCancelSubFs) bd.getSerializable("data");
                        if (cBean.getResult() == 0) {
                            webView.loadUrl("javascript:showFollowResult('cancelSubscribe','1')");
                            Tools.removeAttention(subId);
                        } else {
                            webView.loadUrl("javascript:showFollowResult('cancelSubscribe','0')");
                        }
                    } else if (reqId > 77) {
                        // The subscription id is recovered as `reqId - 77`, e.g. 82 gives 5, and
                        // removed on success. Ids 4 to 76 match no branch and are ignored.
                        S2cCancelSubFs cBean = (S2cCancelSubFs) bd.getSerializable("data");
                        if (cBean.getResult() == 0) {
                            webView.loadUrl("javascript:showFollowResult('cancelSubscribe','1')");
                            Tools.removeAttention(reqId - 77);
                        } else {
                            webView.loadUrl("javascript:showFollowResult('cancelSubscribe','0')");
                        }
                    }
                    break;
                case 2:
                    Toast.makeText(getApplicationContext(), "很抱歉，暂时未查询到航班信息！",
                            Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onResume() {

        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the `ImmersionBar` set up in `onCreate`.
        ImmersionBar.with(this).destroy();
    }

}
