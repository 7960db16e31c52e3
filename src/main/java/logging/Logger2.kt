package logging

import android.util.Log

/**
 * A small logger: messages and caught exceptions go to the platform log.
 */
object Logger2 {
    private const val TAG = "Logger2"

    @JvmStatic
    fun logMessage(message: String?) {
        Log.i(TAG, message ?: "")
    }

    @JvmStatic
    fun logException(e: Throwable?) {
        Log.e(TAG, e?.message ?: "", e)
    }
}
