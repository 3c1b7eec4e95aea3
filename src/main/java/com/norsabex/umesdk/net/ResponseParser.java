package com.norsabex.umesdk.net;

import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Serializable;

/**
 * Reads the SDK server's JSON answer into the Bundle the SDK's handlers read:
 * json_return (1, or -1 when the answer is no JSON), pret, perror, pmessage, ppid, pver, and
 * response_data with perrcode, pmessage, pdata (the answer's data as JSON) and data (pdata read
 * into the s2c class the request named, when that class is Serializable).
 */
final class ResponseParser {

    private static final Gson gson = new GsonBuilder().create();

    Bundle parse(String json, String s2cClassName) {
        Bundle bundle = new Bundle();
        JsonObject root;
        try {
            root = JsonParser.parseString(json).getAsJsonObject();
        } catch (Exception e) {
            bundle.putInt("json_return", -1);
            return bundle;
        }
        bundle.putInt("json_return", 1);
        bundle.putInt("pret", intOf(root, "pret"));
        bundle.putInt("perror", intOf(root, "perror"));
        bundle.putString("pmessage", stringOf(root, "pmessage"));
        bundle.putString("ppid", stringOf(root, "ppid"));
        bundle.putString("pver", stringOf(root, "pver"));

        JsonElement presp = root.get("presp");
        if (presp != null && presp.isJsonObject()) {
            JsonObject resp = presp.getAsJsonObject();
            Bundle data = new Bundle();
            data.putInt("perrcode", intOf(resp, "perrcode"));
            data.putString("pmessage", stringOf(resp, "pmessage"));
            JsonElement pdata = resp.get("pdata");
            if (pdata != null && !pdata.isJsonNull()) {
                data.putString("pdata", pdata.toString());
                if (s2cClassName != null && s2cClassName.length() > 0) {
                    try {
                        Object value = gson.fromJson(pdata, Class.forName(s2cClassName));
                        if (value instanceof Serializable) {
                            data.putSerializable("data", (Serializable) value);
                        }
                    } catch (Exception e) {
                        Log.e("ResponseParser", e.toString());
                        bundle.putInt("json_return", -1);
                    }
                }
            }
            bundle.putBundle("response_data", data);
        }
        return bundle;
    }

    private static int intOf(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String stringOf(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
