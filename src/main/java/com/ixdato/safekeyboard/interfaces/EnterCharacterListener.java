/*
 * Callback receiving an index each time a character is entered.
 */
package com.ixdato.safekeyboard.interfaces;

/**
 * 输入一个字符的时候回调
 */
public interface EnterCharacterListener {
    void onEnterCharacter(int index);
}
