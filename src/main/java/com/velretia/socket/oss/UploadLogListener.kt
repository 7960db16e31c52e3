/*
 * Turns upload outcomes into a numeric code for an optional callback.
 */
package com.velretia.socket.oss

import com.velretia.socket.log.logv

/**
 * describe： 上传日志监听
 */
internal class UploadLogListener(
    private val call: ((Int) -> Unit)?
) : OnPushStateListener {
    override fun onSuccess(result: String) {
        logv("---日志上传成功---")
        // Success gives code 0 and is the only outcome logged.
        call?.invoke(0)
    }

    override fun onFailure(error: String) {
        // Failure gives code 1; the error text is dropped.
        call?.invoke(1)
    }
}
