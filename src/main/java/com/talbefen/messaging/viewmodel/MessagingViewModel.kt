/*
 * Backs a compose-and-send screen for a private letter: recipient name, password, text, expiry
 * choice, and image, video and voice attachments are held as LiveData whose overridden setValue
 * updates visibility flags and recomputes the send-button state through checkSend. Because
 * LiveData.postValue delivers through setValue on the main thread, posted values trigger these
 * checks too. Typed fields are mirrored into the shared attachment, which is the object finally
 * sent. A send tap checks the password, then verifyAccount queries the recipient on an IO
 * coroutine and applies the answer on the main thread. Later, checkUploadFile either uploads
 * attached files or calls createMessaging, which builds a peer-to-peer message, queues it in
 * MessageBatchProcessor and posts its JSON through sendMessaging.
 */
package com.talbefen.messaging.viewmodel

import android.Manifest
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import c6.RecordManager
import com.google.gson.JsonObject
import com.velretia.socket.log.loge
import com.velretia.socket.uikit.attachment.AudioAttachment
import com.velretia.socket.uikit.attachment.BaseFileAttachment
import com.velretia.socket.uikit.attachment.VideoAttachment
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.velretia.socket.xmpp.message.MessageBatchProcessor
import com.talbefen.messaging.R
import com.talbefen.messaging.http.MessagingRepository
import com.talbefen.messaging.model.LetterTimeModel
import com.talbefen.messaging.ui.edit.BaseMessagingFragment
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.copyToClipboard
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.isLetterDigit
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.R as CommonR
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.ext.account
import com.cydario.commonlib.helper.ext.getSpanColor
import com.cydario.commonlib.helper.ext.loginPhone
import com.cydario.commonlib.helper.ext.showPermissionTip
import com.cydario.commonlib.helper.ext.userId
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.GlideEngine
import com.cydario.commonlib.tri.loader.openCamera
import com.cydario.commonlib.tri.loader.startActivityPreview
import com.cydario.commonlib.widget.dialog.showSelectPictureDialog
import com.cydario.commonlib.widget.dialog.showSheetDialog
import java.security.SecureRandom
import kotlin.random.asKotlinRandom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps the form state and click handlers for the compose screen; the fragment switching below
 * needs mFragmentManager set before switchContent is called.
 */
class MessagingViewModel : BaseMessagingViewModel() {
    val map: MutableMap<String, String> = LinkedHashMap()
    var audioMessageHelper: RecordManager? = null
    var mFragmentManager: FragmentManager? = null
    //当前点击对象
    var toUserId: String? = null
    /** Set by a tap on Send: the next account lookup's answer goes on to the text check and the send (once). */
    var isSendTapped = false
    var voiceData: AudioAttachment? = null

    /**
     * Holds the combined video and image list shown in the grid; every update, posted ones
     * included, reruns checkSend, which reads the attachment rather than this list.
     */
    val imagesData: MutableLiveData<MutableList<BaseFileAttachment>?> = object : MutableLiveData<MutableList<BaseFileAttachment>?>(
        mutableListOf()
    ) {
        override fun setValue(value: MutableList<BaseFileAttachment>?) {
            super.setValue(value)
            checkSend()
        }
    }
    val voicesData: MutableLiveData<MutableList<AudioAttachment>?> = object : MutableLiveData<MutableList<AudioAttachment>?>(
        mutableListOf()
    ) {
        override fun setValue(value: MutableList<AudioAttachment>?) {
            super.setValue(value)
            checkSend()
        }
    }
    /**
     * 用户
     */
    val name: MutableLiveData<CharSequence?> = object : MutableLiveData<CharSequence?>() {
        // Typing your own account or login phone shows the self-send tip and makes isAccountExit
        // VISIBLE; any other value hides it. The send state is then recomputed.
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            if (value != null && (value.toString() == account || value.toString() == loginPhone)) {
                accountTip.postValue("您不能给自己发送密信哦~")
                isAccountExit.postValue(View.VISIBLE)
            } else {
                isAccountExit.postValue(View.GONE)
            }
            checkSend()
        }
    }

    val pass: MutableLiveData<CharSequence?> = object : MutableLiveData<CharSequence?>() {
        // Each new password is copied into attachment.key, the format error is hidden, and the
        // copy button shows only for a non-blank value.
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            value?.let { attachment?.key = it.toString() }
            isPass.postValue(View.GONE)
            if (value.isNullOrBlank()) {
                isShowCopy.postValue(View.GONE)
            } else {
                isShowCopy.postValue(View.VISIBLE)
            }
            checkSend()
        }
    }

    /**
     * Starts with the "never expires" label; the numeric expiry is stored separately on the
     * attachment by clickSelectTime.
     */
    val time: MutableLiveData<CharSequence?> = object : MutableLiveData<CharSequence?>("永不失效") {
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            checkSend()
        }
    }

    val isSendMessaging = MutableLiveData(false)

    val isBlurryView: MutableLiveData<Boolean> = BlurryLiveData(this)


    val isBurnAfterReading: MutableLiveData<Boolean> = BurnAfterReadingLiveData(this)


    val isNotScreenshots: MutableLiveData<Boolean> = NotScreenshotsLiveData(this)


    val max = 500

    /**
     * Caps the text at max characters. For example, a 520-character paste keeps the first 500,
     * stores those in attachment.content and shows "500/500"; that branch returns before
     * checkSend. Otherwise attachment.content is updated before checkSend runs, because checkSend
     * reads the attachment, not this LiveData.
     */
    val content = object : MutableLiveData<CharSequence?>() {
        override fun setValue(value: CharSequence?) {
            isContent.postValue(View.GONE)
            if (value.isNullOrBlank()) {
                isContentCountView.postValue(View.GONE)
            } else {
                isContentCountView.postValue(View.VISIBLE)
                if (value.length > max) {
                    val value1: CharSequence? = value.subSequence(0, max)
                    attachment?.content = value1.toString()
                    super.setValue(value1)
                    contentCount.postValue("${value1?.length}/$max")
                    return
                } else {
                    contentCount.postValue("${value.length}/$max")
                }
            }
            attachment?.content = value.toString()
            checkSend()
            super.setValue(value)
        }
    }

    /**
     * Starts at "0/500" and is rewritten by content with the current length over max.
     */
    val contentCount = MutableLiveData<CharSequence>("${0}/$max")

    val isContentCountView = MutableLiveData<Int?>(View.GONE)

    val accountTip = MutableLiveData<CharSequence?>(getString(CommonR.string.account_tip))

    //用户是否存在
    val isAccountExit = MutableLiveData<Int?>(View.GONE)

    //密码是否存在
    val isPass = MutableLiveData<Int?>(View.GONE)

    //内容是否存在
    val isContent = MutableLiveData<Int?>(View.GONE)

    val isShowCopy = MutableLiveData<Int?>(View.GONE)

    val isShowburnAfterReadTime = MutableLiveData<Int?>(View.GONE)

    val burnAfterReadTime: MutableLiveData<CharSequence?> =
        MutableLiveData(String.format(getString(CommonR.string.chat_set_yhjf_time), 5).getSpanColor(4, 5))

    val timeVoice = MutableLiveData<CharSequence?>("00:00")

    val palyerTime = MutableLiveData(0L)

    val isOpView = MutableLiveData(View.GONE)

    val isVoiceView = MutableLiveData(View.VISIBLE)

    val isPlayerView = MutableLiveData(View.INVISIBLE)

    val isButnTextView = MutableLiveData(View.VISIBLE)

    val isTimeShow = MutableLiveData(View.INVISIBLE)

    val isPressrView = MutableLiveData(View.GONE)

    val isSaveView = MutableLiveData(View.GONE)

    val recordText = MutableLiveData<CharSequence?>(getString(R.string.click_record))

    val isImageView = MutableLiveData(View.GONE)

    val isImageCountView = MutableLiveData(View.GONE)

    /**
     * The count is parsed as an integer; blank, zero, negative or non-numeric text hides the
     * badge, and only a positive number shows it.
     */
    val imageCount = object : MutableLiveData<CharSequence?>() {
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            try {
                if (value.isNullOrBlank() || value.toString().toInt() <= 0) {
                    isImageCountView.postValue(View.GONE)
                } else {
                    isImageCountView.postValue(View.VISIBLE)
                }
            } catch (e: Exception) {
                isImageCountView.postValue(View.GONE)
            }
        }
    }

    /**
     * 键盘状态，1 开启，0 隐藏
     */
    val softState = MutableLiveData<Int?>()

    /**
     * 录音状态，0默认，1准备录音，2正在录音,3录制完毕
     */
    val recordState = MutableLiveData(0)

    /**
     * 验证
     */
    private fun checkSend() {
        // True only when name and password are both non-blank and the letter carries either text
        // or at least one video, voice or image. For example, name "bob", password "a1", blank
        // text and one image gives true; a null attachment always gives false.
        isSendMessaging.postValue(
            !(name.value.isNullOrBlank() || pass.value.isNullOrBlank() || (attachment?.content.isNullOrBlank() && (attachment?.videos.isNullOrEmpty() && attachment?.voices.isNullOrEmpty() && attachment?.images.isNullOrEmpty())))
        )
    }

    /**
     * Built once on first use; switchContent indexes into this list, so indices passed there must
     * be in range.
     */
    val fragments: List<BaseMessagingFragment<MessagingViewModel, out ViewDataBinding>> by lazy { DefaultFragmentsProvider() }

    fun clickCancel(view: View) {
        recordState.postValue(0)
    }


    fun clickStartRecord(view: View) {
        // At most three saved clips are allowed, so this check comes before any state change.
        if (voicesData.value != null && voicesData.value!!.size >= 3) {
            view.context.toast("录音文件最多3条")
            return
        }

        // Moves recordState through its steps: 0 asks for microphone permission and goes to 1 if
        // granted; 1 goes to 2; 2 goes to 3 only when a recording path exists; 3 returns to 2.
        if (recordState.value == 1) {
            recordState.postValue(2)
        } else if (recordState.value == 2) {
            if (voiceData?.path == null) {
                view.context.toast("录音文件有误")
                return
            } else {
                recordState.postValue(3)
            }
        } else if (recordState.value == 3) {
            recordState.postValue(2)
        } else {
            view.context.showPermissionTip(getString(CommonR.string.external_per_dialog3), "麦克风权限", arrayOf(Manifest.permission.RECORD_AUDIO)) {
                if (it) {
                    recordState.postValue(1)
                }
            }
        }
    }


    fun clickSelectTime(view: View) {
        // If the expiry options have not been loaded yet, this tap only starts the fetch and shows
        // no dialog; a later tap opens the sheet.
        if (letterTimeData.isNullOrEmpty()) {
            secretLetterTime()
        } else {
            val data = mutableListOf<String>()
            letterTimeData?.forEach { data.add(it.mark) }
            view.context.showSheetDialog(data, object : BaseCallBack {
                override fun callBack(a: Any) {
                    // The sheet returns the picked row index, which maps back into letterTimeData.
                    // timeType is stored raw here and converted to an absolute time in
                    // createMessaging.
                    val model = letterTimeData!![a as Int]
                    time.postValue(model.mark)
                    attachment?.expirationTime = model.timeType.toLong()
                }
            })
        }
    }


    fun clickSendMessaging(v: View) {
        // A null password skips the character check; a non-null one must pass isLetterDigit or the
        // format error is shown and sending stops.
        if (pass.value != null && !pass.value.toString().isLetterDigit()) {
            isPass.postValue(View.VISIBLE)
            return
        }
        // View.VISIBLE is 0, so this goes ahead only when neither the content error nor the
        // account error is currently visible.
        if (isContent.value != 0 && isAccountExit.value != 0) {
            isPass.postValue(View.GONE)
            isSendTapped = true
            verifyAccount()
            return
        }
        v.context.toast("请修改填写有误的内容")
    }


    fun clickSoft(view: View) {
        // Tapping while the panel is open closes it. When opening, the image panel stays up if it
        // was already VISIBLE; otherwise the voice panel is shown instead.
        if (softState.value == 1) {
            softState.postValue(0)
            (view as ImageView).setImageResource(R.mipmap.letter_keyboard_open)
        } else {
            softState.postValue(1)
            if (isImageView.value == 0) {
                isImageView.postValue(View.VISIBLE)
                isVoiceView.postValue(View.GONE)
            } else {
                isImageView.postValue(View.GONE)
                isVoiceView.postValue(View.VISIBLE)
            }
            (view as ImageView).setImageResource(R.mipmap.letter_keyboard_putaway)
        }
    }


    fun clickGenerate(view: View) {
        // Picks a length n from 8 to 16; the loop 0..n runs n+1 times, giving 9 to 17 characters.
        // An index divisible by 3 adds a digit, otherwise an even index adds a lowercase letter
        // and an odd one an uppercase letter, so 0..5 gives digit, upper, lower, digit, lower,
        // upper.
        val number = listOf<Int>(8, 9, 10, 11, 12, 13, 14, 15, 16)
        val num = "0123456789".toCharArray()
        val lowerCharArray = "abcdefghijklmnopqrstuvwxyz".toCharArray()
        val bigCharArray = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray()

        // 密码使用安全随机数
        val random = SecureRandom().asKotlinRandom()
        val sb = StringBuffer()
        number.random(random).let {
            for (i in 0..it) {
                when {
                    i % 3 == 0 -> sb.append(num.random(random))
                    i % 2 == 0 -> sb.append(lowerCharArray.random(random))
                    else -> sb.append(bigCharArray.random(random))
                }
            }
        }
        // A draw of 16 produces 17 characters, so the result is cut to 16. Posting it goes through
        // pass.setValue, which updates the key and the copy button.
        if (sb.length > 16) {
            pass.postValue(sb.substring(0, 16))
        } else {
            pass.postValue(sb)
        }

    }


    fun clickImage(view: View) {
        softState.postValue(1)
        isImageView.postValue(View.VISIBLE)
        isVoiceView.postValue(View.GONE)
    }


    fun clickVoice(view: View) {
        softState.postValue(1)
        isVoiceView.postValue(View.VISIBLE)
        isImageView.postValue(View.GONE)
    }

    fun clickAlbum(v: View) {
        // Images and videos share a limit of nine, so the picker gets what remains. For example, 3
        // images and 2 videos allow 4 more.
        val imageSize = (attachment?.images?.size
                ?: 0) + (attachment?.videos?.size ?: 0)
        v.context.showSelectPictureDialog(9 - imageSize, SelectMimeType.ofAll())
    }

    fun clickCamera(v: View) {
        if (((attachment?.images?.size ?: 0)) + ((attachment?.videos?.size ?: 0)) >= 9) {
            v.context.toast("图片和视频最大选择9张")
            return
        }
        val context = v.context
        // The cast requires the view to sit in an AppCompatActivity.
        val activity = context as AppCompatActivity
        activity.openCamera()
    }

    fun clickEditContent(v: View) {
        switchContent(1, true)
    }
    fun clickCopy(v: View) {
        // Nothing is copied or announced when no password has been set.
        pass.value?.let {
            v.context.copyToClipboard(it.toString())
            v.context.toast("复制成功")
        }
    }

    /**
     * 保存录音
     */
    fun clickSave(v: View) {
        // A recording without a file path is rejected before any state is touched.
        if (voiceData?.path == null) {
            v.context.toast("录音文件有误")
            return
        }
        recordState.postValue(0)
        if (attachment?.voices == null) attachment?.voices = arrayListOf()
        // A clone of the recording is stored, and voiceData is cleared so the next recording
        // starts fresh; notifyVoice then refreshes the list.
        attachment?.voices?.add(voiceData!!.cloneAttachment())
        voiceData = null
        notifyVoice()
    }


    fun notifyImage() {
        // Videos come first and images after, so grid positions and picturePreview indices follow
        // that order.
        val list = mutableListOf<BaseFileAttachment>()
        attachment?.videos?.let { list.addAll(it) }
        attachment?.images?.let { list.addAll(it) }
        imagesData.postValue(list)
    }


    override fun notifyVoice() {
        // Republishes a copy of the attachment's voice list; a null list gives an empty one.
        val list = mutableListOf<AudioAttachment>()
        attachment?.voices?.let { list.addAll(it) }
        voicesData.postValue(list)
    }


    /**
     * 切换fragment
     */

    fun switchContent(index: Int, needAddToBackStack: Boolean) {
        // If the target fragment was never added, the current one is hidden and the target is
        // added, tagged with its class name and optionally pushed on the back stack; otherwise the
        // current one is hidden and the target shown, which needs currentFragment set. With no
        // manager, nothing is committed, yet currentFragment still moves.
        currentIndex.postValue(index)
        val to = fragments[index]
        val transaction = mFragmentManager?.beginTransaction()
        if (!to.isAdded) {
            // 先判断是否被add过
            if (currentFragment != null && transaction != null) {
                transaction.hide(currentFragment!!)
            }
            transaction?.add(R.id.message_fragment_container, to, to.javaClass.name)// 隐藏当前的fragment，add下一个到Activity中
            if (needAddToBackStack && transaction != null) {
                transaction.addToBackStack(null)
            }
        } else {
            transaction?.hide(currentFragment!!)?.show(to) // 隐藏当前的fragment，显示下一个
        }
        try {
            // Commit failures are logged, not rethrown, so the screen keeps running.
            transaction?.commitAllowingStateLoss()
        } catch (e: Exception) {
            LogUtilBase.w(e)
        }
        currentFragment = to
    }

    /**
     * The fragment last passed to switchContent; it is hidden on the next switch.
     */
    var currentFragment: Fragment? = null

    val uiState: LiveData<MessagingUiModel>
        get() = _uiState

    /**
     * Set with value rather than postValue in showLoading and checkUploadFile, so those callers
     * must run on the main thread.
     */
    internal val _uiState = MutableLiveData<MessagingUiModel>()
    /**
     * Created on first use, so no repository exists until the first network call.
     */
    internal val httpHelper: MessagingRepository by lazy {MessagingRepositoryProvider()}


    //上传密信
    fun sendMessaging(msg: String) {
        loge("发送密信")
        // Runs the send request off the main thread; msg is the JSON form of the built message.
        runInLifeCycleIO {
            sendMessagingRequest(msg)
        }
    }

    internal fun showLoading() {
        _uiState.value = MessagingUiModel(showProgress = true)
    }


    // 验证匹配的对象
    fun verifyAccount() {
        // The lookup runs on IO between two main-thread steps: a start hook before it and the
        // result handler after it. The query sends the typed name as keyword and the user id, or
        // an empty string when there is none.
        runInLifeCycleIO {
            withContext(Dispatchers.Main) {
                verifyAccountStart()
            }
            val helper = httpHelper.getAccount(hashMapOf("keyword" to name.value.toString(), "userId" to (userId ?: "")))
            withContext(Dispatchers.Main) {
                applyVerifyAccountResult(helper)
            }
        }
    }

    // 验证文本
    fun verifyMsg() {
        runInLifeCycleIO {
            // The text is wrapped as a one-field JSON object, posted, and the reply is applied on
            // the main thread by VerifyMsgUiUpdate.
            val map = hashMapOf("text" to content.value.toString())
            val mapString = map.toJsonString()
            loge("验证文本："+mapString)
            val mapRequestBody = mapString.toJsonRequestBody()
            val helper = httpHelper.verifyMsg(mapRequestBody)
            withContext(Dispatchers.Main) {
                VerifyMsgUiUpdate(helper, this@MessagingViewModel).invoke()
            }
        }
    }

    private fun upload(listBaseFile: List<BaseFileAttachment>) {
        // Only attachments with a non-empty path give upload paths, but the full attachment list
        // is passed on alongside them.
        val files = listBaseFile.filter { it.path.isEmptyBase().not() }.map { it.path.toString() }
        runInLifeCycleIO {
            upload(files.toMutableList(), listBaseFile.toMutableList())
        }
    }

    // 检查上传文件
    fun checkUploadFile() {
        // No recipient id means no send. Images, voices and videos are gathered in that order.
        // With none, the message is built at once; otherwise the files are uploaded first.
        if (toUserId == null) return
        val fileList = mutableListOf<BaseFileAttachment>()
        if (!attachment?.images.isNullOrEmpty()) fileList.addAll(attachment?.images!!)
        if (!attachment?.voices.isNullOrEmpty()) fileList.addAll(attachment?.voices!!)
        if (!attachment?.videos.isNullOrEmpty()) fileList.addAll(attachment?.videos!!)
        showLoading()
        if (fileList.isNullOrEmpty()) {
            createMessaging()
        } else {
            try {
                upload(fileList)
            } catch (e: Exception) {
                _uiState.value = MessagingUiModel(showError = "文件上传失败")
                LogUtilBase.w(e)
            }
        }
    }

    /**
     * Remembers the last converted expiry so a repeat call to createMessaging does not convert an
     * already absolute time again.
     */
    private var convertedExpirationTime = 0L

    /**
     * 创建密信封装
     */
    internal fun createMessaging() {
        // toUserId must be set here; checkUploadFile returns early when it is null.
        val message = MsgManager.instance.createMessage(toUserId!!, SessionTypeEnum.P2P, MsgTypeEnum.messaging)
        if (attachment != null) {
            attachment?.let {
                if (it.expirationTime != 0L && it.expirationTime != convertedExpirationTime) {
                    val time = 60 * 60
                    // A non-zero expirationTime not yet converted is treated as hours and becomes an absolute time
                    // in milliseconds. For example, 24 gives 24 × 3600 × 1000 = 86,400,000 ms
                    // added to the current time. Zero is left as is.
                    it.expirationTime = it.expirationTime * time * 1000 + ConfigOptions.currentTimeMillis()
                    convertedExpirationTime = it.expirationTime
                }
                // Voice playback state is cleared before the attachment is sent.
                it.voices?.forEach { audioAttachment -> audioAttachment.state = null }
            }
            message.contactId = "103"
            message.contentType = MsgTypeEnum.messaging.type
            message.messageType = SessionTypeEnum.P2P.value
            message.messageState = MsgStatusEnum.sending.status
            message.attachment = attachment
        }
        // The message is queued locally first, then serialized and sent.
        MessageBatchProcessor.addMessage(message)
        sendMessaging(message.toJsonString())
    }


    /**
     * position indexes imagesData, so videos come before images.
     */
    fun picturePreview(context: FragmentActivity, position: Int) {
        val list = arrayListOf<LocalMedia>()
        imagesData.value?.forEach {
            val media = LocalMedia()
            media.path = it.path
            media.chooseModel = SelectMimeType.ofAll()
            if (it is VideoAttachment) {
                // Video length is kept in seconds and previews need milliseconds, so 12 becomes
                // 12000.
                media.duration = it.time.toLong() * 1000
                media.mimeType = "video/mp4"
            } else {
                media.mimeType = "image/jpeg"
            }
            list.add(media)
        }
        // The preview image loader is set once, only when none exists yet.
        if (PictureSelectionConfig.imageEngine == null) PictureSelectionConfig.imageEngine = GlideEngine.createGlideEngine()
        context.startActivityPreview(position, list)
    }

    // 密信时间列表
    fun secretLetterTime() {
        // Loads the expiry options on IO and hands the result to the main thread.
        runInLifeCycleIO {
            val helper = httpHelper.secretLetterTime()
            withContext(Dispatchers.Main) {
                applySecretLetterTime(helper)
            }
        }
    }

    // 时间列表
    internal var letterTimeData = null as List<LetterTimeModel>?

    data class MessagingUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val showMsgError: String? = null,
        val showAccountError: String? = null,
        val showVerifyMsgError: String? = null,
        val sendMsg: String? = null,
        val verifyMsg: Boolean = false,
        val secretLetterTime: List<LetterTimeModel>? = null,
        val getAccount: JsonObject? = null,
    )

}
