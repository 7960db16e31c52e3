/*
 * Pushes each paging snapshot from the view model into the friend adapter, logging failures other
 * than cancellation instead of rethrowing them.
 */
package com.cydario.main.ui.activity.contact

import com.cydario.commonlib.helper.logger.LogUtilBase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.collectLatest

/**
 * 联系人分组观察
 * 包含分页数据流的收集和异常处理
 */
suspend fun SelectContactActivity.observeGroupedContacts() {
    mViewModel.groupedContacts.collectLatest { pagingData ->
        try {
            friendAdapter.submitData(pagingData)
        } catch (e: Throwable) {
            if (e !is CancellationException) {
                LogUtilBase.w(e)
            }
        }
    }
}
