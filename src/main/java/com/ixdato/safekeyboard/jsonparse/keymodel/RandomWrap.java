/*
 * Serializable holder for one KeyConfig reference; clone is not overridden, so Object.clone stays
 * protected.
 */
package com.ixdato.safekeyboard.jsonparse.keymodel;

import java.io.Serializable;

public class RandomWrap implements Serializable, Cloneable {
    public KeyConfig target;

    public KeyConfig getTarget() {
        return target;
    }

    public void setTarget(KeyConfig target) {
        this.target = target;
    }
}
