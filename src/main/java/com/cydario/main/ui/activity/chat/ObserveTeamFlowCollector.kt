/*
 * Receives group values from a flow and logs each id and role under the "group" tag, even when the
 * value is null. The group view is rebuilt only for non-null values.
 */
package com.cydario.main.ui.activity.chat

import com.velretia.socket.log.logw
import com.velretia.socket.xmpp.db.model.TeamModel

/**
 * 观察群组信息变化够更新UI视图
 */
class ObserveTeamFlowCollector(private val activity: ChatActivity) {
    suspend fun emit(value: TeamModel?) {
        logw("flow group id=" + value?.id + ",role=" + value?.role, "group")
        value?.apply {
            activity.buildGroupView(value)
        }
    }
}
