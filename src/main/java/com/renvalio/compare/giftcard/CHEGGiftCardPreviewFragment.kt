/*
 * Shows a preview of a gift card order, works out the discount, reward and processing-fee split,
 * and then drives the purchase. The buy button leads to proceedToPayment, which either creates an
 * order and opens Razorpay Checkout from the orderResponse observer, or sends the card directly
 * when rewards cover the price. The payment result comes back through the activity-scoped
 * CHEGLandingViewModel and goes to submitPaymentRequest, and a captured payment leads to a dialog
 * whose button sends the gift card. The mutable amount fields and giftCardRequest.custom are
 * shared state: rewardApplied() must set discountedPrice and discount before applyProcessingFee()
 * reads them, and the order and payment requests later read what those two methods wrote.
 */
package com.renvalio.compare.giftcard

import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.renvalio.compare.CHEGLandingViewModel
import com.renvalio.compare.RenvalioApplication
import com.renvalio.compare.R
import com.renvalio.compare.analytics.CHEGAnalytics
import com.renvalio.compare.database.RenvalioDbHelper
import com.renvalio.compare.database.RenvalioPreference
import com.renvalio.compare.databinding.FragmentChegGiftCardPreviewBinding
import com.renvalio.compare.dialogs.CHEGGiftCardProcessingDialog
import com.renvalio.compare.dialogs.CHEGMessageDialogHelper
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.giftcard.CHEGOrder
import com.renvalio.compare.network.model.giftcard.CHEGOrderResponse
import com.renvalio.compare.network.model.giftcard.CHEGPaymentRequest
import com.renvalio.compare.network.model.giftcard.GiftCard
import com.renvalio.compare.network.model.giftcard.SendGiftCardRequest
import com.renvalio.compare.utils.CHEGGiftCardMessages
import com.renvalio.compare.utils.RenvalioUtils
import com.renvalio.compare.utils.gone
import com.renvalio.compare.utils.showLoginScreen
import com.renvalio.compare.utils.showSnackBar
import com.renvalio.compare.utils.showToast
import com.renvalio.compare.utils.visible
import com.razorpay.Checkout
import com.razorpay.PaymentData
import org.json.JSONObject
import java.util.Locale

class CHEGGiftCardPreviewFragment : Fragment(), View.OnClickListener {
    companion object {
        /**
         * Stores both objects as parcelables in the arguments so that onCreate can read them back,
         * including after the fragment is recreated; giftCardRequest may be null, and then every
         * amount in the preview stays unset.
         */
        fun newInstance(giftCard: GiftCard, giftCardRequest: SendGiftCardRequest?):
                CHEGGiftCardPreviewFragment {
            val chegGiftCardPreviewFragment = CHEGGiftCardPreviewFragment()
            val args = Bundle()
            args.putParcelable("gift_card", giftCard)
            args.putParcelable("gift_card_request", giftCardRequest)
            chegGiftCardPreviewFragment.arguments = args
            return chegGiftCardPreviewFragment
        }
    }

    /**
     * Bound in onCreateView; most methods below reach it, so none of them may run before the view
     * exists.
     */
    lateinit var binding: FragmentChegGiftCardPreviewBinding
    var giftCard: GiftCard? = null
    var giftCardRequest: SendGiftCardRequest? = null
    var activityFragmentManager: FragmentManager? = null
    lateinit var viewModelCHEG: CHEGGiftCardPreviewViewModel
    lateinit var chegLandingViewModel: CHEGLandingViewModel
    /**
     * Absolute discount in rupees, set by rewardApplied() as the face amount minus
     * discountedPrice.
     */
    var discount = 0.0
    /**
     * Amount left to pay after rewards; applyProcessingFee(true) overwrites it with the
     * fee-inclusive total when at least 1 remains, and proceedToPayment sends that value in the
     * order.
     */
    var payableAmount = 0.0
    var remainingReward = 0.0
    /**
     * Whole-rupee reward balance taken from the rewardBalance observer; it stays 0 until that
     * value is non-zero.
     */
    var rewardApplied = 0
    var discountedPrice = 0.0
    var processingFee: Double = 0.0
    /**
     * Order id from the createOrder response; submitPaymentRequest sends it back with the Razorpay
     * ids.
     */
    private var orderId: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            giftCard = it.getParcelable("gift_card")
            giftCardRequest = it.getParcelable("gift_card_request")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view models are created before bindGiftCardDetails because that method registers
        // observers on both of them.
        binding = DataBindingUtil.inflate(layoutInflater,
            R.layout.fragment_cheg_gift_card_preview, container, false)
        activityFragmentManager = activity?.supportFragmentManager
        viewModelCHEG = ViewModelProvider(this)[CHEGGiftCardPreviewViewModel::class.java]
        // Scoped to the activity so that payment success or error flags set outside this fragment
        // reach the observers below.
        chegLandingViewModel =
            ViewModelProvider(requireActivity())[CHEGLandingViewModel::class.java]
        binding.lifecycleOwner = this
        binding.viewModel = viewModelCHEG
        // Needed for the home item in onOptionsItemSelected to be delivered to this fragment.
        setHasOptionsMenu(true)
        bindGiftCardDetails()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from checkout or login records another page view.
        CHEGAnalytics.track(CHEGEvents("0", CHEGAnalytics.CHEGPageName.SEND_GIFTCARD_PURCHASE_PAGE.value,
            RenvalioUtils.getClientId(), CHEGAnalytics.CHEGEventType.EVENT_NAME_PAGE.value, ""))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Pops the back stack right away, but still returns the superclass result, so the
                // item is not marked as consumed here.
                activityFragmentManager?.popBackStackImmediate()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun bindGiftCardDetails() {
        // A card with design templates shows the template image picked in the request; otherwise
        // the brand image is shown as the background as well.
        if (giftCard?.designTemplates?.isNotEmpty() == true) {
            Glide.with(binding.giftCardBackgroundImage.context)
                .load(giftCardRequest?.custom?.cardImage)
                .apply(RenvalioUtils.placeholderOptions())
                .into(binding.giftCardBackgroundImage)
        } else {
            Glide.with(binding.giftCardBackgroundImage.context)
                .load(giftCard?.imageUrl)
                .apply(RenvalioUtils.placeholderOptions())
                .into(binding.giftCardBackgroundImage)
        }

        Glide.with(binding.giftCardBrandImage.context)
            .load(giftCard?.imageUrl).apply(RenvalioUtils.placeholderOptions())
            .into(binding.giftCardBrandImage)
        binding.giftCardAmount.text = "${giftCardRequest?.custom?.amount}"
        binding.fromCustomer.text = "From, ${giftCardRequest?.custom?.senderName}"
        binding.giftCardBrandNameTitle.text = giftCardRequest?.custom?.receiverName
        binding.tvReceiverDetailEmail.text = giftCardRequest?.custom?.receiverEmail
        binding.tvReceiverDetailPhone.text = giftCardRequest?.custom?.receiverPhone
        binding.preOrderSummaryTvAmoutPayable.text = "₹ ${giftCardRequest?.custom?.amount}"

        // Works out the discount and processing fee before the labels below are filled, since
        // applyProcessingFee writes the payable and subtotal texts.
        rewardApplied(giftCardRequest?.custom?.amount)
        // Chooses the percentage for the label by the same rule that rewardApplied() uses for the
        // amounts, so label and figures agree.
        if (giftCard != null && giftCard!!.isSpecialOffer) {
            val brand = giftCard?.couponCode
            if (brand != null && RenvalioUtils.isValidCoupon(brand)) {
                binding.tvOrderSummaryDiscountText.text = resources.getString(R.string.discount) + "(${giftCard?.discountPercentage}%)"
            } else {
                binding.tvOrderSummaryDiscountText.text = resources.getString(R.string.discount) + "(${giftCard?.offerDiscountPercentage}%)"
            }
        } else {
            binding.tvOrderSummaryDiscountText.text = resources.getString(R.string.discount) + "(${giftCard?.discountPercentage}%)"
        }
        if (giftCardRequest?.custom?.receiverPhone.isNullOrEmpty()) {
            binding.tvReceiverDetailPhoneTitle.visibility = View.GONE
        } else {
            binding.tvReceiverDetailPhoneTitle.visibility = View.VISIBLE
        }

        binding.buyGiftCardButton.setOnClickListener(this)

        // All observers are tied to the view lifecycle and are removed when the view is destroyed.
        viewModelCHEG.giftCardSubmitResponse.observe(viewLifecycleOwner) {
            binding.buyGiftCardButton.alpha = 1.0f
            binding.buyGiftCardButton.isEnabled = true
            showPaymentDialog(it.status, it.message, type = "gift_card")
        }

        // payAmount is the face amount minus the discount, i.e. the discounted price. With the
        // reward switch on, the amount charged is that plus the fee minus rewards; for example 950
        // + 15 − 200 = 765. These values are written to the request before checkout opens, because
        // submitPaymentRequest later reads them with !!.
        viewModelCHEG.orderResponse.observe(viewLifecycleOwner) {
            orderId = it.orderId
            val payAmount = giftCardRequest?.custom?.amount?.let { amount -> amount - discount }
            if (payAmount != null) {
                if (binding.rewardSwitch.isChecked) {
                    if (payAmount > rewardApplied) {
                        if (it.status == "Success") {
                            giftCardRequest?.custom?.paymentAmount = payAmount + processingFee - rewardApplied
                            giftCardRequest?.custom?.rewardAmount = rewardApplied.toDouble()
                            openRazorpayCheckout(orderId)
                        } else {
                            showOrderError(it)
                        }
                    }
                } else {
                    if (it.status == "Success") {
                        giftCardRequest?.custom?.paymentAmount = payAmount + processingFee
                        giftCardRequest?.custom?.rewardAmount = 0.0
                        openRazorpayCheckout(orderId)
                    } else {
                        showOrderError(it)
                    }
                }
            }
        }

        // The flag is activity-scoped and LiveData hands its last value to new observers;
        // submitPaymentRequest sets it back to false so that a recreated view does not submit the
        // same payment again.
        chegLandingViewModel.paymentSuccess.observe(viewLifecycleOwner) {
            if (it) {
                val paymentData = chegLandingViewModel.paymentSuccessData
                submitPaymentRequest(paymentData?.paymentId, paymentData?.paymentData)
            }
        }

        chegLandingViewModel.paymentError.observe(viewLifecycleOwner) {
            if (it) {
                val paymentError = chegLandingViewModel.paymentErrorData
                // The error is handled only when it carries a code.
                paymentError?.code?.let { code ->
                    showPaymentError(code, paymentError.description, paymentError.paymentData)
                }
            }
        }

        // A zero balance shows ₹0 and leaves rewardApplied unchanged. A new value changes the
        // totals only the next time applyProcessingFee runs, for example when the switch is
        // toggled.
        viewModelCHEG.rewardBalance.observe(viewLifecycleOwner) {
            if (it != 0.0) {
                rewardApplied = RenvalioUtils.roundAmount(it).toInt()
                binding.preOrderSummaryTvRewards.text = "₹$rewardApplied"
            } else {
                binding.preOrderSummaryTvRewards.text = "₹0"
            }
            binding.rewardWrapper.visible()
        }

        viewModelCHEG.paymentResponse.observe(viewLifecycleOwner) {
            viewModelCHEG.hideProgress()
            // Only a captured status opens the dialog whose button sends the gift card; any other
            // status just shows its message, if there is one.
            if (it.status == CHEGGiftCardMessages.Companion.PaymentStatus.CAPTURED.value()) {
                showPaymentDialog(it.status, it.message, "payment")
            } else {
                it.message?.let {
                    binding.wrapper.showSnackBar(it)
                }
            }
        }

        viewModelCHEG.errorOccurred.observe(viewLifecycleOwner) {
            if (it) {
                binding.wrapper.showSnackBar("Something went wrong, Try later")
                // Clears the flag so that the same error is not shown again when observers get the
                // last value.
                viewModelCHEG.resetError()
            }
        }

        binding.rewardSwitch.setOnCheckedChangeListener { _, isChecked ->
            applyProcessingFee(isChecked)
        }
        // The event name is the checked radio label, trimmed, lowercased and stripped of spaces,
        // so "Net Banking" becomes "netbanking"; openRazorpayCheckout builds prefill.method the
        // same way.
        binding.paymentMethods.setOnCheckedChangeListener { _, _ ->
            val selectedRadioButtonId = binding.paymentMethods.checkedRadioButtonId
            val selectedRadioButton = binding.paymentMethods.findViewById<RadioButton>(
                selectedRadioButtonId)
            CHEGAnalytics.track(
                CHEGEvents(selectedRadioButton.text.toString().trim().lowercase(Locale.getDefault())
                    .replace(" ", ""),
                    CHEGAnalytics.CHEGPageName.SEND_GIFTCARD_PURCHASE_PAGE.value,
                    RenvalioUtils.getClientId(),
                    CHEGAnalytics.CHEGEventType.EVENT_NAME_CLICK.value,
                    CHEGAnalytics.CHEGIdType.TAB.value))
        }
    }

    /**
     * Validation runs first so that no processing dialog or order is started without a payment
     * method. The dialog is shown before the branches, which is why the refusal paths call
     * hideProgress.
     */
    private fun proceedToPayment() {
        if (validateSelection()) {
            showProcessingDialog()

            val database = RenvalioDbHelper(RenvalioApplication.instance())
            if (binding.rewardSwitch.isChecked) {
                // payableAmount here already includes the processing fee set by
                // applyProcessingFee(true). The !! on discountAmount requires that rewardApplied()
                // set it, which happens only when the discount percentage parsed as a number.
                if (payableAmount > 1) {
                    viewModelCHEG.createOrder(CHEGOrder(giftCardRequest?.custom?.amount,
                        database.getUserId(), "BOB",
                        giftCard?.id,
                        giftCard?.productName,
                        rewardApplied.toDouble(),
                        giftCardRequest?.custom?.discountAmount!!,
                        payableAmount,
                        giftCard?.isSpecialOffer))
                } else {
                    // Rewards cover the whole amount, so no payment gateway data is sent
                    giftCardRequest?.custom?.razorpayPaymentId = ""
                    giftCardRequest?.custom?.razorpayOrderId = ""
                    giftCardRequest?.custom?.razorpaySignature = ""
                    giftCardRequest?.custom?.orderId = ""
                    giftCardRequest?.custom?.paymentAmount = 0.0
                    giftCardRequest?.custom?.totalAmount = 0.0

                    // The whole discounted price is charged to rewards and no Razorpay order is
                    // created; the card is sent straight away through sendGiftCard.
                    giftCardRequest?.custom?.rewardAmount = giftCardRequest?.custom?.amount!! - discount
                    if (rewardApplied != 0) {
                        giftCardRequest?.let {
                            viewModelCHEG.sendGiftCard(it)
                        }
                    } else {
                        showInvalidAmountMessage()
                        viewModelCHEG.hideProgress()
                    }
                }
            } else {
                // totalAmount here is the discounted price plus the fee, as set by
                // applyProcessingFee(false). A missing request or total counts as 0 and is refused.
                if ((giftCardRequest?.custom?.totalAmount ?: 0.0) >= 1) {
                    viewModelCHEG.createOrder(CHEGOrder(giftCardRequest?.custom?.amount,
                        database.getUserId(),
                        "BOB",
                        giftCard?.id,
                        giftCard?.productName,
                        0.0,
                        giftCardRequest?.custom?.discountAmount!!,
                        giftCardRequest?.custom?.totalAmount!!,
                        giftCard?.isSpecialOffer))
                } else {
                    showInvalidAmountMessage()
                    viewModelCHEG.hideProgress()
                }
            }
        }
    }

    private fun showInvalidAmountMessage() {
        binding.wrapper.showSnackBar("Invalid amount!")
    }

    /**
     * A payment method is needed only when some amount will be charged: with rewards on, when
     * payableAmount is at least 1; with rewards off, when the stored total is at least 1. The two
     * conditions exclude each other through the switch state. A checkedRadioButtonId of -1 means
     * no radio is checked.
     */
    private fun validateSelection(): Boolean {
        var isValid = true
        if (binding.rewardSwitch.isChecked
            && payableAmount >= 1
        ) {
            if (binding.paymentMethods.checkedRadioButtonId == -1) {
                isValid = false
                binding.wrapper.showSnackBar("Please select the payment method")
            }
        }
        if (!binding.rewardSwitch.isChecked
            && (giftCardRequest?.custom?.totalAmount ?: 0.0) >= 1
        ) {
            if (binding.paymentMethods.checkedRadioButtonId == -1) {
                isValid = false
                binding.wrapper.showSnackBar("Please select the payment method")
            }
        }
        return isValid
    }

    private fun showGiftCardHistory() {
        val fragmentTransaction = activityFragmentManager?.beginTransaction()
        // Swaps the activity container for the history screen and adds it to the back stack under
        // its simple class name.
        fragmentTransaction?.replace(R.id.renvalioUtilsFrameLayout,
            CHEGGiftCardHistoryFragment.newInstance(),
            CHEGGiftCardHistoryFragment::class.simpleName)
        fragmentTransaction?.addToBackStack(CHEGGiftCardHistoryFragment::class.simpleName)
        fragmentTransaction?.commit()
    }

    private fun showOrderError(paymentOrder: CHEGOrderResponse) {
        viewModelCHEG.hideProgress()
        paymentOrder.message?.let {
            // No toast when the order has no message or the fragment is detached.
            context?.let { ctx ->
                ctx.showToast(it)
            }
        }
    }

    /**
     * Resets the shared error flag first so that it does not fire again, then stops the progress
     * state and clears Razorpay's stored user data.
     */
    fun showPaymentError(code: Int, response: String?, paymentData: PaymentData?) {
        chegLandingViewModel.updatePaymentError(false)
        viewModelCHEG.hideProgress()
        Checkout.clearUserData(context)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.buyGiftCardButton -> {
                // The click is tracked before the network and login checks, so it is recorded even
                // when the purchase does not go ahead.
                CHEGAnalytics.track(CHEGEvents(giftCard?.id.toString(),
                    CHEGAnalytics.CHEGPageName.GIFTCARD_FORM_PAGE.value,
                    RenvalioUtils.getClientId(),
                    CHEGAnalytics.CHEGEventType.EVENT_NAME_CLICK.value,
                    CHEGAnalytics.CHEGIdType.SEND_GIFTCARD_CHECKOUT.value))
                if (RenvalioUtils.isNetworkAvailable()) {
                    if (RenvalioPreference.hasLoggedIn()) {
                        proceedToPayment()
                    } else {
                        activity?.showLoginScreen()
                    }
                } else {
                    binding.wrapper.showSnackBar("No internet connection")
                }
            }
        }
    }

    /**
     * Precondition: the orderResponse observer has set paymentAmount and rewardAmount, since both
     * are read with !! here.
     */
    private fun submitPaymentRequest(paymentId: String?, paymentData: PaymentData?) {

        val database = RenvalioDbHelper(RenvalioApplication.instance())

        // The Razorpay ids are copied into the request itself so that the later sendGiftCard call
        // carries the same payment data.
        giftCardRequest?.custom?.razorpayPaymentId = paymentId
        giftCardRequest?.custom?.razorpayOrderId = paymentData?.orderId
        giftCardRequest?.custom?.razorpaySignature = paymentData?.signature
        giftCardRequest?.custom?.orderId = paymentData?.orderId

        val chegPaymentRequest = CHEGPaymentRequest(database.getUserId(),
            orderId,
            giftCardRequest?.custom?.razorpayPaymentId,
            giftCardRequest?.custom?.razorpayOrderId,
            giftCardRequest?.custom?.razorpaySignature,
            giftCardRequest?.custom?.paymentAmount!!, "BOB",
            database.getCustomerId(),
            giftCardRequest?.custom?.rewardAmount!!)
        // Resets the success flag before submitting so that the observer does not call this method
        // twice for one payment.
        chegLandingViewModel.updatePaymentSuccess(false)
        viewModelCHEG.submitPayment(chegPaymentRequest)

        Checkout.clearUserData(context)

        showProcessingDialog()
    }

    /**
     * Expects rewardApplied() to have set discountedPrice and requires processingFeePercentage to
     * be non-null, since it is read with !!. Its results are written to
     * giftCardRequest.custom.totalAmount and processingFee, which proceedToPayment and
     * validateSelection read.
     */
    private fun applyProcessingFee(isChecked: Boolean) {
        if (isChecked) {
            // Example: discountedPrice 950 and rewardApplied 200 give payableAmount 750 and
            // remainingReward −750, which is shown as ₹0. With rewardApplied 1000, payableAmount
            // is −50 and the remaining reward is 50.
            payableAmount = discountedPrice - rewardApplied
            remainingReward = RenvalioUtils.roundAmount(rewardApplied - discountedPrice)
            binding.preOrderSummaryRemainingRewards.visibility = View.VISIBLE
            binding.preOrderSummaryTvRemainingRewards.visibility = View.VISIBLE
            if (remainingReward < 0) {
                binding.preOrderSummaryRemainingRewards.text = "₹0"
            } else {
                binding.preOrderSummaryRemainingRewards.text = "₹${remainingReward}"
            }
            // At 2% the fee on 750 is 15, so the total is 765, and payableAmount now holds 765.
            // Below 1 rupee the fee is waived, and the fee that would have applied is shown struck
            // through.
            if (payableAmount >= 1) {
                val feeApplied = RenvalioUtils.roundAmount(payableAmount * giftCard?.processingFeePercentage!! / 100)
                processingFee = feeApplied
                val payableAmountPlusFee =
                    RenvalioUtils.roundAmount(payableAmount + processingFee)
                binding.preOrderSummaryTvAmoutPayable.text = "₹${payableAmountPlusFee}"
                binding.processingFee.text =
                    resources.getString(R.string.currency_symbol) + "${RenvalioUtils.roundAmount(processingFee)}"
                binding.rlPreofferDetailsAmountPayableTitle.visibility = View.VISIBLE

                giftCardRequest?.custom?.totalAmount = payableAmountPlusFee
                giftCardRequest?.custom?.processingFee = processingFee
                payableAmount = payableAmountPlusFee
                binding.preOrderSummaryTvSubtotal.text =
                    "₹${RenvalioUtils.roundAmount(discount + rewardApplied * giftCard?.processingFeePercentage!! / 100)}"
                binding.preOrderSummaryTvRewardsApplied.text = "- ₹${rewardApplied}"
                binding.processingFee.visible()
                binding.processingFeeTitle.visible()
                binding.processingFeeStriked.gone()
            } else {
                binding.preOrderSummaryTvAmoutPayable.text = "₹0"
                binding.rlPreofferDetailsAmountPayableTitle.visibility = View.GONE
                binding.processingFee.text = "Waived"
                binding.preOrderSummaryTvRewardsApplied.text = "- ₹${discountedPrice}"
                binding.preOrderSummaryTvSubtotal.text =
                    "₹${RenvalioUtils.roundAmount(discount + discountedPrice * giftCard?.processingFeePercentage!! / 100)}"
                binding.processingFeeStriked.visible()
                binding.processingFeeStriked.text =
                    "₹${RenvalioUtils.roundAmount(discountedPrice * giftCard?.processingFeePercentage!! / 100)}"
                binding.processingFeeStriked.paintFlags =
                    Paint.STRIKE_THRU_TEXT_FLAG
            }
        } else {
            binding.preOrderSummaryRemainingRewards.visibility = View.GONE
            binding.preOrderSummaryTvRemainingRewards.visibility = View.GONE
            binding.rlPreofferDetailsAmountPayableTitle.visibility = View.VISIBLE
            binding.processingFee.visible()
            binding.processingFeeTitle.visible()
            binding.preOrderSummaryTvRewardsApplied.text = "₹0"
            binding.preOrderSummaryTvSubtotal.text =
                "₹${RenvalioUtils.roundAmount(discount.toDouble())}"
            binding.processingFeeStriked.gone()
            // With rewards off, the fee is taken on the full discounted price: at 2% of 950 it is
            // 19, so the total is 969.
            processingFee =
                RenvalioUtils.roundAmount(discountedPrice * giftCard?.processingFeePercentage!! / 100)
            val payableAmountPlusFee = RenvalioUtils.roundAmount(discountedPrice + processingFee)

            giftCardRequest?.custom?.totalAmount = payableAmountPlusFee
            giftCardRequest?.custom?.processingFee = processingFee
            binding.processingFee.text =
                resources.getString(R.string.currency_symbol) + "${RenvalioUtils.roundAmount(processingFee)}"
            binding.preOrderSummaryTvAmoutPayable.text = "₹${payableAmountPlusFee}"
        }
    }

    /**
     * The parameter is the face amount and shadows the rewardApplied field. A special offer uses
     * discountPercentage when its coupon is valid and offerDiscountPercentage when it is not;
     * other cards use discountPercentage. A percentage that does not parse as a number leaves
     * every derived amount at 0.
     */
    private fun rewardApplied(rewardApplied: Long?) {
        rewardApplied?.let {
            binding.preOrderSummaryRewards.text =
                resources.getString(R.string.currency_symbol) + "${it}"

            val customPercentage =
                if (giftCard != null
                    && giftCard!!.isSpecialOffer
                ) {
                    val brand = giftCard?.couponCode
                    if (giftCard != null
                        && brand != null
                        && RenvalioUtils.isValidCoupon(brand)
                    ) {
                        giftCard?.discountPercentage
                            ?.toDoubleOrNull()
                    } else {
                        giftCard?.offerDiscountPercentage
                            ?.toDoubleOrNull()
                    }
                } else {
                    giftCard?.discountPercentage
                        ?.toDoubleOrNull()
                }
            customPercentage?.let { percentage ->
                val dealOfDayPrice = 100.0 - percentage
                discountedPrice =
                    RenvalioUtils.roundAmount(dealOfDayPrice * it / 100)
                discount = RenvalioUtils.roundAmount(it - discountedPrice)
                binding.preOrderSummaryTvDiscount.text =
                    "- ${resources.getString(R.string.currency_symbol)}${
                        RenvalioUtils.roundAmount(it - discountedPrice)
                    }"
                // The same amount is written to the custom data, the first payment and the first
                // product, so all parts of the request agree.
                giftCardRequest?.custom?.discountAmount = RenvalioUtils.roundAmount(it - discountedPrice)
                giftCardRequest?.custom?.discountPercentage = percentage
                giftCardRequest?.payments?.get(0)?.amount = it
                giftCardRequest?.custom?.amount = it
                giftCardRequest?.products?.get(0)?.amount = it

                binding.processingFeeTitle.text =
                    resources.getString(R.string.processing_fee) + "(${giftCard?.processingFeePercentage}%)"
                // Recomputes the fee for the current switch state now that discountedPrice is
                // known.
                applyProcessingFee(binding.rewardSwitch.isChecked)
            }
        }
    }

    fun showProcessingDialog() {
        val fragment = CHEGGiftCardProcessingDialog.newInstance()
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.ProcessingDialogTheme)
        // Shown through the child fragment manager, and the view model is put into its progress
        // state at the same time.
        fragment.show(childFragmentManager,
            CHEGGiftCardProcessingDialog::class.java.name)
        viewModelCHEG.showProgress()
    }

    /**
     * The Razorpay result is not returned here; it reaches this fragment only through the
     * paymentSuccess and paymentError flags on the landing view model.
     */
    private fun openRazorpayCheckout(orderId: String) {
        Checkout.preload(context)
        val co = Checkout()
        co.setKeyID(RenvalioPreference.getKeyId())
        co.setImage(R.drawable.checkout_logo)
        val cheggDb = RenvalioDbHelper(RenvalioApplication.instance())
        try {
            val options = JSONObject()
            options.put("name", giftCardRequest?.custom?.senderName)
            options.put("description", "")
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png")
            options.put("order_id", orderId)
            options.put("theme.color", "#FF5C36")
            options.put("currency", "INR")
            // paymentAmount is passed exactly as stored, with no unit conversion in this method.
            options.put("amount", giftCardRequest?.custom?.paymentAmount)
            // Contact details are prefilled only when both the email and the mobile number are
            // present.
            if (cheggDb.getEmail() != null
                && cheggDb.getMobileNumber() != null
            ) {
                options.put("prefill.email", cheggDb.getEmail())
                options.put("prefill.contact", cheggDb.getMobileNumber())
            }
            if (giftCard?.method != null
                && giftCard?.method?.isNotEmpty() == true
            ) {
                // Only the first entry of the card's method list is used; each key becomes a
                // "method.<key>" option.
                val params = giftCard?.method!![0]
                for ((key, value) in params) {
                    options.put("method.$key", value)
                }
            }
            options.put("theme.hide_topbar", true)
            options.put("data-theme.color", "#FF5C36")
            options.put(
                "prefill.method",
                (binding.paymentMethods.findViewById<RadioButton>(
                    binding.paymentMethods.checkedRadioButtonId
                ).text.toString().trim().lowercase(Locale.getDefault()))
                    .replace(" ", "")
            )
            co.open(activity, options)
        } catch (e: Exception) {
            Log.e("log", "Error in starting Razorpay Checkout", e)
        }
    }

    private fun submitGiftCardRequest() {

        showProcessingDialog()
        // The property is copied to a local value so that it can be smart-cast after the null
        // check.
        val giftCardRequest = giftCardRequest

        if (giftCardRequest != null) {
            viewModelCHEG.sendGiftCard(
                giftCardRequest
            )
        }
    }

    private fun showPaymentDialog(
        paymentStatus: String,
        message: String?, type: String
    ) {
        val dialogView = CHEGMessageDialogHelper(
            requireContext(),
            paymentStatus,
            message, type
        )
        // "gift_card" follows a finished send: this fragment is popped and the history screen
        // opens. "payment" follows a captured payment and sends the gift card, which in turn
        // triggers the "gift_card" dialog.
        dialogView.setOnButtonClick {
            if (type == "gift_card") {
                activityFragmentManager?.popBackStackImmediate()
                showGiftCardHistory()
            } else if (type == "payment") {
                submitGiftCardRequest()
            }
        }
        dialogView.create().show()
    }
}
