// Stand-in for China Merchants Bank's pay SDK (cmbapi), which no registry serves. It takes the
// request like the SDK, but reaches no bank: no app is launched and no H5 page is opened. Every
// payment is answered "unpaid" (respCode -1) unless a test calls CMBApiFactory.answerNextPaid().
package cmbapi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public class CMBApi {

    private final Activity activity;
    private final String appId;
    private CMBEventHandler handler;
    private CMBRequest lastRequest;

    CMBApi(Activity activity, String appId) {
        this.activity = activity;
        this.appId = appId;
    }

    public boolean isCMBAppInstalled() {
        try {
            activity.getPackageManager().getPackageInfo(CMBConstants.CMB_APP_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // 0 sent, -2 a wrong request; the answer reaches the handler of the last handleIntent
    public int sendReq(CMBRequest request) {
        if (request == null) {
            throw new IllegalArgumentException("request is null");
        }
        if (TextUtils.isEmpty(request.requestData)
                || (TextUtils.isEmpty(request.CMBJumpAppUrl) && TextUtils.isEmpty(request.CMBH5Url))) {
            return -2;
        }
        lastRequest = request;
        final CMBResponse response = new CMBResponse();
        if (CMBApiFactory.takeNextPaid()) {
            response.respCode = 0;
            response.respMsg = "支付成功";
        } else {
            response.respCode = -1;
            response.respMsg = "未支付";
        }
        Log.d(CMBConstants.TAG, "stand-in " + appId + " answers " + response.respCode);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onResp(response);
                }
            }
        });
        return 0;
    }

    // keeps the handler for the answer; no bank returns here, so no intent carries one (false)
    public boolean handleIntent(Intent intent, CMBEventHandler handler) {
        this.handler = handler;
        return false;
    }

    // what the last sendReq handed over
    public CMBRequest getLastRequest() {
        return lastRequest;
    }
}
