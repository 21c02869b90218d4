/*
 * Lists sub-categories as plain text cells, diffed by category id, and passes the tapped category
 * to a lambda through SubCategoryItemClickListener.
 */
package com.renvalio.compare.bestsellers

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.compare.R
import com.renvalio.compare.network.model.home.CHEGCategory

class SubCategoryItemClickListener(val clickListener: (subCategory: CHEGCategory) -> Unit) {
    fun onItemClick(subCategory: CHEGCategory) = clickListener(subCategory)
}

/** The strip of a category's sub-categories, by name. */
class SubCategoryAdapter(private val clickListener: SubCategoryItemClickListener) :
    ListAdapter<CHEGCategory, RecyclerView.ViewHolder>(Diff) {

    /**
     * The holder is an anonymous subclass that caches nothing; binding works straight on itemView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_cheg_sub_category, parent, false)) {}

    /**
     * The cast needs the root of item_cheg_sub_category to be a TextView, and a null name shows as
     * empty text.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val category = getItem(position)
        (holder.itemView as TextView).text = category.name
        holder.itemView.setOnClickListener { clickListener.onItemClick(category) }
    }

    private object Diff : DiffUtil.ItemCallback<CHEGCategory>() {
        /**
         * Rows are matched by id, then redrawn only when equals reports a change.
         */
        override fun areItemsTheSame(oldItem: CHEGCategory, newItem: CHEGCategory) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: CHEGCategory, newItem: CHEGCategory) = oldItem == newItem
    }
}
