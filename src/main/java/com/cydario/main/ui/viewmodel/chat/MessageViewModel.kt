package com.cydario.main.ui.viewmodel.chat

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.cydario.baselib.BaseApp
import com.cydario.baselib.base.constant.IMMessage
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.commonlib.lifecycle.KtxManager
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.ext.gone
import com.cydario.main.http.MainRepository
import com.cydario.main.ui.activity.MainActivity
import com.cydario.main.ui.activity.p2p.P2PSettingActivity
import com.cydario.main.ui.activity.team.ChangeTeamAnnouncement
import com.cydario.main.ui.activity.team.TeamSettingActivity
import com.cydario.main.viewholder.MsgViewHolderService
import app.chat.message.helper.ait.AitManager
import app.chat.message.helper.audio.AudioModeManager
import app.chat.message.ChatMessageController
import app.chat.message.InputPanel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jetbrains.anko.startActivity
import socket.db.dao.ChatMessageDao
import socket.db.dao.MemberDao
import socket.db.dao.RecentContactDao
import socket.db.model.ChatMessage
import socket.db.model.Member
import socket.db.model.TeamModel
import socket.db.model.User
import socket.xmpp.MessageBuilder

/**
 * chat message
 *
 */
class MessageViewModel : BaseViewModel() {
    // input panel
    var inputPanel: InputPanel? = null
    var messageListPanel: ChatMessageController? = null
    var containerId = 0
    var unReadCount = 0
    var team: TeamModel? = null
    var aitManager: AitManager? = null


    internal val httpHelper: MainRepository by lazy(MessageViewModelHttpHelperClosure2)
    internal val _uiState = MutableLiveData<MessageUiModel>()
    fun getUiState(): LiveData<MessageUiModel> = _uiState

    /**
     * Each update replaces the whole state with a new instance, so only the flags set in that
     * instance hold. For example, hideLoading clears any pending error or result in the same
     * emission.
     */
    data class MessageUiModel(
        val showProgress: Boolean = false,
        val hideProgress: Boolean = false,
        val showError: String? = null,
        val showInfoError: String? = null,
        val uploadImgSuccess: JsonObject? = null,
        val getChatSet: JsonObject? = null,
        val getTeamInfo: JsonObject? = null,
        val collection: Boolean = false,
        val addFriends: Boolean = false,
        val userStatus: JsonObject? = null,
        val addEmoji: Boolean = false,
        val user: User? = null,
        val getGroupMember: List<Member>? = null,
        val addGroup: JsonObject? = null
    )

    internal fun showLoading() {
        /**
         * Assigning .value requires the main thread. The launched closures run on
         * Dispatchers.Default and must post rather than call this directly.
         */
        _uiState.value = MessageUiModel(showProgress = true)
    }

    fun hideLoading() {
        _uiState.value = MessageUiModel(hideProgress = true)
    }

    fun onInputPanelExpand() {
        messageListPanel?.scrollToBottomDelayed()
    }

    fun shouldCollapseInputPanel() {
        inputPanel?.isExpanded = false

    }

    fun isLongClickEnabled(): Boolean {
        // Long click is disabled only while audio mode is active. A missing input panel leaves it
        // enabled.
        return !(inputPanel?.isAudioModeActive ?: false)
    }
    fun isTeam(): Boolean {
        return sessionType == SessionTypeEnum.Team
    }


    fun uploadImg(cutPath: String) {
        viewModelScope.launch(Dispatchers.Default, block = MessageViewModelUploadImgClosure(this, cutPath))
    }

    fun addEmoji(map: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.Default, block = MessageViewModelAddEmojiClosure(this, map))
    }

    fun getUserInfo(isDialog: Boolean = false) {
        viewModelScope.launch(Dispatchers.Default, block = MessageViewModelGetUserInfoClosure(this, isDialog))
    }

    fun getTeamInfo(isDialog: Boolean = true) {
        viewModelScope.launch(Dispatchers.Default, block = MessageViewModelGetTeamInfoClosure(this, isDialog))
    }

    fun getChatSet() {
        viewModelScope.launch(Dispatchers.Default, block = MessageViewModelGetChatSetClosure(this))
    }

    fun userStatus() {
        viewModelScope.launch(Dispatchers.Default, block = MessageViewModelUserStatusClosure(this))
    }

    fun getTeamSet() {
        viewModelScope.launch(Dispatchers.Default, block = MessageViewModelGetTeamSetClosure(this))
    }

    fun emptyMessage(map: HashMap<String, String>) {
        // The key written here is "chatId " with a trailing space, alongside "userId". The
        // caller's map is mutated before the request is launched.
        map["chatId "] = sessionId
        map["userId"] = getUserId().toString()
        viewModelScope.launch(Dispatchers.Default) {
            httpHelper.emptyMessage(map)
        }
    }

    fun getGroupMember(map: HashMap<String, String> = HashMap(), isDialog: Boolean = false) {
        // Overwrites any "groupId" the caller put in the map with the current sessionId.
        map["groupId"] = sessionId
        viewModelScope.launch(Dispatchers.Default, block = MessageViewModelGetGroupMemberClosure(this, isDialog, map))
    }

    fun collection(map: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.Default, block = MessageViewModelCollectionClosure(this, map))
    }

    fun addGroup(source: Int) {
        viewModelScope.launch(Dispatchers.Default, block = MessageViewModelAddGroupClosure(this, source))
    }
    fun buildTeamMember(list: List<Member>) {
        for (item in list) {
            // Saves one member at a time under the current sessionId, so sessionId must already
            // hold the group id. An empty list saves nothing.
            MemberDao.getInstance().saveNewSingleMember(sessionId, item)
        }

    }

    fun chatSettingClick(v: View) {

        if (isTeam()) {
            // In a team chat with multi-select active (isMuit true), the settings button leaves
            // selection mode instead of opening settings. A null isMuit counts as inactive.
            if (isMuit.value == true) {
                messageListPanel?.setSelectionMode(false)
            } else
                v.context.startActivity<TeamSettingActivity>(
                    "account" to sessionId,
                )
        } else {
            v.context.startActivity<P2PSettingActivity>("account" to sessionId)
        }


    }

    fun clickAddFriend(v: View) {
        viewModelScope.launch(Dispatchers.Default, block = MessageViewModelClickAddFriendClosure(this))
    }

    fun clickCloseAddFriendTip(v: View) {
        isShowAddFriend.value = View.GONE
    }


    fun clickCloseMd5(v: View) {
        isShowMd5.value = View.GONE
    }

    fun clickWatchTopMsg(v: View) {
        v.context.startActivity<ChangeTeamAnnouncement>(
            "account" to sessionId,
        )
    }

    fun clickCloseTopMsg(v: View) {
        isShowTopMsg.value = View.GONE

    }

    fun clickScrollBootom(v: View) {
        v.gone()
        messageListPanel?.scrollToBottomDelayed()
    }

    fun clickScrollTop(v: View) {
        v.gone()
        // unReadCount must be set before this is clicked. Its default of 0 is what gets passed if
        // nothing set it.
        messageListPanel?.scrollToUnread(unReadCount)

    }


    var isFirst = true
    var status = 1
    /**
     * Empty until the screen assigns it. Every request and navigation below reads it at call time.
     */
    var sessionId = ""
    var showName = MutableLiveData<CharSequence>("")
    var statusUser = MutableLiveData<CharSequence>("")
    var isShowStatusUser = MutableLiveData(View.VISIBLE)
    /**
     * Defaults to one-to-one, so isTeam() is false until this is changed to Team.
     */
    var sessionType = SessionTypeEnum.P2P

    fun onItemFooterClick(message: IMMessage) {
    }

    fun onReplyMessage(replyMsg: IMMessage) {
    }

    /**
     * Messages for session "102" while MsgViewHolderService.isArtificial is false never reach
     * MessageBuilder: they are marked success, stored locally and the recent contact updated.
     * Every other message goes out through MessageBuilder using this.sessionId, not msg.sessionId.
     * Both paths cast msg to ChatMessage, so any other IMMessage type throws ClassCastException.
     */
    override fun sendMessage(msg: IMMessage): Boolean {

        // session "102" without manual service is only stored locally
        if (msg.sessionId == "102" && !MsgViewHolderService.isArtificial) {
            msg.status = MsgStatusEnum.success
            ChatMessageDao.getInstance().saveNewSingleChatMessage(
                getUserId(),
                msg.sessionId,
                (msg as ChatMessage)
            )
            RecentContactDao.getInstance().updateRecentContact(msg, true)
        } else {
            //发送消息
            MessageBuilder.with().sendMessage(this.sessionId, msg as ChatMessage)
        }
        // Withdraw and input-status messages are sent but never added to the list, so they produce
        // no visible bubble. Everything else is appended right after sending, whichever path it
        // took.
        if (msg.msgType != MsgTypeEnum.withdrawDouble && msg.msgType != MsgTypeEnum.withdrawDoubleTeam && msg.msgType != MsgTypeEnum.inputStatus) {
            messageListPanel?.addIncomingMessage(msg)
        }
        // Always returns true, even when nothing was sent remotely.
        return true
    }




    val mAudioModeManger: AudioModeManager by lazy(MessageViewModelMAudioModeMangerClosure2)
    var backgroundImg = MutableLiveData<CharSequence>("")
    var topMsg = MutableLiveData<CharSequence>("")
    var chatDisturb = MutableLiveData<Int>()
    var timingClear = MutableLiveData<Int>()
    var screenNotice = MutableLiveData<Int>()
    var readingRuin = MutableLiveData<Int>()
    var mailList = MutableLiveData<Int>()
    var notice = MutableLiveData<Int>()
    var isMuit = MutableLiveData<Boolean>()
    var isShowTopMsg = MutableLiveData<Int>(View.GONE)
    /**
     * Starts visible, unlike the top-message and add-friend tips, and is hidden only through
     * clickCloseMd5.
     */
    var isShowMd5 = MutableLiveData<Int>(View.VISIBLE)
    var isShowAddFriend = MutableLiveData<Int>(View.GONE)
    var isFriend = MutableLiveData<Int>(View.VISIBLE)



    override fun backClick(v: View) {
        // Starts MainActivity first if it is not already in the stack, so going back from a chat
        // opened directly still lands somewhere. The ring id is reset after the default back
        // handling.
        if (KtxManager.findActivity(MainActivity::class.java) == null){
            v.context.startActivity<MainActivity>()
        }
        super.backClick(v)
        BaseApp.setIsRingId("Empty")
    }

    companion object {
        const val AIT_REQUEST_CODE = 100
    }
}
