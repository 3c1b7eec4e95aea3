package com.ixdato.safekeyboard.interfaces.encrypttype;

/**
 * xy 不可逆加密: 加盐摘要后再加密
 */
public class IrreversibleXYEncryptionType extends XYEncryptionType {
    private String salt;

    public IrreversibleXYEncryptionType(String key_x, String key_y, boolean encrypt_random, String encrypt_random_str, String salt) {
        super(key_x, key_y, encrypt_random, encrypt_random_str);
        this.salt = salt;
    }

    public String getSalt() {
        return salt;
    }

    @Override
    public int getEncryptType() {
        return EncryptType.Irreversible_XY;
    }
}
