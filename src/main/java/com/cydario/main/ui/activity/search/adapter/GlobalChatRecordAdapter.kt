/*
 * Binds chat-message search hits into the shared search-row layout: sender avatar, nickname,
 * relative send time and the message text with the search word highlighted. Each bind first fills
 * the row from fields stored on the message. Then, in a lifecycle-bound IO coroutine, it fetches
 * the sender's group-member or friend record and, back on the main thread, overwrites name, name
 * style and avatar. The holder's itemView tag links a row to the message it was bound for, so a
 * late lookup can tell whether the row has since been reused.
 */
package com.cydario.main.ui.activity.search.adapter

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.utils.TimeFormatUtils
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.UserManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.baselib.other.toProtect
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.helper.ext.setSearchSpanColor
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.uikit.model.SpanVo
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * word is the search term highlighted in the message text; when it is null the highlight call gets
 * an empty string. isProtect is passed to toProtect for the nickname taken from the message and
 * for the group-member name.
 */
class GlobalChatRecordAdapter(chatData: MutableList<ChatMessage>, val word: String? , val isProtect: Boolean = false) :
    BaseQuickAdapter<ChatMessage, BaseViewHolder>(R.layout.item_global_search_user, chatData) {


    override fun convert(holder: BaseViewHolder, item: ChatMessage) {
        val name= holder.getView<NameStyleTextView>(R.id.tvName)
        val id= holder.getView<TextView>(R.id.tvId)
        val tvTime= holder.getView<TextView>(R.id.tvTime)
        tvTime.visible()
        tvTime.text = TimeFormatUtils.formatRelativeTime(item.createTime)
        val ivAvatar= holder.getView<HeadImageView>(R.id.ivAvatar)
        ivAvatar.loadHead(item.fromHeader, item.fromAccount)
        name.setText(item.fromNick.toProtect(isProtect))
        // Marks which message this recycled row now shows. The async branches below compare
        // against it by identity and drop their update if the row was rebound to another message
        // while the lookup ran.
        holder.itemView.tag = item
        // Look up the sender's current member/friend record off the main thread, then refresh name and avatar
        (context as? AppCompatActivity)?.runInLifeCycleIO {
            // Team sessions find the sender by group and sender account. Every other session type
            // looks up the friend by the sender's account.
            when (item.sessionType) {
                SessionTypeEnum.Team -> {
                    val member=
                        GroupManager.instance.getByMemberId(item.sessionId, item.fromAccount)
                    member?.let { mMember ->
                        withContext(Dispatchers.Main){
                            // Exceptions thrown while updating the views are caught here.
                            // Cancellation is ignored without logging, and anything else is logged
                            // as a warning.
                            if (holder.itemView.tag === item) runCatching {
                                name.setText(mMember.name.toProtect(isProtect))
                                name.setLiangStyle(SpanVo.obtain(mMember).apply { nickName = nickName.toProtect(isProtect) })
                                ivAvatar.setAvatarWithPendant(mMember.portrait, mMember.userId, mMember.pendantUrl)
                            }.onFailure {
                                if (it !is CancellationException) {
                                    LogUtilBase.w(it)
                                }
                            }
                        }
                    }
                }
                else -> {
                    val user=
                        UserManager.instance.getByFriendId(item.fromAccount)
                    user?.let { mUser ->
                        withContext(Dispatchers.Main){
                            // Same identity guard as the team branch: only a row that is still
                            // bound to this message gets the friend's name, style and avatar.
                            if (holder.itemView.tag === item) runCatching {
                                name.setText(mUser.showName)
                                name.setLiangStyle(SpanVo.obtain(mUser))
                                ivAvatar.setAvatarWithPendant(mUser.portrait, mUser.id, mUser.pendantUrl)
                            }.onFailure {
                                if (it !is CancellationException) {
                                    LogUtilBase.w(it)
                                }
                            }
                        }
                    }
                }
            }
        }

        id.visible()
        // Runs synchronously during the bind, apart from the lookup, so the content line is set
        // even when no member or friend record is found.
        id.setSearchSpanColor(
            item.showContent,
            word ?:""
        )
    }
}
