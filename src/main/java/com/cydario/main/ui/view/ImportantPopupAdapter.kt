/*
 * Binds each saved chat message to a row of the popup's list, showing avatar, sender name, source,
 * time and content, with a selection checkbox only in edit mode. The content text is filled in
 * after binding: the message is reloaded off the main thread, then on the main thread the row is
 * marked if that message is gone or withdrawn. A checkbox tap, or a row tap in edit mode, writes
 * item.check and calls popup.updateDelete so the popup can recount the selection. Outside edit
 * mode, a row tap opens the chat through the popup unless the message was deleted or withdrawn.
 */
package com.cydario.main.ui.view

import android.content.Context
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.DeviceUtilityHelpers
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.model.SpanVo
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImportantPopupAdapter(private val popup: ImportantPopup, private val popupContext: Context, layoutResId: Int) : BaseQuickAdapter<ChatMessage, BaseViewHolder>(layoutResId)  {
    override fun convert(holder: BaseViewHolder, item: ChatMessage) {
        // Rows without an extendModel return here, so their recycled views keep whatever they
        // showed before.
        val extendModel = item.extendModel ?: return
        val headImage = holder.getView<HeadImageView>(R.id.ivAvatar)

        headImage.loadAvatar(item.userId, dip2px(48), extendModel.pendantUrl, extendModel.fromAvatar)

        val mCheckBox = holder.getView<CheckBox>(R.id.mCheckBox)
        mCheckBox.setKtxVisible(popup.isEdit)
        mCheckBox.isChecked = item.check == true
        mCheckBox.setOnClickListener {
            item.check = (it as CheckBox).isChecked
            popup.updateDelete()
        }
        // Direct chats with no group account show the nickname unchanged. Otherwise, when the
        // cached group has protect == 1, only the first character plus "***" is shown, e.g. "abc"
        // becomes "a***", and a null nickname gives " ***".
        var name = if (!item.isTeam && extendModel.fromGroupAccount.isEmptyBase()) {
            extendModel.fromNickName
        } else {
            val cacheById = GroupManager.getInstance().getCacheById(item.sessionId)
            if (cacheById != null && cacheById.protect == 1) {
                (extendModel.fromNickName ?: " ").take(1) + "***"
            } else {
                extendModel.fromNickName
            }
        }
        holder.getView<View>(R.id.ivRed).gone()
        val tvName = holder.getView<NameStyleTextView>(R.id.tvName)
        val vo = SpanVo.obtain(item.userId, extendModel)
        vo.nickName = name ?: ""
        vo.role = 0
        tvName.setLiangStyle(vo)
        // Set by the async lookup below and read by the click handler: 0 normal, 1 deleted, 2
        // withdrawn. A tap before the lookup finishes still sees 0.
        var isDelete = 0
        val content = holder.getView<View>(R.id.content)
        // The tag ties the view to this item, so the async result can tell whether the row has
        // since been rebound to another message.
        content.tag = item
        val act = popupContext as? AppCompatActivity
        // The lookup only runs when the context is an AppCompatActivity; otherwise tvContent and
        // the background are not set here.
        act?.runInLifeCycleIO {
            val message = MsgManager.getInstance().getChatMessage(item.id)
            withContext(Dispatchers.Main) {
                runCatching {
                    // Skips the view update if the popup was closed or the row was rebound while the lookup ran.
                    if (popup.isShow && content.tag === item) {
                        if (message == null) {
                            isDelete = 1
                            holder.setText(R.id.tvContent, "消息已删除")
                            // The placeholder is also written into item.message, so it stays on
                            // the model after this bind.
                            item.message = "消息已删除"
                        } else if (message.contentType == MsgTypeEnum.withdraw.type) {
                            isDelete = 2
                            holder.setText(R.id.tvContent, "消息已撤回")
                            item.message = "消息已撤回"
                        } else {
                            holder.setText(R.id.tvContent, item.showContent)
                        }
                        // Deleted and withdrawn rows get a grey background; normal rows clear it,
                        // because recycled views may carry it over.
                        if (isDelete > 0) {
                            content.setBackgroundColor(getKtxColor(com.cydario.commonlib.R.color.color_f9fafb))
                        } else {
                            content.background = null
                        }

                    }
                }.onFailure {
                    // Cancellation is not logged; any other failure in the view updates is logged
                    // as a warning.
                    if (it !is CancellationException) {
                        LogUtilBase.w(it)
                    }
                }
            }
        }
        // The source falls back to the sender's nickname when there is no group name.
        holder.setText(R.id.tvSource, "来源:${extendModel.fromGroupName ?: extendModel.fromNickName}")
        holder.setText(R.id.tvTime, DeviceUtilityHelpers.formatShortTimestamp(item.createTime))
        content.doClick {
            if (!popup.isEdit) {
                if (isDelete == 1) {
                    "消息已删除".toast()
                } else if (isDelete == 2) {
                    "消息已撤回".toast()
                } else {
                    //群聊
                    popup.startChatAct(extendModel.fromGroupAccount.isEmptyBase().not(), item)
                }
            } else {
                // In edit mode a row tap toggles the checkbox and copies the new state into
                // item.check, the same path as a direct checkbox tap.
                mCheckBox.isChecked = !mCheckBox.isChecked
                item.check = mCheckBox.isChecked
                popup.updateDelete()
            }
        }

    }
}
