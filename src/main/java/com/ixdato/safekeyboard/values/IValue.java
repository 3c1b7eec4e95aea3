/*
 * Shared keys for ArrayValues, where -2 marks the header and -1 all pages, plus YES and NO boolean
 * aliases.
 */
package com.ixdato.safekeyboard.values;

public interface IValue {
    static final int KEYBOARD_KEYBOARD_HEAD = -2;
    static final int KEYBOARD_ALL = -1;

    static final boolean YES = true;
    static final boolean NO = false;

}
