/*
 * Holds keyboard-wide settings as plain public fields, each with a matching getter and setter that
 * store any value as given without validation.
 */
package com.ixdato.safekeyboard.jsonparse.keymodel.parent;

import com.ixdato.safekeyboard.jsonparse.interfaces.IViewContainerBackground;
import com.ixdato.safekeyboard.jsonparse.keymodel.ParentKeyConfig;

public class DefaultKeyConfig extends ParentKeyConfig implements IViewContainerBackground {

    public int isEncryption;
    /**
     * Starts at 1 while the other numeric flags start at 0, so a config that never sets this value
     * reads as 1.
     */
    public int isEID =1;
    /**
     * Stored without any range check, so zero or negative values pass through unchanged.
     */
    public double keyBoardHigh;
    public int showKeyBoard;//是否开启键盘预览  (1:是 0: 否)
    public String viewBackground;


    public int getIsEncryption() {
        return isEncryption;
    }

    public void setIsEncryption(int isEncryption) {
        this.isEncryption = isEncryption;
    }

    public int getIsEID() {
        return isEID;
    }

    public void setIsEID(int isEID) {
        this.isEID = isEID;
    }

    public double getKeyBoardHigh() {
        return keyBoardHigh;
    }

    public void setKeyBoardHigh(double keyBoardHigh) {
        this.keyBoardHigh = keyBoardHigh;
    }

    public int getShowKeyBoard() {
        return showKeyBoard;
    }

    public void setShowKeyBoard(int showKeyBoard) {
        this.showKeyBoard = showKeyBoard;
    }

    public String getViewBackground() {
        return viewBackground;
    }

    public void setViewBackground(String viewBackground) {
        this.viewBackground = viewBackground;
    }
}
