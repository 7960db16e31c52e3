package com.cydario.main.ui.activity

import android.os.Bundle
import android.os.Handler
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.baselib.base.activity.BaseActivity
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.helper.DateUtils
import com.cydario.commonlib.helper.ext.setSpanColor
import com.cydario.commonlib.helper.ext.userId
import com.cydario.commonlib.uikit.attachment.SystemNoticeModel
import com.cydario.main.R
import kotlinx.android.synthetic.main.activity_systeam_notice.mRecyclerView
import socket.db.dao.ChatMessageDao
import socket.db.dao.RecentContactDao
import socket.db.model.ChatMessage
import app.handler.MainHandlers
import support.kit.util.time.TimeUtils
import java.util.Collections
import java.util.Comparator

class SystemNoticeActivity : BaseActivity<BaseViewModel>() {

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // Clears the unread count for conversation "101" as soon as the screen opens.
        RecentContactDao.getInstance().clearUserMessageUnRead("101")
        setToolBar(ToolBarOptions().apply {
            titleString = "消息通知"
        })
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = adapter
        // Loads every message in the "101" conversation up to the current time, with Int.MAX_VALUE
        // as the count, so the whole history is shown at once.
        val list = ChatMessageDao.getInstance().getSingleChatMessages(userId, "101", TimeUtils.currentTime(), Int.MAX_VALUE)
        // Sorted here because the list is shown in the order given to setNewInstance.
        Collections.sort(list, comp)
        adapter.setNewInstance(list)
        adapter.setOnItemClickListener { _, _, position ->
            val msg = adapter.data[position]
            msg.attachment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_systeam_notice
    }

    override fun createObserver() {
    }

    override fun getHandler(): Handler {
        return MainHandlers.getHandler(this)
    }

    override fun post(runnable: Runnable): Boolean {
        return MainHandlers.postNow(this, runnable)
    }

    override fun postAtTime(runnable: Runnable, uptimeMills: Long): Boolean {
        return MainHandlers.postAt(this, runnable, uptimeMills)
    }

    override fun postDelayed(runnable: Runnable, delay: Long): Boolean {
        return MainHandlers.postDelayedClamped(this, runnable, delay)
    }

    override fun removeCallbacks() {
        MainHandlers.cancelAll(this)
    }

    override fun removeCallbacks(runnable: Runnable) {
        MainHandlers.cancelRunnable(this, runnable)
    }

    // newest messages first
    private val comp = Comparator<ChatMessage> { o1, o2 ->
        val l = o1.createTime - o2.createTime
        // Returns the sign rather than l.toInt(), because a large gap between two Long timestamps
        // could overflow or lose its sign when cut down to Int and break the ordering.
        if (l == 0L) 0 else if (l > 0) -1 else 1
    }

    private val adapter = object : BaseQuickAdapter<ChatMessage, BaseViewHolder>(R.layout.item_sys_notice) {
        override fun convert(holder: BaseViewHolder, item: ChatMessage) {
            val model: SystemNoticeModel
            // Rows whose attachment is null or not a SystemNoticeModel set nothing. A recycled
            // holder can therefore keep the text from an earlier row.
            if (item.attachment != null && item.attachment is SystemNoticeModel) {
                model = item.attachment as SystemNoticeModel
                holder.setText(R.id.tvTime, DateUtils.dateString(model.createTime, "yyyy年MM月dd日HH:mm"))
                holder.setText(R.id.tvTitle, model.title)
                val tvContent = holder.getView<TextView>(R.id.tvContent)
                if (model.msgType == 2) {
                    val content = model.content + " 立即续费>>"
                    tvContent.text = content
                    // The highlight covers exactly the appended suffix. It starts at the original
                    // content length and ends at the full string length, so for content "abc" the
                    // span is 3..11.
                    tvContent.setSpanColor(model.content.length, content.length) {}
                } else {
                    tvContent.text = model.content
                }
            }

        }
    }


}
