/*
 * Spreads spacing dp between the columns so that every cell gives up the same total width.
 * Example: with 3 columns and a 30 px gap, column 0 gets left 0 and right 20, column 1 gets 10 and
 * 10, and column 2 gets 20 and 0. Adjacent gaps add up to 30, and every cell loses 20.
 */
package com.renvalio.compare.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Even gaps (in dp) between the cells of a grid of spanCount columns. */
class CHEGGridItemDecoration(private val spanCount: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val gap = (spacing * view.resources.displayMetrics.density).toInt()
        val column = parent.getChildAdapterPosition(view) % spanCount
        outRect.left = gap * column / spanCount
        outRect.right = gap - gap * (column + 1) / spanCount
        outRect.bottom = gap
    }
}
