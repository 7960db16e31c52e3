/*
 * Scroll listener that asks the popup to load more at-messages before the list's end is reached.
 * On each scroll it checks whether a point 25 items before the end lies inside the visible rows,
 * or whether the last item is fully visible. It calls loadMore only while the popup reports more
 * data and the debounce delay has passed since the popup's last trigger time.
 */
package com.cydario.main.ui.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class AitSelfPopupScrollListener(
    private val manager: LinearLayoutManager,
    private val popup: AitSelfPopup
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val currentTime = System.currentTimeMillis()
        val startPosition = manager.findFirstVisibleItemPosition()
        val endPosition = manager.findLastVisibleItemPosition()
        val itemCount = popup.adapter.itemCount
        // With 100 items this gives 75, and visible rows 70 to 80 trigger because 72 ≤ 75 ≤ 78.
        // Under 25 items the value is negative, so only the bottom check can fire.
        val triggerPosition = itemCount - 25
        //触发范围：当触发位置在可见区域内预留 2 个 item 余量
        val inTriggerRange = (startPosition + 2 <= triggerPosition &&
                triggerPosition <= endPosition - 2) ||
                // 补充：列表滚动到底部时也触发
                (itemCount > 0 && manager.findLastCompletelyVisibleItemPosition() == itemCount - 1)
        // lastTriggerTime is only read here, never set.
        if (!popup.isNotMore && inTriggerRange && (currentTime - popup.lastTriggerTime) > popup.debounceDelay) {
            popup.loadMore()
        }
    }
}
