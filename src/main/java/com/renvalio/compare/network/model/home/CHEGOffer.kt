package com.renvalio.compare.network.model.home

/**
 * A store's offer: its coupon, the terms of the offer and of its reward, the link to the store,
 * and the user's like ("1"), dislike ("0") or neither (null).
 */
data class CHEGOffer(
    val offerId: Int?,
    val offerName: String?,
    val offerHeadline: String?,
    val description: String?,
    val storeId: Int?,
    val storeName: String?,
    val storeLogoUrl: String?,
    val couponCode: String?,
    val offerUrl: String?,
    val offerTerms: String?,
    val offerTermsUrl: String?,
    val rewardTerms: String?,
    var likeStatus: String?
)
