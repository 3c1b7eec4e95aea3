/*
 * Holds the styling shared by keys and key containers parsed from JSON: font, image and colour
 * strings for the normal and pressed states, shadow, border, corner radius and spacing. Colour
 * strings stay as text until a query needs them: getBorderColor parses the border colour, and the
 * hasTouchPress and hasShadow checks decide whether an effect applies. Those checks look at the
 * runtime type. For a KeyConfig whose type KeyTypeUtil treats as basic they return false, and the
 * press checks also ask the parent node when it implements ISupportPressEffect. getParent only
 * returns the parent field, so whoever builds the tree must set it.
 */
package com.ixdato.safekeyboard.jsonparse.keymodel;

import android.graphics.Color;
import android.text.TextUtils;

import com.ixdato.safekeyboard.IxdaToConfig;
import com.ixdato.safekeyboard.fieldinfo.BorderInfo;
import com.ixdato.safekeyboard.fieldinfo.FontInfo;
import com.ixdato.safekeyboard.fieldinfo.ShadowInfo;
import com.ixdato.safekeyboard.jsonparse.DataParseUtil;
import com.ixdato.safekeyboard.jsonparse.interfaces.INode;
import com.ixdato.safekeyboard.jsonparse.interfaces.ISupportPressEffect;
import com.ixdato.safekeyboard.kit.KeyTypeUtil;

import java.io.Serializable;

public class BaseKeyConfig implements INode , Serializable, Cloneable {
    public FontInfo font; // 公共属性字体，只要name/size/blod
    public String imag; //背景图
    public String imag_touch; //按压背景图
    public String textColor; //文字颜色
    public String textColor_touch; //按压文字颜色
    public String background; //颜色背景
    public String background_touch; //按压颜色背景
    public String backgroundImag;
    public String backgroundImag_touch;

    public ShadowInfo shadow; //阴影
    public int isBackground;
    public int cornerRadius;

    public double spacing;
    public double getSpacing() {
        return spacing;
    }

    public void setSpacing(double spacing) {
        this.spacing = spacing;
    }




    public String getImag() {
        return imag;
    }

    public void setImag(String imag) {
        this.imag = imag;
    }

    public String getImag_touch() {
        return imag_touch;
    }

    public void setImag_touch(String imag_touch) {
        this.imag_touch = imag_touch;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getTextColor_touch() {
        return textColor_touch;
    }

    public void setTextColor_touch(String textColor_touch) {
        this.textColor_touch = textColor_touch;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getBackground_touch() {
        return background_touch;
    }

    public void setBackground_touch(String background_touch) {
        this.background_touch = background_touch;
    }

    public ShadowInfo getShadow() {
        return shadow;
    }

    public void setShadow(ShadowInfo shadow) {
        this.shadow = shadow;
    }

    public FontInfo getFont() {
        return font;
    }

    public void setFont(FontInfo font) {
        this.font = font;
    }

    public int getIsBackground() {
        return isBackground;
    }

    public void setIsBackground(int isBackground) {
        this.isBackground = isBackground;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }


    /**
     * Node this config belongs to, read by getParent and so by the press-effect checks; while it
     * is null the parent test is skipped and only the colour decides.
     */
    public INode parent;

    /**
     * Optional border; when it is null the border getters fall back to colour 0, alpha 255 and
     * width 0.
     */
    public BorderInfo borderInfo;

    public BorderInfo getBorderInfo() {
        return borderInfo;
    }

    public void setBorderInfo(BorderInfo borderInfo) {
        this.borderInfo = borderInfo;
    }

    public String getBackgroundImag() {
        return backgroundImag;
    }

    public void setBackgroundImag(String backgroundImag) {
        this.backgroundImag = backgroundImag;
    }

    public String getBackgroundImag_touch() {
        return backgroundImag_touch;
    }

    public void setBackgroundImag_touch(String backgroundImag_touch) {
        this.backgroundImag_touch = backgroundImag_touch;
    }

    /**
     * Object.clone copies fields by reference, so the copy shares font, shadow, borderInfo and
     * parent with the original, and changing one of those objects affects both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Prints only part of the state: spacing, border, the backgroundImag fields and parent are
     * left out, so two configs can print the same and still differ.
     */
    @Override
    public String toString() {
        return "base{" +
                "font=" + font +
                ", imag='" + imag + '\'' +
                ", imag_touch='" + imag_touch + '\'' +
                ", textColor='" + textColor + '\'' +
                ", textColor_touch='" + textColor_touch + '\'' +
                ", background='" + background + '\'' +
                ", background_touch='" + background_touch + '\'' +
                ", shadow=" + shadow +
                ", isBackground=" + isBackground +
                ", cornerRadius=" + cornerRadius +
                '}';
    }


    @Override
    public INode getParent() {
        return parent;
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a colour string it does not recognise,
     * so a malformed border colour fails here rather than during parsing; with no border or an
     * empty colour the result is 0, fully transparent black.
     */
    public int getBorderColor() {
        if (!(borderInfo == null || TextUtils.isEmpty(borderInfo.getColor()))) {
            return Color.parseColor(borderInfo.getColor());
        }
        return 0;
    }

    /**
     * Scales the border's fractional alpha to 0..255 by truncation, so 0.5 gives 127 (127.5 cut
     * down); with no border colour it returns 255, fully opaque.
     */
    public int getBorderColorAlpha255() {
        if (!(borderInfo == null || TextUtils.isEmpty(borderInfo.getColor()))) {
            return (int) (borderInfo.getAlpla() * 255.0);
        }
        return 255;
    }

    public double getBorderWidth() {
        if (borderInfo != null) {
            return borderInfo.getSize();
        }
        return 0;
    }

    /**
     * True when a pressed background colour is set. The exceptions are a KeyConfig of a basic key
     * type, and a key whose parent implements ISupportPressEffect and reports the effect off.
     * Other subclasses get only the colour test, and DataParseUtil.isNotColor decides what counts
     * as a colour.
     */
    public boolean hasTouchPressBackgroundEffect() {
        if (this instanceof KeyConfig) {
            if (KeyTypeUtil.isBasicKeyType(((KeyConfig) this).getType())) {
                return false;
            }

            // Goes through getParent rather than the field, so a subclass that overrides getParent
            // supplies the node tested here.
            INode parent = this.getParent();
            if (parent instanceof ISupportPressEffect) {
                boolean isSupport = ((ISupportPressEffect) parent).isSupportBackgroundPressEffect();
                if (!isSupport) {
                    return false;
                }
            }
        }

        return !DataParseUtil.isNotColor(getBackground_touch());
    }

    /**
     * Same gating as the background check, including the parent's isSupportBackgroundPressEffect
     * answer; only the final test differs, on the pressed text colour.
     */
    public boolean hasTouchPressTextColorEffect() {
        if (this instanceof KeyConfig) {
            if (KeyTypeUtil.isBasicKeyType(((KeyConfig) this).getType())) {
                return false;
            }

            INode parent = this.getParent();
            if (parent instanceof ISupportPressEffect) {
                boolean isSupport = ((ISupportPressEffect) parent).isSupportBackgroundPressEffect();
                if (!isSupport) {
                    return false;
                }
            }
        }

        return !DataParseUtil.isNotColor(getTextColor_touch());
    }

    /**
     * The global IxdaToConfig.DISABLE_SHADOW switch overrides everything, and basic key types
     * never get a shadow. Otherwise a shadow needs a positive x or y offset, so an offset of (0,
     * 0) or (-2, -2) counts as no shadow.
     */
    public boolean hasShadow() {
        if (IxdaToConfig.DISABLE_SHADOW) {
            return false;
        }


        if (this instanceof KeyConfig) {
            KeyConfig keyConfig = (KeyConfig) this;
            if(KeyTypeUtil.isBasicKeyType(keyConfig.getType())){
                return false;
            }
        }

        return shadow != null && (shadow.getY() > 0 || shadow.getX() > 0);
    }
}
