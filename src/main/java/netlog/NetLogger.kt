package netlog

import com.cydario.baselib.BaseApp
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

/**
 * Keeps the app's error and warning log: each line goes, with its time, to one file per day under
 * the app's files folder (log/yyyyMMdd.log), written on a background thread.
 */
class NetLogger private constructor() {
    private val writer = Executors.newSingleThreadExecutor()
    private val day = SimpleDateFormat("yyyyMMdd", Locale.US)
    private val time = SimpleDateFormat("HH:mm:ss.SSS", Locale.US)

    fun log(msg: String?) {
        val now = Date()
        writer.execute {
            runCatching {
                val line = "${time.format(now)} $msg\n"
                val name = day.format(now)
                val dir = File(BaseApp.appContext.filesDir, "log").apply { mkdirs() }
                File(dir, "$name.log").appendText(line)
            }
        }
    }

    companion object {
        private val sInstance by lazy { NetLogger() }

        @JvmStatic
        fun getInstance(): NetLogger = sInstance
    }
}
