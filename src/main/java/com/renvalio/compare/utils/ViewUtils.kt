/*
 * View, text-field, keyboard, snackbar, toast and navigation helpers. Many names are aliases that
 * forward to one implementation: the show variants end in showView, and the hide variants end in
 * gone. Each @JvmName gives an extension a distinct JVM name, because it would otherwise compile
 * to the same static signature as the top-level function of the same name.
 */
package com.renvalio.compare.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import com.renvalio.compare.database.RenvalioPreference
import com.renvalio.compare.login.CHEGLoginActivity

/** Keeps the field in place when the keyboard opens. */
fun applyInputStyle(view: EditText) {
    // The or keeps the field's existing IME flags and only adds this one.
    view.imeOptions = view.imeOptions or EditorInfo.IME_FLAG_NO_EXTRACT_UI
}

fun configureInput(view: EditText) = applyInputStyle(view)

fun configureInputField(view: EditText) = applyInputStyle(view)

/** Calls back with the field's text on every change. */
fun EditText.onTextChanged(changed: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        // Only this callback reports, and it passes the whole current text, not just the changed
        // range.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = changed(s.toString())

        override fun afterTextChanged(s: Editable?) {}
    })
}

fun onTextChange(view: EditText, changed: () -> Unit) = view.onTextChanged { changed() }

/** Lets through only the typed characters that match the character class. */
fun regexFilter(characterClass: String): InputFilter {
    val regex = Regex(characterClass)
    return InputFilter { source, start, end, _, _, _ ->
        val kept = source.subSequence(start, end).filter { regex.matches(it.toString()) }
        // Returning null accepts the source unchanged, which is the InputFilter way of saying
        // nothing was removed.
        if (kept.length == end - start) null else kept
    }
}

fun regexInputFilter(characterClass: String) = regexFilter(characterClass)

fun showView(view: View) {
    view.visibility = View.VISIBLE
}

@JvmName("showViewOf")
fun View.showView() = showView(this)

fun makeVisible(view: View) = showView(view)

fun View.visible() = showView(this)

fun show(view: View) = showView(view)

@JvmName("showOf")
fun View.show() = showView(this)

fun hide(view: View) = view.gone()

@JvmName("hideOf")
fun View.hide() = gone()

fun View.gone() {
    visibility = View.GONE
}

fun View.hideView() = gone()

/**
 * Reassigning layoutParams makes the margin change take effect on layout. A view whose params
 * carry no margins is left as it is.
 */
fun View.changeBottomMargin() {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.bottomMargin = 0
        layoutParams = it
    }
}

fun EditText.requestEditTextFocus() {
    requestFocus()
    // Puts the cursor after the last character.
    setSelection(text.length)
}

fun EditText.showKeyboard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun hideKeyboard(activity: Activity) {
    // Falls back to the decor view when nothing has focus, so there is still a window token to
    // close the keyboard with.
    val view = activity.currentFocus ?: activity.window.decorView
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

@JvmName("hideKeyboardOf")
fun Activity.hideKeyboard() = hideKeyboard(this)

fun showSnackbar(view: View, message: String) = Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()

@JvmName("showSnackbarOn")
fun View.showSnackbar(message: String) = showSnackbar(this, message)

fun View.showSnackBar(message: String) = showSnackbar(this, message)

/** Sends the user to log in, and back to this screen afterwards. */
fun Activity.showLoginScreen() {
    // The return flag is stored before the login screen starts.
    RenvalioPreference.setReturnToPrevious(true)
    startActivity(Intent(this, CHEGLoginActivity::class.java).putExtra("mobile_num", "0"))
}

/** A snackbar at the top of the screen. */
fun Activity.showSnackBarTopDown(message: String) {
    val snackbar = Snackbar.make(findViewById<View>(android.R.id.content)!!, message, Snackbar.LENGTH_LONG)
    (snackbar.view.layoutParams as? FrameLayout.LayoutParams)?.let {
        it.gravity = Gravity.TOP
        snackbar.view.layoutParams = it
    }
    snackbar.show()
}

/** Opens the address in the browser; there is none to open without one. */
fun Context.launchURL(url: String?) {
    if (url != null) {
        // FLAG_ACTIVITY_NEW_TASK lets this work from any Context, not just from an Activity.
        startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

fun copyTextToClipboard(context: Context, text: String) {
    (context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager)
        .setPrimaryClip(android.content.ClipData.newPlainText("coupon", text))
}

/** Links the account to a bank customer, through the sign-up screen, with the bankId the module was started with. */
fun Activity.connectToBank() {
    // Passes on the bankId this activity was started with, or null if it had none.
    startActivity(Intent(this, com.renvalio.compare.signup.CHEGSignUpActivity::class.java).putExtra("bankId", intent.getStringExtra("bankId")))
}

fun showToast(activity: Activity, message: String) = activity.showToast(message)

fun Context.showToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()
