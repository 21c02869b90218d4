/*
 * Drives a best-seller listing. On creation it loads either a popular search's keyword results or
 * a category's first page, together with that category's sub-categories. Every load goes through
 * one private function that builds the query from the category id, keyword, page and chosen
 * filters, calls the best-sellers endpoint, and posts the items, the brand list and whether more
 * pages exist. setFilters raises refreshing, and refresh lowers it and restarts at page 1. The
 * page fetched is whatever page holds, as set by setCurrentPage, loadCategory or refresh.
 */
package com.renvalio.compare.bestsellers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renvalio.compare.network.RenvalioApiClient
import com.renvalio.compare.network.fetch
import com.renvalio.compare.network.model.bestsellers.CHEGBestSellersResponse
import com.renvalio.compare.network.model.home.CHEGCategory
import com.renvalio.compare.network.model.search.CHEGPopularSearch

/**
 * Best sellers of a category (or of a popular search's keyword), a page at a time, with the
 * category's sub-categories and the brand and price-order filters. Once a page says no more follow,
 * later pages come back empty without asking the backend. progress (or progressStarted, for popular
 * products) turns true when a load fails.
 */
class CHEGBestSellersViewModel(
    private val categoryFilter: String?,
    private val categoryId: Int?,
    private val sortFilter: String?,
    private val pageType: String,
    private val popularSearch: CHEGPopularSearch?
) : ViewModel() {
    /**
     * Starts at 1; load treats any page above 1 as a follow-up page that depends on the more flag.
     */
    private var page = 1
    /**
     * Taken from each successful response's hasMore; it stays true until the backend says
     * otherwise, and refresh resets it.
     */
    private var more = true
    /**
     * Stays null for category listings, since only loadBestSellers and loadPopularProducts set it.
     */
    private var keyword: String? = null
    private val bestSellers = MutableLiveData<List<CHEGBestSellersResponse>>()
    private val filteredBestSellers = MutableLiveData<List<CHEGBestSellersResponse>>()
    private val progress = MutableLiveData<Boolean>()
    private val progressStarted = MutableLiveData<Boolean>()
    private val refreshing = MutableLiveData<Boolean>()
    private val filterRequested = MutableLiveData<Boolean>()
    private val resultCount = MutableLiveData<Int>()
    private val subCategories = MutableLiveData<List<CHEGCategory>>()

    /** The brands the listing can be filtered by, and the chosen filters. */
    val brands = MutableLiveData<List<String>>()
    var selectedBrands: Set<String> = emptySet()
        private set
    var priceOrder: String? = null
        private set

    init {
        // The page type must equal "PopularProduct" exactly; any other value takes the category
        // path.
        if (pageType == "PopularProduct") {
            loadBestSellers(bestSellerQuery())
        } else {
            loadCategory(categoryFilter, categoryId, page)
            RenvalioApiClient.api().subCategories(mapOf("parentId" to categoryId?.toString()))
                .fetch { subCategories.postValue(it ?: emptyList()) }
        }
    }

    fun bestSellersData(): LiveData<List<CHEGBestSellersResponse>> = bestSellers

    fun filteredBestSellers(): LiveData<List<CHEGBestSellersResponse>> = filteredBestSellers

    fun progress(): LiveData<Boolean> = progress

    fun progressStarted(): LiveData<Boolean> = progressStarted

    fun refreshing(): LiveData<Boolean> = refreshing

    fun filterRequested(): LiveData<Boolean> = filterRequested

    fun resultCountData(): LiveData<Int> = resultCount

    fun subCategories(): LiveData<List<CHEGCategory>> = subCategories

    fun bestSellerQuery() = popularSearch?.keyword

    fun popularSearchQuery() = popularSearch?.keyword ?: popularSearch?.title

    fun currentPage() = page

    fun setCurrentPage(page: Int) {
        this.page = page
    }

    fun hasMore() = more

    fun loadBestSellers(query: String?) {
        keyword = query
        load(withFilters = true, target = bestSellers, failed = progress)
    }

    fun loadPopularProducts(query: String?) {
        keyword = query
        load(withFilters = true, target = bestSellers, failed = progressStarted)
    }

    fun loadCategory(filter: String?, categoryId: Int?, page: Int) {
        this.page = page
        load(withFilters = true, target = bestSellers, failed = progress)
    }

    /** The next page with the chosen filters. */
    fun loadNextPage() = load(withFilters = true, target = bestSellers, failed = progress)

    /** The next page of the plain listing. */
    fun loadFilteredBestSellers(
        filter: String?, categoryId: Int?, sort: String?, pageType: String, isFilterEnabled: Boolean?, title: String?
    ) = load(withFilters = false, target = filteredBestSellers, failed = progress)

    fun onFilterClick() {
        filterRequested.value = true
    }

    /** The filter sheet is open: the request is handled. */
    fun applyFilter() {
        filterRequested.value = false
    }

    /** New filters start the listing again from its first page. */
    fun setFilters(brands: Set<String>, priceOrder: String?) {
        selectedBrands = brands
        this.priceOrder = priceOrder
        // Counts the chosen filters: two brands plus a price order gives 3, and no brands with no
        // price order gives 0.
        resultCount.value = brands.size + if (priceOrder == null) 0 else 1
        // Raising refreshing loads nothing by itself; the listing restarts when refresh runs.
        refreshing.value = true
    }

    fun refresh() {
        refreshing.value = false
        page = 1
        more = true
        load(withFilters = true, target = bestSellers, failed = progress)
    }

    private fun load(withFilters: Boolean, target: MutableLiveData<List<CHEGBestSellersResponse>>, failed: MutableLiveData<Boolean>) {
        // For example, after a response with hasMore false, a call at page 3 sets the target to an
        // empty list at once with no request. Page 1 is always fetched, which is how refresh works
        // after the end was reached. Setting value here needs the main thread.
        if (page > 1 && !more) {
            target.value = emptyList()
            return
        }
        // Brands become one comma-separated string in the set's iteration order, so two brands A
        // and B go out as "A,B" or "B,A", and an empty set goes out as "". The unfiltered listing
        // sends "" and a null price order whatever was chosen.
        val query = mapOf(
            "categoryId" to categoryId?.toString(),
            "keyword" to keyword,
            "page" to page.toString(),
            "brands" to if (withFilters) selectedBrands.joinToString(",") else "",
            "priceOrder" to if (withFilters) priceOrder else null
        )
        RenvalioApiClient.api().bestSellers(query).fetch {
            // A null result is the only failure signal here: it raises the given failure flag and
            // leaves more, brands and the target unchanged.
            if (it == null) {
                failed.postValue(true)
            } else {
                more = it.hasMore
                brands.postValue(it.brands)
                target.postValue(it.items)
            }
        }
    }
}

class CHEGBestSellersViewModelFactory(
    private val categoryFilter: String?,
    private val categoryId: Int?,
    private val sortFilter: String?,
    private val pageType: String,
    private val popularSearch: CHEGPopularSearch?,
    private val isFilterEnabled: Boolean?,
    private val code: String?,
    private val type: String?,
    private val tag: String?
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked: whatever class is requested, a CHEGBestSellersViewModel is built and
     * returned.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        CHEGBestSellersViewModel(categoryFilter, categoryId, sortFilter, pageType, popularSearch) as T
}
