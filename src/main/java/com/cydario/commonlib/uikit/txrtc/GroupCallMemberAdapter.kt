/*
 * Adapter for group-call member rows, where each item is a String that the row's HeadImageView
 * loads as its head. The layout given by layoutResId must contain ivHeader.
 */
package com.cydario.commonlib.uikit.txrtc

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.R
import com.cydario.commonlib.uikit.view.HeadImageView

class GroupCallMemberAdapter(
    layoutResId: Int,
    list: MutableList<String>?
) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, list) {
    override fun convert(helper: BaseViewHolder, item: String) {

        helper.getView<HeadImageView>(R.id.ivHeader).loadHead(item, "");
    }

}
