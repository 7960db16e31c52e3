/*
 * Binds each category row to its type name and a show switch. A switch tap moves the row to the
 * top when shown or to the bottom when hidden, then lets the activity renumber and submit the
 * order.
 */
package com.cydario.me.ui.activity.coupon

import android.widget.Switch
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.model.CouponSorted
import com.cydario.baselib.other.toInt
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.main.R
import java.util.Collections

class CouponSortedAdapter(
    private val activity: CouponSelectSortedActivity,
    layout: Int
) : BaseQuickAdapter<CouponSorted, BaseViewHolder>(layout) {

    override fun convert(holder: BaseViewHolder, item: CouponSorted) {
        val tvName = holder.getView<TextView>(R.id.tvName)
        tvName.text = CouponType.typeOfValue(item.type).value
        val mSwitch = holder.getView<Switch>(R.id.mSwitch)
        mSwitch.isChecked = item.showSwitch == 1
        mSwitch.setOnClickDelayedListener {
            item.showSwitch = mSwitch.isChecked.toInt()
            // sore is used as the row's current position; this holds because updateSorted
            // renumbers after every move.
            val sore = item.sore
            // Shown items move to the top, hidden ones to the bottom
            val index = if (item.showSwitch == 1) 0 else itemCount - 1
            if (sore != index) {
                if (sore < index) {
                    // Adjacent swaps shift the rows in between by one place; for example, sore 2
                    // moving to 0 swaps 2 with 1, then 1 with 0.
                    for (i in sore until index) {
                        Collections.swap(data, i, i + 1)
                    }
                } else {
                    for (i in sore downTo index + 1) {
                        Collections.swap(data, i, i - 1)
                    }
                }
                notifyItemMoved(sore, index)
            }
            activity.updateSorted()
        }
    }
}
