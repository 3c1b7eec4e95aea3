/*
 * Image key that stores its key configuration and shows key images as its image drawable, while
 * setting text does nothing. Its background reaches ImageView only when ShadowUtil.hasShadow2
 * reports no shadow or forceDrawBg is set, and initView always sets it.
 */
package com.ixdato.safekeyboard.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.ixdato.safekeyboard.jsonparse.interfaces.ITarget;
import com.ixdato.safekeyboard.jsonparse.keymodel.KeyConfig;
import com.ixdato.safekeyboard.kit.ScaleRatioKit;
import com.ixdato.safekeyboard.kit.ShadowUtil;

public class KeyImageView extends ImageView implements ITarget, IShadowHolder {

    @Override
    public void setText(String text) {

    }

    public KeyImageView(Context context) {
        super(context);
        initView(context);
    }

    private ShadowHelper shadowHelper;

    private void initView(Context context) {

        shadowHelper = new ShadowHelper.Builder().build(context, this);
        forceDrawBg = true;
    }

    @Override
    public ShadowHelper getShadowHelper() {
        return shadowHelper;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


    private boolean forceDrawBg;
    private Drawable backgroundDrawable;

    /**
     * The background is kept in backgroundDrawable either way; because forceDrawBg is true once
     * construction finishes, every later call also forwards it to ImageView.
     */
    @Override
    public void setBackgroundDrawable(Drawable background) {
        this.backgroundDrawable = background;
        if (!ShadowUtil.hasShadow2(this) || forceDrawBg) {
            super.setBackgroundDrawable(background);
        }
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
    public void setDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
    }
}
