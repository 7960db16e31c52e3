/*
 * Lets the user edit the text of a saved collection entry and save it through CollectViewModel.
 * onViewCreated sets the title and save action, wires the keyboard and emoji toggles and the text
 * watcher, then loads the "content" extra. Typing and emoji insertion both pass through
 * mTextWatcher, which runs TextInputHelper and trims to UIKitImpl.maxInputTextLength. A
 * global-layout listener keeps imeVisible current for the toggle buttons. Saving calls
 * editCollection; the uiState observer then posts the saved text on "COLLECT_UPDATE_EVENT" and
 * finishes, or shows the error.
 */
package com.cydario.me.ui.activity.collect

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.view.ViewTreeObserver
import android.view.Window

import androidx.appcompat.widget.AppCompatEditText

import app.common2.HandlerPoster

import com.velretia.socket.uikit.UIKitImpl
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.R
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.setStatusColor
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.main.R as MainR
import com.cydario.main.utils.TextInputHelper
import com.cydario.main.widget.listener.IEmoticonSelectedListener
import com.cydario.me.databinding.ActivityEditCollectTextBinding
import com.cydario.me.ui.viewmodule.CollectViewModel

class EditCollectTextActivity :
    BaseTitleActivity<ActivityEditCollectTextBinding, CollectViewModel>(), HandlerPoster {
    /**
     * Written only by mOnGlobalLayoutListener, so it lags until the next layout pass after the
     * keyboard opens or closes.
     */
    private var imeVisible: Boolean = false

    /**
     * Captured at save time so the observer posts exactly the text that was sent, not later edits.
     */
    private var content: String = ""

    /**
     * Falls back to 0 when the extra is missing and is sent as the "connectionId" string.
     */
    private val id: Int by lazy { intent.getIntExtra("id", 0) }

    private val name: String? by lazy { intent.getStringExtra("nick_name") }

    private val mTextWatcher: TextWatcher = object : TextWatcher {
        // onTextChanged stores start and count here because afterTextChanged does not receive
        // them.
        private var start: Int = 0
        private var count: Int = 0
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            this.start = start
            this.count = count
        }

        override fun afterTextChanged(s: Editable) {
            TextInputHelper.handleInput(
                this@EditCollectTextActivity,
                s, start, count
            )
            // Trimming starts at the cursor: with a limit of 10, a length of 12 and the cursor at
            // 5, the characters at 4 and 3 are removed and the cursor ends at 3.
            var editStart = vt.etContent.selectionEnd

            // Trim characters before the cursor until the text fits the maximum length
            while (s.length > UIKitImpl.maxInputTextLength && editStart > 0) {
                s.delete(editStart - 1, editStart)
                editStart--
            }

            // selectionEnd can be -1 when the field has no selection; in that case the cursor is
            // not moved.
            if (editStart >= 0) vt.etContent.setSelection(editStart)
        }
    }

    override fun viewBindingContent(): ActivityEditCollectTextBinding = ActivityEditCollectTextBinding.inflate(
        layoutInflater, vb.c, true)

    override fun setStatus() {
        setStatusColor(R.color.white, true, 0.2f)
    }

    private fun hideSoft() {
        AppUtils.hideInputMethod2(this, vt.etContent)
    }

    private fun initEdit() {
        // The toggle handlers below read imeVisible, so the layout listener has to be registered
        // first.
        registerKeyboardListener(window)
        vt.etContent.setOnClickListener { showSoft() }
        vt.ivEmoji.doClick {
            vt.etContent.requestFocus()
            // Toggles between the keyboard and the emoji panel vt.emoticonPickerView. The icon shows what the next
            // tap will open.
            if (!imeVisible && vt.emoticonPickerView.visibility != View.GONE) {
                showSoft()
                vt.ivEmoji.setImageResource(MainR.mipmap.chat_ico_emoji)
            } else {
                vt.ivEmoji.setImageResource(MainR.mipmap.chat_ico_keyboard)
                vt.emoticonPickerView.visible()
                hideSoft()
            }
        }
        // Both branches close the emoji panel and reset the emoji icon, so vt.ivEmoji is left in its
        // keyboard-hidden state.
        vt.ivSoft.doClick {
            if (!imeVisible && vt.emoticonPickerView.visibility != View.VISIBLE) {
                vt.ivSoft.setImageResource(MainR.mipmap.trends_soft)
                showSoft()
            } else {
                vt.ivSoft.setImageResource(MainR.mipmap.trends_soft_dwon)
                vt.etContent.clearFocus()
                hideSoft()
            }
            vt.ivEmoji.setImageResource(MainR.mipmap.chat_ico_emoji)
            vt.emoticonPickerView.gone()
        }
        vt.emoticonPickerView.showPicker(object :
            IEmoticonSelectedListener {
            override fun onEmojiSelected(key: String) {
                // The picker's "/DEL" and "/ENTER" keys become real key presses so the EditText
                // handles deletion and newlines itself; every other key is inserted as text.
                when (key) {
                    "/DEL" -> vt.etContent.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                    "/ENTER" -> vt.etContent.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
                    else -> insertContent(vt.etContent, key)
                }
            }

            override fun onStickerSelected(categoryName: String, stickerName: String, width: Double?, height: Double?) {
            }
        })
        vt.etContent.addTextChangedListener(mTextWatcher)
    }

    /**
     * Replaces the current selection, or inserts at the cursor when nothing is selected. A
     * negative position is clamped to 0, so with no cursor the text goes at the start. The edit
     * fires mTextWatcher, so the length limit also applies to emoji.
     */
    private fun insertContent(editTextMessage: EditText, emoticon: String) {
        val text = editTextMessage.text
        var start = editTextMessage.selectionStart
        var end = editTextMessage.selectionEnd
        if (start < 0) start = 0
        if (end < 0) end = 0
        text?.replace(
            start,
            end,
            emoticon
        )
    }

    private fun registerKeyboardListener(window: Window?) {
        window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(
            mOnGlobalLayoutListener
        )
    }

    private fun showSoft() {
        // Hides the emoji panel first so the panel and the keyboard are never shown together.
        vt.emoticonPickerView.gone()
        vt.etContent.requestFocus()
        AppUtils.showSoftInput(this, vt.etContent)
    }

    private fun unregisterKeyboardListener(window: Window?) {
        window?.decorView?.rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(
            mOnGlobalLayoutListener
        )
    }

    //    Android自带的软键盘隐藏显示软键盘高度监听
    private val mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            // Starts at -1 so the first layout pass always sets imeVisible.
            private var mPreviousKeyboardHeight = -1
            override fun onGlobalLayout() {
                val r = Rect()
                window.decorView.getWindowVisibleDisplayFrame(r)
                val screenHeight =
                    window.decorView.rootView.height
                // With a root height of 2000 and a visible bottom of 1200, the height is 800,
                // above 300 (15%), so the keyboard counts as shown. A 100 px navigation bar alone
                // stays under the threshold.
                val keyboardHeight = screenHeight - r.bottom
                if (keyboardHeight != mPreviousKeyboardHeight) {
                    mPreviousKeyboardHeight = keyboardHeight
                    imeVisible = keyboardHeight > screenHeight * 0.15
                }
            }
        }

    override fun createObserver() {
        mViewModel.uiState.observe(this) {
            if (it.editCollection) {
                dismissLoading()
                toast("修改成功")
                LiveEventBus.get<String>("COLLECT_UPDATE_EVENT").post(content)
                finish()
            }
            // Checked separately from the success branch, so one state can both finish the screen
            // and show a toast.
            it.showError?.let {
                toast(it)
                dismissLoading()
            }
        }
    }

    override fun onDestroy() {
        // Both listeners refer to this activity's views, so they are detached before the base
        // teardown.
        vt.etContent.removeTextChangedListener(mTextWatcher)
        unregisterKeyboardListener(window)
        super.onDestroy()
    }

    override fun onRightClickListener(view: View) {
        content = vt.etContent.text.toString()
        // On empty text the request is not sent; otherwise the loading indicator stays up until
        // the observer dismisses it.
        if (content.isEmptyBase()) {
            toast("内容不能为空")
            return
        }
        showLoading()
        mViewModel.editCollection(hashMapOf(
            "connectionId" to id.toString(),
            "message" to content,
            "name" to name.toString(),
            "mark" to ""
        ))
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("详情")
        setRightActionBar(null, "保存")
        initEdit()
        // The text is set after initEdit has added the watcher, so preloaded text also goes
        // through input handling and length trimming.
        intent.getStringExtra("content")?.let {
            vt.etContent.setText(it)
        }
    }
}
