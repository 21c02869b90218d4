/*
 * Shows one gift card taken from its arguments: the image through Glide, the name, and a detail
 * line built from the minimum price, maximum price and discount. The button replaces this fragment
 * with the theme step in the same container and records the change on the back stack, so Back
 * returns here.
 */
package com.renvalio.compare.giftcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.renvalio.compare.R
import com.renvalio.compare.network.model.giftcard.GiftCard
import com.renvalio.compare.utils.RenvalioUtils

/** A gift card of the store, with its price range and discount; Buy now starts the purchase with the theme step. */
class CHEGGiftCardBuyNowFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_cheg_gift_card_buy_now, container, false)
        // The card must be in the arguments under "gift_card", as newInstance puts it; otherwise
        // !! throws.
        val giftCard = requireArguments().getParcelable<GiftCard>("gift_card")!!
        Glide.with(this).load(giftCard.imageUrl).apply(RenvalioUtils.glideOptions())
            .into(view.findViewById<ImageView>(R.id.buyNowImage))
        view.findViewById<TextView>(R.id.buyNowName).text = giftCard.productName
        // The three values fill the string's placeholders in this order, so the format of
        // cheg_buy_now_detail has to expect them that way.
        view.findViewById<TextView>(R.id.buyNowDetail).text =
            getString(R.string.cheg_buy_now_detail, giftCard.minPrice, giftCard.maxPrice, giftCard.discountPercentage)
        view.findViewById<View>(R.id.buyNowButton).setOnClickListener {
            // parentFragmentManager is the manager hosting this fragment, so the theme step takes
            // over its slot in fragment_container_view_card.
            parentFragmentManager.beginTransaction()
                .replace(R.id.fragment_container_view_card, CHEGGiftCardThemeFragment.newInstance(giftCard),
                    CHEGGiftCardThemeFragment::class.simpleName)
                .addToBackStack(CHEGGiftCardThemeFragment::class.simpleName)
                .commit()
        }
        return view
    }

    companion object {
        fun newInstance(giftCard: GiftCard, fromStore: Boolean) = CHEGGiftCardBuyNowFragment().apply {
            arguments = Bundle().apply {
                putParcelable("gift_card", giftCard)
                putBoolean("from_store", fromStore)
            }
        }
    }
}
