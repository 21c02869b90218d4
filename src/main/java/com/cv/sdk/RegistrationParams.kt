/*
 * Mutable settings holder for registration, filled in builder style: each with method stores its
 * argument and returns the same instance so calls chain, while fields without such a method are
 * assigned directly.
 */
package com.cv.sdk

class RegistrationParams {
    /**
     * Off until a caller sets it; none of the with methods change it.
     */
    var enabled = false
    var apiKey: String? = null
    var phoneNumber: String? = null
    var clientSecret: String? = null
    var loginName: String? = null
    var appId: String? = null
    var email: String? = null
    var referenceId: String? = null
    var callback: TrustScoreHelper.RegistrationCallback? = null

    fun withApiKey(apiKey: String): RegistrationParams {
        this.apiKey = apiKey
        return this
    }

    fun withCallback(callback: TrustScoreHelper.RegistrationCallback): RegistrationParams {
        this.callback = callback
        return this
    }

    fun withPhoneNumber(phoneNumber: String?): RegistrationParams {
        this.phoneNumber = phoneNumber
        return this
    }

    fun withLoginName(loginName: String) : RegistrationParams {
        this.loginName = loginName
        return this
    }
}
