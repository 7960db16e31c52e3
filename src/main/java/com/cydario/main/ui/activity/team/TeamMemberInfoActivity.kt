/*
 * Shows one team member's profile card and lets the viewer act on that member. onBindViewModel
 * copies the intent extras into the view model and loads the team on IO. onViewCreated shows the
 * loading state and starts the detail load. Answers come back through uiState in createObserver: a
 * member detail goes to updateMemberInfo, which fills the names, mute state and role controls. A
 * user goes to buildViews, which fills the avatar, labels, level, status and friend buttons.
 * isProtect, taken from the cached team, masks names and ids and hides friend controls throughout.
 * Removing or blacklisting ends in deleteSingleMember, which updates the local store, broadcasts
 * TEAM_MEMBER_UPDATE and closes the screen.
 */
package com.cydario.main.ui.activity.team

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.velretia.socket.uikit.enums.TeamRole
import com.velretia.socket.utils.DateUtils
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.db.model.Member
import com.velretia.socket.xmpp.db.model.TeamModel
import com.velretia.socket.xmpp.db.model.User
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.dp2px
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.toInt
import com.cydario.baselib.other.toProtect
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.R
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.business.getRankingIcon
import com.cydario.commonlib.helper.ext.startActivity
import com.cydario.commonlib.business.setLevelView
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.helper.anim.loadApngUrl
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.logger.toastIcon
import com.cydario.commonlib.uikit.model.SpanVo
import com.cydario.commonlib.uikit.view.setLongClick
import com.cydario.main.R as MainR
import com.cydario.main.databinding.ActivityTeamMemberInfoBinding
import com.cydario.main.databinding.IncludeFriendInfoLayoutBinding
import com.cydario.main.ui.activity.friend.ProfileSettingActivity
import com.cydario.main.ui.viewmodel.team.TeamMemberViewModel
import app.common2.HandlerPoster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Manager Model
 * Manager = 2,
 * Normal = 3,
 */
@Route(path = "/main/MemberInfo")
class TeamMemberInfoActivity :
    BaseDbActivity<TeamMemberViewModel, ActivityTeamMemberInfoBinding>() {

    /**
     * Kept so that methods outside onBindViewModel can reach contentText and buttonText. It is
     * null until onBindViewModel runs, which is why every use goes through ?.
     */
    internal var binding: ActivityTeamMemberInfoBinding? = null

    /**
     * Filled on IO in onBindViewModel. Until that load finishes it is null, so isProtect returns
     * false and buildViews attaches the id long-click.
     */
    private var team: TeamModel? = null

    val loginUserId by lazy { LoginUserIdProvider() }

    /**
     * Bound lazily to the include inside db.root, so it must not be touched before the data
     * binding exists.
     */
    private val infoLayout by lazy { IncludeFriendInfoLayoutBinding.bind(db.root) }

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    /**
     * Goes through postDelayed with a zero delay, so plain posts share the timed path.
     */
    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0L)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Passes the activity as the token, so everything posted here can later be removed in one
        // call with removeCallbacksAndMessages(this).
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun getLayoutId(): Int = MainR.layout.activity_team_member_info

    override fun onBindViewModel(binding: ActivityTeamMemberInfoBinding) {
        this.binding = binding
        binding.viewModel = mViewModel
        // isSqt is read first because the isExitTeam branch below depends on it. In isSqt mode the
        // exit control is left untouched.
        mViewModel.isSqt = intent.getBooleanExtra("isSqt", false)
        mViewModel.userId = intent.getStringExtra("account")
        mViewModel.teamId = intent.getStringExtra("teamId")
        if (!mViewModel.isSqt) {
            mViewModel.isExitTeam.value =
                if (intent.getBooleanExtra("isExit", false)) View.VISIBLE else View.GONE
        }

        // The lookup runs on IO. isProtect is then set on Main because LiveData.setValue must be
        // called on the main thread.
        runInLifeCycleIO {
            team = GroupManager.instance.getByGroupId(mViewModel.teamId.toString())
            withContext(Dispatchers.Main) {
                //是否保护
                if (!mViewModel.isSqt) {
                    mViewModel.isProtect.value = isProtect()
                }
            }
        }
    }

    /**
     * A null user does nothing. When a member detail has already arrived, the name and avatar are
     * skipped here because updateMemberInfo already filled them from the member.
     */
    fun buildViews(user: User?) {
        user?.also { model ->
            if (team?.protect != 1) {
                infoLayout.tvId.setLongClick(model.account ?: "")
            }
            showRank(model.ranking)
            if (mViewModel.member == null) {
                binding?.apply {
                    contentText.text = model.nickName.toProtect(isProtect())
                }
                if (mViewModel.isSqt.not()) {
                    mViewModel.isExitTeam.postValue(View.VISIBLE)
                }
                infoLayout.ivAvatar.loadAvatar(
                    model.id,
                    dp2px(72),
                    model.pendantUrl,
                    model.portrait,
                )
                infoLayout.ivAvatar.setOnClickDelayedListener { UserPortraitClick(model).invoke() }
            }
            // mUser is stored before getName runs further down, because getName reads it.
            mViewModel.mUser = model
            //标签
            if (!model.label?.trim().isEmptyBase()) {
                infoLayout.mLabelsView.isSelectable = false
                // Labels are comma-separated and at most five are shown. For example,
                // "a,b,c,d,e,f" shows a to e.
                var label = model.label?.split(",")
                if (label != null && label.size > 5) {
                    label = label.subList(0, 5)
                }
                infoLayout.mLabelsView.setLabels(label)
                infoLayout.mLabelsView.visible()
            } else {
                infoLayout.mLabelsView.gone()
            }
            val setting = model.setting
            // This only switches the verification layout on; a user without validation never
            // switches it off here.
            if (setting?.addValidation == 1) {
                mViewModel.isVerifLayout.value = true
            }
            // For anyone but the viewer, exactly one of friendShow and noFriendShow can be
            // visible. In a protected team getVisible hides both, and on the viewer's own card
            // both are gone.
            if (model.whetherFriends == 1 && model.id != loginUserId) {
                mViewModel.friendShow.value = getVisible()
            } else {
                mViewModel.friendShow.value = View.GONE
            }
            if (model.whetherFriends != 1 && model.id != loginUserId) {
                mViewModel.noFriendShow.value = getVisible()
            } else {
                mViewModel.noFriendShow.value = View.GONE
            }

            //等级
            infoLayout.levelText.text = "Lv.${model.grade}"
            infoLayout.llLevel.visible()
            infoLayout.mLevelRcv.setLevelView(model.grade)


            infoLayout.signText.text = model.autograph ?: getString(R.string.not_user_info)
            // Status 1 shows tvFenghao with its layout text and replaces the name with
            // fenghao_name. Status 2 puts logout_name in both, bracketed in the name. Any other
            // status shows the real name and the id line.
            if (model.status == 1) {
                infoLayout.tvFenghao.visible()
                infoLayout.nameText.text = getString(R.string.fenghao_name)
            } else if (model.status == 2) {
                infoLayout.tvFenghao.text = getString(R.string.logout_name)
                infoLayout.tvFenghao.visible()
                infoLayout.nameText.text = "[" + getString(R.string.logout_name) + "]"
            } else {
                infoLayout.nameText.text = getName().toProtect(isProtect())
                var spanVo = SpanVo.obtain(model, isHideId = false)
                // hideIdState 1 blanks the id text. Otherwise the account is shown, masked with
                // "*****" in a protected team.
                if (model.setting?.hideIdState == 1) {
                    spanVo.nickName = ""
                } else {
                    spanVo.nickName = getString(
                        R.string.app_name_num2,
                        model.account.toString().toProtect(isProtect(), "*****")
                    )
                }
                infoLayout.tvId.setLiangStyle(
                    spanVo,
                    arrayOf(infoLayout.nameText, infoLayout.levelText)
                )
            }
            //聊天设置
            if (model.whetherFriends == 1 && mViewModel.userId != loginUserId) {
                mViewModel.getChatSet(model.id)
            }
            infoLayout.tvSex.gone()
        }
    }


    /**
     * Viewing one's own card hides the manager and friend controls. The own card or a manager
     * viewer can edit the team nickname, which is marked by the arrow drawable.
     */
    fun checkUser() {
        //查看的是当前登录账号本人时不显示
        if (mViewModel.member?.userId == loginUserId) {
            mViewModel.managerShow.value = View.GONE
            mViewModel.friendShow.value = View.GONE
            mViewModel.noFriendShow.value = View.GONE
        }
        //可修改群昵称
        if (mViewModel.member?.userId == loginUserId || mViewModel.isManagerRole) {
            binding?.contentText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.right_ico_more, 0)
            mViewModel.isShowTeamNick.value = View.VISIBLE
        }
    }


    /**
     * Order of choice: in a protected team, the member's groupName. Otherwise the alias, unless
     * whetherFriends is 3; then a non-empty member mark; then the nickName. For example, alias
     * "Bo" with whetherFriends 1 gives "Bo", while with whetherFriends 3 it falls through to the
     * mark.
     */
    private fun getName(): String {
        if (isProtect()) {
            return mViewModel.member?.groupName ?: ""
        } else {
            mViewModel.mUser?.apply {
                val alias = alias
                if ((whetherFriends != 3) && !alias.isNullOrEmpty()) {
                    return alias
                }
                if (mViewModel.member?.mark?.isNotEmpty() == true) {
                    return mViewModel.member?.mark.toString()
                }

                return mViewModel.mUser?.nickName ?: ""
            }
            return mViewModel.mUser?.nickName ?: ""
        }
    }

    private fun getVisible(): Int {
        return if (isProtect()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Protected means the team's protect flag is 1 and the team's role is not a manager role, so
     * managers always see unmasked data.
     */
    private fun isProtect(): Boolean {
        if (team?.protect == 1 && !TeamRole.isManager(team?.role)) {
            return true
        }
        return false
    }

    override fun createObserver() {
        mViewModel.apply {
            // A request is sent only when the switch differs from the member's role, where 2 means
            // manager and 3 means normal. For example, role 3 with the switch turned on sends 2.
            isManager.observe(this@TeamMemberInfoActivity) { enabled ->
                if (mViewModel.member == null) {
                    return@observe
                }
                if (enabled != (mViewModel.member?.role == 2)) {
                    mViewModel.increaseOrDecreaseAdmin(if (enabled) 2 else 3)
                }
            }
            // Only a true value triggers blacklisting. The name sent falls back from the member's
            // mark to the user's nickname when the mark is empty.
            isBackList.observe(this@TeamMemberInfoActivity) {
                if (it) {
                    var name = mViewModel.member?.mark
                    if (name.isEmptyBase()) {
                        name = mViewModel.mUser?.nickName ?: ""
                    }
                    mViewModel.blacklistGroupMember(
                        hashMapOf(
                            "groupUserName" to name.toString(),
                            "type" to it.toInt().toString()
                        )
                    )
                }
            }
            uiState.observe(this@TeamMemberInfoActivity) {
                if (it.showProgress) {
                    this@TeamMemberInfoActivity.showLoading() // the screen's loading dialog, not the view model's state
                }
                // The member is stored before updateMemberInfo, which reads mViewModel.member
                // rather than its argument.
                it.getGroupMemberDetail?.also { member ->
                    mViewModel.member = member
                    updateMemberInfo(member)
                }
                // After a successful admin change, the local member row takes its role from the
                // switch, so the store matches the server.
                if (it.increaseOrDecreaseAdmin && mViewModel.userId != null) {
                    runInLifeCycleIO {
                        mViewModel.member?.let { member ->
                            member.role = if (mViewModel.isManager.value == true) 2 else 3
                            GroupManager.instance.saveMember(member, mViewModel.teamId.toString())
                        }
                    }
                }
                // The switch is flipped back on error. Because the observer compares against
                // member.role, the flip sends nothing. For example, role 3 with the switch on
                // fails, the switch returns to off, and off equals "not 2", so no new request goes
                // out.
                it.adminError?.also { error ->
                    toast(error)
                    mViewModel.isManager.value = !(mViewModel.isManager.value as Boolean)
                }
                // The chat setting is kept as JSON on the user, and its mark becomes the alias.
                it.getChatSet?.also { setting ->
                    mViewModel.mUser?.chatSetting = setting.toJsonString()
                    mViewModel.alias.value = setting.mark
                }
                it.user?.also { model ->
                    dismissLoading()
                    buildViews(model)
                }
                // The nickname change is shown from groupName, saved locally and broadcast, so the
                // member list can refresh.
                if (it.modifyNickname) {
                    dismissLoading()
                    val nickName = mViewModel.member?.groupName ?: ""
                    binding?.apply {
                        contentText.text = nickName.toProtect(isProtect())
                    }
                    mViewModel.member?.apply {
                        GroupManager.instance.saveMember(this, mViewModel.teamId.toString())
                    }
                    LiveEventBus.get<Any>("TEAM_MEMBER_UPDATE").post("")
                }
                // Removal and blacklisting both end the same way: the member is deleted locally
                // and the screen closes.
                if (it.delGroupMember) {
                    dismissLoading()
                    toast("移除成功")
                    deleteSingleMember()
                }
                if (it.blacklistGroupMember) {
                    dismissLoading()
                    toast("拉黑成功")
                    deleteSingleMember()
                }
                // With no user or no add validation, the add counts as done at once and the
                // buttons switch. Otherwise only an application was sent.
                if (it.addFriends) {
                    dismissLoading()
                    val mUser = mViewModel.mUser
                    if (mUser == null || mUser.setting?.addValidation != 1) {
                        mViewModel.mUser?.whetherFriends = 1
                        mViewModel.friendShow.value = getVisible()
                        mViewModel.noFriendShow.value = View.GONE
                        toastIcon(getString(MainR.string.add_friend_succ_toast), icon = R.mipmap.succ_rame)
                    } else {
                        toastIcon(getString(MainR.string.add_friend_apply_toast), icon = R.mipmap.succ_rame)
                    }
                }
                it.showError?.also {
                    dismissLoading()
                    toast(it)
                }
                // A member-detail failure only hides the loading indicator; the card stays with
                // whatever user data it has.
                it.showMemberDetailError?.also { error ->
                    dismissLoading()
                }
                // A detail failure closes the screen after the toast.
                it.showDetailError?.also { error ->
                    dismissLoading()
                    toast(error)
                    finish()
                }
            }
        }
    }

    /**
     * The group count drops by one only if the team is cached. The member row is deleted before
     * the Main broadcast, so listeners that read the store see the removal.
     */
    private fun deleteSingleMember() {
        runInLifeCycleIO {
            GroupManager.instance.getByGroupId(mViewModel.teamId.toString())?.let { model ->
                model.groupCount = model.groupCount - 1
                GroupManager.instance.saveGroupLoc(model)
            }
            GroupManager.instance.deleteMemberId(
                mViewModel.teamId.toString(),
                mViewModel.userId.toString()
            )
            withContext(Dispatchers.Main) {
                // The member's row is gone from the store, so the member list reloads without it.
                LiveEventBus.get<Any>("TEAM_MEMBER_UPDATE").post("")
                finish()
            }
        }
    }

    /**
     * In isSqt mode with a known nowRole, only the Manager case acts: it shows the manager
     * controls and hides buttonText. Any other role changes nothing. Without isSqt, or when
     * nowRole is null, the viewer's own row is looked up on IO and the visibility follows whether
     * that row is a manager.
     */
    private fun roleCheck(nowRole: Int? = null) {
        if (mViewModel.isSqt && nowRole != null) {
            if (nowRole == TeamRole.Manager.role && mViewModel.member?.role != TeamRole.Manager.role) {
                mViewModel.managerShow.value = View.VISIBLE
                binding?.buttonText?.gone()
                return
            }
        }else{
            runInLifeCycleIO {
                val member = GroupManager.instance.getByMemberId(mViewModel.teamId.toString(), loginUserId)
                withContext(Dispatchers.Main) {
                    if (member?.role == TeamRole.Manager.role) {
                        mViewModel.managerShow.value = View.VISIBLE
                        binding?.buttonText?.visible()
                    } else {
                        mViewModel.managerShow.value = View.GONE
                        binding?.buttonText?.gone()
                    }
                    // The owner (and a super manager over a lower member) gets the full controls.
                    checkRole(member)
                }
            }
        }
    }

    /**
     * Only ranks 1 to 100 get an icon. Other values leave ivRank as it was.
     */
    private fun showRank(rank: Int) {
        if (rank in 1..100) {
            infoLayout.ivRank.visible()
            infoLayout.ivRank.loadApngUrl(getRankingIcon(rank))
        }
    }

    /**
     * The member's role decides the exit control: it is visible only for a Normal member.
     */
    private fun updateMemberInfo(member: Member?) {
        mViewModel.member?.apply {
            // Unprotected cards show the mark, plus a nickname line when the nickname is non-empty
            // and differs from the mark.
            if (!isProtect()) {
                infoLayout.nameText.text = mark
                if (mark != nickName && !nickName.isNullOrEmpty()) {
                    infoLayout.tvNickname.visible()
                    infoLayout.tvNickname.text = "昵称：" + nickName
                }
            } else {
                infoLayout.nameText.text = groupName.toProtect(isProtect())
            }
            binding?.apply {
                contentText.text = groupName.toProtect(isProtect())
            }
            if (mViewModel.isSqt.not()) {
                mViewModel.isExitTeam.postValue(if (member?.role != TeamRole.Normal.role) View.GONE else View.VISIBLE)
            }

            roleCheck(nowRole)
            //禁言
            if (prohibitSpeak == 0) {
                mViewModel.isMute.value = true
                mViewModel.speakTime.value =
                    getString(
                        MainR.string.team_speak_time,
                        DateUtils.dateString(prohibitSpeakTime, "yyyy-MM-dd HH:mm")
                    )
            } else {
                mViewModel.isMute.value = false
                mViewModel.speakTime.value = ""
            }

            infoLayout.ivAvatar.loadAvatar(
                userId,
                dp2px(72),
                pendantUrl,
                portrait,
            )

            infoLayout.ivAvatar.setOnClickDelayedListener { MemberPortraitClick(this).invoke() }

            checkUser()
        }
    }

    /**
     * In isSqt mode the title is left empty.
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {
        val options = ToolBarOptions()
        if (mViewModel.isSqt) {
            options.titleString = ""
        } else {
            options.titleString = getString(MainR.string.team_member_title)
        }
        options.rightId = R.mipmap.base_nav_ico_more
        setToolBar(options)
        // The card loads the member's detail and the user; their answers update the state started here.
        mViewModel.showLoading()
        runInLifeCycle { loadMemberDetail() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            // 群昵称编辑结果
            if (requestCode == 99) {
                val backTeamName = data?.getStringExtra("content")
                if (backTeamName?.trim().isEmptyBase()) {
                    mViewModel.member?.mark = mViewModel.mUser?.nickName ?: ""
                } else {
                    // Reached only when backTeamName is non-blank.
                    mViewModel.member?.mark = backTeamName!!
                }
                mViewModel.modifyNickname(hashMapOf("groupNickName" to "${mViewModel.member?.mark}"))
            }
        }
    }

    override fun onNavigateRightClicked() {
        val userId = mViewModel.userId

        // Keys are converted with toString. Every key here is a literal, and in a protected team
        // the nickname is passed masked.
        val args = mutableListOf<Pair<String?, Any?>>().apply {
            add("id" to userId)
            add("isPersonal" to true)
            add("isProtect" to isProtect())
            add("teamId" to mViewModel.teamId)
            add("nick_name" to mViewModel.mUser?.nickName?.toProtect(isProtect()))
        }.map { it.first.toString() to it.second }.toTypedArray()
        startActivity<ProfileSettingActivity>(*args)
    }
}
