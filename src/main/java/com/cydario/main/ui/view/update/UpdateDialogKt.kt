/*
 * Drives the in-app update flow: it checks whether the server version is newer, shows
 * UpdateDialog, then downloads and installs the APK. UpdateDialog calls showProgressDialog, which
 * first makes sure the app may install packages and then shows a non-cancelable progress dialog
 * driven by DownloadManager callbacks. On success the file goes to the system installer through
 * installNormal, which also finishes the calling activity.
 */
@file:JvmName("UpdateDialogKt")

package com.cydario.main.ui.view.update

import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.ext.androidVersion
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.helper.screenWidth

import app.download.http.util.DownloadManager

import java.io.File
import java.io.IOException

fun AppCompatActivity.checkUpdateInfo() {
    // Nothing is shown unless AppUtils reports androidVersion as newer than the installed app.
    if (!AppUtils.isNewVersion(this, androidVersion)) {
        return
    }
    XPopup.Builder(this).apply {
        popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
        // Passes 70% of the screen width; for example, 1080 px gives 756.
        k((screenWidth * .7).toInt())
        i(true)
        e(false)
        f(false)
        asCustom(UpdateDialog(this@checkUpdateInfo)).show()
    }
}

private fun FragmentActivity.installNormal(apkPath: String) {
    try {
        val command = arrayOf("chmod", "777", apkPath)
        val builder = ProcessBuilder(*command)
        builder.start()
    } catch (e: IOException) {
        e.printStackTrace()
    }
    val intent = Intent(Intent.ACTION_VIEW)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    val uri: Uri
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        //加入uri权限
        val file = File(apkPath)
        uri = FileProvider.getUriForFile(
            this,
            "$packageName.provider",
            file
        )
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    } else {
        uri = Uri.fromFile(File(apkPath))
    }
    intent.setDataAndType(uri, "application/vnd.android.package-archive")
    startActivity(intent)
    finish()
}

private fun AppCompatActivity.isGranted(): Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
    this.packageManager.canRequestPackageInstalls()
} else true

fun AppCompatActivity.showProgressDialog(url: String, d: UpdateDialog) {
    // Without install permission the user is sent to the unknown-sources settings page and the
    // update popup stays open, so update must be tapped again after granting it.
    if (!isGranted()) {
        val packageURI = Uri.parse("package:$packageName")
        val intent = Intent(
            Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
            packageURI
        )
        startActivity(intent)
        return
    }
    d.dismiss()
    val progressDialog = ProgressDialog(this)
    progressDialog.progress = 0
    progressDialog.setTitle("正在下载...")
    progressDialog.setCancelable(false)
    progressDialog.progressStyle = ProgressDialog.STYLE_HORIZONTAL
    progressDialog.max = 100
    // Cancel does not call DownloadManager; it only sets this flag, which the callbacks below
    // check so they skip installing and the error toast.
    var cancelled = false
    progressDialog.setButton(
        DialogInterface.BUTTON_POSITIVE,
        "取消"
    ) { dialog: DialogInterface, which: Int ->
        cancelled = true
        dialog.dismiss()
    }
    progressDialog.show()
    DownloadManager.getInstance().download(url, getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path,
        object : DownloadManager.DownloadListener {
            override fun onDownloading(progress: Int) {
                progressDialog.isIndeterminate = false
                progressDialog.progress = progress
            }

            override fun onDownloadSuccess(path: String?) {
                progressDialog.dismiss()
                if (cancelled) {
                    return
                }
                // A null or empty path is treated as an error, not as a success.
                if (!path.isEmptyBase()) {
                    installNormal(path!!)
                } else {
                    toast("下载出错")
                }
            }

            override fun onDownloadFailed() {
                progressDialog.dismiss()
                if (!cancelled) {
                    toast("下载出错")
                }
            }
        })
}
