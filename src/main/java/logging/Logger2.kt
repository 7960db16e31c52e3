package logging

import android.util.Log

/**
 * The push SDK's logger: messages go to [writer] when one is set, else to the platform log.
 * [logLevel] 0 logs everything; the SDK raises it to 2 (warnings and errors only) outside its own
 * service process.
 */
object Logger2 {
    private const val TAG = "MiPush"

    @JvmField
    var logLevel: Int = 0

    @JvmField
    var enabledForContext: Boolean = false

    @JvmField
    var enabledGlobally: Boolean = false

    @JvmField
    var writer: LogDelegate? = null

    /** The app's own log delegate for the push SDK, if it set one. */
    @JvmField
    var userLogger: LogDelegate? = null

    @JvmStatic
    fun log(message: String?) {
        if (logLevel > 0 && !enabledForContext && !enabledGlobally) return
        val w = writer
        if (w != null) w.log(message ?: "") else Log.i(TAG, message ?: "")
    }

    @JvmStatic
    fun warn(message: String?) {
        val w = writer
        if (w != null) w.log(message ?: "") else Log.w(TAG, message ?: "")
    }

    @JvmStatic
    fun logError(e: Throwable?) {
        val w = writer
        if (w != null) w.log(e?.message ?: "", e) else Log.e(TAG, e?.message ?: "", e)
    }
}
