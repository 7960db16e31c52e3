/*
 * Exposes the group DAO as a singleton whose members get the DAO from DatabaseManager on every
 * call and forward their arguments mostly unchanged. Depending on the method, lookups return
 * either Group or TeamModel rows. Each update changes one group field, keyed by id. One lookup is
 * offered as a Flow instead of a suspend call.
 */
package com.velretia.socket.xmpp.db.repo

import com.velretia.socket.xmpp.db.DatabaseManager
import com.velretia.socket.xmpp.db.dao.GroupDao
import com.velretia.socket.xmpp.db.model.Group
import com.velretia.socket.xmpp.db.model.TeamModel
import com.velretia.socket.xmpp.db.dbGuard
import kotlinx.coroutines.flow.Flow

object GroupRepo {
    private fun getDao(): GroupDao = DatabaseManager.getInstance().getOrCreate().groupDao()

    /**
     * Delete counts pass straight through here, with no null-to-zero mapping.
     */
    suspend fun deleteByGroupId(ids: String): Int = getDao().deleteByGroupId(ids)

    suspend fun deleteGroups(vararg groups: TeamModel): Int = getDao().deleteGroups(groups)

    suspend fun findByGroup(groupId: String): Group? = getDao().findByGroup(groupId)

    suspend fun findByGroupId(groupId: String): TeamModel? = getDao().findByGroupId(groupId)

    /**
     * This method is not suspend: it returns a Flow at once, and the DAO flow passes through
     * dbGuard before callers collect it.
     */
    fun findByGroupIdFlow(groupId: String): Flow<TeamModel?> = getDao().findByGroupIdFlow(groupId).dbGuard()

    suspend fun getAllGroups(): MutableList<TeamModel> = getDao().getAllGroups()

    suspend fun getRoleGroups(role: Int): MutableList<TeamModel> = getDao().getRoleGroups(role)

    /**
     * A null group is handed to the DAO as it is.
     */
    suspend fun insertOrReplace(group: TeamModel?) {
        getDao().insertOrReplace(group)
    }

    suspend fun insertOrReplaceGroups(groups: List<Group>) {
        getDao().insertOrReplaceGroups(groups)
    }

    /**
     * The search term is wrapped as %content% before the query, the wildcard form used for
     * substring matching.
     */
    suspend fun searchGroupsLimit(content: String, limit: Int): List<Group> =
        getDao().searchGroupsLimit("%$content%", limit)

    suspend fun updateBeautifulNumber(groupId: String, beautifulNumber: Int) {
        getDao().updateBeautifulNumber(groupId, beautifulNumber)
    }

    suspend fun updateGroupChatSet(groupId: String, chatSet: String?) {
        getDao().updateGroupChatSet(groupId, chatSet)
    }

    suspend fun updateGroupMaxCount(contactIds: String, groupMaxCount: Int) {
        getDao().updateGroupMaxCount(contactIds, groupMaxCount)
    }

    suspend fun updateGroupProtect(groupId: String, protect: Int) {
        getDao().updateGroupProtect(groupId, protect)
    }

    suspend fun updateGroupRole(groupId: String, role: Int) {
        getDao().updateGroupRole(groupId, role)
    }

    suspend fun updateHouseKeepOpen(groupId: String, houseKeepOpen: Int) {
        getDao().updateHouseKeepOpen(groupId, houseKeepOpen)
    }
}
