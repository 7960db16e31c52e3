/*
 * Shows a read-only message list in one of two modes, chosen by the intent's "type" extra. With
 * type 1, it loads a group's building chat messages on an IO coroutine and flattens reply
 * attachments to plain text. It then builds the panel on the main thread and puts the message
 * count in the title. With any other type, a message left in the static foreWardMsg is unpacked at
 * once from its merge attachment and then cleared. Otherwise the account extra becomes the chat id
 * and the panel gets no list, only the "userId" extra.
 */
package com.cydario.main.ui.activity.watch

import android.os.Bundle
import android.os.Handler
import app.common2.HandlerPoster
import com.velretia.socket.uikit.attachment.ForwardMergeAttachment
import com.velretia.socket.uikit.attachment.ReplyAttachment
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.base.constant.MsgDirectionEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.main.databinding.ActivityWatchForwardBinding
import com.cydario.main.ui.viewmodel.chat.MessageViewModel
import com.cydario.main.widget.MessageListPanelEx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WatchForwardActivity: BaseTitleActivity<ActivityWatchForwardBinding, MessageViewModel>() {
    companion object{
        /**
         * Static hand-off that a caller must set before starting the activity; it outlives any
         * single instance until onViewCreated resets it to null.
         */
        var foreWardMsg : ChatMessage? = null
    }
    /**
     * Stays null until a branch builds it, and two branches build it asynchronously, so onDestroy
     * may run before it exists.
     */
    private var messageListPanel : MessageListPanelEx? = null
    override fun viewBindingContent(): ActivityWatchForwardBinding {
        return ActivityWatchForwardBinding.inflate(layoutInflater, vb.contentContainer, true)
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun createObserver() {
    }

    override fun onDestroy() {
        super.onDestroy()
        messageListPanel?.onDestroy()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // Default chat id and session type set before the mode is known; the chat-history branch
        // replaces the chat id.
        mViewModel.setChatId("", SessionTypeEnum.Team)
        mViewModel.setForeWardMsg(true)
        // A missing "type" extra reads as 0 and falls to the else branch.
        when(intent.getIntExtra("type", 0)){
            1 -> {// 查看留言详情
                // Without an "id" extra the method returns early and no panel is built.
                val id = intent.getStringExtra("id") ?: return
                mViewModel.container.isBuilding = true
                val account = intent.getStringExtra("account")
                runInLifeCycleIO {
                    mViewModel.container.team = GroupManager.getInstance().getByGroupId(account.toString())
                    val msgs = MsgManager.getInstance().getBuildingChatMessages(account.toString(), id, currentTimeMillis())
                    val list = ArrayList<ChatMessage>()
                    // Each message has isChecked cleared and is marked incoming; reply attachments
                    // become plain text with contentType 0.
                    msgs.forEach { message ->
                        message.isChecked = null
                        val attachment = message.attachment
                        if (attachment is ReplyAttachment){
                            message.message = attachment.replyContent
                            message.contentType = 0
                        }
                        message.direct = MsgDirectionEnum.In.direct
                        list.add(message)
                    }
                    withContext(Dispatchers.Main){
                        // For example, three loaded messages give a title ending in "(3)".
                        title = "盖楼详情(${list.size})"
                        messageListPanel = MessageListPanelEx(mViewModel, vt.c, true, list)
                    }
                }
            }
            else -> {  // 消息合并转发或查看聊天记录
                if (foreWardMsg != null){
                    val mergeAttachment = foreWardMsg?.attachment as ForwardMergeAttachment
                    setTitle(mergeAttachment.title)
                    val list = ArrayList<ChatMessage>()
                    mergeAttachment.messages?.forEach {
                        it.isChecked = null
                        it.direct = MsgDirectionEnum.In.direct
                        list.add(it)
                    }
                    messageListPanel = MessageListPanelEx(mViewModel, vt.c, true, list)
                    // Cleared after use so a later launch without a new message takes the
                    // chat-history path.
                    foreWardMsg = null
                }else{
                    setTitle(intent.getStringExtra("title") ?: "查看聊天记录")
                    mViewModel.setChatId(intent.getStringExtra("account").toString())

                    runInLifeCycleIO {
                        mViewModel.container.team = GroupManager.getInstance().getByGroupId(mViewModel.container.account)
                        withContext(Dispatchers.Main){
                            messageListPanel = MessageListPanelEx(mViewModel, vt.c, true, null, intent.getStringExtra("userId"))
                        }
                    }

                }
            }
        }
    }

    override fun post(runnable: Runnable): Boolean {
        // A zero delay still goes through postDelayed rather than straight to the handler.
        return postDelayed(runnable, 0L)
    }

    override fun postAtTime(runnable: Runnable, l: Long): Boolean {
        // Passes this activity as the token to Handler.postAtTime, so queued runnables can later
        // be removed by that token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, l)
    }
}
