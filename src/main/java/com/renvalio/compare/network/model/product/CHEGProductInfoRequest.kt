package com.renvalio.compare.network.model.product

/** A visit to a store from an offer: what was opened, from where, in which shopping trip. */
data class CHEGProductInfoRequest(
    val storeName: String?,
    val storeId: Int?,
    val productDescription: String?,
    val productImage: String,
    val productUrl: String?,
    val price: Int,
    val variantId: String,
    val category: String,
    val bankId: String,
    val platform: String,
    val browser: String,
    val offerId: Int?,
    val offerName: String?,
    val tripId: String?,
    val searchKey: String,
    val deviceId: String?,
    val userId: String?,
    val source: String
)
