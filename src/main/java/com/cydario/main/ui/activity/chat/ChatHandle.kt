package com.cydario.main.ui.activity.chat

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.db.model.Group
import com.velretia.socket.xmpp.db.model.TeamModel
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.uikit.model.CollectModel
import com.cydario.commonlib.uikit.txrtc.TXApplyGroupVoiceActivity
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.R
import com.cydario.main.databinding.ChatTopGroupCallLayoutBinding
import com.cydario.main.databinding.ChatTopGroupNoticeLayoutBinding
import com.cydario.main.databinding.ChatTopImpLayoutBinding
import com.cydario.main.databinding.ChatTopRiskLayoutBinding
import com.cydario.main.databinding.ChatTopStrangerLayoutBinding
import com.cydario.main.ui.view.ImportantPopup
import com.cydario.main.ui.viewmodel.chat.MessageViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The chat screen's title (name, online or typing state, unread count of other chats, the settings
 * or cancel button) and the bars above the messages: group notice and voice room, the latest
 * important message, the risk tip and the stranger tip. It also reads the screen's start extras
 * into the view model.
 */
class ChatHandle(val context: ChatActivity, private val viewModel: MessageViewModel) {

    /** The title's second line (online state, typing). */
    class SingTitle(val statusTextView: TextView?)

    var vbSing: SingTitle? = null
    var vbImp: ChatTopImpLayoutBinding? = null
    private var vbRisk: ChatTopRiskLayoutBinding? = null
    private var vbStranger: ChatTopStrangerLayoutBinding? = null
    private var vbGroupCall: ChatTopGroupCallLayoutBinding? = null
    private var vbNotice: ChatTopGroupNoticeLayoutBinding? = null
    private var inputJob: Job? = null
    private var inputBefore: CharSequence? = null

    private val titleView: TextView? get() = context.findViewById(R.id.tv_title_name)

    /**
     * Start extras: chatId (the account), sessionType (its value), the search target, small-window
     * mode, from nearby.
     */
    fun intentParams(intent: Intent) {
        val account = intent.getStringExtra("chatId") ?: intent.getStringExtra("account") ?: ""
        val type = SessionTypeEnum.typeOfValue(intent.getStringExtra("sessionType"))
        viewModel.setChatId(account, type)
        viewModel.container.searchUuid = intent.getStringExtra("searchUUid")
        viewModel.container.searchStartTime = intent.getLongExtra("searchStartTime", 0L)
        viewModel.isFromNearby = intent.getBooleanExtra("isFromNearby", false)
        viewModel.setSmallWindows(intent.getBooleanExtra("isSmallWindows", false))
        ConfigOptions.currentSessionId = account
    }

    /** The title row for a (new) chat: the start's name until the account is loaded (the layout exists only now), back, settings, no bars yet. */
    fun handleLayout(inflater: LayoutInflater, topLayout: LinearLayout) {
        (context.intent.getStringExtra("chatName") ?: context.intent.getStringExtra("nick_name"))?.takeIf { it.isNotEmpty() }?.let { titleView?.text = it }
        topLayout.removeAllViews()
        vbImp = null
        vbRisk = null
        vbStranger = null
        vbGroupCall = null
        vbNotice = null
        vbSing = SingTitle(context.findViewById(R.id.tvStatus))
        context.findViewById<ImageView>(R.id.ivBack)?.setOnClickListener { context.onBackPressed() }
        context.findViewById<View>(R.id.rightLayout)?.setOnClickListener { viewModel.chatSettingClick(it) }
        setRightMuit(false)
    }

    /** Name of the chat (also the view model's showName), and for a group its pinned notice. */
    fun buildView(inflater: LayoutInflater, topLayout: LinearLayout) {
        val container = viewModel.container
        val team = container.team
        val user = container.user
        if (container.sessionType == SessionTypeEnum.Team && team != null) {
            titleView?.text = "${team.name}(${team.groupCount})"
            viewModel.showName.value = team.name
            if (!team.top.isEmpty()) {
                val notice = vbNotice ?: ChatTopGroupNoticeLayoutBinding.inflate(inflater, topLayout, true).also { vbNotice = it }
                notice.tvOneTitle.text = "群公告"
                notice.tvMsgSingle.text = team.top
                notice.root.setOnClickListener { viewModel.clickWatchTopMsg(it) }
            }
        } else if (user != null) {
            titleView?.text = user.showName
            viewModel.showName.value = user.showName
            if (user.whetherFriends != 1 && !viewModel.isSysAccount()) {
                val stranger = vbStranger ?: ChatTopStrangerLayoutBinding.inflate(inflater, topLayout, true).also { vbStranger = it }
                stranger.textView.text = "对方不是你的好友"
                stranger.contentLayout.setOnClickListener { viewModel.clickAddFriend(it) }
            }
        }
    }

    /** A group that is neither dissolved nor left: the normal chat header applies. */
    fun isGroupNormal(team: TeamModel?): Boolean = team == null || team.role >= 0

    /** Only the title (a risk-flagged group). */
    fun setShowTitle() {
        vbNotice?.root?.gone()
        vbGroupCall?.root?.gone()
        vbImp?.root?.gone()
    }

    suspend fun setGroupTitle(group: Group) {
        kotlinx.coroutines.withContext(Dispatchers.Main) {
            titleView?.text = group.name
        }
    }

    /** Small window: the title row keeps its place, the back arrow closes the window. */
    fun setSmallWindows() {
        context.findViewById<ImageView>(R.id.ivBack)?.setOnClickListener { context.finish() }
    }

    /** While selecting messages the right button cancels the selection. */
    fun setRightMuit(isMuit: Boolean?) {
        val right = context.findViewById<TextView>(R.id.tv_title_right) ?: return
        val icon = context.findViewById<ImageView>(R.id.iv_title_right)
        if (isMuit == true) {
            right.text = "取消"
            right.visible()
            icon?.gone()
        } else {
            right.gone()
            icon?.visible()
        }
    }

    /** Unread messages of the other chats, next to the back arrow. */
    fun updateUnReadCount(count: Long) {
        val view = context.findViewById<TextView>(R.id.tvCount) ?: return
        if (count > 0) {
            view.text = if (count > 99) "(99+)" else "($count)"
            view.visible()
        } else {
            view.gone()
        }
    }

    /** Online state of the other user (1 online). */
    fun setLineStatus(status: Int) {
        vbSing?.statusTextView?.apply {
            text = if (status == 1) "在线" else "离线"
            visible()
        }
    }

    /** "Typing…" for a few seconds, then the online line again. */
    fun showInputStatus() {
        if (inputJob?.isActive != true) inputBefore = vbSing?.statusTextView?.text
        val before = inputBefore
        InputingStatusUpdater(this).update()
        vbSing?.statusTextView?.visible()
        inputJob?.cancel()
        inputJob = context.lifecycleScope.launch {
            delay(3000L)
            InputStatusTextUpdater(this@ChatHandle, before).update()
        }
    }

    /** The newest important message, scrolling in a bar; a tap lists them all. */
    fun addTopImpLayout(list: List<Any?>, inflater: LayoutInflater, topLayout: LinearLayout) {
        val latest = list.filterIsInstance<CollectModel>().firstOrNull()
        if (latest == null) {
            vbImp?.let { topLayout.removeView(it.root) }
            vbImp = null
            return
        }
        val imp = vbImp ?: ChatTopImpLayoutBinding.inflate(inflater, topLayout, true).also { vbImp = it }
        imp.root.setOnClickListener {
            XPopup.Builder(context).asCustom(ImportantPopup(context, viewModel.container.account)).show()
        }
        val msgId = latest.getExtendMsg()?.uuid
        if (msgId != null) {
            context.lifecycleScope.launch(Dispatchers.IO) { TopImpLoader(msgId, this@ChatHandle).load() }
        } else {
            imp.marqueeTextView.text = latest.getExtendMsg()?.showContent
        }
    }

    /** Shield state of a stranger (1 shielded). */
    fun setStrangerShieldState(state: Int) {
        vbStranger?.textView?.text = if (state == 1) "已屏蔽对方消息" else "对方不是你的好友"
    }

    fun removeTopStranger(topLayout: LinearLayout) {
        vbStranger?.let { topLayout.removeView(it.root) }
        vbStranger = null
    }

    fun addTopRisk(inflater: LayoutInflater, topLayout: LinearLayout, tips: String) {
        val risk = vbRisk ?: ChatTopRiskLayoutBinding.inflate(inflater, topLayout, true).also { vbRisk = it }
        risk.textView.text = tips
    }

    /** A voice room is open in the group: the bar joins it. */
    fun addGroupVoice(inflater: LayoutInflater, topLayout: LinearLayout) {
        val call = vbGroupCall ?: ChatTopGroupCallLayoutBinding.inflate(inflater, topLayout, true).also { vbGroupCall = it }
        call.textView.text = "群语音进行中，点击加入"
        call.root.setOnClickListener {
            // The apply screen lists who is in the room and joins it; owner and admins may also end it.
            val intent = Intent(context, TXApplyGroupVoiceActivity::class.java)
            intent.putExtra("channelName", viewModel.container.multipleVoiceStatus?.channel)
            intent.putExtra("groupId", viewModel.container.account)
            intent.putExtra("isProtect", viewModel.container.team?.isProtect() == true)
            intent.putExtra("isManager", viewModel.container.team?.isManager() == true)
            context.startActivity(intent)
        }
    }

    fun removeGroupVoice(topLayout: LinearLayout) {
        vbGroupCall?.let { topLayout.removeView(it.root) }
        vbGroupCall = null
    }

    fun destroy() {
        inputJob?.cancel()
        inputJob = null
    }
}
