/*
 * Pairs a group id with integer notice and messageTop values, all read-only.
 */
package com.velretia.socket.model

data class GroupChatVo(
    val groupId:String,
    val notice:Int,
    val messageTop:Int,
)
