package com.ixdato.safekeyboard.jsonparse.interfaces;

import android.graphics.drawable.Drawable;

import com.ixdato.safekeyboard.jsonparse.keymodel.KeyConfig;
import com.ixdato.safekeyboard.kit.ScaleRatioKit;
import com.ixdato.safekeyboard.view.ShadowHelper;

/**
 * A key view that is configured from a KeyConfig, scaled by a ScaleRatioKit, and paired with a
 * ShadowHelper.
 */
public interface ITarget {

    /**
     * 设置按键图片 drawable
     *
     * @param drawable 图片
     */
    void setDrawable(Drawable drawable);

    /**
     * 设置文本
     */
    void setText(String text);

    /**
     * 按配置展示按键
     *
     * @param keyConfig  按键配置
     * @param scaleRatio 缩放比例
     */
    void applyKeyConfig(KeyConfig keyConfig, ScaleRatioKit scaleRatio);

    /**
     * 返回该key 阴影辅助类
     */
    ShadowHelper getShadowHelper();

    /**
     * 返回按键配置
     */
    KeyConfig getKeyInfo();
}
