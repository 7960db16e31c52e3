/*
 * Applies a reloaded media list to WatchMediaActivity, or closes the activity when the index is
 * negative.
 */
package com.cydario.main.ui.activity.watch

import com.cydario.main.model.WatchMedia

import kotlin.jvm.internal.Ref

internal class WatchMediaLoadDataUpdate(
    private val activity: WatchMediaActivity, private val newIndex: Ref.IntRef,
    private val list: ArrayList<WatchMedia>
) {
    fun run() {
        if (newIndex.element < 0) {
            activity.finish()
            return
        }

        // The list is replaced before notifyDataSetChanged so the adapter redraws from the new
        // data, and the pager then jumps to the index without animation.
        activity.listData.clear()
        activity.listData.addAll(list)
        activity.adapter?.index = newIndex.element
        activity.adapter?.notifyDataSetChanged()
        activity.vb.viewPager.setCurrentItem(newIndex.element, false)
        activity.title()
    }

}
