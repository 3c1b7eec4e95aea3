/*
 * Describes the strip above the keyboard: its child key configs, height, a visibility flag and a
 * background, plus whether pressing it shows a background effect. The fields are public and are
 * also reachable through plain accessors.
 */
package com.ixdato.safekeyboard.jsonparse.keymodel.parent;

import com.ixdato.safekeyboard.jsonparse.interfaces.INode;
import com.ixdato.safekeyboard.jsonparse.interfaces.ISupportPressEffect;
import com.ixdato.safekeyboard.jsonparse.interfaces.IViewContainerBackground;
import com.ixdato.safekeyboard.jsonparse.keymodel.BaseKeyConfig;
import com.ixdato.safekeyboard.jsonparse.keymodel.KeyConfig;

import java.util.List;

public class KeyBoardHeaderConfig extends BaseKeyConfig implements INode, ISupportPressEffect,IViewContainerBackground {

   /**
    * Stays null until set; the getter returns this same list, so callers can change it in place.
    */
   public List<KeyConfig> component;
   public double high;
   public int hidden;//顶部条是否展示 0：否 1：是
    public String viewBackground;

    public List<KeyConfig> getComponent() {
        return component;
    }

    public void setComponent(List<KeyConfig>  component) {
        this.component = component;
    }

    public double getHigh() {
        return high;
    }

    public void setHigh(double high) {
        this.high = high;
    }

    public int getHidden() {
        return hidden;
    }

    public void setHidden(int hidden) {
        this.hidden = hidden;
    }

    public String getViewBackground() {
        return viewBackground;
    }

    public void setViewBackground(String viewBackground) {
        this.viewBackground = viewBackground;
    }
    /**
     * Defaults to true, so the press effect stays on unless a caller turns it off through the
     * setter below.
     */
    private boolean supportBackgroundEffect = true;
    @Override
    public boolean isSupportBackgroundPressEffect() {
        return supportBackgroundEffect;
    }


    public void setSupportBackgroundEffect(boolean supportBackgroundEffect) {
        this.supportBackgroundEffect = supportBackgroundEffect;
    }
}
