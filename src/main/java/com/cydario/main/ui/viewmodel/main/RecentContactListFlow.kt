/*
 * Builds a flow of recent conversations for a category, optionally narrowed by session type,
 * emitting each page result as a mutable list.
 */
package com.cydario.main.ui.viewmodel.main

import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.db.model.RecentContact
import com.cydario.baselib.base.constant.SessionTypeEnum
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * 查询最近会话，type 为 1 时只查单聊，为 2 时只查群聊，其余查全部；出错时返回空列表
 */
suspend fun recentContactListFlow(
    category: Int, type: Int
): Flow<MutableList<RecentContact>> {
    val sessionType: SessionTypeEnum? = when (type) {
        1 -> SessionTypeEnum.P2P
        2 -> SessionTypeEnum.Team
        else -> null
    }
    // toMutableList copies each emitted list, so callers get a MutableList.
    return RecentManager.getInstance().getPageChatsFlow(category, sessionType).map {
        return@map it.toMutableList()
    }.catch {
        emit(mutableListOf())
    }
}
