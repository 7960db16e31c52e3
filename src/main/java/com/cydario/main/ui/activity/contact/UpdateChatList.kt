package com.cydario.main.ui.activity.contact

import android.widget.TextView
import com.velretia.socket.xmpp.RecentManager
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.uikit.model.FriendOption
import com.cydario.main.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 公共函数更新会话列表
 * 包含数据库查询和视图更新
 */
suspend fun SelectContactActivity.updateChatList(option: FriendOption) {
    // Option type 4 limits the query to P2P chats; other types pass null.
    val contactTag: SessionTypeEnum? =
        if (option.type == 4) SessionTypeEnum.P2P else null
    val data =
        RecentManager.getInstance().getPageChats(sessionType = contactTag)

    // The query runs on IO; the views, and chatData that the adapter and the search read, are
    // touched on Main.
    withContext(Dispatchers.Main) {
        // 更新数据源
        mViewModel.chatData.run {
            // Clear first so repeated calls replace the list instead of appending.
            clear()
            addAll(data)
        }
        // 处理空状态显示
        vt.emptyLayout.apply {
            setKtxVisible(data.isEmpty())
            findViewById<TextView>(R.id.tvContent).text = "暂无会话"
        }
        // 提交数据
        chatAdapter.setNewInstance(mViewModel.chatData)
    }
}
