/*
 * Popup attached to a view that previews an emoji on long press. It loads the image from entry.url
 * and shows the text with one leading "[" and one trailing "]" removed, so "[smile]" shows as
 * "smile".
 */
package com.cydario.main.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.velretia.socket.model.Entry
import com.lxj.xpopup.core.AttachPopupView
import com.cydario.commonlib.tri.loader.load
import com.cydario.main.R

/**
 * 表情长按预览弹窗
 */
@SuppressLint("ViewConstructor")
class EmojiLongPop(context: Context, var entry: Entry) :
    AttachPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.pop_emoji_perview_layout
    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.ivGif).load(entry.url)
        findViewById<TextView>(R.id.tvName).run {
            text = entry.text.removePrefix("[").removeSuffix("]")
        }
    }
}
