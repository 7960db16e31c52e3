/*
 * Runs the in-app upgrade flow. checkUpdateInfo shows UpdateDialog when a version is newer than
 * the installed app. clickCheckUpdate adds a server config fetch for manual checks. update checks
 * the configured apk URL and opens UpdateProgressDialog through showProgressDialog. downloadApk is
 * a separate silent background download through DownloadManager that installs on success. Both
 * download paths first pass the isGranted check; otherwise they open settings through
 * startSetGranted. installNormal hands a finished file to the system package installer.
 */
@file:JvmName("UpdateDialogKt")

package com.cydario.commonlib.widget.update

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException
import androidx.fragment.app.FragmentActivity
import com.velretia.socket.common.FileCache
import com.velretia.socket.utils.DownloadCallback
import com.velretia.socket.utils.DownloadManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.http.getGlobalConfig
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.screenWidth
import com.cydario.commonlib.helper.ext.androidAppUrl
import com.cydario.commonlib.helper.ext.androidVersion
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.tri.permission.isGranted
import com.cydario.commonlib.tri.permission.startSetGranted
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Returns true only when the update popup was shown, so callers can tell whether to go on.
 */
fun FragmentActivity.checkUpdateInfo(
    isLaunch: Boolean = false,
    newVersion: String = androidVersion
): Boolean {
    if (AppUtils.isNewVersion(this, newVersion)) {
        XPopup.Builder(this).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .maxWidth((screenWidth * 0.7).toInt()).isDestroyOnDismiss(true).dismissOnTouchOutside(false)
            .dismissOnBackPressed(false).asCustom(UpdateDialog(this, isLaunch)).show()
        return true
    }
    return false
}

/**
 * Tries the given version first and falls back to the server's global config. back runs exactly
 * once on each completed path, always on the main thread.
 */
fun FragmentActivity.clickCheckUpdate(newVersion: String,back:()->Unit) {
    if (!checkUpdateInfo(newVersion = newVersion)) {
            runInLifeCycleIO {
                // getGlobalConfig runs on the IO coroutine tied to this activity's lifecycle. A
                // null config skips the check and just calls back.
                val config = getGlobalConfig()
                if (config == null) withContext(Dispatchers.Main) { back() }
                config?.run {
                    withContext(Dispatchers.Main) {
                        (androidVersionSelf ?: androidVersion).let {
                            // A blank version shows neither the popup nor the "already newest"
                            // toast.
                            if (!it.isEmptyBase()) {
                                if (!checkUpdateInfo(newVersion = it)) {
                                    toast(getString(R.string.version_new_tip))
                                }
                            }
                        }
                        back()
                    }
                }
            }
        }else{
        back()
    }
}


fun AppCompatActivity.downloadApk(downUrl: String) {
    if (!isGranted()) {
        startSetGranted()
        return
    }
    // The target path comes from FileCache and is derived from the download URL.
    DownloadManager.getInstance().download(null, downUrl, FileCache.getApkFilPath(this, downUrl), object : DownloadCallback {
        override fun onDownloading(progress: Int) {
        }

        override fun onDownloadFailed() {
            toast("下载失败")
        }

        override fun onDownloadSuccess(msg: ChatMessage?, path: String?) {
            if (!path.isEmptyBase()) {
                installNormal(path!!)
            } else {
                toast("下载出错")
            }
        }
    })
    // This toast appears as soon as the download is queued, before any result.
    toast("已开启后台静默下载，请不要关闭应用")
}

/**
 * Width is 75% of the screen, against 70% for the update prompt. If permission is missing, the
 * passed dialog stays open.
 */
fun AppCompatActivity.showProgressDialog(url: String, dialog: UpdateDialog?) {
    if (!isGranted()) {
        startSetGranted()
        return
    }
    dialog?.dismiss()
    XPopup.Builder(this).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
        .maxWidth((screenWidth * 0.75).toInt()).isDestroyOnDismiss(true).dismissOnTouchOutside(false)
        .dismissOnBackPressed(false).asCustom(UpdateProgressDialog(this, url)).show()
}

fun AppCompatActivity.update(dialog: UpdateDialog? = null) {
    val appUrl = androidAppUrl
    if (!appUrl.contains("apk")) {
        toast("非法apk文件，无法下载")
        return
    }
    showProgressDialog(appUrl, dialog)
}

/**
 * Hands the downloaded apk to the system installer (through the app's file provider from
 * Android N on).
 */
fun Context.installNormal(apkPath: String) {
    try {
        // Loosens the file mode before installing. Only an IOException from starting chmod is
        // caught; it is logged and installation still goes ahead.
        val command = arrayOf("chmod", "777", apkPath)
        val builder = ProcessBuilder(*command)
        builder.start()
    } catch (e: IOException) {
        e.printStackTrace()
    }
    val intent = Intent(Intent.ACTION_VIEW)
    // NEW_TASK is required because this may be a non-Activity Context.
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
        // Lets the installer read the content URI without holding storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    } else {
        uri = Uri.fromFile(File(apkPath))
    }
    intent.setDataAndType(uri, "application/vnd.android.package-archive")
    startActivity(intent)
}
