/*
 * Shows the members of a group voice call the user has not joined yet, lets them join it, and lets
 * a manager end it. On creation it wires the buttons, builds a call message off the main thread
 * and fetches the member list. Incoming group-voice messages for the same group then either close
 * the screen or refetch the list. Joining posts to the join endpoint and, on success, hands the
 * prepared message to TXGroupCallActivity, so it depends on that background message creation
 * having finished. The activity registers itself as a message listener in createObserver and
 * unregisters in onDestroy.
 */
package com.cydario.commonlib.uikit.txrtc

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.velretia.socket.http.RequestCallback
import com.velretia.socket.uikit.attachment.GroupVoiceCallAttachment
import com.velretia.socket.uikit.enums.TeamRole
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.notify.MessageListener
import app.common2.HandlerPoster
import com.cydario.baselib.base.constant.MsgDirectionEnum
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.baselib.other.setStatusColor
import com.cydario.commonlib.R
import com.cydario.commonlib.business.activity.BaseVBActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.databinding.ActivityApplyGroupVoiceLayoutBinding
import com.cydario.commonlib.helper.ext.groupViceMax
import com.cydario.commonlib.helper.ext.groupViceUserType
import com.cydario.commonlib.helper.ext.vipType
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.gson.appGson
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.http.NIMClient
import com.cydario.commonlib.uikit.model.GroupVoiceMember
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.commonlib.widget.dialog.showOpenVipDialog

class TXApplyGroupVoiceActivity : BaseVBActivity<ActivityApplyGroupVoiceLayoutBinding, BaseViewModel>(),
    MessageListener {

    /**
     * Intent extras are read lazily on first use; either may be null if the launcher left them
     * out.
     */
    private val channelName by lazy { intent.getStringExtra("channelName") }
    private val groupId by lazy { intent.getStringExtra("groupId") }
    private val isProtect by lazy { intent.getBooleanExtra("isProtect", false) }
    /**
     * One adapter instance is reused by every refresh; its first flag is fixed to false here and
     * its second follows the isProtect extra.
     */
    private val adapter: GroupVoiceAdapter by lazy {
        GroupVoiceAdapter(
            false,
            isProtect
        )
    }

    /**
     * Filled in asynchronously by onViewCreated; joinApi needs it non-null and returns without
     * doing anything while it is still null.
     */
    private var message: ChatMessage? = null

    /**
     * Asks the server to shut the call down; the screen closes only on success, otherwise the
     * server's message is toasted and the screen stays open.
     */
    fun endCall() {
        val params = HashMap<String, String>()
        params["channelName"] = channelName.toString()
        params["groupId"] = groupId.toString()
        NIMClient.shutdown(params, object : RequestCallback<String> {
            override fun onFailed(error: Int, msg: String) {
                toast(msg, 0)
            }

            override fun onSuccess(result: String) {
                finish()
            }
        })
    }

    /**
     * 加入接口
     */
    private fun joinApi() {
        // Join is a no-op until the IO task in onViewCreated has stored the message, because the
        // call screen is started with it.
        if (message == null) {
            return
        }
        showLoading()
        val params = HashMap<String, String>()
        params["channelName"] = channelName ?: ""
        params["groupId"] = groupId ?: ""
        NIMClient.joinVoice(params, object : RequestCallback<String> {
            override fun onFailed(error: Int, msg: String) {
                toast(msg)
                dismissLoading()
            }

            override fun onSuccess(result: String) {
                dismissLoading()
                // The prepared message goes to the call screen, and this screen then finishes so
                // it is no longer on the back stack.
                TXGroupCallActivity.start(
                    this@TXApplyGroupVoiceActivity, message, true
                )
                finish()
            }
        })
    }

    private fun updateMember() {
        val params = HashMap<String, String>()
        params["channelName"] = channelName.toString()
        params["groupId"] = groupId.toString()
        // Failures are ignored, which leaves the previous grid and title in place.
        NIMClient.groupMultipleVoice(params, object : RequestCallback<JsonObject> {
            override fun onFailed(error: Int, msg: String) {
            }

            override fun onSuccess(result: JsonObject) {
                if (result.has("userList")) {
                    val datas =
                        appGson.fromJson<List<GroupVoiceMember>>(
                            result.get("userList").asJsonArray,
                            object : TypeToken<List<GroupVoiceMember>>() {}.type
                        )
                    // The column count is the member count clamped to 1..4: 6 members give 4
                    // columns, 3 give 3, and an empty list gives 1, so GridLayoutManager never
                    // receives zero.
                    val span = if (datas.size > 4) 4 else maxOf(datas.size, 1)
                    // Only the current user's own entry is checked. The adapter's manager flag is
                    // only ever set to true here and never cleared, so a later refresh cannot
                    // demote it.
                    for (data in datas) {
                        if (TextUtils.equals(ConfigOptions.loginId, data.userId)) {
                            val isManager = TeamRole.isManager(data.memberRole)
                            if (isManager) adapter.isManager = isManager
                            break
                        }
                    }
                    // The layout manager and adapter are reassigned on every refresh so the column
                    // count follows the latest member count.
                    vb.mRecyclerView.layoutManager = GridLayoutManager(this@TXApplyGroupVoiceActivity, span)
                    vb.mRecyclerView.adapter = adapter
                    adapter.setNewInstance(datas.toMutableList())
                    vb.tvTitleName.text = "通话成员(${datas.size})"
                }
            }

        })
    }

    override fun createObserver() {
        MsgManager.getInstance().observeNewMessage(this)
    }

    override fun onNewMessage(message: ChatMessage) {
        // Only group voice messages for this screen's group count. Attachment type 1 closes the
        // screen, types 2 and 3 trigger a new member fetch, and any other type is ignored.
        if (message.msgType == MsgTypeEnum.GroupVoiceCall && groupId == message.sessionId) {
            val attachment = message.attachment
            if (attachment is GroupVoiceCallAttachment) {
                if (attachment.type == 1) {
                    finish()
                } else if (attachment.type == 2 || attachment.type == 3) {
                    updateMember()
                }
            }
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        vb.llTitleBackLayout.setOnClickListener { finish() }
        // The end-call button appears only when the launcher passed isManager, and it asks for
        // confirmation before endCall runs.
        if (intent.getBooleanExtra("isManager", false)) {
            vb.tvEndCall.visible()
            vb.tvEndCall.setOnClickDelayedListener {
                showMessageDialog("您确定结束通话吗?", object : ICustomDialog {
                    override fun cancel() {

                    }

                    override fun confirm() {
                        endCall()
                    }

                })
            }
        }
        vb.tvJoinCall.setOnClickDelayedListener {
            // Joining is refused once the last fetched member count reaches groupViceMax.
            if (adapter.data.size >= groupViceMax) {
                showMessageDialog("群聊语音通话人数已达到上限", "我知道了", false, null, false)
                return@setOnClickDelayedListener
            }
            val userType = groupViceUserType
            // If groupViceUserType is above the user's vipType, the VIP dialog is shown instead of
            // joining.
            if (userType > vipType) {
                showOpenVipDialog(userType)
            } else joinApi()
        }
        groupId?.let {
            // the call message is built off the main thread
            runInLifeCycleIO {
                // Builds an incoming team message that carries this channel name with attachment
                // type 4; without a groupId nothing is built and joining stays a no-op.
                message = MsgManager.getInstance()
                    .createMessage(it, SessionTypeEnum.Team, MsgTypeEnum.GroupVoiceCall)
                    .apply {
                        direct = MsgDirectionEnum.In.direct
                        attachment = GroupVoiceCallAttachment().apply {
                            this.channelName = this@TXApplyGroupVoiceActivity.channelName
                            type = 4
                        }
                    }
            }
        }

        // Runs right away alongside message creation, so the grid can fill before joining becomes
        // possible.
        updateMember()
    }

    override fun setStatus() {
        setStatusColor(R.color.color_chat_voice, false, 0.2f)

    }

    override fun viewBinding(): ActivityApplyGroupVoiceLayoutBinding {
        return ActivityApplyGroupVoiceLayoutBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops new-message callbacks from reaching this
        // finished activity.
        MsgManager.getInstance().removeObserverNewMessage(this)
        super.onDestroy()
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    /**
     * Forwards to postDelayed with zero delay.
     */
    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    /**
     * The activity is passed as the token, so runnables posted this way can be removed by that
     * token.
     */
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    /**
     * Message state changes are not used on this screen.
     */
    override fun onMessageStateChange(message: ChatMessage) {

    }
}
