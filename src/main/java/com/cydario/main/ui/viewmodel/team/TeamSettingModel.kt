package com.cydario.main.ui.viewmodel.team

import android.content.Context
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.velretia.socket.model.MemberOption
import com.velretia.socket.uikit.enums.TeamRole
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.db.model.Member
import com.velretia.socket.xmpp.db.model.TeamChatSet
import com.velretia.socket.xmpp.db.model.TeamModel
import com.velretia.socket.xmpp.message.addCardAttachment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.BaseApp
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.startActivity
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.constant.UploadImageEnum
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.getKtxStringArray
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.ext.getGroupHouseKeepSwitch
import com.cydario.commonlib.helper.ext.getShowGroupCount
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.ext.isLogin
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.commonlib.uikit.enums.SelectMemberType
import com.cydario.commonlib.uikit.model.GHouseState
import com.cydario.commonlib.uikit.model.HouseKeep
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageBottomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.commonlib.widget.dialog.showSheetDialog
import com.cydario.main.R
import com.cydario.main.http.TeamRepository
import com.cydario.main.model.GHouseAvatar
import com.cydario.main.model.MemberClear
import com.cydario.main.ui.activity.friend.ForwardActivity
import com.cydario.main.ui.activity.team.ChangeTeamAnnouncement
import com.cydario.main.ui.activity.team.EditTeamInfoActivity
import com.cydario.main.ui.activity.team.EditTeamNameActivity
import com.cydario.main.ui.activity.team.GroupVotingActivity
import com.cydario.main.ui.activity.team.TeamBackListActivity
import com.cydario.main.ui.activity.team.TeamManagerActivity
import com.cydario.main.ui.activity.team.TeamMemberActivity
import com.cydario.main.ui.activity.team.ghose.GroupHoseSetActivity
import com.cydario.main.ui.viewmodel.BaseChatSetViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.velretia.socket.xmpp.http.toJsonRequestBody
import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf

/**
 * Holds the state behind the group settings screen. The caller sets team, chatSet and member, and
 * sessionId comes from BaseChatSetViewModel. Click handlers open screens or dialogs. Each network
 * method posts a new TeamSettingUiModel to _uiState. The observer reacts to whichever field in
 * that model differs from its default.
 */
class TeamSettingModel : BaseChatSetViewModel() {

    /**
     * Must be filled by the caller before use. clickTeamNotice reads notice from it,
     * resetChatBackground reads backgroundImg, and getTeamSet posts it back when the request
     * fails.
     */
    var chatSet: TeamChatSet? = null
    /**
     * Only changeUserTeamNick reads it, and only for its mark. If it is null, the editor opens
     * with an empty string.
     */
    var member: Member? = null
    /**
     * Source of the id, role, name, counts and member-list rule used by the handlers. If it is
     * null, screens are started with a null id and shareGroup does nothing.
     */
    var team: TeamModel? = null

    internal val httpHelper: TeamRepository by lazy { TeamRepository() }
    /**
     * LiveData.value may only be set on the main thread. That is why every coroutine below
     * switches to Dispatchers.Main before assigning.
     */
    internal val _uiState = MutableLiveData<TeamSettingUiModel>()
    val isGroupHose by lazy { MutableLiveData(false) }
    val isOpenGroupHose by lazy { MutableLiveData(2) }
    val isOpenGroupHoseSet by lazy { MutableLiveData(2) }
    val groupHoeTime by lazy { MutableLiveData<CharSequence>("") }
    val groupHoeSet by lazy { MutableLiveData<CharSequence>("") }
    val isOpenGroupMsgSet by lazy { MutableLiveData(2) }
    val memberCount by lazy { MutableLiveData<CharSequence>("") }
    val teamInfo by lazy { MutableLiveData<CharSequence>("") }//群信息
    val teamName by lazy { MutableLiveData<CharSequence>("") }//群名称
    val teamUserName by lazy { MutableLiveData<CharSequence>("") }//我的群昵称
    val teamNotes by lazy { MutableLiveData<CharSequence>("") }//群备注
    val todayActive by lazy { MutableLiveData<CharSequence>("") }
    val teamAnnouncement by lazy { MutableLiveData<CharSequence>("") }//群公告
    val teamAnnouncementVisivle by lazy { MutableLiveData(View.GONE) }//群公告-visible
    val teamAnnouncementVisivle2 by lazy { MutableLiveData(View.GONE) }//群公告-visible
    val isVote by lazy { MutableLiveData(View.GONE) }
    val isClickableGroupHose = MutableLiveData(false)
    val account by lazy { MutableLiveData<CharSequence>("") }//账号
    val isMailList by lazy { MutableLiveData(false) }
    val isSpecialBless by lazy { MutableLiveData(false) }
    val isNotification by lazy { MutableLiveData(false) }//屏蔽进群通知
    val teamNotice by lazy { MutableLiveData<CharSequence>("") }//群通知
    val isManagement by lazy { MutableLiveData(false) }//是否是群管理 true是
    val isLord by lazy { MutableLiveData(false) }//是否是群主 true是
    /**
     * Computed once, on first access, from isLord and isManagement. Setting those flags later does
     * not change this value, so they must already be set when the binding first reads it.
     */
    val isManagementShow by lazy { MutableLiveData(isVisibleGone(TeamRole.Manager.role)) }//是否显示群管理
    /**
     * Goes through the default branch of isVisibleGone, so it is VISIBLE only when the user is
     * neither owner nor manager. Like the line above, it is a snapshot taken on first access.
     */
    val isMemberShow by lazy { MutableLiveData(isVisibleGone(TeamRole.Member.role)) }//是否显示群成员
    /**
     * Also evaluated lazily. A later change to isLord is not reflected here.
     */
    val isOwnerNoShow by lazy {
        MutableLiveData(
            if (isLord.value == true) {
                View.GONE
            } else {
                View.VISIBLE
            }
        )
    }

    /**
     * Read-only view of _uiState for observers. Each emission replaces the previous model as a
     * whole.
     */
    val uiState: LiveData<TeamSettingUiModel>
        get() = _uiState

    /**
     * Builds a groupCard message with an empty session id. The current team is attached as a card,
     * and the message goes to ForwardActivity as a one-element ArrayList under "model".
     */
    fun shareGroup(context: Context) {
        team?.let { team ->
            val message = MsgManager.getInstance()
                .createMessage("", SessionTypeEnum.None, MsgTypeEnum.groupCard)
                .addCardAttachment(team)
            context.startActivity<ForwardActivity>("model" to arrayListOf(message))
        }
    }

    /*
    * 上报群
    * */
    internal fun reportAvatar() {
        // The coroutine may run off the main thread, so only the result handling switches to Main.
        runInLifeCycle {
            // The body sends fixed reason and type codes with sessionId as reportId. It is then
            // serialized to a JSON request body.
            val body = hashMapOf<String, Any>().apply {
                put("reason", "11")
                put("reportId", sessionId)
                put("type", "1")
            }.toJsonRequestBody()
            val result = httpHelper.addReport(body)
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        // A success carries no data. Only the addReport flag tells the observer
                        // the report went through.
                        _uiState.value = TeamSettingUiModel(addReport = true)
                    }

                    is HttpHelper.Error -> {
                        _uiState.value = TeamSettingUiModel(showError = result.msg)
                    }
                }
            }
        }
    }

    /**
     * Sets LiveData.value directly, so the caller must be on the main thread. getGroupMemberId
     * wraps this call in withContext(Dispatchers.Main) for exactly this reason.
     */
    internal fun showLoading() {
        _uiState.value = TeamSettingUiModel(
            showProgress = true
        )
    }

    /**
     * 被禁言列表
     */
    fun bannedListClick(v: View) {
        // Passes the team id (null if team is unset) together with type 1 to the blacklist screen.
        v.getContext().startActivity<TeamBackListActivity>("account" to team?.id, "type" to 1)
    }

    /**
     * 是否可编辑群公告
     */
    fun changeTeamAnnouncement(v: View) {
        // Only a non-manager facing an empty announcement gets the notice dialog. Managers, and
        // anyone viewing a non-empty announcement, go on to ChangeTeamAnnouncement.
        if (!isManager() && teamAnnouncement.value.isNullOrEmpty()) {
            // With event = null, the dialog only informs and does nothing on dismiss.
            v.getContext().showMessageBottomDialog(
                getString(R.string.team_top_msg_change_tip),
                getString(R.string.iknow),
                event = null
            )
            return
        }
        v.getContext().startActivity<ChangeTeamAnnouncement>("account" to team?.id)
    }

    /*
    * 修改群昵称
    * */
    fun changeTeamNick(v: View) {
        // For users who are not managers the tap does nothing. The context must be an
        // AppCompatActivity for the cast to work, and the result comes back under request code
        // 100, which matches CHANGE_TEAM_NICKNAME.
        if (isManagement.value == true) {
            ARouter.getInstance().build("/mine/setText")
                .withInt("type", 2)
                .withString("nicknameEmoji", team?.nicknameEmoji ?: "")
                .withInt("groupCount", team?.groupMaxCount ?: 0)
                .withString("content", team?.name ?: "")
                .navigation(v.getContext() as AppCompatActivity, 100)
        }
    }

    /*
    * 修改群备注
    * */
    fun changeTeamNotes(v: View) {
        // Keyed by sessionId rather than team?.id, so it works even when team has not been set.
        v.getContext().startActivity<EditTeamNameActivity>("id" to sessionId)
    }

    /**
     * Prefills the shared text editor with the member's mark. The result comes back under request
     * code 99 (CHANGE_TEAM_USER_NICKNAME). As above, the view's context must be an
     * AppCompatActivity.
     */
    fun changeUserTeamNick(v: View) {
        ARouter.getInstance().build("/mine/setText")
            .withInt("type", 4)
            .withString("content", member?.mark ?: "")
            .navigation(v.getContext() as AppCompatActivity, 99)
    }

    /**
     * 更多
     */
    fun clickMore(v: View) {
        // The sheet shows team_more_arr. Index 0 shares the group and any other index files a
        // report, so adding entries to that array would route them all to reportAvatar.
        v.getContext().showSheetDialog(
            getKtxStringArray(R.array.team_more_arr)
                .toMutableList(),
            object : BaseCallBack {
                override fun callBack(index: Any) {
                    // The callback delivers the index as Any, so it is cast to Int before the
                    // branch.
                    when (index as Int) {
                        0 -> shareGroup(v.getContext())
                        else -> reportAvatar()
                    }
                }
            }
        )
    }

    /**
     * 二维码
     */
    fun clickQr(v: View) {
        // The view is unused. Only sessionId is passed to the QR route.
        ARouter.getInstance().build("/mine/Qr")
            .withString("account", sessionId)
            .navigation()
    }

    /*
    * 群管家设置
    */
    fun clickSetGroupHose(v: View) {
        // Opens the settings only when the housekeeper switch is on. It uses the file's private
        // Activity.start extension, so the result returns under REQUEST_KEEP_SET (101).
        if (getGroupHouseKeepSwitch()) {
            (v.getContext() as AppCompatActivity)
                .start<GroupHoseSetActivity>("account" to sessionId, REQUEST_KEEP_SET)
        } else {
            toast(getString(R.string.group_keep_ban))
        }
    }

    fun clickTeamInfo(v: View) {
        v.getContext().startActivity<EditTeamInfoActivity>("account" to team?.id)
    }

    /**
     * 群成员
     */
    fun clickTeamMember(v: View) {
        val noCan =
            team?.groupMemberList == 1 && !isManager()//为1时仅管理有权查看群成员列表
        if (noCan) {
            toast("该群无法查看群成员列表")
            return
        }
        // The member screen takes a MemberOption under "model". Only the group id and member count
        // are filled in.
        val param = MemberOption()
        param.sessionId = team?.id
        param.groupCount = team?.groupCount
        v.getContext().startActivity<TeamMemberActivity>("model" to param)
    }

    /*
    *设置群通知
    * */
    fun clickTeamNotice(v: View) {
        // chatSet.notice is 1-based and the sheet is 0-based. For example, notice 2 preselects
        // index 1, and a null chatSet defaults to notice 1, so index 0 is preselected.
        val intValue = (chatSet?.notice ?: 1) - 1
        var name = team?.name ?: ""
        // Shortens long names for the dialog title. "ABCDEFGH" becomes "ABCDEF...", while a name
        // of six characters or fewer is shown unchanged.
        if (name.length > 6) {
            name = name.substring(0, 6) + "..."
        }
        v.getContext().showSheetDialog(
            mutableListOf(
                getString(com.cydario.commonlib.R.string.manager_group_notice_set1),
                getString(com.cydario.commonlib.R.string.manager_group_notice_set2)
            ),
            getKtxColor(com.cydario.commonlib.R.color.color_333333),
            object : BaseCallBack {
                override fun callBack(index: Any) {
                    // This converts the 0-based sheet index back to the 1-based notice value. The
                    // raw index still picks the label from team_notice_arr, so that array must
                    // follow the same order as the two sheet entries.
                    val notice = (index as Int) + 1
                    // The local copy and the label change at once, before the request result is
                    // known. updateChatSet then reports the outcome through updateChatSet or
                    // showError.
                    chatSet?.notice = notice
                    teamNotice.value = getKtxStringArray(R.array.team_notice_arr)[index]
                    updateChatSet(hashMapOf("notice" to "$notice"))
                }
            },
            v.getContext().getString(R.string.select_tip_way, name),
            intValue
        )
    }

    /*
    * 投票入口
    * */
    fun clickVote(v: View) {
        // Uses the file's private Context.start extension, which puts sessionId into the intent
        // extras.
        v.getContext().start<GroupVotingActivity>("account" to sessionId)
    }

    /**
     * groupIds is a comma-separated list that is split into a JSON array. For example, "12,34"
     * becomes ["12","34"], and an empty string yields a list with one empty id.
     */
    fun copyKeep(groupIds: String) {
        // Must run on the main thread because it sets LiveData.value before the IO coroutine
        // starts.
        showLoading()
        runInLifeCycleIO {
            val body = hashMapOf<String, Any>().apply {
                put("groupId", sessionId)
                put("toGroupIds", groupIds.split(","))
            }.toJsonRequestBody()
            val result = httpHelper.copyHouseKeep(body)
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        _uiState.value = TeamSettingUiModel(copyHouseKeep = true)
                    }

                    is HttpHelper.Error -> {
                        _uiState.value = TeamSettingUiModel(showError = result.msg)
                    }
                }
            }
        }
    }

    /**
     * The caller's map is changed in place: groupId and the current user's id are added. Any
     * groupUserId entry stays in the body as the raw comma string.
     */
    fun delGroupMember(map: HashMap<String, String> = HashMap()) {
        map["groupId"] = sessionId
        map["id"] = "${getUserId()}"
        // The removed ids are kept so the observer can tell which members went. For example, "7,9"
        // becomes ["7","9"]. Without a groupUserId key, the success carries null.
        val mapData = if (map.containsKey("groupUserId")) {
            map["groupUserId"]?.split(",")
        } else null
        runInLifeCycleIO {
            val delGroupMemberResult = httpHelper.delGroupMember(map.toJsonRequestBody())
            withContext(Dispatchers.Main) {
                when (delGroupMemberResult) {
                    is HttpHelper.Success -> {
                        _uiState.value = TeamSettingUiModel(delGroupMember = mapData)
                    }

                    is HttpHelper.Error -> {
                        _uiState.value = TeamSettingUiModel(showError = delGroupMemberResult.msg)
                    }
                }
            }
        }
    }

    /**
     * Does nothing when a background value exists and isEmptyBase holds for it. Otherwise it
     * writes a single space both locally and to the server.
     */
    override fun resetChatBackground() {
        val backgroundImg = chatSet?.backgroundImg
        if (backgroundImg != null && backgroundImg.isEmptyBase()) {
            return
        }
        chatSet?.backgroundImg = " "
        updateChatSet(hashMapOf("backgroundImg" to " "))
        // The success toast appears as soon as the request is started, not when it finishes. The
        // request's own result still arrives through updateChatSet.
        BaseApp.appContext.toast(getString(R.string.setting_success))
    }

    /*
    * 群管家未开启时提示
    * */
    fun groupHoseToast(v:View){
        // When the switch is on, this handler does nothing. The tap is then handled elsewhere.
        if (!getGroupHouseKeepSwitch()){
            toast(getString(R.string.group_keep_ban))
        }
    }

    fun selectGroupActive(v:View){
        // Opens the coupon list filtered to CouponType.GROUP_ACTIVE for this group.
        ARouter.getInstance().build("/mine/couponList")
            .withSerializable("type",CouponType.GROUP_ACTIVE)
            .withString("account",sessionId)
            .navigation()
    }

    fun managementGroupClick(v: View) {
        v.getContext().startActivity<TeamManagerActivity>("account" to team?.id)
    }

    fun isManager(): Boolean {
        // Decided from team.role, not from the isManagement LiveData. If team is null,
        // TeamRole.isManager receives null.
        return TeamRole.isManager(team?.role)
    }

    /**
     * 按角色返回可见性
     */
    fun isVisibleGone(role: Int): Int {
        // Owner rows are visible only to the owner, and Manager rows to the owner or a manager.
        // Any other role is visible only to plain members. For example, with isManagement true and
        // isLord false: Owner gives GONE, Manager gives VISIBLE, Member gives GONE.
        if (role == TeamRole.Owner.role) {
            if (isLord.value != true) {
                return View.GONE
            }
        } else if (role == TeamRole.Manager.role) {
            if (isManagement.value != true && isLord.value != true) {
                return View.GONE
            }
        } else if (isLord.value == true || isManagement.value == true) {
            return View.GONE
        }
        return View.VISIBLE
    }

    fun setMemberCount(size: Int) {
        // getShowGroupCount maps the raw size to the count to show. A positive result is formatted
        // into group_member_count, and zero or less falls back to group_member_count2.
        val showGroupCount = getShowGroupCount(size)
        memberCount.value = if (showGroupCount > 0) {
            BaseApp.app.getString(R.string.group_member_count, showGroupCount)
        } else {
            getString(R.string.group_member_count2)
        }
    }

    /**
     * One model is posted per event, usually with a single field set. The observer tells events
     * apart by which field differs from its default. A model built with no arguments carries no
     * event at all.
     */
    data class TeamSettingUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val showGroupMemberError: String? = null,
        val updateChatSet: Boolean = false,
        val uploadImgSuccess: JsonObject? = null,
        val delGroupMember: List<String>? = null,
        val modifyNickname: Boolean = false,
        val invitationNewGroup: String? = null,
        val getGroupMember: JsonObject? = null,
        val getHousekeepPortrait: List<GHouseAvatar>? = null,
        val getClearGroupMember: MemberClear? = null,
        val exitGroup: Boolean = false,
        val setUpGroup: Boolean = false,
        val getGroupMemberInfo: List<Member>? = null,
        val searchMember: List<Member>? = null,
        val getHousekeepState: GHouseState? = null,
        val getTeamInfo: TeamModel? = null,
        val getGroupMemberId: List<String>? = null,
        val getGroupHousekeep: List<HouseKeep>? = null,
        val setGroupHousekeep: Boolean = false,
        val delGroupHousekeep: Boolean = false,
        val addReport: Boolean = false,
        val copyHouseKeep: Boolean = false,
        val getChatSet: TeamChatSet? = null
    )

    /**
     * Takes no group id and returns the list of housekeeper avatars.
     */
    fun getHousekeepPortrait() {
        runInLifeCycle {
            val result = httpHelper.getHousekeepPortrait()
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        _uiState.value = TeamSettingUiModel(getHousekeepPortrait = result.data)
                    }

                    is HttpHelper.Error -> {
                        _uiState.value = TeamSettingUiModel(showError = result.msg)
                    }
                }
            }
        }
    }

    fun getHousekeepState() {
        runInLifeCycle {
            // Asks for the housekeeper state of this group only.
            val result = httpHelper.getHousekeepState(
                hashMapOf(
                    "groupId" to sessionId
                )
            )
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        _uiState.value = TeamSettingUiModel(getHousekeepState = result.data)
                    }

                    is HttpHelper.Error -> {
                        _uiState.value = TeamSettingUiModel(showError = result.msg)
                    }
                }
            }
        }
    }

    /**
     * Unlike most calls here, it does not add groupId, so the caller's map must carry every
     * parameter the request needs.
     */
    fun getClearGroupMember(map: HashMap<String, String>) {
        runInLifeCycleIO {
            val result = httpHelper.getClearGroupMember(map)
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        _uiState.value =
                            TeamSettingUiModel(getClearGroupMember = result.data)
                    }

                    is HttpHelper.Error -> {
                        _uiState.value = TeamSettingUiModel(showError = result.msg)
                    }
                }
            }
        }
    }

    fun getGroupMemberId() {
        runInLifeCycle {
            withContext(Dispatchers.Main) {
                // The switch to Main lets showLoading set the LiveData value from inside the
                // coroutine, before the request starts.
                showLoading()
            }
            val result = httpHelper.getGroupMemberId(hashMapOf("groupId" to sessionId))
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        // Each JSON element is turned into its string form, giving the observer a
                        // plain list of member ids.
                        _uiState.value = TeamSettingUiModel(getGroupMemberId = result.data.map { it.asString })
                    }

                    is HttpHelper.Error -> {
                        _uiState.value = TeamSettingUiModel(showError = result.msg)
                    }
                }
            }
        }
    }

    fun getGroupMemberInfo(
        offset: Int = 0,
        limit: Int = 0,
        mark: String? = null,
        vipType: Int? = null,
        type: SelectMemberType? = null,
    ) {
        // Paging values are sent as strings. With the defaults, offset and limit are both "0".
        val map = hashMapOf("offset" to "$offset", "limit" to "$limit")
        // vipType is sent only when it is positive. A non-null mark is sent even when empty, and
        // that still counts as a search.
        if (vipType != null && vipType > 0) {
            map["vipType"] = "$vipType"
        }
        if (mark != null) {
            map["mark"] = mark
        }
        map["groupId"] = sessionId
        runInLifeCycleIO {
            val result = httpHelper.getGroupMemberPage(map)
            when (result) {
                is HttpHelper.Success -> {
                    withContext(Dispatchers.Main) {
                        // A non-null mark sends the page to searchMember, and its absence sends it
                        // to getGroupMemberInfo. This lets one observer keep search results apart
                        // from the normal listing.
                        _uiState.value = if (mark != null) {
                            TeamSettingUiModel(searchMember = result.data)
                        } else {
                            TeamSettingUiModel(getGroupMemberInfo = result.data)
                        }
                    }
                    // The returned members are saved in a batch under sessionId after the state is
                    // posted, still on the IO coroutine. Null data skips the save.
                    result.data?.also {
                        GroupManager.getInstance().saveBatchMember(it.toMutableList(), sessionId)
                    }
                }

                is HttpHelper.Error -> {
                    withContext(Dispatchers.Main) {
                        // Member-page failures use their own field, so the observer can handle
                        // them apart from other errors.
                        _uiState.value = TeamSettingUiModel(showGroupMemberError = result.msg)
                    }
                }
            }
        }
    }

    /**
     * Adds groupId to the caller's map. The server data reaches the observer only as its toString
     * form.
     */
    fun invitationNewGroup(map: HashMap<String, String>) {
        map["groupId"] = sessionId
        runInLifeCycle {
            val result = httpHelper.invitationNewGroup(map.toJsonRequestBody())
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        _uiState.value = TeamSettingUiModel(invitationNewGroup = result.data.toString())
                    }

                    is HttpHelper.Error -> {
                        _uiState.value = TeamSettingUiModel(showError = result.msg)
                    }
                }
            }
        }
    }

    fun getGroupInfo() {
        runInLifeCycle {
            when (val result = httpHelper.getGroup(hashMapOf("groupId" to sessionId))) {
                is HttpHelper.Success -> {
                    // A success without data returns without posting anything.
                    val data = result.data ?: return@runInLifeCycle
                    // The group is shown only if it is present and neither role nor group state is
                    // 0. In any other case an empty model is posted.
                    if (data.group != null && data.role != 0 && data.group?.state != 0) {
                        val groupInfo = data.toGroupInfo()
                        withContext(Dispatchers.Main) {
                            _uiState.value = TeamSettingUiModel(getTeamInfo = groupInfo)
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            _uiState.value = TeamSettingUiModel()
                        }
                    }
                }

                is HttpHelper.Error -> {
                    withContext(Dispatchers.Main) {
                        // Unlike the other calls, this failure also shows a toast here, with an
                        // empty text when msg is null, and then posts showError.
                        toast(result.msg ?: "")
                        _uiState.value = TeamSettingUiModel(showError = result.msg)
                    }
                }
            }
        }
    }

    /**
     * The map is sent as given. The raw JsonObject goes to the observer unchanged.
     */
    fun getGroupMember(map: HashMap<String, String>) {
        runInLifeCycle {
            val result = httpHelper.getGroupMember(map)
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        _uiState.value = TeamSettingUiModel(getGroupMember = result.data)
                    }

                    is HttpHelper.Error -> {
                        _uiState.value = TeamSettingUiModel(showError = result.msg)
                    }
                }
            }
        }
    }

    fun setUpGroup(map: HashMap<String, String>) {
        // Adds the current user id and the team id to the caller's map before sending.
        map["userId"] = "${getUserId()}"
        map["id"] = team?.id.toString()
        runInLifeCycleIO {
            val setUpGroup = httpHelper.setUpGroup(map)
            // Local follow-up runs only on success and only when team is set. It happens on the IO
            // coroutine before the UI is told.
            if (setUpGroup is HttpHelper.Success && team != null) {
                GroupManager.getInstance().saveGroupLoc(team!!)
                // Only a rename posts UPDATE_TEAM_LIST and updates the recent-session name. An
                // emoji is passed only when the map carries nicknameEmoji, otherwise null.
                if (map.containsKey("name")) {
                    LiveEventBus.get<Any>("UPDATE_TEAM_LIST").post("")
                    val nicknameEmoji = if (map.containsKey("nicknameEmoji")) {
                        map["nicknameEmoji"]
                    } else null
                    RecentManager.getInstance().updateNameAndNotifyUI(
                        sessionId,
                        map["name"]!!,
                        nicknameEmoji
                    )
                }
            }
            withContext(Dispatchers.Main) {
                when (setUpGroup) {
                    is HttpHelper.Success -> {
                        _uiState.value = TeamSettingUiModel(setUpGroup = true)
                    }

                    is HttpHelper.Error -> {
                        _uiState.value = TeamSettingUiModel(showError = setUpGroup.msg)
                    }
                }
            }
        }
    }

    /**
     * Adds groupId to the caller's map and reports only a success flag.
     */
    fun modifyNickname(map: HashMap<String, String>) {
        map["groupId"] = sessionId
        runInLifeCycleIO {
            val result = httpHelper.modifyNickname(map.toJsonRequestBody())
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        _uiState.value = TeamSettingUiModel(modifyNickname = true)
                    }

                    is HttpHelper.Error -> {
                        _uiState.value = TeamSettingUiModel(showError = result.msg)
                    }
                }
            }
        }
    }

    /**
     * The shared write path for personal group settings; clickTeamNotice and resetChatBackground
     * both call it. groupId is added to the caller's map.
     */
    override fun updateChatSet(map: HashMap<String, String>) {
        map["groupId"] = sessionId
        runInLifeCycleIO {
            val result = httpHelper.groupPersonalSettings(map.toJsonRequestBody())
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        _uiState.value = TeamSettingUiModel(updateChatSet = true)
                    }

                    is HttpHelper.Error -> {
                        _uiState.value = TeamSettingUiModel(showError = result.msg)
                    }
                }
            }
        }
    }

    fun uploadImg(cutPath: String) {
        runInLifeCycle {
            // Uploaded with the chatBg type. On success, the server's JsonObject goes to the
            // observer as uploadImgSuccess.
            val result = httpHelper.uploadImg(cutPath, UploadImageEnum.chatBg.type)
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        _uiState.value = TeamSettingUiModel(uploadImgSuccess = result.data)
                    }

                    is HttpHelper.Error -> {
                        _uiState.value = TeamSettingUiModel(showError = result.msg)
                    }
                }
            }
        }
    }

    fun getTeamSet() {
        runInLifeCycleIO {
            when (val result = httpHelper.getTeamSet(hashMapOf("groupId" to sessionId))) {
                is HttpHelper.Success -> {
                    // A success without data returns without posting anything. Otherwise the
                    // settings are attached to team before being posted.
                    val teamChatSet = result.data ?: return@runInLifeCycleIO
                    team?.setChatSet(teamChatSet)
                    withContext(Dispatchers.Main) {
                        _uiState.value = TeamSettingUiModel(getChatSet = teamChatSet)
                    }
                }

                is HttpHelper.Error -> {
                    withContext(Dispatchers.Main) {
                        // On failure, the locally held chatSet (possibly null) is posted instead
                        // of an error, so the screen can still draw from it.
                        _uiState.value = TeamSettingUiModel(getChatSet = chatSet)
                    }
                }
            }
        }
    }

    fun exitTeam(v: View) {
        // A logged-out user is sent to the login route with a fixed type code and no dialog is
        // shown.
        if (!isLogin()) {
            ARouter.getInstance().build("/sign/Login")
                .withInt("type", 1030102)
                .navigation()
            return
        }

        // The owner sees exit_group_dialog_msg2, and everyone else sees exit_group_dialog_msg.
        v.getContext().showMessageDialog(
            if (isLord.value == true) {
                getString(R.string.exit_group_dialog_msg2)
            } else {
                getString(R.string.exit_group_dialog_msg)
            },
            object : ICustomDialog {
                override fun cancel() {
                }

                override fun confirm() {
                    // The request starts only after the user confirms. Cancel does nothing. The
                    // owner, asked to dissolve, dissolves the group; anyone else leaves it.
                    runInLifeCycleIO {
                        // isLord is read when the user confirms, not when the dialog opens. Both
                        // requests send only groupId, and both report through exitGroup or
                        // showError.
                        val result = if (isLord.value == true) httpHelper.dissolutionGroup(hashMapOf("groupId" to sessionId))
                            else httpHelper.exitGroup(hashMapOf("groupId" to sessionId))
                        withContext(Dispatchers.Main) {
                            when (result) {
                                is HttpHelper.Success -> {
                                    _uiState.value = TeamSettingUiModel(exitGroup = true)
                                }

                                is HttpHelper.Error -> {
                                    _uiState.value = TeamSettingUiModel(showError = result.msg)
                                }
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Request codes that identify results returning to the hosting activity. In this class, 99,
     * 100 and 101 are passed to screen launches.
     */
    companion object {
        const val REQUEST_DELETE_MEMBER_TEAM = 97
        const val CHANGE_TEAM_MEMBER = 98
        const val CHANGE_TEAM_USER_NICKNAME = 99
        const val CHANGE_TEAM_NICKNAME = 100
        const val REQUEST_KEEP_SET = 101
    }

}

/** Starts activity T with the pairs as extras. */
private inline fun <reified T : Activity> Context.start(vararg params: Pair<String, Any?>) =
    startActivity(Intent(this, T::class.java).putExtras(bundleOf(*params)))

/** Starts activity T with the pair as extra, for a result under requestCode. */
private inline fun <reified T : Activity> Activity.start(param: Pair<String, Any?>, requestCode: Int) =
    startActivityForResult(Intent(this, T::class.java).putExtras(bundleOf(param)), requestCode)
