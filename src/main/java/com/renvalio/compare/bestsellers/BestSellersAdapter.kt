/*
 * Shows best-seller products in a list whose updates are diffed by product id. Each bind looks up
 * the cell's image, name and price views, loads the product image through Glide with the module's
 * shared options, and formats a price-at-store line. It then makes the whole cell hand its product
 * to the click wrapper.
 */
package com.renvalio.compare.bestsellers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renvalio.compare.R
import com.renvalio.compare.network.model.bestsellers.CHEGBestSellersResponse
import com.renvalio.compare.utils.RenvalioUtils

/**
 * Wraps a lambda so that a cell click passes the bound product straight to it.
 */
class BeseSellerItemClickListener(val clickListener: (bestSeller: CHEGBestSellersResponse) -> Unit) {
    fun onItemClick(bestSeller: CHEGBestSellersResponse) = clickListener(bestSeller)
}

/** The best-seller grid's cells: image, name, price and store. */
class BestSellersAdapter(private val clickListener: BeseSellerItemClickListener) :
    ListAdapter<CHEGBestSellersResponse, BestSellersAdapter.Holder>(Diff) {

    /**
     * Keeps no view references, so findViewById runs on every bind.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_cheg_best_seller, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        val view = holder.itemView
        Glide.with(view).load(item.productImage).apply(RenvalioUtils.glideOptions())
            .into(view.findViewById<ImageView>(R.id.best_seller_image))
        view.findViewById<TextView>(R.id.best_seller_name).text = item.productName
        /**
         * A null price is shown as the rounded form of 0.0 rather than being left out.
         */
        view.findViewById<TextView>(R.id.best_seller_price).text =
            view.context.getString(R.string.cheg_price_at_store, RenvalioUtils.roundAmount(item.price ?: 0.0), item.storeName)
        /**
         * The listener captures the item bound now, so a recycled cell clicks through to its
         * latest product.
         */
        view.setOnClickListener { clickListener.onItemClick(item) }
    }

    private object Diff : DiffUtil.ItemCallback<CHEGBestSellersResponse>() {
        /**
         * Two entries are the same row when their productId matches; areContentsTheSame then uses
         * equals to decide whether the row is redrawn.
         */
        override fun areItemsTheSame(oldItem: CHEGBestSellersResponse, newItem: CHEGBestSellersResponse) = oldItem.productId == newItem.productId

        override fun areContentsTheSame(oldItem: CHEGBestSellersResponse, newItem: CHEGBestSellersResponse) = oldItem == newItem
    }
}
