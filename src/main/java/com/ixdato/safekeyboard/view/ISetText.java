/*
 * Text-styling calls a key view offers, so callers can set label text, font, size, color and
 * gravity the same way on any key.
 */
package com.ixdato.safekeyboard.view;

import android.content.res.ColorStateList;
import android.graphics.Typeface;

public interface ISetText {

    void setText(String text);

    void setTypeface(Typeface typeface);

    void setTextSize(int unit, float textSize);

    void setTextColor(ColorStateList colors);

    void setTextColor(int color);

    void setGravity(int gravity);
}
