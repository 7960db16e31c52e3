/*
 * Sizes and loads thumbnails for chat image, video and emoji messages. `loadAsUrl` works out
 * display dimensions from the attachment and the message type, then passes them to `loadDrawable`.
 * `loadDrawable` resizes the view and starts a Glide load. A tag that combines the message uuid
 * and the url stops the same content from being loaded twice, so the view can be recycled in
 * lists.
 */
package com.cydario.commonlib.uikit.view

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.velretia.socket.uikit.UIKitImpl
import com.velretia.socket.uikit.attachment.BaseFileAttachment
import com.velretia.socket.uikit.attachment.ImageAttachment
import com.velretia.socket.uikit.attachment.VideoAttachment
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.help.dip2px
import com.cydario.baselib.help.getScreenHeight
import com.cydario.baselib.help.getScreenWidth
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.R
import com.cydario.commonlib.tri.loader.load
import com.cydario.commonlib.tri.loader.loadChatEmoji
import com.cydario.commonlib.tri.loader.loadChatImage
import com.cydario.commonlib.helper.ext.file.getExtensionName
import java.util.Locale

/**
 * 图片消息的显示控件
 *
 */
class MsgThumbImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {
    /**
     * Holds the laid-out size, refreshed on every `onLayout` pass.
     */
    private var width = 0f
    private var height = 0f
    private val r by lazy{
        dip2px(10)
    }

    /**
     * 重设图片大小
     *
     * @param w 宽
     * @param h 高
     */
    private fun resetWidthAndHeight(w: Int, h: Int) {
        // Needs existing layout params, so the view must already be inside a parent. Assigning
        // them back makes the view lay out again.
        val params = layoutParams
        params.width = w
        params.height = h
        layoutParams = params
    }

    /**
     * 加载默认图片
     *
     */
    fun loadAsResource(resId: Int = R.drawable.nim_image_error) {
        this.load(resId)
    }

    /**
     * 加载图片/表情
     *
     * @param url 图片url/path
     */
    fun loadAsUrl(url: Uri?, msg: ChatMessage) {
        // A missing uri shows the error drawable instead.
        if (url == null) {
            loadAsResource()
            return
        }
        val msgAttachment = msg.attachment
        // Stays 0.0 when the attachment is absent or is neither a video nor an image.
        var width = 0.0
        var height = 0.0
        if (msgAttachment != null) {
            if (msgAttachment is VideoAttachment) {
                val attachment: VideoAttachment = msgAttachment
                width = attachment.width.toDouble()
                height = attachment.height.toDouble()
            } else if (msgAttachment is ImageAttachment) {
                val attachment: ImageAttachment = msgAttachment
                width = attachment.width.toDouble()
                height = attachment.height.toDouble()
            }
        }
        var displayWidth: Int
        var displayHeight: Int

        // Square GIF emojis get a fixed square size and keep whatever scale type the view already
        // has.
        if (msg.msgType === MsgTypeEnum.emotion && width == height) {
            val ext = getExtensionName(url.toString()).lowercase(Locale.getDefault())
            if (ext.contains("gif")) {
                displayWidth = UIKitImpl.emotionSize
                displayHeight = UIKitImpl.emotionSize
                loadDrawable(
                    msg.uuid,
                    url,
                    displayWidth,
                    displayHeight,
                )
                // return so we dont override the scaletype
                return
            }
        }
        val size: IntArray = UIKitImpl.resetImageMsgSize(width, height)
        displayWidth = size[0]
        displayHeight = size[1]
        // 宽高比过大时，把短边放到长边的 1/4
        if (displayWidth / displayHeight >= 8) {
            displayHeight = displayWidth / 4
        } else if (displayHeight / displayWidth >= 8) {
            displayWidth = displayHeight / 4
        }
        // File attachments with a non-empty message fill the screen width minus 98dp and keep
        // their aspect ratio, capped at half the screen height. For example, at 400x200 the ratio
        // is 2. With a 786px width, h is 393, which is under a 1170px cap, so FIT_XY is used. At
        // 200x800 the ratio is 0.25, so h would be 3144; it is capped to 1170 and CENTER_CROP is
        // used.
        if(msg.attachment is BaseFileAttachment &&  !(msg.attachment as BaseFileAttachment).message.isEmptyBase()){
            // The ratio is taken before the width is replaced, so it reflects the size computed
            // above.
            val ratio = displayWidth / (displayHeight * 1.0f)
            displayWidth = getScreenWidth() - dip2px(98f)
            displayHeight = getScreenHeight()/2
            var h = ((displayWidth / ratio).toInt())
            if(h > displayHeight){
                this.scaleType = ImageView.ScaleType.CENTER_CROP
                h = displayHeight
            }else{
                this.scaleType = ImageView.ScaleType.FIT_XY
            }
            displayHeight = h
        }
        loadDrawable(
            msg.uuid,
            url,
            displayWidth,
            displayHeight
        )
    }

    /**
     * 加载图片/表情
     *
     * @param uuid 消息 uuid
     * @param url url
     * @param width 宽度
     * @param height 高度
     * @param isEmoji 是否是表情
     */
    fun loadDrawable(uuid:String, url: Uri, width: Int, height: Int, isEmoji: Boolean = false) {
        // The size is applied before the tag check, so a skipped reload still gets the new
        // dimensions.
        resetWidthAndHeight(width, height)
        val id = "${uuid}_${url}"
        // A missing tag becomes the text "null", because `Any?.toString()` is used.
        val tag = (getTag(R.id.chat_image_tag) as Any?).toString()
        if(tag == id){
            return
        }
        // Clears the earlier Glide request on this view, so a late result for an older message
        // cannot land on a recycled view.
        if(!tag.isEmptyBase()){
            Glide.with(context.applicationContext).clear(this)
        }
        // The tag is stored before the empty-url check, so an empty url for the same id is skipped
        // next time as well.
        setTag(R.id.chat_image_tag,id)
        if(TextUtils.isEmpty(url.toString())){
            loadAsResource()
            return
        }
        if (isEmoji) {
            loadChatEmoji(url,R.drawable.nim_image_default,width,height)
        } else {
            loadChatImage(url,R.drawable.nim_image_default,width,height)
        }
    }




    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Records the real size only after layout; before the first pass these fields stay 0.
        width = getWidth().toFloat()
        height = getHeight().toFloat()
    }

}
