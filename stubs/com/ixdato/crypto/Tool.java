/*
 * Stand-in for com.ixdato.crypto.Tool, the vendor's native crypto and licence library
 * (libixdatocrypto), which cannot be had.
 *
 * - setLicenseKey: the licence check. It stays in force: no key is known here, so every key is refused.
 * - decrypt: opens the keyboard layout shipped in assets (Base64 of AES-128-CBC/PKCS5 with the
 *   library's asset key below; src/build/keyboard-layout.sh makes it from the plain JSON).
 * - safekbDoEncrypt*: SM2 public-key encryption (curve sm2p256v1, C1C3C2, hex) of the typed value with
 *   the built-in key or the caller's key (X, Y as hex); when encrypt_random is set, the caller's random
 *   string is appended to the value before encryption. The *_hash forms encrypt the hex SM3 digest of
 *   salt + value instead of the value itself (irreversible: the receiver can only compare digests).
 */
package com.ixdato.crypto;

import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.encoders.Base64;
import org.bouncycastle.util.encoders.Hex;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Tool {

    /** refused licence: the code the keyboard shows with its warning */
    public static final int LICENSE_REFUSED = -1;

    /** key and IV of the shipped layout asset (as in src/build/keyboard-layout.sh) */
    static final String ASSET_KEY = "69786461746f2d6b6579626f61726431";
    static final String ASSET_IV = "69786461746f2d6c61796f75742d3031";

    /** private scalar of the library's built-in SM2 key; its public point is the default key */
    static final String BUILT_IN_PRIVATE_KEY = "3945208f7b2144b13f36e38ac6d39f95889393692860b51a42fb81ef4df7c5b8";

    static final X9ECParameters SM2_CURVE = GMNamedCurves.getByName("sm2p256v1");
    static final ECDomainParameters SM2_DOMAIN = new ECDomainParameters(
            SM2_CURVE.getCurve(), SM2_CURVE.getG(), SM2_CURVE.getN(), SM2_CURVE.getH());

    public static StatusInfo setLicenseKey(String licenseKey) {
        StatusInfo info = new StatusInfo();
        info.setStatusCode(LICENSE_REFUSED);
        info.setStatusDescribe("授权码无效,安全键盘不可用");
        info.setExpiredDate("");
        return info;
    }

    public static String decrypt(String data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Hex.decode(ASSET_KEY), "AES"),
                    new IvParameterSpec(Hex.decode(ASSET_IV)));
            return new String(cipher.doFinal(Base64.decode(data.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot decrypt data", e);
        }
    }

    public static String safekbDoEncrypt(String value, boolean encryptRandom, String randomStr) {
        return sm2Encrypt(builtInPublicKey(), withRandom(value, encryptRandom, randomStr));
    }

    public static String safekbDoEncryptForCustomPublicKeyXY(String value, String keyX, String keyY,
                                                             boolean encryptRandom, String randomStr) {
        return sm2Encrypt(publicKey(keyX, keyY), withRandom(value, encryptRandom, randomStr));
    }

    public static String safekbDoEncrypt_hash(String value, String salt, boolean encryptRandom, String randomStr) {
        return sm2Encrypt(builtInPublicKey(), withRandom(sm3Hex(salt, value), encryptRandom, randomStr));
    }

    public static String safekbDoEncryptForCustomPublicKeyXY_hash(String value, String salt, String keyX, String keyY,
                                                                  boolean encryptRandom, String randomStr) {
        return sm2Encrypt(publicKey(keyX, keyY), withRandom(sm3Hex(salt, value), encryptRandom, randomStr));
    }

    private static String withRandom(String value, boolean encryptRandom, String randomStr) {
        return encryptRandom && randomStr != null ? value + randomStr : value;
    }

    private static String sm3Hex(String salt, String value) {
        byte[] in = (salt + value).getBytes(StandardCharsets.UTF_8);
        SM3Digest digest = new SM3Digest();
        digest.update(in, 0, in.length);
        byte[] out = new byte[digest.getDigestSize()];
        digest.doFinal(out, 0);
        return Hex.toHexString(out);
    }

    private static ECPublicKeyParameters builtInPublicKey() {
        ECPoint q = SM2_DOMAIN.getG().multiply(new BigInteger(BUILT_IN_PRIVATE_KEY, 16)).normalize();
        return new ECPublicKeyParameters(q, SM2_DOMAIN);
    }

    private static ECPublicKeyParameters publicKey(String keyX, String keyY) {
        ECPoint q = SM2_CURVE.getCurve().createPoint(new BigInteger(keyX, 16), new BigInteger(keyY, 16));
        return new ECPublicKeyParameters(q, SM2_DOMAIN);
    }

    private static String sm2Encrypt(ECPublicKeyParameters key, String value) {
        SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
        engine.init(true, new ParametersWithRandom(key, new SecureRandom()));
        byte[] in = value.getBytes(StandardCharsets.UTF_8);
        try {
            return Hex.toHexString(engine.processBlock(in, 0, in.length));
        } catch (InvalidCipherTextException e) {
            throw new IllegalStateException(e);
        }
    }
}
