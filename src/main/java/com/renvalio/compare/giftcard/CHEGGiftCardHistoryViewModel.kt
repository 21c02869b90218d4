/*
 * Both requests are keyed by the saved user id and post into separate LiveData. history gets the
 * full list, and giftCard gets the reply for one coupon. A null body is turned into an empty list,
 * so observers still receive a value.
 */
package com.renvalio.compare.giftcard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvalio.compare.network.RenvalioApiClient
import com.renvalio.compare.network.fetch
import com.renvalio.compare.network.model.giftcard.CHEGGiftCardHistory
import com.renvalio.compare.utils.RenvalioUtils

/** The gift cards the user bought (history) and one card's details (giftCard); a failed request gives an empty list. */
class CHEGGiftCardHistoryViewModel : ViewModel() {
    val history = MutableLiveData<List<CHEGGiftCardHistory>>()
    val giftCard = MutableLiveData<List<CHEGGiftCardHistory>>()

    fun getGiftCardHistory() {
        RenvalioApiClient.api().giftCardHistory(mapOf("userId" to RenvalioUtils.getUserId()))
            .fetch { history.postValue(it ?: emptyList()) }
    }

    fun getGiftCardHistoryDetail(couponId: Int) {
        // The coupon id is sent as a string because the body map holds String values.
        RenvalioApiClient.api()
            .giftCardHistoryDetail(mapOf("userId" to RenvalioUtils.getUserId(), "couponId" to couponId.toString()))
            .fetch { giftCard.postValue(it ?: emptyList()) }
    }
}
