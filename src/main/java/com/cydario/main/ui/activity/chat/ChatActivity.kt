/*
 * Hosts one chat conversation, either a team (group) chat or a one-to-one chat, and wires the view
 * model, the ChatHandle layout helper and the MessageFragment together. initDataBind reads the
 * launch intent into the view model through ChatHandle and rejects it when the account is empty.
 * initView and observeAccountFlows then start data loads and subscribe to database flows and
 * event-bus channels, with a different set for teams, ordinary users and the remaining accounts.
 * Flow collectors and the uiState observer call back into buildGroupView, buildMemberView and
 * buildUserView to refresh the header and fragment. onNewIntent tears these subscriptions down and
 * rebuilds them when a different chat is opened in the same activity.
 */
package com.cydario.main.ui.activity.chat

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.velretia.socket.log.logv
import com.velretia.socket.log.logw
import com.velretia.socket.uikit.attachment.LineServiceModel
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.UserManager
import com.velretia.socket.xmpp.db.model.Member
import com.velretia.socket.xmpp.db.model.TeamModel
import com.velretia.socket.xmpp.db.model.User
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.baselib.other.setStatusColor
import com.cydario.baselib.other.setStatusTopImmer
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.isRiskTeam
import com.cydario.commonlib.helper.ext.getHideRiskTips
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.logger.toast
import com.cydario.main.R
import com.cydario.main.databinding.ActivityChatLayoutBinding
import com.cydario.main.model.UserElement
import com.cydario.main.ui.activity.BaseMessageActivity
import com.cydario.main.ui.fragment.MessageFragment
import com.cydario.main.ui.view.give.GiveCouponManager
import com.cydario.main.ui.viewmodel.chat.MessageViewModel
import app.common2.HandlerPoster
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

/**
 * 聊天窗口
 */
@Route(path = "/main/Chat")
class ChatActivity : BaseMessageActivity<ActivityChatLayoutBinding, MessageViewModel>() {

    /**
     * Created on first use and shares mViewModel with this activity, so header changes made
     * through it and view-model state stay in step.
     */
    internal val mChatHandle by lazy {
        ChatHandle(this, mViewModel)
    }

    /**
     * Both jobs are kept so that onNewIntent can cancel them before subscribing again; otherwise
     * the previous chat's flows would keep calling the build methods with stale data.
     */
    private var accountFlowsJob: Job? = null
    private var groupFlowsJob: Job? = null

    /**
     * Applies a team update from uiState or the team flow, but only while the stored team still
     * counts as normal for ChatHandle. A risk-flagged team gets only the title and risk tip; any
     * other team clears the tip and rebuilds the top layout.
     */
    internal fun buildGroupView(teamModel: TeamModel) {
        try {
            if (isFinishing || isDestroyed) {
                return
            }
            //正常
            if (mChatHandle.isGroupNormal(mViewModel.container.team)) {
                mViewModel.container.team = teamModel
                if (teamModel.riskFlag.isRiskTeam(teamModel.riskTime)) {
                    mChatHandle.setShowTitle()
                    tipRiskFlagTeam()
                } else {
                    cancelRiskFlagTeam()
                    messageFragment?.setChatInfoView()
                    mChatHandle.buildView(
                        layoutInflater,
                        vb.topSingLayout
                    )
                }
            }
        } catch (e: Throwable) {
            // Cancellation is swallowed silently, and every other failure is logged without being
            // rethrown, so one bad update cannot crash the screen.
            if (e !is CancellationException) {
                LogUtilBase.w(e)
            }
        }
    }

    /**
     * Applies the logged-in user's member record for the current team and refreshes mute state and
     * the join effect.
     */
    internal fun buildMemberView(member: Member) {
        try {
            //群组成员缓存
            val isAddMember = UserElement.addCacheUserElement(member)
            //初始化成员状态
            if (isAddMember) {
                // The message list is redrawn only when the cache gained a new entry; a repeated
                // member leaves the list untouched.
                messageFragment?.notifyDataSetChanged()
            }
            // memberSelf must be stored before updateMuteStatus so the fragment reads the new
            // member's state.
            mViewModel.container.memberSelf = member
            messageFragment?.updateMuteStatus()
            mViewModel.sendJoinSpecialEfficacy()
            logv("------observeMember---------", "group")
        } catch (e: Throwable) {
            if (e !is CancellationException) {
                LogUtilBase.w(e)
            }
        }
    }

    /**
     * The friendship check comes before the finishing guard, so a user with whetherFriends other
     * than 1 closes the chat unless the account is a system account.
     */
    internal fun buildUserView(user: User) {
        try {
            //非好友且非系统号时关闭会话
            if (user.whetherFriends != 1 && mViewModel.isSysAccount().not()) {
                finish()
                return
            }

            if (isFinishing || isDestroyed) {
                return
            }
            updateUserInfo(user)
            messageFragment?.setChatInfoView()
            logv("------observeUserInfo---------", "group")
        } catch (e: Throwable) {
            if (e !is CancellationException) {
                LogUtilBase.w(e)
            }
        }
    }

    /**
     * Runs after the launch intent has been parsed, so container.account already holds the chat id
     * here.
     */
    private fun initView() {
        //群组成员缓存
        loginUserInfo()?.let {
            // The logged-in user is cached under this chat's account so that user's own messages
            // can be resolved from the cache.
            UserElement.addCacheUserElement(it, mViewModel.container.account)
        }
        mChatHandle.handleLayout(layoutInflater, vb.topSingLayout)
        if (mViewModel.isTeam()) {
            // The team record is read on the IO side and the title is applied back on the main
            // thread.
            runInLifeCycleIO {
                val team = GroupManager.instance.getByGroup(mViewModel.container.account)
                team?.let {
                    withContext(Dispatchers.Main) {
                        GroupTitleUpdate(this@ChatActivity, it).run()
                    }
                }
            }
        }
        observeAccountFlows()
    }

    /**
     * Chooses subscriptions by session kind: teams watch the team and own-member flows, ordinary
     * one-to-one chats watch the friend flow and input or online state, and the remaining accounts
     * subscribe only to auto-reply for account "102".
     */
    private fun observeAccountFlows() {
        if (mViewModel.isTeam()) {
            mViewModel.getTeamInfo()
            //观察群组数据变化
            groupFlowsJob = lifecycleScope.launch {
                // drop(1) skips the value the flow emits on subscription, because getTeamInfo
                // already loads the initial team through uiState. collectLatest abandons a
                // collector still running when a newer value arrives.
                GroupManager.instance.getByGroupIdFlow(mViewModel.container.account)
                    .distinctUntilChanged()
                    .drop(1) //丢弃第一个值  防止订阅之前已经触发一次
                    .collectLatest { value ->
                        ObserveTeamFlowCollector(this@ChatActivity).emit(value)
                    }


            }
            accountFlowsJob = lifecycleScope.launch {
                GroupManager.instance.getByMemberIdFlow(
                    mViewModel.container.account,
                    ConfigOptions.loginId
                ).distinctUntilChanged()
                    .drop(1) //丢弃第一个值  防止订阅之前已经触发一次
                    .collectLatest { value ->
                        ObserveMemberFlowCollector(this@ChatActivity).emit(value)
                    }
            }
            // Observers are bound to this activity's lifecycle, and the lazily created instances
            // are reused so onNewIntent can remove exactly these.
            LiveEventBus.get("team_exit_notice", String::class.java)
                .observe(this, exitGroupNoticeObserver)

            //观察是否显示群语音
            mViewModel.isShowGroupVoice.observe(this, showGroupVoiceObserver)
        } else if (mViewModel.isFileHelper().not() && mViewModel.isSysAccount().not()) {
            // Starts the initial loads for a one-to-one chat; their results arrive through uiState
            // and not through the friend flow, whose first value is dropped.
            mViewModel.userChatSet()
            mViewModel.getImportantMessage()
            mViewModel.getUserInfo()
            accountFlowsJob = lifecycleScope.launch {
                UserManager.instance.getByFriendIdFlow(mViewModel.container.account)
                    .distinctUntilChanged()
                    .drop(1) //丢弃第一个值  防止订阅之前已经触发一次
                    .collectLatest { value ->
                        ObserveUserFlowCollector(this@ChatActivity).emit(value)
                    }
            }
            LiveEventBus.get("UPDATE_IMPORTANT_ITEM", List::class.java)
                .observe(this, updateImportantObserver)
            MsgManager.instance.observeInputStateChange(this, inputStateChangeObserver)
            MsgManager.instance.observeUserStateChange(this, userStateChangeObserver)
        } else {
            if ("102" == mViewModel.container.account) {
                // Only account "102" registers for auto-reply events.
                LiveEventBus.get("CHAT_ROOT_AUTO_REPLY", LineServiceModel::class.java)
                    .observe(this, autoReplyObserver)
            }
        }
    }

    private fun setSmallWindows() {

        // In small-window mode the content is shown as a sheet: padding cleared, a rounded
        // background, and a 120 dp top margin when the params are LinearLayout params.
        if (mViewModel.isSmallWindows()) {
            vb.contentLayout.apply {
                setPadding(0, 0, 0, 0)
                setBackgroundResource(R.drawable.dialog_notice_top_bg_drawable)
                val margin = layoutParams as? LinearLayout.LayoutParams
                margin?.topMargin = dip2px(120)
                layoutParams = margin
            }
            // Small-window mode also changes the header, which ChatHandle handles itself.
            mChatHandle.setSmallWindows()
        } else {
            vb.container.setBackgroundColor(getKtxColor(R.color.color_chat_bg))
        }
    }

    private fun updateUserInfo(user: User) {
        mViewModel.container.user = user
        // Rebuilds the top layout after storing the user, because buildView reads the user from
        // the view model.
        mChatHandle.buildView(layoutInflater, vb.topSingLayout)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        //系统号单独设置背景颜色
        if (mViewModel.isSysAccount()) {
            vb.container.setBackgroundColor(getKtxColor(R.color.color_chat_service_bg))
        }
        initView()
        setSmallWindows()
    }

    override fun initDataBind() {
        // Validation happens before super.initDataBind, so a bad launch finishes the activity
        // before base binding runs.
        if (intent == null) {
            toast("启动参数异常")
            finish()
            return
        }
        mChatHandle.intentParams(intent)
        if (mViewModel.container.account.isEmptyBase()) {
            toast("会话参数异常")
            finish()
            return
        }
        super.initDataBind()
    }

    override fun fragment(): MessageFragment {
        val fragment = MessageFragment()
        // containerId is set to the snapshot container while the fragment is created.
        mViewModel.containerId = R.id.container_snapshot
        return fragment
    }

    override fun createObserver() {
        val lifecycleOwner = this
        // Entering or leaving multi-select mode updates the header button and the fragment's
        // selection state together.
        mViewModel.container.isMuit.observe(lifecycleOwner) {
            mChatHandle.setRightMuit(it)
            messageFragment?.longClickItemMultipleSelection()
        }
        //账号 102 不拉取消息总数
        if ("102" != mViewModel.container.account) {
            mViewModel.getUnReadTotalCount().observe(lifecycleOwner) {
                // A null count is shown as 0.
                mChatHandle.updateUnReadCount(if (it == null) 0 else it.toLong())
            }
        }
        // uiState carries several optional results; each non-null field or true flag triggers its
        // own update, so one emission can drive several of them.
        mViewModel.uiState.observe(this) {
            if (it.showProgress) showLoading()
            if (it.hideProgress) dismissLoading()
            it.normalTeamInfo?.let(::buildGroupView)
            it.user?.let(::buildUserView)
            it.getImportantMessage?.let { e ->
                mChatHandle.addTopImpLayout(e, layoutInflater, vb.topSingLayout)
            }
            it.shieldState?.let { e -> mChatHandle.setStrangerShieldState(e.toInt()) }
            // If the stored user's setting has addValidation equal to 1, only the first toast is
            // shown. Otherwise user info is reloaded and the stranger banner is removed.
            if (it.addFriends) {
                if (mViewModel.container.user?.setting?.addValidation == 1) {
                    toast(getString(R.string.chat_temp_friend_toast1))
                } else {
                    mViewModel.getUserInfo()
                    toast(getString(R.string.chat_temp_friend_toast2))
                    mChatHandle.removeTopStranger(vb.topSingLayout)
                }
            }
            // userStatus is a JSON object whose keys are all optional, and each key present
            // updates one thing.
            it.userStatus?.let { e ->
                if (e.has("status")) {
                    mChatHandle.setLineStatus(e["status"].asInt)
                }
                if (e.has("openFlag")) {
                    mViewModel.setOpenFlag(e["openFlag"].asInt)
                }
                if (e.has("friendState")) {
                    mViewModel.container.friendState = e["friendState"].asInt
                }

                if (e.has("riskTips")) {
                    val riskTips = e["riskTips"].asString
                    if (!riskTips.isEmptyBase()) {
                        // The risk banner needs a non-empty tip, a stored user who is a friend
                        // (whetherFriends 1), and a hide setting other than 1 for this account.
                        val hideRiskTips = getHideRiskTips(mViewModel.container.account)
                        mViewModel.container.user?.apply {
                            if (whetherFriends == 1 && hideRiskTips != 1)
                                mChatHandle.addTopRisk(layoutInflater, vb.topSingLayout, riskTips)
                        }
                    }
                }

            }
            // Only status 1 sets the flag, and that feeds showGroupVoiceObserver; nothing here
            // sets it back to false.
            it.getGroupVoiceStatus?.let { status ->
                if (status.status == 1) {
                    mViewModel.isShowGroupVoice.value = true
                }
            }
            // An error hides any loading indicator before showing the message.
            it.showError?.let { msg ->
                dismissLoading()
                toast(msg)
            }
        }
    }

    /**
     * 群退出通知
     */
    private val exitGroupNoticeObserver by lazy {
        // Each factory is invoked once on first access, so add and remove calls always use the
        // same observer instance.
        ExitGroupNoticeObserverFactory(this)()
    }

    /**
     * 自动回复
     */
    private val autoReplyObserver by lazy {
        AutoReplyObserverFactory(this)()
    }

    /**
     * 显示群语音列表
     */
    private val showGroupVoiceObserver by lazy {
        GroupVoiceObserverFactory(this)()
    }

    /**
     * 重要消息更新
     */
    private val updateImportantObserver by lazy {
        ImportantObserverFactory(this)()
    }

    /**
     * 聊天输入状态
     */
    private val inputStateChangeObserver by lazy {
        InputStateChangeObserverFactory(this)()
    }

    /**
     * 在线状态
     */
    private val userStateChangeObserver by lazy {
        UserStateObserverFactory(this)()
    }

    override fun getHandler(): Handler {
        // Posted work runs on the shared main-thread handler.
        return HandlerPoster.mainHandler
    }

    override fun post(runnable: Runnable): Boolean {
        // Routed through postDelayed with zero delay, so plain posts follow the same path as
        // delayed ones.
        return postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // This activity is passed as the token, so its callbacks can be found and removed by
        // token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun viewBinding(): ActivityChatLayoutBinding {
        return ActivityChatLayoutBinding.inflate(layoutInflater)
    }

    override fun setStatus() {
        val skin = ConfigOptions.skin
        // The skin's navbar colour chooses the status-bar style; without a skin, small-window mode
        // uses the transparent chat colour.
        if (skin != null) {
            val backgroundColor = skin.conversation?.navbar?.backgroundColor
            if (backgroundColor.isEmptyBase()) {
                //-- 未配置导航栏颜色时使用沉浸式状态栏
                vb.container.setPadding(0, dip2px(28), 0, 0)
                setStatusTopImmer(0.2f, true)
            } else {
                ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f)
                    .keyboardEnable(true)
                    .fitsSystemWindows(true)
                    .statusBarColor(backgroundColor)
                    .init()
            }
        } else {
            if (mViewModel.isSmallWindows()) {
                setStatusColor(R.color.color_chat_tran, true, 0.2f)
            } else {
                setStatusColor(R.color.color_chat_bg, true, 0.2f)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        GiveCouponManager.clearCache()
        // The current session id is set to the literal "Empty" once this chat closes.
        ConfigOptions.currentSessionId = "Empty"
        mChatHandle.destroy()
    }

    /**
     * Handles a new launch while this activity is already showing a chat, for example from a
     * notification.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent stores the new intent so later getIntent calls see it and not the original
        // launch intent.
        setIntent(intent)
        if (intent == null) {
            return
        }
        // Intents with no extras are ignored, and the current chat is kept.
        if (intent.extras == null || intent.extras!!.isEmpty) {
            logw("chatActivity onNewIntent received invalid intent, ignored.")
            return
        }
        // The chat is reset only when chatId names a different account; reopening the same chat
        // changes nothing.
        if (!isFinishing && !isDestroyed && intent.getStringExtra("chatId") != mViewModel.container.account) {
            logw("----------chatActivity reset----------------")
            // The old session type is captured before reset and re-parsing so a switch between
            // team and one-to-one can be detected.
            val sessionType = mViewModel.container.sessionType
            mViewModel.reset()
            mChatHandle.intentParams(intent)
            mChatHandle.handleLayout(layoutInflater, vb.topSingLayout)
            // Old flow jobs are cancelled before observeAccountFlows starts new ones, so two chats
            // never feed the same screen.
            accountFlowsJob?.cancel()
            groupFlowsJob?.cancel()
            //fragment reset
            messageFragment?.resetFragment()
            observeAccountFlows()

            // Observers of the previous session type are removed after the new ones are
            // registered. If the type is unchanged they stay, and because the lazy instances are
            // the same, registering again does not add duplicates.
            if (sessionType != mViewModel.container.sessionType) {
                if (sessionType == SessionTypeEnum.Team) {
                    LiveEventBus.get("team_exit_notice", String::class.java)
                        .removeObserver(exitGroupNoticeObserver)

                    //观察是否显示群语音
                    mViewModel.isShowGroupVoice
                        .removeObserver(showGroupVoiceObserver)
                } else {
                    LiveEventBus.get("UPDATE_IMPORTANT_ITEM", List::class.java)
                        .removeObserver(updateImportantObserver)
                    MsgManager.instance.removeObserverP2P(this)
                }
            }
        }
    }
}
