/*
 * Lets a view receive a Drawable to use as its key background.
 */
package com.ixdato.safekeyboard.jsonparse.interfaces;

import android.graphics.drawable.Drawable;

public interface IPicBackground {

    public void setKeyImageBackgroud(Drawable drawable);

}
