package com.norsabex.business;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;

import com.norsabex.SDKInterface.OnUploadDeviceTokenResult;
import com.norsabex.data.C2sUploadDeviceToken;
import com.norsabex.data.S2cUploadDeviceToken;
import com.norsabex.umesdk.helper.Global;
import com.norsabex.umesdk.helper.PreferenceData;
import com.norsabex.umesdk.helper.Tools;
import com.norsabex.umesdk.net.NetRequest;

/**
 * Uploads this device's push token (the client id the install gave it) for the app's user.
 */
public class DeviceTokenHelper {

    private Context mContext;
    private String userId;
    OnUploadDeviceTokenResult onResult;
    private Handler flowHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            switch (msg.what) {
                case 1: {
                    Bundle responseData = bundle.getBundle("response_data");
                    S2cUploadDeviceToken response = responseData == null ? null
                            : (S2cUploadDeviceToken) responseData.getSerializable("data");
                    if (bundle.getInt("pret") == 1 && responseData.getInt("perrcode") == 0
                            && response != null) {
                        onResult.successCase(response.getDeviceCount());
                    } else {
                        onResult.failCase();
                    }
                    break;
                }
                case 2:
                case 3:
                case 4:
                case 5:
                    onResult.failCase();
                    break;
                default:
                    onResult.defaultCase();
                    break;
            }
        }
    };

    public DeviceTokenHelper(Context mContext, String userId, OnUploadDeviceTokenResult onResult) {
        this.userId = userId;
        this.onResult = onResult;
        this.mContext = mContext;
        if (Global.context == null) {
            Global.context = mContext;
        }
        callService();
    }

    private void callService() {
        C2sUploadDeviceToken upload = new C2sUploadDeviceToken();
        upload.setUserId(userId);
        upload.setDeviceToken(PreferenceData.getMQCString("client_uuid", ""));

        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        Bundle param = new Bundle();
        param.putSerializable("rparams", upload);

        String[] arr = {dm.widthPixels + "", "", Build.VERSION.RELEASE,
                String.valueOf(PreferenceData.getMQCString("client_uuid", ""))};
        String key = Tools.getKey(mContext, arr);
        NetRequest netRequest = new NetRequest("query", "1010003", 3,
                key, "com.norsabex.data.S2cUploadDeviceToken");
        netRequest.send(param, flowHandler, 0);
    }
}
