/*
 * Gives callers the ShadowHelper a view uses to draw its shadow.
 */
package com.ixdato.safekeyboard.view;

/**
 * Description: 持有shadowHelper
 */
public interface IShadowHolder {
    ShadowHelper getShadowHelper();
}
