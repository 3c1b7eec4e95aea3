/*
 * Empty interface that declares no constants or methods.
 */
package com.ixdato.safekeyboard.constants;

public interface KeyTypeConstant {
}
