package report

import com.cydario.commonlib.helper.logger.LogUtilBase

/** Where the screens report a failure they recover from: the app's error log. */
object ExceptionReporter {
    fun report(message: String, e: Throwable) {
        LogUtilBase.e(message, e)
    }
}
