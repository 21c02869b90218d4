package com.ralnotec.sdk.base.cartreviewgrpc;

import com.common.proto.messages.CartReviewResponse;
import com.common.proto.messages.GetCartResponse;

/**
 * The vertical's part of the cart review screen (a controller): it shows the vertical's own data
 * and hears of every change to the cart.
 */
public interface CartReviewDataConsumer {
    void consumeCategoryData(CartReviewResponse cartReviewResponse);

    void updateCartData(GetCartResponse cartData);
}
