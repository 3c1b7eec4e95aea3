/*
 * FunKeyInfo subtype with no members of its own, so it behaves exactly like FunKeyInfo.
 */
package com.ixdato.safekeyboard.jsonparse.keymodel;

public class CommonFunKeyInfo extends FunKeyInfo {
}
