/*
 * Bottom sheet that adds one checkbox per brand from the parent's best sellers view model and
 * preselects the current brands and price order. Apply reads the views back, passes the choice to
 * setFilters and dismisses the sheet.
 */
package com.renvalio.compare.filters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renvalio.compare.R
import com.renvalio.compare.bestsellers.CHEGBestSellersViewModel

/** Filters the best sellers (its parent) by brand and orders them by price. */
class CHEGBestSellerFilterFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_cheg_best_seller_filter, container, false)
        val viewModel = ViewModelProvider(requireParentFragment())[CHEGBestSellersViewModel::class.java]
        val brandList = view.findViewById<LinearLayout>(R.id.filterBrands)
        // A brands value that is still null gives an empty list, so no checkboxes appear.
        for (brand in viewModel.brands.value.orEmpty()) {
            brandList.addView(CheckBox(context).apply {
                text = brand
                isChecked = brand in viewModel.selectedBrands
            })
        }
        val order = view.findViewById<RadioGroup>(R.id.filterPriceOrder)
        // Only "asc" and "desc" map to a price button; null or any other value selects relevance.
        order.check(
            when (viewModel.priceOrder) {
                "asc" -> R.id.filterPriceLow
                "desc" -> R.id.filterPriceHigh
                else -> R.id.filterRelevance
            }
        )
        view.findViewById<View>(R.id.filterApply).setOnClickListener {
            // Every child of filterBrands is cast to CheckBox, so the layout must hold only the
            // boxes added above; the set drops repeated brand names.
            val brands = (0 until brandList.childCount).map { brandList.getChildAt(it) as CheckBox }
                .filter { it.isChecked }.map { it.text.toString() }.toSet()
            // Relevance, or no checked button, becomes a null price order.
            val priceOrder = when (order.checkedRadioButtonId) {
                R.id.filterPriceLow -> "asc"
                R.id.filterPriceHigh -> "desc"
                else -> null
            }
            viewModel.setFilters(brands, priceOrder)
            dismiss()
        }
        return view
    }

    companion object {
        fun newInstance() = CHEGBestSellerFilterFragment()
    }
}
