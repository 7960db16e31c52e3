/*
 * Handles the OkHttp result of one download started by UpdateManager.startDownload, streaming the
 * body into the version's .tmp file on OkHttp's thread. It writes progress, updateType and call
 * directly into the manager and posts UI work to manager.mainHandler, either as
 * UpdateManagerDownloadRunnable with a code from 0 to 3 or, on completion, as an install call. The
 * copy loop rereads updateType before every read, so UpdateManager.pause stops it between buffers
 * and leaves the partial .tmp for a later Range resume.
 */
package com.cydario.commonlib.widget.update

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class UpdateManagerStartDownloadCallback(
    private val manager: UpdateManager,
    private val startBytes: Ref.LongRef,
    private val tmp: File,
    private val lastInt: Ref.IntRef,
    private val version: String
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // Ignores a failure that arrives after a pause or after a newer call has replaced this
        // one.
        if (manager.updateType != UpdateManager.STATE_DOWNLOADING || manager.call !== call) return
        manager.updateType = UpdateManager.STATE_PAUSED
        manager.mainHandler.post(UpdateManagerDownloadRunnable(manager, 0))
        manager.call = null
    }

    override fun onResponse(call: Call, response: Response) {
        var raf: RandomAccessFile? = null
        try {
            val body = response.body
            if (body == null) return
            if (!response.isSuccessful) {
                throw IOException("download failed:${response.code}")
            }
            var downloadSize: Long = startBytes.element
            // Anything other than 206 means the server ignored the Range, so the old .tmp is
            // discarded and writing restarts at 0.
            if (response.code != 206) {
                tmp.delete()
                downloadSize = 0L
            }
            val contentLength = body.contentLength()
            // With 3000 bytes already on disk and a content length of 7000, the total is 10000. An
            // unknown length gives -1, which turns off progress reports.
            val totalLength = if (contentLength > 0L) downloadSize + contentLength else -1L

            raf = RandomAccessFile(tmp, "rw")
            // Seeks to the offset so a resumed body is appended after the bytes already on disk.
            raf.seek(downloadSize)

            val stream = body.byteStream()
            val buffer = ByteArray(8192)
            var read: Int
            while (true) {
                if (manager.updateType != UpdateManager.STATE_DOWNLOADING) break
                read = stream.read(buffer)
                if (read == -1) break

                raf.write(buffer, 0, read)
                downloadSize += read
                if (totalLength > 0L) {
                    val progress =
                        (downloadSize.toFloat() / totalLength).coerceIn(0f, 1f)
                    val percent = (progress * 100).toInt()
                    // Posts at most once per whole percent. With a total of 10000, going from 4950
                    // to 5050 bytes posts once, for 50.
                    if (percent != lastInt.element) {
                        lastInt.element = percent
                        manager.progress = progress
                        manager.mainHandler.post(UpdateManagerDownloadRunnable(manager, 1))
                    }
                }
            }
            // Flushes the data to disk before the file can be renamed to .apk.
            raf.fd.sync()
            raf.close()
            raf = null

            // Goes on if still downloading, or if progress had already reached 100% when a pause
            // arrived.
            if (manager.updateType == UpdateManager.STATE_DOWNLOADING || manager.progress >= 1f) {
                val completed =
                    totalLength <= 0L || downloadSize >= totalLength
                if (!completed) {
                    manager.updateType = UpdateManager.STATE_PAUSED
                    manager.mainHandler.post(UpdateManagerDownloadRunnable(manager, 3))
                } else {
                    val apk = manager.apkFile(version)
                    tmp.renameTo(apk)
                    manager.progress = 0f
                    manager.updateType = UpdateManager.STATE_IDLE
                    if (manager.call === call) manager.call = null
                    manager.mainHandler.post {
                        manager.notifyNewVersionAndInstall(version)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Only a failure while still downloading is reported, so an error caused by a pause
            // keeps the paused state.
            if (manager.updateType == UpdateManager.STATE_DOWNLOADING) {
                manager.updateType = UpdateManager.STATE_PAUSED
                manager.mainHandler.post(UpdateManagerDownloadRunnable(manager, 2))
            }
        } finally {
            try {
                raf?.close()
            } catch (_: IOException) {
            }
            // Closes the body on every exit path, including the early return for a null body.
            response.body?.close()
            if (manager.call === call) manager.call = null
        }
    }
}
