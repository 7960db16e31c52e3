/*
 * Backs a screen that lists the user's groups and lets the user pick some of them, either to share
 * one group as a card into an existing chat or to forward chat messages to every picked group. The
 * screen fills selectData and sets the mode fields (type, msgType, sessionId, sessionType,
 * chatMsg) before calling selectFinish, which chooses what happens next. In card mode it sends one
 * card message for the first picked group. In forward mode it either clones the messages once per
 * group and hands them to ForwardCustomDialog.forward, caches the selection for ForwardActivity,
 * or opens ForwardCustomDialog with this view model. Loading and result state reach the screen as
 * whole GroupListUiModel snapshots through uiState.
 */
package com.cydario.main.ui.viewmodel.team

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.velretia.socket.uikit.enums.SendType
import com.velretia.socket.uikit.enums.TeamRole
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.db.model.Group
import com.velretia.socket.xmpp.message.addCardAttachment
import com.lxj.xpopup.XPopup
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.createLoading
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.lifecycle.KtxManager
import com.cydario.main.R
import com.cydario.main.constant.CacheSelectGrouping
import com.cydario.main.constant.SearchType
import com.cydario.main.http.MainRepository
import com.cydario.main.ui.activity.friend.ForwardActivity
import com.cydario.main.ui.activity.friend.SearchFriendActivity
import com.cydario.main.ui.activity.team.GroupListActivity
import com.cydario.main.ui.view.ForwardCustomDialog
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GroupListViewModel : BaseViewModel() {


    //模块类型 4:名片分享群聊选择
    var type: Int = 0

    //名片分享的SessionId
    var sessionId: String? = null

    //名片分享的SessionType
    var sessionType: SessionTypeEnum? = null

    var filter: String? = null
    var count = 0

    //是否是收藏
    var isCollection = false

    /**
     * selectFinish reads this when type is not 4: 1 forwards at once, 2 only caches the selection,
     * and any other value opens the forward dialog.
     */
    var msgType = 0

    //可选择最大的数量
    var max = 20

    //待转发的消息
    var chatMsg: ArrayList<ChatMessage>? = null

    /**
     * Internal, so other code in the module can post states; the screen only observes the
     * read-only uiState.
     */
    internal val _uiState = MutableLiveData<GroupListUiModel>()

    val uiState: LiveData<GroupListUiModel> get() = _uiState

    /**
     * Posts a fresh model, so any group list or count from the previous state is dropped while
     * loading shows.
     */
    internal fun showLoading() {
        _uiState.value = GroupListUiModel(showProgress = true)
    }

    /**
     * Each emission is a full snapshot; fields left at their defaults mean "nothing to show" for
     * that part.
     */
    data class GroupListUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val groupCount: JsonObject? = null,
        val getUserGroup: List<Group>? = null,
    )

    fun getUserGroup(role: Int, isDialog: Boolean = false) {

        /**
         * The arguments go to loadUserGroups in the opposite order, isDialog first.
         */
        runInLifeCycle { loadUserGroups(isDialog, role) }
    }


    /**
     * Opens the search screen in group mode, putting each parameter into the Intent with the
     * putExtra overload that matches its runtime type.
     */
    fun goSearchClick(v: View) {
        val context = v.context
        val params = arrayListOf<Pair<String, Any?>>("searchType" to SearchType.GROUP)
        val intent = Intent(context, SearchFriendActivity::class.java)
        // 按参数类型放入 Intent
        for ((key, value) in params) {
            // The first matching branch wins, so a String takes the String overload before the
            // CharSequence one; a value that matches no branch is left out without any error.
            when (value) {
                is Int -> intent.putExtra(key, value)
                is Byte -> intent.putExtra(key, value)
                is Char -> intent.putExtra(key, value)
                is Short -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Float -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                is String -> intent.putExtra(key, value)
                is CharSequence -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
                is Array<*> -> intent.putExtra(key, value as Serializable)
                is ArrayList<*> -> intent.putExtra(key, value as Serializable)
                is BooleanArray -> intent.putExtra(key, value)
                is ByteArray -> intent.putExtra(key, value)
                is ShortArray -> intent.putExtra(key, value)
                is CharArray -> intent.putExtra(key, value)
                is IntArray -> intent.putExtra(key, value)
                is LongArray -> intent.putExtra(key, value)
                is FloatArray -> intent.putExtra(key, value)
                is DoubleArray -> intent.putExtra(key, value)
                is Bundle -> intent.putExtra(key, value)
                is Intent -> intent.putExtra(key, value)
            }
        }
        context.startActivity(intent)

    }


    /**
     * Shared by selectFinish and sendMessage; card sharing reads only index 0, while forwarding
     * walks every entry.
     */
    val selectData by lazy {
        mutableListOf<Group>()
    }

    var changeSelectData = MutableLiveData<Int>()


    internal val httpHelper by lazy { MainRepository() }
    fun groupCount() {
        // The count is fetched inside runInLifeCycle, and the result is applied on the main
        // thread.
        runInLifeCycle {
            val data = httpHelper.groupCount(hashMapOf())
            withContext(Dispatchers.Main) {
                applyGroupCountResult(data)
            }
        }
    }


    /**
     * 是否显示选择框
     */
    fun isShowCheck(): Boolean {
        // Checkboxes show for types 1, 4 and 5, so type 4 gives true and the default 0 gives
        // false.
        return type in listOf(1, 4, 5)
    }

    fun selectFinish(activity: GroupListActivity) {
        when (type) {
            4 -> {
                //分享群名片到当前会话
                if (selectData.isNotEmpty()) {
                    // Both session fields must be set; if either is null, nothing is sent and the
                    // screen stays open.
                    if (sessionId != null && sessionType != null) {
                        runInLifeCycleIO {
                            val data = MsgManager.instance
                                .createMessage(sessionId!!, sessionType!!, MsgTypeEnum.groupCard)
                            // For a group chat, the message also carries that group's data and the
                            // logged-in user's member record in it.
                            if (data.isTeam) {
                                val teamModel = GroupManager.instance.getByGroupId(sessionId.toString())
                                val memberInfo = GroupManager.instance
                                    .getByMemberId(sessionId.toString(), ConfigOptions.loginId)
                                data.setTeamExtend(teamModel, memberInfo)
                            }
                            data.addCardAttachment(selectData[0]).sendMessage()
                            // Finishing touches the activity, so it switches back to the main
                            // thread after the send.
                            withContext(Dispatchers.Main) {
                                finishSelect(activity)
                            }
                        }

                    }
                }
            }

            else -> {
                when (msgType) {
                    1 -> {
                        sendMessage(activity)
                    }

                    2 -> {
                        // The picks are cached for ForwardActivity; both that screen and this one
                        // are then closed.
                        CacheSelectGrouping.addCacheGroups(selectData)
                        KtxManager.finishActivity(ForwardActivity::class.java)
                        activity.finish()
                    }

                    else -> {
                        // The dialog gets this view model, so it can work from the same selectData
                        // and chatMsg.
                        XPopup.Builder(activity)
                            .asCustom(ForwardCustomDialog(activity, this))
                            .show()
                    }
                }

            }
        }
    }

    /**
     * Needs at least one picked group and a non-empty chatMsg; a null or empty chatMsg falls
     * through to the data_error toast at the end.
     */
    fun sendMessage(context: Context) {
        if (selectData.isEmpty()) {
            context.toast(getString(R.string.please_select_forward))
            return
        }
        chatMsg?.let {
            if (it.isNotEmpty()) {
                // The loading dialog opens before the IO work and is passed on to forward.
                val loading = context.createLoading().show()
                runInLifeCycleIO {
                    val list = arrayListOf<ChatMessage>()
                    try {
                        // Loops over a copy of selectData rather than over selectData itself.
                        val group = arrayListOf<Group>()
                        group.addAll(selectData)
                        for (i in group) {
                            // Uses the stored group record when it exists, so role, mute setting
                            // and display fields are current; otherwise the picked item itself is
                            // used.
                            var groupInfo = GroupManager.instance.getByGroupId(i.id.toString()) ?: i
                            // A group that forbids speaking is skipped unless the user's role
                            // there is a manager; if it is the only group selected, the whole
                            // forward stops with the loading closed and "已禁言" shown, and nothing
                            // is sent, otherwise the other groups still get the messages.
                            if (groupInfo.allowProhibitSpeak == 0 && !TeamRole.isManager(groupInfo.role)) {
                                //不支持禁言 判断其是否是组管理员
                                if (group.size == 1) {
                                    withContext(Dispatchers.Main) { loading.dismiss(); context.toast("已禁言") }
                                    return@runInLifeCycleIO
                                } else {
                                    //如果选择了其他的群
                                    continue
                                }
                            }
                            // chatMsg is read again for each group; if it has become null, that
                            // group is skipped.
                            val messages = chatMsg ?: continue
                            // Each original message is rewritten for this group and then
                            // deep-cloned, so the copy keeps this group's values when the next
                            // group rewrites the originals. For example, 3 groups with 2 messages
                            // each give 6 clones.
                            messages.forEach { mess ->
                                mess.messageType = SessionTypeEnum.Team.value
                                mess.chatId = i.id
                                val extendModel = mess.extendModel
                                if (extendModel != null) {
                                    extendModel.role = groupInfo.role
                                    //更换为新的群名称群相关信息
                                    extendModel.fromGroupName = groupInfo.showName
                                    extendModel.fromGroupAvatar = groupInfo.cover
                                    extendModel.groupBeautifulNumber = groupInfo.beautifulNumber
                                    extendModel.fromGroupNickEmoji = groupInfo.nicknameEmoji
                                    extendModel.nickNameColour = groupInfo.nicknameColour

                                    mess.extendModel = extendModel
                                }
                                // The clone's cache is cleared, so it does not reuse cached data
                                // from the source message.
                                val clone = mess.clone(true)
                                clone.clearCache()
                                list.add(clone)
                            }

                        }
                    } catch (e: Exception) {
                        // An exception while building the list ends the forward before anything is
                        // sent.
                        return@runInLifeCycleIO
                    }
                    // Sends the whole list in a single call, with a callback tied to this view
                    // model and the same loading dialog.
                    with(ForwardCustomDialog) { context.forward(list, SendMessageCallBack(this@GroupListViewModel, context), loading) }
                }
                // Returning here keeps the data_error toast below from showing after a forward has
                // started.
                return
            }
        }
        context.toast(getString(R.string.data_error))
    }

    var massType: SendType = SendType.FORWARD

}
