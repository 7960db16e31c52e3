/*
 * A bubble popup, attached to another view, that offers one copy action. When its layout is
 * created it tints the bubble and wires the copy label. A tap copies `account` to the clipboard,
 * shows a toast, then dismisses the popup.
 */
package com.cydario.commonlib.uikit.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.cydario.baselib.other.copyToClipboard
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.logger.toast

/**
 *   描述　: 弹窗点击复制
 */
@SuppressLint("ViewConstructor")
class CopyPopupView(context: Context, val account: String) : BubbleAttachPopupView(context) {
    override fun getImplLayoutId(): Int  = R.layout.pop_copy_layout

    override fun onCreate() {
        super.onCreate()
        val copyCb = findViewById<TextView>(R.id.tvCopy)
        // The bubble colour is set here, after `super.onCreate()` has inflated the layout.
        setBubbleBgColor(getKtxColor(R.color.color_333333))
        copyCb.setOnClickDelayedListener {
            context.copyToClipboard(account)
            context.toast("复制成功")
            dismiss()
        }
    }
}
