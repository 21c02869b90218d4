/*
 * Lists the user's gift card history from a view model of its own. Each emission of history goes
 * to a ListAdapter and switches the empty view on or off. A row tap opens a detail dialog for that
 * card's couponId in the child fragment manager. The request is sent every time the view is
 * created, after the observer is attached.
 */
package com.renvalio.compare.giftcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.compare.R
import com.renvalio.compare.dialogs.CHEGMyGiftCardDetailDialog
import com.renvalio.compare.network.model.giftcard.CHEGGiftCardHistory

/** The gift cards the user bought; a tap opens the card's details. */
class CHEGGiftCardHistoryFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_cheg_gift_card_history, container, false)
        // Scoped to this fragment, so the view model and its last list outlive a rebuild of the
        // view.
        val viewModel = ViewModelProvider(this)[CHEGGiftCardHistoryViewModel::class.java]
        val adapter = HistoryAdapter { card ->
            CHEGMyGiftCardDetailDialog.newInstance(card.couponId)
                .show(childFragmentManager, CHEGMyGiftCardDetailDialog::class.simpleName)
        }
        view.findViewById<RecyclerView>(R.id.historyList).adapter = adapter
        viewModel.history.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            // An empty list, such as the one the view model posts for a null body, shows the empty
            // view instead of rows.
            view.findViewById<View>(R.id.historyEmpty).visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.getGiftCardHistory()
        return view
    }

    private class HistoryAdapter(val onClick: (CHEGGiftCardHistory) -> Unit) :
        ListAdapter<CHEGGiftCardHistory, RecyclerView.ViewHolder>(Diff) {

        /**
         * Rows reuse the item_cheg_shopping_trip layout, so its store and detail text views show
         * the card's app name and amount line.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_cheg_shopping_trip, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val card = getItem(position)
            holder.itemView.findViewById<TextView>(R.id.trip_store).text = card.appName
            // An amount of 50 with status Active reads "50 · Active".
            holder.itemView.findViewById<TextView>(R.id.trip_detail).text = "${card.amount} · ${card.cardStatus}"
            holder.itemView.setOnClickListener { onClick(card) }
        }

        private object Diff : DiffUtil.ItemCallback<CHEGGiftCardHistory>() {
            /**
             * Two rows count as the same card when their couponId matches; content changes are
             * detected with ==, that is, equals.
             */
            override fun areItemsTheSame(oldItem: CHEGGiftCardHistory, newItem: CHEGGiftCardHistory) = oldItem.couponId == newItem.couponId

            override fun areContentsTheSame(oldItem: CHEGGiftCardHistory, newItem: CHEGGiftCardHistory) = oldItem == newItem
        }
    }

    companion object {
        fun newInstance() = CHEGGiftCardHistoryFragment()
    }
}
