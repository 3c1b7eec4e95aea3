/*
 * Function-key settings on top of KeyConfig: a second (_b) set of backgrounds and images, pressed
 * text, two target IDs and a switching flag. The _b background getters fall back to the inherited
 * background or background_touch when their own value is null or empty. The _b image getters
 * return their fields as stored, possibly null. getText_touch turns null into an empty string so
 * callers need no null check.
 */
package com.ixdato.safekeyboard.jsonparse.keymodel;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 功能键的特殊配置，用于切换位置
 */
public class FunKeyInfo extends KeyConfig implements Serializable {
    public String background_b;
    public String background_b_touch;
    public int targetID;
    public int targetID_Turn;
    public String text_touch;


    public String imag_b;
    public String imag_b_touch;

    /**
     * With background set and background_b empty, both getBackground and getBackground_b return
     * background.
     */
    public String getBackground_b() {
        if(TextUtils.isEmpty(background_b)){
            return background;
        }else {
            return background_b;
        }
    }

    public void setBackground_b(String background_b) {
        this.background_b = background_b;
    }

    /**
     * An empty background_b_touch falls back to the inherited background_touch, not to
     * background_b.
     */
    public String getBackground_b_touch() {
        if(TextUtils.isEmpty(background_b_touch)){
            return background_touch;
        }else {
            return background_b_touch;
        }

    }

    public void setBackground_b_touch(String background_b_touch) {
        this.background_b_touch = background_b_touch;
    }

    public int getTargetID() {
        return targetID;
    }

    public void setTargetID(int targetID) {
        this.targetID = targetID;
    }

    public int getTargetID_Turn() {
        return targetID_Turn;
    }

    public void setTargetID_Turn(int targetID_Turn) {
        this.targetID_Turn = targetID_Turn;
    }

    public String getText_touch() {
        if(TextUtils.isEmpty(text_touch)){
            return "";
        }
        return text_touch;
    }

    public void setText_touch(String text_touch) {
        this.text_touch = text_touch;
    }

    public String getImag_b() {
        return imag_b;
    }

    public void setImag_b(String imag_b) {
        this.imag_b = imag_b;
    }

    public String getImag_b_touch() {
        return imag_b_touch;
    }

    public void setImag_b_touch(String imag_b_touch) {
        this.imag_b_touch = imag_b_touch;
    }


    boolean switching; //是否起切换作用，如123 ABC切换。

    public boolean isSwitching() {
        return switching;
    }

    public void setSwitching(boolean switching) {
        this.switching = switching;
    }

}
