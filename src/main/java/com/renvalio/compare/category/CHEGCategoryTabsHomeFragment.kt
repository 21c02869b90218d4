/*
 * Hosts a category screen with a best-sellers/offers tab pager and a gift card strip. onAttach
 * reads the category, an optional best-seller category and the page type from arguments, and uses
 * the main category when no best-seller category is given. onCreateView then builds a view model
 * keyed by the category id, links the pager and tab strip in both directions, and keeps the gift
 * card strip hidden until the view model emits a non-empty list. Tapping a gift card replaces the
 * activity's fragment container with a buy-now screen on the back stack. setupGiftCardList relies
 * on viewModelCHEG, so the view model must exist before it runs.
 */
package com.renvalio.compare.category

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider

import com.renvalio.compare.CHEGLandingActivity
import com.renvalio.compare.R
import com.renvalio.compare.analytics.CHEGAnalytics
import com.renvalio.compare.analytics.CHEGAnalytics.CHEGEventType
import com.renvalio.compare.analytics.CHEGAnalytics.CHEGIdType
import com.renvalio.compare.analytics.CHEGAnalytics.CHEGPageName
import com.renvalio.compare.databinding.FragmentChegCategoryTabsHomeBinding
import com.renvalio.compare.giftcard.CHEGGiftCardBuyNowFragment
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.giftcard.GiftCard
import com.renvalio.compare.network.model.home.CHEGCategory
import com.renvalio.compare.store.GiftCardItemStoreClickListener
import com.renvalio.compare.store.GiftCardStoreAdapter
import com.renvalio.compare.ui.CHEGListItemDecoration
import com.renvalio.compare.utils.RenvalioUtils
import com.renvalio.compare.utils.hide
import com.renvalio.compare.utils.show
import com.google.android.material.tabs.TabLayout

class CHEGCategoryTabsHomeFragment : Fragment() {

    lateinit var binding: FragmentChegCategoryTabsHomeBinding
    /**
     * The activity's manager, not this fragment's children, so Up and the buy-now screen act on
     * the activity's container and back stack.
     */
    var activityFragmentManager: FragmentManager? = null
    private lateinit var chegCategory: CHEGCategory
    private var bestSellerCategory: CHEGCategory? = null
    private lateinit var chegLandingActivity: CHEGLandingActivity
    private lateinit var pageType: String

    private lateinit var viewModelCHEG: CHEGCategoryTabViewModel
    private lateinit var chegCategoryTabViewModelFactory: CHEGCategoryTabViewModelFactory

    /**
     * Handed to the adapter once through submitList. Later updates change this same instance in
     * place and then call notifyDataSetChanged instead of submitting a new list.
     */
    private lateinit var giftCardList: ArrayList<GiftCard>
    private lateinit var giftCardStoreAdapter: GiftCardStoreAdapter

    private lateinit var adapterCHEG: CHEGCategoryPagerAdapter

    /**
     * Arguments are read here so the lateinit fields are set before onCreateView uses them. The
     * keys must match those written by newInstance.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.getParcelable<CHEGCategory>("category")?.let {
            chegCategory = it
        }

        arguments?.getParcelable<CHEGCategory>("best_seller_category")?.let {
            bestSellerCategory = it
        }

        arguments?.getString("page_type")?.let {
            pageType = it
        }

        // The two-argument newInstance stores no best-seller category, so the main category takes
        // its place. This gives the pager's offer page a non-null name and id.
        if(bestSellerCategory == null) {
            bestSellerCategory = chegCategory
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.category_tabs_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding =
            DataBindingUtil.inflate(layoutInflater, R.layout.fragment_cheg_category_tabs_home, container, false)

        activityFragmentManager = activity?.supportFragmentManager
        chegLandingActivity = activity as CHEGLandingActivity

        val categoryId = chegCategory.id
        chegCategoryTabViewModelFactory = CHEGCategoryTabViewModelFactory(categoryId)
        // The provider is scoped to this fragment, so the same view model, built with this
        // category id, is returned again after configuration changes.
        viewModelCHEG = ViewModelProvider(this, chegCategoryTabViewModelFactory)[CHEGCategoryTabViewModel::class.java]

        // Lets LiveData-bound expressions in the layout update while this fragment is active.
        binding.lifecycleOwner = this

        setupViewPager()

        // Without this call the fragment's menu callbacks below are never invoked.
        setHasOptionsMenu(true)

        chegLandingActivity.setToolbarTitle(chegCategory.name)

        // The strip stays hidden until updateGiftCardList gets a non-empty list.
        hide(binding.giftCard)
        setupGiftCardList()

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                // Up pops the top entry of the activity's back stack, for example returning from
                // this screen to the previous one.
                activityFragmentManager?.popBackStackImmediate()
            }

            R.id.menu_item_action -> {
                chegLandingActivity.handleMenuAction()
            }
        }

        // Returns the superclass result even after handling the item.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, including after the buy-now screen is popped, so
        // the activity's toolbar and navigation are restored.
        chegLandingActivity.refreshToolbar()
        chegLandingActivity.refreshNavigation()
    }

    private fun updateGiftCardList(giftCards: List<GiftCard>) {
        // An empty emission is ignored: the strip keeps its previous cards and its current
        // visibility.
        if (giftCards.isNotEmpty()) {
            giftCardList.clear()
            giftCardList.addAll(giftCards)
            giftCardStoreAdapter.notifyDataSetChanged()
            show(binding.giftCard)
        }
    }

    private fun setupViewPager() {

        val tabLayout: TabLayout = binding.tabLayout

        setupTabs(tabLayout)

        // The child fragment manager is used because the pages live inside this fragment.
        adapterCHEG = CHEGCategoryPagerAdapter(childFragmentManager, chegCategory, bestSellerCategory, pageType)

        binding.viewPager.adapter = adapterCHEG

        // Swipes select the matching tab, and that selection also calls onTabSelected below.
        // Swipes are therefore logged too, and setting currentItem to the page already shown has
        // no effect.
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))

    }

    private fun setupTabs(tabLayout: TabLayout) {

        // Tab order defines pager positions: 0 is best sellers and 1 is offers, matching the
        // adapter's getItem.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.best_sellers))
        tabLayout.addTab(tabLayout.newTab().setText(R.string.offers))

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    binding.viewPager.currentItem = it.position
                    // The tab's visible text is logged as the event id, and the page name is
                    // always the best-seller page.
                    CHEGAnalytics.logEvent(CHEGEvents("${it.text}", CHEGPageName.BEST_SELLER_PAGE.value, RenvalioUtils.getUserId(), CHEGEventType.EVENT_NAME_CLICK.value, CHEGIdType.TAB.value))
                }
                tab?.let { applyTabStyle(it, Typeface.BOLD) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let { applyTabStyle(it, Typeface.NORMAL) }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}

            // Bolds the selected title and returns the unselected one to normal.
            private fun applyTabStyle(tab: TabLayout.Tab, fontStyle: Int) {

                // First TextView child of the tab view holds the tab title
                val textView = tab.view.children.firstOrNull { it is TextView }

                if (textView != null) {
                    // The change is posted to the view's queue so it runs after the current work
                    // on the tab view.
                    textView.post {
                        applyTypeface(textView, this@CHEGCategoryTabsHomeFragment, fontStyle)
                    }
                }
            }

            private fun applyTypeface(tv: View, fragment: CHEGCategoryTabsHomeFragment, fontStyle: Int) {

                val tabTextView = tv as TextView

                // If the fragment is detached, context is null and the style is applied to the
                // default typeface.
                tabTextView.setTypeface(fragment.context?.let {
                    ResourcesCompat.getFont(it, R.font.tab_font)
                }, fontStyle)
            }
        })

    }

    private fun setupGiftCardList() {

        giftCardList = ArrayList()

        // A click opens the buy-now screen first, then logs the gift card id as the event id.
        giftCardStoreAdapter =  GiftCardStoreAdapter(GiftCardItemStoreClickListener { giftCard: GiftCard ->
            showGiftCardBuyNow(giftCard)
            CHEGAnalytics.logEvent(CHEGEvents("${giftCard.id}", CHEGPageName.BEST_SELLER_PAGE.value, RenvalioUtils.getUserId(), CHEGEventType.EVENT_NAME_CLICK.value, CHEGIdType.GIFTCARD.value))
        })

        binding.giftCard.addItemDecoration(CHEGListItemDecoration(16, 16))

        binding.giftCard.adapter = giftCardStoreAdapter

        giftCardStoreAdapter.submitList(giftCardList)

        // Tied to the view lifecycle, so updates stop when this view is destroyed and resume with
        // a fresh observer when it is recreated.
        viewModelCHEG.giftCards.observe(viewLifecycleOwner) { giftCards: List<GiftCard> ->
            updateGiftCardList(giftCards)
        }

    }

    private fun showGiftCardBuyNow(giftCard: GiftCard) {

        val fragmentManager = activityFragmentManager
        // Everything below is null-safe: with no activity fragment manager, nothing is shown.
        val transaction: FragmentTransaction? = fragmentManager?.beginTransaction()

        transaction?.replace(
            R.id.fragment_container,
            CHEGGiftCardBuyNowFragment.newInstance(giftCard, true)
            , CHEGGiftCardBuyNowFragment::class.simpleName
        )

        // Added to the back stack so that Back or Up returns to this category screen.
        transaction?.addToBackStack(CHEGGiftCardBuyNowFragment::class.simpleName)
        transaction?.commit()

    }

    companion object {

        /**
         * Used when a distinct best-seller category exists. Passing null gives the same result as
         * the two-argument form.
         */
        fun newInstance(category: CHEGCategory?, bestSellerCategory: CHEGCategory?, pageType: String) =
            CHEGCategoryTabsHomeFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("category", category)
                    putParcelable("best_seller_category", bestSellerCategory)

                    putString("page_type", pageType)
                }
            }

        /**
         * No best-seller category is stored, so onAttach uses the main category for it.
         */
        fun newInstance(category: CHEGCategory?, pageType: String) =
            CHEGCategoryTabsHomeFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("category", category)

                    putString("page_type", pageType)
                }
            }

    }
}
