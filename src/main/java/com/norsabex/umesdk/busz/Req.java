package com.norsabex.umesdk.busz;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * One request of a business flow: request name, request id (rpid), its c2s parameters,
 * the url type and the request key (rsid).
 */
public class Req {
    private String requestName;
    private String requestId;
    private Object c2s;
    private int urlType;
    private String key;

    public Req(String requestName, String requestId, Object c2s, int urlType, String key) {
        this.requestName = requestName;
        this.requestId = requestId;
        this.c2s = c2s;
        this.urlType = urlType;
        this.key = key;
    }

    public String getRequestName() {
        return requestName;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getUrlType() {
        return urlType;
    }

    public String getKey() {
        return key;
    }

    /**
     * The parameters as NetRequest takes them: the c2s bean under "rparams".
     */
    public Bundle getData() {
        Bundle bundle = new Bundle();
        if (c2s instanceof Serializable) {
            bundle.putSerializable("rparams", (Serializable) c2s);
        } else if (c2s != null) {
            // a bean that is not Serializable travels as the map of its fields
            Gson gson = new Gson();
            LinkedHashMap<String, Object> fields = gson.fromJson(gson.toJson(c2s),
                    new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
            bundle.putSerializable("rparams", fields);
        }
        return bundle;
    }
}
