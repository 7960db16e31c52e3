/*
 * Binds each image attachment of a merged-forward message into a rounded-corner cell. Every click
 * reports the constructor's ChatMessage to MergeForwardDetailAct.clickItem, not the tapped image.
 */
package com.cydario.me.ui.activity.collect

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.uikit.attachment.ImageAttachment
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.loadCorners

class MergeForwardImageAdapter(private val act: MergeForwardDetailAct, private val item: ChatMessage ,layout: Int, data: MutableList<ImageAttachment>?) :
    BaseQuickAdapter<ImageAttachment, BaseViewHolder>(layout, data) {

    /**
     * The item view itself is cast to HioImageView, so the layout's root must be that view.
     */
    override fun convert(holder: BaseViewHolder, image: ImageAttachment) {
        (holder.itemView as HioImageView).loadCorners(image.url, dip2px(6))
        holder.itemView.setOnClickListener {
            act.clickItem(item)
        }
    }
}
