/*
 * Sends JSON POST or plain GET requests through OkHttpUtils on a new thread, with device token,
 * push client id and access token headers. requestPost and requestGet only choose the mode. The
 * first private request reads the access token on the caller's thread. The second runs on the
 * worker thread, checks the device token, and then either builds and executes the request with the
 * caller's BeanCallBack or shows a toast.
 */
package zhx.application.network.okhttp;

import android.os.Looper;
import android.text.TextUtils;

import com.igexin.sdk.PushManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import okhttp3.MediaType;

import zhx.application.global.BeanCallBack;
import zhx.application.global.MyApplication;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

/**
 * OKHttp工具类
 */
public class RequestUtils {
    private static final String REQUEST_POST = "post";
    private static final String REQUEST_GET = "get";

    public static <T> void requestPost(final String url, final String mode, final BeanCallBack<T> callBack) {
        request(REQUEST_POST, url, mode, callBack);
    }

    public static <T> void requestGet(final String url, final String mode, final BeanCallBack<T> callBack) {
        request(REQUEST_GET, url, mode, callBack);
    }

    private static <T> void request(String requestMode, final String url, final String mode, final BeanCallBack<T> callBack) {

        //通过子线程请求
        String acccessToken = SharedPrefUtils.getString("AccessToken", "");
        // Every call starts its own thread, and nothing orders one call's response relative to
        // another's.
        new Thread(() -> {
            RequestUtils.request(requestMode, url, mode, acccessToken, callBack);
        }).start();

    }

    /**
     * @param requestMode 请求类型，post or get
     * @param url         请求地址
     * @param mode        请求json
     * @param callBack    请求回调
     */
    private static <T> void request(String requestMode, String url, String mode, String acccessToken, final BeanCallBack<T> callBack) {

        String token = SharedPrefUtils.getString(MyApplication.getInstance(), "DeviceToken", null);
        // Only a device token of exactly 32 characters proceeds. A null token or any other length
        // skips the request, and the callback is never called.
        if (token != null && token.length() == 32) {
            String clientid = PushManager.getInstance().getClientid(MyApplication.getInstance());
            // A null or empty client id becomes an empty string, so the clientid header is still
            // sent.
            if (TextUtils.isEmpty(clientid)) {
                clientid = "";
            }

            if (TextUtils.equals(requestMode, REQUEST_POST)) {
                PostStringBuilder builder = OkHttpUtils.postString().url(url).addHeader("DeviceToken", token);
                if (clientid != null) {
                    builder.addHeader("clientid", clientid);
                }
                if (acccessToken != null) {
                    builder.addHeader("AccessToken", acccessToken);
                }
                // The mode string is sent as the UTF-8 JSON body, and the URL also serves as the
                // request tag.
                builder.mediaType(MediaType.parse("application/json; charset=utf-8")).content(mode).tag(url).build().execute(callBack);
            } else {
                GetBuilder builder = OkHttpUtils.get().url(url).addHeader("DeviceToken", token);
                if (clientid != null) {
                    builder.addHeader("clientid", clientid);
                }
                if (acccessToken != null) {
                    builder.addHeader("AccessToken", acccessToken);
                }
                builder.addHeader("clientid", clientid).build().execute(callBack);
            }
        } else {
            // Showing a toast from a worker thread needs a Looper, so one is prepared here and
            // loop then runs its message queue.
            Looper.prepare();
            ToastUtil.showShort(MyApplication.getInstance(), "获取设备信息失败，请重新启动应用。");
            Looper.loop();
        }
    }
}
