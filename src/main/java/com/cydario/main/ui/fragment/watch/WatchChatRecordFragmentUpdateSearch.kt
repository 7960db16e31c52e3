/*
 * Routes search results to the screen. With no search words, the result list is hidden and results
 * go to messageListPanel if it exists. Otherwise non-empty results replace the adapter's data and
 * show the list, and empty results hide it.
 */
package com.cydario.main.ui.fragment.watch

import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible

internal fun WatchChatRecordFragment.updateSearchResults(result: List<ChatMessage>){
    if (this@updateSearchResults.words.isEmptyBase()) {
        vb.searchRecyclerView.gone()
        messageListPanel?.setNewData(result)
    } else if (result.isNotEmpty()) {
        adapter.setNewInstance(result.toMutableList())
        vb.searchRecyclerView.visible()
    } else {
        vb.searchRecyclerView.gone()
    }
}
