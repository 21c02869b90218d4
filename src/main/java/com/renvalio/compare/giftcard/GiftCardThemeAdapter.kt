/*
 * Shows the card's themes as a list of thumbnails in a ListAdapter, using
 * GiftCardThemeDiffCallback to diff submitted lists. Every row gets its Theme and the single click
 * listener the adapter was built with. Selection is not tracked here: each bind reads the theme's
 * isSelected flag and picks the border to match.
 */
package com.renvalio.compare.giftcard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renvalio.compare.R
import com.renvalio.compare.databinding.ItemChegGiftCardThemeBinding
import com.renvalio.compare.network.model.giftcard.Theme
import com.renvalio.compare.utils.RenvalioUtils

class GiftCardThemeAdapter(val giftCardThemeItemClickListener: GiftCardThemeItemClickListener) :
    ListAdapter<Theme, RecyclerView.ViewHolder>(GiftCardThemeDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates GiftCardThemeViewHolder, so this branch always
        // matches.
        when (holder) {
            is GiftCardThemeViewHolder -> {
                val item = getItem(position)
                holder.bind(item, giftCardThemeItemClickListener)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return GiftCardThemeViewHolder.create(parent)
    }

    class GiftCardThemeViewHolder private constructor(val binding: ItemChegGiftCardThemeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: Theme,
            giftCardThemeItemClickListener: GiftCardThemeItemClickListener
        ) {
            binding.theme = item
            binding.clickListener = giftCardThemeItemClickListener
            // This applies the binding right away instead of on the next frame, so a recycled row
            // does not briefly show the previous theme.
            binding.executePendingBindings()
            Glide.with(binding.imageView.context)
                .load(item.thumbnailUrl)
                .apply(RenvalioUtils.glideOptions())
                .placeholder(R.drawable.ic_giftcard_placeholder)
                .into(binding.imageView)

            // Both branches set a background because holders are reused; with only the selected
            // case, a recycled row could keep an old border.
            if (item.isSelected) {
                binding.imageView.background = ContextCompat.getDrawable(
                    binding.imageView.context,
                    R.drawable.bg_border_theme_selection
                )
            } else {
                binding.imageView.background = ContextCompat.getDrawable(
                    binding.imageView.context, android.R.color.transparent
                )
            }
        }

        companion object {
            fun create(parent: ViewGroup): GiftCardThemeViewHolder {
                val binding =
                    ItemChegGiftCardThemeBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                return GiftCardThemeViewHolder(binding)
            }
        }
    }
}
