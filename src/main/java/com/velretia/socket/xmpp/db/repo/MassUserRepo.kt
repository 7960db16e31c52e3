/*
 * Forwards mass-message user links to the mass DAO and adds no logic of its own. Inserts and
 * lookups pass straight through, and the DAO is fetched from the database manager on every call.
 */
package com.velretia.socket.xmpp.db.repo

import com.velretia.socket.xmpp.db.DatabaseManager
import com.velretia.socket.xmpp.db.dao.MassUserDao
import com.velretia.socket.xmpp.db.model.MassUser

/**
 * 群发助手：群发消息与目标用户关联的数据仓库。
 */
object MassUserRepo {
    /**
     * This getter has no backing field, so each access calls getOrCreate() again and each call
     * uses whatever database the manager returns at that moment.
     */
    private val dao: MassUserDao get() = DatabaseManager.instance.getOrCreate().massDao()

    /**
     * 批量插入群发消息用户关联。
     * @param users 实体数组。
     */
    suspend fun insert(users: Array<MassUser>) {
        dao.insert(users)
    }

    /**
     * 查询与指定消息关联的所有用户实体列表。
     * @param msgId 群发消息的 ID。
     */
    suspend fun queryAllUser(msgId: String): List<MassUser> {
        return dao.queryAllUser(msgId)
    }

    /**
     * 仅获取与指定消息关联的用户 ID 列表。
     */
    suspend fun queryAllUserIds(msgId: String): List<String> {
        return dao.queryAllUserIds(msgId)
    }
}
