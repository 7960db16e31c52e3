/*
 * Binds the chat messages saved inside one collected item as rows of sender name and content. Taps
 * on any row go to the fragment for the whole item.
 */
package com.cydario.me.ui.activity.collect

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.uikit.model.CollectModel
import com.cydario.main.utils.TextInputHelper
import com.cydario.me.R

class MessageCollectAdapter(private val fragment: CollectFragment, private val model: CollectModel, layoutResId: Int, data: MutableList<ChatMessage>)
    : BaseQuickAdapter<ChatMessage, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, msg: ChatMessage) {
        val textView = holder.getView<TextView>(R.id.tvName)
        // The sender's nickname gets a trailing colon, so each row reads as "name: content" next
        // to the content view.
        textView.text = "${msg.fromNick}:"
        // The content is rendered by TextInputHelper using the application context rather than the
        // row view's own context.
        TextInputHelper.setText(BaseApp.appContext, holder.getView(R.id.tvContent), msg.showContent.toString(), true)
        holder.itemView.setOnClickListener(CollectItemClickListener(fragment, model, 2))
        holder.itemView.setOnLongClickListener(CollectItemLongClickListener(fragment, model, 2))
    }

    // Targets of the shared click listeners, chosen by the adapter index passed to them.
    companion object {
        /**
         * Returning true consumes the long press, so Android does not also fire a plain click
         * after it.
         */
        fun dispatchLongClick(fragment: CollectFragment, model: CollectModel, v: View): Boolean {
            fragment.onClickLongItem(model)
            return true
        }

        fun dispatchClick(fragment: CollectFragment, model: CollectModel, v: View) {
            fragment.onClickItem(model)
        }
    }
}
