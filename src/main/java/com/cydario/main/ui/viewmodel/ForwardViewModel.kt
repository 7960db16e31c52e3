/*
 * Backs a forward and select-contacts screen by holding the chosen recent contacts in selectData
 * and the messages to forward in chatMsg. selectFriend and selectGroup open picker screens that
 * carry this state. selectFinish then branches on msgType: it sends directly, caches the selection
 * and closes, or shows a confirmation dialog. sendMessage clones every message once per selected
 * contact and passes the whole batch to ForwardCustomDialog.forward with a SendMessageCallBack.
 * Both lists must be filled before selectFinish or sendMessage runs, because those methods only
 * read them.
 */
package com.cydario.main.ui.viewmodel

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.velretia.socket.model.contact.Friend
import com.velretia.socket.uikit.UIKitImpl
import com.velretia.socket.uikit.enums.SendType
import com.velretia.socket.xmpp.CacheSelectUser
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.db.model.RecentContact
import com.velretia.socket.xmpp.db.model.User
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.createLoading
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.helper.ext.startActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.model.FriendOption
import com.cydario.main.R
import com.cydario.main.constant.CacheSelectGrouping
import com.cydario.main.ui.activity.friend.SelectFriendActivity
import com.cydario.main.ui.activity.team.GroupListActivity
import com.cydario.main.ui.view.ForwardCustomDialog
import java.lang.ref.WeakReference

class ForwardViewModel : BaseViewModel() {
    //过滤
    var filter: String? = null
    //是否为集合
    var isCollection = false

    //群发 类型
    var msgType = 0

    var massType = SendType.FORWARD

    /**
     * Contacts picked on this screen, read by selectFinish and sendMessage.
     */
    val selectData: MutableList<RecentContact> by lazy { ArrayList<RecentContact>() }

    var chatMsg = arrayListOf<ChatMessage>()

    val words by lazy { MutableLiveData<CharSequence>() }

    val hint by lazy { MutableLiveData<CharSequence>(getString(R.string.search)) }

    /**
     * Starts at UIKitImpl.forwardMaxCount and is passed to the friend picker for msgType 2 and 3,
     * and always to the group list.
     */
    var max = UIKitImpl.forwardMaxCount

    /**
     * msgType 1 sends at once, 2 caches the contacts for grouping, and 3 converts them to users.
     * Any other value falls through to the forward confirmation dialog.
     */
    fun selectFinish(view: View) {
        when (msgType) {
            1 -> {
                sendMessage(view.context)
                return
            }
            2 -> {
                CacheSelectGrouping.addCacheRecentContacts(selectData)
                (view.context as? AppCompatActivity)?.finish()
                return
            }
            3 -> {
                // Each RecentContact becomes a User holding only id, portrait and nickname.
                val data = arrayListOf<User>()
                selectData.forEach {
                    data.add(User().apply {
                        id = it.contactId
                        portrait = it.getFromHeader()
                        nickName = it.getFromNick()
                    })
                }
                CacheSelectUser.addCacheUsers(data)
                // Posted after the cache is filled, so listeners on UPDATE_CHAT_GROUPING can read
                // the new users; the payload is an empty string.
                LiveEventBus.get<String>("UPDATE_CHAT_GROUPING").post("")
                (view.context as? AppCompatActivity)?.finish()
                return
            }
        }

        // 其余类型都会弹出转发确认框
        XPopup.Builder(view.context)
            .asCustom(
                ForwardCustomDialog(view.context, this)
            )
            .show()

    }

    /**
     * 选择 好友 跳转
     */
    fun selectFriend(view: View) {
        val friendOption = FriendOption()
        // msgType picks the picker type code: 1 gives 5 (single choice), 2 gives 11, 3 gives 4,
        // and anything else gives 3.
        when (msgType) {
            1 -> {
                friendOption.rightText = getString(R.string.send)
                friendOption.title = getString(R.string.chat_ico_item2)
                friendOption.isSingle = true
                friendOption.type = 5
            }
            2 -> {
                friendOption.max = max
                friendOption.type = 11
            }
            3 -> {
                friendOption.type = 4
                friendOption.max = max
            }
            else -> {
                friendOption.rightText = getString(R.string.send)
                friendOption.title = getString(R.string.chat_ico_item2)
                // This branch uses UIKitImpl.forwardMaxCount rather than max, so changing max does
                // not affect it.
                friendOption.max = UIKitImpl.forwardMaxCount
                friendOption.type = 3
            }
        }
        friendOption.massType = massType
        friendOption.isCollection = isCollection
        friendOption.chatMsg = chatMsg
        if (!filter.isEmptyBase()) {
            // filter is split on commas, so "a,b" adds two entries; a blank filter adds nothing.
            friendOption.filter.addAll(filter!!.split(","))
        }
        view.context.startActivity<SelectFriendActivity>(
            "model" to friendOption
        )
    }

    /**
     * 选择 群组 跳转
     */
    fun selectGroup(view: View) {
        view.context.startActivity<GroupListActivity>(
            "model" to chatMsg,
            "filter" to filter,
            "max" to max,
            "collection" to isCollection,
            "type" to if (msgType == 2) {
                5
            } else {
                1
            },
            "msgType" to msgType,
            "massType" to massType
        )
    }

    /**
     * 发送 消息到 列表的人
     */
    fun sendMessage(context: Context) {
        // Both checks return early with a toast before the loading dialog is shown.
        if (selectData.isEmpty()) {
            context.toast(getString(R.string.please_select_forward))
            return
        }
        if (chatMsg.isEmpty()) {
            context.toast(getString(R.string.data_error))
            return
        }
        val dialog = context.createLoading().show()
        runInLifeCycleIO {
            val messages = arrayListOf<ChatMessage>()
            // Iterates over a copy of selectData taken at this point.
            val chatData = WeakReference(ArrayList(selectData))
            chatData.get()
                ?.forEach {
                    // The shared chatMessage is changed for each contact before it is cloned, so
                    // each clone keeps that contact's chatId and session type. For example, 2
                    // contacts and 3 messages give 6 entries, and the originals end with the last
                    // contact's values.
                    chatMsg.forEach { chatMessage ->
                        chatMessage.messageType = if (it.sessionType == SessionTypeEnum.P2P.value) {
                            SessionTypeEnum.P2P.value
                        } else {
                            SessionTypeEnum.Team.value
                        }
                        // groupHorn messages are forwarded with the text content type.
                        if (chatMessage.msgType == MsgTypeEnum.groupHorn) {
                            chatMessage.contentType = MsgTypeEnum.text.type
                        }
                        chatMessage.chatId = it.contactId
                        messages.add(
                            chatMessage.clone(true)
                                .also { copy -> copy.clearCache() }
                        )
                    }
                }
            val callback = SendMessageCallBack(this@ForwardViewModel, context)
            // All clones go out in one forward call together with the callback and the loading
            // dialog.
            with(ForwardCustomDialog) { context.forward(messages, callback, dialog) }
        }
    }
}
