/*
 * Sets up shared SDK state and then either starts push with a stored client id or runs an install
 * request to obtain one. install writes the context, id, key and debug flags into static fields,
 * then reads the "client_uuid" preference. If an id is stored, push is started at once and the
 * callback succeeds. If not, an InstallHelper takes the callback and performs the network install.
 * setInstallCallback must run before install, or the current callback field is passed on as null.
 */
package com.norsabex.business;

import android.content.Context;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.norsabex.android.msky.push.PushManager;
import com.norsabex.umesdk.helper.Global;
import com.norsabex.umesdk.helper.PreferenceData;
import com.norsabex.umesdk.helper.NorsabexSdk;

import org.jivesoftware.smack.SmackConfiguration;

/**
 * 功能： 初始化sdk管理
 */
public class InitManager {


    private Context context;

    public InitManager(Context context) {
        this.context = context;
    }


    public void install(String id, String key, boolean isDebug) {
        Global.context = context;
        Global.set_id(id);
        Global.set_key(key);
        NorsabexSdk.debug = isDebug;
        NorsabexSdk.setTestUrl(isDebug);
        SmackConfiguration.DEBUG = isDebug;
        LogUtils.getLogConfig().configAllowLog(isDebug).configTagPrefix("XMPP_LOG");
        // A null default lets isEmpty treat a missing id and an empty stored id the same way.
        String mobileUUID = PreferenceData.getMQCString("client_uuid", null);
        if (!TextUtils.isEmpty(mobileUUID)) {
            PushManager.setClientId(context, mobileUUID);
            PushManager.connect(context, PreferenceData.getMQCString("push_ip", ""), "");
            // The callback is optional; with none set, this path finishes silently.
            if (installCallback != null)
                installCallback.success();
        } else {
            InstallHelper installHelper = new InstallHelper(context);
            installHelper.setInstallCallback(installCallback);
            installHelper.request_install();
        }
    }

    private InstallCallback installCallback;

    public void setInstallCallback(InstallCallback installCallback) {
        this.installCallback = installCallback;
    }

    /**
     * Absent ids are concatenated as the text "null"; a session id exists only after BindHelper
     * has stored one.
     */
    public static String getSDKStatusDesc() {
        String clientID = PreferenceData.getMQCString("client_uuid", null);
        String sessionID = PreferenceData.getMQCString("sessionid", null);
        String s = "INIT Status "
                + "\n" + "ClientID:" + clientID + "\n";
        s += "\n";
        s += "BindUser status " + "\n" + "SessionId:" + sessionID;
        return s;
    }

}
