/*
 * Binds each HelpModel row by writing its mark text into tvTitle inside the layout given to the
 * constructor.
 */
package com.cydario.me.ui.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.me.R
import com.cydario.me.ui.activity.setting.HelpModel

class SafeSecondAdapter(layoutId: Int) : BaseQuickAdapter<HelpModel, BaseViewHolder>(layoutId){

    override fun convert(holder: BaseViewHolder, item: HelpModel) {
        holder.setText(com.cydario.me.R.id.tvTitle,item.mark)
    }
}
