/*
 * Screen for writing and publishing a group horn message to one team. The team id comes from the
 * "account" extra, and the group record is loaded into the view model on an IO coroutine, while
 * the typed text lives in the view model's teamTornContent. The right toolbar button builds the
 * message on IO, then shows loading and passes it to the view model on the main thread. uiState
 * then reports either success, which closes this screen, or an error shown in a bottom dialog.
 */
package com.cydario.main.ui.activity.team

import android.os.Bundle
import android.os.Handler
import app.common2.HandlerPoster
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.MsgManager
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.lifecycle.KtxManager
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageBottomDialog
import com.cydario.main.R
import com.cydario.main.databinding.ActivityTeamTornAnnouncementBinding
import com.cydario.main.ui.viewmodel.team.TeamTornViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EditTeamTornActivity : BaseDbActivity<TeamTornViewModel, ActivityTeamTornAnnouncementBinding>(){

    override fun getLayoutId(): Int = R.layout.activity_team_torn_announcement
    override fun onViewCreated(savedInstanceState: Bundle?) {
        setToolBar(ToolBarOptions().apply { titleString = getString(R.string.group_horn) ;rightString = "发布"})
    }

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun onBindViewModel(binding: ActivityTeamTornAnnouncementBinding) {
        binding.viewModel = mViewModel
        mViewModel.teamId = intent.getStringExtra("account")
        if (mViewModel.teamId.isEmptyBase()){
            finish()
        }
        runInLifeCycleIO{
            // Loaded off the main thread; onNavigateRightClicked later reads this team when
            // attaching team data to the outgoing message.
            mViewModel.team = GroupManager.getInstance().getByGroupId(mViewModel.teamId.toString())
        }
    }
    override fun createObserver() {
        mViewModel.apply {
            teamTornContent.observe(this@EditTeamTornActivity) { content ->
                // The publish button is only enabled once some text has been entered
                tvRightBase?.isEnabled = !content.isNullOrEmpty()
            }
            // sendMsg and showError are checked separately, so one state could trigger both
            // branches.
            uiState.observe(this@EditTeamTornActivity) { model ->
                model.sendMsg?.let {
                    toast("发送成功")
                    dismissLoading()
                    KtxManager.finishActivity(TeamHornActivity::class.java)
                    finish()
                }
                // A blank error only hides the loading indicator and shows no dialog.
                model.showError?.let {
                    dismissLoading()
                    if (it.isNotBlank()){
                        val confirmText = getString(R.string.determine)
                        showMessageBottomDialog(it, confirmText, null, true)
                    }
                }
            }
        }
    }

    override fun onNavigateRightClicked() {
        val content = mViewModel.teamTornContent.value.toString()
        if (content.isEmptyBase())return
        runInLifeCycleIO{
            // The non-null assertion relies on onBindViewModel having read the team id from the
            // intent.
            val message = MsgManager.getInstance().createMessage(mViewModel.teamId!!, SessionTypeEnum.Team, MsgTypeEnum.groupHorn)
            message.message = content
            val team = mViewModel.team
            // Looks up the logged-in user's own member record so the message carries sender
            // details alongside the team.
            val member = GroupManager.getInstance().getByMemberId(mViewModel.teamId!!, ConfigOptions.getLoginId())
            message.setTeamExtend(team,member)
            // Loading UI and the send call run on the main thread, after the message is built on
            // IO.
            withContext(Dispatchers.Main) {
                showLoading("发送中...")
                mViewModel.sendMessaging(message)
            }
        }
    }
    override fun onNavigateUpClicked() {
        // Checks for null, not for empty text, so text that was typed and then cleared ("") still
        // asks for confirmation.
        if (mViewModel.teamTornContent.value != null) {
            showMessageBottomDialog("退出本次编辑？", getString(R.string.determine), object : ICustomDialog {
                override fun cancel() {}

                override fun confirm() {
                    onBackPressed()
                }
            }, true)
        } else
            onBackPressed()
    }

    override fun post(runnable: Runnable): Boolean = postDelayed(runnable, 0L)

    /**
     * Posts on the shared main handler with this activity as the token, so its callbacks can be
     * removed together by that token.
     */
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean = HandlerPoster.mainHandler.postAtTime(runnable,this, uptimeMillis)

}
