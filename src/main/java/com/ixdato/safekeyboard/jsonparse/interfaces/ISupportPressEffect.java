/*
 * Reports whether a view applies a pressed effect to its background.
 */
package com.ixdato.safekeyboard.jsonparse.interfaces;

public interface ISupportPressEffect {

    boolean isSupportBackgroundPressEffect();

}
