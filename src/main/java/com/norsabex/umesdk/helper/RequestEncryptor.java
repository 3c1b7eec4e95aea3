package com.norsabex.umesdk.helper;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the JSON body of a request to the SDK server (sent with ?encrypt=1):
 * AES/ECB/PKCS5Padding under the protocol key, then Base64.
 */
public class RequestEncryptor {

    static final byte[] PROTOCOL_KEY = "NsbxUmeP3Encrypt".getBytes();

    public static String encrypt(String json) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(PROTOCOL_KEY, "AES"));
        byte[] out = cipher.doFinal(json.getBytes("UTF-8"));
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }
}
