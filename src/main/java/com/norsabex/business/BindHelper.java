/*
 * Sends a bind request for one user as soon as it is constructed and reports the outcome through
 * OnBindResult. callService wraps a C2sBind under "rparams", builds a key with Tools.getKey from
 * screen width, OS release and the stored client uuid, and sends it through NetRequest with
 * flowHandler as the reply target. flowHandler reads "requestid" and "response_data" from each
 * message. A completion for request 0 that carries a session id stores it under "sessionid" and
 * passes it to successCase. A what of 2 calls failCase, and any what other than 1 or 2 calls
 * defaultCase.
 */
package com.norsabex.business;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;

import com.norsabex.SDKInterface.OnBindResult;
import com.norsabex.data.C2sBind;
import com.norsabex.data.S2cBind;
import com.norsabex.umesdk.helper.PreferenceData;
import com.norsabex.umesdk.helper.Tools;
import com.norsabex.umesdk.net.NetRequest;

public class BindHelper {

    private Context mContext;
    private String userId;
    OnBindResult onResult;
    /**
     * Built with the no-argument Handler constructor, so replies are delivered on the Looper of
     * the thread that constructs BindHelper, and that thread must have one.
     */
    private Handler flowHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            int subID = bundle.getInt("requestid");
            Bundle responseData = bundle.getBundle("response_data");

            switch (msg.what) {
                case 1: {
                    //流程完成
                    if (subID == 0) {
                        Log.e("===========", "2562");
                        // A completion without response data, or one whose S2cBind has no session
                        // id, returns before any OnBindResult method runs, so the caller gets no
                        // callback at all.
                        if (responseData == null) {

                            return;
                        }

                        S2cBind response = (S2cBind) responseData.getSerializable("data");
                        if (response == null || response.getSessionId() == null) {
                            return;
                        }
                        // The id is saved before the callback, so InitManager.getSDKStatusDesc
                        // already reports it when successCase runs.
                        PreferenceData.putMQCString("sessionid", response.getSessionId());
                        onResult.successCase(response.getSessionId());
                    }
                    break;
                }

                case 2:
                    //流程失败
                    onResult.failCase();
                    break;
                default:
                    //默认流程
                    onResult.defaultCase();
                    break;
            }
        }
    };


    public BindHelper(Context mContext, String userId, OnBindResult onResult) {
        this.userId = userId;
        this.onResult = onResult;
        this.mContext = mContext;
        // The request is sent from inside the constructor, so all three fields are assigned before
        // this call; the handler reads onResult later.
        callService();
    }

    private void callService() {

        C2sBind bind = new C2sBind();
        bind.setUserId(userId);

        DisplayMetrics dm = new DisplayMetrics();
        Bundle param = new Bundle();
        param.putSerializable("rparams", bind);

        String[] arr = {dm.widthPixels + "", "", Build.VERSION.RELEASE,
                String.valueOf(PreferenceData.getMQCString("client_uuid", ""))};
        String key = Tools.getKey(mContext, arr);
        NetRequest netRequest = new NetRequest("query", "1010002", 3,
            key, "com.norsabex.data.S2cBind");
        // The handler treats a completion as a bind result only when its requestid is 0, the value
        // passed here.
        netRequest.send(param, flowHandler, 0);
    }
}
