/*
 * Shows image, multi-image and video messages in the top bar. It includes the sender's 48dp
 * avatar, the styled nickname and a thumbnail. The play icon is visible only for video. Each
 * attachment branch chooses a local or remote source, and load passes it to loadNormal on the
 * thumbnail. An attachment of any other type leaves the thumbnail unloaded and the play icon as
 * the layout has it.
 */
package com.cydario.main.ui.activity.team.chat.topview

import android.content.Context
import android.widget.ImageView
import com.velretia.socket.uikit.attachment.ImageAttachment
import com.velretia.socket.uikit.attachment.ImageMoreAttachment
import com.velretia.socket.uikit.attachment.VideoAttachment
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.other.dp2px
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.loadNormal
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.R
import java.io.File
import kotlin.jvm.internal.c_2

open class SqTopImageView(context: Context, message: ChatMessage, callBack: ISqtCallBack) : BaseSqTopView(context, message, callBack) {

    /**
     * Set in initViews and read by load; it is null when the layout has no
     * message_item_thumb_thumbnail.
     */
    private var thumbnail: HioImageView? = null

    override fun getLayoutId(): Int {
        return R.layout.main_sqt_image_view
    }

    override fun initViews() {
        var iv = findView<HeadImageView>(R.id.ivAvatar)
        iv?.loadAvatar(message.fromAccount, context.dp2px(48), message.pendantUrl, message.fromHeader)

        val messageLabel = findView<NameStyleTextView>(R.id.message_item_nickname)
        messageLabel?.setText(message.fromNick)
        messageLabel?.setLiangStyle(getSpanVo())

        thumbnail = findView<HioImageView>(R.id.message_item_thumb_thumbnail)

        val ivPlay = findView<ImageView>(R.id.ivPlay)
        val attachment = message.attachment

        // A path counts as local only when it is non-null, does not start with http and passes
        // c_2.fileExists. A local path loads as a File; otherwise the remote URL is used.
        if (attachment is ImageMoreAttachment) {
            // Only the first image of a multi-image attachment is shown. A null images list leaves
            // the thumbnail unloaded, while an empty list makes get(0) throw.
            val firstImage = attachment.images?.get(0)
            // 非网络地址时按本地文件加载
            if (firstImage?.path != null && !firstImage.path!!.startsWith("http") && c_2.fileExists(firstImage.path)) {
                load(File(firstImage.path!!))
            } else {
                // The remote fallback loads the first image's coverUrl, not its path.
                firstImage?.let { load(it.coverUrl) }
            }
            ivPlay?.gone()
        } else if (attachment is VideoAttachment) {
            // Video uses coverUrl in both branches. A local cover path is passed as a String, not
            // wrapped in a File.
            if (attachment.coverUrl != null && !attachment.coverUrl!!.startsWith("http") && c_2.fileExists(attachment.coverUrl)) {
                load(attachment.coverUrl!!)
            } else {
                load(attachment.coverUrl)
            }
            ivPlay?.visible()
        } else if (attachment is ImageAttachment) {
            // For a single image, a local path is loaded as a File; otherwise the url field is
            // used.
            if (attachment.path != null && !attachment.path!!.startsWith("http") && c_2.fileExists(attachment.path)) {
                load(File(attachment.path!!))
            } else {
                load(attachment.url)
            }
            ivPlay?.gone()
        }
        findView<ImageView>(R.id.ivClose)?.setOnClickListener {
            callBack.close()
        }
    }

    /**
     * Forwards a File, String or null to loadNormal. It does nothing when the thumbnail view was
     * not found.
     */
    private fun load(url: Any?) {
        thumbnail?.loadNormal(url)
    }
}
