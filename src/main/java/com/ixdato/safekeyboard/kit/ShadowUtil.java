/*
 * Reports whether a target should draw a shadow. The key info's shadow flag wins; otherwise an
 * IShadowHolder counts only if its ShadowHelper exists and has shadows enabled. Anything else is
 * false.
 */
package com.ixdato.safekeyboard.kit;

import com.ixdato.safekeyboard.jsonparse.interfaces.ITarget;
import com.ixdato.safekeyboard.view.IShadowHolder;
import com.ixdato.safekeyboard.view.ShadowHelper;

public class ShadowUtil {
    public static boolean hasShadow2(ITarget target) {
        if (target.getKeyInfo() != null && target.getKeyInfo().hasShadow()) {
            return true;
        } else {
            if (target instanceof IShadowHolder) {
                ShadowHelper shadowHelper = target.getShadowHelper();
                return shadowHelper != null && shadowHelper.isShadowEnabled();
            }
        }
        return false;
    }
}
