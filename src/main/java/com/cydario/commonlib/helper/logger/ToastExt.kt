/*
 * Shows toasts through one custom layout holding a message and an optional icon, always inflated
 * and shown with the application context. Every string and resource entry point ends in toastIcon,
 * and the string forms pick a success icon when the text contains 成功 or 我的排名; Context receivers
 * are not used.
 */
package com.cydario.commonlib.helper.logger

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.cydario.baselib.BaseApp
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.ext.visible

/**
 * 吐司提示
 */
 fun Context.toast(@StringRes strId: Int, duration: Int = Toast.LENGTH_SHORT) {
    toast(getString(strId), duration)
}


/**
 * 自定义toast
 */
fun Context.toastIcon(content: String, duration: Int = Toast.LENGTH_SHORT, @DrawableRes icon: Int=0) {
    if (content.isEmptyBase()) return
    try{
        val view = LayoutInflater.from(BaseApp.Companion.appContext).inflate(
            R.layout.common_toast_layout,
            null
        )
        val tvMsg = view.findViewById<TextView>(R.id.tvMsg)
        val ivIcon = view.findViewById<ImageView>(R.id.ivIcon)
        tvMsg.text = content
        // With an icon the toast is centred, without one it sits at the top; both are lowered 30
        // pixels by the y offset.
        val toast = when {
            icon!=0 -> {
                ivIcon.visible()
                ivIcon.setImageResource(icon)
                ToastUtils.newInstance().setGravity(Gravity.CENTER, 0, 30).setView(view)
            }
            else -> {
                ToastUtils.newInstance().setGravity(Gravity.TOP, 0, 30).setView(view)
            }
        }
        // Any duration other than LENGTH_LONG, including custom values, shows as short.
        when (duration) {
            Toast.LENGTH_LONG -> {
                toast.showLong(content)
            }
            else -> {
                toast.showShort(content)
            }
        }
    }catch (e:Exception){
        // Inflation or display failures are printed and swallowed, so they do not reach the
        // caller.
        e.printStackTrace()
    }
}

/**
 * 吐司提示
 */
 fun Context. toast(msg: String, duration: Int = Toast.LENGTH_SHORT) {
    when {
        // Text containing either phrase gets the success icon; everything else shows without an
        // icon.
        msg.contains("成功")||msg.contains("我的排名") -> BaseApp.Companion.appContext.toastIcon(
            msg,
            duration,
            R.mipmap.succ_icon
        )
        else -> BaseApp.Companion.appContext.toastIcon(
            msg,
            duration
        )
    }
}

/**
 * 吐司提示
 */
fun toast(@StringRes strId: Int, duration: Int = Toast.LENGTH_SHORT) {
    toast(getString(strId), duration)
}

/** 吐司提示：文字本身作接收者的写法 */
@JvmName("toastText")
fun String.toast(duration: Int = Toast.LENGTH_SHORT) = toast(this, duration)

/**
 * 吐司提示
 */
fun toast(msg: String, duration: Int = Toast.LENGTH_SHORT) {
    when {
        msg.contains("成功")||msg.contains("我的排名") -> BaseApp.Companion.appContext.toastIcon(
            msg,
            duration,
            R.mipmap.succ_icon
        )
        else -> BaseApp.Companion.appContext.toastIcon(msg, duration)
    }
}
