/*
 * Each invocation builds a new Handler bound to the main looper.
 */
package com.velretia.socket.xmpp.notify

import android.os.Handler
import android.os.Looper

/** 延迟创建主线程 Handler */
object NotifyHandlerProvider : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
