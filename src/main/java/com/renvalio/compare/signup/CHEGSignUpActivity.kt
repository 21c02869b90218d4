/*
 * Collects a ten-digit mobile number, asks CHEGSignUpViewModel for an OTP check and routes the
 * user according to the response. onCreate wires data binding to the view model, reads bankId from
 * the launching intent and registers the result launcher. The layout's submit control raises
 * submitEvent, which handleSubmitEvent validates before calling requestOtp. The otpResponse
 * LiveData then feeds handleOtpResponse, which picks the account info, OTP or login screen, or a
 * snackbar, from isRegistered, isNew, isLinked and registeredMobile. Each outgoing intent carries
 * the number, bankId and a request_code that handleActivityResult maps to this screen's own result
 * code.
 */
package com.renvalio.compare.signup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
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
import com.renvalio.compare.databinding.ActivityChegSignUpBinding
import com.renvalio.compare.dialogs.CHEGAlertDialogHelper
import com.renvalio.compare.login.CHEGLoginActivity
import com.renvalio.compare.network.model.signup.CHEGOtpResponse
import com.renvalio.compare.utils.ChegConfig
import com.renvalio.compare.utils.RenvalioUtils
import com.renvalio.compare.utils.hideKeyboard
import com.renvalio.compare.utils.showKeyboard
import com.renvalio.compare.utils.showSnackbar
import com.renvalio.compare.utils.showToast
import com.renvalio.compare.utils.showView

class CHEGSignUpActivity : AppCompatActivity() {
    private lateinit var binding: ActivityChegSignUpBinding
    private lateinit var signupViewModel: CHEGSignUpViewModel
    private lateinit var activityResult: ActivityResultLauncher<Intent>
    /**
     * Put on every outgoing intent, including the skip path, and stays "0" unless the launching
     * intent carries a bankId extra.
     */
    private var bankId: String = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_cheg_sign_up)
        // The provider is scoped to this activity, so the view model and its LiveData survive
        // configuration changes.
        signupViewModel = ViewModelProvider(this)[CHEGSignUpViewModel::class.java]
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this
        binding.viewModel = signupViewModel
        binding.number.requestFocus()

        readBankIdExtra()

        setupViews()
        // Submit starts disabled and dimmed until the text watcher sees exactly ten characters.
        setSubmitButtonEnabled(false)
        // Runs during onCreate, before the activity is started, as the Activity Result API
        // requires for registration.
        registerResultLauncher()
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Every touch or key event on this screen stores the current time as the last interaction
        // in RenvalioPreference.
        RenvalioPreference.setLastInteraction(RenvalioUtils.currentTime())
    }


    private fun setupViews() {
        if (ChegConfig.isSkipEnabled()) {
            binding.skip.showView()
        }
        binding.number.showKeyboard()

        // Observing the submit event LiveData and handling click
        signupViewModel.submitEvent.observe(this) { clicked ->
            handleSubmitEvent(clicked)
        }

        // Observing the LiveData for OTP response
        signupViewModel.otpResponse.observe(this) { response ->
            handleOtpResponse(response)
        }

        binding.number.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val mobile = s
                if (mobile != null) {
                    // Typing the tenth character of "9876543210" enables submit. Shorter text does
                    // not disable it here, so handleSubmitEvent checks the length again.
                    if (mobile.length == 10) {
                        setSubmitButtonEnabled(true)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.skip.setOnClickListener { onSkipClicked(it) }
    }


    /**
     * Back presses are consumed without calling super, so back navigation does not leave this
     * screen.
     */
    override fun onBackPressed() {

    }


    private fun handleSubmitEvent(clicked: Boolean) {
        if (clicked) {

            // With fewer or more than ten characters, no request is sent and the field shows an
            // error instead.
            if (isMobileNumberComplete()) {
                hideKeyboard()
                binding.progress.visibility = View.VISIBLE
                // Disabled while the request runs; handleOtpResponse re-enables it when any
                // response, or null, arrives.
                setSubmitButtonEnabled(false)
                signupViewModel.requestOtp(
                    mobileNumber = binding.number.text.toString(),
                    bankId = bankId
                )
            } else {
                binding.number.error = resources.getString(R.string.invalid_mobile_number)
            }

            // LiveData hands its last value to new observers, for example after rotation, so
            // without this reset the same click would send another OTP request.
            signupViewModel.clearSubmitEvent() // Reset after handling
        }
    }


    private fun handleOtpResponse(response: CHEGOtpResponse?) {
        binding.progress.visibility = View.GONE
        setSubmitButtonEnabled(true)

        if (response != null) {

            // Unregistered numbers go to one of three outcomes by isNew and isLinked. The !!
            // throws if isRegistered is null.
            if (!response.isRegistered!!) {

                // A new, unlinked number continues to the account info screen.
                if (response.isNew && !response.isLinked) {
                    openAccountInfoActivity(response)

                } else if (!response.isNew && response.isLinked) {

                    // An existing, linked number needs the user's confirmation; only "Yes" moves
                    // on to the OTP screen, and "No" just closes the dialog.
                    val alert =
                        CHEGAlertDialogHelper(
                            this,
                            "",
                            "Provided mobile number does not match the registered mobile number with the bank. Do you want continue?"
                        )
                    alert.setPositiveButton("Yes") {
                        startOtpActivity(response)
                    }
                    alert.setNegativeButton("No") {

                    }
                    alert.create().show()

                } else {
                    binding.wrapper.showSnackbar(
                        "Provided mobile number does not match with our records. " +
                                "Please enter your registered mobile number with the bank."
                    )
                    binding.number.text.clear()
                }
            } else {
                // For a registered user, the typed text must equal registeredMobile exactly to
                // continue to login.
                if (response.registeredMobile == binding.number.text.toString()) {
                    openLoginActivity(response)
                } else if (response.registeredMobile != binding.number.text.toString() && response.isLinked) {
                    binding.wrapper.showSnackbar(
                        "You have previously registered with ******" + response.registeredMobile?.substring(
                            6,
                            10
                        ) + " number, Please use it"
                    )
                    binding.number.text.clear()
                } else {
                    binding.wrapper.showSnackbar(
                        "Provided mobile number does not match with our records. " +
                                "Please enter your registered mobile number with the bank."
                    )
                }
            }
        } else {
            // A null response, rather than a populated one, produces the generic error toast.
            this.showToast(
                resources.getString(R.string.default_error_msg)
            )
        }
    }

    fun onSkipClicked(view: View) {
        // A user who is not logged in is sent to the landing screen with bankId; otherwise only
        // the logged-in flag is cleared. Both paths return result 100 and close.
        if (!RenvalioPreference.isLoggedIn()) {
            val intent = Intent(this, CHEGLandingActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("bankId", bankId)
            startActivity(intent)
        } else {
            RenvalioPreference.setLoggedIn(false)
        }
        setResult(100)
        finish()
    }

    private fun handleActivityResult(result: ActivityResult) {
        // Check if data exists in the result
        val data: Intent? = result.data

        // Retrieve the request code from the data extras
        val requestCode = data?.extras?.getInt("request_code")
        // Bundle.getInt returns 0 for a missing key, so requestCode is null only when the result
        // has no data or no extras.
        if (requestCode == null) {
            Log.e("onActivityResult", "No REQUEST_CODE was returned in data intent.")
            return
        }

        // Check if the result code is RESULT_OK
        if (result.resultCode != Activity.RESULT_OK) {
            return  // Exit if the result is not OK
        }

        // Match action based on the request code
        when (requestCode) {
            100 -> {
                setResult(100)
                finish()

            }

            200 -> {
                setResult(200)
                setResult(100)
                finish()

            }
        }
    }


    /**
     * Besides toggling isEnabled, the half alpha dims the button.
     */
    private fun setSubmitButtonEnabled(enabled: Boolean) {
        if (enabled) {
            binding.submit.isEnabled = true
            binding.submit.alpha = 1f
        } else {
            binding.submit.isEnabled = false
            binding.submit.alpha = .5f
        }
    }

    private fun readBankIdExtra() {
        // Requires the launching intent to have extras, and requires bankId to be a non-null
        // String when present; otherwise the !! throws.
        if (intent.extras!!.containsKey("bankId")) {
            bankId = intent.extras!!.getString("bankId")!!
        }
    }

    private fun isMobileNumberComplete(): Boolean {
        // Counts characters, not digits, so any ten-character input passes.
        return (binding.number.length() == 10)
    }

    private fun openAccountInfoActivity(response: CHEGOtpResponse) {
        val intent = Intent(this, CHEGAccountInfoActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("mobile_num", binding.number.text.toString())
        intent.putExtra("bankId", bankId)
        intent.putExtra("userId", response.userId.toString())
        intent.putExtra("request_code", 100)
        // The result is set before launching, so whoever started this screen receives RESULT_OK
        // with this intent once finish runs.
        setResult(Activity.RESULT_OK, intent)
        activityResult.launch(intent)

        finish()
    }

    private fun openLoginActivity(response: CHEGOtpResponse) {
        val intent = Intent(this, CHEGLoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("mobile_num", binding.number.text.toString())
        intent.putExtra("bankId", bankId)
        intent.putExtra("request_code", 200)
        intent.putExtra("request_code", 100)
        setResult(Activity.RESULT_OK, intent)
        activityResult.launch(intent)

        finish()
    }


    /**
     * Unlike the account info and login paths, no result is set here, so the caller gets this
     * screen's default result.
     */
    private fun startOtpActivity(response: CHEGOtpResponse) {
        val intent = Intent(this, CHEGOTPActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("mobile_num", binding.number.text.toString())
        intent.putExtra("userId", response.userId.toString())
        intent.putExtra("bankId", bankId)
        intent.putExtra("request_code", 100)
        activityResult.launch(intent)
        finish()
    }

    private fun registerResultLauncher() {
        // All three navigation methods launch through this launcher, so their results reach
        // handleActivityResult.
        activityResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                handleActivityResult(result)
            }
    }
}
