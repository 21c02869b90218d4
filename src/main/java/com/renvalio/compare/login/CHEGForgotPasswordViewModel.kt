/*
 * The password pair is checked locally first. Only a valid pair is sent, with the password
 * encrypted. The reply lands in resetResult, or sets error when the body is null. loading is a
 * flag the screen raises on submit and lowers once it has handed the submission on.
 */
package com.renvalio.compare.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvalio.compare.network.RenvalioApiClient
import com.renvalio.compare.network.fetch
import com.renvalio.compare.network.model.login.CHEGForgotPasswordValidator
import com.renvalio.compare.network.model.signup.CHEGResultResponse
import com.renvalio.compare.utils.RenvalioUtils

/** Sets a new password for a user with the OTP that was sent to them. */
class CHEGForgotPasswordViewModel : ViewModel() {
    private val loading = MutableLiveData<Boolean>()
    private val resetResult = MutableLiveData<CHEGResultResponse>()
    private val validation = MutableLiveData<CHEGForgotPasswordValidator>()
    private val error = MutableLiveData<Boolean>()

    fun loading(): LiveData<Boolean> = loading

    fun resetResult(): LiveData<CHEGResultResponse> = resetResult

    fun validation(): LiveData<CHEGForgotPasswordValidator> = validation

    fun error(): LiveData<Boolean> = error

    fun onSubmitClick() {
        loading.value = true
    }

    /** The submission has been handed on: a later observer doesn't send it again. */
    fun submitReset() {
        loading.value = false
    }

    fun resetPassword(password: String, confirm: String, userId: String?, pin: String?) {
        val check = CHEGForgotPasswordValidator(password, confirm)
        // A failed check posts the validator for the screen to show and sends nothing.
        if (!check.isValid()) {
            validation.value = check
            return
        }
        // userId and pin are sent as given, even when null.
        RenvalioApiClient.api().resetPassword(
            mapOf("userId" to userId, "pin" to pin, "password" to RenvalioUtils.encryptPassword(password))
        ).fetch { if (it == null) error.postValue(true) else resetResult.postValue(it) }
    }
}
