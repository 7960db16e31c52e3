package sdk

import android.content.Context
import com.cydario.commonlib.helper.logger.LogUtilBase

/**
 * State of the crash-report SDK (its context, and whether it was started) and the error reports
 * that callers send: each goes to the app's error log.
 */
object SdkState {
    @JvmStatic
    var appContext: Context? = null

    /** Set once the crash-report SDK is started. */
    @JvmStatic
    var bugly = false

    @JvmStatic
    val context: Context?
        get() = appContext

    @JvmStatic
    val initialized: Boolean
        get() = bugly

    @JvmStatic
    fun logError(msg: String?, t: Throwable) = LogUtilBase.e(msg, t)

    @JvmStatic
    fun reportError(msg: String?, t: Throwable) = LogUtilBase.e(msg, t)

    @JvmStatic
    fun report(msg: String?, t: Throwable) = LogUtilBase.e(msg, t)

    @JvmStatic
    fun error(msg: String?, t: Throwable) = LogUtilBase.e(msg, t)

    @JvmStatic
    fun e(msg: String?, t: Throwable) = LogUtilBase.e(msg, t)
}
