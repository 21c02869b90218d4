package com.renvalio.compare.dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** Tells the outcome of a payment or of a sent gift card, with one button to go on. */
class CHEGMessageDialogHelper(context: Context, status: String, message: String?, type: String) {
    private val builder = AlertDialog.Builder(context).setTitle(status).setMessage(message).setCancelable(false)
    private var onClick: () -> Unit = {}

    fun setOnButtonClick(click: () -> Unit) {
        onClick = click
    }

    fun create(): AlertDialog = builder.setPositiveButton(android.R.string.ok) { _, _ -> onClick() }.create()
}
