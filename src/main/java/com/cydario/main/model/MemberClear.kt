/*
 * Holds two mutable ActiveMember lists; both are required, with no defaults.
 */
package com.cydario.main.model

data class MemberClear(
    val banMemberList: MutableList<ActiveMember>,
    val cancelMemberList: MutableList<ActiveMember>
)
