/*
 * Lets a user set a new password, with a confirmation, for the user and PIN passed in the
 * launching intent. onCreate binds the layout to CHEGForgotPasswordViewModel, reads the extras,
 * then registers LiveData observers and text watchers. When the view model's loading LiveData
 * emits true, the screen hides the keyboard, disables submit and hands both field texts, with
 * userId and pin, to the view model. The reset result, validation flags and error flag then drive
 * the UI. Success shows a snackbar, returns result code 300 and finishes, while failure shows a
 * toast and re-enables submit.
 */
package com.renvalio.compare.login

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.renvalio.compare.R
import com.renvalio.compare.database.RenvalioPreference
import com.renvalio.compare.databinding.ActivityChegForgotPasswordBinding
import com.renvalio.compare.network.model.login.CHEGForgotPasswordValidator
import com.renvalio.compare.network.model.signup.CHEGResultResponse
import com.renvalio.compare.utils.RenvalioUtils
import com.renvalio.compare.utils.applyInputStyle
import com.renvalio.compare.utils.hideKeyboard
import com.renvalio.compare.utils.regexFilter
import com.renvalio.compare.utils.showSnackbar
import com.renvalio.compare.utils.showToast

class CHEGForgotPasswordActivity : AppCompatActivity() {
    lateinit var binding: ActivityChegForgotPasswordBinding
    private lateinit var viewModel: CHEGForgotPasswordViewModel

    /**
     * Defaults used when the intent lacks the extra are userId "0" and an empty pin; both are
     * passed to resetPassword as they stand.
     */
    private var userId: String? = "0"
    private var pin: String? = ""

    fun readIntentExtras() {
        if (intent.hasExtra("userId")) {
            userId = intent.getStringExtra("userId")
        }
        if (intent.hasExtra("PIN")) {
            pin = intent.getStringExtra("PIN")
        }
    }

    /**
     * Disabled means dimmed to half opacity. Submit is turned off while a reset runs, and turned
     * back on by a result, an error or typing.
     */
    fun setSubmitEnabled(enabled: Boolean) {
        if (enabled) {
            binding.submitButton.apply {
                isEnabled = true
                alpha = 1.0f
            }
        } else {
            binding.submitButton.apply {
                isEnabled = false
                alpha = 0.5f
            }
        }
    }

    fun setupFields() {
        applyInputStyle(binding.password)
        applyInputStyle(binding.confirmPassword)

        // Each typed character must match the class and at most 20 are kept; both fields share the
        // same rules so a valid password can be repeated.
        binding.password.filters = arrayOf(
            regexFilter("[a-zA-Z0-9!@#\$%^&+=_-]"),
            InputFilter.LengthFilter(20)
        )
        binding.confirmPassword.filters = arrayOf(
            regexFilter("[a-zA-Z0-9!@#\$%^&+=_-]"),
            InputFilter.LengthFilter(20)
        )

        // A true loading value is what starts the reset request; no click handler in this class
        // does it.
        viewModel.loading().observe(this) { startPasswordReset(this, it) }

        viewModel.resetResult().observe(this) { handleResetResult(this, it) }

        viewModel.validation()
            .observe(this) { showValidationErrors(this, it) }

        viewModel.error().observe(this) { handleResetError(this, it) }
    }

    fun addTextWatchers() {
        binding.password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Any non-empty text re-enables submit and clears the error that showValidationErrors
            // puts on secondInputLayout for this field; clearing the text back to empty does not
            // disable submit.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.length!! > 0) {
                    setSubmitEnabled(true)
                    binding.secondInputLayout.error = null
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.confirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // This does the same as the password watcher, but for the confirm field, whose error
            // sits on inputLayout.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.length!! > 0) {
                    setSubmitEnabled(true)
                    binding.inputLayout.error = null
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_cheg_forgot_password)
        viewModel = ViewModelProvider(this)[CHEGForgotPasswordViewModel::class.java]
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        readIntentExtras()
        setupFields()
        addTextWatchers()
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        RenvalioPreference.setLastActiveTime(RenvalioUtils.currentTime())
    }

    /**
     * super is not called, so the back key leaves this screen open.
     */
    override fun onBackPressed() {
    }

    /**
     * Submit is re-enabled before the outcome is checked, so a failed reset can be retried; on
     * success, result code 300 goes back to the caller.
     */
    private fun handleResetResult(activity: CHEGForgotPasswordActivity, response: CHEGResultResponse) {
        activity.setSubmitEnabled(true)
        if (response.isSuccessful()) {
            showSnackbar(
                activity.binding.wrapper,
                "Password changed successfully"
            )
            activity.setResult(300)
            activity.finish()
        } else {
            showToast(
                activity,
                activity.resources.getString(R.string.default_error_msg)
            )
        }
    }

    private fun showValidationErrors(activity: CHEGForgotPasswordActivity, validator: CHEGForgotPasswordValidator) {
        if (validator.isPasswordInvalid() == true) {
            activity.binding.secondInputLayout.error =
                activity.getString(R.string.password_error_msg)
        }
        if (validator.isConfirmInvalid() == true) {
            activity.binding.inputLayout.error =
                activity.getString(R.string.confirm_password_error_msg)
        }
    }

    /**
     * Only a true value acts; false emissions leave the UI as it is.
     */
    private fun handleResetError(activity: CHEGForgotPasswordActivity, error: Boolean) {
        if (error) {
            showToast(
                activity,
                activity.resources.getString(R.string.default_error_msg)
            )
            activity.setSubmitEnabled(true)
        }
    }

    /**
     * The field texts are read at the moment loading turns true; resetPassword receives them with
     * userId and pin, and submitReset is called only after it.
     */
    private fun startPasswordReset(activity: CHEGForgotPasswordActivity, loading: Boolean) {
        if (loading) {
            hideKeyboard(activity)
            activity.setSubmitEnabled(false)
            activity.viewModel.resetPassword(
                activity.binding.password.getText().toString(),
                activity.binding.confirmPassword.getText().toString(),
                activity.userId,
                activity.pin
            )
            activity.viewModel.submitReset()
        }
    }
}
