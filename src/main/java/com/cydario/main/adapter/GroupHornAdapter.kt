/*
 * Shows ChatMessage items as horn rows. Each row has a circular avatar loaded from fromHeader, a
 * sender name styled from the message through SpanVo.obtain and setLiangStyle, and the message
 * text. Skin styling from SkinStyle is applied to the content box and text. Rows have no click
 * handling.
 */
package com.cydario.main.adapter

import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.loadAvatar
import com.cydario.commonlib.uikit.model.SpanVo
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.R
import com.cydario.main.ui.skin.SkinStyle

class GroupHornAdapter(data: MutableList<ChatMessage>) : BaseQuickAdapter<ChatMessage, BaseViewHolder>(R.layout.main_item_group_horn_layout, data) {
    override fun convert(holder: BaseViewHolder, item: ChatMessage) {
        val tvName = holder.getView<NameStyleTextView>(R.id.tvName)
        val tvContent = holder.getView<TextView>(R.id.tvContent)
        val ivHeader = holder.getView<HioImageView>(R.id.ivHeader)
        val contentLayout = holder.getView<RelativeLayout>(R.id.contentLayout)

        ivHeader.loadAvatar(item.fromHeader, isCircular = true)
        tvName.setLiangStyle(SpanVo.obtain(item))
        tvContent.text = item.message
        // The skin is applied on every bind, after the text is set, so each recycled row is styled
        // again rather than keeping an earlier row's look.
        SkinStyle.setChatGroupHornSkin(contentLayout, tvContent)
    }
}
