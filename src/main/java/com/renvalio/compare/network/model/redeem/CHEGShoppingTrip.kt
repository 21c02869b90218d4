package com.renvalio.compare.network.model.redeem

/** A visit to a store through the module, with the reward it earned. */
data class CHEGShoppingTrip(
    val tripId: String,
    val storeName: String,
    val tripDate: String,
    val rewardPoints: Int,
    val status: String
)
