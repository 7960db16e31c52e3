/*
 * Shows a one-to-one chat screen, reached through the "/main/Chat" route or start() and keyed by
 * the "account" and "nick_name" intent extras. onBindViewModel reads those extras into the view
 * model, loads the cached User and passes its chat settings into view-model fields through
 * buildView and initUserInfo; setLineStatus then turns the numeric status into status text.
 * createObserver subscribes to LiveEventBus channels for auto-reply text, input events, status
 * changes and settings edits, and the status and settings handlers apply an event only when its id
 * matches the current sessionId. The session id "102" takes its own path: a fixed title and icon,
 * no friend controls, and a one-time tip message that is stored locally. Lifecycle callbacks
 * forward pause, resume and release to the view model's audio mode manager, and the posting
 * overrides hand runnables to MainHandlers with this activity as the key.
 */
package com.cydario.main.ui.activity.p2p

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.base.constant.MsgDirectionEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.DateUtils
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.ext.isSendServiceMsg
import com.cydario.commonlib.helper.ext.putSendServiceMsg
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.main.R
import com.cydario.main.databinding.ActivityPtopMseeageBinding
import com.cydario.main.ui.activity.BaseMessageActivity
import com.cydario.main.ui.fragment.MessageFragment
import com.cydario.main.ui.viewmodel.chat.MessageViewModel
import com.cydario.main.viewholder.MsgViewHolderService
import app.handler.MainHandlers
import java.util.UUID
import socket.db.dao.ChatMessageDao
import socket.db.dao.RecentContactDao
import socket.db.dao.UserDao
import socket.db.model.ChatMessage
import socket.db.model.User
import socket.db.model.UserStatus
import socket.xmpp.MessageBuilder

@Route(path = "/main/Chat")
class P2PMessageActivity : BaseMessageActivity<MessageViewModel, ActivityPtopMseeageBinding>() {
    /**
     * User record loaded from UserDao in onBindViewModel; it stays null when there is no local
     * record, and setLineStatus reads its offlineTime.
     */
    internal var user: User? = null
    /**
     * Besides creating the fragment, this sets containerId on the view model as a side effect.
     */
    override fun fragment(): MessageFragment {
        val fragment = MessageFragment()
        mViewModel.containerId = R.id.container_snapshot
        return fragment
    }

    override fun getLayoutId(): Int = R.layout.activity_ptop_mseeage
    override fun initDataBind() {
        super.initDataBind()
        mViewModel.getUserInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The audio mode manager is released only after the base class has finished its own
        // teardown.
        mViewModel.mAudioModeManger.release()
    }

    override fun onPause() {
        super.onPause()
        mViewModel.mAudioModeManger.setPaused(true);
    }

    override fun onResume() {
        super.onResume()
        mViewModel.mAudioModeManger.setPaused(false);
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // isArtificial is set on the MsgViewHolderService class, so it is shared by every screen;
        // opening this chat resets it to false.
        MsgViewHolderService.isArtificial = false;
        //初始化聊天模式切换类
        mViewModel.mAudioModeManger.init(this)
        // For session "102" the status and friend views are hidden and the title gets a fixed
        // string and end icon; other sessions make the right title text leave selection mode.
        if ("102" == mViewModel.sessionId) {
            mViewModel.isShowStatusUser.value = View.GONE
            mViewModel.isFriend.value = View.GONE
            mViewModel.showName.value = getString(R.string.online_server)
            findViewById<TextView>(R.id.tv_title_name).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.official, 0)
        } else {
            findViewById<TextView>(R.id.tv_title_right).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // If messageListPanel is null, the call is skipped and the click does nothing.
                    mViewModel.messageListPanel?.setSelectionMode(false)
                }
            })
        }

    }

    override fun createObserver() {
        LiveEventBus.get("CHAT_ROOT_AUTO_REPLY", String::class.java)
            .observe(this, {
                sendAutoReplyContent(it)
            })
        LiveEventBus.get("CHAT_FRIEND_INPUT_EVENT", ChatMessage::class.java)
            .observe(this, P2PMessageActivityCreateObserverClosure2(this))
        LiveEventBus.get("CHAT_FRIEND_SATUS_EVENT", UserStatus::class.java)
            .observe(this, {
                // Status events for other users are dropped; a matching event stores the new
                // status and rebuilds the status text.
                if (it.userId != mViewModel.sessionId) return@observe
                if (it.userId == mViewModel.sessionId) {
                    mViewModel.status = it.status
                    setLineStatus()
                }
            })
        // Settings events for other sessions are ignored; the title and showName are refreshed,
        // and each setting is assigned only when it differs, so an unchanged value does not
        // re-notify LiveData observers.
        LiveEventBus.get("chat_message_setting", User::class.java).observe(this, { user ->
            if (user.id != mViewModel.sessionId) return@observe
            title_2?.text = user.showName
            mViewModel.showName.value = user.showName

            user.chatSet?.let { it ->
                if (mViewModel.chatDisturb.value != it.chatDisturb) {
                    // Only a change to chatDisturb triggers updateUi, because the title icon
                    // depends on that field alone.
                    mViewModel.chatDisturb.value = it.chatDisturb
                    updateUi()
                }
                if (mViewModel.readingRuin.value != it.readingRuin) {
                    mViewModel.readingRuin.value = it.readingRuin
                }
                if (mViewModel.screenNotice.value != it.screenNotice) {
                    mViewModel.screenNotice.value = it.screenNotice
                }
                if (mViewModel.timingClear.value != it.timingClear) {
                    mViewModel.timingClear.value = it.timingClear

                }
                when {
                    mViewModel.backgroundImg.value != it.backgroundImg -> {
                        // The background path is stored trimmed.
                        mViewModel.backgroundImg.value = it.backgroundImg.trim()
                    }
                }
            }
        })
        mViewModel.apply {
            // The two title-right views are kept mutually exclusive: true shows the text and hides
            // the icon, and false does the reverse.
            isMuit.observe(this@P2PMessageActivity, {
                findViewById<TextView>(R.id.tv_title_right).setKtxVisible(it)
                findViewById<AppCompatImageView>(R.id.iv_title_right).setKtxVisible(!it)
            })
            uiState.observe(
                this@P2PMessageActivity, P2PMessageActivityCreateObserverInlinedApplyLambda2(mViewModel, this@P2PMessageActivity)
            )
        }
    }


    companion object {
        /**
         * The extra keys must match the ones onBindViewModel reads, or the session id becomes the
         * string "null".
         */
        fun start(context: Context, account: String, nickName: String) {
            val intent = Intent(context, P2PMessageActivity::class.java)
            intent.putExtra("account", account)
            intent.putExtra("nick_name", nickName)
            context.startActivity(intent)
        }
    }


    /**
     * With a null user, initUserInfo does nothing and chatSet is null, so no setting or icon
     * changes. chatDisturb and screenNotice are always assigned, while the other settings are
     * assigned only on change.
     */
    internal fun buildView(user: User?) {
        initUserInfo(user)
        val chatSet = user?.chatSet
        if (chatSet != null) {
            mViewModel.chatDisturb.value = chatSet.chatDisturb
            mViewModel.screenNotice.value = chatSet.screenNotice
            if (mViewModel.readingRuin.value != chatSet.readingRuin) {
                mViewModel.readingRuin.value = chatSet.readingRuin
            }
            if (mViewModel.timingClear.value != chatSet.timingClear) {
                mViewModel.timingClear.value = chatSet.timingClear
            }
            when {
                // A background that is blank after trimming is stored as "" rather than as
                // whitespace.
                !chatSet.backgroundImg.trim().isEmptyBase() ->
                    mViewModel.backgroundImg.value = chatSet.backgroundImg.trim()
                else -> mViewModel.backgroundImg.value = ""
            }
            updateUi()
        }
    }

    internal fun initUserInfo(user: User?) {
        user?.let {
            // The order of steps matters for session "102". For example, with whetherFriends 0,
            // the else branch first sets isShowAddFriend to VISIBLE and isShowMd5 to GONE, and
            // then the "102" branch below sets them back to GONE and VISIBLE.
            if (user.whetherFriends == 1 && mViewModel.sessionId != "102") {
                mViewModel.isShowAddFriend.value = View.GONE
                mViewModel.isShowMd5.value = View.VISIBLE
                if ("102" != mViewModel.sessionId) {
                    mViewModel.isFriend.value = View.VISIBLE
                }
            } else {
                dismissLoading()
                mViewModel.isShowAddFriend.value = View.VISIBLE
                mViewModel.isShowMd5.value = View.GONE
                mViewModel.isFriend.value = View.GONE
            }

            if (mViewModel.sessionId != "102") {
                mViewModel.showName.value = user.showName
                title_2?.text = user.showName

            } else {
                mViewModel.isShowAddFriend.value = View.GONE
                mViewModel.isShowMd5.value = View.VISIBLE
                sendAutoTipContent()
            }
            // The user is saved, the recent-contact row gets the new name and portrait, and an
            // empty ChatMessage is posted so that the recent list refreshes.
            UserDao.getInstance().saveUserLogin(user)
            RecentContactDao.getInstance()
                .updateNickNameHeader(mViewModel.sessionId, user.showName, user.portrait)
            //更新最近会话列表
            LiveEventBus.get<Any>("UPDATE_RECENTCONTAACT_LIST").post(ChatMessage())
        }
    }

    /**
     * 自动回复内容
     */
    private fun sendAutoReplyContent(content: String) {
        // Builds an incoming text message from "102" addressed to the current user. Its id is a
        // random UUID with the hyphens removed, which gives 32 hex characters.
        val user = UserDao.getInstance().getUserByUserId(mViewModel.sessionId)
        val message = MessageBuilder.with().createTextMessage(
            "102",
            SessionTypeEnum.P2P, content
        ) as ChatMessage
        message.direct = MsgDirectionEnum.In
        message.userId = "102"
        message.chatId = getUserId()
        message.id = UUID.randomUUID().toString().replace("-".toRegex(), "")
        // Sender nickname and portrait are attached only when a local record exists for the
        // session.
        if (user != null) {
            val extend = ChatMessage.Extend()
            extend.fromNickName = user.nickName
            extend.fromAvatar = user.portrait
            message.extend = extend

        }
        mViewModel.messageListPanel?.addIncomingMessage(message)
        ChatMessageDao.getInstance()
            .saveNewSingleChatMessage(getUserId(), message.sessionId, message)
        RecentContactDao.getInstance().updateRecentContact(message, true)
    }

    /**
     * 发送自动的小tips内容
     */
    private fun sendAutoTipContent() {
        // The tip is guarded by a persisted flag. If messageListPanel is null, nothing runs and
        // the flag stays false, so the tip is tried again on a later visit.
        if (!isSendServiceMsg()) {
            mViewModel.messageListPanel?.apply {
                val message = MessageBuilder.with().createServiceMessage()
                addIncomingMessage(message)
                putSendServiceMsg(true)
                ChatMessageDao.getInstance()
                    .saveNewSingleChatMessage(getUserId(), message.sessionId, message as ChatMessage)
                RecentContactDao.getInstance()
                    .updateRecentContact(message, true)
            }
        }

    }

    internal fun setLineStatus() {
        // A status of 1 gives the online string; any other value builds the text from the user's
        // offlineTime when it is present, and otherwise uses the offline string.
        mViewModel.statusUser.value = if (mViewModel.status == 1) {
            getString(R.string.online)
        } else {
            if (user?.offlineTime != null) "${DateUtils.convertTimeToFormat(user?.offlineTime!!.toLong())}${
                getString(R.string.online)
            }" else getString(R.string.offline)
        }

    }

    private fun updateUi() {
        // A chatDisturb of 1 puts the disturb icon at the end of the title; any other value,
        // including null, clears all four compound drawables, which also removes any icon set
        // elsewhere.
        if (mViewModel.chatDisturb.value == 1) {
            (findViewById<TextView>(R.id.tv_title_name)).setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.mipmap.chat_ico_disturb,
                0
            ) //使用代码设置图片
        } else {
            (findViewById<TextView>(R.id.tv_title_name)).setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            ) //使用代码设置图片
        }
    }

    override fun onBindViewModel(binding: ActivityPtopMseeageBinding) {
        binding.messageViewModel = mViewModel
        // sessionId must be set before buildView, because initUserInfo compares it to "102". A
        // missing extra turns into the string "null" through toString.
        mViewModel.sessionId = intent.getStringExtra("account").toString()
        mViewModel.showName.value = intent.getStringExtra("nick_name").toString()
        mViewModel.sessionType = SessionTypeEnum.P2P
        user = UserDao.getInstance().getUserByUserId(mViewModel.sessionId)
        buildView(user)
        mViewModel.userStatus()

        setLineStatus()

    }


    override fun updateCount(count: Int) {
        // A count of 0 hides the badge, but its text is still set to "0".
        findViewById<TextView>(R.id.tvCount).setKtxVisible(count > 0)
        findViewById<TextView>(R.id.tvCount).text = "$count"
    }

    override fun getHandler(): Handler? {
        // All handler access goes through MainHandlers, keyed by this activity.
        return MainHandlers.getHandler(this)
    }

    override fun post(r: Runnable?): Boolean {
        return MainHandlers.postNow(this, r)
    }

    override fun postAtTime(r: Runnable?, uptimeMillis: Long): Boolean {
        return MainHandlers.postAt(this, r, uptimeMillis)
    }

    override fun postDelayed(r: Runnable?, delayMillis: Long): Boolean {
        // The delay goes through MainHandlers.postDelayedClamped rather than straight to a
        // Handler.
        return MainHandlers.postDelayedClamped(this, r, delayMillis)
    }

    override fun removeCallbacks() {
        // The no-argument form cancels every runnable registered for this activity, while the
        // overload below removes a single runnable.
        MainHandlers.cancelAll(this)
    }

    override fun removeCallbacks(r: Runnable?) {
        MainHandlers.cancelRunnable(this, r)
    }


}
