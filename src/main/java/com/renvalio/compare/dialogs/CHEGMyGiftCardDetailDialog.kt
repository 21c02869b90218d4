/*
 * Shows a bottom-sheet dialog with the details of one gift card, looked up by a coupon id passed
 * in through the fragment arguments. onCreate reads the id, then onCreateView binds the layout to
 * a view model shared with the parent fragment, asks it to load the detail and shows a progress
 * bar until the observed gift card list arrives. The first list entry fills the logo, texts and
 * pin, while an empty list shows the error layout instead. Closing the dialog and each resume log
 * analytics events, and onStart hands the dialog window to an interaction interceptor.
 */
package com.renvalio.compare.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.renvalio.compare.R
import com.renvalio.compare.analytics.CHEGAnalytics
import com.renvalio.compare.databinding.FragmentChegMyGiftCardDetailDialogBinding
import com.renvalio.compare.giftcard.CHEGGiftCardHistoryViewModel
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.utils.CHEGUserInteractionInterceptor
import com.renvalio.compare.utils.RenvalioUtils
import com.renvalio.compare.utils.hideView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CHEGMyGiftCardDetailDialog : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentChegMyGiftCardDetailDialogBinding
    private lateinit var viewModel: CHEGGiftCardHistoryViewModel
    /**
     * Stays 0 when newInstance got a null id, because no key is stored and getLong returns 0 for a
     * missing key.
     */
    private var couponId: Long = 0

    companion object {
        fun newInstance(couponId: Long?) =
            CHEGMyGiftCardDetailDialog().apply {
                arguments = Bundle().apply {
                    // A null id leaves the bundle without the key rather than storing a
                    // placeholder.
                    couponId?.let { putLong("coupon_id", it) }
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomSheetDialogTheme)
        arguments?.let {
            couponId = it.getLong("coupon_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_cheg_my_gift_card_detail_dialog,
            container,
            false
        )
        // Scoping the view model to the parent fragment means this dialog must be shown as a child
        // fragment, otherwise requireParentFragment throws IllegalStateException.
        viewModel = ViewModelProvider(requireParentFragment()).get(CHEGGiftCardHistoryViewModel::class.java)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        viewModel.getGiftCardHistoryDetail(couponId.toInt())
        binding.progressBar.show()
        binding.progressBar.visibility = View.VISIBLE
        binding.errorLayout.visibility = View.GONE
        // Bound to the view lifecycle, so updates stop once the view is destroyed; only the first
        // list entry is ever displayed.
        viewModel.giftCard.observe(viewLifecycleOwner) { giftCardHistory ->
            binding.progressBar.hide()
            binding.progressBar.visibility = View.GONE
            binding.errorLayout.visibility = if (giftCardHistory.isEmpty()) View.VISIBLE else View.GONE
            if (giftCardHistory.isNotEmpty()) {
                // The image URL wins; the logo is loaded only when the URL is null or blank.
                if (giftCardHistory[0].imageUrl.isNullOrBlank()) {
                    Glide.with(binding.imgLogo.context).load(giftCardHistory[0].logo).apply(
                        RenvalioUtils.glideRequestCarsOptions).into(binding.imgLogo)
                } else {
                    Glide.with(binding.imgLogo.context).load(giftCardHistory[0].imageUrl).apply(
                        RenvalioUtils.glideRequestCarsOptions).into(binding.imgLogo)
                }

                // Each text field keeps its layout default when the matching value is null or
                // blank, so an earlier value is not cleared.
                if(!giftCardHistory[0].appName.isNullOrBlank()){
                    binding.txtAppName.text = giftCardHistory[0].appName
                }
                if(!giftCardHistory[0].amount.isNullOrBlank()){
                    binding.txtAmount.text = giftCardHistory[0].amount
                }
                if(!giftCardHistory[0].cardStatus.isNullOrBlank()){
                    binding.txtCardStatus.text = giftCardHistory[0].cardStatus
                }
                // Set on every update without a blank check, unlike the fields around it.
                binding.txtPoint.text = resources.getString(R.string.points_prefix) + giftCardHistory[0].points
                if(!giftCardHistory[0].transactionDate.isNullOrBlank()){

                    binding.txtTransactionDate.text = giftCardHistory[0].transactionDate?.let {
                        RenvalioUtils.convertISOTOCustomDateTime(it)
                    }
                }
                // A null or blank pin leaves both pin views as the layout defines them; only the
                // exact string "0" hides them.
                if(!giftCardHistory[0].pin.isNullOrBlank()){
                    if (giftCardHistory[0].pin != "0") {
                        binding.cardPin.setText(giftCardHistory[0].pin)
                    } else {
                        // A pin of "0" means the card has no pin to show
                        binding.cardPin.hideView()
                        binding.cardPinTitle.hideView()
                    }
                }
            }
        }

        binding.btnClose.setOnClickListener {

            CHEGAnalytics.firebaseAnalytics(
                CHEGEvents(
                    eventId = CHEGAnalytics.CHEGEVENTID.CLOSE.value,
                    pageName = CHEGAnalytics.CHEGPageName.MY_CARDS_PAGE.value,
                    screenId = RenvalioUtils.screeName,
                    eventType = CHEGAnalytics.CHEGEventType.EVENT_NAME_CLICK.value,
                    event_detail = CHEGAnalytics.CHEGIdType.BUTTON.value
                )
            )
            // Allowing state loss lets the close button dismiss even after the host has saved its
            // state, where a plain dismiss would throw.
            dismissAllowingStateLoss()
        }

        return binding.root
    }

    /**
     * Every resume shows the loading state again while no gift card data has arrived, and logs a page view.
     */
    override fun onResume() {
        super.onResume()
        // A null value means nothing has been emitted yet; an empty list counts as arrived, so the
        // error layout it showed is left visible.
        if (viewModel.giftCard.value == null) {
            binding.progressBar.show()
            binding.progressBar.visibility = View.VISIBLE
            binding.errorLayout.visibility = View.GONE
        }
        CHEGAnalytics.firebaseAnalytics(
            CHEGEvents(
                eventId = "0",
                pageName = CHEGAnalytics.CHEGPageName.MY_CARDS_PAGE.value,
                screenId = RenvalioUtils.screeName,
                eventType = CHEGAnalytics.CHEGEventType.EVENT_NAME_PAGE.value,
                event_detail = ""
            )
        )
    }

    override fun onStart() {
        super.onStart()
        // Runs only when the dialog and its window exist, which for a shown dialog is by onStart.
        dialog?.window?.let {
            CHEGUserInteractionInterceptor.attach(it, activity)
        }
    }
}
