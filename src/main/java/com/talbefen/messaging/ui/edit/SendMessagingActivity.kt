/*
 * Screen for composing and sending a message with media, acting as the view for a
 * MessagingViewModel that holds the draft in a MessagingAttachment. onBindViewModel hands the view
 * model its context, a fresh attachment and the fragment manager, and onViewCreated opens index 0;
 * currentIndex 1 is an edit mode that changes the toolbar, the right button and back handling.
 * Photos and videos returned by PictureSelector are appended to the attachment and republished as
 * one list. The uiState observer turns view-model results into UI steps: a recipient lookup fills
 * the attachment, a passed verification starts the upload, and send success or failure opens
 * ResultActivity.
 */
package com.talbefen.messaging.ui.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import app.common2.HandlerPoster
import com.alibaba.android.arouter.facade.annotation.Route
import com.velretia.socket.uikit.attachment.BaseFileAttachment
import com.velretia.socket.uikit.attachment.ImageAttachment
import com.velretia.socket.uikit.attachment.MessagingAttachment
import com.velretia.socket.uikit.attachment.VideoAttachment
import com.talbefen.messaging.R
import com.talbefen.messaging.databinding.MessActivitySendMessageingLayoutBinding
import com.talbefen.messaging.viewmodel.MessagingViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.setStatusColor
import com.cydario.commonlib.R as CommonR
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.helper.ext.getAccount
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog

@Route(path = "/messaging/sendMessaging")
class SendMessagingActivity :
    BaseDbActivity<MessagingViewModel, MessActivitySendMessageingLayoutBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.mess_activity_send_messageing_layout;
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // Starts outside edit mode; updateToolbar, onBackPressed and onNavigateRightClicked treat
        // only index 1 as editing.
        mViewModel.switchContent(0, false)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or camera adds nothing to the draft.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            PictureConfig.CHOOSE_REQUEST, PictureConfig.REQUEST_CAMERA -> {
                val result = PictureSelector.obtainSelectorList(data)
                if (result.isNullOrEmpty()) return
                result.forEach {
                    val path = it.availablePath
                    // Only the exact mime type "video/mp4" goes to the video list; every other
                    // type is stored as an image.
                    val isVideo: Boolean = it.mimeType == "video/mp4"
                    if (isVideo) {
                        val video = VideoAttachment().apply {
                            this.path = path
                            width = it.width.toDouble()
                            height = it.height.toDouble()
                            // PictureSelector reports duration in milliseconds, so 2500 becomes
                            // 2.5 seconds and keeps its fraction.
                            time = (it.duration / 1000.0)
                        }
                        // The list is created on first use so that later picks append to earlier
                        // ones instead of replacing them.
                        if (mViewModel.attachment?.videos == null)
                            mViewModel.attachment?.videos = ArrayList()
                        mViewModel.attachment?.videos!!.add(video)
                    } else {
                        val img = ImageAttachment().apply {
                            this.path = path
                            width = it.width.toDouble()
                            height = it.height.toDouble()
                        }
                        if (mViewModel.attachment?.images == null)
                            mViewModel.attachment?.images = ArrayList()
                        mViewModel.attachment?.images!!.add(img)
                    }

                }
                // Called once, after the whole selection has been added.
                updateImageList()
            }
        }
    }

    /**
     * Builds a new list with videos first, then images, and posts it with postValue, which may be
     * called from any thread.
     */
    private fun updateImageList() {
        val list = ArrayList<BaseFileAttachment>()
        mViewModel.attachment?.videos?.let { list.addAll(it) }
        mViewModel.attachment?.images?.let { list.addAll(it) }
        mViewModel.imagesData.postValue(list)
    }

    override fun onDestroy() {
        super.onDestroy()
        // If release throws, stop is skipped and the exception is dropped, so onDestroy still
        // completes.
        try {
            mViewModel.audioMessageHelper?.release()
            mViewModel.audioControl.stop()
        } catch (e: Exception) {
        }
    }

    override fun setStatus() {
        setStatusColor(CommonR.color.color_normal, true, 0.2f)
    }

    override fun createObserver() {
        // Keeps the toolbar title and right button in step with the mode.
        mViewModel.currentIndex.observe(this, Observer {
            updateToolbar(it)
        })
        mViewModel.uiState.observe(this, Observer { uiModel ->
            if (uiModel.showProgress) {
                showLoading()
            }
            // Only recipient fields present in the response are copied; verification runs after
            // the sender account is set, for the lookup a tap on Send started (the field losing
            // focus looks the account up too, and that only checks it).
            uiModel.getAccount?.let {
                dismissLoading()
                mViewModel.attachment?.account = getAccount()
                if (it.has("account"))
                    mViewModel.attachment?.toAccount = it.get("account").asString
                if (it.has("nickName"))
                    mViewModel.attachment?.toNickName = it.get("nickName").asString
                if (it.has("portrait"))
                    mViewModel.attachment?.toAvatar = it.get("portrait").asString
                if (it.has("userId"))
                    mViewModel.toUserId = it.get("userId").asString
                if (mViewModel.isSendTapped) mViewModel.verifyMsg()
                mViewModel.isSendTapped = false
            }
            uiModel.sendMsg?.let {
                val intent = Intent(this, ResultActivity::class.java)
                intent.putExtra("isFail", false)
                intent.putExtra("model", it)
                startActivity(intent)
                // Success closes the composer so Back does not return to a sent draft.
                finish()
            }

            // verifyMsg is a plain Boolean; true hides the content area and starts the file
            // upload.
            uiModel.verifyMsg.let {
                if (it) {
                    mViewModel.isContent.postValue(View.GONE)
                    mViewModel.checkUploadFile()
                }
            }

            uiModel.showVerifyMsgError?.let {
                // A blank verification error only shows the content area again; a non-blank one is
                // shown as a toast.
                if (it.isBlank()) {
                    mViewModel.isContent.postValue(View.VISIBLE)
                } else {
                    toast(it)
                }
            }

            uiModel.showMsgError?.let {
                dismissLoading()
                val intent = Intent(this, ResultActivity::class.java)
                intent.putExtra("isFail", true)
                intent.putExtra("model", it)
                // Unlike success, failure leaves this screen open, so the user can come back and
                // retry.
                startActivity(intent)
            }
            uiModel.showAccountError?.let {
                // Clearing the flag stops a later successful lookup from starting verification by
                // itself.
                mViewModel.isSendTapped = false
                dismissLoading()
                // A blank account error only clears the flag and the loading state.
                if (!it.isBlank()) {
                    mViewModel.isAccountExit.postValue(View.VISIBLE)
                    mViewModel.accountTip.postValue(it)
                    toast(it)
                }
            }
            uiModel.showError?.let {
                dismissLoading()
                toast(it)
            }
        })
    }

    override fun onBackPressed() {
        // In edit mode Back asks for confirmation; cancel does nothing and the user stays in edit
        // mode.
        if (mViewModel.currentIndex.value == 1) {
            showMessageDialog(
                "您确定不保存数据退出编辑吗?",
                object : ICustomDialog {
                    override fun cancel() {

                    }

                    override fun confirm() {
                        exitEdit()
                    }
                })
        } else super.onBackPressed()
    }

    /**
     * Empties both the LiveData shown on screen and the draft fields, then leaves edit mode; the
     * sender and recipient fields on the attachment are left as they are.
     */
    private fun exitEdit() {
        mViewModel.content.postValue("")
        mViewModel.voicesData.postValue(ArrayList())
        mViewModel.imagesData.postValue(ArrayList())
        mViewModel.attachment?.voices = null
        mViewModel.attachment?.images = null
        mViewModel.attachment?.videos = null
        mViewModel.attachment?.content = null
        mViewModel.switchContent(0, false)
    }

    private fun updateToolbar(index: Int?) {
        val options = ToolBarOptions()
        options.titleString = (if (index == 1) "编辑信息" else "发密信")
        options
            .rightString = (if (index == 1) "保存" else "使用教程")
        options
            .titleBgColor = (CommonR.color.color_normal)
        setToolBar(options)
        // Hides the keyboard when entering edit mode.
        if (index == 1)
            AppUtils.hideInputMethod(this)
    }

    override fun onBindViewModel(binding: MessActivitySendMessageingLayoutBinding) {
        mViewModel.context = this
        // Each activity instance gets a fresh draft, which onActivityResult and exitEdit then
        // write into.
        mViewModel.attachment =
            MessagingAttachment()
        mViewModel.mFragmentManager = this.supportFragmentManager
        mViewModel.secretLetterTime()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key goes through onBackPressed, so the edit-mode confirmation applies, and it
        // is consumed by returning true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
    override fun onNavigateRightClicked() {
        // In edit mode the right button (labelled save) leaves edit mode without clearing
        // anything, unlike exitEdit; otherwise it opens the web page of type "secretLetterCourse".
        if (mViewModel.currentIndex.value == 1) {
            AppUtils.hideInputMethod(this)
            mViewModel.switchContent(0, false)
        } else {
            val intent = Intent(this, BaseWebKitActivity::class.java)
            intent.putExtra("type", "secretLetterCourse")
            startActivity(intent)
        }
    }

    override fun getHandler(): Handler {
        // Gives the base class the shared main-thread handler.
        return HandlerPoster.mainHandler
    }
}
