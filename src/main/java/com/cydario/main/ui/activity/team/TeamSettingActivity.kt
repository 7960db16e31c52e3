/*
 * Drives a group chat's settings screen. It reads the group id from the launching intent, fills
 * the view model from the local group store and from server calls, and shows members, names,
 * notices and per-chat switches. Data reaches the screen by two paths. Local lookups run on an IO
 * coroutine and end in buildTeamInfo on the main thread, while server replies arrive through
 * uiState, where each field triggers its own reaction. The chat switches are LiveData observed in
 * initChatSet, and most of them write a change into the cached chatSet or team and send it through
 * updateChatSet or setUpGroup. Results from pickers and editors return through onActivityResult,
 * keyed by request code.
 */
package com.cydario.main.ui.activity.team

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velretia.socket.model.MemberOption
import com.velretia.socket.uikit.enums.TeamRole
import com.velretia.socket.utils.DateUtils
import com.velretia.socket.xmpp.CacheSelectUser
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.db.model.Member
import com.velretia.socket.xmpp.db.model.TeamModel
import com.velretia.socket.xmpp.db.model.User
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.dp2px
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.baselib.other.toInt
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.business.loadIcon
import com.cydario.commonlib.business.setTeamLiangStyle
import com.cydario.commonlib.config.router.startUserInfo
import com.cydario.commonlib.constant.AppConfig
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.ext.getGroupListShow
import com.cydario.commonlib.helper.ext.getSpanColor
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.getGroupHouseKeepSwitch
import com.cydario.commonlib.helper.ext.isNewUserUse
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.userId
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.getKtxStringArray
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.bus.EventType
import com.cydario.commonlib.tri.bus.observeBus
import com.cydario.commonlib.uikit.enums.SelectMemberType
import com.cydario.commonlib.uikit.model.FriendOption
import com.cydario.commonlib.uikit.model.SpanTeamVo
import com.cydario.commonlib.uikit.view.setLongClick
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.commonlib.widget.dialog.showNewUserDialog
import com.cydario.main.R
import com.cydario.main.adapter.team.MemberGAdapter
import com.cydario.main.constant.GroupHoseSetType
import com.cydario.main.databinding.ActivityTeamSettingBinding
import com.cydario.main.ui.activity.friend.SelectFriendActivity
import com.cydario.main.ui.activity.friend.ServiceInfoActivity
import com.cydario.main.ui.viewmodel.team.TeamSettingModel
import app.common2.HandlerPoster
import com.chad.library.adapter.base.listener.OnItemClickListener
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

/**
 * Implements HandlerPoster by sending posts to the shared main handler, and OnItemClickListener
 * for the member grid.
 */
class TeamSettingActivity : BaseDbActivity<TeamSettingModel, ActivityTeamSettingBinding>(),
    HandlerPoster, OnItemClickListener {

    override fun getLayoutId(): Int = R.layout.activity_team_setting

    /**
     * Grid adapter for the member preview. Besides real members it can hold the sentinel entries
     * with ids "0" (invite) and "-1" (remove) that updateMemberList appends.
     */
    internal val adapter: MemberGAdapter by lazy {
        MemberGAdapter()
    }

    /**
     * Points at the switch LiveData that changed last. The burn-after-reading observer compares it
     * with isBurnAfterReading so it can skip the reverted value it posts itself, and then resets
     * it to null.
     */
    internal var tempCheck: MutableLiveData<Boolean>? = null

    /**
     * Members shown before the invite and remove entries. It is filled from the local store on
     * open and replaced whenever getGroupMemberInfo returns.
     */
    private val listTopMember: MutableList<Member> by lazy {
        mutableListOf<Member>()
    }

    /**
     * Kept so that methods outside onBindViewModel can reach the views.
     */
    internal var binding: ActivityTeamSettingBinding? = null

    override fun onViewCreated(savedInstanceState: Bundle?) {

    }

    /**
     * Sets up the screen once the binding exists. The session id must be present, or the activity
     * finishes before any observer or request starts.
     */
    override fun onBindViewModel(binding: ActivityTeamSettingBinding) {
        this.binding = binding
        binding.setModel(mViewModel)

        val account = intent.getStringExtra("account")
        // A missing "account" extra becomes an empty id, which ends the screen on the next check.
        mViewModel.sessionId = account ?: ""
        if (mViewModel.sessionId.isEmptyBase()) {
            finish()
            return
        }

        addObserveHttpCall()

        mViewModel.sessionType = SessionTypeEnum.Team


        //优先读取传入的team模型
        if (intent.hasExtra("model")) {
            // A team passed in the intent is used first, so the screen can render before the store
            // lookup. API 33 and later use the typed getSerializableExtra; older releases cast the
            // value, and a type mismatch gives null.
            mViewModel.team = if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("model", TeamModel::class.java)
            } else {
                intent.getSerializableExtra("model") as? TeamModel
            }
        }

        // Groups listed in AppConfig.OFFICIAL_TEAMS get isVote set to 4.
        if (AppConfig.OFFICIAL_TEAMS.contains(mViewModel.sessionId)) {
            mViewModel.isVote.postValue(4)
        }

        binding.rvMember.apply {
            // Five columns fit the largest preview. A manager gets 3 members plus the invite and
            // remove entries, and other users get 4 members plus the invite entry, so the preview
            // holds at most five cells in one row.
            val lm = GridLayoutManager(this@TeamSettingActivity, 5)
            this.layoutManager = lm
            addItemDecoration(GridItemDecoration(dip2px(8f), dip2px(8f), getKtxColor(com.cydario.baselib.R.color.transparent), false))
            adapter = this@TeamSettingActivity.adapter

        }
        adapter.setOnItemClickListener(this)

        // Reads the caller's own Member record, the members given by getGroupMemberRole with 5
        // and, if none was passed in, the team from the store. All of this runs off the main
        // thread, then the block switches to Main to render.
        runInLifeCycleIO {
            mViewModel.member = GroupManager.getInstance().getByMemberId(mViewModel.sessionId, userId.toString())
            listTopMember.addAll(GroupManager.getInstance().getGroupMemberRole(mViewModel.sessionId, 5))
            if (mViewModel.team == null) {
                mViewModel.team = GroupManager.getInstance().getByGroupId(mViewModel.sessionId)
            }

            withContext(Dispatchers.Main) {
                buildTeamInfo()
                getHousekeepState()
            }

            // Asks the server for the group only when neither the intent nor the store had it. The
            // getTeamInfo branch of uiState then builds the screen.
            if (mViewModel.team == null) mViewModel.getGroupInfo()
        }

        // Requested right away, apart from the IO block. The server list replaces listTopMember
        // whenever it arrives.
        getSettingMembers()

        val seekBar = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {


                if (fromUser) {
                    // The colour span assumes the number starts at index 4 of the formatted text.
                    // For example, progress = 15 colours indices 4 to 6.
                    mViewModel.burnAfterReadTime.value = String.format(getString(com.cydario.commonlib.R.string.chat_set_yhjf_time), progress).getSpanColor(4, progress.toString().length + 4)
                    // Only user drags are saved. The progress set in initChatSet arrives with
                    // fromUser false, so restoring the stored value sends no update.
                    mViewModel.chatSet?.readingBurn = progress
                    mViewModel.updateChatSet(hashMapOf("readingBurn" to progress.toString()))
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        }

        binding.sbBurn.setOnSeekBarChangeListener(seekBar)
    }

    /**
     * Registers every reaction: the group Flow from the store, two event buses and the view
     * model's LiveData.
     */
    override fun createObserver() {
        runInLifeCycle {
            // collectLatest re-renders the team info on each store emission. Null emissions are
            // ignored, so a missing row does not clear the screen.
            GroupManager.getInstance().getByGroupIdFlow(mViewModel.sessionId.toString()).collectLatest {
                if (it != null) {
                    mViewModel.team = it
                    updateTeamInfo()
                }
            }
        }
        "TEAM_SETTING_EVENT".observeBus(this) {
            // Adds an Int payload to the cached voteNum, so voteNum 10 and content 3 give 13 as
            // today's activity. Any other payload type leaves the count as it is but still
            // re-posts it.
            if (it.type == EventType.EVENT_TEAM_ACTIVE_CHANGE && mViewModel.team != null) {
                var voteNum = mViewModel.team?.voteNum ?: 0
                val content = it.content
                if (content is Int) {
                    voteNum += content
                }
                mViewModel.team!!.voteNum = voteNum
                mViewModel.todayActive.postValue(getString(R.string.team_setting_today_active, voteNum))
            }
        }
        LiveEventBus.get("TEAM_MEMBER_UPDATE", String::class.java).observe(this) {
            // On a member-update broadcast, reloads the caller's Member record from the store and
            // asks the server again for the preview members.
            runInLifeCycleIO {
                mViewModel.member = GroupManager.getInstance().getByMemberId(mViewModel.sessionId, userId.toString())
                getSettingMembers()
            }
        }
        mViewModel.apply {
            teamAnnouncement.observe(this@TeamSettingActivity) {
                // The two visibility flags are always opposite: one shows a non-blank
                // announcement, the other shows the empty state.
                if (!it.isNullOrEmpty() && !it.toString().trim().isEmptyBase()) {
                    teamAnnouncementVisivle.postValue(View.VISIBLE)
                    teamAnnouncementVisivle2.postValue(View.GONE)
                } else {
                    teamAnnouncementVisivle.postValue(View.GONE)
                    teamAnnouncementVisivle2.postValue(View.VISIBLE)
                }
                // For managers, the right-hand title view is enabled only while the announcement
                // is null or empty.
                if (isManager()) {
                    tvRightBase?.isEnabled = it.isNullOrEmpty()
                }
            }
            // Each UiState field is a separate outcome, and several can be handled in one
            // emission. The two group-removal cases are the exception: they return from the whole
            // observer.
            uiState.observe(this@TeamSettingActivity) {
                if (it.showProgress) {
                    this@TeamSettingActivity.showLoading() // the screen's loading dialog, not the view model's state
                }

                it.getTeamInfo?.let {
                    // A blank id, or role -1 below, deletes the local group and closes the screen
                    // with a message.
                    if (it.id.isBlank()) {
                        tipRemoveTeam(getString(R.string.team_toast1))
                        return@observe
                    }

                    if (it.role == -1) {
                        tipRemoveTeam(getString(R.string.team_toast2))
                        return@observe
                    }
                    // firstLunch is read before the assignment. Housekeep state is fetched here
                    // only when neither the intent nor the store supplied a team, because
                    // otherwise the IO block in onBindViewModel has already asked for it.
                    val firstLunch = mViewModel.team == null
                    mViewModel.team = it
                    buildTeamInfo()

                    if (firstLunch) getHousekeepState()
                }

                it.getHousekeepState?.let {

                    // The end time must be positive and not already past. An end time of 0, or one
                    // an hour ago, hides the housekeep row.
                    val isValid = it.housekeepEndTime?.let { housekeepEndTime ->
                        housekeepEndTime > 0 && housekeepEndTime >= currentTimeMillis()
                    } ?: false

                    mViewModel.isOpenGroupHose.postValue(
                        if (isValid) {
                            // The end date and the on/off state are posted only for a valid
                            // period, before the row's visibility is set.
                            mViewModel.groupHoeTime.postValue(DateUtils.dateString(it.housekeepEndTime!!))
                            mViewModel.isGroupHose.postValue(it.housekeepOpen == 1)
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    )


                    // A rule counts as set when its switchState is 1 and its setNum is positive.
                    // The three named rule types also need the team's matching screen, speak or
                    // blacklist flag to be 1. For example, a SPEECH_MANAGEMENT rule with
                    // switchState 1 and setNum 3 is still skipped when team.speak is 0. Once isSet
                    // is true, later rules bypass every check. When no rule matches, nothing is
                    // posted.
                    it.setList?.run {
                        // 只要有一项规则生效即显示“已设置”
                        var isSet = false
                        // The label lets continue jump from inside the nested ifs to the next
                        // rule.
                        setloop@ for (mSet in this) {
                            val setType = GroupHoseSetType.typeOfValue(mSet.ruleType)

                            //屏刷
                            if (setType == GroupHoseSetType.SCREEN_BRUSHING_TEST) {
                                if (!isSet) {
                                    if (mSet.switchState != 1) {
                                        continue@setloop
                                    } else if (mSet.setNum <= 0) {
                                        continue@setloop
                                    } else if (mViewModel.team?.screen != 1) {
                                        continue@setloop
                                    }
                                }
                            } else if (setType == GroupHoseSetType.SPEECH_MANAGEMENT) { //禁言
                                if (!isSet) {
                                    if (mSet.switchState != 1) {
                                        continue@setloop
                                    } else if (mSet.setNum <= 0) {
                                        continue@setloop
                                    } else if (mViewModel.team?.speak != 1) {
                                        continue@setloop
                                    }
                                }
                            } else if (setType == GroupHoseSetType.GROUP_BLACKLIST_MANAGEMENT) { //黑名单
                                if (!isSet) {
                                    if (mSet.switchState != 1) {
                                        continue@setloop
                                    } else if (mSet.setNum <= 0) {
                                        continue@setloop
                                    } else if (mViewModel.team?.blacklist != 1) {
                                        continue@setloop
                                    }
                                }
                            } else {

                                if (!isSet) {
                                    if (mSet.setNum <= 0) continue@setloop
                                    if (mSet.switchState != 1) continue@setloop
                                }
                            }

                            isSet = true
                        }
                        if (isSet) {
                            mViewModel.groupHoeSet.postValue(getString(R.string.already_set))
                        }
                    }
                }

                // Copies the caller's current mark onto the matching grid entry and redraws only
                // that cell. return@run stops at the first match.
                if (it.modifyNickname) {
                    mViewModel.member?.run {
                        adapter.data.forEachIndexed { index, member ->
                            if (member.userId == com.cydario.commonlib.helper.ext.userId) {
                                member.mark = mark
                                adapter.notifyItemChanged(index)
                                return@run
                            }
                        }
                    }
                }

                it.invitationNewGroup?.let {
                    dismissLoading()
                    // A non-empty value is put into the toast; an empty one shows the generic
                    // message. The preview is refreshed either way.
                    if (!it.isEmptyBase()) {
                        toast(getString(R.string.team_toast4, it))
                    } else {
                        toast(getString(R.string.team_toast5))
                    }
                    getSettingMembers()
                }
                it.delGroupMember?.let {
                    dismissLoading()
                    toast(getString(R.string.delete_succ))
                    getSettingMembers()
                }
                it.getGroupMemberId?.let {
                    dismissLoading()
                    // The returned ids update the member count and become the friend picker's
                    // filter list, with at most 50 picks. The picker's result comes back as
                    // request 98.
                    mViewModel.team?.groupCount = it.size
                    mViewModel.setMemberCount(it.size)

                    val list = arrayListOf<String>()
                    list.addAll(it)
                    val model = FriendOption().apply {
                        type = 2
                        max = 50
                        filter = list
                        sessionId = mViewModel.sessionId
                        title = getString(R.string.invi_team_member)
                    }

                    val intent = intentOf(SelectFriendActivity::class.java, Pair("model", model))
                    startActivityForResult(intent, 98)
                }

                it.uploadImgSuccess?.let {
                    dismissLoading()
                    // The upload response's fileUrl becomes the chat background and is saved
                    // through updateChatSet.
                    val imgPath = it.get("fileUrl").asString
                    mViewModel.chatSet?.backgroundImg = imgPath
                    mViewModel.updateChatSet(hashMapOf("backgroundImg" to imgPath))
                    toast(getString(R.string.setting_success))
                }

                it.getGroupMemberInfo?.let {
                    dismissLoading()
                    listTopMember.clear()
                    // When getGroupListShow returns true for the current count, only managers are
                    // previewed; otherwise every returned member is.
                    if (getGroupListShow(mViewModel.team?.groupCount ?: 0)) {

                        listTopMember.addAll(it.filter { TeamRole.isManager(it.role) })
                    } else {
                        listTopMember.addAll(it)
                    }
                    updateMemberList()
                }
                it.getChatSet?.let {
                    // The server's chat settings replace the cached ones and are pushed into the
                    // switches.
                    mViewModel.chatSet = it
                    initChatSet()
                }
                if (it.setUpGroup) {
                    dismissLoading()
                }
                if (it.exitGroup) {
                    dismissLoading()
                    toast(getString(R.string.team_toast6))
                    // Broadcasts team_exit_notice with an empty payload before the screen
                    // finishes.
                    LiveEventBus.get<Any>("team_exit_notice").post("")
                    finish()
                }

                if (it.addReport) {
                    toast(getString(com.cydario.commonlib.R.string.report_success))
                }

                it.showError?.let {
                    dismissLoading()
                    toast(it)
                }
            }
        }
    }

    /**
     * The owner always fetches housekeep state. A super manager or manager fetches it only when
     * the team's matching housekeep flag is 1, and other roles skip the request. The clickable
     * flag is set in every case.
     */
    fun getHousekeepState() {
        if (mViewModel.team?.role == TeamRole.Owner.role) {
            mViewModel.getHousekeepState()
        } else if (mViewModel.team?.housekeepSuperManage == 1 && mViewModel.team?.role == TeamRole.ManagerSuper.role) {
            mViewModel.getHousekeepState()
        } else if (mViewModel.team?.housekeepManage == 1 && mViewModel.team?.role == TeamRole.Manager.role) {
            mViewModel.getHousekeepState()
        }
        mViewModel.isClickableGroupHose.value = getGroupHouseKeepSwitch()
    }

    fun getSettingMembers() {
        // The result arrives as uiState.getGroupMemberInfo, which replaces the preview list.
        mViewModel.getGroupMemberInfo(1, 5)
    }

    /**
     * Copies chatSet into the switch LiveData before registering the observers. Each observer
     * first compares its value with chatSet or team and returns on a match, so seeding the values
     * sends nothing.
     */
    private fun initChatSet() {
        mViewModel.initClearText(mViewModel.chatSet?.messageClear ?: 0)
        mViewModel.isSpecialBless.value = mViewModel.chatSet?.blessingEffects == 1
        mViewModel.isMailList.value = mViewModel.chatSet?.mailList == 1
        mViewModel.isChatTop.value = mViewModel.chatSet?.messageTop == 1

        // readingBurn 0 means off. Any other value is both the switch state and the seek bar
        // position; for example, 30 colours indices 4 to 6 of the label.
        if (mViewModel.chatSet?.readingBurn == 0) {
            mViewModel.isBurnAfterReading.value = false
        } else {
            mViewModel.isBurnAfterReading.value = true
            mViewModel.burnAfterReadTime.value = String.format(getString(com.cydario.commonlib.R.string.chat_set_yhjf_time), mViewModel.chatSet?.readingBurn).getSpanColor(4, mViewModel.chatSet?.readingBurn.toString().length + 4)
            binding?.sbBurn?.progress = mViewModel.chatSet?.readingBurn ?: 0
        }

        mViewModel.isOpenGroupMsgSet.value = if (mViewModel.chatSet?.chatDisturb == 1) View.VISIBLE else View.GONE

        mViewModel.isChatNoDisturb.value = mViewModel.chatSet?.chatDisturb == 1

        mViewModel.run {
            isChatTop.observe(this@TeamSettingActivity) {
                val chatSet = chatSet
                if (chatSet != null) {
                    // Returning when chatSet already holds the value stops both the seeding and
                    // any repeated delivery from sending an update.
                    if (chatSet.messageTop == it.toInt()) return@observe
                }


                tempCheck = isChatTop
                mViewModel.chatSet?.messageTop = it.toInt()
                updateChatSet(hashMapOf("messageTop" to it.toInt().toString()))

            }
            isChatNoDisturb.observe(this@TeamSettingActivity) {
                val chatSet = chatSet
                if (chatSet != null) {
                    if (chatSet.chatDisturb == it.toInt()) return@observe
                }

                tempCheck = isChatNoDisturb
                isOpenGroupMsgSet.value = if (it == true) View.VISIBLE else View.GONE

                mViewModel.chatSet?.chatDisturb = it.toInt()
                // Turning no-disturb on keeps a non-zero notice or sets it to 1; turning it off
                // sends notice 0. For example, turning it on while notice is 0 sends chatDisturb 1
                // and notice 1.
                var notice = 0
                if (it) {
                    notice = if (chatSet == null || chatSet.notice == 0) 1
                    else {
                        chatSet.notice
                    }

                }

                chatSet?.notice = notice
                updateChatSet(hashMapOf("chatDisturb" to it.toInt().toString(), "notice" to notice.toString()))
            }

            isBurnAfterReading.observe(this@TeamSettingActivity) {
                // Skips when the stored on/off state already matches the new value. With no
                // chatSet, the new value is compared with itself, so it always skips. It also
                // skips when tempCheck shows the value is this switch's own revert.
                if ((chatSet?.readingBurn ?: it.toInt()) > 0 == it || tempCheck == isBurnAfterReading) {
                    tempCheck = null
                    return@observe
                }

                tempCheck = isBurnAfterReading

                // When isNewUserUse is false, the switch is posted back to its old value and a
                // dialog is shown. tempCheck stays set so that the reverted value is ignored.
                if (!isNewUserUse()) {
                    mViewModel.isBurnAfterReading.postValue(!it)
                    this@TeamSettingActivity.showNewUserDialog()
                    return@observe
                }
                tempCheck = null

                // Turning on saves the current seek bar progress as the burn time; turning off
                // saves 0.
                chatSet?.let { set ->
                    set.readingBurn = if (it) binding?.sbBurn?.progress!! else 0
                }

                updateChatSet(hashMapOf("readingBurn" to "").apply {
                    this["readingBurn"] = (if (it) binding?.sbBurn?.progress else 0).toString()
                })
            }

            isMailList.observe(this@TeamSettingActivity) {
                val chatSet = chatSet
                if (chatSet != null) {
                    if (chatSet.mailList == it.toInt()) return@observe
                }

                tempCheck = isMailList
                mViewModel.chatSet?.mailList = it.toInt()

                updateChatSet(hashMapOf("mailList" to it.toInt().toString()))

            }
            isSpecialBless.observe(this@TeamSettingActivity) {
                val chatSet = chatSet
                if (chatSet != null) {
                    if (chatSet.blessingEffects == it.toInt()) return@observe
                }

                tempCheck = isSpecialBless
                mViewModel.chatSet?.blessingEffects = it.toInt()
                updateChatSet(hashMapOf("blessingEffects" to it.toInt().toString()))

            }

            // Compares against team.housekeepOpen rather than chatSet, and saves through
            // setUpGroup instead of updateChatSet.
            isGroupHose.observe(this@TeamSettingActivity) {
                val team = team
                if (team != null) {
                    if (team.housekeepOpen == it.toInt()) return@observe
                }

                tempCheck = isGroupHose
                team?.housekeepOpen = it.toInt()
                setUpGroup(hashMapOf("housekeepOpen" to it.toInt().toString()))
            }

            timingClear.observe(this@TeamSettingActivity) {
                // Only the cached messageClear changes; nothing is sent from here.
                if (it != null && chatSet?.messageClear != it) {
                    chatSet?.messageClear = it
                }
            }
        }
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Posts carry this activity as the Handler token, so they can be removed together by that
        // token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis);
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun post(runnable: Runnable): Boolean {
        // Immediate posts go through postDelayed with a delay of 0.
        return postDelayed(runnable, 0)
    }

    /**
     * Caps the preview at one grid row. A manager with 5 members gets 3 members plus invite plus
     * remove, which is 5 cells. With fewer than 4 members, all of them are shown.
     */
    internal fun updateMemberList() {
        val dataList = mutableListOf<Member>()
        if (listTopMember.size >= 4) {
            if (mViewModel.team?.isManager() == true) {
                dataList.addAll(listTopMember.subList(0, 3))
            } else {
                dataList.addAll(listTopMember.subList(0, 4))
            }
        } else {
            dataList.addAll(listTopMember)
        }

        // Invite appears for managers, or when the group allows both joining and inviting; remove
        // appears only for managers.
        if (mViewModel.team?.isManager() == true || (mViewModel.team?.allowJoin != 0 && mViewModel.team?.allowInvite != 0))
            dataList.add(Member("0", getString(R.string.group_member_invi)))
        if (mViewModel.team?.isManager() == true)
            dataList.add(Member("-1", getString(com.cydario.commonlib.R.string.delete)))

        adapter.setNewInstance(dataList)
    }

    /**
     * The entry's id picks the action: "0" opens the friend picker, "-1" opens the member list in
     * remove mode, "102" opens ServiceInfoActivity, and any other id opens that user's profile.
     */
    override fun onItemClick(a: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val member = adapter.data[position]
        if (member.userId == "0") {
            inviteMember()
        } else if (member.userId == "-1") {

            val model = MemberOption().apply {
                type = SelectMemberType.REMOVE_MEMBER
                sessionId = mViewModel.sessionId
                title = getString(com.cydario.commonlib.R.string.delete_member_title)
            }
            startActivity(intentOf(TeamMemberActivity::class.java, Pair("model", model)))
        } else if ("102" == member.userId) {

            startActivity(intentOf(ServiceInfoActivity::class.java))
        } else {
            startUserInfo(member.userId, 5, mViewModel.sessionId)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 101 refreshes housekeep state whatever the result code. Every other request is
        // handled only on RESULT_OK.
        if (101 == requestCode) {
            mViewModel.getHousekeepState()
            return
        }
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                //改名
                99 -> {
                    var nickName = data?.getStringExtra("content")
                    // A blank new nickname falls back to the login user's nickname. The mark
                    // follows the new name only if it equalled the old showName, so a separately
                    // set mark is kept.
                    if (nickName?.trim().isEmptyBase()) {
                        nickName = loginUserInfo()?.nickName ?: ""
                    }

                    if (mViewModel.member?.showName == mViewModel.member?.mark) {
                        mViewModel.member?.mark = nickName!!
                    }
                    mViewModel.member?.showName = nickName!!
                    mViewModel.teamUserName.value = nickName!!
                    mViewModel.modifyNickname(hashMapOf("groupNickName" to nickName))
                }
                //修改群名
                100 -> {
                    val type = data?.getIntExtra("type", 2)
                    val content = data?.getStringExtra("content")
                    // Only type 2, which is also the default when the extra is missing, renames
                    // the group. An optional nicknameEmoji extra is saved with it, and a null
                    // value becomes a single space.
                    if (type != null && type == 2) {
                        binding?.tvTeamName?.setText(content)
                        mViewModel.team?.name = content!!
                        setTitleName()
                        val params = hashMapOf(Pair("name", content.toString()))

                        if (data != null && data.hasExtra("nicknameEmoji")) {
                            val nicknameEmoji = data.getStringExtra("nicknameEmoji") ?: " "
                            params["nicknameEmoji"] = nicknameEmoji
                            mViewModel.team?.nicknameEmoji = nicknameEmoji
                        }

                        mViewModel.setUpGroup(params)
                    }
                }
                188,909 -> {
                    // Only the first selected picture is uploaded; the reply arrives as
                    // uiState.uploadImgSuccess.
                    val media: LocalMedia = PictureSelector.obtainSelectorList(data)[0]
                    mViewModel.uploadImg(media.availablePath)
                }
                98 -> {
                    val friends = arrayListOf<User>()
                    // Selected users are read from CacheSelectUser and joined into comma lists,
                    // with the trailing comma removed: ids 7 and 9 give "7,9". No request is sent
                    // when nothing was chosen.
                    CacheSelectUser.getCacheUsers(friends)
                    val userIds = StringBuffer()
                    val names = StringBuffer()
                    friends.forEach {
                        userIds.append(it.id)
                        userIds.append(",")

                        names.append(it.nickName)
                        names.append(",")
                    }
                    if (friends.isEmpty()) return

                    mViewModel.invitationNewGroup(hashMapOf("nickName" to names.removeSuffix(",").toString(), "userId" to userIds.removeSuffix(",").toString()))
                }
            }
        }
    }

    /** Builds an explicit intent, putting each extra through the matching putExtra overload. */
    private fun intentOf(target: Class<*>, vararg params: Pair<String, Any?>): Intent {
        val intent = Intent(this, target)
        for ((key, value) in params) {
            // String is matched before CharSequence and Serializable, so it uses the String
            // overload. A null value, or a type not listed, is left out of the intent.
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
            }
        }
        return intent
    }

    private fun inviteMember() {
        // Opens the same picker as the getGroupMemberId path, but without a filter list.
        val model = FriendOption().apply {
            type = 2
            max = 50
            sessionId = mViewModel.sessionId
            title = getString(R.string.invi_team_member)
        }

        val intent = intentOf(SelectFriendActivity::class.java, Pair("model", model))
        startActivityForResult(intent, 98)
    }

    private fun tipRemoveTeam(msg: String) {
        // Deletes the local group on IO, then shows the toast and finishes on the main thread.
        runInLifeCycleIO {
            GroupManager.getInstance().deleteByGroupId(mViewModel.sessionId)
            withContext(Dispatchers.Main) {
                toast(msg)
                finish()
            }
        }
    }

    /**
     * When the group's own mark is set, it is shown in place of the name and stored in teamNotes;
     * otherwise the name is shown and teamNotes holds the no_setting text. teamName always holds
     * the real name.
     */
    private fun setTitleName() {
        var groupMark: String?
        mViewModel.team?.let {
            groupMark = it.chatSet?.groupMark
            if (groupMark.isEmptyBase()) {
                groupMark = it.name
                mViewModel.teamNotes.value = com.cydario.commonlib.helper.getString(R.string.no_setting)
            } else {
                mViewModel.teamNotes.value = groupMark
            }
            mViewModel.teamName.value = it.name
            binding?.tvTeamName?.setText(groupMark)

            binding?.tvTeamName?.setTeamLiangStyle(SpanTeamVo.obtain(it.id, it.beautifulNumber, it.groupMaxCount, it.nicknameEmoji, it.nicknameColour, arrayOf(binding!!.tvGroupNo)))
            // The emoji icon is loaded when present and hidden otherwise.
            if (!it.nicknameEmoji.isEmptyBase()) {
                binding?.ivEmoji?.loadIcon(it.nicknameEmoji.toString())
            } else {
                binding?.ivEmoji?.gone()
            }

        }
    }

    /**
     * Runs in a fixed order. First, protect hides names for non-managers and chatSet is taken from
     * the team. Then the member list, team info and notice text are refreshed. Last come the chat
     * switches: from the team's chatSet when present, otherwise fetched through getTeamSet and
     * applied later by the getChatSet branch.
     */
    internal fun buildTeamInfo() {
        mViewModel.team?.let {
            if (it.protect == 1 && it.isManager() == false) {
                adapter.isHideName = true
            }
            mViewModel.chatSet = it.chatSet

            if (!mViewModel.member?.mark.isEmptyBase()) {
                mViewModel.teamUserName.value = mViewModel.member?.mark
            }
            updateMemberList()
            updateTeamInfo()
            updateTeamNotice()
            if (mViewModel.chatSet != null) {
                initChatSet()
            } else {
                mViewModel.getTeamSet()
            }
            binding?.tvGroupNo?.setLongClick(it.groupNo)
        }

    }

    /**
     * Refreshes the header LiveData, both from buildTeamInfo and on every store Flow emission.
     * Role 1 also changes the exit button's text to the delete text.
     */
    fun updateTeamInfo() {
        mViewModel.team?.let {
            mViewModel.setMemberCount(it.groupCount)
            setTitleName()

            mViewModel.todayActive.value = getString(R.string.team_setting_today_active, it.voteNum ?: 0)
            mViewModel.account.value = it.groupNo
            mViewModel.isManagement.value = TeamRole.isManager(it.role)
            mViewModel.teamInfo.value = if (it.introduce.isEmptyBase()) getString(R.string.group_info_hint) else it.introduce
            mViewModel.isLord.value = it.role == 1
            if (it.role == 1) {
                binding?.tvExitTeam?.text = getString(R.string.team_setting_btn_del)
            }
            if (!it.top.isEmptyBase()) {
                mViewModel.teamAnnouncement.value = it.top
            } else {
                mViewModel.teamAnnouncement.value = ""

            }
            binding?.ivHead?.loadHead(dp2px(62), it.cover, it.id)
        }
    }

    /**
     * notice is a 1-based index into team_notice_arr, and null or non-positive values fall back to
     * 1. For example, notice 3 shows the third entry.
     */
    private fun updateTeamNotice() {
        var type = mViewModel.chatSet?.notice ?: 1
        if (type <= 0) type = 1
        mViewModel.teamNotice.value = getKtxStringArray(R.array.team_notice_arr)[type - 1]
    }

    override fun onDestroy() {
        db.setModel(null)
        super.onDestroy()
    }
}
