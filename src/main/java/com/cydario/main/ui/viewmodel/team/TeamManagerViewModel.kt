/*
 * Backs the group management screens: it holds the toggle, text and visibility LiveData that
 * layouts bind to, opens the group activities and popup dialogs from click handlers, and sends
 * group setting requests through TeamRepository. Each request method runs its work inside
 * runInLifeCycleIO, posts a loading state on the main dispatcher, calls the repository, and then
 * switches back to publish one TeamManagerUiModel on uiState carrying either the result or the
 * error text. teamId and team are shared state that callers set before use: most requests and
 * intents read teamId, while setUpGroup, setExamine and clickAddTeamWay read team. Some successful
 * calls also update local group storage through GroupManager, such as the role change after a
 * transfer or the member cache after a member fetch. The popup dialogs are handed this view model
 * itself.
 */
package com.cydario.main.ui.viewmodel.team

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.velretia.socket.model.MemberOption
import com.velretia.socket.model.TeamNoticeModel
import com.velretia.socket.uikit.enums.TeamRole
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.db.model.Member
import com.velretia.socket.xmpp.db.model.TeamModel
import com.lxj.xpopup.XPopup
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.commonlib.uikit.enums.SelectMemberType
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageBottomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.R
import com.cydario.main.http.TeamRepository
import com.cydario.main.model.TeamInviteDetail
import com.cydario.main.ui.activity.team.EditManagerActivity
import com.cydario.main.ui.activity.team.EditTeamInfoActivity
import com.cydario.main.ui.activity.team.IncreaseNumberActivity
import com.cydario.main.ui.activity.team.SelectJoinWayActivity
import com.cydario.main.ui.activity.team.TeamApplyActivity
import com.cydario.main.ui.activity.team.TeamBackListActivity
import com.cydario.main.ui.activity.team.TeamFindWayActiivty
import com.cydario.main.ui.activity.team.TeamMemberActiveActivity
import com.cydario.main.ui.activity.team.TeamMemberActivity
import com.cydario.main.ui.activity.team.TeamMemberClearActivity
import com.cydario.main.ui.activity.team.ghose.EditScreenBrushingActivity
import com.cydario.main.ui.view.SelectLevleDialog
import com.cydario.main.ui.view.SelectVipDialog
import com.cydario.main.ui.view.SetMaxInputDialog
import com.cydario.main.ui.view.SetMuteTimeDialog
import com.velretia.socket.xmpp.http.toJsonRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds two kinds of state: field LiveData that bindings read and write directly, and the single
 * uiState stream of one-off operation results.
 */
class TeamManagerViewModel : BaseViewModel() {

    /**
     * Created on first use and then shared by every request method.
     */
    internal val httpHelper: TeamRepository by lazy { TeamRepository() }

    /**
     * Every write to this goes through Dispatchers.Main, because LiveData.setValue must be called
     * on the main thread.
     */
    internal val _uiState = MutableLiveData<TeamManagerUiModel>()
    /**
     * Each value is a whole new TeamManagerUiModel, so any field the latest event does not set is
     * back at its default. For example, an error that follows a loading state arrives with
     * showProgress false, and that clears the progress indicator.
     */
    val uiState: LiveData<TeamManagerUiModel> = _uiState

    /**
     * Lazy, so the string resource is resolved on first read rather than when the view model is
     * built.
     */
    val teamJoinApply: MutableLiveData<CharSequence> by lazy { MutableLiveData<CharSequence>(getString(R.string.team_apply_item5)) }

    val isApply: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    /**
     * The level and VIP texts both start from the same resource, team_apply_item7.
     */
    val teamJoinApplyLevel: MutableLiveData<CharSequence> by lazy {
        MutableLiveData<CharSequence>(getString(R.string.team_apply_item7))
    }
    val teamJoinApplyVip: MutableLiveData<CharSequence> by lazy {
        MutableLiveData<CharSequence>(getString(R.string.team_apply_item7))
    }
    /**
     * The Int properties hold View visibility constants, so layouts can bind them straight to
     * visibility. All of them start as GONE.
     */
    val isApplyView: MutableLiveData<Int> by lazy {
        MutableLiveData(View.GONE)
    }
    /**
     * Starts as the literal text "0".
     */
    val teamFindWay: MutableLiveData<CharSequence> by lazy { MutableLiveData<CharSequence>("0") }

    val isOnwer: MutableLiveData<Int> by lazy { MutableLiveData(View.GONE) }

    val isSuperManager: MutableLiveData<Int> by lazy { MutableLiveData(View.GONE) }

    val isNoManager: MutableLiveData<Int> by lazy { MutableLiveData(View.GONE) }

    val isReadTop: MutableLiveData<Int> by lazy { MutableLiveData(View.GONE) }



    /**
     * 置顶消息
     */
    val teamAnnouncement: MutableLiveData<CharSequence> by lazy { MutableLiveData() }

    val inputCountText: MutableLiveData<CharSequence> by lazy { MutableLiveData() }

    /**
     * Starts as the counter text "0/999".
     */
    val readTopCount: MutableLiveData<CharSequence> by lazy { MutableLiveData<CharSequence>("0/999") }

    val isEdit: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    /**
     * 置顶提示
     */
    val isTopTip: MutableLiveData<Int> by lazy { MutableLiveData(View.GONE) }

    /**
     * 是否为管理员
     */
    val isManager: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    /**
     * 是否为sqt
     */
    var isSqt: Boolean = false

    /**
     * 消息长度设置的可见性
     */
    val visibilityMsgLen: MutableLiveData<Int> by lazy { MutableLiveData(View.GONE) }

    /**
     * 消息长度显示文字
     */
    val msgLen: MutableLiveData<CharSequence> by lazy { MutableLiveData() }

    /**
     * 消息长度，开关变化时同步设置项的可见性
     */
    val isMsgLen: MutableLiveData<Boolean> by lazy {
        // The anonymous subclass makes every setValue, including writes from two-way binding, also
        // update visibilityMsgLen. postValue also ends in setValue on the main thread, so it keeps
        // the two in step as well.
        object : MutableLiveData<Boolean>(false) {
            override fun setValue(value: Boolean?) {
                // The base setValue runs first, so observers of isMsgLen get the new value before
                // the visibility changes.
                super.setValue(value)
                // Only an explicit true shows the setting. For example, true gives VISIBLE, while
                // false or null give GONE.
                visibilityMsgLen.value = if (value == true) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * 禁止发送链接地址
     */
    val isMsgLink: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    /**
     * 禁止发送二维码
     */
    val isMsgQr: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    /**
     * 是否显示群等级
     */
    val isTeamRank: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    /**
     * 转发图片和视频
     */
    val isForwardImgVideo: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    /**
     * 保存图片和视频
     */
    val isSaveImgVideo: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    /**
     * 发送群喇叭
     */
    val isSendGroupHorn: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    /**
     * 发起投票
     */
    val isSendGroupVote: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    /**
     * 申请信息
     */
    val verifInfo: MutableLiveData<CharSequence> by lazy { MutableLiveData() }

    /**
     * Most requests and intents read this through toString(), which yields the text "null" when it
     * is unset, so it must be assigned before those methods are called.
     */
    var teamId: String? = null
    /**
     * setUpGroup and setExamine take the group id from here, and transferGroup and clickClearTop
     * change its fields. While it is null, those steps are skipped.
     */
    var team: TeamModel? = null

    var type = 1

    /**
     * Replaces whatever state was last published with a model whose only non-default field is
     * showProgress.
     */
    internal fun showLoading() {
        _uiState.value = TeamManagerUiModel(showProgress = true)
    }

    /**
     * Does nothing when teamId is null. The parameter shadows the teamId field, so the group
     * joined is the one passed in.
     */
    fun addTeam(teamId: String?) {
        if (teamId == null) return
        runInLifeCycleIO {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            // The body is built at call time from the current user id, the logged-in user's
            // display name, the source code "2", the group id and whatever text verifInfo holds at
            // that moment.
            val result = httpHelper.addGroup(
                hashMapOf(
                    "userId" to "${getUserId()}",
                    "userMark" to loginUserInfo()?.showName.toString(),
                    "source" to "2",
                    "groupId" to teamId.toString(),
                    "verificationMsg" to verifInfo.value.toString(),
                )
            )
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        // Hands the raw JsonObject reply to the observer without reading it here.
                        _uiState.value = TeamManagerUiModel(addGroup = result.data)
                    }
                    is HttpHelper.Error -> {
                        _uiState.value = TeamManagerUiModel(showError = result.error)
                    }
                }
            }
        }
    }

    //邀请入群
    fun applyInvitation(map: HashMap<String, String>) {
        runInLifeCycleIO {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            // The map is sent as a JSON body, while several other calls in this class pass the map
            // itself.
            val result = httpHelper.applyInvitation(map.toJsonRequestBody())
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        _uiState.value = TeamManagerUiModel(applyInvitation = true)
                    }
                    is HttpHelper.Error -> {
                        // Failure goes into showApplyError rather than showError, so the screen
                        // can treat invitation errors separately from other errors.
                        _uiState.value = TeamManagerUiModel(showApplyError = result.error)
                    }
                }
            }
        }
    }

    //转让群
    fun transferGroup(map: HashMap<String, String>) {
        // Writes groupId and id into the caller's own map, replacing any entries already under
        // those keys.
        map["groupId"] = teamId.toString()
        map["id"] = getUserId().toString()
        runInLifeCycleIO {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            val result = httpHelper.transferGroup(map)
            // On success the cached team is demoted to Member and saved locally before the UI
            // event is posted. Observers that reload from GroupManager therefore already see the
            // new role.
            if (result is HttpHelper.Success) {
                team?.let {
                    it.role = TeamRole.Member.role
                    GroupManager.instance.saveGroupLoc(it)
                }
            }
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        _uiState.value = TeamManagerUiModel(transferGroup = true)
                    }
                    is HttpHelper.Error -> {
                        // The transferGroup flag is set on failure too, so the observer can tell
                        // which operation ended whatever the outcome. The same pattern is used by
                        // the other operation flags below.
                        _uiState.value =
                            TeamManagerUiModel(showError = result.error, transferGroup = true)
                    }
                }
            }
        }
    }

    //修改群信息
    fun updateGroupInfo(map: HashMap<String, String>, isDialog: Boolean = false) {
        map["id"] = teamId.toString()
        // The user id here comes from ConfigOptions.loginId, while setUpGroup and addGroup use
        // getUserId().
        map["userId"] = ConfigOptions.loginId
        runInLifeCycleIO {
            // The loading state is shown only on request. The default is false, so settings can be
            // saved silently, while clickClearTop passes true.
            if (isDialog) {
                withContext(Dispatchers.Main) {
                    showLoading()
                }
            }
            val result = httpHelper.setUpGroup(map)
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        _uiState.value = TeamManagerUiModel(updateGroupInfo = true)
                    }
                    is HttpHelper.Error -> {
                        _uiState.value =
                            TeamManagerUiModel(showError = result.error, updateGroupInfo = true)
                    }
                }
            }
        }
    }

    //获取发言列表
    fun getSpeakList(map: HashMap<String, String> = HashMap()) {
        // The default HashMap is a new one on each call, since Kotlin evaluates default arguments
        // per call, so the groupId added here does not carry over between calls.
        map["groupId"] = teamId.toString()
        runInLifeCycleIO {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            val result = httpHelper.getSpeakList(map)
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        // The muted members, shown by the list screen as it shows the blacklist.
                        _uiState.value = TeamManagerUiModel(getGroupBlacklist = result.data)
                    }
                    is HttpHelper.Error -> {
                        // A failure here sets autoSpeakPushContent next to the error text, not
                        // getGroupBlacklist.
                        _uiState.value =
                            TeamManagerUiModel(showError = result.error, autoSpeakPushContent = true)
                    }
                }
            }
        }
    }

    //拉黑成员
    fun blacklistGroupMember(map: HashMap<String, String>) {
        runInLifeCycleIO {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            // The caller supplies every field, and the map is sent as a JSON body.
            val result = httpHelper.blacklistGroupMember(map.toJsonRequestBody())
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        _uiState.value = TeamManagerUiModel(blacklistGroupMember = true)
                    }
                    is HttpHelper.Error -> {
                        _uiState.value =
                            TeamManagerUiModel(
                                showError = result.error,
                                blacklistGroupMember = true
                            )
                    }
                }
            }
        }
    }

    //获取群黑名单
    fun getGroupBlacklist(map: HashMap<String, String> = HashMap()) {
        map["groupId"] = teamId.toString()
        runInLifeCycleIO {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            val result = httpHelper.getGroupBlacklist(map)
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        // getGroupBlacklist carries the returned members, which may be null.
                        _uiState.value = TeamManagerUiModel(
                            showError = null,
                            getGroupBlacklist = result.data
                        )
                    }
                    is HttpHelper.Error -> {
                        _uiState.value = TeamManagerUiModel(showError = result.error)
                    }
                }
            }
        }
    }

    //获取群成员，失败时读取本地管理员
    fun getGroupMemberInfo(map: HashMap<String, String> = HashMap()) {
        // Must be set before the request starts, and it is also the key for the local member cache
        // below.
        map["groupId"] = teamId.toString()
        runInLifeCycleIO {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            val result = httpHelper.getGroupMemberPage(map)
            // The UI event is published first and the batch save runs afterwards on the background
            // context, so the list appears without waiting for the database write.
            if (result is HttpHelper.Success) {
                withContext(Dispatchers.Main) {
                    _uiState.value = TeamManagerUiModel(
                        showError = null,
                        getGroupMemberInfo = result.data
                    )
                }
                // A null page skips the cache write, and the already published event keeps its
                // null list.
                result.data?.let {
                    GroupManager.instance.saveBatchMember(it.toMutableList(), teamId.toString())
                }
            } else if (result is HttpHelper.Error) {
                val managers = GroupManager.instance.getGroupManagers(teamId.toString())
                withContext(Dispatchers.Main) {
                    _uiState.value = TeamManagerUiModel(getGroupMemberInfo = managers)
                }
            }
        }
    }

    //设置权限
    fun modifyGroupMember(map: HashMap<String, String>) {
        // The map is passed through unchanged, so the caller must supply the group and member
        // identifiers.
        runInLifeCycleIO {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            val result = httpHelper.modifyGroupMember(map)
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        _uiState.value =
                            TeamManagerUiModel(showError = null, modifyGroupMember = true)
                    }
                    is HttpHelper.Error -> {
                        _uiState.value =
                            TeamManagerUiModel(showError = result.error, modifyGroupMember = true)
                    }
                }
            }
        }
    }

    //群设置
    fun setUpGroup(map: HashMap<String, String>) {
        // Takes id from team rather than teamId, so team must be loaded first. Otherwise the text
        // "null" is sent.
        map["userId"] = "${getUserId()}"
        map["id"] = team?.id.toString()
        // No loading state is posted here, so the call runs without a progress indicator.
        runInLifeCycleIO {
            val result = httpHelper.setUpGroup(map)
            // Saves the in-memory team exactly as it is. The request map's values are not copied
            // into it, so the caller must change team's fields if the local copy is to match.
            if (result is HttpHelper.Success) {
                team?.let {
                    GroupManager.instance.saveGroupLoc(it)
                }
            }
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        _uiState.value = TeamManagerUiModel(showError = null, setUpGroup = true)
                    }
                    is HttpHelper.Error -> {
                        _uiState.value =
                            TeamManagerUiModel(showError = result.error, setUpGroup = true)
                    }
                }
            }
        }
    }

    fun setExamine(map: HashMap<String, String>) {
        // The group id comes from team, unlike most calls here, which use teamId.
        map["groupId"] = team?.id.toString()
        runInLifeCycleIO {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            val result = httpHelper.setExamine(map.toJsonRequestBody())
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        _uiState.value =
                            TeamManagerUiModel(showError = null, setExamine = true)
                    }
                    is HttpHelper.Error -> {
                        _uiState.value =
                            TeamManagerUiModel(showError = result.error, setExamine = true)
                    }
                }
            }
        }
    }

    //获取邀请详情
    fun getInviteDetail(map: HashMap<String, String>) {
        runInLifeCycleIO {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            // The map is passed through unchanged, and the detail arrives in getInviteDetail.
            val result = httpHelper.getInviteDetail(map)
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        _uiState.value =
                            TeamManagerUiModel(showError = null, getInviteDetail = result.data)
                    }
                    is HttpHelper.Error -> {
                        _uiState.value = TeamManagerUiModel(showError = result.error)
                    }
                }
            }
        }
    }

    //群公告发布
    fun operationGroupNotice(map: HashMap<String, String>) {
        runInLifeCycleIO {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            // The notice fields go out as a JSON body.
            val result = httpHelper.operationGroupNotice(map.toJsonRequestBody())
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        _uiState.value =
                            TeamManagerUiModel(showError = null, operationGroupNotice = true)
                    }
                    is HttpHelper.Error -> {
                        _uiState.value =
                            TeamManagerUiModel(showError = result.error, operationGroupNotice = true)
                    }
                }
            }
        }
    }

    //群公告聊天
    fun operationGroupNoticeAll(map: HashMap<String, String>) {
        // No loading state, and the map is passed rather than a JSON body. It reports through the
        // same operationGroupNotice flag as the publish call, so one observer branch handles both.
        runInLifeCycleIO {
            val result = httpHelper.operationGroupNoticeAll(map)
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        _uiState.value =
                            TeamManagerUiModel(showError = null, operationGroupNotice = true)
                    }
                    is HttpHelper.Error -> {
                        _uiState.value =
                            TeamManagerUiModel(showError = result.error, operationGroupNotice = true)
                    }
                }
            }
        }
    }

    //获取群公告
    fun getGroupNotice(map: HashMap<String, String>) {
        runInLifeCycleIO {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            val result = httpHelper.getGroupNotice(map)
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        _uiState.value =
                            TeamManagerUiModel(showError = null, getGroupNotice = result.data)
                    }
                    is HttpHelper.Error -> {
                        _uiState.value = TeamManagerUiModel(showError = result.error)
                    }
                }
            }
        }
    }

    //置顶消息已读
    suspend fun readGroupTop(map: HashMap<String, String> = HashMap()) {
        // A suspend function with no runInLifeCycleIO, so the request runs in the caller's
        // coroutine and only the state update moves to the main thread.
        map["groupId"] = teamId.toString()
        val result = httpHelper.readGroupTop(map)
        withContext(Dispatchers.Main) {
            when (result) {
                is HttpHelper.Success -> {
                    _uiState.value = TeamManagerUiModel(showError = null, readGroupTop = result.data)
                }
                is HttpHelper.Error -> {
                    _uiState.value = TeamManagerUiModel(showError = result.error)
                }
            }
        }
    }

    //添加或解除管理员
    fun increaseOrDecreaseAdmin(map: HashMap<String, String>) {
        runInLifeCycleIO {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            // The caller's map alone decides whether the member is added or removed as an admin.
            val result = httpHelper.increaseOrDecreaseAdmin(map)
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        _uiState.value =
                            TeamManagerUiModel(showError = null, increaseOrDecreaseAdmin = true)
                    }
                    is HttpHelper.Error -> {
                        _uiState.value =
                            TeamManagerUiModel(showError = result.error, increaseOrDecreaseAdmin = true)
                    }
                }
            }
        }
    }

    val isAnonymous: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    /**
     * 防爆屏
     */
    val isBanScreenOpen: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    /**
     * 视频防爆屏
     */
    val isBanScreenVideoOpen: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    /**
     * 禁言
     */
    val isMute: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    /**
     * 自动禁言
     */
    val isMuteAute: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    /**
     * When this is true, autoMuteToast shows nothing.
     */
    val isMuteClick: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    val isMuteAuteWithdraw: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    /**
     * 自动禁言机器人推送
     */
    val isMuteAutePush: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    /**
     * 机器人推送内容
     */
    val muteAutePushContent: MutableLiveData<CharSequence> by lazy { MutableLiveData() }

    /**
     * 机器人推送内容字数
     */
    val muteAutePushContentCount: MutableLiveData<CharSequence> by lazy { MutableLiveData() }


    /**
     * 自动禁言
     */
    val isMuteAuteShow: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>(View.GONE)
    }

    /**
     * 机器人推送内容的可见性
     */
    val isMuteAutePushContentShow: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>(View.GONE)
    }


    /**
     * 禁言时间
     */
    val teamMuteTime: MutableLiveData<CharSequence> by lazy { MutableLiveData() }

    /**
     * 成员保护
     */
    val isMemberProtection: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    /**
     * 全员可查看
     */
    val isMemberLook: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    /**
     * 进出群通知
     */
    val isInOutNotice: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    val isNotification: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    /**
     * 加群方式
     */
    val teamJoinWay: MutableLiveData<CharSequence> by lazy { MutableLiveData() }

    fun reportTop() {
        runInLifeCycleIO {
            // Sends fixed reason and type codes, with the current group id as reportId. No loading
            // state is shown.
            val map: HashMap<String, String> = hashMapOf(
                "reason" to "9",
                "reportId" to teamId.toString(),
                "type" to "1"
            )
            val reportTopResult = httpHelper.reportTop(map.toJsonRequestBody())
            withContext(Dispatchers.Main) {
                when (reportTopResult) {
                    is HttpHelper.Success -> {
                        _uiState.value = TeamManagerUiModel(reportTop = true)
                    }
                    is HttpHelper.Error -> {
                        _uiState.value = TeamManagerUiModel(showError = reportTopResult.error)
                    }
                }
            }
        }
    }

    fun autoMuteToast(view: View) {
        // Runs only when isMuteClick is false or null, not when it is true.
        if (isMuteClick.value != true) {
            val viewContext = view.context
            // A bottom dialog with a fixed message and button text. Confirm opens the mute time
            // picker, and cancel only closes it.
            viewContext.showMessageBottomDialog("\u5f53\u524d\u9636\u6bb5\u5904\u4e8e\u81ea\u52a8\u7981\u8a00\u9636\u6bb5\uff0c\u5168\u5458\u7981\u8a00\u65e0\u6cd5\u5173\u95ed\uff0c\u9700\u624b\u52a8\u5173\u95ed\u81ea\u52a8\u7981\u8a00\u3002",
                "\u53bb\u5173\u95ed",
                object : ICustomDialog {
                    override fun confirm() {
                        showSelectMuteTime(view.context)
                    }

                    override fun cancel() {

                    }
                }
            )
        }
    }


    fun clickBackList(view: View) {
        val viewContext = view.context
        val intent = Intent(viewContext, TeamBackListActivity::class.java)
        // Cases are checked in order: the mute list view gives type 3, then isSqt gives type 2,
        // and any other view sends no type extra. For example, with isSqt true, a tap on
        // tvMuteList still gets type 3.
        when {
            R.id.tvMuteList == view.id -> {
                // The first two branches add account only when teamId is set, while the else
                // branch always adds it, as "null" when teamId is unset.
                teamId?.let { intent.putExtra("account", it) }
                intent.putExtra("type", 3)
            }
            isSqt -> {
                teamId?.let { intent.putExtra("account", it) }
                intent.putExtra("type", 2)
            }
            else -> intent.putExtra("account", teamId.toString())
        }
        viewContext.startActivity(intent)
    }


    fun clickSelectTime(view: View) {
        showSelectMuteTime(view.context)
    }

    fun clickTeamApplyVip(view: View) {
        // The popup receives this view model as its second argument.
        XPopup.Builder(view.context)
            .asCustom(SelectVipDialog(view.context, this@TeamManagerViewModel))
            .show()
    }

    fun clickTeamApplyLevel(view: View) {
        XPopup.Builder(view.context)
            .asCustom(SelectLevleDialog(view.context, this@TeamManagerViewModel))
            .show()
    }

    fun clickGroupExpansionActivity(view: View) {
        // Opens the coupon list through an ARouter path, filtered to the group expansion coupon
        // type, for the current group.
        ARouter.getInstance().build("/mine/couponList")
            .withSerializable("type", CouponType.GROUP_EXPANSION)
            .withString("account", teamId.toString())
            .navigation()
    }

    fun clickFindTeamWay(view: View) {
        val viewContext = view.context
        viewContext.startActivity(
            Intent(viewContext, TeamFindWayActiivty::class.java).putExtra("account", teamId.toString())
        )
    }

    fun showSelectMuteTime(context: Context) {
        XPopup.Builder(context)
            .asCustom(SetMuteTimeDialog(context, this@TeamManagerViewModel))
            .show()
    }

    //编辑资料
    fun clickEditInfo(view: View) {
        val viewContext = view.context
        viewContext.startActivity(
            Intent(viewContext, EditTeamInfoActivity::class.java).putExtra("account", teamId.toString())
        )
    }

    //群成员激活
    fun clickGroupMemberActivity(view: View) {
        val viewContext = view.context
        viewContext.startActivity(
            Intent(viewContext, TeamMemberActiveActivity::class.java).putExtra("account", teamId.toString())
        )
    }

    //设置管理员
    fun clickSetManager(view: View) {
        val viewContext = view.context
        viewContext.startActivity(
            Intent(viewContext, EditManagerActivity::class.java).putExtra("account", teamId.toString())
        )
    }

    //清理群成员
    fun clickGroupMemberClear(view: View) {
        val viewContext = view.context
        viewContext.startActivity(
            Intent(viewContext, TeamMemberClearActivity::class.java).putExtra("account", teamId.toString())
        )
    }

    //防刷屏
    fun clickScreen(view: View) {
        val viewContext = view.context
        val intent = Intent(viewContext, EditScreenBrushingActivity::class.java)
        teamId?.let { intent.putExtra("account", it) }
        viewContext.startActivity(intent)
    }

    //加群方式
    fun clickAddTeamWay(view: View) {
        // The view must sit in an AppCompatActivity context, because the cast throws for any other
        // context type.
        val activity = view.context as AppCompatActivity
        val intent = Intent(activity, SelectJoinWayActivity::class.java)
        // An extra is added only where team and that field are non-null. The choice returns to the
        // activity's onActivityResult under REQUEST_WAY.
        team?.allowJoin?.let { intent.putExtra("type", it) }
        team?.verifyWay?.let { intent.putExtra("verifyWay", it) }
        team?.allowInvite?.let { intent.putExtra("allowInvite", it) }
        activity.startActivityForResult(intent, REQUEST_WAY)
    }

    //转让群
    fun clickGroupTransfer(view: View) {
        // Configures a single-choice member picker scoped to this group. The chosen member returns
        // to the activity under REQUEST_TRAN_TEAM and can then feed transferGroup.
        val memberOption = MemberOption()
        memberOption.type = SelectMemberType.TRAN_GROUP
        memberOption.isSingle = true
        memberOption.sessionId = teamId
        memberOption.title = getString(R.string.team_manager_item12)
        val activity = view.context as AppCompatActivity
        activity.startActivityForResult(
            Intent(activity, TeamMemberActivity::class.java).putExtra("model", memberOption),
            REQUEST_TRAN_TEAM
        )
    }

    //增加群人数
    fun clickIncreaseNumber(view: View) {
        val viewContext = view.context
        viewContext.startActivity(
            Intent(viewContext, IncreaseNumberActivity::class.java).putExtra("account", teamId.toString())
        )
    }

    //加群申请
    fun clickAddTeamApply(view: View) {
        val viewContext = view.context
        viewContext.startActivity(
            Intent(viewContext, TeamApplyActivity::class.java).putExtra("account", teamId.toString())
        )
    }

    //消息长度
    fun clickSetMsgLen(view: View) {
        showSetMsgLem(view.context)
    }

    //获取群信息
    fun getTeamInfo(isDialog: Boolean = true) {
        // Defaults to showing the loading state, which is the opposite of updateGroupInfo's
        // default.
        runInLifeCycleIO {
            if (isDialog) {
                withContext(Dispatchers.Main) {
                    showLoading()
                }
            }
            val result = httpHelper.getTeamInfo(teamId.toString())
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        _uiState.value =
                            TeamManagerUiModel(showError = null, getTeamInfo = result.data)
                    }
                    is HttpHelper.Error -> {
                        // getTeamInfo is set to null on failure, so observers get no partial
                        // model.
                        _uiState.value =
                            TeamManagerUiModel(showError = result.error, getTeamInfo = null)
                    }
                }
            }
        }
    }

    /**
     * isOpen is passed straight to the dialog, and clickSetMsgLen leaves it false.
     */
    fun showSetMsgLem(context: Context, isOpen: Boolean = false) {
        XPopup.Builder(context)
            .asCustom(SetMaxInputDialog(context, this@TeamManagerViewModel, isOpen))
            .show()
    }


    //清空置顶

    fun clickClearTop(view: View) {
        // On confirm, the local top-message state is cleared before the request is sent, and it
        // stays cleared whatever the result. The cleared text and the top field sent to the server
        // are both a single space, not an empty string.
        view.context.showMessageDialog(getString(R.string.clear_top_msg),
            object : ICustomDialog {
                override fun confirm() {
                    teamAnnouncement.value = " "
                    team?.top = ""
                    team?.topIssuerId = ""
                    team?.topIssueTime = 0L
                    team?.groupTopReadNumber = 0
                    updateGroupInfo(hashMapOf("top" to " "), true)
                }

                override fun cancel() {

                }
            })
    }

    //删除成员
    internal suspend fun deleteSingleMember(userIds: List<String>) {
        // Returns before deleting any member rows if the group is not stored locally. Otherwise it
        // lowers groupCount by the list size and deletes each id. For example, a count of 50 with
        // 3 ids becomes 47 and makes three delete calls. A duplicate id is counted twice.
        val listSize = userIds.size
        GroupManager.instance.getByGroupId(teamId.toString())?.apply {
            groupCount -= listSize
            GroupManager.instance.saveGroupLoc(this)
        } ?: return
        userIds.forEach {
            GroupManager.instance.deleteMemberId(teamId.toString(), it)
        }

    }

    /**
     * Request codes passed to startActivityForResult by clickGroupTransfer and clickAddTeamWay.
     * The hosting activity matches results against them.
     */
    companion object {
        const val REQUEST_TRAN_TEAM = 100
        const val REQUEST_WAY = 101
    }

    /**
     * One instance per event: the non-default result or flag field tells the observer which
     * operation finished, and showError or showApplyError carry failure text. Some fields are var,
     * so a holder can change them after the event is emitted.
     */
    data class TeamManagerUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val showApplyError: String? = null,
        val getGroupBlacklist: List<Member>? = null,
        val getGroupMemberInfo: List<Member>? = null,
        val getGroupNotice: List<TeamNoticeModel>? = null,
        val getInviteDetail: TeamInviteDetail? = null,
        var applyInvitation: Boolean = false,
        var updateGroupInfo: Boolean = false,
        var autoSpeakPushContent: Boolean = false,
        var blacklistGroupMember: Boolean = false,
        var operationGroupNotice: Boolean = false,
        var modifyGroupMember: Boolean = false,
        var transferGroup: Boolean = false,
        var setExamine: Boolean = false,
        var setUpGroup: Boolean = false,
        var reportTop: Boolean = false,
        var addGroup: JsonObject? = null,
        var getTeamInfo: TeamModel? = null,
        var readGroupTop: JsonObject? = null,
        var increaseOrDecreaseAdmin: Boolean = false,
    )
}
