/*
 * Codes returned by getEncryptType and read from the JSON encryptType.
 */
package com.ixdato.safekeyboard.interfaces.encrypttype;

public interface EncryptType {
     int XY = 0;
     int Irreversible_XY = 1;
     int LOGIN_ENCRYPT = 2;
     int TRADE_ENCRYPT = 3;

}
