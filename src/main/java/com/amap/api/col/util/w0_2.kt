package com.amap.api.col.util

import session.SessionTimer
import java.util.TimerTask

/**
 * Timer task of the app's timers, picked by kind: 1 is the session check of SessionTimer.
 */
class w0_2(private val holder: Any, private val kind: Int) : TimerTask() {
    override fun run() {
        when (kind) {
            1 -> (holder as SessionTimer).check()
        }
    }
}
