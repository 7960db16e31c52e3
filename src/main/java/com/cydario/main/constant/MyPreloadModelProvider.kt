/*
 * Hooks into Glide's RecyclerView preloading to run message side work ahead of scrolling, not to
 * load images. loadProvider wires this provider to a RecyclerViewPreloader with a fixed
 * avatar-sized box and a window of maxItem items. For each message item the preloader hands over,
 * the provider caches user data, builds related-message lists for replies and starts attachment
 * downloads. Background work runs only when the context is an AppCompatActivity. Every branch
 * returns null, so Glide itself never receives a request.
 */
package com.cydario.main.constant

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.util.FixedPreloadSizeProvider
import com.velretia.socket.uikit.attachment.BaseFileAttachment
import com.velretia.socket.uikit.attachment.ReplyAttachment
import com.velretia.socket.xmpp.ListenerManager
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.R
import com.cydario.baselib.base.constant.IMMessage
import com.cydario.baselib.base.constant.MsgAttachment
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.helper.getKtxDimension
import com.cydario.main.model.UserElement

class MyPreloadModelProvider<T : Any>(
    private val context: Context,
    private val data: List<T>
) :
    ListPreloader.PreloadModelProvider<T> {

    //获取实例对象
    companion object {
        /**
         * Sets both how many items are preloaded ahead and the width of each window that
         * getPreloadItems returns.
         */
        const val maxItem = 5;

        @JvmStatic
        fun <T : Any> loadProvider(
            context: Context, data: List<T>
        ): RecyclerViewPreloader<T> {
            val modelProvider = MyPreloadModelProvider<T>(context, data)
            val dimension = getKtxDimension(R.dimen.avatar_size_msg_default).toInt()

            val sizeProvider = FixedPreloadSizeProvider<T>(
                dimension,
                dimension
            )
            return RecyclerViewPreloader(
                Glide.with(context.applicationContext),
                modelProvider,
                sizeProvider,
                maxItem
            );
        }
    }

    /**
     * Inside runInLifeCycleIO, takes the target id from targetMessage's uuid when the id is
     * missing, then drops targetMessage. It fetches the related messages and adds the item itself
     * if no fetched entry has its id, then stores the result in buildingCMessages.
     */
    private fun getBuildingData(item: ChatMessage, att: ReplyAttachment) {
        val activity = context as? AppCompatActivity
        activity?.runInLifeCycleIO {
            if (att.targetMessageId.isEmptyBase()) {
                att.targetMessageId = att.targetMessage?.uuid ?: ""
            }
            att.targetMessage = null
            val buildingCMessages = MsgManager.getInstance()
                .getBuildingChatMessages(
                    item.sessionId,
                    att.targetMessageId ?: "",
                    item.time
                ).toMutableList()
            if (!buildingCMessages.any { it.id == item.id }) {
                buildingCMessages.add(item)
            }
            item.buildingCMessages = buildingCMessages
        };

    }

    /**
     * 触发附件文件下载
     */
    private fun loadMsgImage(item: IMMessage, att: BaseFileAttachment): RequestBuilder<*>? {
        // preload acts as a once-only flag, so a download is requested only the first time the
        // attachment is seen.
        if (att.preload == null) {
            ListenerManager.isDownloadFile(item as ChatMessage)
            att.preload = 1
        }
        return null
    }

    override fun getPreloadItems(position: Int): List<T> {
        // With 10 items, position 3 gives items 3 to 7. Position 7 gives only items 7 and 8,
        // because the end bound is lastIndex. Position 10 throws and yields an empty list.
        val index = position + maxItem;
        val list = data.toList()
        return try {
            // 最后一个元素不要.
            if (index >= list.size) list.subList(position, list.lastIndex) else list.subList(position, index)
        } catch (e: Exception) {
            mutableListOf();
        }
    }

    override fun getPreloadRequestBuilder(item: T): RequestBuilder<*>? {
        //预加载头像
        if (item is IMMessage) {
            val context = context
            val activity = context as? AppCompatActivity
            activity?.runInLifeCycleIO {
                UserElement.addCacheUserElement(item as ChatMessage)
            };
            val msg = item as IMMessage
            val att: MsgAttachment? = (msg).attachment
            if (msg.msgType == MsgTypeEnum.reply
                && att != null && (att is ReplyAttachment)) {
                // Only replies whose related list is still null start a fetch; once the list is
                // set, later calls skip it.
                if ((item as ChatMessage).buildingCMessages == null) {
                    getBuildingData(item as ChatMessage, att)
                    return null;
                }
            }
            if (att is BaseFileAttachment) {
                return loadMsgImage(msg, att)
            }
        }
        return null;
    }
}
