package com.cydario.main.widget

import com.cydario.baselib.base.constant.IMMessage

internal class RemoveMessagesCallback(private val owner: MessageListPanelEx) :
    Function1<List<IMMessage>, Unit> {
    /**
     * By uuid: a reload of the list meanwhile (the chat's offline pull) shows other copies of the same messages.
     */
    override fun invoke(it: List<IMMessage>) {
        owner.items.removeAll { shown -> it.any { gone -> gone.uuid == shown.uuid } }
        owner.notifyDataSetChanged()
    }
}
