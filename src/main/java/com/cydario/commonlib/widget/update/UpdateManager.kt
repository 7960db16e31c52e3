/*
 * Drives an in-app APK update as a singleton state machine whose updateType moves between idle,
 * downloading and paused. checkUpdate tells the registered IUpdateVersion callback what to show,
 * while download, onUpdateClick, pause and resume choose between installing a cached file,
 * starting, pausing or resuming a download. startDownload hands each HTTP call to
 * UpdateManagerStartDownloadCallback, which writes progress, updateType and call from OkHttp's
 * thread and posts UI work back through mainHandler. A download goes to a per-version .tmp file
 * that is renamed to .apk when done, so a pause keeps the partial file for a Range resume.
 * checkUpdate must run first, since it is the only place that sets newVersion and callBack.
 */
package com.cydario.commonlib.widget.update

import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import com.velretia.socket.utils.DownloadManager
import com.velretia.socket.xmpp.db.AccountScopeManager
import com.velretia.socket.xmpp.http.versionInfo
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.helper.ext.androidAppUrl
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.sys.AppUtils
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

class UpdateManager {

    companion object {
        internal const val STATE_IDLE = 0
        internal const val STATE_DOWNLOADING = 1
        internal const val STATE_PAUSED = 2

        @Volatile
        private var instance: UpdateManager? = null

        fun getInstance(): UpdateManager = instance ?: synchronized(this) {
            instance ?: UpdateManager().also { instance = it }
        }
    }

    /**
     * OkHttp callbacks run off the main thread, so the download callback posts every UI
     * notification through this handler.
     */
    internal val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Fraction from 0 to 1, which the callback clamps with coerceIn. It is reset to 0 after a
     * completed download or an install.
     */
    internal var progress = 0f
    internal var updateType = STATE_IDLE
    private var appSize: String? = null
    /**
     * pause cancels this call, and the callback compares against it by identity to ignore results
     * from a call that was replaced.
     */
    internal var call: Call? = null
    private var newVersion: String? = null

    /**
     * The three notifyPaused variants all report the same paused state, the current progress and
     * the size, or an empty size when none is known.
     */
    fun notifyPausedAfterResponse() {
        callBack?.pause(progress, appSize.orEmpty())
    }

    fun notifyPausedOnResponse() {
        callBack?.pause(progress, appSize.orEmpty())
    }

    fun notifyPausedOnFailure() {
        callBack?.pause(progress, appSize.orEmpty())
    }

    fun notifyProgressOnResponse() {
        callBack?.updateProgress(progress, appSize.orEmpty())
    }

    /**
     * The message uses the stored newVersion. isApkReady() checks newVersion's apk, while the
     * install path is built from ver.
     */
    internal fun notifyNewVersionAndInstall(ver: String) {
        callBack?.newVersion(newVersion.orEmpty(), appSize.orEmpty())
        if (isApkReady()) {
            appContext.installNormal(apkFile(ver).absolutePath)
        }
    }

    private fun downloadDir(): File {
        // Falls back to files/update in internal storage when the external downloads directory is
        // unavailable.
        val base = appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path
            ?: File(appContext.filesDir, "update").path
        return File(base).apply {
            if (!exists()) mkdirs()
        }
    }

    /**
     * For example, ver "2.3.1" gives the name "haiou_2.3.1.apk" in downloadDir().
     */
    internal fun apkFile(ver: String): File = File(downloadDir(), "haiou_$ver.apk")

    private fun tmpFile(ver: String): File = File(downloadDir(), "haiou_$ver.apk.tmp")

    fun isApkReady(ver: String? = null): Boolean {
        // An explicit ver wins over newVersion. With neither, nothing can be ready.
        val version = ver ?: newVersion ?: return false
        val f = apkFile(version)
        // A zero-length file does not count as a finished download.
        return f.exists() && f.isFile && f.length() > 0L
    }

    fun installCachedApk(ver: String? = null) {
        val version = ver ?: newVersion ?: return
        val f = apkFile(version)
        if (f.exists() && f.length() > 0L) {
            // Clears the download state so the next click starts from idle rather than resuming.
            updateType = STATE_IDLE
            call = null
            progress = 0f
            appContext.installNormal(f.absolutePath)
        }
    }

    /** 只清理历史版本，保留当前版本 apk 和其 .tmp（支持断点续传） */
    private fun cleanupOldVersions(keepVersion: String) {
        val dir = downloadDir()
        dir.listFiles()?.forEach { file ->
            val name = file.name
            // Files without the prefix are never touched.
            if (!name.startsWith("haiou_")) return@forEach
            // With keepVersion "2.3.1", haiou_2.3.1.apk and haiou_2.3.1.apk.tmp stay, and
            // haiou_2.2.0.apk is deleted.
            val keep = name == "haiou_$keepVersion.apk" ||
                name == "haiou_$keepVersion.apk.tmp"
            if (keep) return@forEach
            if (name.endsWith(".apk") || name.endsWith(".tmp")) {
                file.delete()
            }
        }
    }

    private var callBack: IUpdateVersion? = null

    private val appContext: Context
        get() = BaseApp.app.applicationContext

    private fun isNewVersion(): Boolean {
        val version = newVersion
        // Requires a non-empty version that AppUtils.isNewVersion also accepts for the running
        // app.
        return !version.isNullOrEmpty() && AppUtils.isNewVersion(BaseApp.app.applicationContext, version)
    }

    private fun notifyNewVersion() {
        val version = newVersion ?: return
        // 有更新提示时就清理旧版本
        cleanupOldVersions(version)
        callBack?.newVersion(version, appSize.orEmpty())
    }

    private val okHttpClient: OkHttpClient
        get() = DownloadManager.getInstance().client

    /** 下载到 .tmp，完成后 rename 为 .apk；支持 Range 续传 */
    private fun startDownload(url: String, ver: String) {
        val tmp = tmpFile(ver)
        // The Ref holders are shared with the callback, so it can read the resume offset and keep
        // the last reported percent across read loops.
        val startBytes = Ref.LongRef()
        startBytes.element = -1L
        // A leftover .tmp resumes from its length: a 3000-byte file sends "bytes=3000-". An empty
        // .tmp still sends "bytes=0-".
        if (tmp.exists()) startBytes.element = tmp.length()

        val request = Request.Builder()
            .url(url)
            .apply {
                if (startBytes.element >= 0L) {
                    header("Range", "bytes=${startBytes.element}-")
                } else {
                    // Without a .tmp there is no Range header, and the copy starts at offset 0.
                    startBytes.element = 0L
                }
            }
            .build()

        // Set before enqueue, because the callback drops any result that arrives while the state
        // is not downloading.
        updateType = STATE_DOWNLOADING
        callBack?.updateProgress(progress, appSize.orEmpty())

        val newCall = okHttpClient.newCall(request)
        call = newCall
        val lastInt = Ref.IntRef()
        // Starting at -1 makes the first computed percent, even 0, get reported.
        lastInt.element = -1
        newCall.enqueue(
            UpdateManagerStartDownloadCallback(
                this, startBytes, tmp, lastInt, ver
            )
        )
    }

    /** 按当前下载状态回调；空闲时检测是否有新版本 */
    fun checkUpdate(callBack: IUpdateVersion) {
        this.callBack = callBack
        // A download already in progress or paused is replayed to the new callback without any
        // network check.
        when (updateType) {
            STATE_DOWNLOADING -> callBack.updateProgress(progress, appSize.orEmpty())
            STATE_PAUSED -> callBack.pause(progress, appSize.orEmpty())
            else -> {
                // A version already found by an earlier check skips the network request.
                if (isNewVersion()) {
                    notifyNewVersion()
                } else {
                    // 1. 异步更新，回调主线程
                    (AccountScopeManager.getCurrentScope())
                        ?.launch {
                            val versionObj = versionInfo
                            if (versionObj != null) {
                                withContext(Dispatchers.Main) {
                                    // 2. 解析主线程数据
                                    try {
                                        if (versionObj.has("versionNumber")) {
                                            val versionNumber = versionObj.get("versionNumber").asString
                                            // newVersion and appSize change only when the remote
                                            // version is newer. Otherwise the callback is never
                                            // notified.
                                            if (AppUtils.isNewVersion(BaseApp.app.applicationContext, versionNumber)) {
                                                newVersion = versionNumber
                                                if (versionObj.has("appSize")) {
                                                    appSize = versionObj.get("appSize").asString
                                                }
                                                notifyNewVersion()
                                            }
                                        }
                                    } catch (e: Throwable) {
                                        // Cancellation of the scope is expected and is not logged.
                                        if (e !is CancellationException) {
                                            LogUtilBase.w(e)
                                        }
                                    }
                                }
                            }
                        }
                }
            }
        }
    }

    fun clear() {
        // Drops only the listener. A running download continues and keeps updating state.
        callBack = null
    }

    fun download() {
        val ver = newVersion
        val url = androidAppUrl
        // Needs both a known version and a non-blank download URL.
        if (ver.isNullOrEmpty() || url.isBlank()) return
        if (isApkReady()) {
            installCachedApk()
            return
        }
        when (updateType) {
            // Repeated taps while downloading are ignored.
            STATE_DOWNLOADING -> Unit
            STATE_PAUSED -> resume()
            else -> startDownload(url, ver)
        }
    }

    /** 按钮点击：下载中→暂停，暂停→继续，空闲→开始下载 */
    fun onUpdateClick() {
        when (updateType) {
            STATE_DOWNLOADING -> pause()
            STATE_PAUSED -> resume()
            else -> if (isApkReady()) installCachedApk() else download()
        }
    }

    fun pause() {
        if (updateType != STATE_DOWNLOADING) return
        updateType = STATE_PAUSED
        // Cancelling makes OkHttp call onFailure, which returns early because the state is no
        // longer downloading.
        call?.cancel()
        call = null
        callBack?.pause(progress, appSize.orEmpty())
    }

    fun resume() {
        val ver = newVersion
        val url = androidAppUrl
        // Acts only from the paused state, so calling it while idle or downloading does nothing.
        if (updateType != STATE_PAUSED || ver.isNullOrEmpty() || url.isBlank()) return
        if (isApkReady()) {
            installCachedApk()
            return
        }
        startDownload(url, ver)
    }
}
