package com.ralnotec.sdk.eventbus;

/** Posted when an order changed (e.g. a ticket was cancelled), so screens showing it reload. */
public class OrderUpdateEvent {
    public final boolean shouldUpdateData;

    public OrderUpdateEvent(boolean shouldUpdateData) {
        this.shouldUpdateData = shouldUpdateData;
    }
}
