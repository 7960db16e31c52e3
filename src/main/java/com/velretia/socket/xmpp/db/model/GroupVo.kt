/*
 * Wrapper whose toGroupInfo writes its counters and role onto the nested TeamModel in place and
 * returns that same instance. When group is null it assigns nothing and returns null.
 */
package com.velretia.socket.xmpp.db.model

class GroupVo {
    var group: TeamModel? = null
    var groupTopReadNumber: Int = 0
    var groupRiskTips: String? = null
    var groupCount: Int = 0
    var adminAmount: Int = 0
    var superAdminAmount: Int = 0
    var rank: Int = 0
    var voteNum: Int = 0
    var groupHorn: Int = 0
    var role: Int = 0  //user在群里的权限


    fun toGroupInfo(): TeamModel? {
        group?.role = role;
        group?.rank = rank;
        group?.voteNum = voteNum;
        group?.groupHorn = groupHorn
        group?.groupCount = groupCount
        group?.adminAmount = adminAmount
        group?.superAdminAmount = superAdminAmount
        group?.groupTopReadNumber = groupTopReadNumber
        group?.groupRiskTips=groupRiskTips
        return group
    }
}
