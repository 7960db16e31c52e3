/*
 * Returns BaseApp's application Context each time the provider is invoked.
 */
package com.velretia.socket.xmpp.notify

import android.content.Context
import com.cydario.baselib.BaseApp

/** 延迟获取应用 Context */
object NotifyContextProvider : () -> Context {
    override fun invoke(): Context = BaseApp.appContext
}
