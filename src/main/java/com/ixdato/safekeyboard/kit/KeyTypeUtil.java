/*
 * Classifies integer key types: 0 and 1 are basic, 2 and 3 are switch types, and any other value
 * counts as other, which isFunctionKey reuses. isTextKey and isSpecialKey simply forward to the
 * switch check and the type-3 check, so changing a range here changes every caller of those
 * methods.
 */
package com.ixdato.safekeyboard.kit;

public class KeyTypeUtil {

    /**
     * 其他的功能键
     */
    public static boolean isOtherKeyType(int keyType) {
        return !isBasicKeyType(keyType) && !isSwitchKeyType(keyType);
    }

    /**
     * 键盘切换的按键
     */
    public static boolean isSwitchKeyType(int keyType) {
        return keyType == 3 || keyType == 2;
    }

    /**
     * 简单按键,都是指普通实体键
     */
    public static boolean isBasicKeyType(int keyType) {
        return keyType == 1 || keyType == 0;
    }

    /**
     * 功能键: 完成/删除/切换/大小写/清空/隐藏等, 解析为 FunKeyInfo
     */
    public static boolean isFunctionKey(int keyType) {
        return isOtherKeyType(keyType);
    }

    /**
     * 输入字符的按键
     */
    public static boolean isTextKey(int keyType) {
        return isSwitchKeyType(keyType);
    }

    /**
     * 输入 content 而非文本的按键
     */
    public static boolean isSpecialKey(int keyType) {
        return isThirdKeyType(keyType);
    }

    public static boolean isThirdKeyType(int keyType) {
        return keyType == 3;
    }
}
