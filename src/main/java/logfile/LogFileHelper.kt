package logfile

import com.velretia.socket.uikit.UIKitImpl
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 本地日志：按天一个文件（缓存主目录/log/yyyy-MM-dd.log），write 先缓存，flush 时追加写入当天的文件
 */
class LogFileHelper private constructor() {

    private val buffer = StringBuilder()

    @Synchronized
    fun write(text: String) {
        buffer.append(SimpleDateFormat("HH:mm:ss.SSS", Locale.CHINA).format(Date())).append(' ').append(text).append('\n')
    }

    @Synchronized
    fun flush() {
        if (buffer.isEmpty()) return
        getLogFile(null).appendText(buffer.toString())
        buffer.setLength(0)
    }

    companion object {
        private val sInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LogFileHelper() }

        @JvmStatic
        fun getInstance(): LogFileHelper = sInstance

        /** 某天（yyyy-MM-dd，空为今天）的日志文件 */
        @JvmStatic
        fun getLogFile(day: String?): File {
            val dir = File(UIKitImpl.appCacheDir, "log")
            if (!dir.exists()) dir.mkdirs()
            val name = if (day.isNullOrBlank()) SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date()) else day
            return File(dir, "$name.log")
        }
    }
}
