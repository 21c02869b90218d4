/*
 * Shows shopping trips in a RecyclerView, one row per trip with the store name above a formatted
 * detail line. Lists arrive through submitList, and the DiffUtil callback lets the adapter rebind
 * only the trips that were added or changed.
 */
package com.renvalio.compare.rewards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.compare.R
import com.renvalio.compare.network.model.redeem.CHEGShoppingTrip

/** The rows of the shopping trips: store, date, points and status. */
class OverviewAdapter : ListAdapter<CHEGShoppingTrip, OverviewAdapter.TripHolder>(Diff) {

    class TripHolder(view: View) : RecyclerView.ViewHolder(view) {
        val store: TextView = view.findViewById(R.id.trip_store)
        val detail: TextView = view.findViewById(R.id.trip_detail)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TripHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_cheg_shopping_trip, parent, false))

    override fun onBindViewHolder(holder: TripHolder, position: Int) {
        val trip = getItem(position)
        holder.store.text = trip.storeName
        // cheg_trip_detail is formatted with date, points and status in that order, so its
        // placeholders must take them in that order, with the points as an Int.
        holder.detail.text = holder.itemView.context.getString(
            R.string.cheg_trip_detail, trip.tripDate, trip.rewardPoints, trip.status
        )
    }

    private object Diff : DiffUtil.ItemCallback<CHEGShoppingTrip>() {
        /**
         * The same tripId means the same row; data-class equality then decides whether that row
         * needs rebinding, for example when its status changes.
         */
        override fun areItemsTheSame(oldItem: CHEGShoppingTrip, newItem: CHEGShoppingTrip) = oldItem.tripId == newItem.tripId

        override fun areContentsTheSame(oldItem: CHEGShoppingTrip, newItem: CHEGShoppingTrip) = oldItem == newItem
    }
}
