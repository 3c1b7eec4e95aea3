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

    public static boolean isThirdKeyType(int keyType) {
        return keyType == 3;
    }
}
