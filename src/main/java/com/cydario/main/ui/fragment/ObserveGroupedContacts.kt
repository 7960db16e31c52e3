package com.cydario.main.ui.fragment

import com.cydario.commonlib.helper.logger.LogUtilBase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.collectLatest

internal suspend fun FriendsFragment.observeGroupedContacts() {
    mViewModel.groupedContacts.collectLatest { data ->
        try {
            mAdapter.submitData(data)
        } catch (e: Throwable) {
            // collectLatest cancels this block when newer data arrives, so cancellation is
            // expected and only other errors are logged.
            if (e !is CancellationException) {
                LogUtilBase.w(e)
            }
        }
        mDatabind.f.closeHeaderOrFooter() // 停止下拉刷新的状态
    }
}
