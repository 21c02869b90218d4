package com.ralnotec.flights.view;

/**
 * Where the listing's sliding pane is: its offset (0 closed to 1 open) and whether the main pane
 * is open.
 */
public class OffsetWrapper {
    public final float offSet;
    public final boolean isMainPanOpened;

    public OffsetWrapper(float offSet, boolean isMainPanOpened) {
        this.offSet = offSet;
        this.isMainPanOpened = isMainPanOpened;
    }
}
