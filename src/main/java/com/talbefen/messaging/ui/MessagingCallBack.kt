/*
 * Reacts to the callback by clearing and hiding the blurred background and recycling the shared
 * bitmap, then working on a lifecycle-bound IO coroutine. There it marks the message read under
 * "103", clears the attachment key and saves the attachment JSON back as the message content. It
 * then reloads the unread count for "103" and passes it to the activity. Last, on the main thread,
 * it starts the timer and posts the message on the update event.
 */
package com.talbefen.messaging.ui

import android.graphics.Bitmap
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.RecentManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.logger.LogUtilBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

class MessagingCallBack(val activity: MessagingDetailActivity, val blurBmp: Ref.ObjectRef<Bitmap?>) : BaseCallBack {

    override fun callBack(value: Any) {
        // View failures are logged unless they are cancellations, so the database updates below
        // still run.
        runCatching {
            activity.vt.buBg.background = null
            activity.vt.buBg.gone()
            // Setting element to null after recycling means a repeated callback finds no bitmap
            // and skips recycle.
            blurBmp.element?.recycle()
            blurBmp.element = null
        }.onFailure {
            if (it !is CancellationException) {
                LogUtilBase.w(it)
            }
        }
        activity.runInLifeCycleIO {
            MsgManager.instance.updateMessageState("103", MsgStatusEnum.read.status, activity.chatMessage?.uuid ?: "")
            // The key is cleared before serialising, so the saved content no longer carries it.
            activity.mViewModel.attachment?.key = null
            MsgManager.instance.updateMessageContent("103", activity.mViewModel.attachment?.toJson() ?: "", activity.chatMessage?.uuid ?: "")
            val unRead = RecentManager.instance.getMsgUnReadNum("103")
            activity.updateCount(unRead.toInt())
            // Timer start and event posting are moved back to the main thread.
            withContext(Dispatchers.Main) {
                activity.startBuTimer()
                LiveEventBus.get<ChatMessage?>("UPDATE_MESSAGING_EVENT").post(activity.chatMessage)
            }
        }
    }
}
