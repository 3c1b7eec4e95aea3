/*
 * Root of a parsed keyboard JSON document: defaults, the header config and one
 * KeyContainerBroadConfig per keyboard page, plus the index of the page in use.
 * getCurrentKeyBoardConfig reads the page list at currentIndex, so keyboardPage must be set and
 * setCurrentIndex must stay within the list's size.
 */
package com.ixdato.safekeyboard.jsonparse.keymodel;

import com.ixdato.safekeyboard.jsonparse.keymodel.parent.DefaultKeyConfig;
import com.ixdato.safekeyboard.jsonparse.keymodel.parent.KeyBoardHeaderConfig;
import com.ixdato.safekeyboard.jsonparse.keymodel.parent.KeyContainerBroadConfig;

import java.util.List;

public class JSONKeyConfig {
    DefaultKeyConfig defaultconfig; //默认值，防止读取的json没有用到该属性时，统一设置值
    KeyBoardHeaderConfig keyboardHeadConfig;
    List<KeyContainerBroadConfig> keyboardPage; //键盘每页的配置
    /**
     * Starts at 0, so until setCurrentIndex is called the first page is current.
     */
    private int currentIndex;

    public DefaultKeyConfig getDefaultconfig() {
        return defaultconfig;
    }

    public void setDefaultconfig(DefaultKeyConfig defaultconfig) {
        this.defaultconfig = defaultconfig;
    }

    public KeyBoardHeaderConfig getKeyboardHeadConfig() {
        return keyboardHeadConfig;
    }

    public void setKeyboardHeadConfig(KeyBoardHeaderConfig keyboardHeadConfig) {
        this.keyboardHeadConfig = keyboardHeadConfig;
    }

    public List<KeyContainerBroadConfig> getKeyboardPage() {
        return keyboardPage;
    }

    public void setKeyboardPage(List<KeyContainerBroadConfig> keyboardPage) {
        this.keyboardPage = keyboardPage;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    @Override
    public String toString() {
        return "JSONKeyConfig{" +
                "defaultconfig=" + defaultconfig +
                ", keyboardHeadConfig=" + keyboardHeadConfig +
                ", keyboardPage=" + keyboardPage +
                ", currentIndex=" + currentIndex +
                '}';
    }

    /**
     * Throws IndexOutOfBoundsException when the index is outside the list, for example index 2
     * with two pages, and NullPointerException if keyboardPage was never set.
     */
    public KeyContainerBroadConfig getCurrentKeyBoardConfig() {
        return getKeyboardPage().get(getCurrentIndex());
    }


}
