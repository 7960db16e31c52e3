/*
 * Replaces the adapter's data with the given list, showing the empty state when the list has no
 * items and otherwise clearing and hiding the empty layout.
 */
package com.talbefen.messaging.ui

import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.commonlib.helper.ext.gone

internal fun MineMessagingActivity.applyChangedData(list: List<ChatMessage>){
  if (list.isEmpty()){
    loadEmpty()
  }else {
    vt.emptyLayout.removeAllViews()
    vt.emptyLayout.gone()
  }
  adapter.setNewInstance(list.toMutableList())
}
