package com.cydario.me.ui.activity.coupon

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The scroll indicator of a coupon-centre zone row: as the row scrolls sideways, the line moves across its
 * track in the same proportion.
 */
class CouponScrollListener(
    private val recyclerView: RecyclerView,
    private val parentLayout: View,
    private val childLine: View
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        val range = recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent()
        if (range <= 0) return
        val offset = recyclerView.computeHorizontalScrollOffset()
        childLine.translationX = (parentLayout.width - childLine.width) * offset.toFloat() / range
    }
}
