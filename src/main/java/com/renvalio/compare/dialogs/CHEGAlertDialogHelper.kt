/*
 * Wraps an AlertDialog.Builder that already holds the title and message. The button setters add to
 * that same builder, so they must be called before create.
 */
package com.renvalio.compare.dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** A question with up to two answers. */
class CHEGAlertDialogHelper(context: Context, title: String, message: String) {
    private val builder = AlertDialog.Builder(context).setTitle(title).setMessage(message)

    fun setPositiveButton(text: String, onClick: () -> Unit) {
        builder.setPositiveButton(text) { _, _ -> onClick() }
    }

    fun setNegativeButton(text: String, onClick: () -> Unit) {
        builder.setNegativeButton(text) { _, _ -> onClick() }
    }

    fun create(): AlertDialog = builder.create()
}
