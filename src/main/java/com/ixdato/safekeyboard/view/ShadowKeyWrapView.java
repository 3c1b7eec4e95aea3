/*
 * A frame holding a single child TextView. It draws a border through its ShadowHelper and forwards
 * text and drawable calls to that child. applyKeyConfig stores the key config for getKeyInfo and
 * ignores the ScaleRatioKit argument.
 */
package com.ixdato.safekeyboard.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixdato.safekeyboard.jsonparse.interfaces.ITarget;
import com.ixdato.safekeyboard.jsonparse.keymodel.KeyConfig;
import com.ixdato.safekeyboard.kit.ContextCompatFix;
import com.ixdato.safekeyboard.kit.ScaleRatioKit;

public class ShadowKeyWrapView extends FrameLayout implements ITarget {

    @Override
    public ShadowHelper getShadowHelper() {
        return shadowHelper;
    }

    private ShadowHelper shadowHelper;

    private TextView textView;

    public TextView getTextView() {
        return textView;
    }

    public ShadowKeyWrapView(Context context) {
        super(context);
        textView = new TextView(context);
        addView(textView);
        shadowHelper = new ShadowHelper.Builder().build(context, this);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // super.onDraw is not called, so this frame paints only the border; the child TextView
        // draws itself.
        shadowHelper.drawBorder(canvas, this);
    }


    @Override
    public void applyKeyConfig(KeyConfig keyConfig, ScaleRatioKit scaleRatioKit) {
        this.keyInfo = keyConfig;
    }


    public void setDrawableLeft(int drawableId) {
        // Loads the resource id through ContextCompatFix, then uses the Drawable overload.
        Drawable drawable = ContextCompatFix.getDrawable(getContext(), drawableId);
        setDrawableLeft(drawable);
    }

    public void setDrawableLeft(Drawable drawable) {
        // The array holds left, top, right and bottom in that order; only slot 0 is replaced, so
        // the other three keep their drawables.
        Drawable drawables[] = textView.getCompoundDrawables();
        if (null == drawables) {
            drawables = new Drawable[4];
        }
        drawables[0] = drawable;
        // Each drawable's bounds are set to its own intrinsic size.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    KeyConfig keyInfo;

    @Override
    public KeyConfig getKeyInfo() {
        return keyInfo;
    }

    @Override
    public void setText(String text) {
        textView.setText(text);
    }

    @Override
    public void setDrawable(Drawable drawable) {
        // Any drawable given through ITarget always goes on the left of the text.
        setDrawableLeft(drawable);
    }

}
