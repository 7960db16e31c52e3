/*
 * Binds the recent-conversation list, where each row is a ChatHolder filled from a RecentContact
 * and DiffAdapterCallback decides between a full bind and a payload bind. A full bind calls
 * holder.refresh, a payload bind passes the tag list to refreshPayloads, and both reattach the
 * click handlers. isCheck switches taps between toggling selection and reporting to the listener.
 */
package com.cydario.main.adapter.conversation

import android.view.View
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velretia.socket.xmpp.db.model.RecentContact
import com.luck.picture.lib.utils.DoubleUtils
import com.cydario.main.R
import com.cydario.main.viewholder.RecentContactListener

class MessageAdapter  :
    BaseQuickAdapter<RecentContact, ChatHolder>(R.layout.nim_recent_contact_list_item) {

    var isCheck: Boolean = false

    private var callback: RecentContactListener? = null

    init {
        setDiffCallback(DiffAdapterCallback())
    }

    fun setCallback(callback: RecentContactListener) {
        this.callback = callback
    }

    /**
     * Handlers are attached only when a listener has been set; without one, the content view gets
     * no click or long-click handling here.
     */
    private fun setClick(holder: ChatHolder, item: RecentContact) {
        callback?.let {
            val content = holder.getView<View>(R.id.content)
            content.setOnClickListener {
                // Taps arriving too quickly after the previous one are dropped.
                if (!DoubleUtils.isFastDoubleClick()) {
                    if (isCheck) {
                        // Selection is flipped on the model and mirrored straight into the
                        // checkbox without a rebind.
                        item.isSelect = !item.isSelect
                        holder.getView<CheckBox>(R.id.mCheckBox).isChecked = item.isSelect
                    } else {
                        callback?.onItemClick(item)
                    }
                }
            }
            //长按
            content.setOnLongClickListener {
                callback?.onItemLongClick(item)
                // Returning true consumes the long press so no normal click follows it.
                true
            }
        }

    }

    override fun convert(holder: ChatHolder, item: RecentContact) {
        holder.refresh(item, callback, isCheck)
        setClick(holder, item)
    }

    override fun convert(holder: ChatHolder, item: RecentContact, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            convert(holder, item)
            return
        }
        
        // Only the first payload is read, and if it is not a list, refreshPayloads receives null.
        val payloadList = payloads[0] as? List<String>
        holder.refreshPayloads(item, payloadList)
        setClick(holder, item)
    }
}
