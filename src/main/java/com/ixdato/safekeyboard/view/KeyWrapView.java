/*
 * Layered key that stacks a single-line label on top of a stretched image inside a FrameLayout, so
 * one key can show a picture background, a label and an icon beside the label. applyKeyConfig
 * stores the config and derives the icon gap. setText then uses that config's type to resolve the
 * label, or falls back to the raw text with a warning when no config was set. Touches on the label
 * toggle the wrapper's pressed state, and every text-styling call is forwarded to the inner
 * ProxyTextView.
 */
package com.ixdato.safekeyboard.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdato.safekeyboard.constants.CommonConstant;
import com.ixdato.safekeyboard.jsonparse.DataParseUtil;
import com.ixdato.safekeyboard.jsonparse.interfaces.IPicBackground;
import com.ixdato.safekeyboard.jsonparse.interfaces.ITarget;
import com.ixdato.safekeyboard.jsonparse.keymodel.FunKeyInfo;
import com.ixdato.safekeyboard.jsonparse.keymodel.KeyConfig;
import com.ixdato.safekeyboard.kit.ContextCompatFix;
import com.ixdato.safekeyboard.kit.ScaleRatioKit;

/**
 * Description: 此按键为层叠布局,同时拥有文本和图片.
 */
public class KeyWrapView extends FrameLayout implements IPicBackground, ITarget, ISetText, IShadowHolder {

    private FrameLayout.LayoutParams contentParams;

    private ShadowHelper shadowHelper;

    /**
     * Gap in pixels between the icon and the label, taken from the config spacing scaled by width.
     */
    private int spacing;
    private ImageView imageView;
    private TextView textView;

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextView() {
        return textView;
    }

    public KeyWrapView(Context context) {
        super(context);
        initViews(context);
    }


    private void initViews(Context context) {
        imageView = new ImageView(context);
        // Stretches the key image over the whole key; it stays GONE until setKeyImageBackgroud
        // shows it.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        LayoutParams imageParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        imageView.setVisibility(GONE);
        imageParams.gravity = Gravity.CENTER;

        imageView.setLayoutParams(imageParams);
        addView(imageView);


        // ProxyTextView keeps the label out of accessibility events and node info; one line ending
        // in an ellipsis keeps long labels inside the key.
        textView = new ProxyTextView(context);
        textView.setLines(1);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);

        textView.setGravity(Gravity.CENTER);
        textView.setVisibility(View.VISIBLE);
        // setPressed and invalidate here resolve to the enclosing KeyWrapView, so the whole key
        // shows pressed state and not just the label; ACTION_UP falls through to ACTION_CANCEL so
        // both clear it.
        textView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        setPressed(true);
                    }
                    break;
                    case MotionEvent.ACTION_UP:

                    case MotionEvent.ACTION_CANCEL: {
                        setPressed(false);
                    }
                    break;
                }
                invalidate();
                // Returning false leaves the event unconsumed, so the label's own touch handling
                // still runs.
                return false;
            }
        });

        contentParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        contentParams.gravity = Gravity.CENTER;
        addView(textView, contentParams);

        shadowHelper = new ShadowHelper.Builder().build(context, this);

        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }


    /**
     * Draws nothing of its own; the background and children are still drawn through draw and
     * dispatchDraw.
     */
    @Override
    protected void onDraw(Canvas canvas) {

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    public void applyKeyConfig(KeyConfig keyConfig, ScaleRatioKit scaleRatioKit) {
        this.keyInfo = keyConfig;
        // The spacing is scaled to the screen width and truncated to int before updateTextPadding
        // applies it.
        spacing = (int) scaleRatioKit.scaleWidth((float) keyConfig.getSpacing());
        updateTextPadding(this.keyInfo);
    }

    public void setDrawableLeftOrRight(int drawableId) {
        Drawable drawable = ContextCompatFix.getDrawable(getContext(), drawableId);
        setDrawableLeftOrRight(drawable);
    }

    /**
     * Puts the icon as a compound drawable on the left or right of the label and keeps the other
     * three slots; null clears the chosen side.
     */
    public void setDrawableLeftOrRight(Drawable drawable) {
        Drawable drawables[] = textView.getCompoundDrawables();
        if (null == drawables) {
            drawables = new Drawable[4];
        }

        // 1: drawable on the left, 0: drawable on the right
        int transPosition = 1;
        if (null != drawable) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }

        KeyConfig config = getKeyInfo();
        // Only a FunKeyInfo with an image position can pick a side; any other config keeps the
        // icon on the left, and an unknown position logs a warning and also falls back to the
        // left.
        if (config instanceof FunKeyInfo && config.getImgPosition() != null) {
            switch (config.getImgPosition()) {
                case "left":
                    transPosition = 1;
                    break;
                case "right":
                    transPosition = 0;
                    break;
                default:
                    CommonConstant.reportWarning("不支持设置 图片的依附方式" + config.getImgPosition());
                    transPosition = 1;
            }

        }

        // Maps the choice to a slot in left, top, right, bottom order: transPosition 1 gives index
        // 2 - 1*2 = 0 (left), and 0 gives index 2 - 0*2 = 2 (right).
        drawables[2 - (transPosition > 0.5 ? 1 : 0) * 2] = drawable;
        textView.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    KeyConfig keyInfo;

    @Override
    public KeyConfig getKeyInfo() {
        return keyInfo;
    }

    @Override
    public void setText(String text) {
        // Empty or null text clears the label without needing keyInfo.
        if (TextUtils.isEmpty(text)) {
            textView.setText("");
        } else if (null == keyInfo) {
            CommonConstant.reportWarning("keyconfig must be set before text is set! ");
            textView.setText(text);
        } else {

            text = DataParseUtil.resolveString(getContext(), keyInfo.getType(), text);
            textView.setText(text);
        }

    }


    @Override
    public void setTypeface(Typeface typeface) {
        textView.setTypeface(typeface);
    }

    @Override
    public void setTextSize(int unit, float textSize) {

        textView.setTextSize(unit, textSize);
    }

    @Override
    public void setTextColor(ColorStateList colors) {
        textView.setTextColor(colors);
    }

    @Override
    public void setTextColor(int color) {

        textView.setTextColor(color);
    }

    @Override
    public void setGravity(int gravity) {
        textView.setGravity(gravity);
    }

    @Deprecated()
    public void setContentGravity(int gravity) {
    }

    /**
     * Uses the config's own text, not the label now shown: a key with no text gets zero icon
     * padding, so an icon on its own has no gap, while other keys get the scaled spacing.
     */
    private void updateTextPadding(KeyConfig keyConfig) {
        String text = keyConfig.getText();
        if (TextUtils.isEmpty(text)) {
            textView.setCompoundDrawablePadding(0);

        } else {
            textView.setCompoundDrawablePadding(spacing);

        }
    }

    @Override
    public void setDrawable(Drawable drawable) {
        setDrawableLeftOrRight(drawable);
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
    }

    @Override
    public ShadowHelper getShadowHelper() {
        return shadowHelper;
    }

    /**
     * Shows the key image in the stretched image view behind the label.
     */
    @Override
    public void setKeyImageBackgroud(Drawable drawable) {
        imageView.setImageDrawable(drawable);
        imageView.setVisibility(VISIBLE);
    }

}
