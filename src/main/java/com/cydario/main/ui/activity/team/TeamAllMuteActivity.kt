/*
 * Runs a group's auto-mute settings screen. It loads the group from GroupManager on an IO
 * coroutine and copies its flags into view-model LiveData on the main thread. Each switch change
 * is copied onto the team object and sent as a one-field updateGroupInfo request. The `pending`
 * queue remembers which switch each request came from. Each uiState answer takes the oldest entry,
 * and on an error flips that switch and its team field back. The right toolbar button submits the
 * push text, and saving that text finishes the screen.
 */
package com.cydario.main.ui.activity.team

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.velretia.socket.xmpp.GroupManager
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.baselib.other.toInt
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.logger.toast
import com.cydario.main.R
import com.cydario.main.databinding.ActivityTeamAllMuteLayoutBinding
import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel
import handler.mainHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TeamAllMuteActivity :
    BaseDbActivity<TeamManagerViewModel, ActivityTeamAllMuteLayoutBinding>() {

    /** The switches whose updates wait on the server, oldest first; each answer takes the oldest. */
    private val pending = mutableListOf<MutableLiveData<Boolean>>()

    /**
     * Shows the "确定" button and the push-content area only when auto-mute is on and the passed
     * push flag is true; otherwise it hides both. Callers pass either the new push switch value or
     * the team's stored autoSpeakPush.
     */
    fun showOkBtn(autoSpeakPush: Boolean) {
        if (mViewModel.isMuteAute.value == true && autoSpeakPush) {
            tvRightBase?.text = "确定"
            tvRightBase?.visible()
            mViewModel.isMuteAutePushContentShow.value = View.VISIBLE
        } else {
            tvRightBase?.gone()
            mViewModel.isMuteAutePushContentShow.value = View.GONE
        }
    }

    override fun createObserver() {
        mViewModel.apply {
            muteAutePushContent.observe(this@TeamAllMuteActivity) {
                // Drives the length counter; for example, 12 characters of content show "12/500".
                mViewModel.muteAutePushContentCount.value = it.count().toString() + "/500"
            }
            isMuteAute.observe(this@TeamAllMuteActivity) { b ->
                //自动禁言
                if (mViewModel.team?.autoSpeak ==
                    b.toInt()
                ) {
                    // Returns early when the team already holds this value. That is what happens
                    // when onBindViewModel copies the stored flags in and when an error rollback
                    // sets the team field first, so neither sends a request.
                    return@observe
                }
                mViewModel.team?.autoSpeak = b.toInt()
                if (b) {
                    mViewModel.isMuteAuteShow.value = View.VISIBLE
                } else {
                    mViewModel.isMuteAuteShow.value = View.GONE
                }
                showOkBtn(mViewModel.team?.autoSpeakPush == 1)
                if (b) {
                    // Turning the switch on opens the time picker rather than sending a request
                    // here, so no pending entry is queued on this path.
                    showSelectMuteTime(this@TeamAllMuteActivity)
                } else {
                    // Queued before the request so that the matching uiState answer can pop this
                    // switch.
                    pending.add(mViewModel.isMuteAute)
                    mViewModel.updateGroupInfo(
                        hashMapOf(
                            "autoSpeak" to 0.toString(),
                        )
                    )
                }
            }
            isMuteAuteWithdraw.observe(this@TeamAllMuteActivity) { b ->
                val value = b.toInt()
                if ((mViewModel.team?.autoSpeakWithdraw == value)) {
                    return@observe
                }
                mViewModel.team?.autoSpeakWithdraw = value
                // Follows the same order as auto-mute: set the team field, queue the switch, then
                // request.
                pending.add(mViewModel.isMuteAuteWithdraw)
                mViewModel.updateGroupInfo(
                    hashMapOf(
                        "autoSpeakWithdraw" to value.toString()
                    )
                )
            }

            isMuteAutePush.observe(this@TeamAllMuteActivity) { b ->
                val value = b.toInt()
                if ((mViewModel.team?.autoSpeakPush == value)) {
                    return@observe
                }
                mViewModel.team?.autoSpeakPush = value
                // The new push value decides whether the submit button and content area show.
                showOkBtn(b)
                pending.add(mViewModel.isMuteAutePush)
                mViewModel.updateGroupInfo(
                    hashMapOf(
                        "autoSpeakPush" to value.toString()
                    )
                )
            }

            uiState.observe(this@TeamAllMuteActivity) { model ->
                if (model.showProgress) {
                    this@TeamAllMuteActivity.showLoading() // the screen's loading dialog, not the view model's state
                }
                // An answer, saved or refused, belongs to the oldest switch still waiting; a refusal
                // flips it back below.
                val tempCheck = if (model.updateGroupInfo) pending.removeFirstOrNull() else null
                if (model.updateGroupInfo) {
                    dismissLoading()
                }
                if (model.autoSpeakPushContent) {
                    // A saved push text closes the screen.
                    finish()
                }
                model.showError?.let {
                    dismissLoading()
                    // 请求失败时把开关状态恢复
                    tempCheck?.let { check ->
                        val old = !(check.value as Boolean)
                        // The team field is restored before the switch value changes, so the
                        // switch observer sees equal values and sends no new request.
                        when (check) {
                            mViewModel.isMuteAute -> mViewModel.team?.autoSpeak = old.toInt()
                            mViewModel.isMuteAuteWithdraw -> mViewModel.team?.autoSpeakWithdraw = old.toInt()
                            mViewModel.isMuteAutePush -> mViewModel.team?.autoSpeakPush = old.toInt()
                        }
                        check.value = old
                        // Visibility is recomputed from the restored state because any of the
                        // three switches may have been the one rolled back.
                        mViewModel.isMuteAuteShow.value =
                            if (mViewModel.isMuteAute.value == true) View.VISIBLE else View.GONE
                        showOkBtn(mViewModel.team?.autoSpeakPush == 1)
                    }
                    toast(it)
                }
            }
        }
    }

    override fun getHandler(): Handler {
        return mainHandler
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_team_all_mute_layout
    }

    /**
     * 右侧点击
     */
    override fun onNavigateRightClicked() {
        val content = db.muteEdit.text.toString()
        // Blank content is refused with a toast and nothing is sent.
        if (content.isEmptyBase()) {
            toast("内容不能为空")
            return
        }
        // The team copy is updated before the request; the resulting uiState answer with
        // autoSpeakPushContent closes the screen.
        mViewModel.team?.autoSpeakPushContent = content
        //修改群通知
        mViewModel.updateGroupInfo(
            hashMapOf(
                "autoSpeakPushContent" to content.toString()
            )
        )
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val options = ToolBarOptions()
        options.titleString = "自动禁言"
        setToolBar(options)
        // The right toolbar text acts as the submit button that showOkBtn reveals.
        tvRightBase?.doClick({
            onNavigateRightClicked()
        })
    }

    override fun post(runnable: Runnable): Boolean {
        // An immediate post is a zero-delay postDelayed.
        return postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Passes this activity as the token, so callbacks can later be removed by that token.
        return mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun onBindViewModel(binding: ActivityTeamAllMuteLayoutBinding) {
        binding.viewModel = mViewModel

        // The group id comes from the "account" extra; if it is missing, the lookup below uses the
        // string "null".
        mViewModel.teamId = intent.getStringExtra("account")
        runInLifeCycleIO {
            // The group lookup runs off the main thread.
            mViewModel.team =
                GroupManager.getInstance()
                    .getByGroupId(mViewModel.teamId.toString())
            // LiveData values are set with setValue, which must run on the main thread.
            withContext(Dispatchers.Main) {
                mViewModel.team?.apply {
                    mViewModel.isMuteAute.value = (this.autoSpeak == 1)
                    mViewModel.isMuteAutePush.value = (this.autoSpeakPush == 1)
                    mViewModel.muteAutePushContent.value = this.autoSpeakPushContent ?: ""

                    mViewModel.isMuteAute.value = (this.autoSpeak == 1)
                    mViewModel.isMuteAuteWithdraw.value =
                        (this.autoSpeakWithdraw == 1)

                    // The mute-time section and button are shown at load only when auto-mute is
                    // stored as on.
                    if (mViewModel.isMuteAute.value == true) {
                        mViewModel.isMuteAuteShow.value = View.VISIBLE
                        showOkBtn(this.autoSpeakPush == 1)
                    }
                    //获取自动禁言时间
                    this.autoSpeakTime?.apply {
                        if (isNullOrBlank()) {
                            return@apply
                        }
                        val times = split("-")
                        if (times.size < 2) {
                            return@apply
                        }
                        // Turns "HH:MM" into a comparable number, for example "06:00" becomes
                        // "6:00" and then 600.
                        val startTime = times[0].removePrefix("0").replace(":", "").toInt()
                        val endTime = times[1].removePrefix("0").replace(":", "").toInt()
                        // An end time earlier than the start time crosses midnight. For example,
                        // "22:00-06:00" gives 2200 > 600 and shows "22:00~次日06:00".
                        if (startTime > endTime) {
                            mViewModel.teamMuteTime.postValue("${times[0]}~次日${times[1]}")
                        } else {
                            mViewModel.teamMuteTime.postValue("${times[0]}~${times[1]}")
                        }
                    }
                }
            }

        }
    }
}
