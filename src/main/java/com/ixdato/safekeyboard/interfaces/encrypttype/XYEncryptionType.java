/*
 * Encryption settings that report EncryptType.XY; JsKeyboardManager builds one when the JSON
 * encryptType is 0 or missing.
 */
package com.ixdato.safekeyboard.interfaces.encrypttype;

/**
 *xy 可逆加密
 */
public class XYEncryptionType extends BaseEncryptionType {
    public XYEncryptionType() {
        super();
    }

    public XYEncryptionType(String key_x, String key_y, boolean encrypt_random, String encrypt_random_str) {
        super(key_x, key_y, encrypt_random, encrypt_random_str);
    }

    @Override
    public int getEncryptType() {
        return EncryptType.XY;
    }
}
