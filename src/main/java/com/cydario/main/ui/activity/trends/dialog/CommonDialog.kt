/*
 * Shows a bottom popup for writing a comment on one post. Sending, @-insertion and emoji input are
 * all handled through the shared TrendsViewModel. onCreate wires the send, @, emoji and input-tap
 * handlers and attaches the view model's @ watcher. Dismissal detaches the view model's watcher
 * and hides the keyboard. The host context must be an AppCompatActivity, because it is cast to one
 * for the keyboard calls.
 */
package com.cydario.main.ui.activity.trends.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.KeyEvent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import com.velretia.socket.model.TrendsModel
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.main.R
import com.cydario.main.ui.viewmodel.trends.TrendsViewModel
import com.cydario.main.widget.EmoticonPickerView
import com.cydario.main.widget.listener.IEmoticonSelectedListener

/**
 * 功能:评论dialog
 */
class CommonDialog(
        context: Context,
        val viewModel: TrendsViewModel,
        val model: TrendsModel, // 动态数据
        val position: Int // 动态位置
) : BottomPopupView(context) {

    /**
     * Lazy, because the input exists only once the popup layout has been inflated.
     */
    private val editTextMessage by lazy { findViewById<AppCompatEditText>(R.id.editTextMessage) }

    override fun dismiss() {
        // Detaches the view model's watcher so it no longer reacts to this input after the dialog
        // closes.
        editTextMessage.removeTextChangedListener(viewModel.mTextWatcher)
        super.dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.trends_comment_layout
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate() {
        val emojiButton = findViewById<AppCompatImageView>(R.id.emoji_button)
        val aitButton = findViewById<AppCompatImageView>(R.id.ait_button)
        val emoticonPickerView = findViewById<EmoticonPickerView>(R.id.emoticon_picker_view)
        findViewById<TextView>(R.id.iv_send_message).doClick {
            // 获取评论内容
            val commentContent = editTextMessage.text.toString().trim()
            // 检查空评论
            if (commentContent.isEmptyBase()) return@doClick
            // Passes the post and its list position along with the trimmed text.
            viewModel.comment(model.id, commentContent, 0, model, position)
        }
        aitButton.doClick {
            editTextMessage.append("@")
        }
        viewModel.addAitTextWatcher(context, editTextMessage)
        // Tapping the input swaps the emoji picker for the soft keyboard.
        editTextMessage.setOnClickListener {
            emoticonPickerView.gone()
            AppUtils.showSoftInput(context as AppCompatActivity, editTextMessage)
        }
        emojiButton.doClick {
            // Hides the keyboard before the picker is shown so the two do not appear at once.
            AppUtils.hideInputMethod2(context as AppCompatActivity, editTextMessage)
            emoticonPickerView.visible()
            editTextMessage.requestFocus()
            emoticonPickerView.showPicker(object : IEmoticonSelectedListener {
                override fun onEmojiSelected(key: String) {
                    // The "/DEL" and "/ENTER" entries become key events, so the input handles
                    // deletion and Enter the same way as typed keys. Every other key is inserted
                    // through the view model.
                    if (key == "/DEL") {
                        editTextMessage.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                    } else if (key == "/ENTER") {
                        editTextMessage.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
                    } else {
                        viewModel.insertContent(editTextMessage, key)
                    }
                }

                override fun onStickerSelected(categoryName: String, stickerName: String, width: Double?, height: Double?) {}
            })
        }
        // Focuses the input as soon as the popup opens.
        editTextMessage.requestFocus()

    }

    override fun onDismiss() {
        AppUtils.hideInputMethod2(context as AppCompatActivity, editTextMessage)
        super.onDismiss()
    }
}
