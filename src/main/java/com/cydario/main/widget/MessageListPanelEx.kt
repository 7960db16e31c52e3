package com.cydario.main.widget

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.velretia.socket.model.createReplyEvent
import com.velretia.socket.uikit.enums.TeamRole
import com.velretia.socket.uikit.UIKitImpl
import com.velretia.socket.uikit.enums.SendType
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.message.addForwardMessageMerge
import com.velretia.socket.xmpp.message.MessageBatchProcessor
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.base.constant.MsgAttachment
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.commonlib.helper.ext.file.saveImageToGallery
import com.cydario.commonlib.helper.gson.toJson
import com.cydario.commonlib.helper.logger.toast
import com.cydario.main.R
import com.cydario.main.adapter.chat.MsgAdapter
import com.cydario.main.ui.activity.friend.ForwardActivity
import com.cydario.main.ui.view.DeleteMsgDialog
import com.cydario.main.ui.view.MsgLongPopupView
import com.cydario.main.ui.viewmodel.chat.MessageViewModel
import com.cydario.main.ui.viewmodel.chat.loadHistoryMessage
import com.cydario.main.ui.viewmodel.chat.requestCollection
import com.cydario.main.viewholder.MsgViewHolderAudio
import com.cydario.main.viewholder.MsgViewHolderBase
import com.cydario.main.viewholder.MsgViewHolderText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.Serializable

/**
 * The message list of a chat screen: pages of history from the database (older ones as the list
 * reaches its top), new and re-sent messages as the IM core reports them, multi-select with its
 * delete/collect/forward, the long-press menu and the auto-clear timer. A read-only list shows the
 * messages it is given (forwarded records).
 */
class MessageListPanelEx @JvmOverloads constructor(
    val mViewModel: MessageViewModel,
    rootView: View,
    private val readOnly: Boolean,
    initialMessages: List<ChatMessage>? = null,
    private val filterUserId: String? = null
) {
    private val context: Context = rootView.context

    val messageListView: RecyclerView = rootView.findViewById(R.id.messageListView)
        ?: RecyclerView(context).also {
            (rootView as ViewGroup).addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }

    val recyclerView: RecyclerView get() = messageListView

    /** The messages shown, oldest first. */
    val items: MutableList<ChatMessage> = ArrayList()

    private val layoutManager = LinearLayoutManager(context)
    val adapter: MsgAdapter = MsgAdapter(messageListView, items, mViewModel.container)
    private val itemEventListener = MsgItemEventListener(this)
    var popup: MsgLongPopupView? = null

    /** Group horn messages not yet read, and the list that shows them. */
    val hornMsgCacheList = ArrayList<ChatMessage>()
    var adapterGroupHorn: RecyclerView.Adapter<*>? = null
    var timer: Job? = null
    private var clearTimer: Job? = null
    private var hasOlder = true
    private var firstLoad = true

    init {
        messageListView.layoutManager = layoutManager
        messageListView.itemAnimator = null
        messageListView.adapter = adapter
        adapter.helper = itemEventListener
        adapter.messageSender = MsgAdapter.MessageSender { message -> mViewModel.sendMessage(message) }
        if (initialMessages != null) {
            items.addAll(initialMessages.filter { filterUserId == null || it.userId == filterUserId })
            adapter.notifyDataSetChanged()
        } else {
            messageListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dy < 0 && hasOlder && layoutManager.findFirstVisibleItemPosition() <= 2) {
                        loadHistory(0)
                    }
                }
            })
            loadHistory(0)
        }
    }

    /** Loads a page before (0) or after (1) what is shown. */
    fun loadHistory(direction: Int) {
        if (readOnly || mViewModel.isLoadingData.getAndSet(true)) return
        val anchor = if (direction == 0) items.firstOrNull() else items.lastOrNull()
        mViewModel.viewModelScope.launch(Dispatchers.IO) {
            mViewModel.loadHistoryMessage(
                mViewModel.container.account,
                UIKitImpl.messageCountLoadOnce,
                anchor?.uuid ?: "",
                anchor?.createTime ?: 0L,
                direction,
                MessageLoadedCallback(direction, this@MessageListPanelEx)
            )
        }
    }

    /** A page arrived: older pages go on top, newer ones at the end, without repeats. */
    fun onMessageLoaded(list: List<ChatMessage>, isLastPage: Boolean, direction: Int) {
        val known = items.mapTo(HashSet()) { it.uuid }
        val page = list.filter { it.uuid !in known }.sortedBy { it.createTime }
        if (direction == 0) {
            hasOlder = !isLastPage
            items.addAll(0, page)
            adapter.notifyItemRangeInserted(0, page.size)
        } else {
            val start = items.size
            items.addAll(page)
            adapter.notifyItemRangeInserted(start, page.size)
        }
        if (firstLoad) {
            firstLoad = false
            // a voice note counts as read once played
            page.filter { it.isAckRead() && it.msgType != MsgTypeEnum.audio }.forEach(::sendReadReceipt)
            scrollToBottom()
        }
    }

    /** Tells the sender [message] was read: a copy in the read state goes out as its receipt. */
    private fun sendReadReceipt(message: ChatMessage) =
        MsgManager.getInstance().sendAckMessage(message.clone().apply { msgStatus = MsgStatusEnum.read })

    /**
     * The chat's messages changed in the database (offline pull, a jump to a message): reload.
     * False for a read-only list, which has nothing to reload.
     */
    fun onIncomingMessageOffline(isFirst: Boolean): Boolean {
        if (readOnly) return false
        val shownBefore = items.mapTo(HashSet()) { it.uuid }
        // received ones still waiting for the store's batched write
        val unwritten = items.filter { MessageBatchProcessor.getCachedMessage(it.uuid) != null }.mapTo(HashSet()) { it.uuid }
        mViewModel.viewModelScope.launch(Dispatchers.IO) {
            // this chat's messages still in the batched write go to the store first, as a page load does (they came
            // in while another chat was open in this screen)
            MessageBatchProcessor.flushSessionSync(mViewModel.container.account)
            val list = mViewModel.getHistoryMessage(mViewModel.container.account, UIKitImpl.messageCountLoadOnce.coerceAtLeast(items.size), "", 0L, 0)
            withContext(Dispatchers.Main) {
                val wasAtBottom = isAtBottom()
                // messages not in the store yet stay: those that arrived while the page was read, and those unwritten
                val stored = list.mapTo(HashSet()) { it.uuid }
                val arrived = items.filter { it.uuid !in stored && (it.uuid !in shownBefore || it.uuid in unwritten) }
                // those taken off the list while the page was read (deleted here) stay off
                val removed = shownBefore - items.mapTo(HashSet()) { it.uuid }
                items.clear()
                items.addAll((list.filter { it.uuid !in removed } + arrived).sortedBy { it.createTime })
                adapter.setNewData(items)
                val search = mViewModel.container.searchUuid
                val index = if (search.isNullOrEmpty()) -1 else items.indexOfFirst { it.uuid == search }
                when {
                    index >= 0 -> layoutManager.scrollToPositionWithOffset(index, 0)
                    isFirst || wasAtBottom -> scrollToBottom()
                }
            }
        }
        return true
    }

    fun onNewMessage(message: ChatMessage) = addIncomingMessage(message)

    /** A new message of this chat (received, or mine just sent): appended in time order. */
    fun addIncomingMessage(message: ChatMessage) {
        if (message.sessionId != mViewModel.container.account) return
        val index = items.indexOfFirst { it.uuid == message.uuid }
        if (index >= 0) {
            items[index] = message
            adapter.notifyItemChanged(index)
            return
        }
        if (message.msgType == MsgTypeEnum.withdraw || message.msgType == MsgTypeEnum.withdrawDouble) {
            onIncomingMessageOffline(false)
            return
        }
        val wasAtBottom = isAtBottom()
        var position = items.size
        while (position > 0 && items[position - 1].createTime > message.createTime) position--
        items.add(position, message)
        adapter.notifyItemInserted(position)
        if (message.isAckRead() && !message.isBurning) sendReadReceipt(message)
        if (wasAtBottom || message.direct == com.cydario.baselib.base.constant.MsgDirectionEnum.Out.direct) {
            scrollToBottom()
        }
    }

    /** Sending finished (or failed): the row shows the new state. */
    fun onMessageSendStateChange(message: ChatMessage) {
        val index = items.indexOfFirst { it.uuid == message.uuid }
        if (index >= 0) {
            items[index] = message
            adapter.notifyItemChanged(index)
        }
    }

    /** The chat was emptied (by me or the other side): the list goes too. */
    fun observerClearMsgCallBack(chatId: String) {
        if (chatId != mViewModel.container.account) return
        RemoveMessagesCallback(this).invoke(ArrayList(items))
    }

    /** Group info (names, roles) changed: rows are drawn again. */
    fun observerUpdateChatCallBack() = notifyDataSetChanged()

    fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }

    fun setNewData(list: List<ChatMessage>) {
        items.clear()
        items.addAll(list)
        adapter.setNewData(items)
    }

    private fun isAtBottom(): Boolean = !messageListView.canScrollVertically(1)

    fun scrollToBottom() {
        if (items.isNotEmpty()) layoutManager.scrollToPosition(items.size - 1)
    }

    fun scrollToBottomDelayed() {
        messageListView.postDelayed({ scrollToBottom() }, 200)
    }

    /** Jumps to the first of the last unreadCount messages. */
    fun scrollToUnread(unreadCount: Int) {
        val position = (items.size - unreadCount).coerceAtLeast(0)
        if (items.isNotEmpty()) layoutManager.scrollToPositionWithOffset(position, 0)
    }

    fun scrollToTop(unreadCount: Int) = scrollToUnread(unreadCount)

    /** Pinned chats keep the list from clipping under the top bar. */
    fun setChatTop(top: Boolean) {
        messageListView.clipToPadding = !top
    }

    fun setClipToPadding() {
        messageListView.clipToPadding = false
    }

    /** Enters or leaves multi-select. */
    fun setSelectionMode(selecting: Boolean) {
        adapter.selectedUuids.clear()
        mViewModel.container.isMuit.value = selecting
        notifyDataSetChanged()
    }

    /** The selected messages (type 4: those that can be collected, i.e. not notices). */
    fun checkSelectItem(type: Int): ArrayList<ChatMessage> {
        val selected = items.filter { adapter.selectedUuids.contains(it.uuid) }
        return ArrayList(if (type == 4) selected.filter { !it.isNoticeMsg } else selected)
    }

    /** Deletes the selected messages (or [list]) here (not for the other side). */
    fun deleteItems(list: ArrayList<ChatMessage> = checkSelectItem(0)) {
        mViewModel.viewModelScope.launch(Dispatchers.IO) {
            mViewModel.emptyMessages(list)
            withContext(Dispatchers.Main) {
                RemoveMessagesCallback(this@MessageListPanelEx).invoke(list)
                setSelectionMode(false)
            }
        }
    }

    fun collectMore(list: List<ChatMessage>) {
        list.forEach { collect(it, 0) }
        setSelectionMode(false)
    }

    private fun collect(message: ChatMessage, collectionType: Int) {
        val map = hashMapOf<String, Any>(
            "type" to message.contentType,
            "extend" to message.toJson(true),
            "fromUserId" to message.userId,
            "name" to (message.extendModel?.fromNickName ?: ""),
            "collectionType" to collectionType
        )
        if (collectionType == 1) map["chatId"] = mViewModel.container.account
        mViewModel.viewModelScope.launch(Dispatchers.IO) { mViewModel.requestCollection(map) }
    }

    /** Forwards the selected messages one by one. */
    fun doForwardMessage() = forward(checkSelectItem(0), SendType.FORWARD)

    /** Forwards the selected messages merged into one record (titled with the chat's names). */
    fun doForwardMessageMerge() {
        val list = checkSelectItem(0)
        if (list.isEmpty()) return
        val title = if (mViewModel.isTeam()) "群聊${mViewModel.showName.value}的聊天记录"
        else "${com.cydario.commonlib.helper.ext.loginUserInfo()?.nickName}和${mViewModel.showName.value}的聊天记录"
        val merged = MsgManager.getInstance().createMessage("", mViewModel.container.sessionType, MsgTypeEnum.mergeForward)
        forward(arrayListOf(merged.addForwardMessageMerge(title, list)), SendType.MERGE_FORWARD)
    }

    private fun forward(list: ArrayList<ChatMessage>, type: SendType) {
        if (list.isEmpty()) return
        val intent = Intent(context, ForwardActivity::class.java)
        intent.putExtra("model", list as Serializable)
        intent.putExtra("massType", type as Serializable)
        context.startActivity(intent)
        setSelectionMode(false)
    }

    /** Saves the selected pictures (their downloaded files) to the gallery. */
    fun checkDownloadItem() {
        checkSelectItem(0).forEach { message ->
            val attachment = message.attachment as? com.velretia.socket.uikit.attachment.BaseFileAttachment ?: return@forEach
            val path = attachment.path
            val bitmap = if (path.isNullOrEmpty()) null else android.graphics.BitmapFactory.decodeFile(path)
            if (bitmap != null) context.saveImageToGallery(bitmap, false)
        }
        setSelectionMode(false)
    }

    /**
     * Auto-clear of the chat (the chat set's timer, in days): older messages are removed now and
     * every hour while the chat is open.
     */
    fun startTimerClear(days: Int?) {
        clearTimer?.cancel()
        if (days == null || days <= 0) return
        clearTimer = mViewModel.viewModelScope.launch(Dispatchers.IO) {
            while (isActive) {
                val before = System.currentTimeMillis() - days * 24L * 3600_000L
                val old = items.filter { it.createTime in 1 until before }
                if (old.isNotEmpty()) {
                    mViewModel.emptyMessages(old)
                    withContext(Dispatchers.Main) { RemoveMessagesCallback(this@MessageListPanelEx).invoke(old) }
                }
                delay(3600_000L)
            }
        }
    }

    /** Shows the group horn messages in turn. */
    fun startTeamHorn() {
        if (timer?.isActive == true) return
        timer = mViewModel.viewModelScope.launch(Dispatchers.Main) {
            while (isActive) {
                hornTimerTick()
                delay(3000L)
                if (hornMsgCacheList.isNotEmpty()) hornMsgCacheList.removeAt(0)
            }
        }
    }

    fun stopTimerHorn() {
        timer?.cancel()
        timer = null
        mViewModel.isGroupHorn.value = false
    }

    /** Another chat opens in the same screen. */
    fun reset() {
        stopTimerHorn()
        clearTimer?.cancel()
        popup?.dismiss()
        hasOlder = true
        firstLoad = true
        items.clear()
        adapter.setNewData(items)
        adapter.container = mViewModel.container
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    fun onPause() {
        popup?.dismiss()
    }

    fun onDestroy() {
        stopTimerHorn()
        clearTimer?.cancel()
        popup?.dismiss()
        popup = null
    }

    /** What a row reports: long press (the message menu), retry of a failed send, burnt messages. */
    class MsgItemEventListener(private val panel: MessageListPanelEx) {

        fun onViewHolderLongClick(view: View, holder: MsgViewHolderBase, message: ChatMessage) {
            if (panel.readOnly) return
            val menu = MsgLongPopupView(view.context)
            val attachment = message.attachment
            if ((message.msgType == MsgTypeEnum.emotion || message.msgType == MsgTypeEnum.image) && attachment is com.velretia.socket.uikit.attachment.ImageAttachment) {
                menu.addItem(R.mipmap.cus_chat_ico_expression, "添加表情", MessageItemClickListener(attachment, panel))
            }
            if (message.msgType == MsgTypeEnum.text) {
                menu.addItem(R.mipmap.chat_ico_copy, "复制", MessageActionClick(panel, message, 1))
            }
            menu.addItem(R.mipmap.chat_ico_forward, "转发", MessageActionClick(message, panel))
            menu.addItem(R.mipmap.my_ico_collect, "收藏", MessageActionClick(panel, message, 3))
            menu.addItem(R.mipmap.chat_ico_favorites, "重要", MessageActionClick(panel, message, 0))
            menu.addItem(R.mipmap.chat_ico_delete_1, "删除", ClickCallbackDelete(panel, message))
            // my own messages of the last two minutes can be withdrawn
            if (message.direct == com.cydario.baselib.base.constant.MsgDirectionEnum.Out.direct &&
                com.cydario.commonlib.helper.ext.currentTimeMillis() - message.createTime <= 2 * 60 * 1000L) {
                menu.addItem(R.mipmap.chat_ico_withdraw_pop, "撤回", com.cydario.main.ui.view.ClickCallback { panel.mViewModel.checkRevokeMsg(message) })
            }
            menu.addItem(R.mipmap.chat_ico_reply, "回复", MessageActionClick(panel, message, 4))
            if (holder is MsgViewHolderText || holder is MsgViewHolderAudio) {
                menu.addItem(R.mipmap.chat_ico_voice, "转文字", MessageItemClickListener(panel, holder, if (holder is MsgViewHolderAudio) 0 else 1))
            }
            menu.addItem(R.mipmap.chat_ico_multiplechoice, "多选", ClickCallbackMultiSelect(panel, message))
            panel.popup = menu
            XPopup.Builder(view.context).atView(view).hasShadowBg(false).isDestroyOnDismiss(true).asCustom(menu).show()
        }

        /** The failed message is sent again. */
        fun onFailedBtnClick(message: ChatMessage) {
            message.msgStatus = MsgStatusEnum.sending
            panel.onMessageSendStateChange(message)
            MsgManager.getInstance().sendMessage(message.sessionId, message)
        }

        fun onBurnFinish(message: ChatMessage) {
            panel.items.removeAll { it.uuid == message.uuid }
            panel.mViewModel.viewModelScope.launch(Dispatchers.IO) { panel.mViewModel.emptyMessages(listOf(message)) }
        }

        companion object {
            @JvmStatic
            fun copyMessageContent(message: ChatMessage, panel: MessageListPanelEx) {
                val clipboard = panel.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("message", message.content))
                toast("已复制")
            }

            @JvmStatic
            fun forwardSingleMessage(message: ChatMessage, panel: MessageListPanelEx) {
                panel.forward(arrayListOf(message), SendType.FORWARD)
            }

            @JvmStatic
            fun collectMessage(message: ChatMessage, panel: MessageListPanelEx) {
                panel.collect(message, 0)
            }

            /** Marks the message as important for this chat. */
            @JvmStatic
            fun saveImportantMessage2(message: ChatMessage, panel: MessageListPanelEx) {
                panel.collect(message, 1)
            }

            /** Replies to the message (a group reply also mentions its sender). */
            @JvmStatic
            fun insertAitMember(message: ChatMessage, panel: MessageListPanelEx) {
                panel.mViewModel._uiState.value =
                    MessageViewModel.MessageUiModel(insertAitMemberInner = message.createReplyEvent())
            }

            @JvmStatic
            fun transAudioTextForHolder(panel: MessageListPanelEx, holder: MsgViewHolderBase) {
                (holder as? MsgViewHolderAudio)?.startTransText()
            }

            @JvmStatic
            fun transTextEnglishForHolder(panel: MessageListPanelEx, holder: MsgViewHolderBase) {
                (holder as? MsgViewHolderText)?.startTransText()
            }

            /** Adds a received sticker to my stickers. */
            @JvmStatic
            fun addEmojiFromAttachment(attachment: MsgAttachment, panel: MessageListPanelEx) {
                val url = (attachment as? com.velretia.socket.uikit.attachment.ImageAttachment)?.url ?: return
                panel.mViewModel.addEmoji(hashMapOf("url" to url))
            }

            /** A picked sticker or emoji text is sent as a text message. */
            @JvmStatic
            fun setSelectionContent(panel: MessageListPanelEx, text: String) {
                val message = MsgManager.getInstance().createMessage(panel.mViewModel.container.account, panel.mViewModel.container.sessionType, MsgTypeEnum.text)
                message.message = text
                panel.mViewModel.sendMessage(message)
            }
        }
    }

    /**
     * The "delete" entry of the menu: this message, as multi-select deletes (the delete dialog; a
     * group's plain member deletes it here at once).
     */
    private class ClickCallbackDelete(private val panel: MessageListPanelEx, private val message: ChatMessage) :
        com.cydario.main.ui.view.ClickCallback {
        override fun onClick() {
            val list = arrayListOf(message)
            val container = panel.mViewModel.container
            if (panel.mViewModel.isTeam() && !TeamRole.isManager(container.memberSelf?.role ?: container.team?.role)) {
                panel.deleteItems(list)
            } else {
                XPopup.Builder(panel.context).isDestroyOnDismiss(true)
                    .asCustom(DeleteMsgDialog(panel.context, panel.mViewModel, list) { panel.deleteItems(list) }).show()
            }
        }
    }

    /** The "multi-select" entry of the menu: starts selecting with this message. */
    private class ClickCallbackMultiSelect(private val panel: MessageListPanelEx, private val message: ChatMessage) :
        com.cydario.main.ui.view.ClickCallback {
        override fun onClick() {
            panel.setSelectionMode(true)
            panel.adapter.markSelected(message, true)
            panel.notifyDataSetChanged()
        }
    }
}
