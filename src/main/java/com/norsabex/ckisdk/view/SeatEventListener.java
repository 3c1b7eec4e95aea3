package com.norsabex.ckisdk.view;

/**
 * What a {@link SeatView} tells its screen while passengers pick seats.
 */
public interface SeatEventListener {
    /** The passenger at {@code start} got a seat: move on to the next one without a seat. */
    void selectNextUnassigned(int start);

    /** The passenger at {@code index} changed: select the first one still without a seat. */
    void selectUnassignedPassenger(int index);

    /** The passenger at {@code index} leaves the seat held so far: it is free again. */
    void releaseSeat(int index);

    /** The passenger at {@code index} has a reserved seat and cannot pick another. */
    void showReservedSeatToast(int index);

    /** A touch on the map ended: the page may scroll again. */
    void enableSeatScroll();

    /** A touch on the map began: the page holds still. */
    void disableSeatScroll();
}
