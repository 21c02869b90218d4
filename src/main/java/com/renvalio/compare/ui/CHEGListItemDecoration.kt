package com.renvalio.compare.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Gaps (in dp) around the items of a horizontal list: start before each, end after the last. */
class CHEGListItemDecoration(private val start: Int, private val end: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val density = view.resources.displayMetrics.density
        outRect.left = (start * density).toInt()
        if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) {
            outRect.right = (end * density).toInt()
        }
    }
}
