/*
 * A text key view that paints an optional image background through its ShadowHelper before the
 * usual TextView drawing, and resolves text by key type before showing it. applyKeyConfig stores
 * the key config that setText later reads, so the config must be applied before any text is set.
 * The background image comes from setKeyImageBackgroud and is read on every draw pass.
 */
package com.ixdato.safekeyboard.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.ixdato.safekeyboard.jsonparse.DataParseUtil;
import com.ixdato.safekeyboard.jsonparse.interfaces.IPicBackground;
import com.ixdato.safekeyboard.jsonparse.interfaces.ITarget;
import com.ixdato.safekeyboard.jsonparse.keymodel.KeyConfig;
import com.ixdato.safekeyboard.kit.ScaleRatioKit;

/**
 * Description: 数据键盘/数字键盘可以使用此按键.包含文本
 */
public class KeyTextView extends TextView implements IPicBackground, ITarget, ISetText, IShadowHolder {
    /**
     * Set by setKeyImageBackgroud; while it is null, draw skips the shadow-helper background pass.
     */
    private Drawable keyImageBackground;
    private ShadowHelper shadowHelper;

    public void setForceDrawBg(boolean forceDrawBg) {
        this.forceDrawBg = forceDrawBg;
    }

    private boolean forceDrawBg;
    @Override
    public ShadowHelper getShadowHelper() {
        return shadowHelper;
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
    }

    public KeyTextView(Context context) {
        super(context);
        // Built for every instance, so draw and getShadowHelper never see a null helper.
        shadowHelper = new ShadowHelper.Builder().build(context, this);
    }

    @Override
    public void draw(Canvas canvas) {
        if (keyImageBackground != null) {
            // Painted before super.draw so the text lands on top of the image; the builder offsets
            // are cast to int and truncated, so an offset of 2.7 becomes 2.
            shadowHelper.drawBackground(canvas,this, keyImageBackground, (int) shadowHelper.getBuilder().offsetX, (int) shadowHelper.getBuilder().offsetY, shadowHelper.createPaint(), false);
        }
        super.draw(canvas);

    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void applyKeyConfig(KeyConfig keyConfig, ScaleRatioKit scaleRatioKit) {
        this.keyInfo = keyConfig;
    }

    KeyConfig keyInfo;

    @Override
    public KeyConfig getKeyInfo() {
        return keyInfo;
    }

    @Override
    public void setText(String text) {
        // Reads keyInfo's type, so applyKeyConfig must run first, or keyInfo is null and the call
        // throws a NullPointerException.
        super.setText(DataParseUtil.resolveString(getContext(), keyInfo.getType(), text));
    }

    @Override
    public void setKeyImageBackgroud(Drawable background) {

        this.keyImageBackground = background;
    }

    @Override
    public void setDrawable(Drawable drawable) {

    }

}
