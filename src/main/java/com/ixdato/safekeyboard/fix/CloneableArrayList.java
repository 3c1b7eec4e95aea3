package com.ixdato.safekeyboard.fix;

import java.util.ArrayList;

public class CloneableArrayList<E> extends ArrayList<E> implements Cloneable {

    @SuppressWarnings("unchecked")
    @Override
    public CloneableArrayList<E> clone() {
        return (CloneableArrayList<E>) super.clone();
    }
}
