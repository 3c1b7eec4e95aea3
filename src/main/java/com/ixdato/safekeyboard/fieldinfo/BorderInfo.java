/*
 * Serializable holder for a border's size, color and alpla, with plain getters and setters.
 */
package com.ixdato.safekeyboard.fieldinfo;

import java.io.Serializable;

public class BorderInfo implements Serializable, Cloneable {

    /**
     * The fields are public, so setters are not the only way to change them.
     */
    public double size;
    public String color;
    public double alpla;



    public double getSize() {
        return size;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public double getAlpla() {
        return alpla;
    }

    public void setAlpla(double alpla) {
        this.alpla = alpla;
    }

    /**
     * Lists size and color only; alpla is left out of the text.
     */
    @Override
    public String toString() {
        return "BorderInfo{" +
                "size=" + size +
                ", color='" + color + '\'' +
                '}';
    }
}
