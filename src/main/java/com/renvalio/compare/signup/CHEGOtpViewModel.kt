/*
 * Drives the OTP screen: it verifies an entered code against the backend, requests a new code and
 * relays clicks on the resend link, each on its own LiveData. verifyOTP rejects malformed codes
 * locally without a network call. A null network reply goes to defaultError; other replies go to
 * otpVerified or otpSendState. resendState works as an event flag that onSubmitClick raises and
 * resetResendState lowers.
 */
package com.renvalio.compare.signup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvalio.compare.network.RenvalioApiClient
import com.renvalio.compare.network.fetch
import com.renvalio.compare.network.model.signup.CHEGResultResponse

/** Verifies a 6-digit OTP of a user and sends a new one. */
class CHEGOtpViewModel : ViewModel() {
    private val otpVerified = MutableLiveData<Boolean>()
    private val otpSendState = MutableLiveData<CHEGResultResponse>()
    private val defaultError = MutableLiveData<Boolean>()
    private val resendState = MutableLiveData<Boolean>()

    fun getIsOTPVerfiedSuccessfully(): LiveData<Boolean> = otpVerified

    fun getOtpSendStateLiveData(): LiveData<CHEGResultResponse> = otpSendState

    fun getDefaultErrorNotifierLiveData(): LiveData<Boolean> = defaultError

    fun getResendStateLiveData(): LiveData<Boolean> = resendState

    /** The resend link. */
    fun onSubmitClick() {
        resendState.value = true
    }

    /**
     * Clears the flag; LiveData hands its last value to each new observer, so a value left true
     * would fire again.
     */
    fun resetResendState() {
        resendState.value = false
    }

    fun verifyOTP(otp: String, userId: String?) {
        // matches requires the whole string to be six digits: "048213" passes, while "12345",
        // "1234567" and "12 345" all fail.
        if (!Regex("[0-9]{6}").matches(otp)) {
            otpVerified.value = false
            return
        }
        RenvalioApiClient.api().verifyOtp(mapOf("otp" to otp, "userId" to userId)).fetch {
            // A reply becomes its isSuccess() value, so a rejected code posts false, the same as a
            // malformed one.
            if (it == null) defaultError.postValue(true) else otpVerified.postValue(it.isSuccess())
        }
    }

    fun resendOtpApi(mobileNumber: String?, userId: String?, requester: String) {
        RenvalioApiClient.api()
            .resendOtp(mapOf("mobileNumber" to mobileNumber, "userId" to userId, "requester" to requester))
            .fetch { if (it == null) defaultError.postValue(true) else otpSendState.postValue(it) }
    }
}
