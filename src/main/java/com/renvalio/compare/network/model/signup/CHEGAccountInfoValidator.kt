package com.renvalio.compare.network.model.signup

import android.util.Patterns
import com.renvalio.compare.network.model.login.CHEGForgotPasswordValidator

/** The field checks of a new account: both names, an email address and a valid password. */
class CHEGAccountInfoValidator(firstName: String, lastName: String, email: String, password: String) {
    val isFirstNameInvalid = firstName.isBlank()
    val isLastNameInvalid = lastName.isBlank()
    val isEmailInvalid = !Patterns.EMAIL_ADDRESS.matcher(email).matches()
    val isPasswordInvalid = !CHEGForgotPasswordValidator.isValidPassword(password)

    fun isValid() = !(isFirstNameInvalid || isLastNameInvalid || isEmailInvalid || isPasswordInvalid)
}
