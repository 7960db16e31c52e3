/*
 * Binds each CompositeRecord to a row of the shared record layout. The row shows the record's mark
 * as the name and its creation time as "yyyy-MM-dd HH:mm:ss", and hides the price view.
 */
package com.cydario.me.ui.activity.coupon

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.utils.DateUtils
import com.cydario.commonlib.helper.ext.gone
import com.cydario.me.R
import com.cydario.me.model.CompositeRecord

class CompositeRecordAdapter(layoutResId: Int) :
    BaseQuickAdapter<CompositeRecord, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: CompositeRecord) {
        holder.run {
            setText(R.id.tvName, item.mark.toString())
            // The layout's price view is hidden on every bind, because these records show no
            // price.
            getView<View>(R.id.tvPrice).gone()
            setText(
                R.id.tvTime,
                DateUtils.dateString(item.createTime, "yyyy-MM-dd HH:mm:ss")
            )
        }
    }
}
