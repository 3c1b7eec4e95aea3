/*
 * Abstract container config that adds two int flags, isRandom and isPreview, to the styling
 * inherited from BaseKeyConfig, with plain getters and setters.
 */
package com.ixdato.safekeyboard.jsonparse.keymodel;

import com.ixdato.safekeyboard.jsonparse.interfaces.INode;

public abstract class ParentKeyConfig extends BaseKeyConfig implements INode {

    public int isRandom; //是否随机
    public int isPreview; //预览效果


    public int getIsRandom() {
        return isRandom;
    }

    public void setIsRandom(int isRandom) {
        this.isRandom = isRandom;
    }

    public int getIsPreview() {
        return isPreview;
    }

    public void setIsPreview(int isPreview) {
        this.isPreview = isPreview;
    }

}
