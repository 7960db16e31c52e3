package com.cydario.main.ui.activity.notice

import android.view.View
import com.velretia.socket.model.ReportModel
import com.velretia.socket.uikit.attachment.SystemNoticeModel
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.activity.BaseRecyclerActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.uikit.http.NIMClient
import com.cydario.main.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 系统通知: the messages of the system account 101, newest first; opening it clears their
 * unread count. A report notice can be withdrawn within a day.
 */
class SystemNoticeActivity : BaseRecyclerActivity<ChatMessage, BaseViewModel>() {

    internal val adapter = SystemNoticeAdapter(this, R.layout.item_sys_notice)

    override fun buildViews() {
        setTitle("消息通知")
        setAdapter(adapter)
        setEnableRefresh(false)
        setEnableLoadMore(false)

        // no pull to refresh here: the stored notices are read once the list is set up
        loadData()
    }

    override fun loadData() {
        runInLifeCycleIO {
            RecentManager.getInstance().clearUnReadCount(SYSTEM_ACCOUNT)
            val list = MsgManager.getInstance()
                .getPageChatMessages(SYSTEM_ACCOUNT, currentTimeMillis(), Int.MAX_VALUE, false)
                .sortedByDescending { it.createTime }
            withContext(Dispatchers.Main) { updateNoticeList(list) }
        }
    }

    override fun createObserver() {
    }

    /** 撤销举报 */
    internal fun cancelReport(att: SystemNoticeModel, reportModel: ReportModel?, item: ChatMessage) {
        reportModel ?: return
        showLoading()
        NIMClient.cancelReport(reportModel.id, SystemNoticeConfirmCallback(this, reportModel, att, item))
    }

    companion object {
        const val SYSTEM_ACCOUNT = "101"

        @JvmStatic
        fun onAddDataClick(activity: SystemNoticeActivity, view: View) {
            activity.loadData()
        }
    }
}
