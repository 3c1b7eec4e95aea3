/*
 * Fetches the message list with the stored device token, saves the response through
 * MessageDataManager, and then shows a push dialog for the given PushBean over the application's
 * current activity. If the request fails, it only toasts the exception message.
 */
package zhx.application.network.okhttp;

import android.content.Context;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import zhx.application.bean.MessageHttpBean;
import zhx.application.bean.PushBean;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.global.MyApplication;
import zhx.application.util.DialogCommonUtils;
import zhx.application.util.MessageDataManager;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

public class CommonRequestUtils {
    public static void queryHttp(final Context context, final PushBean bean) {
        String token = SharedPrefUtils.getString(context, "DeviceToken", null);
        String url = GlobalConstants.QUERYMSGLIST;
        // The token header is null when no device token is stored. The dialog appears only after a
        // successful response, once the list has been saved.
        OkHttpUtils.get().url(url).addHeader("DeviceToken", token).build().execute(new BeanCallBack<MessageHttpBean>() {
            @Override
            public void onError(Call call, Exception e) {

                ToastUtil.showShort(context, e.getMessage());
            }

            @Override
            public void onResponse(MessageHttpBean response) {
                MessageDataManager.createMessageHttpBean(context, response);
                DialogCommonUtils.showPushDialog(MyApplication.getInstance().getCurrentActivity(), bean);
            }
        });
    }
}
