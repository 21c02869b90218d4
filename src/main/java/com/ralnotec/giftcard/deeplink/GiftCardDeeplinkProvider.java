/*
 * Builds the Intents that the gift card deep link routes open, each targeting GiftCardActivity
 * with new-task, clear-top and single-top flags. Before returning, each method invokes a Flutter
 * channel method from GiftCardApplication naming the screen to show. The Flutter side therefore
 * picks the screen, while the Intent only brings the activity forward.
 */
package com.ralnotec.giftcard.deeplink;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.TaskStackBuilder;

import com.ralnotec.giftcard.GiftCardApplication;
import com.ralnotec.giftcard.activity.GiftCardActivity;
import com.ralnotec.giftcard.flutter_bridge.GiftCardFlutterBridge;
import com.ralnotec.sdk.deeplink.AppDeepLink;

public class GiftCardDeeplinkProvider {

    /**
     * Private so that only the static methods are used.
     */
    private GiftCardDeeplinkProvider() {
    }

    @AppDeepLink("/giftcard/cleartop")
    public static Intent intentForCreditScoreLanding(final Context context, final Bundle bundle) {
        Intent intent = new Intent(context, GiftCardActivity.class);
        // Invokes the landing method with null arguments, whereas intentForLanding sends the same
        // method with an empty string.
        GiftCardApplication.getInstance().getGiftCardMethodChannel().invokeMethod(GiftCardFlutterBridge.MethodName.OPEN_LANDING, null);
        // CLEAR_TOP with SINGLE_TOP reuses an existing GiftCardActivity at the top of the cleared
        // stack instead of creating another, and NEW_TASK allows a launch from a non-activity
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(intent);
        return intent;
    }

    @AppDeepLink("/giftcard/giftcarddetail")
    public static Intent intentForGiftCardDetail(final Context context, final Bundle bundle) {
        Intent intent = new Intent(context, GiftCardActivity.class);
        // Missing keys default to empty strings, so the argument always has four comma-separated
        // fields; for example id g1 and amount 500 with no quantity or option give "g1,500,,".
        String giftcardId = bundle.getString("giftcardid", "");
        String amount = bundle.getString("amount", "");
        String quantity = bundle.getString("quantity", "");
        String deliveryOption = bundle.getString("deliveryOption", "");
        GiftCardApplication.getInstance().getGiftCardMethodChannel().invokeMethod(GiftCardFlutterBridge.MethodName.OPEN_GIFT_CARD_DETAIL, giftcardId + "," + amount + "," + quantity + "," + deliveryOption);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(intent);
        return intent;
    }

    @AppDeepLink("/giftcard")
    public static Intent intentForLanding(final Context context, final Bundle bundle) {
        Intent intent = new Intent(context, GiftCardActivity.class);
        GiftCardApplication.getInstance().getGiftCardMethodChannel().invokeMethod(GiftCardFlutterBridge.MethodName.OPEN_LANDING, "");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(intent);
        return intent;
    }

    @AppDeepLink("/orderDetail")
    public static Intent intentForOrderDetail(final Context context, final Bundle bundle) {
        Intent intent = new Intent(context, GiftCardActivity.class);
        // Uses the core channel rather than the gift card channel, so this call goes to the
        // Flutter handler registered on that channel.
        GiftCardApplication.getInstance().getCoreMethodChannel().invokeMethod(GiftCardFlutterBridge.MethodName.OPEN_ORDER_DETAIL, null);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(intent);
        return intent;
    }


}
