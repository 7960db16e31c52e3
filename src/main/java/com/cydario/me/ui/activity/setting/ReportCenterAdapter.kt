/*
 * Fills each row of the supplied layout with one HelpModel's mark, as a quick-adapter list.
 */
package com.cydario.me.ui.activity.setting

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.me.R

class ReportCenterAdapter (
    layoutResId: Int,
) :
    BaseQuickAdapter<HelpModel, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: HelpModel) {
        // The layout id given at construction must contain a view with id tvTitle.
        holder.setText(R.id.tvTitle, item.mark)
    }
}
