/*
 * Three nullable string sets that stay null until they are assigned. A null set differs from an
 * empty one.
 */
package com.velretia.socket.model

class GroupTopAndDisturb{
    var groupChatDisturbs:Set<String>? = null//消息免打扰
    var groupTops:Set<String>? = null//置顶
    var groupHelpers:Set<String>? = null//群助手
}
