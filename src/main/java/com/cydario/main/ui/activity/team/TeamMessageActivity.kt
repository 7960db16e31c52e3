/*
 * Shows a group chat session and keeps its header, notice state and chat settings in step with the
 * local team record and with app-wide events. start() passes the team id and display name as
 * extras, and onBindViewModel reads them into the view model and loads the team from TeamDao.
 * updateUi and buildView copy team fields and server settings into the view model's LiveData, and
 * buildView also writes them back to the DAOs. createObserver subscribes to LiveEventBus channels
 * so that setting, member, mute and removal events refresh that state while the activity is alive.
 * Lifecycle callbacks drive the audio mode manager, and posting methods go to MainHandlers keyed
 * by this activity.
 */
package com.cydario.main.ui.activity.team

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import app.handler.MainHandlers
import com.google.gson.JsonObject
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.constant.AppConfig
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.userId
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.R
import com.cydario.main.databinding.ActivityTeamMseeageBinding
import com.cydario.main.ui.activity.BaseMessageActivity
import com.cydario.main.ui.fragment.MessageFragment
import com.cydario.main.ui.viewmodel.chat.MessageViewModel
import socket.db.dao.ChatMessageDao
import socket.db.dao.RecentContactDao
import socket.db.dao.TeamDao
import socket.db.model.ChatMessage
import socket.db.model.TeamModel

/**
 * 群聊界面
 */
class TeamMessageActivity : BaseMessageActivity<ActivityTeamMseeageBinding, MessageViewModel>() {


    companion object {
        /**
         * The account extra becomes the session id and the team lookup key, and nick_name is the
         * title shown until the team record gives a name and member count.
         */
        fun start(
            context: Context,
            account: String,
            nickName: String,
        ) {
            val intent = Intent(context, TeamMessageActivity::class.java)
            intent.putExtra("account", account)
            intent.putExtra("nick_name", nickName)
            context.startActivity(intent)
        }
    }

    /**
     * Applies a settings object for this team. The whole JSON text becomes chatSetting, which is
     * later saved through TeamDao.
     */
    fun buildView(jsonObject: JsonObject) {
        mViewModel?.team?.chatSetting = jsonObject.toString()
        mViewModel?.showName?.setValue("${mViewModel?.team?.name}(${mViewModel?.team?.groupCount})")
        var j: Int
        // The notice and messageTop keys are read without a has check, so the object is expected
        // to carry both.
        mViewModel?.notice?.setValue(jsonObject["notice"].asInt)
        if (jsonObject.has("readingRuin") && jsonObject["readingRuin"] != null) {
            j = jsonObject["readingRuin"].asInt
            // The value is set only when it is unset or differs, so observers of readingRuin are
            // not notified again for the same value.
            if (mViewModel?.readingRuin?.getValue() == null || j != mViewModel?.readingRuin?.getValue()) {
                mViewModel?.readingRuin?.setValue(j)
            }
        }

        if (jsonObject.has("messageClear") && jsonObject["messageClear"] != null) {
            j = jsonObject["messageClear"].asInt
            if (mViewModel?.timingClear?.getValue() == null || j != mViewModel?.timingClear?.getValue()) {
                mViewModel?.timingClear?.setValue(j)
            }
        }
        // A missing backgroundImg clears the background to an empty string instead of keeping the
        // previous image.
        if (jsonObject.has("backgroundImg")) {
            mViewModel?.backgroundImg?.setValue(jsonObject["backgroundImg"].asString.trim())
        } else {
            mViewModel?.backgroundImg?.setValue("")
        }
        // A messageTop of 1 pins the recent-contact entry, and any other value unpins it.
        RecentContactDao.getInstance().updateIsTop(mViewModel?.sessionId, jsonObject["messageTop"].asInt == 1)
        TeamDao.getInstance().updateChatSet(mViewModel?.sessionId, mViewModel?.team?.chatSetting)
    }

    private fun setTitles() {
        val toolBarOptions = ToolBarOptions()
        toolBarOptions.titleString = mViewModel?.showName?.getValue().toString()
        toolBarOptions.rightId = R.mipmap.nav_ico_more
        toolBar = toolBarOptions
    }

    /**
     * A type of 1 reports that the team was dissolved, and any other value reports that the user
     * was removed.
     */
    fun tipRemoveTeam(type: Int = 0) {
        this.showMessageDialog(if (type == 1) "该群已解散" else "您已被移除群聊", "确定", false, object : ICustomDialog {
            override fun confirm() {
                // On confirm, the local message table and recent-contact row for this session are
                // deleted. An empty ChatMessage is then posted so the recent-contact list reloads,
                // and the screen closes.
                ChatMessageDao.getInstance().deleteMessageTable(com.cydario.commonlib.helper.ext.getUserId(), mViewModel?.sessionId)
                RecentContactDao.getInstance().deleteRecentContact(mViewModel?.sessionId)
                LiveEventBus.get<ChatMessage>("UPDATE_RECENTCONTAACT_LIST")
                    .post(ChatMessage())
                finish()
            }
            override fun cancel() {
            }
        }, false)
    }

    private fun updateNotice() {
        // A null or 0 notice counts as notifications on. Any other value puts the do-not-disturb
        // icon at the end of title_2.
        if (mViewModel?.notice?.getValue() != null && mViewModel?.notice?.getValue() != 0) {
            title_2?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.chat_ico_disturb, 0)
        } else {
            title_2?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    /**
     * Does nothing when no team record was found, so the title keeps the nick_name extra.
     */
    fun updateUi() {
        if (mViewModel?.team != null) {
            mViewModel?.notice?.setValue(mViewModel?.team?.chatSet?.notice)
            mViewModel?.screenNotice?.setValue(mViewModel?.team?.captureNotice)
            if (!mViewModel?.team?.top.isEmptyBase()) {
                if (!mViewModel?.team?.top.isEmptyBase()) {
                    mViewModel?.isShowTopMsg?.setValue(View.VISIBLE)
                    mViewModel?.topMsg?.setValue(mViewModel?.team?.top)
                } else {
                    mViewModel?.isShowTopMsg?.setValue(View.GONE)
                }
                mViewModel?.isShowTopMsg?.setValue(View.VISIBLE)
                mViewModel?.topMsg?.setValue(mViewModel?.team?.top)
            } else {
                mViewModel?.isShowTopMsg?.setValue(View.GONE)
            }
            // The title becomes the name plus the member count, for example a team of 12 named
            // Club shows "Club(12)".
            mViewModel?.showName?.setValue("${mViewModel?.team?.name}(${mViewModel?.team?.groupCount})")
            // Group numbers listed in AppConfig.OFFICIAL_TEAMS get the official badge beside the
            // title.
            if (AppConfig.OFFICIAL_TEAMS.contains(mViewModel?.team?.groupNo)) {
                findViewById<AppCompatTextView>(R.id.tv_title_name)!!.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.official,
                    0
                )
            }
            updateNotice()
        }
    }


    override fun createObserver() {
        // Each chatSet field from the event is compared with the current team's chatSet, and only
        // the fields that differ are pushed into the view model.
        LiveEventBus.get<TeamModel>("team_message_setting", TeamModel::class.java).observe(this,object :
            Observer<TeamModel> {
            override fun onChanged(teamModel: TeamModel) {
                if (teamModel.chatSet != null) {
                    if (mViewModel?.team?.chatSet == null || mViewModel?.team?.chatSet?.notice != teamModel.chatSet!!.notice) {
                        mViewModel?.notice!!.setValue(teamModel.chatSet!!.notice)
                        updateNotice()
                    }
                    if (mViewModel?.team?.chatSet == null || mViewModel?.team?.chatSet?.readingBurn != teamModel.chatSet!!.readingBurn) {
                        mViewModel?.readingRuin!!.setValue(teamModel.chatSet!!.readingBurn)
                    }
                    if (mViewModel?.team == null || mViewModel?.team?.chatSet == null || mViewModel?.team?.chatSet?.messageClear != teamModel.chatSet!!.messageClear) {
                        mViewModel?.timingClear!!.setValue(teamModel.chatSet!!.messageClear)
                    }
                    if (mViewModel?.team?.chatSet?.backgroundImg != teamModel.chatSet!!.backgroundImg) {
                        mViewModel?.backgroundImg!!.setValue(teamModel.chatSet!!.backgroundImg?.trim())
                    }
                    // chatSetting is copied last, so the comparisons above run against the
                    // settings held before this event.
                    mViewModel?.team?.chatSetting = teamModel.chatSetting
                }
            }
        });
        // On any member change, the team is reloaded from the DAO so the cached record matches the
        // stored one.
        LiveEventBus.get<Any>("TEAM_MEMBER_UPDATE", Any::class.java).observe(this, object :  Observer<Any> {
            override fun onChanged(t: Any) {
                mViewModel?.team = TeamDao.getInstance().getTeamByTeamId(mViewModel?.sessionId)
                mViewModel?.groupMember
            }
        })
        LiveEventBus.get<TeamModel>("team_info_setting",TeamModel::class.java)
            .observe(this,object :Observer<TeamModel>{
                override fun onChanged(t: TeamModel) {
                    mViewModel?.getTeamInfo(false)
                }

            })
        // The payload is a team id. Only an event for this session reloads the team and refreshes
        // the input panel's mute state.
        LiveEventBus.get<String>("team_mute_setting", String::class.java).observe(this,object :Observer<String>{
            override fun onChanged(t: String) {
                if (mViewModel?.sessionId == t) {
                    mViewModel?.team = TeamDao.getInstance().getTeamByTeamId(mViewModel?.sessionId)
                    mViewModel?.inputPanel?.refreshMuteState()
                }
            }
        })
        // Removal events for other teams are ignored. A match shows the removed-from-group dialog
        // with the default type.
        LiveEventBus.get<String>("team_remove_notice", String::class.java).observe(this,object :Observer<String>{
            override fun onChanged(t: String) {
                if (t == mViewModel?.sessionId) {
                    tipRemoveTeam()
                }
            }
        })

        // In multi-select mode the right toolbar slot shows the cancel text, and otherwise the
        // more icon. The toolbar is rebuilt each time with the current title.
        mViewModel?.isMuit?.observe(this,object : Observer<Boolean>{
            override fun onChanged(t: Boolean) {
                val toolBarOptions = ToolBarOptions()
                toolBarOptions.titleString = mViewModel?.showName?.getValue().toString()
                if (t) {
                    val rightString = getString(R.string.cancel)
                    toolBarOptions.rightString = rightString
                } else
                    toolBarOptions.rightId = R.mipmap.nav_ico_more
                toolBar = toolBarOptions
            }
        } )

        mViewModel?.uiState?.observe(this,TeamMessageActivityCreateObserverInlinedApplyLambda2(mViewModel!!,this))
    }

    /**
     * The fragment is returned without being attached here. Its host container id is recorded on
     * the view model.
     */
    override fun fragment(): MessageFragment {
        val messageFragment = MessageFragment()
        mViewModel?.containerId = R.id.container_snapshot
        return messageFragment
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_team_mseeage


    }

    /**
     * The base binding runs first, and then team info is requested from the view model.
     */
    override fun initDataBind() {
        super.initDataBind()
        mViewModel?.getTeamInfo(false)
    }

    /**
     * The audio mode manager registered in onViewCreated is released here.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewModel?.mAudioModeManger?.release()
    }

    /**
     * The paused flag follows the activity's foreground state, being set true on pause and false
     * on resume.
     */
    override fun onPause() {
        super.onPause()
        mViewModel?.mAudioModeManger?.paused = true
    }

    override fun onResume() {
        super.onResume()
        mViewModel?.mAudioModeManger?.paused = false
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        mViewModel?.mAudioModeManger?.register(this)
        setTitles()
    }

    /**
     * The count badge is hidden when total is 0 or below, but its text is still updated.
     */
    override fun updateCount(total: Int) {
        setKtxVisible(findViewById<TextView>(R.id.tvCount), total > 0)
        findViewById<TextView>(R.id.tvCount)!!.text = "$total"
    }

    override fun onBindViewModel(binding: ActivityTeamMseeageBinding) {
        binding.messageViewModel = mViewModel
        // 文字跑马灯效果
        binding.titleTop.ellipsize = TextUtils.TruncateAt.valueOf("MARQUEE")
        binding.titleTop.marqueeRepeatLimit = Integer.MAX_VALUE
        binding.titleTop.isSingleLine = true
        binding.titleTop.isFocusable = true
        binding.titleTop.isFocusableInTouchMode = true
        // Session type and id are set before the DAO lookup and updateUi, which depend on them.
        mViewModel?.sessionId = intent.getStringExtra("account").toString()
        mViewModel?.sessionType = SessionTypeEnum.Team
        mViewModel?.team = TeamDao.getInstance().getTeamByTeamId(mViewModel?.sessionId)
        mViewModel?.showName?.value = intent.getStringExtra("nick_name").toString()
        updateUi()
    }

    /**
     * All posting methods route through MainHandlers with this activity as the key, so
     * removeCallbacks() can cancel everything this screen queued at once.
     */
    override fun getHandler(): Handler {
        return MainHandlers.getHandler(this)
    }

    override fun post(runnable: Runnable): Boolean {
        return MainHandlers.postNow(this, runnable)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        return MainHandlers.postAt(this, runnable, uptimeMillis)
    }

    override fun postDelayed(runnable: Runnable, delayMillis: Long): Boolean {
        // Delays go through the clamped variant rather than being passed on unchanged.
        return MainHandlers.postDelayedClamped(this, runnable, delayMillis)
    }

    override fun removeCallbacks() {
        MainHandlers.cancelAll(this)
    }

    override fun removeCallbacks(runnable: Runnable) {
        MainHandlers.cancelRunnable(this, runnable)
    }
}
