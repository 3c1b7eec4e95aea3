/*
 * Predicates that decide what a key shows: whether a colour is visible, whether an image name is
 * set, and whether an other-type key lacks text.
 */
package com.ixdato.safekeyboard.jsonparse;

import android.text.TextUtils;

import com.ixdato.safekeyboard.jsonparse.keymodel.KeyConfig;
import com.ixdato.safekeyboard.kit.KeyTypeUtil;

public class JSONTypeUtil {

    /**
     * 颜色非空且不是全透明
     */
    public static boolean isVisibleColor(String color) {
        // This is an exact string match, so "#00FFFFFF", also fully transparent, still counts as
        // visible.
        return !"#00000000".equals(color) && !TextUtils.isEmpty(color);
    }


    /**
     * 是否存在图片
     *
     * @param keyInfo 按键配置
     */
    public static boolean hasImage(KeyConfig keyInfo) {
        return !TextUtils.isEmpty(keyInfo.getImag());
    }

    /**
     * 该类型的按键是否缺少文本
     *
     * @param keyInfo 按键配置
     */
    public static boolean isEmptyTextKey(KeyConfig keyInfo) {
        return KeyTypeUtil.isOtherKeyType(keyInfo.getType()) && TextUtils.isEmpty(keyInfo.getText());
    }
}
