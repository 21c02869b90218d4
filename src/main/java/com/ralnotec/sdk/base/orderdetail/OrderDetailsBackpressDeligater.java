package com.ralnotec.sdk.base.orderdetail;

import android.content.Context;
import android.content.Intent;

import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.base.mytransaction.grpc.TransactionHistoryActivity;

/** Back from an order's pages: to the category's transactions, closing what was opened above them. */
public final class OrderDetailsBackpressDeligater {

    private OrderDetailsBackpressDeligater() {
    }

    public static void handleBackPress(int categoryId) {
        Context context = NucleiApplication.getInstanceContext();
        context.startActivity(new Intent(context, TransactionHistoryActivity.class)
                .putExtra(TransactionHistoryActivity.KEY_CATEGORY_ID, categoryId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
