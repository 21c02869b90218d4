package com.ralnotec.billpayment.eventBus;

/** Posted after a complaint is raised: the complaint lists load again. */
public class ReloadData {
    public final boolean item;

    public ReloadData(boolean item) {
        this.item = item;
    }
}
