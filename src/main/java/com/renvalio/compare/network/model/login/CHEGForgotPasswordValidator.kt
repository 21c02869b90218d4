package com.renvalio.compare.network.model.login

/** A new password is 8 to 20 characters with at least one letter and one digit; both entries agree. */
class CHEGForgotPasswordValidator(password: String, confirm: String) {
    private val passwordInvalid = !isValidPassword(password)
    private val confirmInvalid = password != confirm

    fun isPasswordInvalid() = passwordInvalid

    fun isConfirmInvalid() = confirmInvalid

    fun isValid() = !(passwordInvalid || confirmInvalid)

    companion object {
        fun isValidPassword(password: String) =
            password.length in 8..20 && password.any { it.isLetter() } && password.any { it.isDigit() }
    }
}
