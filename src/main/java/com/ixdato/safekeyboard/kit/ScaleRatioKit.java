/*
 * Maps sizes from a 375 × 667 design (750 × 1334 in design pixels) onto the device. Widths scale
 * by the constructor's screen width, and heights scale by the scale field that updateScale derives
 * from the shorter screen side.
 */
package com.ixdato.safekeyboard.kit;

import android.util.Log;

/**
 * 键盘尺寸数学计算工具
 */
public class ScaleRatioKit {
    /**
     * Stays 0 until updateScale sees a positive width and height, so height conversions give 0
     * before then.
     */
    public float scale;
    /**
     * 业务数据默认是Iphone6尺寸375 * 667
     */
    private final float designWidth = 375;
    private final float designHeight = 667;
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }

    private double ratio;
    private final KeyboardHelper.ScreenSize screenSize;

    public ScaleRatioKit(KeyboardHelper.ScreenSize screenSize) {
        this(screenSize, 1);
    }

    private float baseScale = 1;

    public ScaleRatioKit(KeyboardHelper.ScreenSize screenSize, float baseScale) {
        this.screenSize = screenSize;
        this.baseScale = baseScale;
        refresh();
    }

    /**
     * A 1080 × 1920 screen has a shorter side of 1080, so scale ≈ 1920.96. A non-positive size
     * leaves scale unchanged but still sets enabled. The size given here is not stored, so
     * scaleWidth keeps using the constructor's screenSize.
     */
    public void updateScale(KeyboardHelper.ScreenSize screenSize, boolean enabled) {
        if (screenSize.width > 0 && screenSize.height > 0) {
            float calcW= screenSize.width;
            float calcH= screenSize.height;
            // 按设计稿高宽比 667 / 375 换算
            scale = Math.min(calcW, calcH) * 1.7786666F;
            Log.w("CALC_HEIGHT", "" + scale);
        }
        refresh();
        setEnabled(enabled);
    }

    private void refresh() {
    }

    private final int designPixelWidth = 750;
    private final int designPixelHeight = 1334;

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    /**
     * A design width of 375 maps to the full screenSize.width, and 187.5 maps to half of it.
     */
    public float scaleWidth(float width) {
        return width / designWidth * screenSize.width;
    }

    public float scaleFullHeight(float size) {
        // Size is in design pixels, so size * 2 / 1334 equals size / 667. A size of 667 gives
        // scale, about 1920.96 on a 1080-wide screen.
        return getEnabled() ? (size * 2) / designPixelHeight  * scale : (size * 2) / designPixelHeight  * scale ;
    }

    public float scaleHeight(float height) {
        // A height of 667 returns scale itself, and 333.5 returns half of it.
        return getEnabled() ? height / designHeight * scale : height / designHeight * scale;
    }
}
