/*
 * Hosts a MessageFragment for one chat session and passes MsgManager events for that session into
 * the view model and the fragment. onViewCreated attaches the fragment once. initDataBind
 * registers this activity as a new-message observer and sets up the chat background. onDestroy
 * saves the draft, unregisters and dismisses the risk dialog. Incoming messages are filtered by
 * isSelfMessage, applied to view-model state on an IO coroutine, and then handed to the fragment
 * on the main thread. The riskFlagDialog field decides whether tipRiskFlagTeam and
 * cancelRiskFlagTeam do anything.
 */
package com.cydario.main.ui.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import androidx.viewbinding.ViewBinding
import app.common2.HandlerPoster
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.velretia.socket.uikit.attachment.GroupVoiceCallAttachment
import com.velretia.socket.uikit.enums.TeamRole
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.notify.MessageListener
import com.lxj.xpopup.core.BasePopupView
import com.cydario.baselib.R
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.baselib.other.setStatusColor
import com.cydario.commonlib.business.activity.BaseVBActivity
import com.cydario.commonlib.helper.ext.androidUpdate
import com.cydario.commonlib.helper.ext.invisible
import com.cydario.commonlib.helper.ext.isSecretChatNum
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.lifecycle.KtxManager
import com.cydario.commonlib.tri.loader.loadUrlDrawable
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.commonlib.widget.update.checkUpdateInfo
import com.cydario.main.R as MainR
import com.cydario.main.model.UserElement
import com.cydario.main.ui.fragment.MessageFragment
import com.cydario.main.ui.skin.SkinStyle
import com.cydario.main.ui.viewmodel.chat.MessageViewModel
import com.cydario.main.utils.clearBleBagAnim
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import RequestDispatcher.isAitSelf

@Suppress("DEPRECATION")
abstract class BaseMessageActivity<VB : ViewBinding, VM : MessageViewModel> : BaseVBActivity<VB, VM>(), MessageListener {

    /**
     * While this is non-null, tipRiskFlagTeam returns at once; cancelRiskFlagTeam and onDestroy
     * set it back to null.
     */
    private var riskFlagDialog: BasePopupView? = null
    /**
     * Assigned only in onViewCreated, and only while null. Every callback reaches it with ?., so
     * events that arrive before assignment are dropped.
     */
    var messageFragment: MessageFragment? = null

    /**
     * commitNow applies the replace synchronously, so the fragment is attached by the time it is
     * returned. If the commit throws, the failure is logged and the activity finishes, but the
     * fragment is still returned and stored.
     */
    private fun switchContent(fragment: MessageFragment): MessageFragment {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(mViewModel.containerId, fragment)
        try {
            transaction.commitNow()
        } catch (e: Exception) {
            LogUtilBase.w("提交messageFragment失败:${e.message}")
            finish()
        }
        return fragment
    }

    /**
     * The animation always starts from 0 and runs for 200 ms. With keyboardHeight 300, popup true
     * ends at -300 (moved up) and popup false ends at +300.
     */
    private fun translationView(view: View, popup: Boolean, keyboardHeight: Float) {
        val animator = ObjectAnimator.ofFloat(view, "translationY", 0f, if (popup) -keyboardHeight else keyboardHeight)
        animator.duration = 200
        animator.start()
    }

    abstract fun fragment(): MessageFragment

    /**
     * Empty hook, called when the skin background is applied or no background image is used;
     * subclasses can restyle the title here.
     */
    open fun setSkinTitle() {

    }

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun initData() {
        // The update check runs only when the androidUpdate flag is set.
        if (androidUpdate) {
            checkUpdateInfo()
        }
    }

    /**
     * Runs on the IO coroutine started in onNewMessage, before the fragment sees the message.
     */
    private fun applyMessage(message: ChatMessage) {
        // A secret-chat message that arrives while a non-secret session is open adds one to the
        // secret unread count, and only when isSecretChatNum() allows it. A secret message in a
        // secret session instead gets isPlayerAnim set.
        if (message.isSecretChat && !mViewModel.container.isSecretChat) {//是阅后即焚，不属于同一会话
            if (isSecretChatNum()) {
                // The stored value is parsed as a Long: null becomes "0" and gives 1, "4" gives 5,
                // and any value that fails to parse gives 1.
                mViewModel.secretChatUnRead.value = try {
                    (mViewModel.secretChatUnRead.value ?: "0").toString().toLong() + 1
                } catch (e: Exception) {
                    1L
                }
            }
        } else if (message.isSecretChat && mViewModel.container.isSecretChat) {//是阅后即焚，属于同一会话
            message.isPlayerAnim = true
        }
        // In a team, a message where isAitSelf is positive records its createTime as the search
        // start and posts its uuid. Outside a team, a verifyFriend message resets friendState to
        // 0.
        if (mViewModel.isTeam()) {
            if (isAitSelf(message) > 0) {
                mViewModel.container.searchStartTime = message.createTime
                mViewModel.aitSelf.postValue(message.uuid)
            }
        } else {
            if (message.msgType == MsgTypeEnum.verifyFriend) {
                mViewModel.container.friendState = 0
            }
        }
        // A group voice call message for this session refreshes the call status. Call types 5 and
        // 1 also hide the group voice view and set the stored status to 0.
        if (message.msgType == MsgTypeEnum.GroupVoiceCall) {
            if (mViewModel.container.account == message.sessionId) {
                mViewModel.getGroupVoiceStatus()
                val attachment = message.attachment
                val callType = (attachment as? GroupVoiceCallAttachment)?.type
                if (callType == 5 || callType == 1) {
                    mViewModel.isShowGroupVoice.postValue(false)
                    mViewModel.container.multipleVoiceStatus?.status = 0
                }
            }
        }
    }

    /**
     * A message counts only if its type is a new-message type and its sessionId equals the open
     * session's account.
     */
    private fun isSelfMessage(message: ChatMessage): Boolean {
        return MsgTypeEnum.isNewMsg(message.msgType) && message.sessionId == mViewModel.container.account
    }

    override fun post(runnable: Runnable): Boolean {
        // A plain post is a postDelayed with no delay.
        return postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // The activity is passed as the token, so queued callbacks can be removed by that token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun onDestroy() {
        // The draft is saved and every observer is removed before super.onDestroy, so MsgManager
        // stops calling into this activity.
        mViewModel.saveRecentDraft()
        UserElement.clearCache()
        mViewModel.uiState.removeObservers(this@BaseMessageActivity)
        MsgManager.instance.removeObserverNewMessage(this@BaseMessageActivity)
        MsgManager.instance.clearRelay()
        clearBleBagAnim()
        if (riskFlagDialog != null && riskFlagDialog!!.isShow) {
            riskFlagDialog?.dismiss()
        }
        riskFlagDialog = null
        super.onDestroy()
    }

    /**
     * The back key is consumed on both down and up, and onBackPressed runs only on ACTION_UP, so
     * one press triggers it once.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) {
                onBackPressed()
            }
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun initDataBind() {
        super.initDataBind()
        // Registers this activity as the MessageListener; onDestroy removes it.
        MsgManager.instance.observeNewMessage(this)
        // The background image is observed only in non-secret sessions whose account is not
        // "team_1001".
        if (!mViewModel.container.isSecretChat && mViewModel.container.account != "team_1001") {
            mViewModel.backgroundImg.observe(this) {
                if (!isFinishing && !isDestroyed) {
                    // Order of choice: a non-blank view-model URL first. If it is blank and the
                    // view is not a small window, the user's own background setting comes next,
                    // and the skin background is used when that setting is empty. Otherwise only
                    // setSkinTitle runs.
                    if (it != null && it.trim().isNotEmpty()) {
                        loadBackground(it.toString())
                    } else if (!mViewModel.isSmallWindows() && mViewModel.container.account != "team_1001") {
                        val backgroundImg = loginUserInfo()?.setting?.backgroundImg
                        if (backgroundImg.isEmptyBase()) {
                            setSkinTitle()
                            // The !! assumes the layout contains rootView and contentLayout.
                            SkinStyle.setChatBgSkin(this, window, findViewById<View>(MainR.id.rootView)!!, findViewById<View>(MainR.id.contentLayout)!!)
                        } else {
                            loadBackground(backgroundImg.toString())
                        }
                    } else {
                        setSkinTitle()
                    }
                }
            }
        }
    }

    private fun loadBackground(it: String) {
        // Secret sessions never load a background, even when called from the observer.
        if (mViewModel.container.isSecretChat) {
            return
        }
        if (ConfigOptions.skin == null) {
            // With no skin, the title bar gets the default title colour before the image loads.
            findViewById<View>(MainR.id.titleLayout)?.setBackgroundColor(getKtxColor(R.color.title_bg_color))
        }
        loadUrlDrawable(it)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    if (!isFinishing && !isDestroyed) {
                        // The view backgrounds are cleared so the window drawable shows through
                        // them.
                        findViewById<View>(MainR.id.contentLayout)?.background = null
                        findViewById<View>(MainR.id.rootView)?.background = null
                        window.setBackgroundDrawable(resource)
                        if (ConfigOptions.skin == null) {
                            this@BaseMessageActivity.setStatusColor(R.color.title_bg_color, true, 0.2f)
                        }
                    }
                }

                // Left empty, so the window keeps the last drawable when the request is cleared.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Runs once until cancelled. It tells the fragment, hides rightLayout and shows a dialog. The
     * owner gets a disband button label and other members get an exit label.
     */
    fun tipRiskFlagTeam() {
        if (riskFlagDialog != null) {
            return
        }
        messageFragment?.tipRiskFlagTeam()
        findViewById<View>(MainR.id.rightLayout)?.invisible()
        val team = mViewModel.container.team
        riskFlagDialog = showMessageDialog(
            "该群为风险群，禁止发送消息。为确保账号的正常使用，请遵守示例平台《用户协议》及相关法律法规，谢谢您的理解与支持。",
            if (team != null && team.role == TeamRole.Owner.role) "解散群聊" else "退出群聊",
            true,
            object : ICustomDialog {
                override fun cancel() {

                }

                override fun confirm() {
                    // A loading indicator shows while exitTeam runs, and its callback finishes the
                    // activity.
                    showLoading()
                    mViewModel.exitTeam {
                        finish()
                    }
                }

            },
            false
        )
    }

    /**
     * Undoes tipRiskFlagTeam only if a dialog exists, bringing back the fragment state and
     * rightLayout; the field is cleared in every case.
     */
    fun cancelRiskFlagTeam() {
        if (riskFlagDialog != null) {
            riskFlagDialog?.dismiss()
            messageFragment?.tipRiskFlagTeam(false)
            findViewById<View>(MainR.id.rightLayout)?.visible()
        }
        riskFlagDialog = null
    }

    override fun onMessageStateChange(message: ChatMessage) {
        // State changes are forwarded only when contentType is a message state and the message
        // belongs to this session.
        if (MsgTypeEnum.isMsgState(message.contentType) && message.sessionId == mViewModel.container.account) {
            messageFragment?.onMessageSendStateChange(message)
        }
    }

    override fun onReceiveChatHomeOfflineMsg(chatId: String) {
        // Offline-message notices for other chats are ignored.
        if (chatId == mViewModel.container.account) {
            messageFragment?.onReceiveChatHomeOfflineMsg()
        }
    }

    override fun onNewMessage(message: ChatMessage) {
        if (isSelfMessage(message)) {
            // applyMessage and the user cache update run off the main thread; the fragment is then
            // notified on Dispatchers.Main.
            runInLifeCycleIO {
                applyMessage(message)
                UserElement.addCacheUserElement(message)
                withContext(Dispatchers.Main) {
                    messageFragment?.onNewMessage(message)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Marks the state as saved under "isSave" before the superclass writes its own state.
        outState.putBoolean("isSave", true)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // A recreated activity gets a new fragment only while messageFragment is null.
        if (messageFragment == null) {
            messageFragment = switchContent(fragment())
        }
        addObserveHttpCall()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are passed on to the fragment after the superclass handles them.
        messageFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // The fragment can consume back first, for example to close its own panels.
        if (messageFragment?.onBackPressed() == true) {
            return
        }
        // If no MainActivity is found by KtxManager, one is started so that leaving the chat lands
        // on the main screen.
        if (KtxManager.findActivity(MainActivity::class.java) == null) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        super.onBackPressed()
    }
}
