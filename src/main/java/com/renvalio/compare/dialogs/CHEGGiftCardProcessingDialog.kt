/*
 * A dialog that back and outside taps cannot close. It dismisses itself once the preview view
 * model's progress turns false.
 */
package com.renvalio.compare.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.renvalio.compare.R
import com.renvalio.compare.giftcard.CHEGGiftCardPreviewViewModel

/** Stays up while the preview's request is in progress (the preview is its parent). */
class CHEGGiftCardProcessingDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isCancelable = false
        // requireParentFragment throws unless the dialog was shown from a fragment's child
        // manager. That parent is the owner, so the dialog gets the preview's own view model
        // instance.
        val viewModel = ViewModelProvider(requireParentFragment())[CHEGGiftCardPreviewViewModel::class.java]
        viewModel.progress.observe(this) { if (!it) dismissAllowingStateLoss() }
        return inflater.inflate(R.layout.dialog_cheg_processing, container, false)
    }

    companion object {
        fun newInstance() = CHEGGiftCardProcessingDialog()
    }
}
