package com.norsabex.net;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.norsabex.umesdk.busz.Business;
import com.norsabex.umesdk.busz.Req;
import com.norsabex.umesdk.busz.Resp;
import com.norsabex.umesdk.helper.Global;

/**
 * One request to the SDK server through the business flow (device install first when needed),
 * answered to a {@link RequestCallback} with the s2c class asked for.
 */
public class ServerRequest {

    static final String NET_ERROR = "网络出错，请稍后再试";
    static final String REFUSED = "请求失败";

    private final Context context;
    private RequestCallback callback;

    public ServerRequest(Context context) {
        this.context = context;
        if (Global.context == null) {
            Global.context = context;
        }
    }

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }

    public void sendRequest(Class<?> s2cClass, String requestId, Object c2s) {
        sendRequest(s2cClass, requestId, c2s, "");
    }

    public void sendRequest(final Class<?> s2cClass, String requestId, Object c2s, String key) {
        Req req = new Req("query", requestId, c2s, 3, key);
        Resp resp = new Resp(0, "", s2cClass.getName(), new AnswerHandler(s2cClass));
        Activity activity = context instanceof Activity ? (Activity) context : null;
        new Business(context).doBusiness(req, resp, activity);
    }

    private final class AnswerHandler extends Handler {
        final Class<?> s2cClass;

        AnswerHandler(Class<?> s2cClass) {
            this.s2cClass = s2cClass;
        }

        @Override
        public void handleMessage(Message msg) {
            if (callback == null) {
                return;
            }
            Bundle data = msg.getData();
            if (msg.what == 1 && data != null) {
                Object value = data.getSerializable("data");
                if (value == null && data.getString("pdata") != null) {
                    value = new Gson().fromJson(data.getString("pdata"), s2cClass);
                }
                callback.onSuccess(value, data.getString("pmessage"));
            } else {
                // arg1 1: the server answered with an error message
                callback.onError(msg.arg1 == 1 ? data.getString("pmessage", REFUSED) : NET_ERROR, null);
            }
        }
    }
}
