/*
 * Shows each chosen group as a 36 dp avatar loaded from its cover and id, drawing rows from the
 * mutable list handed to the constructor.
 */
package com.cydario.main.ui.activity.team

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.xmpp.db.model.Group
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.main.R

class SelectImageAdapter(layoutId: Int, data: MutableList<Group>) :
    BaseQuickAdapter<Group, BaseViewHolder>(layoutId, data) {
    override fun convert(holder: BaseViewHolder, item: Group) {
        holder.getView<HeadImageView>(R.id.mHeadImageView)?.loadHead(36.dip2px(), item.cover, item.id)
    }
}
