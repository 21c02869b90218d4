package com.renvalio.compare.utils

import android.app.Activity
import android.content.Context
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

/** Keeps the field in place when the keyboard opens. */
fun applyInputStyle(view: EditText) {
    view.imeOptions = view.imeOptions or EditorInfo.IME_FLAG_NO_EXTRACT_UI
}

fun configureInput(view: EditText) = applyInputStyle(view)

/** Lets through only the typed characters that match the character class. */
fun regexFilter(characterClass: String): InputFilter {
    val regex = Regex(characterClass)
    return InputFilter { source, start, end, _, _, _ ->
        val kept = source.subSequence(start, end).filter { regex.matches(it.toString()) }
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

fun View.changeBottomMargin() {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.bottomMargin = 0
        layoutParams = it
    }
}

fun EditText.requestEditTextFocus() {
    requestFocus()
    setSelection(text.length)
}

fun EditText.showKeyboard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun hideKeyboard(activity: Activity) {
    val view = activity.currentFocus ?: activity.window.decorView
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

@JvmName("hideKeyboardOf")
fun Activity.hideKeyboard() = hideKeyboard(this)

fun showSnackbar(view: View, message: String) = Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()

@JvmName("showSnackbarOn")
fun View.showSnackbar(message: String) = showSnackbar(this, message)

/** A snackbar at the top of the screen. */
fun Activity.showSnackBarTopDown(message: String) {
    val snackbar = Snackbar.make(findViewById<View>(android.R.id.content)!!, message, Snackbar.LENGTH_LONG)
    (snackbar.view.layoutParams as? FrameLayout.LayoutParams)?.let {
        it.gravity = Gravity.TOP
        snackbar.view.layoutParams = it
    }
    snackbar.show()
}

fun showToast(activity: Activity, message: String) = activity.showToast(message)

fun Context.showToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()
