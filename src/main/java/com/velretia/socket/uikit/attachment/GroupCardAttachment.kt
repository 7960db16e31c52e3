/*
 * Ladder entry that extends the contact card with rank, votes and group details; the two getters
 * turn a null rank or vote count into 0.
 */
package com.velretia.socket.uikit.attachment

/**
 * 天梯
 */
class GroupCardAttachment : CardAttachment() {
    var rank: Int? = null //排名
    var beautifulNumber: Int? = null //靓号
    var groupCount: Int? = null //群聊数量
    var content: String? = null //留言
    var voteNum: Int? = null //票数
    var label: String? = null
    var source: Int? = null //1 群友荣誉值排名  0 管理员天梯
    fun getRankInt(): Int {
        return rank ?: 0
    }

    fun getVoteNUmInt(): Int {
        return voteNum ?: 0
    }
}
