/*
 * Empty marker interface; it declares no methods at all.
 */
package com.ixdato.safekeyboard.interfaces;

public interface IAlign {
}
