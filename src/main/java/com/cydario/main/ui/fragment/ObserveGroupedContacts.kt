package com.cydario.main.ui.fragment

import com.cydario.commonlib.helper.logger.LogUtilBase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.collectLatest

internal suspend fun FriendsFragment.observeGroupedContacts() {
    mViewModel.groupedContacts.collectLatest { data ->
        mDatabind.f.closeHeaderOrFooter() // 停止下拉刷新的状态
        try {
            mAdapter.submitData(data)
        } catch (e: Throwable) {
            // collectLatest cancels this block when newer data arrives, so cancellation is
            // passed on and only other errors are logged.
            if (e is CancellationException) throw e
            LogUtilBase.w(e)
        }
    }
}
