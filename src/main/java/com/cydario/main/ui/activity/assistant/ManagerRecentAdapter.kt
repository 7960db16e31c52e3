/*
 * Binds recent-contact rows through ChatHolder. When a listener is set, it wires each row's
 * content view so that a tap flips the item's isSelect flag and notifies the listener. If isCheck
 * is on, the tap also mirrors the new state on the row's checkbox. A long press only forwards to
 * the listener. setCallback must be called before rows bind, because convert attaches the handlers
 * only when a callback exists.
 */
package com.cydario.main.ui.activity.assistant

import android.view.View
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velretia.socket.xmpp.db.model.RecentContact
import com.cydario.main.R
import com.cydario.main.adapter.conversation.ChatHolder
import com.cydario.main.adapter.conversation.DiffAdapterCallback
import com.cydario.main.viewholder.RecentContactListener

/**
 *
描述: 消息适配器
 */
class ManagerRecentAdapter(layoutResId: Int) : BaseQuickAdapter<RecentContact, ChatHolder>(layoutResId) {
    /**
     * When true, a tap sets the row's mCheckBox straight away, so the box shows the new state
     * without waiting for a rebind.
     */
    var isCheck = false
    private var callback: RecentContactListener? = null
    init {
        setDiffCallback(DiffAdapterCallback())
    }

    fun setCallback(callback: RecentContactListener) {
        this.callback = callback
    }

    override fun convert(holder: ChatHolder, item: RecentContact) {
        holder.refresh(item, callback, true)
        callback?.let {
            holder.getView<View>(R.id.content).apply {
                this.setOnClickListener {
                    handleItemClick(item, holder, it)
                }
                this.setOnLongClickListener {
                    handleItemLongClick(item, it)
                }
            }
        }
    }

    private fun handleItemClick(item: RecentContact, holder: ChatHolder, view: View) {
        // Selection is kept on the model, so it survives rebinds and the activity can read or
        // reset it.
        item.isSelect = !item.isSelect
        if (isCheck) {
            holder.getView<CheckBox>(R.id.mCheckBox).isChecked = item.isSelect
        }
        callback?.onItemClick(item)
    }

    private fun handleItemLongClick(item: RecentContact, view: View): Boolean {
        callback?.onItemLongClick(item)
        // Returning true consumes the long press, so no tap click follows it.
        return true
    }
}
