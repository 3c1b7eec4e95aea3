/*
 * Obtains a client uuid from the server with an install request and sends business requests
 * (Req/Resp pairs) once that id exists. request_install posts device details to installHandler. On
 * success, install_success stores the id, sends any pending business request and starts push.
 * doBusiness(Req, Resp) keeps the pair and installs first if no client uuid is stored. Replies to
 * business requests go through Mhandler to doNetMessage, which forwards success or failure to the
 * Resp handler via sendRespMsg. The done flag, set when a request goes out, lets at most one reply
 * message through per request.
 */
package com.norsabex.business;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.norsabex.android.msky.push.PushConfig;
import com.norsabex.android.msky.push.PushManager;
import com.norsabex.data.C2sSDKInstall;
import com.norsabex.umesdk.busz.Req;
import com.norsabex.umesdk.busz.Resp;
import com.norsabex.umesdk.data.S2cInstall;
import com.norsabex.umesdk.helper.Global;
import com.norsabex.umesdk.helper.PreferenceData;
import com.norsabex.umesdk.helper.Tools;
import com.norsabex.umesdk.net.NetRequest;

import java.util.UUID;

public class InstallHelper {
    /**
     * Passed to showMessageDialog, which ignores the title and only checks that the content is
     * non-empty.
     */
    private static final String JSONERRTITLE = "出错啦"; 	// json解析错误的DIALOG提示TITLE
    private static final String JSONERRDES = "Json解析失败"; 	// json解析错误的DIALOG提示内容
    private Context mContext;
    /**
     * Created from the first Req and Resp seen and reused for every later send, even if a
     * different Req is supplied afterwards.
     */
    private NetRequest concreteNet;
    private Req mReq;
    private Resp mResp;
    private Handler mHandler;

    boolean isShowProgress;//是否显示等待进度条

    private InstallCallback installCallback;

    private NetRequest installConcreteNet = null;
    private Handler installHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // 进行对应的解析.自动转发
                    Bundle databundle = msg.getData();
                    // When commonErr returns true the handler stops here, so installCallback
                    // receives neither success nor fail.
                    if (!commonErr(msg.what, databundle)) {
                        if (databundle.getInt("pret") == 1) {
                            Bundle bundle = databundle
                                    .getBundle("response_data");
                            if ((bundle != null)
                                    && ((bundle.getInt("perrcode") == 0))
                                    ) {
                                install_success((S2cInstall) bundle.getSerializable("data"));
                            } else {
                                // A present bundle with a non-zero perrcode, or a missing bundle,
                                // both count as a failed install.
                                install_fail(bundle);
                            }
                        } else {
                            install_fail(null);
                        }
                    }

                    break;
                }
                case 2:
                case 3:
                case 5: {// 网络错误
                    Bundle bundle = msg.getData();

                    install_fail(bundle);
                    break;
                }
            }
        }

    };

    public InstallHelper(Context context) {
        // Holds the application context; if both this argument and Global.context are null,
        // mContext stays null, and request_install needs it.
        if (context != null) {
            mContext = context.getApplicationContext();
        } else {
            if (Global.context != null) {
                mContext = Global.context.getApplicationContext();
            }
        }
    }

    public void setInstallCallback(InstallCallback installCallback) {
        this.installCallback = installCallback;
    }

    private boolean checkNet() {
        // Any status other than 2 lets doBusiness send; with 2, nothing is sent and no reply is
        // produced.
        return (Tools.checkNetStatus() != 2);
    }

    // 下面为常用公共函数
    final boolean commonErr(int what, Bundle databundle) { // 这是进行通用错误检查的
        // Checked before pret, so a JSON failure is reported even when other fields are set.
        if (databundle.getInt("json_return") == -1) {
            showMessageDialog(JSONERRTITLE, JSONERRDES);
            return true;
        }

        // Only pret 0 combined with perror 3 through 7 counts as handled here; other pret 0
        // replies fall through to the caller's own checks.
        if ((databundle.getInt("pret") == 0)
                && ((databundle.getInt("perror") == 3)
                || (databundle.getInt("perror") == 4)
                || (databundle.getInt("perror") == 5)
                || (databundle.getInt("perror") == 6) || (databundle
                .getInt("perror") == 7))) {
            showMessageDialog(null, databundle.getString("pmessage"));
            return true;
        } else {
            return false;
        }
    }

    /**
     * True while a request is waiting for its one reply; sendRespMsg clears it, and
     * showMessageDialog does nothing while it is false.
     */
    boolean done = false;

    /**
     * 根据输入的Req 进行业务流程对应所需的请求 对业务以及ui作了分离的处理. (业务请求)
     */
    private void doBusiness() {
        done = true;

        // Without a Req, as on the install path started from InitManager, this only sets done.
        if (checkNet() && mReq != null) {
            if (concreteNet == null) {
                concreteNet = new NetRequest(mReq.getRequestName(), mReq
						.getRequestId(), mReq.getUrlType(), mReq.getKey(),
						mResp.getS2cClassName());
            }
            concreteNet.send(mReq.getData(), mHandler, mResp.getRespId());
        }
    }

    /**
     * 进行网络对应的统一处理
     *
     * @param what
     * @param databundle
     */
    final void doNetMessage(int what, Bundle databundle) {
        // Read before the switch, but compared only on success, where it must equal mResp's
        // response id to count as this request's reply.
        int requestID = databundle.getInt("requestid");

        switch (what) {
            case 1: {
                try {
                    Bundle bundle = null;
                    if (databundle.getInt("pret") == 1) {
                        bundle = databundle.getBundle("response_data");
                        if (bundle != null) {
                            int errcode = bundle.getInt("perrcode");
                            if ((errcode == 0)
                                    && (requestID == mResp.getRespId())) { // 成功的回调处理
                                sendRespMsg(1,
                                        requestID, bundle);
                                return;
                            }
                        }
                    }
                    // Reached with null when pret is not 1 or response_data is missing, so
                    // errorHandle falls back to mResp's error string.
                    errorHandle(bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2:
            case 3:
            case 5: {
                if (mResp != null) {
                    // Network failures send failure with ext 0, unlike errorHandle, which sends
                    // ext 1 when it has a message to report.
                    sendRespMsg(2, mResp.getRespId(), 0);
                }
                break;
            }
            case 4:
            case 7: {// 网络错误
                errorHandle(databundle);
                break;
            }
        }
        System.gc();
    }

    private void errorHandle(Bundle bundle) {
        String pMessage = null;
        if (bundle != null)
            pMessage = bundle.getString("pmessage");
        if (pMessage == null) {
            // For example, a reply without "pmessage" uses getErrorStr; if that is empty too,
            // failure goes out with ext 0.
            if (mResp != null)
                pMessage = mResp.getErrorStr();
        }
        if ((pMessage != null) && (pMessage.length() > 0)) {
            showMessageDialog(null, pMessage);
        } else {
            if (mResp != null) {
                sendRespMsg(2, mResp.getRespId(), 0);
            }
        }
    }

    /**
     * 安装请求失败的处理
     *
     * @param bundle
     */
    final void install_fail(Bundle bundle) {
        String pMessage = null;
        if (bundle != null)
            pMessage = bundle.getString("pmessage");
        // Unlike errorHandle, an empty but non-null message still takes the dialog path, where the
        // emptiness check sends nothing.
        if (pMessage != null) {
            showMessageDialog(null, pMessage);
        } else {
            if (mResp != null) {
                sendRespMsg(2, mResp.getRespId(), 0);
            }
        }

        // Runs whichever branch reported the failure, so installCallback always hears about it.
        if (installCallback != null) {
            installCallback.fail();
        }
    }

    final void install_success(S2cInstall install) { // 成功的时候可以对一些需要的量进行更新.
        // The id is stored before doBusiness, so a business request sent next already sees a
        // client uuid.
        if ((install != null) && (install.getPcuuid().length() > 0)) {

            PreferenceData.putMQCString("client_uuid", install.getPcuuid());


            // The server's address replaces PushConfig.ejabberdIp only when it is non-empty.
            if (null != install.getEjabberdIp() && !"".equals(install.getEjabberdIp())) {
                PushConfig.ejabberdIp = install.getEjabberdIp();

            }
            // Sends the Req deferred by doBusiness(Req, Resp) when no client uuid existed, and
            // sets done again for its reply.
            doBusiness();

            PushManager.setClientId(mContext, install.getPcuuid());
            PushManager.connect(mContext, PreferenceData.getMQCString("push_ip", ""), "");

            if (installCallback != null) {
                installCallback.success();
            }
        } else {
            if (mResp != null) {
                sendRespMsg(2, mResp.getRespId(), 0);
            }
            if (installCallback != null) {
                installCallback.fail();
            }
        }
    }

    /**
     * 发送消息应对
     *
     * @param what
     * @param requestId
     * @param ext
     */
    private void sendRespMsg(int what, int requestId, int ext) {
        // The check-then-clear of done means a second call for the same request sends nothing; for
        // example, errorHandle after a success has already been forwarded.
        if (done) {
            Handler respHandler = mResp.getHandler();
            if (respHandler != null) {
                Message msg = respHandler.obtainMessage(what);
                Bundle bundle = new Bundle();
                bundle.putInt("requestid", requestId);
                msg.setData(bundle);

                msg.arg1 = ext;
                msg.sendToTarget();
            }
            done = false;
        }
    }

    private void sendRespMsg(int what, int requestId, Bundle bundle) {
        if (done) {
            Handler respHandler = mResp.getHandler();
            if (respHandler != null) {
                Message msg = respHandler.obtainMessage(what);
                // Adds requestid to the caller's bundle itself rather than to a new one.
                bundle.putInt("requestid", requestId);
                msg.setData(bundle);

                msg.sendToTarget();
            }
            done = false;
            System.gc();
        }

    }

    /**
     * 公用的消息提示，有内容时通知调用方失败
     *
     * @param dialogTitle
     * @param content
     */
    private void showMessageDialog(String dialogTitle, String content) {

        // Sends failure with ext 1 only if a request is pending, Global.context is set and the
        // content is non-empty; otherwise it sends nothing.
        if (done && (Global.context != null)) {
            if (TextUtils.isEmpty(content)) {
                return;
            }
            if (mResp != null) {
                sendRespMsg(2, mResp.getRespId(), 1);
            }
        }
    }

    /**
     * 将业务请求的网络消息转给统一处理.
     */
    class Mhandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            doNetMessage(msg.what, msg.getData());
        }
    }

    public void doBusiness(Req req, Resp resp) {
        // Overwrites any earlier pair, so only the latest Resp receives replies.
        mReq = req;
        mResp = resp;
        isShowProgress = true; // 有些在指定是否需要进度条 需要通过flag进行设置.
        mHandler = new Mhandler();

        String clientId = PreferenceData.getMQCString("client_uuid", "");

        if (TextUtils.isEmpty(clientId)) {
            request_install();
        } else {
            doBusiness();
        }
    }

    /**
     * Same steps as the two-argument form; the Activity is not read.
     */
    public void doBusiness(Req req, Resp resp, Activity activity) {
        mReq = req;
        mResp = resp;
        isShowProgress = true; // 有些在指定是否需要进度条 需要通过flag进行设置.
        mHandler = new Mhandler();

        String clientId = PreferenceData.getMQCString("client_uuid", "");

        if (TextUtils.isEmpty(clientId)) {
            request_install();
        } else {
            doBusiness();
        }
    }

    public void request_install() {
        // "_uuid" is created once and kept across later installs.
        if (TextUtils.isEmpty(PreferenceData.getMQCString("_uuid", null))) {
            PreferenceData.putMQCString("_uuid",
                    UUID.randomUUID().toString());
        }
        DisplayMetrics mDisplayMetrics = mContext.getApplicationContext().getResources().getDisplayMetrics();

        Bundle param = new Bundle();
        C2sSDKInstall install = new C2sSDKInstall();
        install.setArea(""); // 该用户的所在地,暂时没用.

        install.setDeviceToken(""); // 不用

        install.setImei("");

        if (Build.MODEL != null) {
            install.setMobileType(Build.MODEL);
        }

        install.setOsType(Build.VERSION.RELEASE);
        install.setScreen(mDisplayMetrics.widthPixels + "");

        param.putSerializable("rparams", install);

        // The key is computed on the first call only, while "client_uuid" is usually still empty,
        // and reused for every retry.
        if (installConcreteNet == null) {

            String[] arr = {mDisplayMetrics.widthPixels + "", "", Build.VERSION.RELEASE,
                    String.valueOf(PreferenceData.getMQCString("client_uuid", ""))};
            String key = Tools.getKey(mContext, arr);
            installConcreteNet = new NetRequest("query",
                    "1010001", 3, key,
                    "com.norsabex.umesdk.data.S2cInstall");
        }
        installConcreteNet.send(param, installHandler, 1);
        // Marks the install as pending so showMessageDialog and sendRespMsg may report its
        // failure.
        done = true;
    }
}
