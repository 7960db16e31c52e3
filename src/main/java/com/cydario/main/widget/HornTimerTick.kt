/*
 * Refreshes the horn message list while the message view is valid, and stops the horn timer once
 * the horn cache is empty.
 */
package com.cydario.main.widget

import com.cydario.commonlib.helper.ext.isViewValid

internal suspend fun MessageListPanelEx.hornTimerTick() {
    if (isViewValid(messageListView)) {
        adapterGroupHorn?.notifyDataSetChanged()
        if (hornMsgCacheList.isEmpty()) { //停止定时器
            stopTimerHorn()
        }
    }
}
