package com.ralnotec.sdk.analytics;

import com.ralnotec.analytics.interfaces.IAnalytics;
import com.ralnotec.sdk.utilities.Logger;

import java.util.Map;

/**
 * Sends the SDK's analytics events. No analytics service is part of this program: events go to
 * the log, tagged "NucleiAnalytics", which is where a tracking back end would read them from.
 */
public final class NucleiAnalyticsTracker {

    private static final String TAG = "NucleiAnalytics";

    private static final IAnalytics analytics = (eventName, params) -> Logger.log(TAG, eventName + " " + params);

    private NucleiAnalyticsTracker() {
    }

    /** The event; the flag asks for the partner's tracker (CleverTap) as well. */
    public static void track(IAnalytics.Builder builder, boolean trackWithCleverTap) {
        send("event", builder, trackWithCleverTap);
    }

    /** An event with the extended parameter set. */
    public static void trackAdvanced(IAnalytics.Builder builder, boolean trackWithCleverTap) {
        send("advanced_event", builder, trackWithCleverTap);
    }

    /** Marks that the user is active in the SDK's screens. */
    public static void sendNucleiHeartBeat() {
        analytics.logEvent("heartbeat", java.util.Collections.emptyMap());
    }

    private static void send(String eventName, IAnalytics.Builder builder, boolean trackWithCleverTap) {
        Map<String, String> params = builder.build();
        params.put("clevertap", String.valueOf(trackWithCleverTap));
        analytics.logEvent(eventName, params);
    }
}
