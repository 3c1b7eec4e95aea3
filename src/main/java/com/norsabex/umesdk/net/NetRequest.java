/*
 * Builds one JSON request body from a caller's Bundle and starts a NetTask, reporting every
 * outcome as a Message to the caller's Handler. send wraps the rparams entry and fixed fields into
 * C2sBodyWrap, then stops early with what 7 if building failed or what 2 if Tools reports no
 * network; otherwise NetTask delivers the result. The static semaphore and httpClient are shared
 * by all requests, and NetTask reads handler, requestId, cancelled and debug from the owning
 * instance.
 */
package com.norsabex.umesdk.net;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norsabex.umesdk.data.C2sBodyWrap;
import com.norsabex.umesdk.helper.Global;
import com.norsabex.umesdk.helper.Tools;
import com.norsabex.umesdk.helper.NorsabexSdk;

import java.util.concurrent.Semaphore;

public final class NetRequest {
    boolean debug = NorsabexSdk.isDebug();
    int requestId = -1;
    Handler handler = null;
    boolean cancelled = false;
    private NetTask task = null;
    
    static final Semaphore sendLock = new Semaphore(1, true);
    static a.a.a.b httpClient = new a.a.a.b();
    
    /**
     * Computed once per instance, so every send through the same NetRequest carries the same rkey
     * value.
     */
    private String dateKey       = Tools.getSysDateYyyymmddssGMT();
    private String s2cClassName = "";
    
    private String rname         = "";
    private String rpid          = "";
    private String rsid          = "";
    
    private int rtype        = 1;
    
    public NetRequest(String rname, String rpid, int rtype, String rsid, String s2cClassName) {
        this.rname        = rname;
        this.rpid         = rpid;
        this.rtype        = rtype;
        this.rsid         = rsid;
        this.s2cClassName = s2cClassName;
    }
    
    /* According to user's parameter construct the http request */
    private Bundle buildRequest(Bundle parameter) {
        Bundle reqUrlBundleDate = new Bundle();
        C2sBodyWrap bodyWrap    = new C2sBodyWrap();
        try {
            // A null parameter Bundle throws here and, through the catch, turns into a response of
            // 7.
            if (parameter.get("rparams") != null) {
                bodyWrap.setRparams(parameter.get("rparams"));

                // This serialization only feeds the debug log; the body that is sent is serialized
                // below after the remaining fields are set.
                String value = gson.toJson(bodyWrap);
                if (NorsabexSdk.debug) {
                    Log.d("ConcreteNet_request", value);
                }
            }
            
            bodyWrap.init();
            bodyWrap.setRname(rname);
            bodyWrap.setRpid(rpid);
            bodyWrap.setRsid(rsid);
            bodyWrap.setRkey(dateKey);
            
            bodyWrap.setRappid(Global.get_id());
            String jsonRequest = gson.toJson(bodyWrap);
            
            // rname is appended with no separator, so a base_url ending in "/" and an rname of
            // "status" yield that base followed directly by "status".
            reqUrlBundleDate.putString("request_url", Global.base_url + rname);
            reqUrlBundleDate.putString("json_parameter", jsonRequest);
            reqUrlBundleDate.putInt("response", 1);

            Log.d("ConcreteNet_rspJson", jsonRequest);
        } catch (Exception e) {
            Log.e("setRequestParameter", e.toString());
            // send checks this code and reports it to the handler without creating a task.
            reqUrlBundleDate.putInt("response", 7);
            
        }
        return reqUrlBundleDate;
    }
    
    private static Gson gson = new GsonBuilder().create();
    protected Bundle parseResponse(String jsonReturn) {
        ResponseParser parser = new ResponseParser();
        return parser.parse(jsonReturn, s2cClassName);
    }

    /** Create and start NetTask methods */
    public void send(Bundle realPram, Handler handler, int requestId) {
        this.handler = handler;
        this.requestId = requestId;
        this.cancelled = false;
        Bundle parameter = buildRequest(realPram);
        
        // This message carries no data Bundle, so the handler gets no requestid for a build
        // failure, unlike the no-network case below.
        if (parameter.getInt("response") == 7) {
            // parameter wrong Initiate failure message
            Message msg = handler.obtainMessage();
            msg.what = parameter.getInt("response");
            handler.sendMessage(msg);
            return;
        }
        
        if (Tools.checkNetStatus() == 2) {
            // check the network status and there is no network
            Message msg = handler.obtainMessage();
            msg.what = 2;
            Bundle bundle = new Bundle();
            bundle.putInt("requestid", requestId);
            msg.setData(bundle);
            handler.sendMessage(msg);
            return;
        }
        
        // request_type 1 makes NetTask parse the reply with parseResponse instead of passing the
        // raw text on.
        parameter.putInt("request_type", 1);
        parameter.putInt("requestid", requestId);
        task = new NetTask(this, parameter);
        task.execute();
    }
}
