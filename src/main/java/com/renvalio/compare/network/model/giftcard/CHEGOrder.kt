package com.renvalio.compare.network.model.giftcard

/** A payment order for a gift card: its amount, the rewards and discount applied and what is left to pay. */
data class CHEGOrder(
    val amount: Long?,
    val userId: String?,
    val bankId: String,
    val giftCardId: Long?,
    val productName: String?,
    val rewardAmount: Double,
    val discountAmount: Double,
    val payableAmount: Double,
    val isSpecialOffer: Boolean?
)

data class CHEGOrderResponse(val orderId: String, val status: String, val message: String?)

/** The gateway's payment of an order, handed to the backend to check. */
data class CHEGPaymentRequest(
    val userId: String?,
    val orderId: String,
    val razorpayPaymentId: String?,
    val razorpayOrderId: String?,
    val razorpaySignature: String?,
    val paymentAmount: Double,
    val bankId: String,
    val customerId: String?,
    val rewardAmount: Double
)

/** The backend's answer to a payment or a sent gift card. */
data class CHEGStatusResponse(val status: String, val message: String?)

/** A gift card the user bought, as their history lists it. */
data class CHEGGiftCardHistory(
    val couponId: Long,
    val appName: String?,
    val imageUrl: String?,
    val logo: String?,
    val amount: String?,
    val cardStatus: String?,
    val points: Int,
    val transactionDate: String?,
    val pin: String?
)
