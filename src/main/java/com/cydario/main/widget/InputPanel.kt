package com.cydario.main.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import c6.RecordManager
import androidx.lifecycle.viewModelScope
import app.mention.AitTextWatcher
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.model.ReplyEvent
import com.velretia.socket.model.createReplyEvent
import com.velretia.socket.uikit.attachment.ReplyAttachment
import com.velretia.socket.uikit.attachment.ImageAttachment
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.message.addAudioAttachment
import selectverify.SelectVerifyClickListener
import com.cydario.baselib.base.constant.IMMessage
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.main.action.BaseAction
import com.cydario.main.adapter.ActionGridAdapter
import com.cydario.main.databinding.FragmentMessageLayoutBinding
import com.cydario.main.ui.viewmodel.chat.MessageViewModel
import com.cydario.main.widget.listener.AitTextChangeListener
import com.cydario.main.widget.listener.IEmoticonSelectedListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Timer

/**
 * The chat's input row and its panels: the text box (send button while it has text, draft kept in
 * the container), emoji picker, action grid ("+"), poke stickers, the reply bar, and the mute state
 * of a group member (countdown while muted).
 */
class InputPanel(
    val mViewModel: MessageViewModel,
    val mDataBind: FragmentMessageLayoutBinding,
    val view: View
) : IEmoticonSelectedListener, AitTextChangeListener {

    private val context: Context = view.context

    /** The extra panels below the input row. */
    inner class More {
        val pokeEmoticonView: PokeEmoticonView? get() = mDataBind.pokeEmoticonView
    }

    val more = More()

    /** Countdown of the own mute in a group. */
    var timer: Timer? = null

    /** True while one of the panels (emoji, actions) is open. */
    var isExpanded = false

    /** True while the voice-record panel replaces the keyboard. */
    var isAudioModeActive = false

    private var actions: List<BaseAction> = emptyList()
    private var replyEvent: ReplyEvent? = null
    private var aitTextWatcher: AitTextWatcher? = null

    val editSelectionStart: Int get() = mDataBind.editTextMessage.selectionStart

    init {
        initTextEdit()
        mDataBind.emojiButton.setOnClickListener { toggleEmojiLayout() }
        mDataBind.ivAdd.setOnClickListener { toggleActionLayout() }
        mDataBind.softButton.setOnClickListener { showInputMethod() }
        mDataBind.ivAudioMessage.setOnClickListener { toggleAudioLayout() }
        initAudioRecord()
        mDataBind.sendLayout.setOnClickListener { onTextMessageSendButtonPressed() }
        mDataBind.ivCancelReply.setOnClickListener { setReplyMessage(null as ReplyEvent?) }
        mDataBind.messageActivityListViewContainer.setOnTouchListener(InputPanelTouchListener(this, 2))
        more.pokeEmoticonView?.setChatId(mViewModel.container.account)
        updateEditStatus()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initTextEdit() {
        val edit = mDataBind.editTextMessage
        mViewModel.container.draft?.let {
            edit.setText(it)
            edit.setSelection(it.length)
        }
        edit.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) hideAllInputLayout()
            false
        }
        edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                mViewModel.container.setDraft(s)
                val hasText = !s.isNullOrEmpty()
                mDataBind.sendLayout.visibility = if (hasText) View.VISIBLE else View.GONE
                mDataBind.ivAdd.visibility = if (hasText) View.GONE else View.VISIBLE
            }
        })
    }

    fun addAitTextWatcher(watcher: AitTextWatcher) {
        aitTextWatcher?.let { mDataBind.editTextMessage.removeTextChangedListener(it) }
        aitTextWatcher = watcher
        watcher.listener = this
        mDataBind.editTextMessage.addTextChangedListener(watcher)
    }

    /** The send button: the text (a reply if one is pending) goes out and the box is cleared. */
    fun onTextMessageSendButtonPressed() {
        val text = mDataBind.editTextMessage.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) return
        val container = mViewModel.container
        val reply = replyEvent
        val message = MsgManager.getInstance().createMessage(
            container.account, container.sessionType, if (reply != null) MsgTypeEnum.reply else MsgTypeEnum.text
        )
        mViewModel.viewModelScope.launch(Dispatchers.IO) {
            if (reply != null) {
                val attachment = ReplyAttachment()
                attachment.replyContent = text
                attachment.targetMessageId = reply.msgId
                attachment.targetMessage = MsgManager.getInstance().getChatMessage(reply.msgId)
                message.attachment = attachment
                message.message = attachment.toJson()
            } else {
                message.message = text
            }
            // the users still @-mentioned in the text go with the message
            aitTextWatcher?.spans?.userIds()?.takeIf { it.isNotEmpty() }?.let { ids ->
                (message as? ChatMessage)?.extendModel?.let {
                    it.atUserIds = ids
                    message.extendModel = it
                }
            }
            // a secret chat's text carries its burn time, as its pictures do (BaseMediaAction)
            if (container.isSecretChat) message.extendModel?.let {
                it.secretSecond = container.secretSecond
                message.extendModel = it
            }
            withContext(Dispatchers.Main) { sendTextMessage(this@InputPanel, message) }
        }
    }

    /** Empties the box (and the reply bar) after a send. */
    fun restoreText(clearText: Boolean) {
        if (clearText) mDataBind.editTextMessage.setText("")
        setReplyMessage(null as ReplyEvent?)
    }

    fun setEditTextMessage(text: String) {
        mDataBind.editTextMessage.setText(text)
        mDataBind.editTextMessage.setSelection(text.length)
    }

    /** Shows (or with null hides) the message being replied to above the input row. */
    fun setReplyMessage(event: ReplyEvent?) {
        replyEvent = event
        if (event == null) {
            mDataBind.imgCancelReply.gone()
        } else {
            mDataBind.tvReplyContent.text = "${event.name}: ${event.content}"
            mDataBind.imgCancelReply.visible()
            showInputMethod()
        }
    }

    fun setReplyMessage(message: IMMessage) = setReplyMessage(message.createReplyEvent())

    fun updateActionList(list: List<BaseAction>) {
        actions = list
        mDataBind.actionsGridView.adapter = ActionGridAdapter(context, list, false)
        mDataBind.actionsGridView.setOnItemClickListener { _, _, position, _ ->
            actions.getOrNull(position)?.onClick(context, mViewModel.container)
        }
    }

    /** The sticker tabs changed (stickers added or sorted). */
    fun updateTypeEmojiLayout() {
        mDataBind.emoticonPickerView.refreshTypeButtons()
    }

    /**
     * A muted member (or a group where only managers speak) gets the mute text instead of the input
     * row; a timed mute counts down.
     */
    fun updateEditStatus() {
        val container = mViewModel.container
        val member = container.memberSelf
        val team = container.team
        val muted = container.sessionType == SessionTypeEnum.Team && !container.isTeamManager &&
            ((member?.prohibitSpeak == 0) || team?.allowProhibitSpeak == 0)
        container.isMemberSelfMute = muted
        mDataBind.touchLayer.setTouch(muted)
        timer?.cancel()
        timer = null
        if (muted) {
            collapse(true)
            val until = member?.prohibitSpeakTime ?: 0L
            val left = until - System.currentTimeMillis()
            mDataBind.muteTimeText.visible()
            if (left > 0) {
                timer = Timer().also { it.schedule(MuteTimeTask(left, this), 1000, 1000) }
                mViewModel.viewModelScope.launch(Dispatchers.Main) { showMuteText(this@InputPanel, left) }
            } else {
                mDataBind.muteTimeText.text = "已禁言"
            }
        } else {
            mDataBind.muteTimeText.gone()
        }
    }

    fun refreshMuteState() = updateEditStatus()

    fun refresh() = updateEditStatus()

    /** A countdown step of the mute (from the timer thread). */
    fun updateMuteTime(time: Long) {
        mViewModel.viewModelScope.launch(Dispatchers.Main) { refreshMuteTime(this@InputPanel, time) }
    }

    private fun toggleEmojiLayout() {
        if (mDataBind.emoticonPickerView.visibility == View.VISIBLE) {
            hideAllInputLayout()
            showInputMethod()
        } else {
            hideInputMethod()
            mDataBind.actionsLayout.gone()
            mDataBind.emoticonPickerView.visible()
            mDataBind.emoticonPickerView.showPicker(this)
            isExpanded = true
            mViewModel.onInputPanelExpand()
        }
    }

    private fun toggleActionLayout() {
        if (mDataBind.actionsLayout.visibility == View.VISIBLE) {
            hideAllInputLayout()
        } else {
            hideInputMethod()
            mDataBind.emoticonPickerView.gone()
            mDataBind.actionsLayout.visible()
            isExpanded = true
            mViewModel.onInputPanelExpand()
        }
    }

    /** The voice panel records through a RecordManager; a finished clip (length in ms, kept in seconds) is sent. */
    private fun initAudioRecord() {
        val recordView = mDataBind.mRecordVoiceView
        recordView.setRecordManager(RecordManager.create().also { it.listener = recordView })
        recordView.recordListener = object : SelectVerifyClickListener {
            override fun onRecordStart() {}

            override fun onRecordFinish(file: String, time: Long) {
                val container = mViewModel.container
                val message = MsgManager.getInstance()
                    .createMessage(container.account, container.sessionType, MsgTypeEnum.audio)
                    .addAudioAttachment(file, time * 1.000 / 1000)
                mViewModel.sendMessage(message)
            }

            override fun onRecordEnd() {}
        }
    }

    private fun toggleAudioLayout() {
        isAudioModeActive = !isAudioModeActive
        if (isAudioModeActive) {
            hideInputMethod()
            hideAllInputLayout()
            mDataBind.mRecordVoiceView.visible()
        } else {
            mDataBind.mRecordVoiceView.gone()
            showInputMethod()
        }
    }

    fun hideAllInputLayout() {
        mDataBind.emoticonPickerView.gone()
        mDataBind.actionsLayout.gone()
        more.pokeEmoticonView?.gone()
        isExpanded = false
    }

    /** Closes the open panel (and the keyboard); true when something was open. */
    fun collapse(immediately: Boolean): Boolean {
        val wasOpen = isExpanded || mDataBind.emoticonPickerView.visibility == View.VISIBLE ||
            mDataBind.actionsLayout.visibility == View.VISIBLE
        hideInputMethod()
        if (immediately) hideAllInputLayout() else view.post { hideAllInputLayout() }
        return wasOpen
    }

    fun hideInputPanel() {
        collapse(true)
    }

    private fun showInputMethod() {
        val edit = mDataBind.editTextMessage
        edit.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT)
        mViewModel.isKeyboardShowed.value = true
    }

    private fun hideInputMethod() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(mDataBind.editTextMessage.windowToken, 0)
    }

    /** A picked action's screen returned: the action with that index (its request code) gets it. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        actions.firstOrNull { it.getIndex() == requestCode }?.onActivityResult(requestCode, resultCode, data)
    }

    fun onPause() {
        hideInputMethod()
    }

    fun onDestroy() {
        mDataBind.mRecordVoiceView.recordManager?.release()
        timer?.cancel()
        timer = null
        aitTextWatcher?.let { mDataBind.editTextMessage.removeTextChangedListener(it) }
    }

    override fun onEmojiSelected(key: String) {
        val edit = mDataBind.editTextMessage.text ?: return
        if (key == "/DEL") {
            val start = mDataBind.editTextMessage.selectionStart
            if (start > 0) edit.delete(start - 1, start)
        } else if (key == "/ENTER") {
            mDataBind.editTextMessage.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        } else {
            edit.insert(mDataBind.editTextMessage.selectionStart.coerceAtLeast(0), key)
        }
    }

    /** A custom sticker is sent at once as an image message. */
    override fun onStickerSelected(categoryName: String, stickerName: String, width: Double?, height: Double?) {
        val container = mViewModel.container
        val message = MsgManager.getInstance().createMessage(container.account, container.sessionType, MsgTypeEnum.emotion)
        message.attachment = ImageAttachment().apply { url = stickerName; this.width = width ?: 0.0; this.height = height ?: 0.0 }
        mViewModel.sendMessage(message)
    }

    /** The @ watcher inserted a mention. */
    override fun onTextAdd(content: String, start: Int, length: Int) {
        val edit = mDataBind.editTextMessage.text ?: return
        edit.insert(start.coerceIn(0, edit.length), content)
    }

    /** The @ watcher removed a whole mention. */
    override fun onTextDelete(start: Int, length: Int) {
        val edit = mDataBind.editTextMessage.text ?: return
        val end = (start + length).coerceAtMost(edit.length)
        if (start in 0 until end) edit.delete(start, end)
    }

    companion object {
        /** Tap on a panel view: the panels close. */
        @JvmStatic
        fun onPanelClick(panel: InputPanel, view: View) {
            panel.collapse(false)
        }

        /** Touching the message list closes the keyboard and panels. */
        @JvmStatic
        fun onPanelTouch(panel: InputPanel, view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) panel.collapse(false)
            return false
        }
    }
}
