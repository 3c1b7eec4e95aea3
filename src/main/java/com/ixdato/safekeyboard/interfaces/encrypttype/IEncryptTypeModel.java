/*
 * Passed to setNKeyboardEncryptTypeData; getEncryptType returns an EncryptType code.
 */
package com.ixdato.safekeyboard.interfaces.encrypttype;

public interface IEncryptTypeModel {
    int getEncryptType();
}
