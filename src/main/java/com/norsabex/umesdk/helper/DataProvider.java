package com.norsabex.umesdk.helper;

import android.content.Context;

import java.security.MessageDigest;

/**
 * Signs the values a request key is made from: an MD5 digest of the values and the app key.
 */
public class DataProvider {

    /** Signature of the app's id and key (ids holds both). */
    public String getMessage(Context context, String[] ids) {
        return digest(ids, "");
    }

    /** Signature of request values, keyed with the app key. */
    public String getMessage2(Context context, String[] ids) {
        return digest(ids, Global.get_key());
    }

    private static String digest(String[] ids, String key) {
        StringBuilder sb = new StringBuilder();
        for (String id : ids) {
            sb.append(id == null ? "" : id).append('|');
        }
        sb.append(key == null ? "" : key);
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
