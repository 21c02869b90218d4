/*
 * This is the screen where the user enters a one-time code. It reads the mobile number, user id,
 * page type and bank id from the launching intent and shows a prompt. Once six characters are
 * typed, it asks CHEGOtpViewModel to check the code. Four LiveData streams from the view model
 * drive the UI: verification outcome, OTP send outcome, generic errors and resend requests. On
 * success it launches either CHEGForgotPasswordActivity (page type "otp_page") or
 * CHEGAccountInfoActivity through a launcher registered in onCreate, then finishes. The intent
 * extras must be read before setupUi, because the prompt text, back-arrow visibility and resend
 * requester all depend on them.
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
import com.renvalio.compare.databinding.ActivityChegOTPBinding
import com.renvalio.compare.login.CHEGForgotPasswordActivity
import com.renvalio.compare.network.model.signup.CHEGResultResponse
import com.renvalio.compare.utils.ChegConfig
import com.renvalio.compare.utils.RenvalioUtils
import com.renvalio.compare.utils.changeBottomMargin
import com.renvalio.compare.utils.hideKeyboard
import com.renvalio.compare.utils.requestEditTextFocus
import com.renvalio.compare.utils.showSnackBarTopDown

class CHEGOTPActivity : AppCompatActivity() {
    lateinit var binding: ActivityChegOTPBinding
    private lateinit var viewModelCHEG: CHEGOtpViewModel
    lateinit var activityResult: ActivityResultLauncher<Intent>
    var mobileNum: String? = ""
    /**
     * Stays "0" when the intent has no "userId" extra, but becomes null if the extra is present
     * with no string value.
     */
    private var userId: String? = "0"
    var bankId: String? = ""
    var pageType: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cheg_o_t_p)
        viewModelCHEG = ViewModelProvider(this).get(CHEGOtpViewModel::class.java)
        binding.lifecycleOwner = this;
        binding.viewModel = viewModelCHEG
        readIntentExtras()
        setupUi()
        // The Activity Result API needs registration before the activity reaches STARTED. LiveData
        // observers deliver only once it is started, so activityResult is set before
        // onVerifyResult can use it.
        registerActivityResult()
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Every touch or key event stores the current time as the user's last activity time.
        RenvalioPreference.setLastActiveTime(RenvalioUtils.currentTime())
    }

    private fun setupUi() {
        showMobileMessage()
        addOtpTextWatcher()
        setupOtpField()
        if (ChegConfig.isWidgetUseCase) {
            binding.skip.changeBottomMargin()
        }
        // For "otp_page" the back arrow is hidden. Since onBackPressed is overridden, skip is then
        // the only way out.
        if (pageType == "otp_page") {
            binding.imgArrowBack.visibility = View.GONE
        }
        binding.imgArrowBack.setOnClickListener { onBackClick(it) }
        viewModelCHEG.getIsOTPVerfiedSuccessfully()
            .observe(this) { onVerifyResult(it) }
        viewModelCHEG.getOtpSendStateLiveData()
            .observe(this) { onOtpSentResult(it) }
        viewModelCHEG.getDefaultErrorNotifierLiveData()
            .observe(this
            ) { onDefaultError(it) }
        viewModelCHEG.getResendStateLiveData()
            .observe(this
            ) { onResendState(it) }
        binding.skip.setOnClickListener { onSkipClick(it) }
    }

    private fun setupOtpField() {
        binding.otp.requestEditTextFocus()
    }

    private fun readIntentExtras() {
        if (intent.hasExtra("mobile_num")) {
            mobileNum = intent.getStringExtra("mobile_num")
        }
        if (intent.hasExtra("userId")) {
            userId = intent.getStringExtra("userId")
        }
        if (intent.hasExtra("page_type")) {
            pageType = intent.getStringExtra("page_type")
        }
        if (intent.hasExtra("bankId")) {
            bankId = intent.getStringExtra("bankId")
        }
    }


    private fun addOtpTextWatcher() {
        binding.otp.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int,
                before: Int, count: Int
            ) {
                // A complete six-digit code triggers verification
                if (s != null && s.length == 6) {
                    // This runs each time the text reaches exactly six characters, so deleting one
                    // digit and retyping it verifies again. A pasted seven-character code never
                    // triggers verification.
                    this@CHEGOTPActivity.hideKeyboard()
                    // The dimmed field and visible spinner stay until onVerifyResult resets them.
                    binding.otp.alpha = 0.5f
                    binding.progressBar.visibility = View.VISIBLE
                    viewModelCHEG.verifyOTP(binding.otp.text.toString(), userId)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onSkipClick(view: View) {
        // A logged-out user goes to the landing screen in a new task, carrying bankId. A logged-in
        // user returns result code 100 to the caller.
        if (!RenvalioPreference.isUserLoggedIn()) {
            val intent = Intent(this, CHEGLandingActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("bankId", bankId)
            startActivity(intent)
            finish()
        } else {
            setResult(100)
            finish()
        }
    }

    private fun onVerifyResult(result: Boolean) {
        // Undoes the dimmed, loading state set in onTextChanged, whether or not the code was
        // accepted.
        binding.otp.alpha = 1.0f
        binding.progressBar.visibility = View.GONE
        if (result) {
            val intent: Intent
            if (pageType == "otp_page") {
                intent = Intent(
                    this,
                    CHEGForgotPasswordActivity::class.java
                )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("userId", userId)
                intent.putExtra("PIN", binding.otp.text.toString())
                // Request code 300 is the value onActivityResultReceived reads back from the
                // returned intent to choose its branch.
                intent.putExtra(
                    "request_code",
                    300
                )
                activityResult.launch(intent)
                finish()
            } else {
                intent = Intent(
                    this, CHEGAccountInfoActivity::class.java
                )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("mobile_num", mobileNum)
                intent.putExtra("bankId", bankId)
                intent.putExtra("userId", userId)
                intent.putExtra(
                    "request_code",
                    100
                )
                // The same intent is given to this activity's own caller as its RESULT_OK data
                // before it is launched.
                setResult(Activity.RESULT_OK, intent)
                activityResult.launch(intent)
                finish()
            }
        } else {
            showSnackBarTopDown(resources.getString(R.string.error_msg_invalid_otp))
        }
    }

    private fun onOtpSentResult(result: CHEGResultResponse) {
        binding.progressBar.visibility = View.GONE
        // Re-enables resend after onResendState disabled it, whether sending succeeded or failed.
        binding.tvResend.alpha = 1.0f
        binding.tvResend.isEnabled = true
        if (result.isSuccess()) {
            showSnackBarTopDown("OTP sent")
        } else {
            showSnackBarTopDown("Failed to send OTP")
        }
    }

    private fun onDefaultError(result: Boolean) {
        binding.progressBar.visibility = View.GONE
        if (result) {
            showSnackBarTopDown(resources.getString(R.string.default_error_msg))
        }
    }

    private fun onResendState(result: Boolean) {
        if (result) {
            // "otp_page" maps to "Forgot". Any other page type, including the empty default, maps
            // to "Create".
            val requester = if (pageType == "otp_page") "Forgot" else "Create"
            binding.progressBar.visibility = View.VISIBLE
            viewModelCHEG.resendOtpApi(mobileNum, userId, requester)
            viewModelCHEG.resetResendState()
            // Clearing the field fires onTextChanged with length 0, so no verification starts.
            binding.otp.text?.clear()
            binding.tvResend.alpha = 0.5f
            binding.tvResend.isEnabled = false
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }

    private fun showMobileMessage() {
        // Builds prompt + number + full stop + inbox reminder. A null mobileNum is concatenated as
        // the text "null".
        var message = resources.getString(R.string.please_enter_the_verification_code_we_have_sent_to) + mobileNum + resources.getString(
            R.string._full_stop
        ) + resources.getString(R.string.check_your_message_inbox)

        binding.tvMobile.setText(message);
    }

    private fun registerActivityResult() {
        activityResult =
            registerForActivityResult<Intent, ActivityResult>(
                ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                onActivityResultReceived(
                    result
                )
            }
    }

    private fun onActivityResultReceived(activityResult: ActivityResult) {
        // With no data or no extras, the result is logged and ignored. Bundle.getInt returns 0
        // when only the key is missing, and 0 matches no branch below.
        val requestCode = activityResult.data?.extras?.getInt(
            "request_code"
        ) ?: run {
            Log.e(
                "onActivityResult",
                "No REQUEST_CODE was returned in data intent."
            )
            return
        }
        // The result is acted on only when it is RESULT_OK and its intent carries a data URI.
        if (activityResult.data?.data == null || activityResult.resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            100 -> {
                // Code 100 passes result 100 up to this activity's caller, the same code used by
                // the logged-in skip path.
                setResult(100)
                finish()
            }

            300 ->
                finish()
        }
    }

    /**
     * Leaving out super disables system back entirely, so the arrow (when shown) or skip are the
     * only exits.
     */
    override fun onBackPressed() {
        // DO NOTHING
    }
}
