/*
 * Runs one server request described by a Req and reports its outcome to the Handler that the Resp
 * supplies. Before the first request, a client id must exist. When the stored "client_uuid"
 * preference is empty, request_install sends an install request first, and install_success saves
 * the returned id and then sends the business request. Replies are sorted by doNetMessage,
 * errorHandle, install_fail and install_success into either a success message (what 1, carrying
 * the server's response bundle) or a failure message (what 2). The shared done flag is set when a
 * request goes out and cleared by the first notification, so one send produces at most one
 * notification.
 */
package com.norsabex.umesdk.busz;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.norsabex.umesdk.flightstatus.data.c2s.C2sInstall;
import com.norsabex.umesdk.flightstatus.data.s2c.S2cInstall;
import com.norsabex.umesdk.helper.Global;
import com.norsabex.umesdk.helper.PreferenceData;
import com.norsabex.umesdk.helper.Tools;
import com.norsabex.umesdk.net.NetRequest;

import java.util.UUID;

public class Business {
    private static final String JSONERRTITLE = "出错啦";
    private static final String JSONERRDES = "Json解析失败";
    private static final String NET_NOT_GOOD = "网络出错，请稍后再试";
    private Req mReq;
    /**
     * sendRespMsg reads this object's handler, so every path that notifies either checks it for
     * null or has already used it.
     */
    Resp mResp;
    private NetRequest concreteNet;
    boolean isShowProgress;
    /**
     * True while a request is outstanding and no outcome has been reported yet. Both sendRespMsg
     * overloads and showMessageDialog do nothing while it is false.
     */
    boolean done;
    /**
     * 整个业务的处理器
     */
    private Handler mHandler;


    /**
     * Built on the first install request and reused afterwards, so its key is the one computed at
     * that first call.
     */
    private NetRequest installConcreteNet = null;
    /**
     * 设备安装上传成功后处理获取c_uuid后所对应的处理器
     */
    private Handler installHandler = new InstallHandler(this);


    /**
     * Stores the request pair and, when no client id is saved yet, runs the install request
     * instead. In that case the business request goes out only after install_success stores an id.
     */
    public void doBusiness(Req req, Resp resp, Activity activity) {
        mReq = req;
        mResp = resp;
        isShowProgress = true;
        mHandler = new BusinessHandler(this);
        if (TextUtils.isEmpty(PreferenceData.getMQCString("client_uuid", ""))) {
            request_install();
            return;
        } else {
            doBusiness();
        }
    }

    /**
     * Same flow as the three-argument form.
     */
    public void doBusiness(Req request, Resp response, Activity activity, Handler handler) {
        mReq = request;
        mResp = response;
        isShowProgress = true;
        mHandler = new BusinessHandler(this);
        if (TextUtils.isEmpty(PreferenceData.getMQCString("client_uuid", ""))) {
            request_install();
            return;
        }
        doBusiness();
    }

    private void doBusiness() {
        // Setting done first lets the failure notice below pass the gate in sendRespMsg. When mReq
        // is set, mResp must be set too, because its S2c class name and response id are read.
        done = true;
        if (!checkNet() ||mReq == null) {
            if (mResp != null) {
                sendRespMsg(2, mResp.getRespId(), 0);
            }
            return;
        }
        // The NetRequest is created from the first Req only and reused for every later send. Only
        // getData() is taken from the current Req on each call.
        if (concreteNet == null) {
            concreteNet = new NetRequest(mReq.getRequestName(),
                    mReq.getRequestId(), mReq.getUrlType(), mReq.getKey(),
                    mResp.getS2cClassName());

        }
        // The response id passed here is what doNetMessage expects back as "requestid" for a
        // success.
        concreteNet.send(mReq.getData(), mHandler, mResp.getRespId());

    }


    /**
     * 检查网络，如果没网返回false
     */

    private boolean checkNet() {
        // Any status other than 2 counts as connected.
        int net = Tools.checkNetStatus();
        if (net != 2) { // 2: 没有可用的网络
            return true;
        }
        return false;
    }

    /**
     * Sorts a network message by its what code. Code 1 carries the reply; 2, 3 and 5 end in a
     * plain failure; 4 and 7 look for a message in the data itself; other codes are ignored.
     * Example: what 1 with pret 1, a response_data bundle whose perrcode is 0, and a requestid
     * equal to mResp's id sends what 1 with that bundle. The same reply with perrcode 2 goes to
     * errorHandle instead.
     */
    final void doNetMessage(int what, Bundle data) {
        int requestId = data.getInt("requestid");
        switch (what) {
            case 1:
                try {
                    Bundle response = null;
                    if (data.getInt("pret") == 1) {
                        response = data.getBundle("response_data");
                        // All three checks must pass for success. A missing response bundle or a
                        // requestid belonging to another request is reported as an error instead.
                        if (response != null
                                && response.getInt("perrcode") == 0
                                && requestId == mResp.getRespId()) {
                            sendRespMsg(1, requestId, response);
                            return;
                        } else {
                            errorHandle(requestId, response);
                        }
                    } else {// 业务逻辑错误
                        errorHandle(requestId, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
            case 3:
            case 5:
                if (mResp != null) {
                    sendRespMsg(2, mResp.getRespId(), 0);
                }
                break;
            case 4:
            case 7:
                errorHandle(requestId, data);
                break;
            default:
                break;
        }
        System.gc();
    }

    /**
     * 处理失败：优先使用服务端返回的错误信息，其次使用业务自带的错误信息；都没有时直接通知失败
     *
     * @param requestId 请求id
     * @param data      服务端返回的数据
     */
    private void errorHandle(int requestId, Bundle data) {
        String message = null;
        if (data != null) {
            message = data.getString("pmessage");
        }
        if (message == null) {
            if (mResp != null) {
                message = mResp.getErrorStr();

            }
        }
        // An empty pmessage is not null, so it skips the getErrorStr fallback and ends in the
        // plain failure branch.
        if (message != null && message.length() > 0) {
            showMessageDialog(null, message);
        } else {
            if (mResp != null) {
                sendRespMsg(2, mResp.getRespId(), 0);
            }
        }

    }

    private DialogInterface.OnClickListener dialogListener = new DialogClickListener(this);

    /**
     * Returns true when it has already reported the problem: a json_return of -1 (JSON parse
     * failure), or pret 0 with perror from 3 to 7, which forwards the server's pmessage.
     * Bundle.getInt gives 0 for an absent key, so a bundle without pret counts as a logic failure.
     */
    final boolean commonErr(int requestId, Bundle data) {
        int returnCode = data.getInt("json_return");
        if (returnCode == -1) {
            showMessageDialog(JSONERRTITLE, JSONERRDES);
            return true;
        }

        int pret = data.getInt("pret");
        int perror = data.getInt("perror");
        if (pret == 0) {//逻辑不ok的处理
            if ( perror == 3
                    || perror == 4
                    || perror == 5
                    || perror == 6
                    || perror == 7) {
                showMessageDialog(null, data.getString("pmessage"));
                return true;
            }

        }
        return false;
    }

    /**
     * 通知业务侧显示错误信息（消息的arg1=1）
     *
     * @param title   标题
     * @param message 错误信息，为空时不通知
     */
    private void showMessageDialog(String title, String message) {
        // Only the first report after a send gets through. With no Global.context or an empty
        // message, nothing is sent and done stays set.
        if (done) {
            if (Global.context == null || TextUtils.isEmpty(message)) {
                return;
            }
            if (mResp != null) {
                Bundle b = new Bundle();
                b.putString("pmessage", message);
                sendRespMsg(2, mResp.getRespId(), b);
            }
        }
    }

    /**
     * A non-null pmessage goes through showMessageDialog; otherwise a plain failure is sent. An
     * empty pmessage is non-null but is dropped by showMessageDialog's emptiness check, so in that
     * case nothing is reported.
     */
    final void install_fail(Bundle data) {
        String message = null;
        if (data != null) {
            message = data.getString("pmessage");
        }
        if (message != null) {
            showMessageDialog(null, message);

        } else {
            if (mResp != null) {
                sendRespMsg(2, mResp.getRespId(), 0);
            }
        }

    }

    /**
     * A non-empty id is saved under client_uuid, which later doBusiness calls check, and the
     * business request is sent at once. A null response or an empty id reports failure instead.
     */
    final void install_success(S2cInstall installRespose) {

        if (installRespose != null && installRespose.getPcuuid().length() > 0) {
            PreferenceData.putMQCString("client_uuid",
                    installRespose.getPcuuid());
            doBusiness();
        } else {
            if (mResp != null) {
                sendRespMsg(2, mResp.getRespId(), 0);
            }
        }

    }


    /**
     * 发送业务通知消息该消息的arg1=1标记为是错误码提示显示框
     *
     * @param type      消息类型
     * @param requestId 请求id
     */
    private void sendRespMsg(int type, int requestId, int arg1) {
        // Sends a what=type message holding only requestid, with arg1 chosen by the caller, to the
        // Resp's handler. done is cleared even when the handler is null, so that outcome is then
        // dropped.
        if (done) {
            Handler handler = mResp.getHandler();
            if (handler != null) {
                Message msg = handler.obtainMessage(type);
                Bundle bundle = new Bundle();
                bundle.putInt("requestid", requestId);
                msg.setData(bundle);
                msg.arg1 = arg1;
                msg.sendToTarget();
            }
            done = false;
        }

    }


    /**
     * 发送业务通知消息
     *
     * @param type      消息类型
     * @param requestId 请求id
     */
    private void sendRespMsg(int type, int requestId, Bundle b) {
        if (done) {
            Handler handler = mResp.getHandler();
            if (handler != null) {
                Message msg = handler.obtainMessage(type);
                b.putInt("requestid", requestId);
                msg.setData(b);
                // arg1 is 1 for every failure sent with a bundle, marking a message to show, and 0
                // for success. The caller's own bundle is sent after requestid is added to it.
                msg.arg1 = type == 2 ? 1 : 0;
                msg.sendToTarget();
            }
            done = false;
            System.gc();
        }

    }


    private Context mContext;

    /**
     * Keeps the application context, falling back to Global.context. If both are null, mContext
     * stays null and request_install cannot read display metrics.
     */
    public Business(Context context) {
        if (context != null)
            mContext = context.getApplicationContext();
        else if (Global.context != null) {
            mContext = Global.context.getApplicationContext();
        }
    }

    /**
     * Sends the device install request. Its reply arrives through installHandler.
     */
    public void request_install() {
        // done is raised before install_fail so its failure notice passes the gate.
        if (!checkNet()) {
            done = true;
            install_fail(null);
            return;
        }

        // A random _uuid is made once and persisted, so later installs send the same device id.
        if ((TextUtils.isEmpty(PreferenceData.getMQCString(
                "_uuid", null)))) {

            PreferenceData.putMQCString("_uuid", UUID.randomUUID()
                    .toString());
        }
        DisplayMetrics dm = mContext.getApplicationContext().getResources()
                .getDisplayMetrics();
        Bundle b = new Bundle();
        C2sInstall params = new C2sInstall();
        if (android.os.Build.MODEL != null) {
            params.setRmobtype(android.os.Build.MODEL);
        }
        params.setRscreen(dm.widthPixels + "");
        params.setRimei("");
        params.setOstype(android.os.Build.VERSION.RELEASE);
        // When reached from doBusiness, this value is empty, because doBusiness only calls here in
        // that case.
        params.setRcid(PreferenceData.getMQCString("client_uuid", ""));
        params.setRcuuid(PreferenceData.getMQCString("_uuid", null));
        b.putSerializable("rparams", params);
        if (installConcreteNet == null) {
            // The key mixes the screen width, an empty field, the OS release and the stored client
            // id. It is fixed at the first call because the request object is then reused.
            String key = Tools.getKey(
                    mContext,
                    new String[]{
                            dm.widthPixels + "",
                            "",
                            android.os.Build.VERSION.RELEASE,
                            String.valueOf(PreferenceData.getMQCString(
                                    "client_uuid", ""))});
            installConcreteNet = new NetRequest("query", "300177",
                    3, key,
                    "com.norsabex.umesdk.flightstatus.data.s2c.S2cInstall");
        }
        installConcreteNet.send(b, installHandler,
                1);
        // done is set after the send so the install outcome can be reported.
        done = true;
    }

}
