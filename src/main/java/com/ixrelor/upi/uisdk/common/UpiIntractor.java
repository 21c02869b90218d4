package com.ixrelor.upi.uisdk.common;

/**
 * The UPI UI SDK's line to the app that carries it: the SDK reports events (101: the user logs
 * out) through {@link #intentNotifier}, which the carrying app sets.
 */
public final class UpiIntractor {

    public interface IntentNotifier {
        void onEventNotified(int event);
    }

    /** Until the carrying app sets its own, events are only logged. */
    public static IntentNotifier intentNotifier = event -> LogUtil.printObject("UPI event " + event);

    private UpiIntractor() {
    }
}
