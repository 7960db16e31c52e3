/*
 * Lists HouseKeep entries in tvName as numbered lines, with no status or time shown.
 */
package com.cydario.main.ui.activity.team.ghose

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.uikit.model.HouseKeep
import com.cydario.main.R

class HoseKeepAdapter(layoutResId: Int) : BaseQuickAdapter<HouseKeep, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: HouseKeep) {
        // layoutPosition starts at zero, so the first row reads "1、" and then its content, and the
        // second row "2、".
        holder.setText(R.id.tvName, (holder.layoutPosition + 1).toString() + "、" + item.content)
    }
}
