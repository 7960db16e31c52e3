/*
 * Runs the group voice call screen on top of the shared TRTCManager singleton. It takes the invite
 * message from the launching intent, hands it to the manager, and registers itself both as the
 * manager's event handler and as a new-message observer. initUI then shows either an invite view
 * with participant avatars or the in-call grid. updateMember rebuilds that grid and keeps the mike
 * checkbox in line with the local member's voiceFlag. Group call messages for the current chat
 * drive ending, membership refreshes, kicks and the time-limit exit. Back and the floating button
 * hand the call to a floating window instead of leaving it.
 */
package com.cydario.commonlib.uikit.txrtc

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import com.velretia.socket.model.MemberOption
import com.velretia.socket.uikit.attachment.GroupVoiceCallAttachment
import com.velretia.socket.uikit.enums.TeamRole
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.db.model.Member
import com.velretia.socket.xmpp.notify.MessageListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.cydario.baselib.base.constant.CallStatusEnum
import com.cydario.baselib.base.constant.MsgDirectionEnum
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.baselib.other.setStatusTopImmer
import com.cydario.commonlib.R
import com.cydario.commonlib.business.activity.BaseVBActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.databinding.ActivityGroupViceLayoutBinding
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.ext.groupViceMax
import com.cydario.commonlib.helper.ext.groupViceUserType
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.showPermissionTip
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.permission.checkDrawOverlays
import com.cydario.commonlib.uikit.enums.SelectMemberType
import com.cydario.commonlib.uikit.http.NIMClient
import com.cydario.commonlib.uikit.model.GroupVoiceMember
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.commonlib.widget.dialog.showSheetDialog
import app.common2.HandlerPoster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Acts as the TRTCManager event handler, so room callbacks (enter, exit, speaking, member status)
 * arrive here. As a MessageListener it also receives every new chat message until onDestroy
 * unregisters it.
 */
class TXGroupCallActivity :
    BaseVBActivity<ActivityGroupViceLayoutBinding, BaseViewModel>(),
    TRTCEventHandler, MessageListener {
    companion object {

        const val IS_GROUP_START = "isGroupStart"

        @JvmStatic
        fun start(context: Context, message: ChatMessage?, isGroupStart: Boolean = false) {
            val intent = Intent(context, TXGroupCallActivity::class.java)
            if (message != null) {
                intent.putExtra("message", message.clone(false))
            }
            intent.putExtra(IS_GROUP_START, isGroupStart)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }


    private var isManager: Boolean = false
    /**
     * Lazy so the intent is read on first use, after the activity has its launch intent, not at
     * construction.
     */
    private val isGroupStart: Boolean by lazy { intent.getBooleanExtra(IS_GROUP_START, false) }

    /**
     * Internal so code in this package outside the class can read and set it.
     */
    internal var isProtect = false
    override fun createObserver() {

    }

    override fun getHandler(): Handler = HandlerPoster.mainHandler


    /**
     * A single adapter instance is reused for the in-call grid. Speaking, member status and
     * manager changes only call notifyDataSetChanged on it instead of rebuilding the list.
     */
    internal val adapter = GroupVoiceAdapter()
    private var mMemberManagerDialog: MemberManagerDialog? = null

    /**
     * Asks for RECORD_AUDIO with an explanatory tip. It is invoked from onEnterRoom, so the prompt
     * runs again on each enter event.
     */
    private fun checkCallPermission() {
        val per = arrayOf(android.Manifest.permission.RECORD_AUDIO)
        showPermissionTip(
            getString(R.string.external_per_dialog4),
            "麦克风权限", per, CallPermissionResultHandler
        )
    }

    /**
     * On API 33 and above the typed getParcelableExtra overload is used; older versions fall back
     * to the untyped one. initParams runs whenever a message came in, but initRtc only runs if the
     * call has not started yet. Reopening the screen during a live call therefore does not restart
     * it.
     */
    private fun initRtc() {
        val message: ChatMessage? =
            if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra(
                "message",
                ChatMessage::class.java
            ) else intent.getParcelableExtra(
                "message"
            )

        if (message != null) {
            TRTCManager.instance.initParams(message)
            if (!TRTCManager.instance.isStartCall()) {
                TRTCManager.instance.initRtc(this, message, isGroupStart)
            }
        }
        // Inside run, this is TRTCManager, hence the qualified this@TXGroupCallActivity. The
        // checkboxes and their labels are filled from the manager's current audio flags so they
        // match a call that is already running.
        TRTCManager.instance.run {
            setEventHandler(this@TXGroupCallActivity)
            vb.cbMike.isChecked = isMuteLocalAudioStream
            vb.cbSpeaker.isChecked = isEnableSpeakerphone
           if( vb.cbSpeaker.isChecked  ) {
               vb.cbSpeaker.text = "扬声器已开"
           }else{
               vb.cbSpeaker.text = "扬声器已关"
           }
            if( vb.cbMike.isChecked  ) {
                vb.cbMike.text = "麦克风已开"
            }else{
                vb.cbMike.text = "麦克风已关"
            }
        }
    }

    /**
     * Order matters: the observer is registered and the manager initialised before the branch
     * below reads TRTCManager.instance.message. The invite view is used only when a message
     * exists, isCalling() is true and this screen was not opened as a group start. Otherwise it
     * goes straight to the in-call layout.
     */
    private fun initUI() {
        observeMessage()
        initRtc()
        initUserInfo()
        if (TRTCManager.instance.message != null && TRTCManager.instance.isCalling() && !isGroupStart) {
            val message = TRTCManager.instance.message!!
            val attachment = message.attachment as GroupVoiceCallAttachment?
            if (TRTCManager.instance.message!!.directMethod == MsgDirectionEnum.Out) {
                vb.tvStatus.text = "正在等待对方接受邀请..."
            }
            val avatars = attachment?.userAvatars ?: arrayListOf()
            if (avatars.isNotEmpty()) {
                vb.groupLayout.visible()
                vb.groupLayoutCall.gone()
                vb.tvMemberCount.text = "还有" + avatars.size + "人参与通话："
                // Columns are capped at 5. For example, 3 avatars give 3 columns, and 7 avatars
                // give 5 columns across 2 rows.
                val spanCount = if (avatars.size <= 5) avatars.size else 5
                vb.mRecyclerView.layoutManager =
                    GridLayoutManager(this, spanCount)//orientation 默认是vertical
                vb.mRecyclerView.adapter = VoiceAvatarAdapter(
                    R.layout.item_voice_avater_layout,
                    avatars.toMutableList()
                )
            }
            // Only incoming invites get the answer button; outgoing ones just show the waiting
            // text set above.
            if (TRTCManager.instance.message!!.directMethod == MsgDirectionEnum.In) {
                vb.tvAnswer.visible()
                vb.rightLayout.visible()
            }
        } else {
            updateMember()
            vb.groupLayoutCall.visible()
            vb.userLayout.gone()
            // startTime is set only once, so reopening the screen keeps counting from the original
            // start. It uses elapsedRealtime because Chronometer.base is measured on that clock.
            if (TRTCManager.instance.startTime <= 0) TRTCManager.instance.startTime =
                SystemClock.elapsedRealtime()
            startTimer()
            startViews()
        }
    }

    private fun initUserInfo() {
        val message = TRTCManager.instance.message
        message?.run {
            vb.tvName.text = fromNick
            vb.ivAvatar.loadAvatar(dip2px(88), fromHeader, sessionId)
        }
        // The membership lookup runs on an IO coroutine. Only the manager icon update switches to
        // Main. Until this finishes, member stays null and onCancelCall takes the non-manager
        // path.
        runInLifeCycleIO {
            member = GroupManager.instance.getByMemberId(
                TRTCManager.instance.chatId ?: "", ConfigOptions.loginId
            )
            member?.let { if (TeamRole.isManager(it.role)) withContext(Dispatchers.Main) { vb.ivManager.visible() } }
        }
    }

    private fun observeMessage() {
        MsgManager.instance.observeNewMessage(this)
    }

    override fun viewBinding(): ActivityGroupViceLayoutBinding {
        return ActivityGroupViceLayoutBinding.inflate(layoutInflater)
    }

    fun onSwitchCameraClicked(v: View) {
        TRTCManager.instance.switchCamera()
    }

    /**
     * The picker limit is groupViceMax minus the users already in the call. If groupViceMax were 9
     * with 3 users present, up to 6 more could be chosen. Current users are passed as a filter.
     * Request code 1223 must match the check in onActivityResult.
     */
    fun onAddClicked(v: View) {
        if (TRTCManager.instance.isMaxGroupCount()) {
            this@TXGroupCallActivity.showMessageDialog("群聊语音通话人数已达到上限", "我知道了",
                false, null, true
            )
            return
        }
        val list = TRTCManager.instance.getMemberUserIds()
        val model = MemberOption()
        model.type = SelectMemberType.SELECT_MEMBER
        model.max = groupViceMax - list.size
        model.filter = arrayListOf(*list.toTypedArray())
        model.vipType = groupViceUserType
        model.sessionId = TRTCManager.instance.chatId ?: ""
        model.title = getString(R.string.toast_select_team_member)
        ARouter.getInstance().build("/main/TeamMember")
            .withSerializable("model", model).navigation(this@TXGroupCallActivity, 1223)
    }

    /**
     * Only an OK result for request 1223 is handled. The selected members are passed to
     * startGroupCall, and the toast is shown right after that call regardless of what
     * startGroupCall does.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1223) {
                val list: ArrayList<Member>? =
                    data!!.getSerializableExtra("list_data") as ArrayList<Member>?
                startGroupCall(4, TRTCManager.instance.chatId ?: "",
                    list
                )
                toast("邀请已发送", Toast.LENGTH_SHORT)
            }
        }
    }

    /**
     * A manager in a started call gets a sheet with leave or end options, and the return leaves
     * the follow-up to CancelCallCallback. Everyone else exits directly. If the call never started
     * and this side sent the invite, a cancel status message goes out first.
     */
    fun onCancelCall(v: View) {
        if (TRTCManager.instance.isStartCall() && member?.role?.let { TeamRole.isManager(it) } == true) {
            val list = arrayListOf<String>()
            list.add("离开通话")
            list.add("结束通话")
            this@TXGroupCallActivity.showSheetDialog(list,
                CancelCallCallback(),
                "如果您不想结束通话，请点击在离开通话"
            )
            return
        }

        if (!TRTCManager.instance.isStartCall()) {
            val message = TRTCManager.instance.message
            if (message != null && message.direct == MsgDirectionEnum.Out.direct) {
                TRTCManager.instance.sendMessage(CallStatusEnum.cancel)
            }
        }
        TRTCManager.instance.exitGroupCall()

    }


    /**
     * Answering happens only through AnswerCallHandler once the microphone permission prompt
     * resolves.
     */
    fun onAnswerCall(v: View) {
        showPermissionTip(
            getString(R.string.external_per_dialog3),
            "麦克风权限", arrayOf(android.Manifest.permission.RECORD_AUDIO),
            AnswerCallHandler
        )

    }

    /**
     * When the click handler runs, the CheckBox has already toggled, so isChecked is the new
     * state. The label changes at once. The request then sends type "1" for on and "0" for off,
     * targeting only the logged-in user (allFlag "0"). LocalAudioMuteCallback receives the
     * checkbox to deal with the response.
     */
    fun onLocalAudioMuteClicked(v: View) {
        if (v is CheckBox) {
            val param = HashMap<String, String>()
            param["channelName"] = TRTCManager.instance.getRoomIdStr()
            param["targetId"] = ConfigOptions.loginId
            param["groupId"] = TRTCManager.instance.chatId ?: ""
            param["allFlag"] = "0"

            if (v.isChecked) {
                v.text = "麦克风已开"
                param["type"] = "1"
            } else {
                v.text = "麦克风已关"
                param["type"] = "0"
            }
            NIMClient.voicePermission(param, LocalAudioMuteCallback(v, this))
        }
    }

    /**
     * The speaker state is applied locally through TRTCManager; no server request is made, unlike
     * the mike toggle.
     */
    fun onLocalSpeakerClicked(v: View) {
        if (v is CheckBox) {
            if (v.isChecked) {
                v.text = "扬声器已开"
            } else {
                v.text = "扬声器已关"
            }
            TRTCManager.instance.setEnableSpeaker(v.isChecked)
        }
    }

    /**
     * The visibility check makes repeat calls from initUI and onEnterRoom harmless, so the
     * chronometer base is not reset.
     */
    private fun startTimer() {
        if (vb.mChronometer.visibility == View.VISIBLE) return
        vb.tvStatus.gone()
        vb.mChronometer.visible()
        vb.mChronometer.base = TRTCManager.instance.startTime
        vb.mChronometer.start()
    }

    /**
     * Switches from the invite layout to the in-call controls and hides the answer button.
     */
    private fun startViews() {
        vb.tvAnswer.gone()
        vb.leftLayout.visible()
        vb.rightLayout.visible()
        vb.cbSpeaker.visible()
        vb.cbMike.visible()
        vb.tvChangeCamera.gone()
        vb.userLayout.gone()
        vb.groupLayoutCall.visible()
    }

    /**
     * A null userId finishes the screen; any other userId only refreshes the member grid.
     */
    override fun onExitRoom(userId: String?) {
        if (userId != null) updateMember() else finish()
    }

    private var member: Member? = null
    /**
     * Member data comes from TRTCManager.updateMember through the lambda. Columns are capped at 4,
     * so 6 members give 4 columns across 2 rows.
     */
    private fun updateMember() {
        if (TRTCManager.instance.isStartCall() || isGroupStart) {
            vb.groupLayoutCall.visible()
            vb.groupLayout.gone()

        }
        vb.ivAdd.visible()
        TRTCManager.instance.updateMember { members ->
            val size = if (members.size > 4) 4 else members.size
            // Keeps an open member management dialog in step with the same refresh.
            if (mMemberManagerDialog != null && mMemberManagerDialog!!.isShow)
                mMemberManagerDialog!!.updateList()
            vb.mRecyclerViewCall.layoutManager = GridLayoutManager(this, size)//orientation 默认是vertical
            vb.mRecyclerViewCall.adapter = adapter
            adapter.setNewInstance(members.toMutableList())
            for (i in members.indices) {
                val member = members[i]
                // Only the logged-in user's entry changes the local controls. isManager and the
                // adapter's manager flag are updated from that entry's role.
                if (TextUtils.equals(ConfigOptions.loginId, member.userId)) {
                    isManager = TeamRole.isManager(member.memberRole)
                    if (isManager) {
                        adapter.isManager = isManager
                        adapter.notifyDataSetChanged()
                    }
                    if (!isManager && member.voiceFlag == 2) {
                        vb.cbMike.isEnabled = false
                        vb.cbMike.isChecked = false
                        vb.cbMike.text = "已静音"
                        // selfMember still holds the previous snapshot here. The muted toast
                        // appears only when there was no earlier snapshot or voiceFlag changed.
                        // The unmuted toast appears only when the previous flag was 2.
                        if (selfMember == null || selfMember!!.voiceFlag != member.voiceFlag) {
                            toast("您已被管理员静音", Toast.LENGTH_SHORT)
                        }
                    } else {
                        if (!isManager && selfMember?.voiceFlag == 2) toast("您已被管理员解除静音", Toast.LENGTH_SHORT)
                        if (member.voiceFlag == 1) {
                            vb.cbMike.text = "麦克风已开"
                            vb.cbMike.isChecked = true
                        } else {
                            vb.cbMike.text = "麦克风已关"
                            vb.cbMike.isChecked = false
                        }
                        vb.cbMike.isEnabled = true

                    }
                    // Local audio follows the checkbox state that was just decided. selfMember is
                    // replaced only after the comparisons above, so the next refresh compares
                    // against this one.
                    TRTCManager.instance.setEnableAudio(vb.cbMike.isChecked)
                    selfMember = member
                }
            }
        }
    }

    /**
     * Any dialog still showing is dismissed before a new one is made, so only one is referenced at
     * a time. In the callback, any object that is not a GroupVoiceMember calls startGroupCall; the
     * grid is refreshed either way.
     */
    fun onManagerClicked(v: View) {
        if (mMemberManagerDialog != null && mMemberManagerDialog!!.isShow) {
            mMemberManagerDialog?.dismiss()
            mMemberManagerDialog = null
        }

        mMemberManagerDialog = MemberManagerDialog(this, isManager,object:BaseCallBack{
            override fun callBack(obj: Any) {
                if(obj !is GroupVoiceMember) this@TXGroupCallActivity.startGroupCall(2,
                    TRTCManager.instance.chatId ?: "",
                    null
                )
                adapter.notifyDataSetChanged()
            }

        })
        XPopup.Builder(this)
            .dismissOnTouchOutside(true)
            .isDarkTheme(false) // 设置是否是深色主题
            .isViewMode(true)
            .autoOpenSoftInput(false)
            .asCustom(mMemberManagerDialog)
            .show()
    }

    fun onFloatingClicked(v: View) {
        showFloatingView()
    }

    override fun setStatus() {
        setStatusTopImmer(0.2f, false)
    }


    /**
     * The if block runs only when checkDrawOverlays returns true. Otherwise the dialog's confirm
     * opens the system overlay settings for this package. Finishing here calls neither
     * exitGroupCall nor endCall, so TRTCManager keeps its call state for the floating view.
     */
    private fun showFloatingView() {
        if (checkDrawOverlays(object : ICustomDialog {
                    override fun confirm() {
                        val intent = Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:$packageName")
                        )
                        startActivity(intent)
                    }

                    override fun cancel() {

                    }
                },
                "该操作需要使用悬浮框权限，是否前往设置"
            )
        ) {
            FloatingViewManager.show()
            finish()
        }
    }

    /**
     * Back never simply closes the screen; it goes through the same floating-window path.
     */
    override fun onBackPressed() {
        showFloatingView()
    }

    /**
     * The last seen entry for the logged-in user, kept between updateMember runs to detect mute
     * changes.
     */
    internal var selfMember: GroupVoiceMember? = null
    override fun onMemberSpeakingChanged() {
        adapter.notifyDataSetChanged()
    }

    override fun onCloseVideo(userId: String?) {
    }

    /**
     * Messages from another session go to checkVoiceCall. Messages from this chat are handled only
     * when their type is GroupVoiceCall. Type 1 ends the call only when its channelName, as text,
     * equals the current room id string. Types 2 and 3 refresh members, except that type 3 ends
     * and finishes when the own id is in userIds. Type 5 shows the time-limit dialog.
     */
    override fun onNewMessage(msg: ChatMessage) {
        if (!TextUtils.equals(
                TRTCManager.instance.chatId,
                msg.sessionId
            )
        ) TRTCManager.instance.checkVoiceCall(
            msg
        ) else if (msg.msgType == MsgTypeEnum.GroupVoiceCall) {
            val attachment: GroupVoiceCallAttachment = msg.attachment as GroupVoiceCallAttachment
            if (attachment.type == 1 && TextUtils.equals(
                    java.lang.String.valueOf(attachment.channelName),
                    TRTCManager.instance.getRoomIdStr()
                )
            ) {
                // The end event is posted before endCall and finish.
                LiveEventBus.get<Any>("ACTION_CALL_END_EVENT")
                    .post("")
                TRTCManager.instance.endCall()
                finish()
            } else if (attachment.type == 2) {
                updateMember()
            } else if (attachment.type == 3) {
                if (attachment.userIds?.contains(ConfigOptions.loginId) == true) {
                    LogUtilBase.e("您已被踢出房间")
                    TRTCManager.instance.endCall()
                    finish()
                } else {
                    updateMember()
                }
            } else if (attachment.type == 5) {
                showExitTip()
            }
        }
    }

    override fun onMessageStateChange(message: ChatMessage) {
    }

    /**
     * The dialog is not cancellable (false), and ExitTipListener handles what follows the confirm.
     */
    private fun showExitTip() {
        this@TXGroupCallActivity.showMessageDialog("通话已超过最大时间，已自动退出。",
            "确定",
            false,
            ExitTipListener(),
            false
        )
    }

    /**
     * post simply delegates to postDelayed with zero delay.
     */
    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    /**
     * The activity is passed as the token, so callbacks queued here can be removed by that token
     * on the main handler.
     */
    override fun postAtTime(runnable: Runnable, p1: Long): Boolean {
        return HandlerPoster.mainHandler
            .postAtTime(runnable, this, p1)
    }

    /**
     * A non-empty userId refreshes the grid. When remoteId has exactly one entry after that, the
     * first remote user is treated as joined, and the in-call views and timer start.
     */
    override fun onEnterRoom(userId: String?) {
        checkCallPermission()
        if (!userId.isEmptyBase()) {
            updateMember()
            if (TRTCManager.instance.remoteId.size == 1) {
                startViews()
                startTimer()
            }
        }
    }

    /**
     * Reapplies the manager's audio setting each time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        TRTCManager.instance.updateEnableAudio()
    }

    /**
     * The screen stays on for the whole call. The protect lookup for the chat runs on an IO
     * coroutine tied to this lifecycle. If the call was shown as a floating view, it is dismissed
     * because the full screen is back.
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        initUI()
        TRTCManager.instance.chatId?.let {
            runInLifeCycleIO { loadGroupProtect(this, it) }
        }
        if (TRTCManager.instance.isFloatView) {
            FloatingViewManager.dismiss()
        }
    }

    override fun updateMemberStatus() {
        adapter.notifyDataSetChanged()

    }

    /**
     * Unregistering from MsgManager stops new-message callbacks into the destroyed activity, and
     * any open member dialog is closed with it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mMemberManagerDialog != null && mMemberManagerDialog!!.isShow) {
            mMemberManagerDialog?.dismiss()
            mMemberManagerDialog = null
        }
        MsgManager.instance.removeObserverNewMessage(this)
    }


}
