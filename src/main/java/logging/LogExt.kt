package logging

import com.velretia.socket.log.logv

/** Logs "prefix" followed by the message at verbose level. */
fun logVerbose(prefix: String, message: String?) {
    "$prefix$message".logv()
}
