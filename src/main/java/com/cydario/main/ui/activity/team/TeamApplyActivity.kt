/*
 * Shows and edits a group's join-approval settings. onBindViewModel reads the group id from the
 * intent, loads the group on an IO coroutine, then fills the view model's display fields on the
 * main thread through updateView. createObserver links the isApply switch to onApplyChanged, which
 * sends examine, examineGrade and examineVip to setExamine. After a successful update,
 * onUiModelChanged refreshes the fields and posts the group on the event bus.
 */
package com.cydario.main.ui.activity.team

import android.os.Bundle
import android.os.Handler
import android.view.View
import app.common2.HandlerPoster
import com.velretia.socket.xmpp.GroupManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.baselib.other.toInt
import com.cydario.commonlib.R as CommonR
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.helper.logger.toast
import com.cydario.main.R
import com.cydario.main.databinding.ActivityAddTeamApplyLayoutBinding
import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TeamApplyActivity : BaseDbActivity<TeamManagerViewModel, ActivityAddTeamApplyLayoutBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_add_team_apply_layout
    }

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    /**
     * Delegating with zero delay makes every post go through the same main handler as postAtTime.
     */
    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0L)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // The activity is passed as the token, so its pending callbacks can be removed together by
        // that token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun onBindViewModel(binding: ActivityAddTeamApplyLayoutBinding) {
        binding.viewModel = mViewModel
        mViewModel.teamId = intent.getStringExtra("account")
        runInLifeCycleIO {
            // With a null teamId, toString passes the text "null" to the lookup.
            mViewModel.team = GroupManager.getInstance().getByGroupId(mViewModel.teamId.toString())
            // The switch and the conditions show the group as loaded.
            withContext(Dispatchers.Main) { updateView() }
        }
    }

    override fun onViewCreated(b: Bundle?) {
        val toolBarOptions = ToolBarOptions()
        toolBarOptions.titleString = getString(CommonR.string.add_team_card)
        setToolBar(toolBarOptions)
    }

    override fun createObserver() {
        mViewModel.isApply.observe(this) { onApplyChanged(this, it) }
        // Returns at once while the group is still loading; the IO block calls it again once the
        // group is set.
        updateView()
        mViewModel.uiState.observe(this) { onUiModelChanged(this, it) }
    }

    private fun updateView() {
        val team = mViewModel.team
        team ?: return
        // Setting isApply here also fires onApplyChanged, which returns early because the value
        // already matches examine.
        mViewModel.isApply.value = team.examine == 1
        mViewModel.isApplyView.value = if (team.examine == 1) View.VISIBLE else View.GONE
        mViewModel.teamJoinApplyVip.value = when (team.examineVip) {
            2 -> "会员"
            1 -> "普通成员"
            else -> "不限"
        }
        // For example, examineGrade 3 gives "3级及以上", and 0 gives "不限".
        mViewModel.teamJoinApplyLevel.value = if (team.examineGrade != 0) {
            "${team.examineGrade}级及以上"
        } else {
            "不限"
        }
    }

    companion object {
        @JvmStatic
        fun onApplyChanged(activity: TeamApplyActivity, isApply: Boolean) {
            // Only a real change of the switch against the stored examine sends a request.
            if (isApply == (activity.mViewModel.team?.examine == 1)) {
                return
            }
            activity.mViewModel.isApplyView.value = if (isApply) View.VISIBLE else View.GONE
            // The group is updated locally before the request, so a repeated switch event with the
            // same value is ignored.
            activity.mViewModel.team?.examine = isApply.toInt()
            activity.mViewModel.setExamine(
                hashMapOf(
                    "examine" to isApply.toInt().toString(),
                    "examineGrade" to activity.mViewModel.team?.examineGrade.toString(),
                    "examineVip" to activity.mViewModel.team?.examineVip.toString()
                )
            )
        }

        @JvmStatic
        fun onUiModelChanged(activity: TeamApplyActivity, value: TeamManagerViewModel.TeamManagerUiModel) {
            // The view is refreshed and the group is shared only after the examine update reports
            // success.
            if (value.setExamine) {
                activity.updateView()
                LiveEventBus.get<Any>("CHANGE_TEAM_APPLY_EVENT").post(activity.mViewModel.team)
            }
            // Any error message is shown whether or not the update succeeded.
            value.showError?.let { activity.toast(it) }
        }
    }
}
