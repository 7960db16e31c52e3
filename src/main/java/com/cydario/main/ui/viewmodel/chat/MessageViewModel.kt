/*
 * Backs a chat screen for one conversation. It holds the session state: the container, the older
 * sessionId and sessionType fields, the input and list panels, and a set of LiveData flags the
 * layout binds to. Network and database work runs on coroutines. Results come back to the main
 * thread and are published through _uiState as a new MessageUiModel in which only one field is
 * set, so observers react to that field alone. setChatId should run first, because most calls read
 * container.account or sessionId. sendMessage picks one of three send paths from the message's
 * session id, then appends the message to the visible list.
 */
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
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.lifecycle.KtxManager
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.ext.gone
import com.cydario.main.http.MainRepository
import com.cydario.main.ui.activity.MainActivity
import com.cydario.main.ui.activity.p2p.P2PSettingActivity
import com.cydario.main.ui.activity.team.ChangeTeamAnnouncement
import com.cydario.main.ui.activity.team.TeamSettingActivity
import com.cydario.main.viewholder.MsgViewHolderService
import app.mention.AitTextWatcher as AitManager
import app.chat.message.helper.audio.AudioModeManager
import com.cydario.main.widget.InputPanel
import com.cydario.main.widget.MessageListPanelEx
import com.velretia.socket.model.AvatarLongEvent
import com.velretia.socket.model.ReplyEvent
import com.velretia.socket.uikit.attachment.ImageAttachment
import com.velretia.socket.xmpp.db.model.RecentContact
import com.velretia.socket.xmpp.db.model.TeamChatSet
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.uikit.model.CollectModel
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.main.model.Container
import com.cydario.main.model.MultipleVoiceStatus
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.map
import com.velretia.socket.xmpp.message.isSystemAccount
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jetbrains.anko.startActivity
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.message.saveMassMsg
import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.UserManager
import com.velretia.socket.xmpp.updateDraft
import com.velretia.socket.xmpp.http.getChatOfflineMsg
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.db.model.Member
import com.velretia.socket.xmpp.db.model.TeamModel
import com.velretia.socket.xmpp.db.model.User

/**
 * chat message
 *
 */
class MessageViewModel : BaseViewModel() {
    // input panel
    var inputPanel: InputPanel? = null
    /**
     * Nullable; scrolling and appending messages do nothing until the screen assigns the panel.
     */
    var messageListPanel: MessageListPanelEx? = null
    var containerId = 0
    /**
     * Kept as a Long but passed to the list as an Int by clickScrollTop; reset sets it back to 0.
     */
    var unReadCount = 0L
    var team: TeamModel? = null
    var aitManager: AitManager? = null


    /**
     * Built on first use by the closure object, so the repository is not created until a request
     * needs it.
     */
    internal val httpHelper: MainRepository by lazy(MessageViewModelHttpHelperClosure2)
    /**
     * Each update replaces the whole model, so any field not passed falls back to its default;
     * after showLoading, for example, hideProgress reads false.
     */
    internal val _uiState = MutableLiveData<MessageUiModel>()
    val uiState: LiveData<MessageUiModel> get() = _uiState

    /**
     * An event carrier rather than a screen snapshot: most writers set exactly one field, and
     * observers act on whichever field is non-default.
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
        val addGroup: JsonObject? = null,
        val enterSquare: JsonObject? = null,
        val getGroupMemberDetail: Member? = null,
        val getGroupVoiceStatus: MultipleVoiceStatus? = null,
        val getImportantMessage: List<CollectModel>? = null,
        val normalTeamInfo: TeamModel? = null,
        val shieldState: Int? = null,
        val delGroupMember: Boolean = false,
        val insertAitLong: AvatarLongEvent? = null,
        val insertAitMemberInner: ReplyEvent? = null,
        val showCollectionError: String? = null,
        val getTeamSet: TeamChatSet? = null
    )

    /**
     * Uses setValue, so this and hideLoading must be called on the main thread.
     */
    internal fun showLoading() {
        _uiState.value = MessageUiModel(showProgress = true)
    }

    fun hideLoading() {
        _uiState.value = MessageUiModel(hideProgress = true)
    }

    /**
     * Keeps the newest messages in view when the input panel grows; scrolling is delayed so it
     * happens after the layout change.
     */
    fun onInputPanelExpand() {
        messageListPanel?.scrollToBottomDelayed()
    }

    /**
     * Collapses the input panel; does nothing while inputPanel is null.
     */
    fun shouldCollapseInputPanel() {
        inputPanel?.isExpanded = false

    }

    /**
     * A missing panel counts as audio mode off, so long clicks are enabled when inputPanel is null
     * and disabled only while audio mode is active.
     */
    fun isLongClickEnabled(): Boolean {
        return !(inputPanel?.isAudioModeActive ?: false)
    }
    /**
     * Reads the older sessionType field, which setChatId keeps in step with container.sessionType.
     */
    fun isTeam(): Boolean {
        return sessionType == SessionTypeEnum.Team
    }


    /**
     * Like the launchers below it, this starts a closure on Dispatchers.Default that holds this
     * ViewModel and the arguments; the closure produces the request and the UI update.
     */
    fun uploadImg(cutPath: String) {
        viewModelScope.launch(Dispatchers.Default, block = MessageViewModelUploadImgClosure(this, cutPath))
    }

    fun addEmoji(map: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.Default, block = MessageViewModelAddEmojiClosure(this, map))
    }

    fun getUserInfo(isDialog: Boolean = false) {
        viewModelScope.launch(Dispatchers.Default, block = MessageViewModelGetUserInfoClosure(this, isDialog))
    }

    /** 获取指定用户的信息（举报页的被举报人） */
    fun getUserInfo(id: String?) {
        // Same closure as the no-argument overload, with isDialog false plus the explicit user id.
        viewModelScope.launch(Dispatchers.Default, block = MessageViewModelGetUserInfoClosure(this, false, id))
    }

    /**
     * Unlike getUserInfo, isDialog defaults to true here.
     */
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
        // The key written here is "chatId", alongside "userId". The
        // caller's map is mutated before the request is launched.
        map["chatId"] = sessionId
        map["userId"] = getUserId().toString()
        // Fire and forget: the response is not read and no UI state changes.
        viewModelScope.launch(Dispatchers.Default) {
            httpHelper.emptyMessage(map)
        }
    }

    /**
     * The default map is new on each call; groupId is always overwritten with sessionId, even when
     * the caller supplied one.
     */
    fun getGroupMember(map: HashMap<String, String> = HashMap(), isDialog: Boolean = false) {
        map["groupId"] = sessionId
        viewModelScope.launch(Dispatchers.Default, block = MessageViewModelGetGroupMemberClosure(this, isDialog, map))
    }

    fun collection(map: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.Default, block = MessageViewModelCollectionClosure(this, map))
    }

    fun addGroup(source: Int) {
        viewModelScope.launch(Dispatchers.Default, block = MessageViewModelAddGroupClosure(this, source))
    }
    /**
     * Saves each member under the current sessionId; an empty list saves nothing.
     */
    fun buildTeamMember(list: List<Member>) {
        for (item in list) {
            GroupManager.getInstance().saveMember(item, sessionId)
        }

    }

    /**
     * In a group in multi-select mode this leaves selection mode instead of opening settings;
     * isMuit false or null opens the group settings, and one-to-one chats open the P2P settings.
     * Both screens receive sessionId as "account".
     */
    fun chatSettingClick(v: View) {

        if (isTeam()) {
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

    /**
     * The View argument is unused so the method can be bound directly as a click handler.
     */
    fun clickAddFriend(v: View) {
        viewModelScope.launch(Dispatchers.Default, block = MessageViewModelClickAddFriendClosure(this))
    }

    /**
     * Like the close handlers below, this hides a banner with setValue and therefore runs on the
     * main thread.
     */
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

    /**
     * Hides the button first, then scrolls after a delay.
     */
    fun clickScrollBootom(v: View) {
        v.gone()
        messageListPanel?.scrollToBottomDelayed()
    }

    fun clickScrollTop(v: View) {
        v.gone()
        // Scrolls back by the unread count captured when the chat opened.
        messageListPanel?.scrollToUnread(unReadCount.toInt())

    }


    /** 当前会话：对方或群、会话类型、草稿、禁言与阅后即焚等状态 */
    val container = Container()

    /** @我的消息 id，空串表示没有 */
    val aitSelf = MutableLiveData<String>()

    /** 其它会话的阅后即焚未读数 */
    val secretChatUnRead = MutableLiveData<Long>()

    /** 群语音进行中 */
    val isShowGroupVoice = MutableLiveData<Boolean>()

    /** 进入会话后的离线消息拉取已完成 */
    val isFirstOfflineMsgPullFinish = MutableLiveData<Boolean>(false)

    /** 群喇叭消息待读 */
    val isGroupHorn = MutableLiveData<Boolean>(false)

    /** 软键盘是否弹出 */
    val isKeyboardShowed = MutableLiveData<Boolean>()

    /** 截图举报时选中的图片（WatchChatRecordActivity 填写） */
    val listImage = arrayListOf("", "", "")

    /** 被举报的用户 */
    var reportId: String? = null

    /** 从附近的人打开的会话 */
    var isFromNearby = false

    /** 正在加载历史消息 */
    val isLoadingData = AtomicBoolean(false)

    private var smallWindows = false
    private var foreWardMsg = false
    private var clickScrollTop = false
    private var locMsgPull = false
    /**
     * Written only through setOpenFlag.
     */
    private var openFlag = 0
    private var recent: RecentContact? = null
    /**
     * Makes sendJoinSpecialEfficacy send at most once per session; reset clears it for the next
     * chat.
     */
    private var joinEfficacySent = false
    private var screenshotsImageAtt: ImageAttachment? = null
    /**
     * 0 means not yet recorded; getPageOfflineMsg then uses the current time as its end bound.
     */
    private var offlinePullTime = 0L

    /**
     * Opens the session: the container and the older sessionId/sessionType follow the account.
     */
    fun setChatId(account: String, type: SessionTypeEnum = SessionTypeEnum.P2P) {
        // Writes both the container and the older fields, so code that reads sessionId or
        // sessionType, such as isTeam and sendMessage, agrees with code that reads the container.
        container.account = account
        container.sessionType = type
        sessionId = account
        sessionType = type
    }

    /**
     * The var sessionId property already generates a JVM getter named getSessionId, so this
     * function is renamed on the JVM to avoid the clash; Kotlin callers get container.account from
     * it, not the sessionId field.
     */
    @JvmName("getContainerAccount")
    fun getSessionId(): String = container.account

    fun isSysAccount(): Boolean = container.account.isSystemAccount()

    /**
     * A plain comparison of the account with a fixed id.
     */
    fun isFileHelper(): Boolean = container.account == "103"

    /**
     * smallWindows is reachable only through this getter and setSmallWindows.
     */
    fun isSmallWindows(): Boolean = smallWindows

    fun setSmallWindows(small: Boolean) {
        smallWindows = small
    }

    fun setForeWardMsg(isForeWard: Boolean) {
        foreWardMsg = isForeWard
    }

    fun setClickScrollTop(click: Boolean) {
        clickScrollTop = click
    }

    fun setLocMsgPull(pull: Boolean) {
        locMsgPull = pull
    }

    /**
     * setValue, so main thread only; getPageOfflineMsg sets the same flag itself when its fetch
     * ends.
     */
    fun setOfflineMsgPullFinish(finish: Boolean) {
        isFirstOfflineMsgPullFinish.value = finish
    }

    /** 对方的在线可见设置 */
    fun setOpenFlag(flag: Int) {
        openFlag = flag
    }

    fun setScreenshotsImageAtt(attachment: ImageAttachment?) {
        screenshotsImageAtt = attachment
    }

    fun setRecent(recent: RecentContact?) {
        this.recent = recent
    }

    /** 记下本次进入会话的时间，离线消息从它往前拉 */
    fun buildOfflinePullTime() {
        // Call this before getPageOfflineMsg so the server fetch stops at the moment the chat was
        // entered rather than when the fetch starts.
        offlinePullTime = System.currentTimeMillis()
    }

    /** Starts the session over for a new account (the chat screen reused for another chat). */
    fun reset() {
        // Clears the container and the per-session flags; sessionId and sessionType stay as they
        // are until the next setChatId. The LiveData writes use setValue, so this runs on the main
        // thread.
        container.reset()
        recent = null
        joinEfficacySent = false
        unReadCount = 0L
        aitSelf.value = ""
        isShowGroupVoice.value = false
        isGroupHorn.value = false
    }

    /** Unread messages of the other chats (not muted), for the back button. */
    fun getUnReadTotalCount(): LiveData<Int?> = RecentManager.getInstance().getPageChatsFlow(0, null)
        .map<List<RecentContact>, Int?> { list ->
            list.filter { it.contactId != container.account && it.chatDisturb == 0 }
                .sumOf { it.unReadCount + it.secretUnReadCount }.toInt()
        }.asLiveData()

    /** 阅后即焚的未读数：进入会话后清零 */
    fun updateSecretUnRead() {
        // postValue, so callable from any thread; outside a secret chat the count is left
        // untouched.
        if (container.isSecretChat) {
            secretChatUnRead.postValue(0L)
        }
    }

    /** 查询消息的会话 id：阅后即焚的消息存在自己的会话里 */
    fun getQueryRecordSessionId(account: String): String =
        if (container.isSecretChat) "${account}_secretChat" else account

    /** One page of history before (direction 0) or after (direction 1) the anchor time. */
    internal suspend fun getHistoryMessage(
        chatId: String, limit: Int, anchor: String, minTime: Long, direction: Int
    ): List<ChatMessage> {
        // For account "abc" in a secret chat the query runs on "abc_secretChat"; otherwise it runs
        // on "abc".
        val queryId = getQueryRecordSessionId(chatId)
        // A minTime of 0 or less anchors the page at the current time, which gives the newest
        // page.
        val time = if (minTime > 0) minTime else System.currentTimeMillis()
        // Only direction 0 selects older messages; any other value is treated as after the anchor.
        return MsgManager.getInstance().getPageChatMessages(queryId, time, limit, direction == 0)
    }

    /**
     * The latest two-way withdraw in the list: messages created before it are gone for both sides,
     * so the caller drops them. 0 when there is none.
     */
    internal suspend fun checkWithdrawDouble(list: List<ChatMessage>): Long {
        // For withdraw messages at times 100 and 250 the one at 250 is chosen; with no withdraw
        // message the method returns 0 and deletes nothing.
        val withdraw = list.filter { it.isWithdrawMsg() }.maxByOrNull { it.createTime } ?: return 0L
        // Deletes by container.account even when the list came from another chat id.
        deleteWithdrawDouble(container.account, withdraw.createTime)
        return withdraw.createTime
    }

    /** 本地删除这些消息 */
    internal suspend fun emptyMessages(messages: List<IMMessage>) {
        // Deletes one message at a time by uuid, then refreshes the chat's last message so the
        // conversation list does not preview a deleted one.
        messages.forEach { MsgManager.getInstance().deleteChatMessage(it.uuid) }
        RecentManager.getInstance().updateLastMessage(container.account)
    }

    /** 撤回：从列表和本地删除，告诉对方 */
    internal fun revokeMsg(item: IMMessage) {
        // The local delete runs on IO and is not awaited; the withdraw notice is created and sent
        // at once, so the two can finish in either order.
        runInLifeCycleIO {
            deleteMessageDao(item.uuid)
        }
        val message = MsgManager.getInstance().createMessage(container.account, container.sessionType, MsgTypeEnum.withdraw)
        // The notice carries the uuid of the withdrawn message as its body.
        message.message = item.uuid
        sendMessage(message)
    }

    /** 撤回有券的消息：先退回券 */
    fun checkRevokeMsg(item: IMMessage) {
        // Shows the progress state before the request; this method itself never hides it.
        showLoading()
        runInLifeCycleIO { checkRevokeMsgRequest(item) }
    }

    /**
     * 双向撤回：单聊撤回双方全部聊天记录；群里撤回 targetId 的全部消息（管理员）
     */
    fun withdraw(targetName: String? = null, targetId: String? = null) {
        // The group and one-to-one variants use different message types; sendMessage does not add
        // either type to the visible list.
        val type = if (isTeam()) MsgTypeEnum.withdrawDoubleTeam else MsgTypeEnum.withdrawDouble
        val message = MsgManager.getInstance().createMessage(container.account, container.sessionType, type)
        // In a group the body is the target member's id, or "" when none is given; in a one-to-one
        // chat it is "1".
        message.message = if (isTeam()) (targetId ?: "") else "1"
        // The target's name is attached only when it is non-empty.
        if (!targetName.isNullOrEmpty()) message.extend = targetName
        sendMessage(message)
    }

    /** 群里长按头像：在输入框插入 @ */
    fun insertAitLong(model: AvatarLongEvent) {
        // setValue, so this must be called on the main thread.
        _uiState.value = MessageUiModel(insertAitLong = model)
    }

    /** 群主/管理员把成员移出本群 */
    fun removeTeam(map: HashMap<String, String>) {
        // The map is passed on as given; unlike blacklistGroupMember, groupId is not filled in
        // here.
        runInLifeCycleIO { deleteGroupMember(map) }
    }

    /** 把成员加入群黑名单 */
    fun blacklistGroupMember(map: HashMap<String, String>) {
        // Overwrites any groupId the caller set with the current chat.
        map["groupId"] = container.account
        runInLifeCycleIO { blacklistGroupMemberRequest(map) }
    }

    /** 进入广场 */
    fun enterSquare() {
        runInLifeCycleIO {
            // The request runs on the IO scope; the UI update switches to Main because _uiState
            // uses setValue.
            val result = httpHelper.enterSquare()
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) EnterSquareUpdate(this@MessageViewModel, result).run()
                else if (result is HttpHelper.Error) _uiState.value = MessageUiModel(showError = result.exception.message)
            }
        }
    }

    /** 群语音状态 */
    fun getGroupVoiceStatus() {
        runInLifeCycleIO {
            val result = httpHelper.getGroupVoiceStatus(hashMapOf("groupId" to container.account))
            withContext(Dispatchers.Main) {
                // Only a success updates anything; an error leaves the state as it was.
                if (result is HttpHelper.Success) GroupVoiceStatusUpdate(this@MessageViewModel, result).run()
            }
        }
    }

    /** 会话里标为重要的消息 */
    fun getImportantMessage() {
        runInLifeCycleIO {
            // One request for up to 1000 entries of collection type "1" in this chat.
            val result = httpHelper.getCollection(
                hashMapOf("offset" to "1", "limit" to "1000", "collectionType" to "1", "chatId" to container.account)
            )
            withContext(Dispatchers.Main) {
                // A success with null data is passed on as an empty list, so the updater always
                // gets a non-null list.
                when (result) {
                    is HttpHelper.Success -> ImportantMessageUpdate(HttpHelper.Success(result.data ?: emptyList()), this@MessageViewModel).run()
                    is HttpHelper.Error -> ImportantMessageUpdate(result, this@MessageViewModel).run()
                }
            }
        }
    }

    /** 单聊设置：截屏通知、禁止音视频 */
    fun userChatSet() {
        runInLifeCycleIO {
            // Asks for the settings between the current user and the chat partner.
            val result = httpHelper.userChatSet(hashMapOf("targetId" to container.account, "userId" to getUserId().toString()))
            withContext(Dispatchers.Main) {
                // Null data on success becomes an empty JsonObject before it is shown.
                when (result) {
                    is HttpHelper.Success -> showUserChatSetResult(HttpHelper.Success(result.data ?: JsonObject()))
                    is HttpHelper.Error -> showUserChatSetResult(result)
                }
            }
        }
    }

    /** 截屏通知：对方开了截屏通知时告诉对方 */
    fun sendShotNotice(imagePath: String) {
        // A notice goes out only when screenNotice is exactly 1; null or any other value sends
        // nothing.
        if (screenNotice.value != 1) return
        val message = MsgManager.getInstance().createMessage(container.account, container.sessionType, MsgTypeEnum.shotScreen)
        sendMessage(message)
    }

    /** 带入群特效的用户进群聊时，发一次进场特效 */
    fun sendJoinSpecialEfficacy() {
        val effects = loginUserInfo()?.groupEffects
        // Returns early outside groups, when the user has no effects, or when the effect was
        // already sent this session.
        if (!isTeam() || effects.isNullOrEmpty() || joinEfficacySent) return
        // The flag is set before sending, so a repeated call during the send still returns early.
        joinEfficacySent = true
        val message = MsgManager.getInstance().createMessage(container.account, SessionTypeEnum.Team, MsgTypeEnum.joinSpecialEfficacy)
        message.message = effects
        // Sent straight through MsgManager rather than sendMessage, so the effect is not appended
        // to the message list.
        MsgManager.getInstance().sendMessage(container.account, message)
    }

    /** A search opened the chat in the middle: newer pages are still to load below. */
    var searchNeedDownPullFinish = false

    /** The chat's messages from the server are still to be fetched (after the local pages). */
    var isPullOfflineMsg = true

    /**
     * Fetches this chat's messages that the server holds since the last local one (up to the time
     * the chat was opened) into the database; the list then reloads them.
     */
    fun getPageOfflineMsg(account: String) {
        // Cleared before the coroutine starts, so a caller that checks this flag does not start a
        // second fetch.
        isPullOfflineMsg = false
        runInLifeCycleIO {
            // Uses the query session id, so a secret chat looks up its own suffixed session; with
            // no local message the fetch starts at time 0.
            val last = MsgManager.getInstance().getLastChatMessage(getQueryRecordSessionId(account))
            val end = if (offlinePullTime > 0) offlinePullTime else System.currentTimeMillis()
            getChatOfflineMsg(account, isTeam(), last?.createTime ?: 0L, end)
            // Set only after the fetch returns, which lets observers reload the list from the
            // database.
            withContext(Dispatchers.Main) { isFirstOfflineMsgPullFinish.value = true }
        }
    }

    /** Keeps what is in the input box as the chat's draft. */
    fun saveRecentDraft() {
        // A null draft is stored as an empty string; an empty account skips the save.
        val draft = container.draft ?: ""
        val account = container.account
        if (account.isEmpty()) return
        // GlobalScope on IO so the draft write is not cancelled when the ViewModel is cleared as
        // the screen closes.
        kotlinx.coroutines.GlobalScope.launch(Dispatchers.IO) {
            RecentManager.getInstance().updateDraft(account, draft, 0L)
        }
    }

    /** 退出（群主则解散）当前群 */
    fun exitTeam(callBack: () -> Unit) {
        runInLifeCycleIO {
            val map = hashMapOf("groupId" to container.account, "userId" to getUserId().toString())
            // The owner dissolves the group and anyone else leaves it; a null team counts as not
            // the owner.
            val result = if (container.team?.role == com.velretia.socket.uikit.enums.TeamRole.Owner.role) {
                httpHelper.dissolutionGroup(map)
            } else {
                httpHelper.exitGroup(map)
            }
            withContext(Dispatchers.Main) {
                // Hides the progress state before handling either outcome; the callback runs only
                // on success.
                hideLoading()
                when (result) {
                    is HttpHelper.Success -> ExitTeamCallback(callBack).run()
                    is HttpHelper.Error -> _uiState.value = MessageUiModel(showError = result.exception.message)
                }
            }
        }
    }

    /** My user id (for my own member record in the group). */
    val selfUserId: String get() = getUserId().toString()

    /** A member's record in this group; my own one updates the container (role, mute). */
    fun getGroupMemberDetail(userId: String) {
        runInLifeCycleIO {
            val result = httpHelper.getGroupMemberDetail(hashMapOf("groupId" to container.account, "userId" to userId))
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        // Only the current user's own record is stored in container.memberSelf;
                        // every result is still published.
                        if (userId == selfUserId) container.memberSelf = result.data
                        _uiState.value = MessageUiModel(getGroupMemberDetail = result.data)
                    }
                    is HttpHelper.Error -> _uiState.value = MessageUiModel(showError = result.exception.message)
                }
            }
        }
    }

    var isFirst = true
    var status = 1
    /**
     * The older session id; setChatId keeps it equal to container.account, and sendMessage sends
     * through it.
     */
    var sessionId = ""
    var showName = MutableLiveData<CharSequence>("")
    var statusUser = MutableLiveData<CharSequence>("")
    var isShowStatusUser = MutableLiveData(View.VISIBLE)
    var sessionType = SessionTypeEnum.P2P

    fun onItemFooterClick(message: IMMessage) {
    }

    fun onReplyMessage(replyMsg: IMMessage) {
    }

    /**
     * Routes by the message's session id: a fixed service session outside manual mode is stored
     * locally only, the "team_1001" session goes out as a batched mass message, and every other
     * message is sent normally. Every branch casts to ChatMessage, so another IMMessage type
     * throws ClassCastException.
     */
    fun sendMessage(msg: IMMessage): Boolean {

        // session "102" without manual service is only stored locally
        if (msg.sessionId == "102" && !MsgViewHolderService.isArtificial) {
            // Marked as succeeded before storing, because no network send happens on this path.
            msg.msgStatus = MsgStatusEnum.success
            runInLifeCycleIO {
                MsgManager.getInstance().saveMessage(msg as ChatMessage)
                // Refreshes the conversation preview for this session after the local save.
                RecentManager.getInstance().updateLastMessage(msg.sessionId)
            }
        } else if (msg.sessionId == "team_1001") {
            // the mass-message screen: the message is kept as its batch's and goes to every
            // recipient of the batch at once (msg/fastGroupSend)
            runInLifeCycleIO {
                // The batch record is saved before the send request in the same coroutine, so the
                // request runs only after the save.
                msg.saveMassMsg(container.account, container.massMsgId, container.massNames.orEmpty(), container.massCount)
                FastGroupSendRequest(msg as ChatMessage, this@MessageViewModel).run()
            }
        } else {
            //发送消息
            MsgManager.getInstance().sendMessage(this.sessionId, msg as ChatMessage)
        }
        // Double withdraws and typing status are not shown; every other message is appended right
        // away, before the background send or save finishes.
        if (msg.msgType != MsgTypeEnum.withdrawDouble && msg.msgType != MsgTypeEnum.withdrawDoubleTeam && msg.msgType != MsgTypeEnum.inputStatus) {
            messageListPanel?.addIncomingMessage(msg as ChatMessage)
        }
        // Always returns true, on every path.
        return true
    }




    /**
     * Built by its closure object on first access.
     */
    val mAudioModeManger: AudioModeManager by lazy(MessageViewModelMAudioModeMangerClosure2)
    var backgroundImg = MutableLiveData<CharSequence>("")
    var topMsg = MutableLiveData<CharSequence>("")
    var chatDisturb = MutableLiveData<Int>()
    var timingClear = MutableLiveData<Int>()
    /**
     * sendShotNotice sends only while this holds 1.
     */
    var screenNotice = MutableLiveData<Int>()
    var readingRuin = MutableLiveData<Int>()
    var mailList = MutableLiveData<Int>()
    var notice = MutableLiveData<Int>()
    /**
     * chatSettingClick reads this to decide between leaving selection mode and opening settings.
     */
    var isMuit = MutableLiveData<Boolean>()
    var isShowTopMsg = MutableLiveData<Int>(View.GONE)
    var isShowMd5 = MutableLiveData<Int>(View.VISIBLE)
    var isShowAddFriend = MutableLiveData<Int>(View.GONE)
    var isFriend = MutableLiveData<Int>(View.VISIBLE)



    /**
     * When KtxManager finds no MainActivity, that screen is started before the normal back
     * handling runs; BaseApp.isRingId is then set to "Empty".
     */
    override fun backClick(v: View) {
        if (KtxManager.findActivity(MainActivity::class.java) == null){
            v.context.startActivity<MainActivity>()
        }
        super.backClick(v)
        BaseApp.isRingId = "Empty"
    }

    companion object {
        const val AIT_REQUEST_CODE = 100
    }
}
