/*
 * Collects a gift card recipient's email, an extra name field, mobile and name, and lets the user
 * pick an amount from chips. It then builds a SendGiftCardRequest and opens the preview screen.
 * The GiftCard and message come in through the arguments Bundle. setupAmountChips builds the chips
 * from the card's denominations or price range. The chipGroup field is filled only by the
 * checked-change listener, and getSelectedAmount and validateInputs both depend on it. The view
 * model's price LiveData feeds amounts chosen in the other-amount bottom sheet back into the
 * "other" chip.
 */
package com.renvalio.compare.giftcard

import android.os.Bundle
import android.text.InputFilter
import android.util.Patterns
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.renvalio.compare.RenvalioApplication
import com.renvalio.compare.R
import com.renvalio.compare.analytics.CHEGAnalytics
import com.renvalio.compare.database.RenvalioDbHelper
import com.renvalio.compare.databinding.FragmentChegGiftCardRecepientBinding
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.giftcard.Address
import com.renvalio.compare.network.model.giftcard.Billing
import com.renvalio.compare.network.model.giftcard.Custom
import com.renvalio.compare.network.model.giftcard.GiftCard
import com.renvalio.compare.network.model.giftcard.Payments
import com.renvalio.compare.network.model.giftcard.Products
import com.renvalio.compare.network.model.giftcard.SendGiftCardRequest
import com.renvalio.compare.utils.RenvalioUtils
import com.renvalio.compare.utils.configureInputField
import com.renvalio.compare.utils.onTextChange
import com.renvalio.compare.utils.regexInputFilter
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.chip.ChipGroup

/**
 * Hosts the recipient form and sends the finished request on to CHEGGiftCardPreviewFragment
 * through the activity's fragment container.
 */
class CHEGGiftCardRecipientFragment : Fragment() {

    private lateinit var binding: FragmentChegGiftCardRecepientBinding

    private lateinit var viewModel: CHEGGiftCardRecipientViewModel

    private  var giftCard: GiftCard? = null

    /**
     * Assigned only when the "other amount" chip is tapped, so readers must check isInitialized
     * before using it.
     */
    lateinit var otherChipView:View

    /**
     * Stays null until onChipCheckedChanged first runs; after that it is the group whose checked
     * chip supplies the amount.
     */
    private var chipGroup: ChipGroup? = null
    private var fragmentManager: FragmentManager?=null
    /**
     * Rebuilt on each successful Next tap and passed to the preview fragment.
     */
    private var sendGiftCardRequest: SendGiftCardRequest?=null
    private var giftCardMessage: String? =""

    companion object {

        /**
         * Stores both values under keys that onCreate reads back. Because they travel in the
         * Bundle, they survive fragment recreation.
         */
        fun newInstance(giftCard: GiftCard, message :String) =
            CHEGGiftCardRecipientFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("gift_card", giftCard)
                    putString("giftcard_message",message)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments are missing, giftCard stays null, and later `!!` uses in this class
        // would then fail.
        arguments?.let {
            giftCard = it.getParcelable("gift_card")
            giftCardMessage = it.getString("giftcard_message")

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(layoutInflater,R.layout.fragment_cheg_gift_card_recepient,container,false)
        viewModel =
            ViewModelProvider(
                this
            )[CHEGGiftCardRecipientViewModel::class.java]
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // Uses the activity's manager rather than this fragment's, so the preview replaces this
        // screen in the activity's fragment_container.
        fragmentManager = activity?.supportFragmentManager
        // Needed for onOptionsItemSelected to receive the toolbar home press.
        setHasOptionsMenu(true)
        // Runs after viewModel is assigned because it observes viewModel.getPrice().
        setupAmountChips()
        // The pattern passed to regexInputFilter is paired with a 40-character length cap. This
        // set goes to fourthInput, the name field.
        val nameFilter = arrayOf<InputFilter>(
            regexInputFilter("[a-zA-Z' ]"),
            InputFilter.LengthFilter(40),
        )

        // Same pattern and cap as the name filter, applied to secondInput.
        val addressFilter = arrayOf<InputFilter>(
            regexInputFilter("[a-zA-Z' ]"),
            InputFilter.LengthFilter(40),
        )


        // Allows up to 320 characters. Format is checked separately at submit time by
        // Patterns.EMAIL_ADDRESS in validateInputs.
        val emailFilter =arrayOf<InputFilter>(
            regexInputFilter("[a-zA-Z0-9!#\$%&'*+-/=?^_`{|}~.@]"),
            InputFilter.LengthFilter(320)
        )
        // The 10-character cap here works together with validateInputs, which rejects any mobile
        // whose length is not exactly 10.
        val mobileFilter =arrayOf<InputFilter>(
            regexInputFilter("[0-9]"),
            InputFilter.LengthFilter(10)
        )

        binding.fourthInput.filters = nameFilter
        binding.thirdInput.filters = mobileFilter
        binding.secondInput.filters = addressFilter
        binding.firstInput.filters = emailFilter

        configureInputField(binding.fourthInput)
        configureInputField(binding.thirdInput)
        configureInputField(binding.secondInput)
        configureInputField(binding.firstInput)
        return  binding.root
    }

    /**
     * Does nothing unless validateInputs passes, which guarantees that getSelectedAmount's toLong
     * will parse the checked chip's text.
     */
    fun onNextClick(view: View){

        if (validateInputs()){
        CHEGAnalytics.logChegoutEvent(
            CHEGEvents(
                eventId = CHEGAnalytics.CHEGEVENTID.NEXT.value,
                pageName = CHEGAnalytics.CHEGPageName.GIFTCARD_FORM_PAGE.value,
                screenId = RenvalioUtils.getScreenName(),
                eventType = CHEGAnalytics.CHEGEventType.EVENT_NAME_CLICK.value,
                event_detail = CHEGAnalytics.CHEGIdType.BUTTON.value
            )
        )


        // The helper supplies the sender's stored name, mobile, country code and user id.
        val ctx = RenvalioApplication.getContext()
        val db = RenvalioDbHelper(ctx)

        // Form fields map to request fields as follows: fourthInput gives the name, thirdInput the
        // mobile, firstInput the email and secondInput sender_1_name. getSelectedAmount is read
        // again for the payment and product lines below.
        val customObj = Custom(
            sender_0_name = binding.fourthInput.text.toString(),
            sender_0_mobile = binding.thirdInput.text.toString(),
            sender_0_email = binding.firstInput.text.toString(),
            sender_1_name = binding.secondInput.getText().toString(),
            sender_1_text = giftCardMessage,
            sender_1_theme = getSelectedTheme(),
            sender_1_amount = "${getSelectedAmount()}".toLong(),
            sender_name = db.getUserName(),
            sender_email = giftCard?.getBrandName(),
            brand_code = giftCard?.getBrandCode(),
            sender_mobile = db.getUserMobile(),
            sender_country_code = "BOB",
            sender_0_country_code = db.getCountryCode(),
            ptype = giftCard?.getProductId(),
            vendor = giftCard?.getVendor(),
            vtype = giftCard?.getVendorType(),
            pid = giftCard?.getSku()
        )
        // The name field fills both first_name and last_name. The phone is the 10-digit input with
        // a fixed prefix.
        val shippingObj = Address(
            ship_flag = true,
            email = binding.firstInput.text.toString(),
            first_name = binding.fourthInput.text.toString(),
            last_name = binding.fourthInput.text.toString(),
            phone = "+91"+binding.thirdInput.text
        )
        val billingObject = Billing(
            first_name = binding.fourthInput.text.toString(),
            last_name = binding.fourthInput.text.toString()
        )
        // The payment and the product each carry one entry with the same selected amount and
        // quantity 1.
        val payment = Payments(amount = getSelectedAmount(),walletType = "svc")
        val payments: ArrayList<Payments> = ArrayList()
        payments.add(payment)
        val product = Products(quantity = 1, amount =getSelectedAmount() , vendor_price = giftCard?.getVendorPrice(), pid = giftCard?.getProductId())
        val products: ArrayList<Products> = ArrayList()
        products.add(product)
        sendGiftCardRequest = SendGiftCardRequest(
            shipping = shippingObj,
            billing = billingObject,
            order_source = "API",
            payments = payments,
            products = products,
            userid = db.getUserId(),
            is_gift = false,
            custom = customObj
        )

            // addToBackStack lets back navigation, including the home button handler below, return
            // to this form with its state.
            val transaction = fragmentManager?.beginTransaction()
            transaction?.replace(
                R.id.fragment_container,
                CHEGGiftCardPreviewFragment.newInstance(giftCard!!,sendGiftCardRequest),
                CHEGGiftCardPreviewFragment::class.simpleName
            )
            transaction?.addToBackStack(CHEGGiftCardPreviewFragment::class.simpleName)
            transaction?.commit()
        }
    }

    /**
     * Set as the click listener on the "other amount" chip in setupAmountChips.
     */
    fun onOtherChipClick(view: View){
        otherChipView = view
        showOtherAmountSheet()
    }

    /**
     * First resets every chip to the unselected colours, then highlights only the checked one.
     * Without the reset, the previously selected chip would keep its highlight.
     */
    fun onChipCheckedChanged(group: ChipGroup, checkedId: Int){
        chipGroup = group
        val chipCount = group.childCount
        if (chipCount > 0) {
            for (i in 0 until chipCount) {
                val chip = group.getChildAt(i) as Chip
                chip.setChipBackgroundColorResource(R.color.chip_background)
                chip.setTextColor(ContextCompat.getColor(requireContext(), R.color.chip_text))
            }
        }
        // NO_ID means nothing is checked, for example after deselection. In that case no chip is
        // highlighted and no event is logged.
        if (checkedId != View.NO_ID) {
            group.findViewById<Chip>(checkedId).setChipBackgroundColorResource(R.color.chip_selected_background)
            group.findViewById<Chip>(checkedId).setTextColor(ContextCompat.getColor(requireContext(), R.color.chip_selected_text))
            // Hides the amount error that validateInputs shows when no valid amount is chosen.
            binding.secondLabel.visibility = View.GONE
            logChooseAmountEvent()
        }
    }

    /**
     * Receives values from the view model's price LiveData. For non-SLAB cards, it writes the
     * amount into the "other" chip and checks it. For example, 750 becomes the rupee symbol
     * followed by 750, and that chip then parses as 750 in getSelectedAmount.
     */
    fun onAmountChanged(amount: Int?){
        if (giftCard?.getPriceType()!="SLAB" && amount != 0) {
            var chip: Chip? = null
            // Both values must exist, because chipGroup is set only after a check change and
            // otherChipView only after the other chip is tapped.
            if (chipGroup != null && ::otherChipView.isInitialized) {
                chip = chipGroup?.findViewById(otherChipView.id)
            }
            chip?.setText(resources.getString(R.string.cheg_rupee_symbol) + amount)
            chip?.setChecked(true)
        }
    }

    /**
     * Shown with childFragmentManager, so the sheet belongs to this fragment. The
     * "recipient_detail" argument is passed through as is.
     */
    private fun showOtherAmountSheet() {
        ChegOtherAmountBottomShet.newInstance(giftCard!!, "recipient_detail")
            .show(
                childFragmentManager,
                ChegOtherAmountBottomShet::class.simpleName
            )
    }

    fun logChooseAmountEvent(){
        CHEGAnalytics.logChegoutEvent(
            CHEGEvents(
                eventId = CHEGAnalytics.CHEGEVENTID.CHOOSE_AMOUNT.value,
                pageName = CHEGAnalytics.CHEGPageName.GIFTCARD_FORM_PAGE.value,
                screenId = RenvalioUtils.getScreenName(),
                eventType = CHEGAnalytics.CHEGEventType.EVENT_NAME_CLICK.value,
                event_detail = CHEGAnalytics.CHEGIdType.TAB.value
            )
        )
    }

    /**
     * When denominations exist, they are split on commas, parsed as Ints and kept only within
     * minPrice..maxPrice. For example, "100,500,2000" with a range of 100–1000 gives [100, 500].
     * If any token is the text "null", no preset chips are made. Without denominations, the chips
     * are min and max when they differ, and none when they are equal.
     */
    private fun setupAmountChips() {
        val list = if (!giftCard?.getDenominations().isNullOrEmpty()) {
            if (giftCard?.getDenominations()?.split(",")==null || !giftCard?.getDenominations()?.split(",")!!.contains("null")) {
            giftCard?.getDenominations()?.split(",")?.map { it.toInt() }?.filter { it >= giftCard?.getMinPrice()!! && it <= giftCard?.getMaxPrice()!! }
            } else {
                mutableListOf<Int>()
            }
        } else {
            val amountList = mutableListOf<Int>()
            if (giftCard?.getMinPrice() != giftCard?.getMaxPrice()) {
                giftCard?.getMinPrice()?.let { amountList.add(it) }
                giftCard?.getMaxPrice()?.let { amountList.add(it) }
            }
            (amountList)
        }
        if (!list.isNullOrEmpty()) {
            for (item in list) {
                val chip = Chip(context)
                val chipDrawable = ChipDrawable.createFromAttributes(requireContext(), null, 0,R.style.Widget_MaterialComponents_Chip_Choice)
                chip.setChipDrawable(chipDrawable)
                chip.text = resources.getString(R.string.cheg_rupee_symbol) + item
                chip.isClickable = true
                chip.isFocusable = true
                chip.setChipStrokeColorResource(R.color.chip_text)
                chip.setChipStrokeWidth(1f)
                chip.isCheckedIconVisible = false
                chip.setChipBackgroundColorResource(R.color.chip_background)
                chip.setTextColor(ContextCompat.getColor(requireContext(), R.color.chip_text))
                binding.chipGroup.addView(chip)
            }
        }
        // Only non-SLAB cards get the free-entry chip, which matches the SLAB check in
        // onAmountChanged.
        if (giftCard?.getPriceType() != "SLAB") {
            val chip = Chip(context)
            val chipDrawable =
                ChipDrawable.createFromAttributes(requireContext(), null, 0, R.style.Widget_MaterialComponents_Chip_Choice)
            chip.setChipDrawable(chipDrawable)
            chip.text = "" + resources.getString(R.string.other_amount)
            chip.isCloseIconVisible = false
            chip.setChipStrokeColorResource(R.color.chip_text)
            chip.setChipStrokeWidth(1f)
            chip.isCheckedIconVisible = false
            chip.setChipBackgroundColorResource(R.color.chip_background)
            chip.setTextColor(ContextCompat.getColor(requireContext(), R.color.chip_text))
            chip.setOnClickListener {
                onOtherChipClick(it)
            }
            binding.chipGroup.addView(chip)
        }
        setTextChangeWatchers()
        // Registered before selectChipForAmount so that the first automatic selection already runs
        // onChipCheckedChanged and fills chipGroup.
        binding.chipGroup.setOnCheckedChangeListener { group, checkedId ->
            onChipCheckedChanged(group,checkedId)
        }
        // Preselects the first listed amount. If the list is empty, nothing is checked and the
        // user must pick a chip.
        if (!list.isNullOrEmpty()) {
            selectChipForAmount((list.first()))
        }

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.getPrice().observe(viewLifecycleOwner) {
            onAmountChanged(it)
        }
        binding.submitButton.setOnClickListener{ onNextClick(it)
        }
    }

    /**
     * Strips the rupee symbol string from the checked chip's text and parses the rest, so the text
     * "₹500" gives 500. Callers rely on validateInputs having confirmed that this parse works.
     */
    fun getSelectedAmount(): Long {
        val selectedChip =
            chipGroup?.let { it.findViewById<Chip>(it.checkedChipId) }
        var selectedChipText = selectedChip?.text.toString()
        selectedChipText = selectedChipText.replace(resources.getString(R.string.cheg_rupee_symbol), "")
        return selectedChipText.toLong()
    }

    /**
     * Loops over every theme, so if several are selected, the last one's id wins. If none is
     * selected, the result is an empty string.
     */
    fun getSelectedTheme(): String{
        var selectedChip = ""
        for (theme in giftCard?.getThemes()!!){
            if (theme.isSelected() == true){
                selectedChip = theme.getId()
            }
        }
        return selectedChip
    }

    /**
     * Every check runs without returning early, so all invalid fields show their errors at the
     * same time. The result is false if any check fails.
     */
    private fun validateInputs(): Boolean {
        var result = true
        if (!Patterns.EMAIL_ADDRESS.matcher(binding.firstInput.text.toString()).matches()
        ) {
            binding.firstInputLayout.error =
                context?.resources?.getString(R.string.invalid_email)
            result = false
        }
        // A blank email already fails the pattern above. This check sets the same message again.
        if (binding.firstInput.text.toString().trim().isEmpty()) {
            binding.firstInputLayout.error = "" + resources.getString(R.string.invalid_email)
            result = false
        }
        if (binding.thirdInput.text.toString().length != 10) {
            binding.thirdInputLayout.error =
                context?.resources?.getString(R.string.invalid_mobile)
            result = false
        }
        if (binding.fourthInput.text.toString().isEmpty()) {
            binding.fourthInputLayout.error =
                context?.resources?.getString(R.string.empty_field_error)
            result = false
        }
        if (binding.secondInput.text.toString().isEmpty()) {
            binding.secondInputLayout.error =
                context?.resources?.getString(R.string.empty_field_error)
            result = false
        }
        // Rejects three cases: no chipGroup yet, no checked chip, or a checked chip whose text is
        // not a number after the symbol is removed. The last case covers the "other amount" chip
        // before onAmountChanged has rewritten it.
        if (chipGroup == null || chipGroup?.checkedChipId == View.NO_ID ||
            chipGroup?.let { it.findViewById<Chip>(it.checkedChipId) }?.text.toString()
                .replace(resources.getString(R.string.cheg_rupee_symbol), "").toLongOrNull() == null) {
            binding.secondLabel.text = "" + resources.getString(R.string.select_amount_error)
            binding.secondLabel.visibility = View.VISIBLE
            result = false
        }
        return result
    }

    /**
     * Compares each chip's text, with the symbol removed, against the amount as a string. Every
     * chip that matches gets checked, and none is checked when the amount is null.
     */
    fun selectChipForAmount(abc: Int?) {
        val chipCount = binding.chipGroup.childCount
        if (chipCount > 0) {
            for (i in 0 until chipCount) {
                val chip = binding.chipGroup.getChildAt(i) as Chip
                if (chip.text.toString().replace(resources.getString(R.string.cheg_rupee_symbol), "") == abc.toString()) {
                    chip.isChecked = true
                }
            }
        }
    }

    /**
     * Clears each field's error as soon as its text changes, so errors from validateInputs stay
     * visible only until the user edits that field.
     */
    private fun setTextChangeWatchers(){
        onTextChange(binding.fourthInput) { binding.fourthInputLayout.error = null }
        onTextChange(binding.secondInput) { binding.secondInputLayout.error = null }
        onTextChange(binding.firstInput) { binding.firstInputLayout.error = null }
        onTextChange(binding.thirdInput) { binding.thirdInputLayout.error = null }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Pops this fragment off the activity's back stack. Any other menu item falls
                // through to the default handling.
                fragmentManager?.popBackStackImmediate()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Logs a page view with event id "0" each time the fragment resumes, including on return from
     * the preview screen.
     */
    override fun onResume() {
        super.onResume()
        CHEGAnalytics.logChegoutEvent(
            CHEGEvents(
                eventId = "0",
                pageName = CHEGAnalytics.CHEGPageName.GIFTCARD_FORM_PAGE.value,
                screenId = RenvalioUtils.getScreenName(),
                eventType = CHEGAnalytics.CHEGEventType.EVENT_NAME_PAGE.value,
                event_detail = ""
            )
        )
    }
}
