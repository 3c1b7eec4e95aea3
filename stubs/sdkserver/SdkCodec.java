/*
 * Part of the stand-in for the check-in SDK's backend server (see SdkServer): undoes the SDK's
 * RequestEncryptor (Base64 of AES/ECB/PKCS5Padding under the protocol key).
 */
package sdkserver;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class SdkCodec {

    private static final byte[] PROTOCOL_KEY = "NsbxUmeP3Encrypt".getBytes(StandardCharsets.US_ASCII);

    static String decrypt(String body) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(PROTOCOL_KEY, "AES"));
        return new String(cipher.doFinal(Base64.getDecoder().decode(body.trim())), StandardCharsets.UTF_8);
    }
}
