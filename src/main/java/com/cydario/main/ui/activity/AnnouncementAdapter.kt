/*
 * Binds each ChatMessage row to its AnnouncementModel attachment, filling the time, title,
 * subtitle and a cover image. A row whose attachment is not an AnnouncementModel returns early and
 * is left unfilled.
 */
package com.cydario.main.ui.activity

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.helper.DateUtils
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.tri.loader.ZMImageLoader
import com.cydario.commonlib.uikit.attachment.AnnouncementModel
import com.cydario.main.R
import socket.db.model.ChatMessage

class AnnouncementAdapter(layoutResId: Int) :
    BaseQuickAdapter<ChatMessage, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: ChatMessage) {
        var model = item.attachment as? AnnouncementModel ?: return

        // createTime is formatted with a pattern of year, month, day and 24-hour time.
        holder.setText(R.id.tvTime,DateUtils.dateString(model.createTime,"yyyy年MM月dd日HH:mm"))
        holder.setText(R.id.tvTitle,model.title)
        holder.setText(R.id.tvSubTitle,model.subtitle)
        // The cover loads with an 8 dp radius converted to pixels, and the four flags choose which
        // corners are rounded. A failed load shows the download-failed drawable.
        ZMImageLoader.Builder().into(holder.getView<ImageView>(R.id.ivCover))
            .load(model.cover)
            .setBearCorner(true,true, false,false)
            .addErrorResId(R.drawable.nim_image_download_failed)
            .addRadius(dip2px(8))
            .build()
    }
}
