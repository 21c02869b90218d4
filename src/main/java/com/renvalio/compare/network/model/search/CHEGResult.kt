/*
 * Holds one store's listing of a product, including price, MRP, ratings, coupon and delivery text,
 * and passes between fragments as JSON through GsonParcelable. Gson fills fields by name without
 * checking Kotlin's nullability, so a non-null field such as color can still hold null when the
 * JSON lacks it.
 */
package com.renvalio.compare.network.model.search

import com.renvalio.compare.network.model.GsonCreator
import com.renvalio.compare.network.model.GsonParcelable

/** A product as one store sells it: price, MRP, discount, the store, ratings and the offer. */
data class CHEGResult(
    val productId: Long?,
    val productImage: String?,
    val variantId: String,
    val productName: String?,
    val price: Int?,
    val mrp: String?,
    val discount: String?,
    val brand: String?,
    val productUrl: String?,
    val storeName: String?,
    val storeLogo: String?,
    val storeId: Int?,
    val category: String?,
    val reviewCount: Int?,
    val rating: String?,
    val color: String,
    val size: String,
    val model: String,
    val description: String?,
    val availability: String?,
    val offer: String?,
    val couponCode: String,
    val isFavourite: Boolean,
    val deliveryInfo: String,
    val storeCount: Int
) : GsonParcelable() {
    /**
     * The companion is named CREATOR so that it compiles to Parcelable's static field and is
     * rebuilt from JSON.
     */
    companion object CREATOR : GsonCreator<CHEGResult>(CHEGResult::class.java)
}
