package com.renvalio.compare

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.razorpay.PaymentData

/** The payment gateway's result, handed from the landing screen to the screen that asked for the payment. */
class CHEGLandingViewModel : ViewModel() {
    class PaymentSuccess(val paymentId: String?, val paymentData: PaymentData?)

    class PaymentError(val code: Int?, val description: String?, val paymentData: PaymentData?)

    val paymentSuccess = MutableLiveData<Boolean>()
    val paymentError = MutableLiveData<Boolean>()
    var paymentSuccessData: PaymentSuccess? = null
    var paymentErrorData: PaymentError? = null

    fun updatePaymentSuccess(value: Boolean) {
        paymentSuccess.value = value
    }

    fun updatePaymentError(value: Boolean) {
        paymentError.value = value
    }
}
