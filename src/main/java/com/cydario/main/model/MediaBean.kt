/*
 * Media item that also acts as a BaseNode; childNode defaults to null, so it carries no child
 * nodes.
 */
package com.cydario.main.model

import com.chad.library.adapter.base.entity.node.BaseNode
import com.velretia.socket.xmpp.db.model.ChatMessage

data class MediaBean(
    var path: String,
    var size : Long,
    var time : Long,
    var displayName: String,
    var isSelect :Boolean = false,
    var ext: String?=null,
    override val childNode: MutableList<BaseNode>? = null,
    var chat: ChatMessage? = null
) : BaseNode()
