/*
 * Signs a user in with a mobile number and password, where the number is either typed or, when the
 * launching intent carries one, shown masked and fixed. onCreate binds CHEGLoginViewModel, reads
 * the extras, wires views and LiveData observers, then registers the launcher for the OTP screen.
 * The users LiveData serves two flows told apart by the awaitingLogin flag. After an OTP request
 * it opens CHEGOTPActivity; otherwise it saves the user's name and email, marks the session logged
 * in and leaves either for CHEGLandingActivity or back to the caller. A skip button, shown only
 * when ChegConfig allows it, leaves without signing in.
 */
package com.renvalio.compare.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.renvalio.compare.CHEGLandingActivity
import com.renvalio.compare.R
import com.renvalio.compare.database.RenvalioPreference
import com.renvalio.compare.databinding.ActivityChegLoginBinding
import com.renvalio.compare.network.model.home.CHEGUser
import com.renvalio.compare.network.model.login.CHEGLoginValidator
import com.renvalio.compare.signup.CHEGOTPActivity
import com.renvalio.compare.utils.ChegConfig
import com.renvalio.compare.utils.RenvalioUtils
import com.renvalio.compare.utils.applyInputStyle
import com.renvalio.compare.utils.hideKeyboard
import com.renvalio.compare.utils.regexFilter
import com.renvalio.compare.utils.showSnackbar
import com.renvalio.compare.utils.showView

class CHEGLoginActivity : AppCompatActivity() {
    lateinit var binding: ActivityChegLoginBinding
    private lateinit var viewModel: CHEGLoginViewModel

    /**
     * Set by beginLogin and cleared by handleLoginResult; while true, the next users result opens
     * the OTP screen instead of completing the login.
     */
    private var awaitingLogin = false

    /**
     * Null or "0" means no known number, so the user types one; any other value is used as the
     * number and shown masked.
     */
    private var mobileNumber: String? = null
    /**
     * Forwarded unchanged to the OTP and landing screens.
     */
    private var bankId: String? = ""

    fun readIntentExtras() {
        if (intent.hasExtra("mobile_num")) {
            mobileNumber = intent.getStringExtra("mobile_num")
        }
        if (intent.hasExtra("bankId")) {
            bankId = intent.getStringExtra("bankId")
        }
    }

    fun setupViews() {
        applyInputStyle(binding.mobile)

        if (ChegConfig.isSkipEnabled()) {
            showView(binding.skip)
        }

        // In typed-number mode the mobile field takes only digits, up to 10, and the password
        // field up to 20 characters from the allowed class.
        if (mobileNumber == null || mobileNumber == "0") {
            binding.mobile.filters = arrayOf(
                regexFilter("[0-9]"),
                InputFilter.LengthFilter(10)
            )
            binding.usernameField.filters = arrayOf(
                regexFilter("[a-zA-Z0-9!@#\$%^&+=_-]"),
                InputFilter.LengthFilter(20)
            )
        } else {
            // Known number: show it masked, with only characters 8 to 10 visible
            val mobileNumberLast3Digit = mobileNumber?.substring(7, 10)
            // For 9876543210, substring(7, 10) gives 210, which is passed as the format argument
            // of R.string.mobile_number_mask to build the shown text.
            val password = getString(R.string.mobile_number_mask, mobileNumberLast3Digit)
            binding.mobile.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
            // The field is disabled so the masked text cannot be edited; the real number stays in
            // mobileNumber and is what gets sent.
            binding.mobile.isEnabled = false
            binding.mobile.setText(password)
        }
        // Any non-empty value, "0" included, sends focus to the password field. A null number
        // sends focus to the mobile field.
        if (!mobileNumber.isNullOrEmpty()) {
            binding.usernameField.requestFocus()
        } else {
            binding.mobile.requestFocus()
        }

        binding.submitButton.setOnClickListener { submitLogin(this, it) }

        // The view model answers through these LiveData: loading toggles the submit button, users
        // carries the result, and validation marks field errors.
        viewModel.loading().observe(this) { updateLoginButton(this, it) }

        viewModel.users().observe(this) { handleLoginResult(this, it) }

        viewModel.validation()
            .observe(this) { showLoginErrors(this, it) }

        binding.mobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Typing clears the mobile field's error, which showLoginErrors places on
                // passwordLayout.
                if (s?.length!! > 0) {
                    binding.passwordLayout.error = null
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.usernameField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Typing clears the password field's error, which showLoginErrors places on
                // passwordWrapper.
                if (s?.length!! > 0) {
                    binding.passwordWrapper.error = null
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // beginLogin sets awaitingLogin on a true value, so the next users result is routed to the
        // OTP screen.
        viewModel.otpRequired().observe(this) { beginLogin(this, it) }

        binding.skip.setOnClickListener { onSkipClicked(this, it) }
    }

    /**
     * registerForActivityResult must be called before the activity is started, so this runs from
     * onCreate; handleLoginResult later launches through the returned launcher.
     */
    fun registerResultLauncher() {
        activityResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleOtpResult(this, result)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_cheg_login)
        viewModel = ViewModelProvider(this)[CHEGLoginViewModel::class.java]

        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        readIntentExtras()
        setupViews()
        registerResultLauncher()
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        RenvalioPreference.setLastActiveTime(RenvalioUtils.currentTime())
    }

    /**
     * super is not called, so the back key does not leave the login screen.
     */
    override fun onBackPressed() {
    }

    /**
     * An empty list is reported as an invalid password; otherwise only element 0 is read.
     */
    private fun handleLoginResult(activity: CHEGLoginActivity, response: List<CHEGUser>) {
        activity.binding.progressBar.visibility = View.GONE
        activity.viewModel.hideLoading()
        if (response.isEmpty()) {
            showSnackbar(
                activity.binding.passwordWrapper,
                "Invalid Password"
            )
        } else {
            // In the OTP flow, clickableText is re-enabled, the flag is reset and the OTP screen
            // is opened through the launcher with the number, bank, user id and request code 300.
            if (activity.awaitingLogin) {
                activity.binding.clickableText.apply {
                    alpha = 1.0f
                    isEnabled = true
                }
                activity.awaitingLogin = false
                val intent = Intent(activity, CHEGOTPActivity::class.java).apply {
                    putExtra("mobile_num", activity.mobileNumber)
                    putExtra("bankId", activity.bankId)
                    putExtra("userId", response[0].userId())
                    putExtra("page_type", "otp_page")
                    putExtra(
                        "request_code",
                        300
                    )
                }
                activity.activityResult.launch(intent)
            } else {
                // In a direct login, the profile fields are stored and the session is marked
                // logged in before any navigation.
                RenvalioPreference.setFirstName(response[0].firstName())
                RenvalioPreference.setLastName(response[0].lastName())
                RenvalioPreference.setEmail(response[0].email())
                RenvalioPreference.setLoggedIn(true)
                // Until setup is complete, the landing screen is started in a new task and the
                // caller gets 200. After setup, the caller gets RESULT_OK with its own intent, now
                // carrying request_code 100.
                if (!RenvalioPreference.isSetupComplete()) {
                    val intent = Intent(activity, CHEGLandingActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        putExtra(
                            "bankId",
                            activity.bankId
                        )
                    }
                    activity.startActivity(intent)
                    activity.setResult(200)
                    activity.finish()
                } else {
                    RenvalioPreference.setPendingRedirect(false)
                    activity.intent.putExtra(
                        "request_code",
                        100
                    )
                    activity.setResult(RESULT_OK, activity.intent)
                    activity.finish()
                }
            }
        }
    }

    /**
     * The validator's password flag is shown on passwordLayout with the mobile message, and its
     * username flag on passwordWrapper with the password message.
     */
    private fun showLoginErrors(activity: CHEGLoginActivity, validator: CHEGLoginValidator) {
        if (validator.isPasswordInvalid() == true) {
            activity.binding.passwordLayout.error = activity.getString(R.string.mobile_error_msg)
        }
        if (validator.isUsernameInvalid() == true) {
            activity.binding.passwordWrapper.error = activity.getString(R.string.login_password_error_msg)
        }
    }

    /**
     * Dims clickableText, shows loading and asks for an OTP for the same number submitLogin would
     * use; a false value does nothing.
     */
    private fun beginLogin(activity: CHEGLoginActivity, hasOtp: Boolean) {
        if (hasOtp) {
            activity.binding.clickableText.apply {
                alpha = 0.5f
                isEnabled = false
            }
            activity.awaitingLogin = true
            activity.viewModel.showLoading()
            activity.binding.progressBar.visibility = View.VISIBLE
            activity.viewModel.requestOtp(if (activity.mobileNumber == null || activity.mobileNumber == "0") activity.binding.mobile.text.toString() else activity.mobileNumber)
        }
    }

    /**
     * Both branches return result 200 and finish; only the landing launch or the pending-redirect
     * reset differs.
     */
    private fun onSkipClicked(activity: CHEGLoginActivity, v: View) {
        if (!RenvalioPreference.isSetupComplete()) {
            val intent = Intent(activity, CHEGLandingActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("bankId", activity.bankId)
            }
            activity.startActivity(intent)
        } else {
            RenvalioPreference.setPendingRedirect(false)
        }
        activity.setResult(200)
        activity.finish()
    }

    private fun handleOtpResult(activity: CHEGLoginActivity, result: ActivityResult) {
        // Bundle.getInt returns 0 for a missing key, so requestCode is null only when the result
        // has no data intent or no extras.
        val requestCode = result.data?.extras?.getInt(
            "request_code"
        )
        if (requestCode == null) {
            Log.e(
                "onActivityResult",
                "No REQUEST_CODE was returned in data intent."
            )
            return
        }
        // Finishing needs a data URI on the result intent, RESULT_OK and request code 300; for
        // example, RESULT_OK with request_code 300 but no URI keeps this screen open.
        if (result.data?.data != null) {
            if (result.resultCode == RESULT_OK && requestCode == 300) {
                activity.finish()
            }
        }
    }

    private fun submitLogin(activity: CHEGLoginActivity, v: View) {
        hideKeyboard(activity)
        // The progress bar shown here is hidden again by the next loading or users emission.
        activity.binding.progressBar.visibility = View.VISIBLE
        // With no known number the typed one is sent
        activity.viewModel.login(
            if (activity.mobileNumber == null || activity.mobileNumber == "0") activity.binding.mobile.text.toString() else activity.mobileNumber.toString(),
            activity.binding.usernameField.getText().toString()
        )
    }

    /**
     * Every emission hides the progress bar; true dims and disables submit, false restores it.
     */
    private fun updateLoginButton(activity: CHEGLoginActivity, loading: Boolean) {
        activity.binding.progressBar.visibility = View.GONE
        if (loading) {
            activity.binding.submitButton.apply {
                alpha = 0.5f
                isEnabled = false
            }
        } else {
            activity.binding.submitButton.apply {
                alpha = 1.0f
                isEnabled = true
            }
        }
    }

    /**
     * Assigned in registerResultLauncher from onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityResult: ActivityResultLauncher<Intent>
}
