/*
 * Attached popup listing incoming blessing-bag chat messages, each row showing the team name,
 * avatar and account. Messages enter through addBelBag, which stamps the current time and appends
 * to a synchronized queue that the adapter is given as its data. A coroutine started in onCreate
 * wakes each second on the main thread and removes entries stamped more than ten seconds earlier.
 * It then either refreshes the list and schedules itself again, or dismisses the popup when
 * nothing is left. Tapping a row opens that message's chat session and closes the popup.
 */
package com.cydario.main.ui.activity.blessing

import android.content.Context
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.lxj.xpopup.core.AttachPopupView
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.commonlib.config.router.startChat
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.loadAvatar
import com.cydario.main.R
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class BelBagHomeDialog(context: Context, val message: ChatMessage) :
    AttachPopupView(context) {
    /**
     * Read and changed by addBelBag, the timer, dismiss and the click handler; the timer scans a
     * copy so it can remove from this list while looping.
     */
    private val belBagAnimQueue: MutableList<ChatMessage> =
        Collections.synchronizedList(mutableListOf<ChatMessage>())

    private val adapter: BaseQuickAdapter<ChatMessage, BaseViewHolder> =
        object : BaseQuickAdapter<ChatMessage, BaseViewHolder>(R.layout.main_item_home_bel_bag_layout) {
            override fun convert(holder: BaseViewHolder, item: ChatMessage) {
                holder.getView<TextView>(R.id.tvName).text = item.fromTeamName
                val ivHeader = holder.getView<HioImageView>(R.id.ivHeader)
                val tvAccount = holder.getView<TextView>(R.id.tvAccount)
                // A recycled row that already holds this avatar URL skips the reload (see
                // needsLoad).
                if (ivHeader.needsLoad(item.fromTeamHeader)) {
                    ivHeader.loadAvatar(item.fromTeamHeader,
                        placeholderImage = R.mipmap.def_team_header,
                        isCircular = true
                    )
                }
                tvAccount.text = "ID:" + item.fromTeamAccount + "(福袋来啦)"
            }
        }

    // Every second, drops entries older than 10 seconds; dismisses once the queue is empty.
    private suspend fun startTimer() {
        // Waits off the main thread, then switches to Main because removing entries, notifying the
        // adapter and dismissing all touch views.
        withContext(Dispatchers.IO) {
            delay(1000)
            withContext(Dispatchers.Main) {
                runCatching {
                    val tempList = ArrayList<ChatMessage>()
                    tempList.addAll(belBagAnimQueue)
                    for (chatMessage in tempList) {
                        // Example: an entry stamped at 100000 ms is dropped once the clock passes
                        // 110000 ms; at exactly 110000 it survives one more tick.
                        if (chatMessage.createTime + 10 * 1000L < currentTimeMillis()) {
                            belBagAnimQueue.remove(chatMessage)
                        }
                    }
                    if (belBagAnimQueue.isNotEmpty()) {
                        adapter.notifyDataSetChanged()
                        // Recurses instead of looping, so the chain ends only when the queue
                        // empties or the coroutine is cancelled.
                        startTimer()
                    } else {
                        dismiss()
                    }
                }.onFailure {
                    // runCatching also catches CancellationException, so it is filtered out here
                    // to keep cancellation from being logged as a failure.
                    if (it !is CancellationException) {
                        LogUtilBase.w(it)
                    }
                }
            }
        }
    }

    /**
     * Overwrites any earlier createTime, so the entry expires ten seconds after this call; adding
     * the same message twice lists it twice.
     */
    fun addBelBag(message: ChatMessage) {
        message.createTime = currentTimeMillis()
        belBagAnimQueue.add(message)
        adapter.notifyDataSetChanged()
    }

    override fun dismiss() {
        // Clears the queue before the activity check, so the list empties even when the popup is
        // not dismissed. A finishing or destroyed activity skips super.dismiss, and so does a
        // context that is not an AppCompatActivity.
        belBagAnimQueue.clear()
        val act = context as? AppCompatActivity
        if (act?.isFinishing == false && act.isDestroyed == false) {
            super.dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_bel_bag_home_layout
    }

    override fun onCreate() {
        super.onCreate()
        // The !! throws if the layout has no mRecyclerView.
        val recyclerView = findViewById<RecyclerView>(R.id.mRecyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = this.adapter
        adapter.setNewInstance(belBagAnimQueue)
        // The queue is attached first, so the constructor's message shows as soon as it is added.
        addBelBag(message)
        (context as? AppCompatActivity)?.runInLifeCycle {
            // The timer starts only when the context is an AppCompatActivity; otherwise entries
            // never expire.
            startTimer()
        }
        adapter.setOnItemClickListener { _, view, position ->
            runCatching {
                // The position indexes the queue directly because the adapter shows that list; an
                // out-of-range index throws and is logged below.
                startChat(true, belBagAnimQueue[position].sessionId)
                dismiss()
            }.onFailure {
                if (it !is CancellationException) {
                    LogUtilBase.w(it)
                }
            }
        }
    }
}

/** True when [url] is not the picture this row's view was last given (kept in its tag), so recycled rows load only on change. */
private fun HioImageView.needsLoad(url: String?): Boolean {
    if (tag == url) return false
    tag = url
    return true
}
