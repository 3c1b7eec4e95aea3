/*
 * Creates ArrayValues that are either empty or hold only KEYBOARD_ALL set to true or false,
 * switching every page at once.
 */
package com.ixdato.safekeyboard.values;

public class ValueFactory {
    public static ArrayValues buildAllTrue(){
        return ArrayValues.genereateValues().put(IValue.KEYBOARD_ALL, true);
    }
    public static ArrayValues buildAllFalse(){
        return ArrayValues.genereateValues().put(IValue.KEYBOARD_ALL, false);
    }

    public static ArrayValues create() {
        return ArrayValues.genereateValues();
    }
}
