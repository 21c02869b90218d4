/*
 * Describes the order that sends a gift card: shipping, billing, payments, products and a Custom
 * block with the receiver, the buyer and the preview's figures. The outer request passes between
 * fragments as JSON through its CREATOR companion, and Custom travels nested inside that JSON.
 * Custom's figures are vars declared in its body, so they start as null and are filled in after
 * construction.
 */
package com.renvalio.compare.network.model.giftcard

import com.renvalio.compare.network.model.GsonCreator
import com.renvalio.compare.network.model.GsonParcelable

/** The order that sends a gift card: whom to, paid how, and its details (custom). */
data class SendGiftCardRequest(
    val shipping: Address,
    val billing: Billing,
    val order_source: String,
    val payments: ArrayList<Payments>?,
    val products: ArrayList<Products>?,
    val userid: String?,
    val is_gift: Boolean,
    val custom: Custom?
) : GsonParcelable() {
    /**
     * The companion is named CREATOR so that it compiles to the static CREATOR field that
     * Parcelable requires.
     */
    companion object CREATOR : GsonCreator<SendGiftCardRequest>(SendGiftCardRequest::class.java)
}

data class Address(val ship_flag: Boolean, val email: String, val first_name: String, val last_name: String, val phone: String)

data class Billing(val first_name: String, val last_name: String)

data class Payments(var amount: Long, val walletType: String)

data class Products(val quantity: Int, var amount: Long, val vendor_price: Double?, val pid: String?)

/**
 * The card's details: receiver (sender_0_*), message, theme and amount (sender_1_*), the buyer
 * (sender_*), the product, and what the preview works out: discount, fee, rewards, payment.
 */
data class Custom(
    var sender_0_name: String,
    var sender_0_mobile: String,
    var sender_0_email: String,
    var sender_1_name: String,
    var sender_1_text: String?,
    var sender_1_theme: String,
    var sender_1_amount: Long,
    var sender_name: String?,
    var sender_email: String?,
    var brand_code: String?,
    var sender_mobile: String?,
    var sender_country_code: String,
    var sender_0_country_code: String?,
    var ptype: String?,
    var vendor: String?,
    var vtype: String?,
    var pid: String?
) {
    var cardImage: String? = null
    var discountAmount: Double? = null
    var discountPercentage: Double? = null
    var processingFee: Double? = null
    var totalAmount: Double? = null
    var paymentAmount: Double? = null
    var rewardAmount: Double? = null
    var orderId: String? = null
    var razorpayPaymentId: String? = null
    var razorpayOrderId: String? = null
    var razorpaySignature: String? = null

    /**
     * amount has no backing field: it reads and writes sender_1_amount. Gson therefore writes the
     * value only under the name sender_1_amount, and setting amount to 500 makes sender_1_amount
     * 500.
     */
    var amount: Long
        get() = sender_1_amount
        set(value) {
            sender_1_amount = value
        }

    val senderName get() = sender_name
    val receiverName get() = sender_0_name
    val receiverEmail get() = sender_0_email
    val receiverPhone get() = sender_0_mobile
}
