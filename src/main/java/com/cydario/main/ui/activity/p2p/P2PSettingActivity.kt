/*
 * Screen for the settings of a one-to-one chat: switches for pinning, do-not-disturb, stealth,
 * voice/video ban, burn-after-reading and screen notices, a seek bar for the burn time, and a chat
 * background upload. onBindViewModel takes the session id and user from the intent, or fetches the
 * user, then requests the chat set. initChatSet copies the loaded settings (friend) into LiveData
 * switches and only then registers the observers. Each observer compares the new value with
 * friend, so values posted from friend itself cause no server call. Real changes update friend and
 * are sent through updateChatSet or setStealth.
 */
package com.cydario.main.ui.activity.p2p

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.widget.SeekBar
import androidx.lifecycle.MutableLiveData
import com.velretia.socket.xmpp.db.model.User
import com.luck.picture.lib.basic.PictureSelector
import com.cydario.baselib.help.dip2px
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.dp2px
import com.cydario.baselib.other.toInt
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.helper.ext.getSpanColor
import com.cydario.commonlib.helper.ext.isNewUserUse
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.showNewUserDialog
import com.cydario.main.R
import com.cydario.main.databinding.ActivityP2pSettingBinding
import com.cydario.main.ui.viewmodel.chat.P2PSettingModel
import app.common2.HandlerPoster
import app.common.CommonUtils2

class P2PSettingActivity : BaseDbActivity<P2PSettingModel, ActivityP2pSettingBinding>() {
    companion object {

        private fun onBurnAfterReadingChanged(
            activity: P2PSettingActivity,
            model: P2PSettingModel,
            isCheck: Boolean?
        ) {
            // True when friend or its readingRuin is missing; otherwise true only for a positive
            // burn time.
            val isOpenBurn = activity.mViewModel.friend?.readingRuin?.let { it > 0 } ?: true
            // tempCheck equal to this LiveData marks a value this handler posted itself. That echo
            // is skipped, so a reverted switch does not trigger a second dialog or update.
            if (isOpenBurn != isCheck && activity.tempCheck != model.isBurnAfterReading) {
                activity.tempCheck = model.isBurnAfterReading
                val isNewUserUse = isNewUserUse()
                if (isNewUserUse.not()) {
                    // Posting the opposite value flips the switch back. The echo that follows
                    // reaches the else branch and clears tempCheck.
                    model.isBurnAfterReading.postValue(isCheck!!.not())
                    activity.showNewUserDialog()
                } else {
                    activity.mViewModel.friend?.readingRuin =
                        if (isCheck!!) activity.db.seekBar.progress else 0
                    activity.mViewModel.updateChatSet(hashMapOf("readingRuin" to if (isCheck!!) activity.db.seekBar.progress.toString() else "0"))
                }
            } else {
                // Reset so the next user toggle is handled again.
                activity.tempCheck = null
            }

        }

        private fun onNotificationChanged(
            activity: P2PSettingActivity,
            model: P2PSettingModel,
            isCheck: Boolean?
        ) {
            // When friend is null, the field write below does nothing, but the server update is
            // still sent.
            if (isCheck != null && (activity.mViewModel.friend == null || activity.mViewModel.friend?.screenNotice != isCheck.toInt())) {
                activity.tempCheck = model.isNotification
                activity.mViewModel.friend?.screenNotice = isCheck.toInt()
                activity.mViewModel
                    .updateChatSet(hashMapOf("screenNotice" to isCheck.toInt().toString()))
            }
        }

        /**
         * Updates only the local copy. No server call is made here, and equal values, including
         * two nulls, return early.
         */
        private fun onTimingClearChanged(activity: P2PSettingActivity, data: Int?) {
            val oldData = activity.mViewModel.friend?.timingClear
            if (oldData == data) {
                return
            }
            activity.mViewModel.friend?.timingClear = data!!
        }

        private fun onUiStateChanged(
            activity: P2PSettingActivity,
            model: P2PSettingModel,
            uiState: P2PSettingModel.P2PSettingUiModel
        ) {
            // Only showProgress opens the loading view. Each result branch below closes it.
            if (uiState.showProgress) activity.showLoading()
            uiState.user?.let {
                model.sessionUser = it
                activity.binding?.run {
                    friendHeadImageView.loadHead(activity.mViewModel.sessionUser?.portrait, activity.mViewModel.sessionUser?.id)
                    tipTextView.text = activity.mViewModel.sessionUser?.showName
                }
            }
            uiState.uploadImgSuccess?.run {
                activity.dismissLoading()
                // The uploaded file's URL is read from the "fileUrl" member of the upload result.
                // It becomes the chat background locally and on the server.
                val backgroundImg = this.get("fileUrl").asString
                activity.mViewModel.friend?.backgroundImg = backgroundImg
                model.updateChatSet(hashMapOf("backgroundImg" to backgroundImg))
                activity.toast("设置成功")
            }
            uiState.getChatSet?.run {
                activity.dismissLoading()
                // A loaded chat set fills the switches through the same path used when the set
                // came with the intent.
                activity.initChatSet()
            }
            uiState.showError?.run {
                activity.dismissLoading()
                activity.toast(this)
            }
        }

        private fun onChatTopChanged(
            activity: P2PSettingActivity,
            model: P2PSettingModel,
            top: Boolean?
        ) {
            // Skips the update when the stored topChat already matches, for example when
            // initChatSet posted the value.
            if (activity.mViewModel.friend?.topChat == CommonUtils2.booleanToInt(top)) return
            activity.tempCheck = model.isChatTop
            activity.mViewModel.friend?.topChat = top!!.toInt()
            activity.mViewModel.updateChatSet(hashMapOf("topChat" to top!!.toInt().toString()))
        }

        private fun onChatNoDisturbChanged(
            activity: P2PSettingActivity,
            model: P2PSettingModel,
            noDisturb: Boolean?
        ) {
            if (activity.mViewModel.friend?.chatDisturb == CommonUtils2.booleanToInt(noDisturb)) return
            activity.tempCheck = model.isChatNoDisturb
            activity.mViewModel.friend?.chatDisturb = noDisturb!!.toInt()
            activity.mViewModel
                .updateChatSet(hashMapOf("chatDisturb" to noDisturb!!.toInt().toString()))
        }

        /**
         * setStealth is called with type 0 for stealth. The voice/video handler below uses type 1
         * with the same session id.
         */
        private fun onStealthChanged(activity: P2PSettingActivity, model: P2PSettingModel, isCheck: Boolean?) {
            if (isCheck != null && activity.mViewModel.friend?.invisible != isCheck.toInt()) {
                activity.tempCheck = model.isStealth
                activity.mViewModel.friend?.invisible = isCheck.toInt()
                activity.mViewModel.setStealth(0, isCheck.toInt(), activity.mViewModel.sessionId)
            }
        }

        private fun onVoiceAndVideoChanged(
            activity: P2PSettingActivity,
            model: P2PSettingModel,
            isCheck: Boolean?
        ) {
            if (isCheck != null && activity.mViewModel.friend?.banVoiceVideo != isCheck.toInt()) {
                activity.tempCheck = model.isVoiceAndVideo
                activity.mViewModel.friend?.banVoiceVideo = isCheck.toInt()
                activity.mViewModel
                    .setStealth(1, isCheck.toInt(), activity.mViewModel.sessionId)
            }
        }
    }

    /**
     * Stored in onBindViewModel. It is nullable, so the UI writes in the handlers use safe calls.
     */
    private var binding: ActivityP2pSettingBinding? = null

    /**
     * Holds the LiveData whose change was handled last. Only the burn-after-reading handler reads
     * it, to tell its own reverts apart from user input.
     */
    private var tempCheck: MutableLiveData<Boolean>? = null

    internal fun initChatSet() {
        // Without a chat set there is nothing to show, so the screen closes with a toast.
        if (mViewModel.friend == null) {
            toast(getString(R.string.not_get_chat_set))
            finish()
            return
        }
        mViewModel.initClearText(mViewModel.friend?.timingClear ?: 0)
        mViewModel.isVoiceAndVideo.postValue(mViewModel.friend != null && mViewModel.friend?.banVoiceVideo == 1)
        mViewModel.isStealth.postValue(mViewModel.friend != null && mViewModel.friend?.invisible == 1)
        mViewModel.isChatTop.postValue(mViewModel.friend != null && mViewModel.friend?.topChat == 1)
        mViewModel.isChatNoDisturb.postValue(mViewModel.friend != null && mViewModel.friend?.chatDisturb == 1)
        if (mViewModel.friend?.readingRuin == 0) {
            // The off state is set at once with setValue, while the other switches go through
            // postValue and reach observers later on the main thread.
            mViewModel.isBurnAfterReading.setValue(false)
        } else {
            mViewModel.isBurnAfterReading.postValue(true)
            // The number is assumed to start at index 4 of the formatted text. A time of 30
            // colours characters 4 to 5, since the end index is 4 + 2 = 6.
            mViewModel.burnAfterReadTime.value = String.format(
                getString(com.cydario.commonlib.R.string.chat_set_yhjf_time),
                mViewModel.friend?.readingRuin
            ).getSpanColor(
                4,
                4 + mViewModel.friend?.readingRuin.toString().length
            )
            binding?.seekBar?.progress = mViewModel.friend!!.readingRuin
        }
        mViewModel.isNotification.postValue(mViewModel.friend != null && mViewModel.friend?.screenNotice == 1)
        binding?.seekBar?.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // If the seek bar is missing, 5 is used as the fallback value.
                val value = seekBar?.progress ?: 5
                mViewModel.burnAfterReadTime.value = String.format(
                    getString(com.cydario.commonlib.R.string.chat_set_yhjf_time),
                    value
                ).getSpanColor(4, 4 + value.toString().length)
                // Each release saves the burn time locally and on the server, whatever the switch
                // state is.
                mViewModel.friend?.readingRuin = value
                mViewModel.updateChatSet(hashMapOf("readingRuin" to value.toString()))
            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
        })
        // Observers are added after the values above are posted. Their first callbacks then see
        // values equal to friend and return early.
        initChatSetObserver()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setToolBar(ToolBarOptions().apply { titleString = getString(R.string.chat_set) })
    }
    private fun initChatSetObserver() {
        mViewModel.isChatTop.observe(this) {
            onChatTopChanged(this, mViewModel, it)
        }
        mViewModel.isChatNoDisturb.observe(this) {
            onChatNoDisturbChanged(this, mViewModel, it)
        }
        mViewModel.isStealth.observe(this) {
            onStealthChanged(this, mViewModel, it)
        }
        mViewModel.isVoiceAndVideo.observe(this) {
            onVoiceAndVideoChanged(this, mViewModel, it)
        }
        mViewModel.isBurnAfterReading.observe(this) {
            onBurnAfterReadingChanged(this, mViewModel, it)
        }
        mViewModel.isNotification.observe(this) {
            onNotificationChanged(this, mViewModel, it)
        }
        mViewModel.timingClear.observe(this) { onTimingClearChanged(this, it) }
    }

    override fun onBindViewModel(binding: ActivityP2pSettingBinding) {
        this.binding = binding
        binding.setViewModel(mViewModel)
        // A missing or empty "account" extra closes the screen before anything is loaded.
        mViewModel.sessionId = intent.getStringExtra("account") ?: ""
        if (mViewModel.sessionId.isEmptyBase()) {
            finish()
            return
        }
        if (intent.hasExtra("model")) {
            // From API 33 the typed getParcelableExtra overload is used; older versions use the
            // untyped call.
            mViewModel.sessionUser = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("model", User::class.java)
            } else {
                intent.getParcelableExtra<User>("model")
            }
            // The chat set may be carried inside the passed user. If it is not, friend stays null
            // until getChatSet answers.
            mViewModel.friend = mViewModel.sessionUser?.chatSet
            binding.friendHeadImageView.loadAvatar(dip2px(40), mViewModel.sessionUser?.portrait, mViewModel.sessionUser?.id)
            binding.tipTextView.text = mViewModel.sessionUser?.showName
        } else {
            mViewModel.getUserInfo()
        }
        if (mViewModel.friend != null) {
            // Fills the switches right away when the intent already carried the chat set, without
            // waiting for the request.
            initChatSet()
        }
        binding.myHeadImageView.loadAvatar(dp2px(40), R.mipmap.my_ico_add_1, null)
        // The flag passed here tells getChatSet whether a chat set is still unknown.
        mViewModel.getChatSet(mViewModel.friend == null)
    }

    override fun createObserver() {
        // Every network result, whether user, upload, chat set or error, comes through this single
        // uiState stream.
        mViewModel.uiState.observe(this) {
            onUiStateChanged(this, mViewModel, it)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_p2p_setting

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    /**
     * Plain posts are routed through postDelayed with zero delay.
     */
    override fun post(runnable: Runnable): Boolean = postDelayed(runnable, 0L)

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean =
        HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with one of the two picker request codes is handled. The first
        // picked item is uploaded, and the result returns through uiState.
        if (resultCode == RESULT_OK && (requestCode == 188 || requestCode == 909)) {
            // 图片选择
            val selectList = PictureSelector.obtainSelectorList(data)
            mViewModel.uploadImg(selectList[0].availablePath)
        }
    }

    override fun onDestroy() {
        // Detaches the view model from the binding before the base class tears down.
        db.setViewModel(null)
        super.onDestroy()
    }

}
