package com.renvalio.compare.signup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvalio.compare.network.RenvalioApiClient
import com.renvalio.compare.network.fetch
import com.renvalio.compare.network.model.signup.CHEGOtpResponse

/** Asks the backend for the account state of a mobile number; null answers a failed request. */
class CHEGSignUpViewModel : ViewModel() {
    val submitEvent = MutableLiveData<Boolean>()
    val otpResponse = MutableLiveData<CHEGOtpResponse?>()

    fun onSubmitClick() {
        submitEvent.value = true
    }

    fun clearSubmitEvent() {
        submitEvent.value = false
    }

    fun requestOtp(mobileNumber: String, bankId: String) {
        RenvalioApiClient.api().requestOtp(mapOf("mobileNumber" to mobileNumber, "bankId" to bankId))
            .fetch { otpResponse.postValue(it) }
    }
}
