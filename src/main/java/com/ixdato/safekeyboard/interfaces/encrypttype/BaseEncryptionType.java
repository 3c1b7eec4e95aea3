/*
 * Holds the key_x and key_y strings, a random flag and a random string shared by encryption
 * settings; subclasses supply getEncryptType. JsKeyboardManager fills these from the keyX, keyY,
 * random and random_seed_Str JSON fields.
 */
package com.ixdato.safekeyboard.interfaces.encrypttype;

public abstract class BaseEncryptionType implements IEncryptTypeModel {
    private String key_x;
    private String key_y;
    private boolean encrypt_random;
    private String encrypt_random_str;

    /**
     * Leaves both key strings and the random string null and the flag false until setters run.
     */
    public BaseEncryptionType() {
    }

    public BaseEncryptionType(String key_x, String key_y, boolean encrypt_random, String encrypt_random_str) {
        this.key_x = key_x;
        this.key_y = key_y;
        this.encrypt_random = encrypt_random;
        this.encrypt_random_str = encrypt_random_str;
    }

    public String getKey_x() {
        return key_x;
    }

    public void setKey_x(String key_x) {
        this.key_x = key_x;
    }

    public String getKey_y() {
        return key_y;
    }

    public void setKey_y(String key_y) {
        this.key_y = key_y;
    }

    public boolean isEncrypt_random() {
        return encrypt_random;
    }

    public void setEncrypt_random(boolean encrypt_random) {
        this.encrypt_random = encrypt_random;
    }

    public String getEncrypt_random_str() {
        return encrypt_random_str;
    }

    public void setEncrypt_random_str(String encrypt_random_str) {
        this.encrypt_random_str = encrypt_random_str;
    }
}
