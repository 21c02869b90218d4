package com.renvalio.compare.network.model.login

/**
 * The login checks, named as the login layout names its fields: the "password" field holds the
 * 10-digit mobile number and the "username" field the password.
 */
class CHEGLoginValidator(mobile: String, password: String) {
    private val mobileInvalid = !Regex("[0-9]{10}").matches(mobile)
    private val passwordEmpty = password.isEmpty()

    fun isPasswordInvalid() = mobileInvalid

    fun isUsernameInvalid() = passwordEmpty

    fun isValid() = !(mobileInvalid || passwordEmpty)
}
