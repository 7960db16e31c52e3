/*
 * Shows and edits a team's management settings for its owner or managers. Each setting switch is a
 * Boolean LiveData in the view model. Its observer compares the switch with the matching field of
 * the cached team, writes that field, queues the switch in pending and sends that one field as a
 * request. Answers come back through uiState, which takes the oldest waiting switch and, on an
 * error, flips it back with tempCheck set so the flip sends nothing. updateTeamSet copies the
 * cached team into every switch and text, and the team picked on other screens comes back through
 * onActivityResult.
 */
package com.cydario.main.ui.activity.team

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.velretia.socket.uikit.UIKitImpl
import com.velretia.socket.uikit.enums.TeamRole
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.db.model.Member
import com.velretia.socket.xmpp.db.model.TeamModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.baselib.other.toInt
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.helper.getKtxStringArray
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.R
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.main.databinding.ActivityTeamManagerBinding
import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel
import app.common2.HandlerPoster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

class TeamManagerActivity: BaseDbActivity<TeamManagerViewModel, ActivityTeamManagerBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_team_manager
    override fun getHandler(): Handler? = HandlerPoster.mainHandler

    /**
     * Holds the switch being flipped back after its change was refused. The flip re-enters the
     * switch's observer, which sees its own switch held here, clears it and returns without sending
     * a second request.
     */
    private var tempCheck: MutableLiveData<Boolean>? = null

    /** The switches whose changes wait on the server, oldest first; each answer takes the oldest. */
    private val pending = mutableListOf<MutableLiveData<Boolean>>()

    /**
     * Handles two request codes: 100 returns the member chosen to receive the team and 101 returns
     * the join settings. A result other than RESULT_OK, or a null intent, is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            100 -> {
                if (data == null) {
                    return
                }
                val model = data.getSerializableExtra("model") as Member
                // Only the member's user id is sent. The answer arrives as uiState.transferGroup,
                // which posts the member update event and closes the screen.
                mViewModel.transferGroup(hashMapOf("userId" to model.userId.toString()))
            }

            101 -> {
                if (data == null) {
                    return
                }
                var type = data.getIntExtra("type", 0)
                // The text is picked with the raw type before the remap below, so type 2 shows
                // array entry 2 but sends allowJoin=3. updateTeamSet maps a stored 3 back to index
                // 2.
                mViewModel.teamJoinWay.value = getKtxStringArray(R.array.add_team_way)[type]
                if (type == 2) {
                    type = 3
                }

                var verifyWay = data.getIntExtra("verifyWay", 0)
                var allowInvite = data.getIntExtra("allowInvite", 0)
                val map = hashMapOf<String, String>()
                map["allowJoin"] = "$type"
                mViewModel.team?.allowJoin = type
                // With type 0 only allowJoin is sent, and the cached invite and verify fields stay
                // as they were. Otherwise allowInvite is always sent, and verifyWay only when
                // allowInvite is 1. For example, type 1 with allowInvite 0 sends allowJoin=1 and
                // allowInvite=0.
                if (type != 0) {
                    mViewModel.team?.verifyWay = verifyWay
                    mViewModel.team?.allowInvite = allowInvite
                    map["allowInvite"] = "$allowInvite"
                    if (allowInvite == 1) {
                        map["verifyWay"] = "$verifyWay"
                    }
                }
                // Unlike the switch observers, this request adds nothing to pending.
                mViewModel.updateGroupInfo(map)
            }
        }
    }

    override fun onDestroy() {
        // Drops the binding's reference to the view model before the base teardown runs.
        db.viewModel = null
        super.onDestroy()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val options = ToolBarOptions()
        options.titleString = getString(R.string.group_info_item4)
        setToolBar(options)
    }

    override fun createObserver() {
        // Replaces the cached team with the posted one and refreshes only the apply text, not the
        // switches.
        LiveEventBus.get("CHANGE_TEAM_APPLY_EVENT", TeamModel::class.java)
            .observe(this) { team ->
                mViewModel.team = team
                mViewModel.teamJoinApply.value =
                    if (mViewModel.team?.examine == 1) "已开启" else "未开启"
            }
        // Keeps the model in step with the local store. This does not refresh the switches; only
        // updateTeamSet does that. The find way, changed on its own screen, is shown from it.
        runInLifeCycle {
            GroupManager.instance.getByGroupIdFlow(mViewModel.teamId.toString()).collectLatest {
                it?.let {
                    mViewModel.team = it
                    // searchMode is used directly as the index into the find-way array.
                    mViewModel.teamFindWay.value = getKtxStringArray(R.array.find_team_way)[it.searchMode]
                }
            }
        }

        //静默设置
        mViewModel.isMute.observe(this) {
            //公会群 开启自动禁言后无权限操作
            if (mViewModel.team?.allowProhibitSpeak == 1 && mViewModel.team?.isAutoMute() == true) {
                return@observe
            }

            //用数目不同比较 不更新
            if (mViewModel.team?.allowProhibitSpeak == (!it).toInt()) {
                return@observe
            }
            mViewModel.team?.allowProhibitSpeak = (!it).toInt()

            // The field is written before this check so that a rollback flip also puts the field
            // back. Only the request is skipped for that flip. Every switch below repeats these
            // write, check, queue and send steps.
            if (tempCheck === mViewModel.isMute) {
                tempCheck = null
                return@observe
            }
            // Queued before the request goes out, so that its answer in uiState finds this switch
            // at the head of pending.
            pending.add(mViewModel.isMute)
            val map = hashMapOf<String, String>()
            map["allowProhibitSpeak"] = "${mViewModel.team?.allowProhibitSpeak}"
            mViewModel.updateGroupInfo(map)
        }

        //消息提示设置
        mViewModel.isNotification.observe(this) {
            //用数目不同比较 不更新
            val select = (!it).toInt()
            if (mViewModel.team?.captureNotice == select) {
                return@observe
            }
            //需判断靓号是否激活 没有通知服务端则其不会修改

            if (mViewModel.team?.beautifulNumber == 1) {
                //更新 直接通知服务端
                mViewModel.team?.captureNotice = select
                if (tempCheck === mViewModel.isNotification) {
                    tempCheck = null
                    return@observe
                }
                pending.add(mViewModel.isNotification)
                // This switch uses setUpGroup rather than updateGroupInfo. Either answer takes the
                // oldest entry from pending.
                mViewModel.setUpGroup(hashMapOf("captureNotice" to select.toString()))
                return@observe
            }

            // Without the service, the switch is put back by a posted value, so the change lands
            // after this call returns. The field was never written, so when the reverted value
            // arrives, select equals captureNotice again. The observer then returns at its first
            // check and sends nothing.
            mViewModel.isNotification.postValue(!it)
            showBeautifulNumberDilaog()
        }

        //匿名发表设置
        mViewModel.isAnonymous.observe(this) {
            //用数目不同比较 不更新
            if (mViewModel.team?.allowAnonymous == it.toInt()) {
                return@observe
            }
            mViewModel.team?.allowAnonymous = it.toInt()

            if (tempCheck === mViewModel.isAnonymous) {
                tempCheck = null
                return@observe
            }
            pending.add(mViewModel.isAnonymous)
            val map = hashMapOf<String, String>()
            map["allowAnonymous"] = "${it.toInt()}"
            mViewModel.updateGroupInfo(map)
        }
        //截屏提示
        mViewModel.isBanScreenOpen.observe(this) {
            //用数目不同比较 不更新
            if (mViewModel.team?.housekeepScreenOpen == it.toInt()) {
                return@observe
            }
            mViewModel.team?.housekeepScreenOpen = it.toInt()

            if (tempCheck === mViewModel.isBanScreenOpen) {
                tempCheck = null
                return@observe
            }
            pending.add(mViewModel.isBanScreenOpen)
            val map = hashMapOf<String, String>()
            map["housekeepScreenOpen"] = "${it.toInt()}"
            mViewModel.updateGroupInfo(map)
        }
        //视频录制提示
        mViewModel.isBanScreenVideoOpen.observe(this) {
            //用数目不同比较 不更新
            if (mViewModel.team?.housekeepRecordingOpen == it.toInt()) {
                return@observe
            }
            mViewModel.team?.housekeepRecordingOpen = it.toInt()

            if (tempCheck === mViewModel.isBanScreenVideoOpen) {
                tempCheck = null
                return@observe
            }
            pending.add(mViewModel.isBanScreenVideoOpen)
            val map = hashMapOf<String, String>()
            map["housekeepRecordingOpen"] = "${it.toInt()}"
            mViewModel.updateGroupInfo(map)
        }
        //成员保护
        mViewModel.isMemberProtection.observe(this) {
            //用数目不同比较 不更新
            if (mViewModel.team?.protect == it.toInt()) {
                return@observe
            }
            mViewModel.team?.protect = it.toInt()

            if (tempCheck === mViewModel.isMemberProtection) {
                tempCheck = null
                return@observe
            }
            pending.add(mViewModel.isMemberProtection)
            val map = hashMapOf<String, String>()
            map["protect"] = "${it.toInt()}"
            mViewModel.updateGroupInfo(map)
        }
        //查看群成员
        mViewModel.isMemberLook.observe(this) {
            //用数目不同比较 不更新
            if (mViewModel.team?.groupMemberList == it.toInt()) {
                return@observe
            }
            mViewModel.team?.groupMemberList = it.toInt()

            if (tempCheck === mViewModel.isMemberLook) {
                tempCheck = null
                return@observe
            }
            pending.add(mViewModel.isMemberLook)
            val map = hashMapOf<String, String>()
            map["groupMemberList"] = "${it.toInt()}"
            mViewModel.updateGroupInfo(map)
        }
        //进出群通知
        mViewModel.isInOutNotice.observe(this) {
            //用数目不同比较 不更新
            if (mViewModel.team?.inOutNotice == it.toInt()) {
                return@observe
            }
            mViewModel.team?.inOutNotice = it.toInt()

            if (tempCheck === mViewModel.isInOutNotice) {
                tempCheck = null
                return@observe
            }
            pending.add(mViewModel.isInOutNotice)
            val map = hashMapOf<String, String>()
            map["inOutNotice"] = "${it.toInt()}"
            mViewModel.updateGroupInfo(map)
        }
        //消息长度限制
        mViewModel.isMsgLen.observe(this) {
            //用数目不同比较 不更新
            if ((mViewModel.team?.wordNumber?:0 > 0) == it) {
                return@observe
            }

            // Turning the switch on restores lastNumber when it is positive and otherwise uses
            // 500. Turning it off writes 0. For example, lastNumber 200 gives 200, and lastNumber
            // 0 gives 500.
            val len = if (it) if (mViewModel.team?.lastNumber?:0 > 0 ) mViewModel.team?.lastNumber?:500 else 500 else 0
            mViewModel.team?.wordNumber  = len

            if (tempCheck === mViewModel.isMsgLen) {
                tempCheck = null
                return@observe
            }
            pending.add(mViewModel.isMsgLen)

            // wordNumber falls back to UIKitImpl.maxInputTextLength only when team is null. When
            // the switch is turned on, the length text is posted and showSetMsgLem is called.
            // Turning it off sends wordNumber=0.
            val lenText = mViewModel.team?.wordNumber?:UIKitImpl.maxInputTextLength //默认长度
            if (it) mViewModel.msgLen.postValue("${lenText}字")
            if (it) mViewModel.showSetMsgLem(this, true)

            val map = hashMapOf<String, String>()
            map["wordNumber"] = "${lenText}"
            mViewModel.updateGroupInfo(map)
        }
        //转发图片
        mViewModel.isForwardImgVideo.observe(this) {
            //用数目不同比较 不更新
            if (mViewModel.team?.forwardImgVideo == it.toInt()) {
                return@observe
            }
            mViewModel.team?.forwardImgVideo = it.toInt()

            if (tempCheck === mViewModel.isForwardImgVideo) {
                tempCheck = null
                return@observe
            }
            pending.add(mViewModel.isForwardImgVideo)
            val map = hashMapOf<String, String>()
            map["forwardImgVideo"] = "${it.toInt()}"
            mViewModel.updateGroupInfo(map)
        }
        //保存图片
        mViewModel.isSaveImgVideo.observe(this) {
            //用数目不同比较 不更新
            if (mViewModel.team?.saveImgVideo == it.toInt()) {
                return@observe
            }
            mViewModel.team?.saveImgVideo = it.toInt()

            if (tempCheck === mViewModel.isSaveImgVideo) {
                tempCheck = null
                return@observe
            }
            pending.add(mViewModel.isSaveImgVideo)
            val map = hashMapOf<String, String>()
            map["saveImgVideo"] = "${it.toInt()}"
            mViewModel.updateGroupInfo(map)
        }
        //群成员发公告
        mViewModel.isSendGroupHorn.observe(this) {
            //用数目不同比较 不更新
            if (mViewModel.team?.memberSendHorn == it.toInt()) {
                return@observe
            }
            mViewModel.team?.memberSendHorn = it.toInt()

            if (tempCheck === mViewModel.isSendGroupHorn) {
                tempCheck = null
                return@observe
            }
            pending.add(mViewModel.isSendGroupHorn)
            val map = hashMapOf<String, String>()
            map["memberSendHorn"] = "${it.toInt()}"
            mViewModel.updateGroupInfo(map)
        }
        //群成员发群投票
        mViewModel.isSendGroupVote.observe(this) {
            //用数目不同比较 不更新
            if (mViewModel.team?.groupPoll == it.toInt()) {
                return@observe
            }
            mViewModel.team?.groupPoll = it.toInt()

            if (tempCheck === mViewModel.isSendGroupVote) {
                tempCheck = null
                return@observe
            }
            pending.add(mViewModel.isSendGroupVote)
            val map = hashMapOf<String, String>()
            map["groupPoll"] = "${it.toInt()}"
            mViewModel.updateGroupInfo(map)
        }

        // weight is sent in the same 1-for-on form, with the same rollback and queue steps as the
        // other switches.
        mViewModel.isTeamRank.observe(this) {
            //用数目不同比较 不更新
            if (mViewModel.team?.weight == it.toInt()) {
                return@observe
            }
            mViewModel.team?.weight = it.toInt()

            if (tempCheck === mViewModel.isTeamRank) {
                tempCheck = null
                return@observe
            }
            pending.add(mViewModel.isTeamRank)

            val map = hashMapOf<String, String>()
            map["weight"] = "${it.toInt()}"
            mViewModel.updateGroupInfo(map)
        }

        // One state can carry several results, and they are handled in this order: progress,
        // fetched team, queued answer, transfer, then error.
        mViewModel.uiState.observe(this) { state ->
            if (state.showProgress) {
                showLoading()
            }
            state.getTeamInfo?.let {
                dismissLoading()
                // A blank id and a Normal role both delete the local copy and close the screen
                // after the tip. The return also skips the pending dequeue and the error handling
                // for this state.
                if (it.id.isBlank()) {
                    val tip = getString(R.string.team_toast1)
                    tipRemoveTeam(tip)
                    return@observe
                }
                if (it.role == TeamRole.Normal.role) {
                    val tip = getString(R.string.team_toast2)
                    tipRemoveTeam(tip)
                    return@observe
                }
                updateTeamSet()
            }
            // The answer to a switch's request, saved or refused, belongs to the oldest waiting one.
            val answered = if (state.setUpGroup || state.updateGroupInfo) pending.removeFirstOrNull() else null
            if (state.transferGroup) {
                dismissLoading()
                LiveEventBus.get<Any>("TEAM_MEMBER_UPDATE").post("")
                toast("转让成功")
                finish()
            }
            state.showError?.let { errorMsg ->
                dismissLoading()
                // Flips the refused switch back to its old value, which also restores the matching
                // team field in its observer. No request goes out for this flip.
                answered?.let { tempCheck = it; it.value = !(it.value as Boolean); tempCheck = null }
                toast(errorMsg)
            }
        }


    }


    override fun onBindViewModel(binding: ActivityTeamManagerBinding) {
        binding.viewModel = mViewModel
        // The cached team is read on the IO dispatcher, and the switches are filled on the main
        // thread. With no cached team, updateTeamSet does nothing and getTeamInfo(true) is called.
        // Its result in uiState.getTeamInfo then runs updateTeamSet.
        mViewModel.teamId = intent.getStringExtra("account")
        runInLifeCycleIO {
            mViewModel.team = GroupManager.instance.getByGroupId(mViewModel.teamId.toString())
            withContext(Dispatchers.Main){
                updateTeamSet()
            }
            if (mViewModel.team == null) {
                mViewModel.getTeamInfo(true)
            }
        }
    }


    /**
     * The local record is deleted first, on the IO dispatcher, and then the tip is shown on the
     * main thread. The activity closes only when the dialog is confirmed.
     */
    private fun tipRemoveTeam(tip: String) {
        runInLifeCycleIO {
            GroupManager.instance.deleteByGroupId("${mViewModel.teamId}")
            withContext(Dispatchers.Main) {
                showMessageDialog(tip, getString(R.string.determine), false, object : ICustomDialog {
                    override fun confirm() {
                    finish()
                    }
                    override fun cancel() {}
                })
            }
        }
    }

    /**
     * Does nothing while team is null. Each switch write reaches its observer, which for the
     * switches set straight from their compared field finds them equal and sends no request.
     */
    internal fun updateTeamSet() {
        mViewModel.team?.apply {
            mViewModel.isMute.value = isMute()
            // While auto mute is on, the mute switch is marked not clickable and dimmed to half
            // alpha, in line with the early return in its observer.
            mViewModel.isMuteClick.value = !isAutoMute()
            if (mViewModel.isMuteClick.value != true) {
                db.muteSwitch.alpha = 0.5f
            } else {
                db.muteSwitch.alpha = 1f
            }
            mViewModel.isAnonymous.value = allowAnonymous == 1
            mViewModel.isBanScreenOpen.value = housekeepScreenOpen == 1//是否可截屏
            mViewModel.isBanScreenVideoOpen.value = housekeepRecordingOpen == 1//是否可录屏

            mViewModel.isMsgLen.value = wordNumber > 0
            // msgLen is written only when a limit is set, so a team without a limit keeps whatever
            // text was shown before.
            if (wordNumber > 0) {
                mViewModel.msgLen.value = if (wordNumber > 0) "${wordNumber}字" else "500字"
            }

            mViewModel.isForwardImgVideo.value = forwardImgVideo == 1
            mViewModel.isSaveImgVideo.value = saveImgVideo == 1
            mViewModel.isMemberProtection.value = protect == 1
            mViewModel.isInOutNotice.value = inOutNotice == 1
            mViewModel.isMemberLook.value = groupMemberList == 1
            mViewModel.isSendGroupHorn.value = memberSendHorn == 1
            mViewModel.isTeamRank.value = weight == 1


            mViewModel.teamJoinApply.value =
                    getString(if (examine == 1) R.string.team_fun_manager_start else R.string.team_fun_manager_not_start)
            // A stored allowJoin of 3 is shown at array index 2, the reverse of the mapping in
            // onActivityResult.
            var joinType = if (allowJoin == 3) 2 else allowJoin
            mViewModel.teamJoinWay.value = getKtxStringArray(R.array.add_team_way)[joinType]
            mViewModel.teamFindWay.value = getKtxStringArray(R.array.find_team_way)[searchMode]
            // Owner-only rows follow isOnwer, while isSuperManager rows show for both the owner
            // and super managers.
            mViewModel.isOnwer.value = if (role == TeamRole.Owner.role) View.VISIBLE else View.GONE
            mViewModel.isSuperManager.value =
                    if (role == TeamRole.Owner.role || role == TeamRole.ManagerSuper.role) View.VISIBLE else View.GONE
            var isNotificationFlag = captureNotice

            // Shown on when captureNotice is 0, matching the inverted form written by the
            // notification observer.
            mViewModel.isNotification.value = isNotificationFlag == 0;

        }
    }

    /**
     * Shown when the notification switch is changed without the beautiful-number service. The
     * activation button is handled by BeautifulNumberDialogListener.
     */
    private fun showBeautifulNumberDilaog() {
        val tip1 = getString(com.cydario.commonlib.R.string.go_activate)
        showMessageDialog("开启此功能需开通群靓号服务", tip1, true, BeautifulNumberDialogListener())
    }

}
