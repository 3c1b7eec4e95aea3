package com.norsabex.ckisdk.view;

/**
 * What the passenger panel ({@link CheckinfoPersonView}) tells its screen.
 */
public interface PanelEventListener {
    /** The passenger at {@code index} was tapped. */
    void selectPassenger(int index);

    /** Select the passenger at {@code position}, or the next one from there without a seat. */
    void selectPassengerSeat(int position);

    /** Show the passenger's details under the names. */
    void showPanel();

    /** Hide the passenger's details. */
    void hidePanel();
}
