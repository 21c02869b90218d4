/*
 * Shows one product beside one store's offer for it. newInstance stores a CHEGProduct and a
 * CHEGResult in the arguments under "product" and "result", and onCreateView reads them back, so a
 * fragment missing either key throws at requireArguments or at the !!. The image loads through
 * Glide with the shared placeholder and error drawable. The visit button opens the offer's
 * productUrl in the browser.
 */
package com.renvalio.compare.search.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.renvalio.compare.R
import com.renvalio.compare.network.model.search.CHEGProduct
import com.renvalio.compare.network.model.search.CHEGResult
import com.renvalio.compare.utils.RenvalioUtils
import com.renvalio.compare.utils.launchURL

/** A product and the store offer it was found at, with the way to the store. */
class CHEGSearchListFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_cheg_search_list, container, false)
        val product = requireArguments().getParcelable<CHEGProduct>("product")!!
        val result = requireArguments().getParcelable<CHEGResult>("result")!!
        Glide.with(this).load(product.image).apply(RenvalioUtils.glideOptions())
            .into(view.findViewById<ImageView>(R.id.searchProductImage))
        view.findViewById<TextView>(R.id.searchProductName).text = product.name
        view.findViewById<TextView>(R.id.searchResultStore).text =
            getString(R.string.cheg_price_at_store, (result.price ?: 0).toDouble(), result.storeName)
        view.findViewById<TextView>(R.id.searchResultOffer).text = result.offer
        // With no productUrl the click does nothing.
        view.findViewById<View>(R.id.searchVisitStore).setOnClickListener { result.productUrl?.let { requireContext().launchURL(it) } }
        return view
    }

    companion object {
        /**
         * Builds the fragment with exactly the two argument keys that onCreateView reads, so a
         * rename must change both places.
         */
        fun newInstance(product: CHEGProduct, result: CHEGResult) = CHEGSearchListFragment().apply {
            arguments = Bundle().apply {
                putParcelable("product", product)
                putParcelable("result", result)
            }
        }
    }
}
