/*
 * Collects first name, last name, email and password to create an account, then stores the new
 * user in preferences and moves on. onCreate reads the mobile number, user id and bank id from the
 * intent. bindViews then adds input filters, clears each field's error as text is typed, and
 * observes the view model's loading, validation, user and error states. Submitting builds a
 * create-account request from the fields and those extras. A returned user triggers
 * onAccountCreated, which either opens the landing screen or just closes when the
 * return-to-previous preference is set; Skip follows the same routing without creating an account.
 */
package com.renvalio.compare.signup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renvalio.compare.CHEGLandingActivity
import com.renvalio.compare.R
import com.renvalio.compare.database.RenvalioPreference
import com.renvalio.compare.databinding.ActivityChegAccountInfoBinding
import com.renvalio.compare.network.model.home.CHEGUser
import com.renvalio.compare.network.model.signup.CHEGAccountInfoValidator
import com.renvalio.compare.network.model.signup.CHEGCreateAccountRequest
import com.renvalio.compare.utils.ChegConfig
import com.renvalio.compare.utils.RenvalioUtils
import com.renvalio.compare.utils.showToast
import com.renvalio.compare.utils.makeVisible
import com.renvalio.compare.utils.configureInput
import com.renvalio.compare.utils.regexInputFilter

class CHEGAccountInfoActivity : AppCompatActivity() {

    /**
     * Back presses are consumed with no action; the screen closes from onAccountCreated or
     * onSkipClicked, which both call finish.
     */
    override fun onBackPressed() {

    }

    lateinit var binding: ActivityChegAccountInfoBinding
    private lateinit var viewModelCHEG: CHEGAccountInfoViewModel

    /**
     * These defaults stay when the matching extra is absent; the fields are nullable because
     * getStringExtra returns null when the extra holds no string.
     */
    private var mobileNum: String? = ""
    private var userId: String? = "0"
    private var bankId: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this@CHEGAccountInfoActivity, R.layout.activity_cheg_account_info)
        viewModelCHEG = ViewModelProvider(this@CHEGAccountInfoActivity).get(CHEGAccountInfoViewModel::class.java)

        binding.lifecycleOwner = this@CHEGAccountInfoActivity
        binding.setViewModel(viewModelCHEG)
        readIntentExtras()
        bindViews()
        binding.firstName.requestFocus()
    }

    private fun readIntentExtras() {
        if(intent.hasExtra("mobile_num"))
            mobileNum = intent.getStringExtra("mobile_num")

        if(intent.hasExtra("userId"))
            userId = intent.getStringExtra("userId")

        if(intent.hasExtra("bankId"))
            bankId = intent.getStringExtra("bankId")
    }

    private fun bindViews() {
        configureInput(binding.firstName)
        configureInput(binding.lastName)
        configureInput(binding.email)
        configureInput(binding.password)
        // The skip button is made visible only when the config allows it; otherwise it keeps
        // whatever visibility the layout gives it.
        if(ChegConfig.isSkipAllowed()) {
            makeVisible(binding.skip)
        }

        // Each field gets a character filter plus a length cap: 20 for the names and the password,
        // 320 for the email. LengthFilter cuts off typed text beyond the cap.
        binding.firstName.setFilters(arrayOf(regexInputFilter("[a-zA-Z']"), InputFilter.LengthFilter(20)))
        binding.lastName.setFilters(arrayOf(regexInputFilter("[a-zA-Z']"), InputFilter.LengthFilter(20)))
        binding.email.setFilters(arrayOf(regexInputFilter("[a-zA-Z0-9!#\$%&'*+-/=?^_`{|}~.@]"), InputFilter.LengthFilter(320)))
        binding.password.setFilters(arrayOf(regexInputFilter("[a-zA-Z0-9!@#\$%^&+=_-]"), InputFilter.LengthFilter(20)))

        binding.createAccountButton.setOnClickListener { view -> onSubmitClicked(view) }
        // These four observers drive the whole submit flow: loading toggles the button, validation
        // flags set field errors, a user means success, and an error shows a toast.
        viewModelCHEG.getLoadingState().observe(this@CHEGAccountInfoActivity, Observer { handleLoadingState(it) })
        viewModelCHEG.getValidator().observe(this@CHEGAccountInfoActivity, Observer { showValidationErrors(it) })
        viewModelCHEG.getUser().observe(this@CHEGAccountInfoActivity, Observer { onAccountCreated(it) })
        viewModelCHEG.getErrorState().observe(this@CHEGAccountInfoActivity, Observer { handleErrorState(it) })
        // Each watcher clears its field's error as soon as the field holds text, so an error set
        // by showValidationErrors disappears once the user types.
        binding.firstName.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.length!! > 0) {
                    binding.firstNameInputLayout.error = null
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding.lastName.addTextChangedListener(object : TextWatcher{
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.length!! > 0) {
                    binding.lastNameInputLayout.error = null
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding.email.addTextChangedListener(object : TextWatcher{
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.length!! > 0) {
                    binding.emailInputLayout.error = null
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding.password.addTextChangedListener(object : TextWatcher{
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The password error lives on zipCodeInputLayout, the same layout
                // showValidationErrors writes the password error to, so this clears it.
                if (s?.length!! > 0) {
                    binding.zipCodeInputLayout.error = null
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding.skip.setOnClickListener { view -> onSkipClicked(view) }
    }

    /**
     * Hides the loader on any error update; the toast appears only when the flag is true.
     */
    private fun handleErrorState(isInError: Boolean) {
        binding.accountInfoLoaderUi.setVisibility(View.GONE)
        if(isInError){
            val errorMsg = resources.getString(R.string.default_error_msg)
            showToast(
                this,
                errorMsg
            )
        }
    }

    /**
     * Writes the user's id, name, email and logged-in flag to preferences before any navigation.
     */
    private fun onAccountCreated(user: CHEGUser) {
        viewModelCHEG.resetAccountCreated()

        RenvalioPreference.setUserId(user.userId())
        RenvalioPreference.setUserName(user.userName())
        RenvalioPreference.setUserEmail(user.email())
        RenvalioPreference.setLoggedIn(true)
        // When the return-to-previous flag is unset, the landing screen is opened with the bank
        // id, and an OK result is set before finish so a caller waiting for a result receives this
        // intent. When the flag is set, it is cleared and the activity simply closes.
        if (!RenvalioPreference.isReturnToPrevious()) {
            val intent = Intent(this@CHEGAccountInfoActivity, CHEGLandingActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("bankId", bankId)
            intent.putExtra("request_code", 100)
            setResult(Activity.RESULT_OK, intent)
            startActivity(intent)
            finish()
        } else {
            RenvalioPreference.setReturnToPrevious(false)
            finish()
        }
    }

    /**
     * Sets errors only for flags that are true; fields already marked stay marked until their
     * watcher clears them on input.
     */
    private fun showValidationErrors(validator: CHEGAccountInfoValidator) {

        if (validator.isFirstNameInvalid) {
            binding.firstNameInputLayout.error = getString(R.string.first_name_error)
        }

        if (validator.isLastNameInvalid){
            binding.lastNameInputLayout.error = getString(R.string.last_name_error)
        }

        if (validator.isEmailInvalid) {
            binding.emailInputLayout.error = getString(R.string.email_error)
        }

        if (validator.isPasswordInvalid){
            binding.zipCodeInputLayout.error = getString(R.string.password_error)
        }
    }

    /**
     * The loader is made visible first and hidden again in the else branch, so it ends visible
     * only while loading. Meanwhile the button is dimmed to half opacity and disabled, which
     * blocks repeat submits.
     */
    private fun handleLoadingState(isLoadingInProgress: Boolean) {
        binding.accountInfoLoaderUi.visibility = View.VISIBLE
        if(isLoadingInProgress) {
            binding.createAccountButton.alpha = 0.5f
            binding.createAccountButton.isEnabled = false
        } else {
            binding.accountInfoLoaderUi.visibility = View.GONE
            binding.createAccountButton.alpha = 1f
            binding.createAccountButton.isEnabled = true
        }
    }

    /**
     * The request carries the encrypted password, while the raw text goes as a separate argument.
     * The email fills both email and recipientEmail, and the cobrand and device ids are fixed
     * literals.
     */
    private fun onSubmitClicked(view: View) {
        viewModelCHEG.createAccount(CHEGCreateAccountRequest(
            firstName = binding.firstName.text.toString(),
            lastName = binding.lastName.text.toString(),
            email = binding.email.text.toString(),
            passWord = RenvalioUtils.encryptPassword(binding.password.text.toString()),
            userID = userId,
            cobrandId = "BOB",
            bankDefinedCustID = bankId,
            linerMobileNo = mobileNum,
            recipientEmail = binding.email.text.toString(),
            deviceId = "ANDROID"
            ), binding.password.text.toString())
    }

    /**
     * Routes like onAccountCreated but sets no result and writes nothing to preferences; finish
     * runs on both paths.
     */
    private fun onSkipClicked(view: View) {
        if (!RenvalioPreference.isReturnToPrevious()) {
            val intent = Intent(this@CHEGAccountInfoActivity, CHEGLandingActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("bankId", bankId)
            startActivity(intent)
        } else {
            RenvalioPreference.setReturnToPrevious(false)
        }

        finish()
    }

    /**
     * Android calls this on any key, touch or trackball event, so the stored time tracks the
     * user's last activity on this screen.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        RenvalioPreference.setLastInteractionTime(RenvalioUtils.getCurrentTime())
    }
}
