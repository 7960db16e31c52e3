/*
 * Receives member values from a flow and rebuilds the member view for each non-null one. Null
 * values are skipped.
 */
package com.cydario.main.ui.activity.chat

import com.velretia.socket.xmpp.db.model.Member

/**
 * 群成员信息变化观察者
 */
class ObserveMemberFlowCollector(private val activity: ChatActivity) {
    suspend fun emit(value: Member?) {
        value?.apply {
            activity.buildMemberView(value)
        }
    }
}
