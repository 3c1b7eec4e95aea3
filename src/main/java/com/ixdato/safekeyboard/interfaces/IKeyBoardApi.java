/*
 * Controls one secure keyboard instance. Setters configure encryption, per-keyboard randomization,
 * key preview and press effects, length limits and keyboard type. Queries read the text, its
 * length, strength, containment, keyboard count and shown state. Lifecycle calls show, hide, clear
 * and destroy the keyboard, and a listener receives its events. JsKeyboardManager drives one
 * instance per input id through these methods.
 */
package com.ixdato.safekeyboard.interfaces;

import com.ixdato.safekeyboard.interfaces.encrypttype.IEncryptTypeModel;
import com.ixdato.safekeyboard.values.ArrayValues;

public interface IKeyBoardApi {
    void setDisableCaptureScreen(boolean disableCaptureScreen);

    /**
     * JsKeyboardManager passes a BaseEncryptionType subclass chosen from the JSON encryptType.
     */
    void setNKeyboardEncryptTypeData(IEncryptTypeModel encryptTypeModel);

    /**
     * ArrayValues holds one flag per keyboard index, from 0 to getKeyBoardCount() minus one.
     */
    void setNKeyboardRandom(ArrayValues useRandomValues);
    /**
     * 设置键盘预览
     */
    void setNKeyboardPreviewFocus(ArrayValues keyBoardLayoutArrayValues);

    /**
     *  设置键盘按键被按下去时的背景效果
     */
    void setNKeyboardTouchBackground(ArrayValues touchBackgroundValues);

    /**
     * 修改安全键盘加密开关  true为键盘加密  false为键盘不加密
     */
    void setNKeyboardKeyEncryption(boolean needKeyEncryption);

    /**
     * 修改安全键盘ID编号加密开关   true为键盘ID编号加密   false为键盘ID编号不加密
     */
    void setNKeyboardEncryptionID(boolean needKeyIDEncryption);

    /**
     * 设置允许键盘输入的最小字符个数
     */
    void setNKeyboardMinInputLength(int minNumber);

    /**
     * 设置允许键盘输入的最大字符个数
     */
    void setNKeyboardMaxInputLength(int maxLength);

    /**
     * 设置键盘类型
     */
    boolean setNkeyboardType(int keyboardType);
    /**
     * 获取密码强度
     */
    int getNKeyboardStrength();

    /**
     * 获取安全键盘输入的文本
     */
    String getNKeyboardText();

    /**
     * 获取键盘中的文本长度
     */
    int getNKeyboardTextLength();

    /**
     * JsKeyboardManager reports the result to JavaScript as "1" or "0".
     */
    boolean isNKeyboardContain(String ...value);

    /**
     * 清空安全键盘的输入
     */
    void clearNkeyboard();

    /**
     * 显现安全键盘
     */
    void showNKeyboard();


    /**
     * 隐藏安全键盘
     */
    void hideNKeyboard();

    /**
     * 销毁安全键盘
     */
    void destoryNKeyboard();

    /**
     * JsKeyboardManager sets null here when it closes a keyboard.
     */
    void setKeyBoardListener(KeyBoardListener listener);

    /**
     * JsKeyboardManager uses this count to size per-keyboard ArrayValues.
     */
    int getKeyBoardCount();

    /**
     *  获取键盘是否显示的状态
     */
    boolean keyboardIsShow();

}
