/*
 * A bottom sheet with one amount field. Done parses the text and, when the value is missing or out
 * of bounds, shows the range error on the layout. Otherwise it stores the amount in the parent's
 * recipient view model and closes the sheet.
 */
package com.renvalio.compare.giftcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.renvalio.compare.R
import com.renvalio.compare.network.model.giftcard.GiftCard

/**
 * Asks for an amount of the buyer's own within the card's minimum and maximum price, and hands it
 * to the recipient step (its parent).
 */
class ChegOtherAmountBottomShet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_cheg_other_amount, container, false)
        val giftCard = requireArguments().getParcelable<GiftCard>("gift_card")!!
        val layout = view.findViewById<TextInputLayout>(R.id.otherAmountLayout)
        val field = view.findViewById<EditText>(R.id.otherAmount)
        view.findViewById<Button>(R.id.otherAmountDone).setOnClickListener {
            // toIntOrNull gives null for empty text, non-digits or a value beyond Int's range, and
            // the check below rejects all of these.
            val amount = field.text.toString().toIntOrNull()
            // Both bounds are inclusive: with a range of 10 to 500, 500 is accepted and 501 shows
            // the error.
            if (amount == null || amount < giftCard.minPrice || amount > giftCard.maxPrice) {
                layout.error = getString(R.string.cheg_amount_range_error, giftCard.minPrice, giftCard.maxPrice)
            } else {
                // requireParentFragment throws unless the sheet was shown from the parent
                // fragment's child manager, which is what lets both share one view model.
                ViewModelProvider(requireParentFragment())[CHEGGiftCardRecipientViewModel::class.java].setPrice(amount)
                dismiss()
            }
        }
        return view
    }

    companion object {
        fun newInstance(giftCard: GiftCard, source: String) = ChegOtherAmountBottomShet().apply {
            arguments = Bundle().apply {
                putParcelable("gift_card", giftCard)
                putString("source", source)
            }
        }
    }
}
