/*
 * Shows gift cards as rows with an image and a brand-and-discount line, and reports clicks through
 * GiftCardItemStoreClickListener. As a ListAdapter it diffs each submitted list with Diff, so only
 * the rows that changed are rebound. Every row uses one layout and a bare ViewHolder, so the views
 * are looked up again on each bind.
 */
package com.renvalio.compare.store

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renvalio.compare.R
import com.renvalio.compare.network.model.giftcard.GiftCard
import com.renvalio.compare.utils.RenvalioUtils

/**
 * Wraps the click lambda; onItemClick only forwards the card.
 */
class GiftCardItemStoreClickListener(val clickListener: (giftCard: GiftCard) -> Unit) {
    fun onItemClick(giftCard: GiftCard) = clickListener(giftCard)
}

/** The strip of gift cards on a category page: image, brand and discount. */
class GiftCardStoreAdapter(private val clickListener: GiftCardItemStoreClickListener) :
    ListAdapter<GiftCard, RecyclerView.ViewHolder>(Diff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_cheg_gift_card_store, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val card = getItem(position)
        val view = holder.itemView
        Glide.with(view).load(card.imageUrl).apply(RenvalioUtils.glideOptions())
            .into(view.findViewById<ImageView>(R.id.store_logo))
        view.findViewById<TextView>(R.id.store_name).text =
            view.context.getString(R.string.cheg_gift_card_discount, card.brandName, card.discountPercentage)
        // The listener is set again on every bind, so a recycled row reports its current card and
        // not an earlier one.
        view.setOnClickListener { clickListener.onItemClick(card) }
    }

    private object Diff : DiffUtil.ItemCallback<GiftCard>() {
        /**
         * Cards with the same id count as the same item, which may move or update in place.
         */
        override fun areItemsTheSame(oldItem: GiftCard, newItem: GiftCard) = oldItem.id == newItem.id

        /**
         * Contents compare by identity: an equal but newly created GiftCard still counts as
         * changed and is rebound.
         */
        override fun areContentsTheSame(oldItem: GiftCard, newItem: GiftCard) = oldItem === newItem
    }
}
