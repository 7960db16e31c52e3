/*
 * Extension helpers that check system permission states on a context or activity and open the
 * matching system settings screen. The check functions return the current state. checkDrawOverlays
 * and openSysNotification also show a message dialog when the state is off. Only
 * openSysNotification links its dialog's confirm to a settings launcher; checkDrawOverlays passes
 * the caller's event to the dialog instead.
 */
package com.cydario.commonlib.tri.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity

import com.cydario.commonlib.R
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog

/**
 * 悬浮窗权限，未开启时弹出提示
 */
fun Context.checkDrawOverlays(
    event: ICustomDialog?,
    msg: String = getString(R.string.notice_msg_overlays_setting)
): Boolean {
    // When overlays are not allowed, the dialog gets the caller's event, which may be null, and
    // the caller gets false.
    if (!Settings.canDrawOverlays(this)) {
        showMessageDialog(msg, getString(R.string.ok), true, event)
        return false
    }
    return true
}


/**
 * 应用安装权限
 */
fun AppCompatActivity.isGranted(): Boolean {
    return packageManager.canRequestPackageInstalls()
}

/**
 * 通知状态
 */
fun FragmentActivity.isOpenSysNotification(): Boolean {
    return NotificationManagerCompat
        .from(this)
        .areNotificationsEnabled()
}

/**
 * 通知是否开启，未开启时提示去设置
 */
fun AppCompatActivity.openSysNotification(): Boolean {
    // also passes the enabled flag through unchanged, so the dialog is only a side effect when
    // notifications are off.
    return isOpenSysNotification().also { enabled ->
       if (!enabled) {
            showMessageDialog(getString(R.string.notice_msg_setting),getString(R.string.base_to_setting),true,object : ICustomDialog {
                override fun cancel() {

                }

                override fun confirm() {
                    startSetSysNotification()
                }

            })
        }
    }
}

fun AppCompatActivity.startSetGranted() {
    // The package URI tells the settings screen which app's install-sources switch to show.
    val packageNameUri = Uri.parse("package:$packageName")
    val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageNameUri)
    startActivity(intent)
}

fun AppCompatActivity.startSetSysNotification(){
    val intent = Intent()
    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
    intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    startActivity(intent)
}
