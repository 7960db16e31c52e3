/*
 * Bubble popup that shows a password; tapping its content copies the password to the clipboard,
 * shows a "copied" toast and dismisses the popup.
 */
package com.cydario.main.ui.view

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.cydario.baselib.other.copyToClipboard
import com.cydario.commonlib.helper.logger.toast
import com.cydario.main.R

class CopyBagPasswordPop(context:Context, val pwd:String):BubbleAttachPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_copy_bag_pwd_layout
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvPwd).text = pwd
        setBubbleShadowSize(2)
       // The whole content layout is the tap target, not only the password text.
       findViewById<LinearLayout>(R.id.contentLayout).setOnClickListener {
           context.copyToClipboard(pwd)
           context.toast("复制成功")
           dismiss()
       }
    }
}
