/*
 * Shows a bottom sheet that confirms a forward. It lists the chosen targets in a five-column grid,
 * summarises the messages, and on confirm adds any typed note to the message list and asks the
 * view model to send. The dialog takes targets and messages from whichever of three view model
 * types it receives, and that type picks both the adapter and the send path. The companion's
 * forward extension checks messages against each source group's restrictions, keeps the allowed
 * ones and builds a warning text. It then hands the result to forwardSendResult on the main
 * thread.
 */
package com.cydario.main.ui.view

import android.app.Activity
import android.content.Context
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.CommonUtils2
import com.velretia.socket.uikit.UIKitImpl
import com.velretia.socket.uikit.attachment.ForwardMergeAttachment
import com.velretia.socket.uikit.enums.TeamRole
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.baselib.R.color
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.dp2px
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.main.R
import com.cydario.main.ui.viewmodel.ForwardViewModel
import com.cydario.main.ui.viewmodel.FriendsViewModel
import com.cydario.main.ui.viewmodel.team.GroupListViewModel
import com.cydario.main.utils.DensityUtils
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * VM decides which branch of onCreate runs. A view model of any other type leaves the list without
 * an adapter and the confirm button without a listener.
 */
class ForwardCustomDialog<VM : BaseViewModel>(context: Context, val viewModel: VM) :
    BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_forward_layout
    }


    /**
     * Set in onCreate and read by showMsg, so showMsg must only run after this assignment.
     */
    private lateinit var mRecyclerView: RecyclerView
    override fun onCreate() {
        val edMsg = findViewById<EditText>(R.id.etMack)
        val cancel = findViewById<TextView>(R.id.easy_dialog_negative_btn)
        mRecyclerView = findViewById(R.id.mRecyclerView)
        val sure = findViewById<TextView>(R.id.easy_dialog_positive_btn)
        // Five columns per row, so showMsg's threshold of ten targets means more than two full
        // rows of this grid.
        mRecyclerView.layoutManager = GridLayoutManager(context, 5)
        mRecyclerView.addItemDecoration(
            GridItemDecoration(
                DensityUtils.dpToPx(12F),
                DensityUtils.dpToPx(8F),
                getKtxColor(color.transparent),
                false
            )
        )

        cancel.setOnClickListener {
            dismiss()
        }
        when (viewModel) {
            is ForwardViewModel -> {
                mRecyclerView.adapter = ForwardRecentAdapter(
                    R.layout.item_select_iamge2,
                    viewModel.selectData
                )
                showMsg(viewModel.chatMsg, viewModel.selectData.size)
                sure.setOnClickListener {
                    val msg = edMsg.text.toString()
                    // A non-empty note becomes its own message with an empty session id and
                    // SessionTypeEnum.None, and it is appended to chatMsg before sendMessage is
                    // called.
                    if (!msg.isEmptyBase()) {
                        val text = MsgManager.instance.createMessage("", SessionTypeEnum.None)
                        text.message = msg
                        (viewModel as ForwardViewModel).chatMsg.add(text)
                    }
                    // context must be an Activity here or the cast throws. The keyboard is hidden
                    // before the popup is dismissed.
                    AppUtils.hideInputMethod2(context as Activity, edMsg)
                    dismiss()
                    (viewModel as ForwardViewModel).sendMessage(context)
                }
            }
            is FriendsViewModel -> {
                mRecyclerView.adapter = ForwardUserAdapter(
                    R.layout.item_select_iamge2,
                    viewModel.selectList
                )
                showMsg(viewModel.chatMsg, viewModel.selectList.size)
                sure.setOnClickListener {
                    val msg = edMsg.text.toString()
                    if (!msg.isEmptyBase()) {
                        val text = MsgManager.instance.createMessage(
                            "",
                            SessionTypeEnum.None
                        )
                        text.message = msg
                        (viewModel as FriendsViewModel).chatMsg.add(text)
                    }
                    AppUtils.hideInputMethod2(context as Activity, edMsg)
                    dismiss()
                    (viewModel as FriendsViewModel).sendMessage(context)
                }
            }
            is GroupListViewModel -> {
                mRecyclerView.adapter = ForwardGroupAdapter(
                    R.layout.item_select_iamge2,
                    viewModel.selectData
                )
                showMsg(viewModel.chatMsg, viewModel.selectData.size)
                sure.setOnClickListener {
                    val msg = edMsg.text.toString()
                    if (!msg.isEmptyBase()) {
                        (viewModel as GroupListViewModel).chatMsg?.let {
                            val text = MsgManager.instance.createMessage(
                                "",
                                SessionTypeEnum.None
                            )
                            text.message = msg
                            it.add(text)
                        }
                    }
                    AppUtils.hideInputMethod2(context as Activity, edMsg)
                    dismiss()
                    (viewModel as GroupListViewModel).sendMessage(context)
                }
            }
        }
    }

    private fun showMsg(list: ArrayList<ChatMessage>?, size: Int) {
        // More than ten targets means more than two rows of five, so the list height is fixed at
        // 106 dp and the grid scrolls inside it.
        if (size > 10) {
            val layoutParams = mRecyclerView.layoutParams
            layoutParams.height = dp2px(106)
            mRecyclerView.layoutParams = layoutParams
        }
        val textView = findViewById<TextView>(R.id.tvType)
        list?.let {
            // Only the first message decides the header, so a list passed here must be non-empty
            // when it is not null.
            val first = it[0]
            val attachment = first.attachment
            if (first.msgType == MsgTypeEnum.mergeForward && attachment is ForwardMergeAttachment) {
                CommonUtils2.setConcatenatedText("[合并转发]", attachment.title, textView)
            } else {
                // Example: three plain messages give "[逐条转发]共3条消息", because the count uses the
                // full list size.
                textView.text = "[逐条转发]共${list.size}条消息"
            }
        }
    }

    companion object {
        /**
         * 判断转发消息
         */
        suspend fun Context.forward(
            chatMsg: ArrayList<ChatMessage>?,
            callBack: BaseCallBack,
            loadDialog: BasePopupView
        ) {
            // Collects the messages that pass every check. Rejected ones are left out and are
            // recorded only through the flags below.
            val sendList = ArrayList<ChatMessage>()
            // isBeanText turns true when a text exceeds a group's word limit. The other flags
            // start true and turn false once a message of that kind is blocked.
            var isBeanText = false
            var isImage = true
            var isVideo = true
            var isCard = true
            var isGroupCard = true
            var isLink = true
            chatMsg?.forEach {
                // Messages from non-team sessions are forwarded unchanged.
                if (it.sessionType == SessionTypeEnum.Team) {
                    val team = GroupManager.instance.getByGroupId(it.sessionId)
                    // A known group with allowProhibitSpeak equal to 0, where the user's role is
                    // not a manager, drops the message without setting any flag.
                    if (team == null || team.allowProhibitSpeak != 0 || TeamRole.isManager(team.role)) {
                        // Per-type restrictions apply only when housekeepOpen is 1 and the user is
                        // not a manager. Each message matches at most one branch of this chain.
                        if (team != null && team.housekeepOpen == 1 && !team.isManager()) {
                            if (it.msgType == MsgTypeEnum.video && team.sendVideo == 1) {
                                isVideo = false
                            } else if ((it.msgType == MsgTypeEnum.image || it.msgType == MsgTypeEnum.moreImage) && team.sendImg == 1) {
                                isImage = false
                            } else if (it.msgType == MsgTypeEnum.groupCard && team.sendGroupCard == 1) {
                                isGroupCard = false
                            } else if (it.msgType == MsgTypeEnum.userCard && team.sendCard == 1) {
                                isCard = false
                            } else if (it.msgType == MsgTypeEnum.text && team.sendLink == 1) {
                                // The pattern is compiled for each message, and find() matches a
                                // link-like prefix anywhere in the text. A single hit blocks the
                                // whole message.
                                val m: Matcher = Pattern.compile(
                                    "(http://|https://|ftp://|www.)([a-zA-Z" +
                                            "0-9./#$%&_+=~!]+)"
                                ).matcher(
                                    it.message
                                )
                                if (m.find()) {
                                    isLink = false
                                } else {
                                    sendList.add(it)
                                }
                            } else if (it.msgType == MsgTypeEnum.text) {
                                // Over-long text is first cut to the app maximum, which changes
                                // the caller's message object, and is then checked against the
                                // group's own limit.
                                if (it.message.length > UIKitImpl.maxInputTextLength) {
                                    it.message = it.message.substring(0, UIKitImpl.maxInputTextLength)
                                }
                                // A wordNumber of zero or less means the group sets no limit, so
                                // the app maximum applies. Example: with wordNumber 50, an
                                // 80-character message gives 50 < 80, so the message is skipped
                                // and isBeanText is set.
                                val teamTextLength = if (team.wordNumber <= 0)
                                    UIKitImpl.maxInputTextLength
                                else
                                    team.wordNumber
                                if (teamTextLength < it.message.length) {
                                    isBeanText = true
                                } else {
                                    sendList.add(it)
                                }
                            } else {
                                sendList.add(it)
                            }
                        } else {
                            // Without group restrictions, text is only truncated to the app
                            // maximum and never rejected.
                            if (it.msgType == MsgTypeEnum.text && it.message.length > UIKitImpl.maxInputTextLength) {
                                it.message = it.message.substring(0, UIKitImpl.maxInputTextLength)
                            }
                            sendList.add(it)
                        }
                    }
                } else {
                    sendList.add(it)
                }
            }
            var tip = ""
            val append = StringBuffer("")
            // isSend is true only when exactly one message was given and it was rejected.
            val isSend = (chatMsg?.size == 1) && sendList.isEmpty()
            // Each blocked type adds its label followed by a separator, in a fixed order: link,
            // card, group card, image, video.
            if (!isLink) {
                append.append("链接、")
            }
            if (!isCard) {
                append.append("名片、")
            }
            if (!isGroupCard) {
                append.append("群名片、")
            }
            if (!isImage) {
                append.append("图片、")
            }
            if (!isVideo) {
                append.append("视频、")
            }
            if (isBeanText) {
                if (tip.isBlank()) {
                    append.append("已超部分群聊单条消息发送最大值")
                    tip = append.toString()
                } else {
                    append.append("已超单挑消息发送最大值")
                    tip = "部分群聊已禁止${append.toString().removeSuffix("、")}"
                }
            } else {
                // The trailing separator is removed before the labels are appended to the prefix.
                // Example: if only images were blocked, append holds "图片、" and the tip ends in
                // "图片".
                tip = "部分群聊已禁止${append.toString().removeSuffix("、")}"
            }
            // Switches to the main thread and passes on the loading dialog, the raw label buffer,
            // isSend, the receiving Context, the tip wrapped in an ObjectRef, the callback and the
            // accepted messages.
            withContext(Dispatchers.Main) {
                forwardSendResult(loadDialog, append, isSend, this@forward, kotlin.jvm.internal.Ref.ObjectRef<String>().apply { element = tip }, callBack, sendList)
            }
        }
    }
}
