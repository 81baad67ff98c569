/*
 * Sets item offsets for the red-packet list: a horizontal share of an 11dp padding that depends on
 * the item's column, and a 13dp gap below every item.
 */
package com.fensazo.dubtts.readpackge.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fensazo.dubtts.readpackge.utils.AppInstance
import com.fensazo.dubtts.readpackge.utils.DensityUtils

class SnatchRedPackageDecoration : RecyclerView.ItemDecoration() {
    private val mHorizontalPadding = DensityUtils.dp(AppInstance.getApplication(), 11f)
    private val mVerticalPadding = DensityUtils.dp(AppInstance.getApplication(), 13f)

    /**
     * GridLayoutManager extends LinearLayoutManager, so it must be tested first; any other manager
     * throws.
     */
    private fun getSpanCount(parent: RecyclerView): Int {
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            return layoutManager.spanCount
        } else if (layoutManager is StaggeredGridLayoutManager) {
            return layoutManager.spanCount
        } else if (layoutManager is LinearLayoutManager) {
            return 1
        } else {
            throw UnsupportedOperationException("nonsupport $layoutManager")
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val spanCount = getSpanCount(parent)
        val adapter = parent.adapter!!
        adapter.itemCount

        // Multiplying before dividing keeps integer precision. With a padding of 33px, spacing is
        // 22, so columns 0, 1 and 2 get left/right offsets of 0/22, 11/11 and 22/0. That leaves
        // 33px between neighbouring columns of a three-column grid and nothing at its outer edges.
        val spacing = mHorizontalPadding * 2 / 3
        val index = position % spanCount
        outRect.left = index * (mHorizontalPadding - spacing)
        outRect.right = spacing - outRect.left
        // Only the bottom gets vertical space, so the first row has no top offset.
        outRect.bottom = mVerticalPadding
    }
}
