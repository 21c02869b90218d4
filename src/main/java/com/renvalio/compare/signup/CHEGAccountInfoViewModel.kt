/*
 * Validates the sign-up fields on the device and, only if they pass, sends the create-account
 * request. The progress flag, the failing validator, the created user and a failure flag each have
 * their own LiveData for the screen to observe. Network outcomes are delivered with postValue,
 * which is safe from any thread.
 */
package com.renvalio.compare.signup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvalio.compare.RenvalioApplication
import com.renvalio.compare.database.RenvalioDbHelper
import com.renvalio.compare.network.RenvalioApiClient
import com.renvalio.compare.network.fetch
import com.renvalio.compare.network.model.home.CHEGUser
import com.renvalio.compare.network.model.signup.CHEGAccountInfoValidator
import com.renvalio.compare.network.model.signup.CHEGCreateAccountRequest

/** Checks the new account's fields, then creates it on the backend. */
class CHEGAccountInfoViewModel : ViewModel() {
    /**
     * Set to true just before the request goes out, and back to false when the reply or failure
     * arrives; resetAccountCreated also clears it.
     */
    private val loadingState = MutableLiveData<Boolean>()
    private val validator = MutableLiveData<CHEGAccountInfoValidator>()
    private val user = MutableLiveData<CHEGUser>()
    private val errorState = MutableLiveData<Boolean>()

    fun getLoadingState(): LiveData<Boolean> = loadingState

    fun getValidator(): LiveData<CHEGAccountInfoValidator> = validator

    fun getUser(): LiveData<CHEGUser> = user

    fun getErrorState(): LiveData<Boolean> = errorState

    /** The password is checked as typed; the request carries it encrypted. */
    fun createAccount(request: CHEGCreateAccountRequest, password: String) {
        val check = CHEGAccountInfoValidator(request.firstName, request.lastName, request.email, password)
        // Invalid input stops here: the validator carrying the errors is published, loading is
        // never turned on and no request is made.
        if (!check.isValid()) {
            validator.value = check
            return
        }
        loadingState.value = true
        RenvalioApiClient.api().createAccount(request).fetch {
            loadingState.postValue(false)
            // A null reply is treated as a failed creation.
            if (it == null) {
                errorState.postValue(true)
            } else {
                // The user is saved together with the request's mobile number before being posted,
                // so observers of user see an account that is already stored.
                RenvalioDbHelper(RenvalioApplication.instance()).saveUser(it, request.linerMobileNo)
                user.postValue(it)
            }
        }
    }

    fun resetAccountCreated() {
        loadingState.value = false
    }
}
