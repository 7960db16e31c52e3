/*
 * Shows found chat messages as list rows and turns a tapped row into a jump to that message in its
 * chat. Each row gets the sender nick, a short timestamp, an avatar, and the content with the
 * fragment's current search words highlighted. A tap shows a loading state and closes any open
 * chat and settings screens. After a short wait it dismisses loading on the main thread, opens the
 * chat at the message, and finishes the host activity.
 */
package com.cydario.main.ui.fragment.watch

import android.view.View
import android.widget.TextView
import com.bumptech.glide.DeviceUtilityHelpers
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.help.dip2px
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.commonlib.config.router.startChat
import com.cydario.commonlib.helper.ext.setSearchSpanColor
import com.cydario.commonlib.lifecycle.KtxManager
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.main.R
import com.cydario.main.ui.activity.chat.ChatActivity
import com.cydario.main.ui.activity.p2p.P2PSettingActivity
import com.cydario.main.ui.activity.team.TeamSettingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class WatchChatRecordAdapter(private val fragment:WatchChatRecordFragment,layoutResId: Int) :
    BaseQuickAdapter<ChatMessage, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: ChatMessage) {
        val tvName: TextView = holder.getView(R.id.tvName)
        val tvTime: TextView = holder.getView(R.id.tvTime)
        val tvContent: TextView = holder.getView(R.id.tvContent)
        val ivHeader: HeadImageView = holder.getView(R.id.ivHeader)
        tvName.text = item.fromNick
        tvTime.text = DeviceUtilityHelpers.formatShortTimestamp(item.time)
        val sessionId = item.fromTeamAccount
        val bean = item.fromTeamHeader
        // Avatar size is 44dp turned into pixels; the message's team header and team account go in
        // as its image source and session id.
        ivHeader.loadAvatar(dip2px(44), bean, sessionId);
        // fragment.words is read on every bind, so rebinding after the query changes updates the
        // highlight.
        tvContent.setSearchSpanColor(
            item.content.toString(),
            fragment.words.toString()
        )
        // The listener is set on every bind, so a recycled row always acts on the item it now
        // shows.
        holder.itemView.setOnClickListener { view -> onRecordClick(fragment, item, view) }
    }

    companion object {
        fun onRecordClick(
            fragment: WatchChatRecordFragment,
            data: ChatMessage,
            view: View
        ) {
            fragment.showLoading()
            // Old chat and settings screens close before the new chat opens; only the settings
            // screen for this session type (team or one-to-one) is closed.
            KtxManager.finishActivity(ChatActivity::class.java)
            if (data.isTeam) {
                KtxManager.finishActivity(TeamSettingActivity::class.java)
            } else {
                KtxManager.finishActivity(P2PSettingActivity::class.java)
            }
            fragment.runInLifeCycle {
                // Waits 200 ms after the finish calls before showing the new chat.
                delay(200)
                // Loading and navigation touch the UI, so they switch to the main dispatcher.
                withContext(Dispatchers.Main) {
                    fragment.dismissLoading()
                    // The message id and creation time let the chat screen find and show the
                    // matched message.
                    startChat(
                        data.isTeam,
                        data.sessionId,
                        searchUUid = data.id,
                        searchStartTime = data.createTime,
                    )
                    fragment.requireActivity().finish()
                }
            }
        }
    }
}
