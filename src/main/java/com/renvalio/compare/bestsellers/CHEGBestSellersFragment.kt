/*
 * Shows a two-column grid of best-selling products for either a category or a popular search, and
 * loads more pages from CHEGBestSellersViewModel as the user scrolls. The companion factories
 * store arguments that onAttach reads back. onCreateView then builds the view model from them,
 * wires both adapters and the scroll listener, and registers the LiveData observers, which switch
 * between the shimmer, error, no-data and list layouts. The scroll listener and the observers
 * share isLoading, resultCount and the view model's current page: the listener raises the page
 * before each request, and the progress observer lowers it by one when it fires while a load is
 * pending. Tapping an item or sub-category replaces the cheg_container content and adds that
 * change to the back stack.
 */
package com.renvalio.compare.bestsellers

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.compare.CHEGLandingActivity
import com.renvalio.compare.R
import com.renvalio.compare.analytics.CHEGAnalytics
import com.renvalio.compare.category.CHEGCategoryTabsHomeFragment
import com.renvalio.compare.databinding.FragmentChegBestSellersBinding
import com.renvalio.compare.filters.CHEGBestSellerFilterFragment
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.bestsellers.CHEGBestSellersResponse
import com.renvalio.compare.network.model.home.CHEGCategory
import com.renvalio.compare.network.model.search.CHEGPopularSearch
import com.renvalio.compare.network.model.search.CHEGProduct
import com.renvalio.compare.network.model.search.CHEGResult
import com.renvalio.compare.search.list.CHEGSearchListFragment
import com.renvalio.compare.ui.CHEGGridItemDecoration
import com.renvalio.compare.utils.RenvalioUtils

/**
 * Hosted only by CHEGLandingActivity, because onCreateView casts the activity to that type. Every
 * emitted page is appended to the single bestSellers list, which the adapter then displays.
 */
class CHEGBestSellersFragment : Fragment() {
    private lateinit var binding: FragmentChegBestSellersBinding
    private var fragmentManager: FragmentManager? = null
    private var category: CHEGCategory? = null
    private var parentCategory: CHEGCategory? = null
    private var popularSearch: CHEGPopularSearch? = null
    private lateinit var chegLandingActivity: CHEGLandingActivity
    private lateinit var pageType: String
    private lateinit var bestSellersAdapter: BestSellersAdapter
    private lateinit var viewModelCHEG: CHEGBestSellersViewModel
    private lateinit var chegBestSellersViewModelFactory: CHEGBestSellersViewModelFactory
    /**
     * Starts empty, then onCreateView sets it to the category's search key, or to its name when
     * there is no key. It is null when no category was passed.
     */
    private var categoryFilter: String? = ""
    /**
     * onCreateView gives this the same value as categoryFilter, so the two always match.
     */
    private var sortFilter: String? = ""
    /**
     * Taken from resultCountData. The scroll listener calls loadNextPage when this is above zero
     * and loadFilteredBestSellers otherwise.
     */
    private var resultCount = 0
    private var lastVisibleItem = 0
    private var totalItemCount = 0
    /**
     * Sets how close to the end of the list the next page is requested. With 20 items, the last
     * fully visible position must be at least 18, so that 20 <= 18 + 2.
     */
    private var loadThreshold = 2
    /**
     * Set by the scroll listener just before a page request, so later scroll events do not start a
     * second request. The data and progress observers clear it.
     */
    private var isLoading = false
    /**
     * Becomes true once progressStarted emits true, and stays true afterwards. The retry button
     * then always calls loadPopularProducts.
     */
    private var wasRequested = false
    private lateinit var subCHEGCategoryList: ArrayList<CHEGCategory>
    /**
     * Holds every page loaded so far, from both the plain and the filtered stream. The same list
     * instance is submitted to the adapter each time.
     */
    private var bestSellers: ArrayList<CHEGBestSellersResponse> = arrayListOf()
    /**
     * The last page instance appended from bestSellersData. It is compared by reference, so a
     * repeated emission of the same list is not added twice.
     */
    private var lastBestSellersPage: Any? = null
    /**
     * Plays the same role as lastBestSellersPage, but for the filteredBestSellers stream.
     */
    private var lastFilteredPage: Any? = null

    companion object {
        /**
         * Builds a category-mode instance. pageType chooses between the popular-product and
         * category behaviour throughout the fragment.
         */
        fun newInstance(category: CHEGCategory?, parentCategory: CHEGCategory?, pageType: String): CHEGBestSellersFragment {
            return CHEGBestSellersFragment().apply {
                arguments = Bundle().apply {
                    putString("page_type", pageType)
                    putParcelable("category", category)
                    putParcelable("parent_category", parentCategory)
                }
            }
        }

        /**
         * Builds a popular-search instance. No category is stored, so category stays null and
         * every category-derived value passed to the view model is null.
         */
        fun newPopularSearchInstance(popularSearch: CHEGPopularSearch?, pageType: String, fromSearch: Boolean): CHEGBestSellersFragment {
            return CHEGBestSellersFragment().apply {
                arguments = Bundle().apply {
                    putString("page_type", pageType)
                    putParcelable("popularSearch", popularSearch)

                }
            }
        }
    }

    /**
     * Restores the fields from the arguments before any view exists. pageType is lateinit, so a
     * bundle without "page_type" would make its first read throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.getParcelable<CHEGCategory?>("category")?.let { category = it }
        arguments?.getParcelable<CHEGCategory?>("parent_category")?.let { parentCategory = it }
        arguments?.getString("page_type")?.let { pageType = it }
        arguments?.getParcelable<CHEGPopularSearch?>("popularSearch")?.let { popularSearch = it }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_cheg_search, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Order matters here: the view model must exist before setupSubCategories and observeViewModel
     * use it, and the adapter must exist before the observers can submit to it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_cheg_best_sellers, container, false)

        categoryFilter = if (category?.searchKey.isNullOrEmpty()) {
            category?.name
        } else {
            category?.searchKey
        }
        sortFilter = if (category?.searchKey.isNullOrEmpty()) {
            category?.name
        } else {
            category?.searchKey
        }
        // For a popular-search instance every category field is null, and only popularSearch and
        // pageType carry information.
        chegBestSellersViewModelFactory = CHEGBestSellersViewModelFactory(categoryFilter, category?.categoryId, sortFilter, pageType, popularSearch,
            category?.isFilterEnabled, category?.code, category?.type, category?.tag)
        viewModelCHEG = ViewModelProvider(this, chegBestSellersViewModelFactory).get(CHEGBestSellersViewModel::class.java)
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModelCHEG)
        chegLandingActivity = activity as CHEGLandingActivity
        fragmentManager = activity?.supportFragmentManager
        // Sets the toolbar title from the category. In PopularProduct mode this is overwritten
        // later if the popular search has a non-empty title.
        chegLandingActivity = (activity as CHEGLandingActivity).also { it.setToolbarTitle(category?.title) }
        // A top-level category without a parent acts as its own parent
        if (category?.level == 1 && category?.parentId.isNullOrEmpty()) {
            parentCategory = category
        }
        // Called before observeViewModel because the data observers call bestSellersAdapter, which
        // is lateinit.
        setUpBestSellerAdapter()
        // The shimmer runs until a data emission, a progress event or onPause hides it.
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.shimmerLayout.startShimmer()
        // Only bestSellersLayout is hidden here. setListVisible(true) shows it again when the
        // first non-empty page arrives.
        setListVisible(false)
        observeViewModel()
        setupSubCategories()

        // This block runs after observeViewModel. observeViewModel hides the filter bar unless
        // isFilterEnabled is true, and here it is forced visible for popular products.
        if (pageType == "PopularProduct") {
            if (!popularSearch?.title.isNullOrEmpty()) {
                chegLandingActivity.setToolbarTitle(popularSearch?.title)
            }
            chegLandingActivity.hideSearchLayout()
            chegLandingActivity.hideBottomNavigation()
            binding.filterLayout.visibility = View.VISIBLE
        }

        return binding.root
    }

    /**
     * Back navigation pops the back stack at once. The result of the super call is still returned,
     * so the item is not reported as consumed by this method.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> fragmentManager?.popBackStackImmediate()
            R.id.action_search -> chegLandingActivity.openSearch()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The shimmer is stopped and hidden on pause. onResume does not restart it.
     */
    override fun onPause() {
        super.onPause()
        binding.shimmerLayout.visibility = View.GONE
        binding.shimmerLayout.stopShimmer()
    }

    /**
     * Logs a best-seller page-view event on every resume, not only on the first display.
     */
    override fun onResume() {
        super.onResume()
        CHEGAnalytics.logEvent(
            CHEGEvents(
                "0",
                CHEGAnalytics.CHEGPageName.BEST_SELLER_PAGE.value,
                RenvalioUtils.currentUserId(),
                CHEGAnalytics.CHEGEventType.EVENT_NAME_PAGE.value,
                ""
            )
        )
    }

    /**
     * Sub-category taps open CHEGCategoryTabsHomeFragment with parentCategory. For a top-level
     * category that is the category itself, because of the assignment in onCreateView.
     */
    private fun setupSubCategories() {
        subCHEGCategoryList = arrayListOf()
        // Each tap adds the new screen to the back stack and logs a click event that uses the
        // sub-category title as its id.
        val subCategoryAdapter = SubCategoryAdapter(SubCategoryItemClickListener { subCategory ->
            val transaction: FragmentTransaction? = fragmentManager?.beginTransaction()
            transaction?.replace(R.id.cheg_container,
                CHEGCategoryTabsHomeFragment.newInstance(subCategory, parentCategory, "category"),
                CHEGCategoryTabsHomeFragment::class.simpleName)
            transaction?.addToBackStack(CHEGCategoryTabsHomeFragment::class.simpleName)
            transaction?.commit()
            CHEGAnalytics.logEvent(
                CHEGEvents(
                    subCategory.title,
                    CHEGAnalytics.CHEGPageName.BEST_SELLER_PAGE.value,
                    RenvalioUtils.currentUserId(),
                    CHEGAnalytics.CHEGEventType.EVENT_NAME_CLICK.value,
                    CHEGAnalytics.CHEGIdType.BEST_SELLER.value
                )
            )
        })

        binding.rvSubCategories.adapter = subCategoryAdapter
        // Rebuilds the list from scratch on each emission, so repeated emissions do not pile up
        // entries.
        viewModelCHEG.subCategories().observe(viewLifecycleOwner, Observer { categories ->
            if (categories.isEmpty()) {
                binding.rvSubCategories.visibility = View.GONE
                return@Observer
            } else {
                binding.rvSubCategories.visibility = View.VISIBLE
                subCHEGCategoryList.clear()
                subCHEGCategoryList.addAll(categories)
                // Leading "All" entry in front of the sub-categories
                subCHEGCategoryList.add(0, CHEGCategory(0, "All", "", "", 0, 0, "",
                "", 0, "", 0, "", 0, false, false, 0, "", ""))
            }
            // Each call passes the same subCHEGCategoryList instance, which has just been
            // refilled.
            subCategoryAdapter.submitList(subCHEGCategoryList)
        })
    }

    /**
     * Picks the tap handler by page type, then sets up a two-column grid and the endless-scroll
     * listener.
     */
    private fun setUpBestSellerAdapter() {
        bestSellersAdapter = if (pageType == "PopularProduct") {
            // Taps in popular-product mode open the search result directly and log no analytics
            // event.
            BestSellersAdapter(BeseSellerItemClickListener { bestSeller ->
                openPopularSearchResult(bestSeller)
            })
        } else {
            BestSellersAdapter(BeseSellerItemClickListener { bestSeller ->
                if (category?.isFilterEnabled!!) {
                    openPopularCategorySearch(bestSeller)
                } else {
                    openBestSellerSearch(bestSeller)
                }
                CHEGAnalytics.logEvent(
                    CHEGEvents(
                        bestSeller.productId.toString(),
                        CHEGAnalytics.CHEGPageName.BEST_SELLER_PAGE.value,
                        RenvalioUtils.currentUserId(),
                        CHEGAnalytics.CHEGEventType.EVENT_NAME_CLICK.value,
                        CHEGAnalytics.CHEGIdType.BEST_SELLER.value
                    )
                )
            })
        }
        binding.rvBestSellers.layoutManager = GridLayoutManager(context, 2)
        binding.rvBestSellers.addItemDecoration(CHEGGridItemDecoration(2, 2))
        binding.rvBestSellers.adapter = bestSellersAdapter
        binding.rvBestSellers.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = binding.rvBestSellers.layoutManager as GridLayoutManager
                totalItemCount = layoutManager.itemCount
                // Only fully visible items count, so a partly visible last row does not trigger a
                // load.
                lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()

                // Request the next page once the end of the list comes near
                if (!isLoading && totalItemCount <= lastVisibleItem + loadThreshold && !bestSellers.isNullOrEmpty()) {
                    // Set before anything else, so scroll events that arrive while the request is
                    // in flight are ignored.
                    isLoading = true
                    binding.loadMoreProgress.visibility = View.VISIBLE
                    if (pageType == "PopularProduct") {
                        // In popular-product mode, loadNextPage is used when the view model
                        // reports more pages or results exist. Otherwise a filtered load is made.
                        // All three paths raise the page by one first.
                        if (viewModelCHEG.hasMore()) {
                            viewModelCHEG.setCurrentPage(viewModelCHEG.currentPage() + 1)
                            viewModelCHEG.loadNextPage()
                        } else if (resultCount > 0) {
                            viewModelCHEG.setCurrentPage(viewModelCHEG.currentPage() + 1)
                            viewModelCHEG.loadNextPage()
                        } else {
                            viewModelCHEG.setCurrentPage(viewModelCHEG.currentPage() + 1)
                            viewModelCHEG.loadFilteredBestSellers(categoryFilter,
                                category?.categoryId,
                                sortFilter,
                                pageType,
                                category?.isFilterEnabled,
                                category?.title)
                        }
                    } else {
                        // The page is raised once here for both loaders. The progress observer
                        // lowers it again if that load reports progress while isLoading is true.
                        viewModelCHEG.setCurrentPage(viewModelCHEG.currentPage() + 1)
                        if (resultCount > 0) {
                            viewModelCHEG.loadNextPage()
                        } else {
                            viewModelCHEG.loadFilteredBestSellers(categoryFilter,
                                category?.categoryId,
                                sortFilter,
                                pageType,
                                category?.isFilterEnabled,
                                category?.title)
                        }
                    }
                }
            }
        })
    }

    /**
     * The keyword and category id come from this fragment's popularSearch, which is why this@ is
     * needed: the parameter has the same name. The source tag is "popularCategory".
     */
    private fun openPopularSearchResult(popularSearch: CHEGBestSellersResponse) {
        val transaction: FragmentTransaction? = fragmentManager?.beginTransaction()
        transaction?.replace(R.id.cheg_container,
            CHEGSearchListFragment.newInstance(CHEGProduct(popularSearch.productName, popularSearch.productImage,
                this@CHEGBestSellersFragment.popularSearch?.keyword, this@CHEGBestSellersFragment.popularSearch?.categoryId,
                "popularCategory", popularSearch.price?.toLong()), toSearchResult(popularSearch)),
            CHEGSearchListFragment::class.simpleName)
        transaction?.addToBackStack(CHEGSearchListFragment::class.simpleName)
        transaction?.commit()
    }

    /**
     * The product name also serves as the query text, the category id is empty, and the source tag
     * is "bestSeller".
     */
    private fun openBestSellerSearch(bestSellers: CHEGBestSellersResponse) {
        val transaction: FragmentTransaction? = fragmentManager?.beginTransaction()
        transaction?.replace(R.id.cheg_container,
            CHEGSearchListFragment.newInstance(CHEGProduct(bestSellers.productName, bestSellers.productImage,
            bestSellers.productName, "", "bestSeller", bestSellers.price?.toLong()),
            toSearchResult(bestSellers)), CHEGSearchListFragment::class.simpleName)
        transaction?.addToBackStack(CHEGSearchListFragment::class.simpleName)
        transaction?.commit()
    }

    /**
     * Builds the same product as openBestSellerSearch, but with the "popularCategory" tag. It is
     * chosen when the category has filtering enabled.
     */
    private fun openPopularCategorySearch(popularSearch: CHEGBestSellersResponse) {
        val transaction: FragmentTransaction? = fragmentManager?.beginTransaction()
        transaction?.replace(R.id.cheg_container,
            CHEGSearchListFragment.newInstance(CHEGProduct(popularSearch.productName, popularSearch.productImage,
                popularSearch.productName, "", "popularCategory", popularSearch.price?.toLong()),
                toSearchResult(popularSearch)), CHEGSearchListFragment::class.simpleName)
        transaction?.addToBackStack(CHEGSearchListFragment::class.simpleName)
        transaction?.commit()
    }

    /**
     * Hiding only collapses bestSellersLayout and leaves the shimmer and the grid as they are.
     * Showing also removes the shimmer.
     */
    private fun setListVisible(visible: Boolean) {
        if (visible) {
            binding.shimmerLayout.visibility = View.GONE
            binding.bestSellersLayout.visibility = View.VISIBLE
            binding.rvBestSellers.visibility = View.VISIBLE
        } else {
            binding.bestSellersLayout.visibility = View.GONE
        }
    }

    private fun observeViewModel() {
        // A null category or a null flag counts as disabled.
        if (category?.isFilterEnabled == true) {
            binding.filterLayout.visibility = View.VISIBLE
        } else {
            binding.filterLayout.visibility = View.GONE
        }

        // A true value on page 1 replaces the shimmer and the grid with the error layout. On later
        // pages only the load-more spinner is hidden, and the loaded items stay in view.
        viewModelCHEG.progress().observe(viewLifecycleOwner, Observer {
            if (it) {
                binding.loadMoreProgress.visibility = View.GONE
                if (viewModelCHEG.currentPage() == 1) {
                    binding.noDataLayout.visibility = View.GONE
                    binding.errorLayout.visibility = View.VISIBLE
                    binding.shimmerLayout.visibility = View.GONE
                    binding.shimmerLayout.stopShimmer()
                    binding.rvBestSellers.visibility = View.GONE
                }
                // A later page that failed is asked for again by the next scroll, not skipped.
                if (isLoading) viewModelCHEG.setCurrentPage(viewModelCHEG.currentPage() - 1)
                isLoading = false
            }
        })

        // Records that a request was started, which redirects every later retry to
        // loadPopularProducts. On page 1 it shows the same error layout as progress.
        viewModelCHEG.progressStarted().observe(viewLifecycleOwner, Observer {
            if (it) {
                wasRequested = true
                binding.loadMoreProgress.visibility = View.GONE
                if (viewModelCHEG.currentPage() == 1) {
                    binding.noDataLayout.visibility = View.GONE
                    binding.errorLayout.visibility = View.VISIBLE
                    binding.shimmerLayout.visibility = View.GONE
                    binding.shimmerLayout.stopShimmer()
                    binding.rvBestSellers.visibility = View.GONE
                }
            }
        })

        // Retry shows the shimmer again and hides the error. wasRequested takes priority;
        // otherwise the page type chooses between reloading the best sellers and reloading the
        // category at the current page.
        binding.errorLayout.findViewById<TextView>(R.id.tv_retry).setOnClickListener {
            binding.shimmerLayout.visibility = View.VISIBLE
            binding.shimmerLayout.startShimmer()
            binding.errorLayout.visibility = View.GONE
            if (pageType == "PopularProduct") {
                if (wasRequested) {
                    viewModelCHEG.loadPopularProducts(viewModelCHEG.popularSearchQuery())
                } else {
                    viewModelCHEG.loadBestSellers(viewModelCHEG.bestSellerQuery())
                }
            } else {
                if (wasRequested) {
                    viewModelCHEG.loadPopularProducts(viewModelCHEG.popularSearchQuery())
                } else {
                    viewModelCHEG.loadCategory(categoryFilter, category?.categoryId, viewModelCHEG.currentPage())
                }
            }
        }

        // The local list is cleared before refresh is called, so pages that arrive after the
        // refresh are appended to an empty list.
        viewModelCHEG.refreshing().observe(viewLifecycleOwner, Observer {
            if (it) {
                bestSellers.clear()
                bestSellersAdapter.notifyDataSetChanged()
                viewModelCHEG.refresh()
            }
        })

        // Handles plain best-seller pages. A null emission skips the list handling but still hides
        // the spinner and the shimmer.
        viewModelCHEG.bestSellersData().observe(viewLifecycleOwner, Observer { bestSellersList ->
            bestSellersList?.let {
                // Pages accumulate: each emission is appended to everything loaded before, not
                // substituted for it. A page already appended is not appended again.
                if (it !== lastBestSellersPage) {
                    bestSellers.addAll(it)
                    lastBestSellersPage = it
                }
                // Cleared even when the page was a repeat that was not appended, so scrolling can
                // request again.
                isLoading = false
                // An empty result shows the no-data layout only on page 1. An empty later page
                // leaves the earlier items on screen.
                if (bestSellers.isNullOrEmpty()) {
                    if (viewModelCHEG.currentPage() == 1) {
                        binding.noDataLayout.visibility = View.VISIBLE
                        binding.errorLayout.visibility = View.GONE
                        binding.rvBestSellers.visibility = View.GONE
                        binding.bestSellersLayout.visibility = View.VISIBLE
                    }
                } else {
                    binding.noDataLayout.visibility = View.GONE
                    binding.errorLayout.visibility = View.GONE
                    // submitList receives the same list instance each time. The
                    // notifyDataSetChanged below then redraws the grid in every case.
                    bestSellersAdapter.submitList(bestSellers)
                    setListVisible(true)
                }
                bestSellersAdapter.notifyDataSetChanged()
            }
            binding.loadMoreProgress.visibility = View.GONE
            binding.shimmerLayout.visibility = View.GONE
            binding.shimmerLayout.stopShimmer()
        })

        // Mirrors the best-seller observer, but tracks its own last page. Both streams append into
        // the same bestSellers list.
        viewModelCHEG.filteredBestSellers()
            .observe(viewLifecycleOwner, Observer { filteredBestSellersList ->
                filteredBestSellersList?.let {
                    if (it !== lastFilteredPage) {
                        bestSellers.addAll(it)
                        lastFilteredPage = it
                    }
                    isLoading = false
                    if (bestSellers.isNullOrEmpty()) {
                        if (viewModelCHEG.currentPage() == 1) {
                            binding.noDataLayout.visibility = View.VISIBLE
                            binding.errorLayout.visibility = View.GONE
                            binding.rvBestSellers.visibility = View.GONE
                            binding.bestSellersLayout.visibility = View.VISIBLE
                        }
                    } else {
                        binding.noDataLayout.visibility = View.GONE
                        binding.errorLayout.visibility = View.GONE
                        bestSellersAdapter.submitList(bestSellers)
                        setListVisible(true)
                    }
                    bestSellersAdapter.notifyDataSetChanged()
                }
                binding.loadMoreProgress.visibility = View.GONE
                binding.shimmerLayout.visibility = View.GONE
                binding.shimmerLayout.stopShimmer()
            })

        // When the view model flags a filter request, it shows the filter sheet and then calls
        // applyFilter.
        viewModelCHEG.filterRequested().observe(viewLifecycleOwner, Observer {
            if (it) {
                showFilterSheet()
                viewModelCHEG.applyFilter()
            }
        })

        // Besides driving the badge, resultCount decides which loader the scroll listener calls. A
        // count of zero or less hides the badge.
        viewModelCHEG.resultCountData().observe(viewLifecycleOwner, Observer { count ->
            resultCount = count
            if (resultCount > 0) {
                binding.tvFilterCount.visibility = View.VISIBLE
                binding.tvFilterCount.text = resultCount.toString()
            } else {
                binding.tvFilterCount.visibility = View.GONE
            }
        })
    }

    /**
     * The sheet is attached through childFragmentManager, so it belongs to this fragment rather
     * than to the activity.
     */
    private fun showFilterSheet() {
        CHEGBestSellerFilterFragment.newInstance().show(childFragmentManager,
            CHEGBestSellerFilterFragment::class.simpleName)
    }

    /**
     * Copies the response into a search result. Price and review count are converted to Int, and
     * the fields the response does not carry get fixed constants or false.
     */
    private fun toSearchResult(bestSellersResponse: CHEGBestSellersResponse): CHEGResult {
        return CHEGResult(bestSellersResponse.productId,
            bestSellersResponse.productImage,
            "0",
            bestSellersResponse.productName,
            bestSellersResponse.price?.toInt(),
            bestSellersResponse.mrp,
            bestSellersResponse.discount,
            bestSellersResponse.brand,
            bestSellersResponse.productUrl,
            bestSellersResponse.storeName,
            bestSellersResponse.storeLogo,
            bestSellersResponse.storeId,
            bestSellersResponse.category,
            bestSellersResponse.reviewCount?.toInt(),
            bestSellersResponse.rating,
            "",
            "",
            "",
            bestSellersResponse.description,
            bestSellersResponse.availability,
            bestSellersResponse.offer, "",
            false, "", 0)
    }
}
