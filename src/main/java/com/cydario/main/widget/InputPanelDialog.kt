/*
 * Shows a bottom popup for composing a chat message, with an emoji panel that takes turns with the
 * soft keyboard. onCreate looks up the views and fills the editor with the supplied text. It then
 * wires the emoji button, the touch listeners and one TextWatcher. The watcher formats each edit,
 * warns when the length reaches maxLen and trims any overflow. It also forwards every callback to
 * aitTextWatcher. The emoji panel, the touch helpers and the At-message callbacks all edit the
 * same editTextMessage. dismiss hands its final text to callBack.
 */
package com.cydario.main.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.ext.setEditInputMax
import com.cydario.commonlib.helper.logger.toast
import com.cydario.main.R
import com.cydario.main.model.Container
import com.cydario.main.utils.TextInputHelper
import com.cydario.main.widget.listener.AitTextChangeListener
import com.cydario.main.widget.listener.IEmoticonSelectedListener

/**
 * text is copied into the editor once in onCreate, and maxLen is both the input filter and the
 * trim limit applied in afterTextChanged.
 */
internal class InputPanelDialog(
    context: Context,
    var container: Container,
    val text: Editable?,
    val callBack: BaseCallBack,
    var maxLen:Int,
    var aitTextWatcher: TextWatcher? = null,
) : BottomPopupView(context), IEmoticonSelectedListener, AitTextChangeListener {
    //是否已弹出过键盘
    private var isKeyboardShowed = false
    /**
     * These four views are null until onCreate assigns them with findViewById, so every use goes
     * through a safe call or !!.
     */
    private var emoticonPickerView:EmoticonPickerView? = null
    private var emojiButton:ImageView? = null
    private var editTextMessage:EditText? = null
    private var contentLayout:FrameLayout ? = null

    override fun getImplLayoutId(): Int {
        return R.layout.pop_input_panel_layout
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate() {
        super.onCreate()
         emoticonPickerView = findViewById(R.id.emoticon_picker_view)
         emojiButton = findViewById(R.id.emoji_button)
         contentLayout = findViewById(R.id.contentLayout)
         editTextMessage = findViewById(R.id.editTextMessage)
        // The limit is applied before setText, and the cursor is then placed at the end of the
        // restored text, or at 0 when text is null.
        editTextMessage?.setEditInputMax(maxLen)
        editTextMessage?.setText(text)
        editTextMessage?.setSelection(text?.length ?: 0)
        findViewById<ImageView>(R.id.iv_input_exp).setOnClickListener {
            dismiss()
        }
        //切换表情布局
        emojiButton?.setOnClickListener {
            toggleEmojiLayout()
        }
        //点击内容区域时，隐藏表情布局
        contentLayout?.setOnTouchListener(InputPanelTouchListener(this, 1))
        // Both views get an InputPanelTouchListener built from this dialog and a different number,
        // so the listener can tell the editor from the content area.
        editTextMessage?.setOnTouchListener(InputPanelTouchListener(this, 0))
        //监听输入框变化
        editTextMessage?.addTextChangedListener(object : TextWatcher {

            // onTextChanged keeps these values because afterTextChanged does not receive the
            // edited range, and formatInputText needs it.
            private var start = 0
            private var count = 0
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                aitTextWatcher?.beforeTextChanged(
                    s,
                    start,
                    count,
                    after
                )
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                this.start = start
                this.count = count
                aitTextWatcher?.onTextChanged(s, start, before, count)

            }

            override fun afterTextChanged(s: Editable?) {
                s?.let { TextInputHelper.formatInputText(context, it, start, count) }
                // The warning fires only when the length is exactly maxLen. Its wording depends on
                // whether the container is square, a Team session or neither.
                if (maxLen==s?.length) {
                    if ( container.isSquare) {
                        context.toast("海鸥乐园单条消息最多可发送${maxLen}字")
                    }else if (container.sessionType == SessionTypeEnum.Team) {
                        context.toast("本群单条消息最多可发送${maxLen}字")
                    }else {
                        context.toast("单条消息最多可发送${maxLen}字")
                    }
                }
                //暂时移除监听，从光标处删除超出长度的内容
                editTextMessage?.removeTextChangedListener(this)
                // The watcher detaches itself first, because the deletes below would otherwise
                // call afterTextChanged again. Characters are then removed one at a time just
                // before the cursor. For example, with maxLen 10, 13 characters and the cursor at
                // 8, the characters at 7, 6 and 5 go, leaving 10 characters with the cursor at 5.
                var selectionEnd = editTextMessage?.selectionEnd ?: 0
                while (s != null && s.length > maxLen && selectionEnd > 0) {
                    s.delete(selectionEnd - 1, selectionEnd)
                    selectionEnd--
                }
                if (selectionEnd >= 0) {
                    editTextMessage?.setSelection(selectionEnd)
                }
                editTextMessage?.addTextChangedListener (this)
                aitTextWatcher?.afterTextChanged(s)
            }
        })
    }


    //隐藏表情布局
    private fun hideEmoticonPickerView() {
        emojiButton?.setImageResource(R.mipmap.chat_ico_emoji)
        emoticonPickerView?.setVisibility(View.GONE)
    }

    private fun showEmoticonPickerView() {
        emojiButton?.setImageResource(R.mipmap.chat_ico_keyboard)
        emoticonPickerView?.setVisibility(View.VISIBLE)
        emoticonPickerView?.apply {
            // 表情点击监听
            setListener(this@InputPanelDialog)
            // The loaded flag makes setupButtons and setupPanel run only on the first opening.
            // Later openings only call showPage again when selectedType is 5.
            if (loaded) {
                //布局已经加载过,直接显示
                if (selectedType == 5) showPage(selectedType)
            } else {
                //布局没有加载过,需要显示
                setupButtons()
                loaded = true
                setupPanel()
            }
        }
        //隐藏系统键盘
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The soft keyboard is hidden because the emoji panel takes its place on screen.
        imm.hideSoftInputFromWindow(editTextMessage?.windowToken, 0)
    }

    /**
     * 点击输入框 显示系统软键盘
     */
    private fun showInputMethod(editText: EditText) {
        editText.requestFocus()
        // The cursor is moved to the end only the first time the keyboard opens. After that, the
        // user's cursor position is kept.
        if (!isKeyboardShowed) {
            editText.setSelection(editText.text.length)
            isKeyboardShowed = true
        }
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, 0)
    }

    /**
     * 切换表情布局
     */
    private fun toggleEmojiLayout() {
        // Any visibility other than GONE counts as shown, so the toggle hides the panel and brings
        // the keyboard back.
        val isShow: Boolean = emoticonPickerView?.visibility == View.GONE
        if (isShow) {
            showEmoticonPickerView()
        } else {
            hideEmoticonPickerView()
            //显示系统输入键盘
            showInputMethod(editTextMessage!!)
        }
    }

    override fun onEmojiSelected(key: String) {
        // The keys "/DEL" and "/ENTER" are sent as key-down events, so the editor handles them
        // like hardware keys. Any other key replaces the current selection.
        if (editTextMessage != null) if (key == "/DEL") editTextMessage?.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) else if (key == "/ENTER") editTextMessage?.dispatchKeyEvent(
            KeyEvent(
                KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_ENTER
            )
        ) else {
            // With the selection at 2..5, the emoji text replaces those three characters. A
            // selection start of -1 is clamped to 0.
            var index = editTextMessage?.selectionStart ?: 0
            val end = editTextMessage?.selectionEnd ?: 0
            if (index < 0) index = 0
            //插入到输入框
            editTextMessage?.run {
                getText().replace(
                    index,
                    if (index < 0) 0 else end,
                    key
                )
            }
        }
    }

    override fun onStickerSelected(category: String, item: String, width: Double?, height: Double?) {
    }

    /**
     * 添加At消息
     */
    override fun onTextAdd(content: String, start: Int, length: Int) {
        // The mention text is inserted at start, and the length argument is not used.
        editTextMessage?.editableText?.insert(start, content)
    }

    /**
     * 删除At消息
     */
    override fun onTextDelete(start: Int, length: Int) {
        // Characters from start up to, but not including, start + length - 1 are removed.
        editTextMessage?.editableText?.replace(start, start + length - 1, "")
    }

    override fun dismiss() {
         // Every dismissal, including a tap on iv_input_exp, reports the editor's current text
         // before the popup closes.
         editTextMessage?.let { callBack.callBack(it.text) }
        super.dismiss()
    }

    companion object {
        /** Touching the input field: the emoji panel closes and the keyboard opens. */
        @JvmStatic
        fun onEditTouch(dialog: InputPanelDialog, view: View, event: MotionEvent): Boolean {
            dialog.hideEmoticonPickerView()
            dialog.showInputMethod(dialog.editTextMessage!!)
            // Returning false leaves the touch unconsumed, so the EditText still handles focus and
            // cursor placement itself.
            return false
        }

        /** Touching the content area: the emoji panel closes. */
        @JvmStatic
        fun onContentTouch(dialog: InputPanelDialog, view: View, event: MotionEvent): Boolean {
            dialog.hideEmoticonPickerView()
            // The touch is not consumed, so the content area's normal touch handling still runs.
            return false
        }
    }
}
