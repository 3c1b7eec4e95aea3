package com.norsabex.umesdk.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's stored values (client id, session ids, followed flights...), kept in the
 * SharedPreferences of the context the SDK was given.
 */
public class PreferenceData {

    private static final String NAME = "norsabex_mqc";

    private static SharedPreferences prefs() {
        Context context = Global.context != null ? Global.context : NorsabexSdk.context;
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getMQCString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putMQCString(String key, String value) {
        prefs().edit().putString(key, value).commit();
    }

    public static void clearMQCData() {
        prefs().edit().clear().commit();
    }
}
