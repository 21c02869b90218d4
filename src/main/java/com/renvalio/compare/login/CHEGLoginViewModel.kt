/*
 * Login validates the mobile number and password before any request and raises loading while the
 * request runs. It saves the first returned user with the mobile number in the local database and
 * posts the whole list. The forgot-password request posts its users to the same LiveData, so one
 * observer handles both replies. A null body in either call only lowers loading.
 */
package com.renvalio.compare.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvalio.compare.RenvalioApplication
import com.renvalio.compare.database.RenvalioDbHelper
import com.renvalio.compare.network.RenvalioApiClient
import com.renvalio.compare.network.fetch
import com.renvalio.compare.network.model.home.CHEGUser
import com.renvalio.compare.network.model.login.CHEGLoginValidator
import com.renvalio.compare.utils.RenvalioUtils

/**
 * Logs in with mobile and password (an empty user list means refused), and asks for a
 * forgot-password OTP, which answers with the number's user.
 */
class CHEGLoginViewModel : ViewModel() {
    private val loading = MutableLiveData<Boolean>()
    private val users = MutableLiveData<List<CHEGUser>>()
    private val validation = MutableLiveData<CHEGLoginValidator>()
    private val otpRequired = MutableLiveData<Boolean>()

    fun loading(): LiveData<Boolean> = loading

    fun users(): LiveData<List<CHEGUser>> = users

    fun validation(): LiveData<CHEGLoginValidator> = validation

    fun otpRequired(): LiveData<Boolean> = otpRequired

    fun showLoading() {
        loading.value = true
    }

    fun hideLoading() {
        loading.value = false
    }

    /** The forgot-password link. */
    fun onLinkClick() {
        otpRequired.value = true
    }

    fun login(mobile: String, password: String) {
        val check = CHEGLoginValidator(mobile, password)
        if (!check.isValid()) {
            validation.value = check
            // An invalid form also ends any loading indicator the screen had shown.
            loading.value = false
            return
        }
        loading.value = true
        RenvalioApiClient.api()
            .login(mapOf("mobileNumber" to mobile, "password" to RenvalioUtils.encryptPassword(password)))
            .fetch {
                if (it == null) {
                    loading.postValue(false)
                } else {
                    // Only the first user is saved; an empty list saves nothing but is still
                    // posted.
                    it.firstOrNull()?.let { user -> RenvalioDbHelper(RenvalioApplication.instance()).saveUser(user, mobile) }
                    users.postValue(it)
                }
            }
    }

    fun requestOtp(mobile: String?) {
        // Reset first, so the link's true value is not acted on again by a later observer.
        otpRequired.value = false
        RenvalioApiClient.api().forgotPasswordOtp(mapOf("mobileNumber" to mobile))
            .fetch { if (it == null) loading.postValue(false) else users.postValue(it) }
    }
}
