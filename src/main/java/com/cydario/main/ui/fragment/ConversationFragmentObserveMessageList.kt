/*
 * Splits each recent-contact list from the view model between a pinned section and the main chat
 * list. On the main chat page with ten or more pinned entries, pinned ones go to updateTopList and
 * the rest to adapterChat, and adapterTop and adapterCollapseTop are inserted once at positions 0
 * and 1. Otherwise the whole list goes to adapterChat and those two adapters are removed.
 */
package com.cydario.main.ui.fragment

import com.cydario.commonlib.helper.logger.LogUtilBase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ConversationFragment.collectRecentList() {
    mViewModel.recentContactListState.collectLatest {
        try {
            if (adapterChat.isCheck) return@collectLatest
            // Read before the data is replaced: true when the user was already at the top of the
            // list.
            val isTop = !vb.recyclerView.canScrollVertically(-1)
            val toTopList = it.filter { it.top }
            val topSize = toTopList.size
            if (isMainChat && topSize >= 10) {//必须是首页数据并且会话数据置顶达到10条才显示
                this.topListData = toTopList
                updateTopList(toTopList.toMutableList())
                adapterChat.setDiffNewData(it.filterNot { it.top }.toMutableList())
                if (!showTopExpand) {//未显示置顶相关列表
                    showTopExpand = true
                    adapter.addAdapter(0, adapterTop)
                    adapter.addAdapter(1, adapterCollapseTop)
                }
                mViewModel.updateChatTopCount(topSize)
            } else {
                adapterChat.setDiffNewData(it.toMutableList())
                if (showTopExpand) {//已显示置顶相关列表
                    showTopExpand = false
                    adapter.removeAdapter(adapterTop)
                    adapter.removeAdapter(adapterCollapseTop)
                }
            }
            setEmptyView()
            if (isTop && !isScrolling && adapter.itemCount > 0)//移到顶部，且不是在滑动当中，插入数据滚动到顶部
                scrollToTop()
        } catch (e: Throwable) {
            // collectLatest cancels this block when a newer list arrives, so cancellation is not
            // logged.
            if (e !is CancellationException)
                LogUtilBase.w(e)
        }
    }
}
