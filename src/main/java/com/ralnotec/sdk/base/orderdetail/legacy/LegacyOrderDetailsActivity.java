package com.ralnotec.sdk.base.orderdetail.legacy;

import android.content.Context;

import com.ralnotec.sdk.base.orderdetail.grpc.OrderDetailsActivity;

/** The page of an order from before the current order pages: its details from the same service. */
public class LegacyOrderDetailsActivity extends OrderDetailsActivity {

    public static void start(Context context, int categoryId, String orderId) {
        context.startActivity(intent(context, LegacyOrderDetailsActivity.class, categoryId, orderId));
    }
}
