/*
 * Models one keyboard page: a flat list of keys and a list of key groups, optional function-key
 * info, a case-switch flag, a free-form tag map, a height and a background. Callers use
 * currentPageHasSetRandom to learn whether any group on the page asks for random key order.
 */
package com.ixdato.safekeyboard.jsonparse.keymodel.parent;

import com.ixdato.safekeyboard.fix.CloneableArrayList;
import com.ixdato.safekeyboard.jsonparse.interfaces.ISupportPressEffect;
import com.ixdato.safekeyboard.jsonparse.interfaces.IViewContainerBackground;
import com.ixdato.safekeyboard.jsonparse.keymodel.FunKeyInfo;
import com.ixdato.safekeyboard.jsonparse.keymodel.KeyConfig;
import com.ixdato.safekeyboard.jsonparse.keymodel.ParentKeyConfig;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class KeyContainerBroadConfig extends ParentKeyConfig implements ISupportPressEffect, IViewContainerBackground, Serializable {

    public int isNumber;

    /**
     * Created lazily by getTags, so it may be null until that getter or setTags runs.
     */
    private HashMap<Object, Object> tags;
    CloneableArrayList<KeyConfig>  keys ;
    CloneableArrayList<GroupKeysConfig> keygroups;
    public List<FunKeyInfo> funKeyInfos = null;
    private boolean swithing;//是否允许切换大小写

    private String remark;

    /**
     * Defaults to true, so the page shows a background press effect unless it is switched off.
     */
    private boolean supportBackgroundEffect = true;


    public double keyBoardHigh;

    public String viewBackground;


    public String getRemark() {
        return remark;
    }


    public int getIsNumber() {
        return isNumber;
    }

    public void setIsNumber(int isNumber) {
        this.isNumber = isNumber;
    }


    public HashMap<Object, Object> getTags() {
        // Creating the map on first read lets callers add tags without a null check; a
        // setTags(null) is undone by the next call here.
        if(tags==null) tags= new HashMap<>();
        return tags;
    }

    public void setTags(HashMap<Object, Object> tags) {
        this.tags = tags;
    }

    public void setSupportBackgroundEffect(boolean supportBackgroundEffect) {
        this.supportBackgroundEffect = supportBackgroundEffect;
    }


    public CloneableArrayList<KeyConfig> getKeys() {
        return keys;
    }

    public void setKeys(CloneableArrayList<KeyConfig>  keys) {
        this.keys = keys;
    }


    public CloneableArrayList<GroupKeysConfig>  getKeygroups() {
        return keygroups;
    }

    public void setKeygroups(CloneableArrayList<GroupKeysConfig>  keygroups) {
        this.keygroups = keygroups;
    }

    public List<FunKeyInfo> getFunKeyInfos() {
        return funKeyInfos;
    }

    public void setFunKeyInfos(List<FunKeyInfo> funKeyInfos) {
        this.funKeyInfos = funKeyInfos;
    }

    /**
     * Delegates entirely to the superclass; this method does nothing itself to keys, keygroups,
     * tags or funKeyInfos.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }


    public boolean isSwithing() {
        return swithing;
    }

    public void setSwithing(boolean swithing) {
        this.swithing = swithing;
    }


    public String getViewBackground() {
        return viewBackground;
    }

    public void setViewBackground(String viewBackground) {
        this.viewBackground = viewBackground;
    }

    public void setKeyBoardHigh(double keyBoardHigh) {
        this.keyBoardHigh = keyBoardHigh;
    }

    @Override
    public boolean isSupportBackgroundPressEffect() {
        return supportBackgroundEffect;
    }

    public double getKeyBoardHigh() {
        return keyBoardHigh;
    }


    public void setRemark(String remark) {
        this.remark = remark;
    }



    /**
     * Returns true at the first group whose flag is exactly 1. Null keygroups, an empty list, or
     * flags such as 0 or 2 all give false, and the flat keys list is never consulted. For groups
     * flagged 0 and then 1, the loop stops at the second group.
     */
    public boolean  currentPageHasSetRandom(){
        if(keygroups!=null){
            for (GroupKeysConfig groupKeysConfig : keygroups) {
                if(groupKeysConfig.getIsRandom()==1){
                    return true;
                }
            }
        }
        return false;
    }
}
