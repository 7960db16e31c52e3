/*
 * Shows each (Long, label) time option in a fixed-width cell, selected when its position equals
 * mViewModel.selectIndex. A tap does not select directly but asks the activity to checkTime,
 * passing a TimeClearDialogListener that performs the selection.
 */
package com.cydario.main.ui.activity.mine

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.main.R.id

class TimeAdapter constructor(
    private val width: Int,
    private val activity: SetAutoReplyActivity,
    layoutResId: Int,
    list: MutableList<Pair<Long, String>>?
) :
    BaseQuickAdapter<Pair<Long, String>, BaseViewHolder>(layoutResId, list) {
    override fun convert(holder: BaseViewHolder, item: Pair<Long, String>) {
        holder.getView<TextView>(id.tvItem).apply {

            // Every cell is forced to the width given to the adapter, and requestLayout applies
            // the changed params.
            layoutParams.width =width
            this.requestLayout()
            text = item.second
            isSelected=activity.mViewModel.selectIndex==holder.layoutPosition
            setOnClickListener {
                activity.checkTime(0, TimeClearDialogListener(activity,holder,this@TimeAdapter))
            }
        }
    }
}
