/*
 * Groups a list of key configs under one node with a random-order flag; the parent link has no
 * setter and is assigned directly through its public field.
 */
package com.ixdato.safekeyboard.jsonparse.keymodel.parent;

import com.ixdato.safekeyboard.fix.CloneableArrayList;
import com.ixdato.safekeyboard.jsonparse.interfaces.INode;
import com.ixdato.safekeyboard.jsonparse.keymodel.KeyConfig;

import java.io.Serializable;

public class GroupKeysConfig implements INode, Serializable,Cloneable{


    public INode parent;

    /**
     * Only the exact value 1 counts as set when KeyContainerBroadConfig scans its groups.
     */
    public int isRandom;
    CloneableArrayList<KeyConfig> keys ;

    public CloneableArrayList<KeyConfig> getKeys() {
        return keys;
    }

    public void setKeys(CloneableArrayList<KeyConfig>  keys) {
        this.keys = keys;
    }

    public void setIsRandom(int isRandom) {
        this.isRandom = isRandom;
    }

    public int getIsRandom() {
        return isRandom;
    }

    @Override
    public INode getParent() {
        return parent;
    }
}
