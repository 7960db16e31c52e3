/*
 * Bubble popup attached to a view that shows a preview of an image attachment. Tapping the preview
 * sends that image as a chat message to account in the given session type and closes the popup.
 */
package com.cydario.main.ui.view

import android.content.Context
import android.widget.ImageView
import com.velretia.socket.uikit.attachment.ImageAttachment
import com.velretia.socket.xmpp.MsgManager
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.tri.loader.loadCorners
import com.cydario.main.R

class SendImagePop(
    context: Context,
    val image: ImageAttachment,
    val account: String,
    val chatType: SessionTypeEnum
) :
    BubbleAttachPopupView(
        context
    ) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_send_image_layout
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.ivImage).let {

            setBubbleShadowSize(2.dip2px())
            setBubbleRadius(10.dip2px())
            it.loadCorners(image.path, 8.dip2px())

            it.setOnClickListener { v ->
                val message = MsgManager.instance.createMessage(account,chatType,
                    MsgTypeEnum.image)
                message.attachment = image
                MsgManager.instance.sendMessage(account, message)
                dismiss()
            }

        }
    }
}
