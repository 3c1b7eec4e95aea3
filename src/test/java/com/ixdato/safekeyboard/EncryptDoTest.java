package com.ixdato.safekeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import com.ixdato.safekeyboard.encrypt.EncryptDo;
import com.ixdato.safekeyboard.encrypt.EncryptTypeFactory;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

public class EncryptDoTest {

    private static final X9ECParameters CURVE = GMNamedCurves.getByName("sm2p256v1");
    private static final ECDomainParameters DOMAIN =
            new ECDomainParameters(CURVE.getCurve(), CURVE.getG(), CURVE.getN(), CURVE.getH());

    private final BigInteger privateKey = new BigInteger(255, new SecureRandom()).add(BigInteger.ONE);
    private final ECPoint publicKey = CURVE.getG().multiply(privateKey).normalize();
    private final String keyX = publicKey.getAffineXCoord().toBigInteger().toString(16);
    private final String keyY = publicKey.getAffineYCoord().toBigInteger().toString(16);

    @Test
    public void xyTypeEncryptsTheTypedValueForTheKeyOwner() throws Exception {
        StringBuilder out = new StringBuilder("nps01");
        EncryptDo.appendEncrypted(EncryptTypeFactory.generateXYSm2EncryptionType(keyX, keyY, false, ""), out, "135790");

        String cipher = out.substring(5);
        assertNotEquals("135790", cipher);
        assertEquals("135790", decrypt(cipher));
    }

    @Test
    public void irreversibleTypeGivesTheSaltedDigestForTheSameInput() throws Exception {
        String first = encryptIrreversible("135790", "salt-1");
        String again = encryptIrreversible("135790", "salt-1");

        assertNotEquals(first, again);
        assertEquals(decrypt(first), decrypt(again));
        assertEquals(sm3Hex("salt-1135790"), decrypt(first));
        assertNotEquals(decrypt(first), decrypt(encryptIrreversible("135790", "salt-2")));
    }

    @Test
    public void missingOrUnsupportedTypesAreRefused() {
        try {
            EncryptDo.appendEncrypted(null, new StringBuilder(), "135790");
            fail();
        } catch (RuntimeException e) {
            assertEquals("请确保是否调用了设置加密类型方法", e.getMessage());
        }
        try {
            EncryptTypeFactory.generateTradeEncryptionType(keyX, keyY, false, "");
            fail();
        } catch (RuntimeException e) {
            assertEquals("主分支代码不支持此加密类型", e.getMessage());
        }
    }

    private String encryptIrreversible(String value, String salt) {
        StringBuilder out = new StringBuilder();
        EncryptDo.appendEncrypted(EncryptTypeFactory.genereateIrreversibleXYSm2EncryptionType(keyX, keyY, false, "", salt), out, value);
        return out.toString();
    }

    private String decrypt(String hex) throws Exception {
        SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
        engine.init(false, new ECPrivateKeyParameters(privateKey, DOMAIN));
        byte[] in = Hex.decode(hex);
        return new String(engine.processBlock(in, 0, in.length), StandardCharsets.UTF_8);
    }

    private static String sm3Hex(String s) {
        byte[] in = s.getBytes(StandardCharsets.UTF_8);
        SM3Digest digest = new SM3Digest();
        digest.update(in, 0, in.length);
        byte[] out = new byte[32];
        digest.doFinal(out, 0);
        return Hex.toHexString(out);
    }
}
