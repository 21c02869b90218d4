/*
 * Every request except the balance hands its body to answer, which either posts it to its LiveData
 * or, on null, stops progress and raises the error. The balance is fetched once, when the view
 * model is created.
 */
package com.renvalio.compare.giftcard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvalio.compare.network.RenvalioApiClient
import com.renvalio.compare.network.fetch
import com.renvalio.compare.network.model.giftcard.CHEGOrder
import com.renvalio.compare.network.model.giftcard.CHEGOrderResponse
import com.renvalio.compare.network.model.giftcard.CHEGPaymentRequest
import com.renvalio.compare.network.model.giftcard.CHEGStatusResponse
import com.renvalio.compare.network.model.giftcard.SendGiftCardRequest
import com.renvalio.compare.utils.RenvalioUtils

/**
 * The preview's requests: the user's reward balance, the payment order, the payment check and the
 * sending of the card. progress is true while the processing dialog is to stay up; a failed request
 * ends it and raises errorOccurred.
 */
class CHEGGiftCardPreviewViewModel : ViewModel() {
    val rewardBalance = MutableLiveData<Double>()
    val orderResponse = MutableLiveData<CHEGOrderResponse>()
    val paymentResponse = MutableLiveData<CHEGStatusResponse>()
    val giftCardSubmitResponse = MutableLiveData<CHEGStatusResponse>()
    val errorOccurred = MutableLiveData<Boolean>()
    val progress = MutableLiveData<Boolean>()

    init {
        // A null body or a missing "balance" key gives 0.0.
        RenvalioApiClient.api().rewardBalance(mapOf("userId" to RenvalioUtils.getUserId()))
            .fetch { rewardBalance.postValue(it?.get("balance") ?: 0.0) }
    }

    fun showProgress() {
        // setValue here must run on the main thread, while the request callbacks use postValue.
        progress.value = true
    }

    fun hideProgress() {
        progress.value = false
    }

    fun resetError() {
        // Setting the flag to false means an observer that attaches later sees false instead of
        // the old error.
        errorOccurred.value = false
    }

    fun createOrder(order: CHEGOrder) =
        RenvalioApiClient.api().createOrder(order).fetch { answer(it, orderResponse) }

    fun submitPayment(request: CHEGPaymentRequest) =
        RenvalioApiClient.api().submitPayment(request).fetch { answer(it, paymentResponse) }

    fun sendGiftCard(request: SendGiftCardRequest) =
        RenvalioApiClient.api().sendGiftCard(request).fetch { answer(it, giftCardSubmitResponse) }

    /**
     * Success posts only the body and leaves progress as it was, so the processing dialog stays up
     * until the screen calls hideProgress or a later request fails.
     */
    private fun <T> answer(body: T?, target: MutableLiveData<T>) {
        if (body == null) {
            progress.postValue(false)
            errorOccurred.postValue(true)
        } else {
            target.postValue(body)
        }
    }
}
