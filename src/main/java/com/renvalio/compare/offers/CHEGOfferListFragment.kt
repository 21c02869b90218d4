/*
 * Lists the offers of one store or one category and opens an offer's details when a row is tapped.
 * onCreateView reads the arguments that newInstance stored and requests the offers by storeId or
 * by categoryId, chosen by from_store. It then hands the reply to a ListAdapter inside view.post.
 * A failed call (null) and an empty list both show the empty view. A tap replaces
 * fragment_container with the detail fragment and adds that transaction to the back stack.
 */
package com.renvalio.compare.offers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.compare.R
import com.renvalio.compare.network.RenvalioApiClient
import com.renvalio.compare.network.fetch
import com.renvalio.compare.network.model.home.CHEGOffer

/** The offers of a category, or of a store ("store" pages); a tap opens the offer. */
class CHEGOfferListFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_cheg_offer_list, container, false)
        val args = requireArguments()
        // newInstance always stores page_type; a fragment created some other way without it throws
        // here.
        val pageType = args.getString("page_type")!!
        val adapter = OfferAdapter { offer ->
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, CHEGOfferDetailFragment.newInstance(pageType, offer.offerId),
                    CHEGOfferDetailFragment::class.simpleName)
                .addToBackStack(CHEGOfferDetailFragment::class.simpleName)
                .commit()
        }
        view.findViewById<RecyclerView>(R.id.offerList).adapter = adapter
        // Only one filter is sent: with from_store true and store_id 5 the query is storeId=5,
        // otherwise categoryId is sent, as 0 when newInstance was given a null id.
        val query = if (args.getBoolean("from_store")) mapOf("storeId" to args.getInt("store_id").toString())
        else mapOf("categoryId" to args.getInt("category_id").toString())
        RenvalioApiClient.api().offers(query).fetch { offers ->
            view.post {
                adapter.submitList(offers.orEmpty())
                view.findViewById<View>(R.id.offerListEmpty).visibility = if (offers.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
        }
        return view
    }

    private class OfferAdapter(val onClick: (CHEGOffer) -> Unit) : ListAdapter<CHEGOffer, RecyclerView.ViewHolder>(Diff) {

        /**
         * Rows reuse the shopping trip layout: trip_store shows the offer name and trip_detail
         * shows the store name.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_cheg_shopping_trip, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val offer = getItem(position)
            holder.itemView.findViewById<TextView>(R.id.trip_store).text = offer.offerName
            holder.itemView.findViewById<TextView>(R.id.trip_detail).text = offer.storeName
            // The listener captures this row's offer, so rebinding a recycled holder replaces it
            // with the new offer.
            holder.itemView.setOnClickListener { onClick(offer) }
        }

        private object Diff : DiffUtil.ItemCallback<CHEGOffer>() {
            /**
             * Rows match by offerId, and data-class equality then decides whether to rebind, so a
             * changed likeStatus redraws the row.
             */
            override fun areItemsTheSame(oldItem: CHEGOffer, newItem: CHEGOffer) = oldItem.offerId == newItem.offerId

            override fun areContentsTheSame(oldItem: CHEGOffer, newItem: CHEGOffer) = oldItem == newItem
        }
    }

    companion object {
        fun newInstance(query: String?, storeId: Int?, pageType: String, categoryName: String, fromStore: Boolean, categoryId: Int?) =
            CHEGOfferListFragment().apply {
                arguments = Bundle().apply {
                    putString("query", query)
                    // A Bundle's putInt takes no null, so a missing store or category id is stored
                    // as 0.
                    putInt("store_id", storeId ?: 0)
                    putString("page_type", pageType)
                    putString("category_name", categoryName)
                    putBoolean("from_store", fromStore)
                    putInt("category_id", categoryId ?: 0)
                }
            }
    }
}
