/*
 * Supplies a fixed two-page pager for one category screen. Position 0 shows best sellers for the
 * category; every other position shows an offer list narrowed by the best-seller category's name
 * and id. Both pages receive the page type.
 */
package com.renvalio.compare.category

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.renvalio.compare.bestsellers.CHEGBestSellersFragment
import com.renvalio.compare.network.model.home.CHEGCategory
import com.renvalio.compare.offers.CHEGOfferListFragment

/**
 * With this behavior flag only the visible page reaches RESUMED; off-screen pages stop at STARTED.
 */
class CHEGCategoryPagerAdapter(fm: FragmentManager, private val category: CHEGCategory, private val bestSellerCategory: CHEGCategory?, private val pageType: String) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(i: Int): Fragment {

        return when (i) {
            0 -> CHEGBestSellersFragment.newInstance(category, bestSellerCategory, pageType)
            else -> {
                CHEGOfferListFragment.newInstance("", 0, pageType, bestSellerCategory?.name!!, false, bestSellerCategory?.id)
            }
        }
    }

    override fun getCount(): Int {
        // Must match the two tabs that the hosting fragment adds, in the same order.
        return 2
    }

}
