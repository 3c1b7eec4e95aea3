/*
 * Empty interface; it declares no constants or methods.
 */
package com.ixdato.safekeyboard.constants;

public interface KeyboardCns {
}
