package com.renvalio.compare.utils

/** The backend's words for the outcomes of a gift card purchase. */
class CHEGGiftCardMessages {
    companion object {
        enum class PaymentStatus(private val status: String) {
            CAPTURED("captured"),
            FAILED("failed");

            fun value() = status
        }
    }
}
