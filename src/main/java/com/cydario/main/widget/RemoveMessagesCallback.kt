package com.cydario.main.widget

import com.cydario.baselib.base.constant.IMMessage

internal class RemoveMessagesCallback(private val owner: MessageListPanelEx) :
    Function1<List<IMMessage>, Unit> {
    /**
     * items must really be a MutableCollection, or the cast throws.
     */
    override fun invoke(it: List<IMMessage>) {
        (owner.items as MutableCollection<IMMessage>).removeAll(it)
        owner.notifyDataSetChanged()
    }
}
