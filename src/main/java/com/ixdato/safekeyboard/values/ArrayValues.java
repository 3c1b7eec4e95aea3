/*
 * Holds on/off switches keyed by page index, where -2 stands for the header and -1 for every page.
 * The LinkedHashMap keeps insertion order, and re-putting an index replaces its value but keeps
 * its position.
 */
package com.ixdato.safekeyboard.values;

import android.util.Log;

import java.util.LinkedHashMap;

public class ArrayValues implements IValue {
    LinkedHashMap<Integer, Boolean> infos = new LinkedHashMap<>();

    public LinkedHashMap<Integer, Boolean> getInfos() {
        return infos;
    }

    /**
     * @param nextPageIndex    页面的下标,也可以是-1
     * @param value            开关
     */
    public ArrayValues put(int nextPageIndex, boolean value) {
        infos.put(nextPageIndex, value);
        return this;
    }

    /**
     * Pairs ids[i] with values[i]. A length mismatch is logged but not fatal, ids without a value
     * are logged and skipped, and extra values are ignored. Storing KEYBOARD_ALL ends the loop, so
     * ids {0, -1, 3} with {true, false, true} store 0→true and -1→false but never 3.
     */
    public void puts(int[] ids, boolean[] values) {
        if (ids.length != values.length) {
            Log.e("ixdato_WARING", "puts error ,please check, pages index length:" + ids.length + ","
                    + "vlaues length " + values.length + ",is not equal!");
        }

        for (int i = 0; i < ids.length; i++) {
            int id = ids[i];
            if (i >= values.length) {
                Log.e("ixdato_WARING", "ignore page " + id + ", is not found index " + i + " at " +
                        "values,vlaues length is " + values.length);
            } else {
                put(id, values[i]);
                if (id == IValue.KEYBOARD_ALL) {
                    break;
                }
            }
        }

    }

    public ArrayValues clear() {
        infos.clear();
        return this;
    }

    public static ArrayValues genereateValues() {
        return new ArrayValues();
    }

    //包含所有
    public boolean isAll() {
        return infos.keySet().contains(IValue.KEYBOARD_ALL);
    }

    //取key对应-1的值
    public boolean getAllKeyValue() {
        // Call only when isAll() is true, because a missing key returns null and unboxing it
        // throws NullPointerException. getHeaderKeyValue behaves the same way for -2.
        return infos.get(IValue.KEYBOARD_ALL);
    }

    //取key对应-2的值
    public boolean getHeaderKeyValue() {
        return infos.get(IValue.KEYBOARD_KEYBOARD_HEAD);
    }
}
