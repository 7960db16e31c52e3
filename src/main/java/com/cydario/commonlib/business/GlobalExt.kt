/*
 * Context extensions that restart the app at its launch route and store the avatar-style
 * preference.
 */
package com.cydario.commonlib.business

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.cydario.commonlib.helper.ext.putRoundAvatar
import com.cydario.commonlib.lifecycle.KtxManager
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog

/**
 * 重启应用：关闭其他页面并跳转到启动页
 */
fun Context.reLoadApp(type: Int = 0) {
    // Closes the other activities first, then the caller itself if it is an AppCompatActivity.
    KtxManager.finishOtherActivity()
    // The type goes as an int extra; setAvatarStyle passes 1 and the default is 0.
    ARouter.getInstance().build("/launch/start").withInt("type",type).navigation()
    (this as? AppCompatActivity)?.finish()

}

/**
 * 设置用户头像样式
 */
fun Context.setAvatarStyle(isRound: Boolean) {
    // Saves the choice before asking, so it applies on the next launch even if the user declines.
    putRoundAvatar(isRound)
    showMessageDialog("设置成功，重启后生效!", "立即重启", false, object : ICustomDialog {
        override fun cancel() {}

        override fun confirm() {
            reLoadApp(1)
        }
    }, false)

}
