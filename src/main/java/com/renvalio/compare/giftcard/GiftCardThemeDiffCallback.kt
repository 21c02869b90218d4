/*
 * Treats themes with the same id as one row, and uses equals to decide whether that row must be
 * redrawn.
 */
package com.renvalio.compare.giftcard

import androidx.recyclerview.widget.DiffUtil
import com.renvalio.compare.network.model.giftcard.Theme

class GiftCardThemeDiffCallback : DiffUtil.ItemCallback<Theme>() {
    override fun areItemsTheSame(oldItem: Theme, newItem: Theme): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Theme, newItem: Theme): Boolean {
        return oldItem == newItem
    }
}
