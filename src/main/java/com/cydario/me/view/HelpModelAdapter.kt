/*
 * Binds each HelpModel row by putting its mark into tvTitle; clicks on these rows are handled by
 * SearchHelperDialog.
 */
package com.cydario.me.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.uikit.model.HelpModel
import com.cydario.me.R

class HelpModelAdapter(layoutId: Int, list: MutableList<HelpModel>) :
    BaseQuickAdapter<HelpModel, BaseViewHolder>(layoutId, list) {
    override fun convert(holder: BaseViewHolder, item: HelpModel) {
        holder.setText(R.id.tvTitle, item.mark)
    }
}
