/*
 * Dismisses the loading indicator and fills the adapter for the current selectIndex: 2 gets File
 * rows, 3 gets media group nodes, and any other value gets chat group nodes. The casts are
 * unchecked, so the list must already hold that tab's element type.
 */
package com.cydario.main.ui.activity.p2p

import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.main.model.MediaBean
import com.cydario.main.model.SelectFileNode
import java.io.File

internal suspend fun SelectFileActivity.updateNodeList(list: List<Any>) {
    when (selectIndex) {
        2 -> {
            dismissLoading()
            adapter2.setList(list as MutableList<File>)
        }

        3 -> {
            dismissLoading()
            adapter3.setList(list as MutableList<SelectFileNode<MediaBean>>)
        }

        else -> {
            dismissLoading()
            adapter1.setList(list as MutableList<SelectFileNode<ChatMessage>>)
        }
    }
}
