package com.renvalio.compare

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.razorpay.PaymentData
import com.renvalio.compare.network.RenvalioApiClient
import com.renvalio.compare.network.fetch
import com.renvalio.compare.network.model.home.CHEGCategory

/**
 * The top-level category the landing screen opens on, and the payment gateway's result, handed
 * from the landing screen to the screen that asked for the payment.
 */
class CHEGLandingViewModel : ViewModel() {
    class PaymentSuccess(val paymentId: String?, val paymentData: PaymentData?)

    class PaymentError(val code: Int?, val description: String?, val paymentData: PaymentData?)

    val paymentSuccess = MutableLiveData<Boolean>()
    val paymentError = MutableLiveData<Boolean>()
    var paymentSuccessData: PaymentSuccess? = null
    var paymentErrorData: PaymentError? = null
    val homeCategory = MutableLiveData<CHEGCategory>()

    /** The root's sub-category (a top-level category has no parent id). */
    fun loadHomeCategory() {
        RenvalioApiClient.api().subCategories(mapOf("parentId" to ""))
            .fetch { categories -> categories?.firstOrNull()?.let { homeCategory.postValue(it) } }
    }

    fun updatePaymentSuccess(value: Boolean) {
        paymentSuccess.value = value
    }

    fun updatePaymentError(value: Boolean) {
        paymentError.value = value
    }
}
