package com.ixdato.safekeyboard.fieldinfo;

import java.io.Serializable;

public class FontInfo implements Serializable, Cloneable {

    public String name;
    public double size;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getSize() {
        return size;
    }

    public void setSize(double size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return "FontInfo{" +
                "name='" + name + '\'' +
                ", size=" + size +
                '}';
    }
}
