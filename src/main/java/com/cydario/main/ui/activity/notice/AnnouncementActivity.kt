package com.cydario.main.ui.activity.notice

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velretia.socket.uikit.attachment.AnnouncementModel
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.activity.BaseRecyclerActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.main.R
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 公告消息: the announcements of the account 100 (stored as its chat), newest first; opening it
 * clears their unread count, and a tap opens the announcement.
 */
class AnnouncementActivity : BaseRecyclerActivity<ChatMessage, BaseViewModel>() {

    internal val adapter = AnnouncementAdapter(R.layout.item_announcement)

    override fun buildViews() {
        setTitle("公告消息")
        setAdapter(adapter)
        setEnableRefresh(false)
        setEnableLoadMore(false)
        adapter.setOnItemClickListener { quickAdapter, view, position -> onItemClick(this, quickAdapter, view, position) }

        // no pull to refresh here: the stored notices are read once the list is set up
        loadData()
    }

    override fun loadData() {
        runInLifeCycleIO {
            RecentManager.getInstance().clearUnReadCount(ANNOUNCEMENT_ACCOUNT)
            val list = MsgManager.getInstance()
                .getPageChatMessages(ANNOUNCEMENT_ACCOUNT, currentTimeMillis(), Int.MAX_VALUE, false)
                .sortedByDescending { it.createTime }.toMutableList()
            withContext(Dispatchers.Main) { updateAdapterList(list) }
        }
    }

    override fun createObserver() {
    }

    companion object {
        const val ANNOUNCEMENT_ACCOUNT = "100"

        @JvmStatic
        fun onAddDataClick(activity: AnnouncementActivity, view: View) {
            activity.loadData()
        }

        /** Only announcement messages open the detail screen. */
        @JvmStatic
        fun onItemClick(activity: AnnouncementActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val model = activity.adapter.data[position].attachment
            if (model is AnnouncementModel) {
                val intent = Intent(activity, AnnouncementDetailActivity::class.java)
                intent.putExtra("model", model as Serializable)
                activity.startActivity(intent)
            }
        }
    }
}
