/*
 * Holds one team notice record: the applicant, the operator who acted, the creation time, and
 * numeric source, state and type codes.
 */
package com.cydario.main.model

data class TeamNoticeModel(
    var applyId: String,
    var createTime: Long,
    var id: String,
    var operatorId: String,
    var source: Int,
    var state: Int,
    var type: Int,
    var userId: String,
    var operatorName: String,
    var cover: String,
    var applyPortrait: String,
    var applyName: String,
    var operatorPortrait: String,
    var name: String,
    var groupId: String
)
