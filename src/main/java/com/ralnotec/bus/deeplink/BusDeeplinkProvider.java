/*
 * Builds the Intents for the three bus deep links. Each handler targets BusLandingActivity and
 * then, through BusApplication's method channel, tells the Flutter side which screen to show: the
 * grid, the order details, or the booking details for an orderId. The channel call happens while
 * the Intent is being built, before any activity starts, so BusApplication.initialize must already
 * have run or getInstance returns null.
 */
package com.ralnotec.bus.deeplink;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralnotec.bus.BusApplication;
import com.ralnotec.bus.activity.BusLandingActivity;
import com.ralnotec.sdk.deeplink.AppDeepLink;

public class BusDeeplinkProvider {

    public static final String GRID_SCREEN = "GRID SCREEN";
    public static final String ORDER_DETAILS_SCREEN = "ORDER DETAILS SCREEN";

    @AppDeepLink("/bus/cleartop")
    public static Intent intentForBusLandingWithClearTop(Context context, Bundle bundle) {
        Intent intent = new Intent(context, BusLandingActivity.class);
        // SINGLE_TOP with CLEAR_TOP reuses an existing landing activity and removes the activities
        // above it; NEW_TASK lets a non-activity context start it.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Despite its name, the cleartop link sends ORDER_DETAILS_SCREEN, while the plain /bus
        // link sends GRID_SCREEN.
        BusApplication.getInstance().getBusMethodChannel().invokeMethod("openLanding",
                ORDER_DETAILS_SCREEN);

        // The builder is created and given the intent, but only the intent is returned from this
        // method.
        TaskStackBuilder.create(context).addNextIntent(intent);
        return  intent;
    }

    @AppDeepLink("/bus")
    public static Intent intentForLanding(Context context, Bundle bundle) {
        Intent intent = new Intent(context, BusLandingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        BusApplication.getInstance().getBusMethodChannel().invokeMethod("openLanding",
                GRID_SCREEN);

        TaskStackBuilder.create(context).addNextIntent(intent);
        return  intent;
    }

    @AppDeepLink("/bus/bookingDetails")
    public static Intent openBookingDetails(Context context, Bundle parameters) {

        // The orderId is passed on as read, so it is null when the link has no orderId parameter.
        String orderId = parameters.getString("orderId");

        Intent intent = new Intent(context, BusLandingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        BusApplication.getInstance().getBusMethodChannel().invokeMethod("openBookingDetailsScreen", orderId);
        return intent;

    }
}
