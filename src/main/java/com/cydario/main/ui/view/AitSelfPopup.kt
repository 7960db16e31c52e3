package com.cydario.main.ui.view

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.velretia.socket.model.ReplyEvent
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.AitSelfMessage
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.db.repo.AitMessageRepo
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.cydario.commonlib.R.mipmap
import com.cydario.commonlib.config.router.startChat
import com.cydario.commonlib.helper.DateUtils
import com.cydario.commonlib.helper.ext.addEmptyView
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * @我的消息: the group messages that mentioned the user, newest first, a page at a time. A swipe
 * forwards, replies to or deletes one; a tap opens the chat at it; the header clears them all.
 */
class AitSelfPopup(context: Context) : BottomPopupView(context) {
    internal val tvTime by lazy { findViewById<TextView>(R.id.tvTime) }
    internal val tvClear by lazy { findViewById<TextView>(R.id.tvClear) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.tvTitle) }
    internal val adapter = Adapter()

    /** No more pages after the last short one. */
    internal var isNotMore = false
    internal var lastTriggerTime = 0L
    internal val debounceDelay = 500L
    private var loading = false

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun getImplLayoutId(): Int = R.layout.pop_ait_self_layout

    override fun onCreate() {
        tvTitle.text = "@我的消息"
        tvClear.text = "清空"
        findViewById<View>(R.id.deleteLayout).gone()
        findViewById<View>(R.id.ivClose).doClick { dismiss() }
        tvClear.gone()
        tvTime.gone()
        tvClear.doClick {
            context.showMessageDialog("确定清空全部@我的消息吗？", AitSelfPopupClearDialog(this))
        }
        initRecyclerView()
        // new mentions arriving while the list is open reload it
        scope.launch(Dispatchers.IO) {
            AitMessageRepo.queryMsgUnReadNumTotal().collect(AitSelfPopupAitCollector<Long>(this@AitSelfPopup))
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        scope.cancel()
    }

    private fun initRecyclerView() {
        val recyclerView = findViewById<SwipeRecyclerView>(R.id.mRecyclerView)
        recyclerView.initPopRecyclerView(adapter)
        recyclerView.setOnItemMenuClickListener { menuBridge, position ->
            menuBridge.closeMenu()
            val item = adapter.getItem(position)
            // 菜单位置 0:转发 1:回复 2:删除
            when (menuBridge.position) {
                0 -> scope.launch(Dispatchers.IO) { showForwardChatFromAit(item) }
                1 -> scope.launch(Dispatchers.IO) {
                    val msg = MsgManager.getInstance().getChatMessage(item.id)
                    if (msg == null) {
                        launch(Dispatchers.Main) { toast("该消息无法回复") }
                    } else {
                        startChatFromItem(item, msg)
                    }
                }
                2 -> context.showMessageDialog("确定删除这条@我的消息吗？", AitSelfPopupDeleteDialog(this, item))
            }
        }
        recyclerView.setOnItemClickListener { _, position ->
            val item = adapter.getItem(position)
            scope.launch(Dispatchers.IO) { loadMessage(item) }
        }
        recyclerView.addOnScrollListener(AitSelfPopupScrollListener(recyclerView.layoutManager as LinearLayoutManager, this))
        recyclerView.adapter = adapter
        adapter.addEmptyView(context = context, icon = mipmap.zhongyao_empty, content = "暂无@我的消息")
    }

    /** The first page again. */
    internal fun getAitMsg() {
        isNotMore = false
        load(0) { list ->
            adapter.setNewInstance(list)
            if (list.isEmpty()) {
                tvClear.gone()
                tvTime.gone()
            } else {
                tvClear.visible()
                tvTime.visible()
                tvTime.text = "最近@我的消息"
            }
        }
    }

    internal fun loadMore() {
        if (loading) return
        lastTriggerTime = System.currentTimeMillis()
        load(adapter.data.size) { adapter.addData(it) }
    }

    private fun load(offset: Int, callBack: (MutableList<AitSelfMessage>) -> Unit) {
        loading = true
        scope.launch(Dispatchers.IO) {
            val list = AitMessageRepo.queryAllMessages(PAGE_SIZE, offset).toMutableList()
            isNotMore = list.size < PAGE_SIZE
            notifyAitSelfCallBack({
                loading = false
                callBack(it)
            }, list)
        }
    }

    /** A tapped mention: the chat opens at that message. */
    internal fun showAitMessage(item: AitSelfMessage, message: ChatMessage) {
        if (isShow) startChatAct(item, null)
    }

    internal fun startChatAct(item: AitSelfMessage, replyMsg: ReplyEvent?) {
        startChat(true, item.contactId, false, item.id, item.time - 1000, replyMsg)
        dismiss()
    }

    internal inner class Adapter : BaseQuickAdapter<AitSelfMessage, BaseViewHolder>(R.layout.item_ait_self_layout) {
        override fun convert(holder: BaseViewHolder, item: AitSelfMessage) {
            val extend = item.getExtendModel()
            holder.getView<HeadImageView>(R.id.ivAvatar).loadAvatar(0, extend?.fromAvatar, item.userId)
            holder.getView<NameStyleTextView>(R.id.tvName).setText(extend?.fromNickName ?: item.userId)
            holder.setText(R.id.tvContent, item.message)
            holder.setText(R.id.tvSource, extend?.fromGroupAccount ?: item.source ?: "")
            holder.setText(R.id.tvTime, DateUtils.convertTimeToFormat(item.time, "MM-dd HH:mm"))
            holder.getView<View>(R.id.mCheckBox).gone()
            holder.getView<View>(R.id.ivRed).visibility = if (item.aitSelf == 1) View.VISIBLE else View.GONE
        }
    }

    private companion object {
        const val PAGE_SIZE = 50
    }
}
