/*
 * Logging helpers: String extensions and same-named top-level wrappers all go through logs, which
 * cuts long messages into pieces of at most 1000 characters. startLog then sends each non-null
 * piece to the LogUtilBase method for its level. The default tag is "ktx".
 */
package com.velretia.socket.log

import com.cydario.commonlib.helper.logger.LogUtilBase

const val TAG = "ktx"
/**
 * Despite its neutral name, this always logs at error level.
 */
fun log(msg: String, tag: String = TAG) {
    logs(LEVEL.E, tag, msg)
}

private fun logCatE(tag: String, chunk: String) {
    LogUtilBase.e(tag, chunk)
}

fun String?.logd(tag: String = TAG) {
    logs(LEVEL.D, tag, this)
}

fun String?.loge(tag: String = TAG) {
    logs(LEVEL.E, tag, this)
}

fun String?.logv(tag: String = TAG) {
    logs(LEVEL.V, tag, this)
}

fun String?.logi(tag: String = TAG) {
    logs(LEVEL.I, tag, this)
}

fun String?.logw(tag: String = TAG) {
    logs(LEVEL.W, tag, this)
}

/**
 * The extension and this wrapper would both compile to a static logd(String, String), so the JVM
 * name keeps their signatures apart.
 */
@JvmName("logdOf")
fun logd(msg: String?, tag: String = TAG) = msg.logd(tag)

@JvmName("logeOf")
fun loge(msg: String?, tag: String = TAG) = msg.loge(tag)

@JvmName("logvOf")
fun logv(msg: String?, tag: String = TAG) = msg.logv(tag)

@JvmName("logiOf")
fun logi(msg: String?, tag: String = TAG) = msg.logi(tag)

@JvmName("logwOf")
fun logw(msg: String?, tag: String = TAG) = msg.logw(tag)

private fun logs(level: LEVEL, tag: String, message: String?) {
    // A null message counts as length 0 and goes straight to startLog, which then drops it.
    if ((message?.length ?: 0) > 1000) {
        message?.let {
            // Length 2500 gives chunkCount 2, so i runs from 0 to 2 and logs the ranges 0–1000,
            // 1000–2000 and 2000–2500; the last range is cut at the string's end.
            val chunkCount = it.length / 1000    // 算出要分割成多少块
            for (i in 0..chunkCount) {
                val max = 1000 * (i + 1)
                if (max >= it.length) {
                    startLog(level, tag, it.substring(1000 * i, it.length))
                } else {
                    startLog(level, tag, it.substring(1000 * i, max))
                }
            }
        }
    } else {
        startLog(level, tag, message)
    }
}

private fun startLog(level: LEVEL, tag: String, chunk: String?) {
    when (level) {
        LEVEL.V -> {
            chunk?.let {
                LogUtilBase.v(tag, it)
            }
        }

        LEVEL.D -> {
            chunk?.let {
                LogUtilBase.d(tag, it)
            }
        }

        LEVEL.I -> {
            chunk?.let {
                LogUtilBase.i(tag, it)
            }
        }

        LEVEL.W -> {
            chunk?.let {
                LogUtilBase.w(tag, it)
            }
        }

        LEVEL.E -> {
            chunk?.let {
                logCatE(tag, it)
            }
        }
    }
}
