/*
 * Group invitation data: group fields, invitation fields and a list of InviteUser entries.
 */
package com.cydario.main.model

data class TeamInviteDetail(
    var groupId: String,
    var groupName: String,
    var groupPortrait: String,
    var id: String,
    var invitationId: String,
    var invitationName: String,
    var users: List<InviteUser>
)
