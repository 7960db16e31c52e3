/*
 * Handles the server reply for the selected entries: on success it removes them from the list,
 * refreshes the adapter, posts a grouping-update event and refreshes the screen; on error it
 * toasts the message.
 */
package com.cydario.main.ui.activity.grouping

import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.model.GroupingVo

internal fun CreateGroupingActivity.applyMoveResult(helper: HttpHelper<Any?>, selectData: List<GroupingVo>) {
    dismissLoading()
    when (helper) {
        is HttpHelper.Success -> {
            listData.removeAll(selectData)
            adapter.notifyDataSetChanged()
            LiveEventBus.get<Any>("UPDATE_CHAT_GROUPING").post("")
            updateUI()
        }
        is HttpHelper.Error -> {
            toast(helper.exception.message ?: "")
        }
    }
}
