/*
 * Shows a list of shopping trips from a view model shared with the parent fragment, along with a
 * shimmer loader and two error views. onCreateView inflates the layout, starts the shimmer and
 * wires the observers. onResume asks the view model to fetch trips and logs a page-view event. The
 * observed summary then decides which of the list, the loader and the error views is visible. A
 * refresh button inside the empty-state view restarts the shimmer and fetches again, and its
 * result comes back through the same observer.
 */
package com.renvalio.compare.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renvalio.compare.R
import com.renvalio.compare.analytics.CHEGAnalytics
import com.renvalio.compare.databinding.FragmentChegOverviewBinding
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.redeem.CHEGShoppingTrip
import com.renvalio.compare.utils.RenvalioUtils

class CHEGOverviewFragment : Fragment() {

    private lateinit var binding: FragmentChegOverviewBinding
    private lateinit var viewModelCHEG: CHEGRewardViewModel

    private lateinit var shoppingTripsAdapter: OverviewAdapter
    /**
     * Owned copy of the latest non-empty summary; it is cleared and refilled on each update, so
     * the adapter is always given this same instance.
     */
    private lateinit var chegShoppingTripsList: ArrayList<CHEGShoppingTrip>

    private fun initialize() {
        setupAdapter()
        observeViewModel()
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop with the view and are added again
     * each time onCreateView runs.
     */
    private fun observeViewModel() {
        viewModelCHEG.getRedeemSummary().observe(viewLifecycleOwner, Observer {
            updateShoppingTrips(it)
        })

        viewModelCHEG.getLoadingIndicator().observe(viewLifecycleOwner, Observer {
            updateLoadingState(it)
        })

        binding.includeOverviewEmptyErrorView.findViewById<TextView>(R.id.overViewRefreshButton).setOnClickListener { view ->  onRefreshClicked(view) }
    }

    /**
     * Puts the screen back into its loading look before fetching; updateShoppingTrips hides the
     * shimmer again when the summary arrives.
     */
    private fun onRefreshClicked(view: View) {
        binding.overviewLoaderUi.visibility = View.VISIBLE
        binding.overviewLoaderUi.startShimmer()
        binding.includeOverviewEmptyErrorView.visibility = View.GONE
        viewModelCHEG.fetchShoppingTrips()
    }

    private fun updateLoadingState(isLoadingInProgress: Boolean) {
        if(isLoadingInProgress) {
            binding.overviewLoaderUi.visibility = View.GONE
            binding.overviewLoaderUi.stopShimmer()
            binding.includeUnknownErrorView.visibility = View.GONE
            binding.includeOverviewEmptyErrorView.visibility = View.VISIBLE
            binding.offerMoreItem.visibility = View.GONE
        }
    }

    private fun setupAdapter() {
        chegShoppingTripsList = ArrayList()
        shoppingTripsAdapter = OverviewAdapter()
        binding.offerMoreItem.adapter = shoppingTripsAdapter
    }

    /**
     * A non-empty list, for example three trips, fills the adapter and shows only the list; an
     * empty one shows only the unknown-error view. The shimmer is stopped in both cases.
     */
    private fun updateShoppingTrips(redeemSummary: List<CHEGShoppingTrip>) {
        if (redeemSummary.isNotEmpty()){
            chegShoppingTripsList.clear()
            chegShoppingTripsList.addAll(redeemSummary)
            shoppingTripsAdapter.submitList(chegShoppingTripsList)
            shoppingTripsAdapter.notifyDataSetChanged()

            binding.includeUnknownErrorView.visibility = View.GONE
            binding.includeOverviewEmptyErrorView.visibility = View.GONE
            binding.offerMoreItem.visibility = View.VISIBLE
        }else{
            binding.includeUnknownErrorView.visibility = View.VISIBLE
            binding.includeOverviewEmptyErrorView.visibility = View.GONE
            binding.offerMoreItem.visibility = View.GONE
        }
        binding.overviewLoaderUi.visibility = View.GONE
        binding.overviewLoaderUi.stopShimmer()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_cheg_overview,
            container,
            false
        )

        // Scoped to the parent fragment, so this fragment shares the parent's view model instance;
        // requireParentFragment throws if the fragment is not nested in another fragment.
        viewModelCHEG = ViewModelProvider(requireParentFragment()).get(CHEGRewardViewModel::class.java)

        binding.lifecycleOwner = this
        binding.setViewModel(viewModelCHEG)

        // The shimmer runs from creation until updateShoppingTrips or updateLoadingState stops it.
        binding.overviewLoaderUi.visibility = View.VISIBLE
        binding.overviewLoaderUi.startShimmer()

        initialize()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Fetches on every resume, so returning to the screen reloads the trips.
        viewModelCHEG.fetchShoppingTrips()
        val userIdFromPref = RenvalioUtils.getUserId()
        // The literal arguments are passed as they stand; the page name and event type come from
        // the CHEGAnalytics enums.
        val chegEvents =
            CHEGEvents("0",
                CHEGAnalytics.CHEGPageName.SHOPPING_TRIPS_PAGE.value,
                userIdFromPref,
                CHEGAnalytics.CHEGEventType.EVENT_NAME_PAGE.value,
                "")
        CHEGAnalytics.logEvent(chegEvents)
    }

    companion object {
        fun newInstance(): CHEGOverviewFragment {
            return CHEGOverviewFragment()
        }
    }
}
