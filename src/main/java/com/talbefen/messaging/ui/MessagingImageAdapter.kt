/*
 * Binds file attachments into list rows, showing each attachment's image and a play icon only for
 * video attachments. With no local path it loads the remote url. Otherwise it loads the local file
 * with corners rounded by 4 dp converted to pixels.
 */
package com.talbefen.messaging.ui

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.uikit.attachment.BaseFileAttachment
import com.velretia.socket.uikit.attachment.VideoAttachment
import com.talbefen.messaging.R
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.loadCorners
import com.cydario.commonlib.tri.loader.loadNormal
import java.io.File

class MessagingImageAdapter(layoutResId: Int) : BaseQuickAdapter<BaseFileAttachment, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: BaseFileAttachment) {
        val play = holder.getView<ImageView>(R.id.ivPlay)
        val imageView = holder.getView<HioImageView>(R.id.ivImage)
        // A null or whitespace-only path counts as missing.
        if (item.path.isNullOrBlank()) {
            imageView.loadNormal(item.url)
        } else {
            imageView.loadCorners(File(item.path), dip2px(4))
        }
        // Visibility is set on every bind, so a reused row never keeps the icon from an earlier
        // item.
        play.setKtxVisible(item is VideoAttachment)
    }
}
