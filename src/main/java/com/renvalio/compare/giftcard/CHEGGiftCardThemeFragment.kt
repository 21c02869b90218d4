/*
 * Lets the user pick a theme and write a message for a gift card, then moves on to the recipient
 * step. The gift card arrives as a Parcelable argument in onCreate. onCreateView inflates the
 * layout, fills the theme list and preview, and wires up the apply button. The selected theme is
 * stored as the isSelected flag on the card's own Theme objects, not in separate state. Apply
 * checks that the message is not empty, then replaces the activity's card container with the
 * recipient fragment, passing on the same giftCard and the message text.
 */
package com.renvalio.compare.giftcard

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.renvalio.compare.CHEGLandingActivity
import com.renvalio.compare.R
import com.renvalio.compare.databinding.FragmentChegGiftCardThemeBinding
import com.renvalio.compare.network.model.giftcard.GiftCard
import com.renvalio.compare.network.model.giftcard.Theme
import com.renvalio.compare.utils.RenvalioUtils
import com.renvalio.compare.utils.onTextChanged
import com.renvalio.compare.utils.regexFilter

class CHEGGiftCardThemeFragment : Fragment(), View.OnClickListener {

    private var giftCard: GiftCard? = null
    private lateinit var binding: FragmentChegGiftCardThemeBinding
    private lateinit var giftCardThemeAdapter: GiftCardThemeAdapter
    lateinit var viewModelCHEG: CHEGGiftCardViewModel
    private var fragmentManager: FragmentManager? = null
    lateinit var chegLandingActivity: CHEGLandingActivity

    companion object {
        fun newInstance(
            giftCard: GiftCard
        ): CHEGGiftCardThemeFragment {
            val fragment = CHEGGiftCardThemeFragment()

            val args = Bundle()
            // The key "gift_card" must match the one read in onCreate.
            args.putParcelable("gift_card", giftCard)
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            giftCard = it.getParcelable("gift_card")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_cheg_gift_card_theme, container, false
        )
        // ViewModelProvider(this) scopes the view model to this fragment.
        viewModelCHEG = ViewModelProvider(this).get(CHEGGiftCardViewModel::class.java)

        // Allows Data Binding Library to observe Lifecycle changes for live data objects
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModelCHEG

        // This is the activity's manager, not childFragmentManager, so onClick swaps
        // fragment_container_view_card at activity level.
        fragmentManager = activity?.supportFragmentManager

        // This needs the host activity to be a CHEGLandingActivity, otherwise the cast throws
        // ClassCastException; onResume relies on this field being set here.
        chegLandingActivity = activity as CHEGLandingActivity
        chegLandingActivity.setToolbarTitle(resources.getString(R.string.purchase_gift_card))
        setHasOptionsMenu(true)
        configureGiftCardTheme()
        addClickEvents()
        return binding.root
    }

    fun configureGiftCardTheme() {
        //Set Filter For Avoiding Special Characters & max 320 characters
        binding.message.filters = arrayOf(
            regexFilter("[a-zA-Z0-9.,;:\"\n!#$%&@'*+/=?^_`{|}~ -]"),
            InputFilter.LengthFilter(320)
        )

        // With themes, the first one is marked selected if none is, and the selected one is
        // previewed. With none, the card's own image is shown.
        if (!giftCard?.themes.isNullOrEmpty()) {
            // This writes into the Theme objects held by giftCard, so the default choice travels
            // with the card when onClick passes it on.
            if (giftCard?.themes!!.none { it.isSelected }) giftCard?.themes!![0].isSelected = true
            val theme: Theme? =
                giftCard?.themes?.firstOrNull { theme -> theme.isSelected }
            Glide.with(binding.previewImage.context)
                .load(theme?.imageUrl)
                .apply(RenvalioUtils.glideOptions())
                .into(binding.previewImage)
        } else {
            Glide.with(binding.previewImage.context)
                .load(giftCard?.imageUrl)
                .apply(RenvalioUtils.glideOptions())
                .into(binding.previewImage)
        }

        // The click handler clears the flag on the theme that was selected before, so at most one
        // theme stays selected. For example, with A selected and B tapped, A becomes false, B
        // becomes true and B's image fills the preview.
        giftCardThemeAdapter = GiftCardThemeAdapter(GiftCardThemeItemClickListener {
            giftCard?.themes?.firstOrNull { theme -> theme.isSelected }?.isSelected = false
            it.isSelected = true
            Glide.with(binding.previewImage.context)
                .load(it.imageUrl)
                .apply(RenvalioUtils.glideOptions())
                .into(binding.previewImage)
            // The themes are changed in place, so the list the adapter holds does not change and
            // DiffUtil cannot see the new flags; a full rebind redraws every row's border.
            giftCardThemeAdapter.notifyDataSetChanged()
        })

        binding.themeList.adapter = giftCardThemeAdapter
        // If giftCard or its themes are null, this submits null and the list shows no rows.
        giftCardThemeAdapter.submitList(giftCard?.themes)
        giftCardThemeAdapter.notifyDataSetChanged()
    }

    /**
     * Returns false and shows the error on nameInputLayout only when the message is null or empty;
     * any text, even spaces, passes.
     */
    fun validateMessage(): Boolean {
        return if (binding.message.text.isNullOrEmpty()) {
            binding.nameInputLayout.error =
                context?.resources?.getString(R.string.error_cheg_select_recipient)
            false
        } else {
            true
        }
    }

    fun addClickEvents() {
        binding.applyButton.setOnClickListener(this)
        // Once the message has text again, the error is cleared; it is set again only when apply
        // is pressed with an empty message.
        binding.message.onTextChanged {
            if (it.isNotEmpty()) {
                binding.nameInputLayout.error = null
            }
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.applyButton -> {
                if (validateMessage()) {
                    // The transaction is added to the back stack, so back or home returns to this
                    // fragment. giftCard!! assumes the fragment was built through newInstance.
                    fragmentManager?.beginTransaction()
                        ?.replace(
                            R.id.fragment_container_view_card,
                            CHEGGiftCardRecipientFragment.newInstance(giftCard!!, binding.message.text.toString()),
                            CHEGGiftCardRecipientFragment::class.simpleName
                        )
                        ?.addToBackStack(CHEGGiftCardRecipientFragment::class.simpleName)
                        ?.commit()
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Pops immediately, then still hands the item to super and returns its result.
                fragmentManager?.popBackStackImmediate()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        // This runs on every resume, including a return from the recipient fragment, so the bar
        // and toolbar are reset each time.
        super.onResume()
        chegLandingActivity.hideBottomBar()
        chegLandingActivity.restoreToolbar()
    }

}
