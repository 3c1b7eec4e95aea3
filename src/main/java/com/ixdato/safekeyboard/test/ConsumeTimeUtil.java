/*
 * Measures elapsed wall-clock milliseconds with two static marks. One mark serves start/end, and
 * the other is shared by every instance's startObj/endObj.
 */
package com.ixdato.safekeyboard.test;

public class ConsumeTimeUtil {
    private static long mStart;
    private static long mStartObj;

    public static void start() {
        mStart = System.currentTimeMillis();
    }

    /**
     * Returns milliseconds since the last start or end and resets the mark, so repeated calls give
     * lap times. Before any start the mark is 0, so the result is the full epoch time.
     */
    public static long end() {
        long now = System.currentTimeMillis();
        long consume = now - mStart;
        mStart = now;
        return consume;
    }

    public void startObj() {
        mStartObj = System.currentTimeMillis();
    }

    public long endObj() {
        long now = System.currentTimeMillis();
        long consume = now - mStartObj;
        mStartObj = now;
        return consume;
    }
}
