/*
 * Serializable shadow settings: color, alpha, x and y offsets, and size; only the offsets have
 * setters, so the rest are set through public fields.
 */
package com.ixdato.safekeyboard.fieldinfo;

import java.io.Serializable;

public class ShadowInfo implements Serializable, Cloneable{

    public String color;
    public double alpha;
    public float x;
    public float y;
    public double size;

    public String getColor() {
        return color;
    }

    public double getAlpha() {
        return alpha;
    }

    public float getX() {
        return x;
    }

    /**
     * Takes an int but stores a float, so fractional offsets can only be set through the public
     * field.
     */
    public void setX(int x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public double getSize() {
        return size;
    }

    /**
     * Object's shallow copy; both copies share the same color String.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public String toString() {
        return "ShadowInfo{" +
                "color='" + color + '\'' +
                ", alpha=" + alpha +
                ", x=" + x +
                ", y=" + y +
                ", size=" + size +
                '}';
    }
}
