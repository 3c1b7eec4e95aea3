/*
 * Builds encryption-type objects for EncryptDo; the two XY builders wrap their arguments unchanged
 * in the matching type, while the login and trade builders always throw.
 */
package com.ixdato.safekeyboard.encrypt;

import com.ixdato.safekeyboard.interfaces.encrypttype.BaseEncryptionType;
import com.ixdato.safekeyboard.interfaces.encrypttype.IrreversibleXYEncryptionType;
import com.ixdato.safekeyboard.interfaces.encrypttype.XYEncryptionType;

public class EncryptTypeFactory {

    /**
     * 此分支不支持登录加密类型,调用即抛出异常
     */
    public static BaseEncryptionType genereateLoginEncryptionType(String keyX, String keyY, boolean encryptRandom, String encryptRandomStr) {
        // Every argument is ignored; callers get a RuntimeException instead of an object.
        throw new RuntimeException("主分支代码不支持此加密类型");
    }

    /**
     * 此分支不支持交易加密类型,调用即抛出异常
     */
    public static BaseEncryptionType generateTradeEncryptionType(String keyX, String keyY, boolean encryptRandom, String encryptRandomStr) {
        throw new RuntimeException("主分支代码不支持此加密类型");
    }

    /**
     * Adds a salt to the XY key fields, which sends EncryptDo down its salted hash branch.
     */
    public static BaseEncryptionType genereateIrreversibleXYSm2EncryptionType(String keyX, String keyY, boolean encryptRandom, String encryptRandomStr,
            String salt){
        return new IrreversibleXYEncryptionType(keyX, keyY, encryptRandom, encryptRandomStr, salt);
    }

    public static BaseEncryptionType generateXYSm2EncryptionType(String keyX, String keyY, boolean encryptRandom, String encryptRandomStr){
        return new XYEncryptionType(keyX, keyY, encryptRandom, encryptRandomStr);
    }


}
