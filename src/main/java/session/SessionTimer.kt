package session

import com.velretia.socket.xmpp.ConfigOptions
import java.util.Timer

/**
 * Keeps which account's session the app is running. LoginManager starts the 5 s check once; a
 * later login only asks for the session to be taken again.
 */
class SessionTimer private constructor() {

    var timer: Timer? = null

    /** The login id whose session is current; "" until the first check. */
    var sessionId: String = ""

    /** Set when the account changed, so the next check takes the current login id. */
    var needUpdate: Boolean = true

    fun check() {
        val loginId = ConfigOptions.getLoginId()
        if (needUpdate || sessionId != loginId) {
            sessionId = loginId
            needUpdate = false
        }
    }

    companion object {
        @Volatile
        private var instance: SessionTimer? = null

        @JvmStatic
        fun getInstance(): SessionTimer = instance ?: synchronized(this) {
            instance ?: SessionTimer().also { instance = it }
        }
    }
}
