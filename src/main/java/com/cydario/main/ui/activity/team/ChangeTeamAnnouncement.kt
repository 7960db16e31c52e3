/*
 * Shows a group's announcement to its members and lets managers edit and publish it, with a
 * 600-character counter. onBindViewModel reads the group id from the intent and loads the group
 * off the main thread. It then sets the toolbar and visibility flags on the main thread from the
 * member's role, and fills the announcement text. The toolbar's right button toggles edit mode and
 * publishes for managers, and reports for everyone else. Results return through the view model's
 * uiState, which shows loading, shows toasts and closes the screen.
 */
package com.cydario.main.ui.activity.team

import android.os.Bundle
import android.os.Handler
import android.view.View
import app.common2.HandlerPoster
import com.velretia.socket.uikit.enums.TeamRole
import com.velretia.socket.xmpp.GroupManager
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.main.R
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageBottomDialog
import com.cydario.main.databinding.ActivityChangeTeamAnnouncementBinding
import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 修改群公告
 */
class ChangeTeamAnnouncement :
    BaseDbActivity<TeamManagerViewModel, ActivityChangeTeamAnnouncementBinding>() {
    /**
     * Handler calls from the base class go to the shared main-thread handler.
     */
    override fun getHandler(): Handler = HandlerPoster.mainHandler
    override fun post(runnable: Runnable) = postDelayed(runnable, 0L)
    /**
     * This activity is passed as the token, so its pending callbacks can be removed together by
     * that token.
     */
    override fun postAtTime(runnable: Runnable, startTime: Long) = HandlerPoster.mainHandler.postAtTime(runnable, this, startTime)

    override fun getLayoutId(): Int = R.layout.activity_change_team_announcement

    override fun onBindViewModel(dataBinding: ActivityChangeTeamAnnouncementBinding) {
        dataBinding.viewModel = mViewModel
        // A missing extra leaves teamId null, which toString on the next load turns into the text
        // "null".
        mViewModel.teamId = intent.getStringExtra("account")
        runInLifeCycleIO {
            mViewModel.team = GroupManager.instance.getByGroupId(mViewModel.teamId.toString())
            mViewModel.isNoManager.postValue(if (TeamRole.isManager(mViewModel.team?.role)) View.GONE else View.VISIBLE)
            // Toolbar text and colours touch views, so this block runs on the main thread. The
            // right label depends on role being 3, while the colour and the top-tip flag depend on
            // TeamRole.isManager.
            withContext(Dispatchers.Main) {
                val optionsConfig = ToolBarOptions()
                optionsConfig.titleString = getString(R.string.group_info_item3)
                if (mViewModel.team?.role == 3) {
                    optionsConfig.rightString = "举报置顶"
                } else {
                    optionsConfig.rightString = getString(R.string.edit)
                }
                setToolBar(optionsConfig)
                if (TeamRole.isManager(mViewModel.team?.role)) {
                    tvRightBase?.setTextColor(getKtxColor(com.cydario.baselib.R.color.themeColor))
                    mViewModel.isTopTip.value = if (mViewModel.team?.topReportFlag == 1) View.VISIBLE else View.GONE
                } else {
                    tvRightBase?.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_eb4d3d))
                }
            }
            // Only a non-blank saved announcement fills the read count, the editor text and the
            // read call. A null read number shows as 0, and for example 5 gives "5人已读".
            if (mViewModel.team?.top?.trim().isNullOrBlank().not()) {
                mViewModel.readTopCount.postValue("${mViewModel.team?.groupTopReadNumber ?: 0}人已读")
                mViewModel.teamAnnouncement.postValue(mViewModel.team?.top)
                mViewModel.readGroupTop()
            }
        }
        // Every change to the announcement text refreshes the input counter.
        mViewModel.teamAnnouncement.observe(this) { updateInputCount(this, it) }
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this) { handleUiState(this, it) }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // The toolbar's action follows the role, so it is set in the team load of onBindViewModel.
    }

    override fun onNavigateUpClicked() {
        // The discard prompt appears only when isManager is true, the text is set and it differs
        // from the saved announcement. Otherwise the screen goes back at once.
        if (mViewModel.isManager.value == true && mViewModel.teamAnnouncement.value != null &&
            mViewModel.team?.top != mViewModel.teamAnnouncement.value.toString()
        ) {
            showMessageBottomDialog("退出本次编辑？", getString(R.string.determine), object : ICustomDialog {
                override fun confirm() {
                    onBackPressed()
                }

                override fun cancel() {
                }
            }, true)
        } else {
            onBackPressed()
        }
    }

    override fun onNavigateRightClicked() {
        if (TeamRole.isManager(mViewModel.team?.role)) {
            // In edit mode, non-empty text asks for confirmation and then sends it under the key
            // "top". A successful update closes the screen in handleUiState.
            if (mViewModel.isEdit.value == true) {
                mViewModel.teamAnnouncement.value.toString().isEmptyBase().let {
                    if (!it) {
                        showMessageBottomDialog(
                            getString(R.string.group_top_notice_tip),
                            getString(R.string.release),
                            object : ICustomDialog {
                                override fun confirm() {
                                    mViewModel.updateGroupInfo(hashMapOf(Pair("top", mViewModel.teamAnnouncement.value.toString())))
                                }

                                override fun cancel() {

                                }
                            }, true
                        )
                    }
                }
            } else {
                tvRightBase?.text = getString(com.cydario.commonlib.R.string.finish)
                mViewModel.isEdit.postValue(true)
                mViewModel.isOnwer.value = View.VISIBLE
                mViewModel.isReadTop.value = View.GONE
            }
            // This runs after both branches. From view mode, isEdit becomes true at once, and the
            // value posted earlier lands later with the same true. From edit mode, isEdit becomes
            // false as soon as the dialog is shown, before any confirm.
            mViewModel.isEdit.value = !mViewModel.isEdit.value!!
        } else {
            // Non-managers report the announcement instead, and success is shown as a toast
            // through uiState.
            mViewModel.reportTop()
        }
    }

    companion object {
        private fun updateInputCount(context: ChangeTeamAnnouncement, content: CharSequence?) {
            // Blank or whitespace-only text counts as 0, otherwise its full length is used, so
            // "abc" gives "3/600".
            val text = if (content.isNullOrBlank()) 0 else content.length
            context.mViewModel.inputCountText.postValue("$text/${context.max}")
        }

        private fun handleUiState(context: ChangeTeamAnnouncement, model: TeamManagerViewModel.TeamManagerUiModel) {
            // Each flag is checked separately and in order, so one model can show loading, close
            // the screen and toast together. Only updateGroupInfo and showError dismiss the
            // loading.
            model.run {
                if (showProgress) {
                    context.showLoading()
                }
                if (updateGroupInfo) {
                    context.dismissLoading()
                    context.finish()
                }
                if (reportTop) {
                    context.toast(context.getString(com.cydario.commonlib.R.string.report_success))
                }
                showError?.let {
                    context.dismissLoading()
                    context.toast(it)
                }
            }
        }
    }

    /**
     * In this class the limit is read only to build the counter text.
     */
    private val max = 600


}
