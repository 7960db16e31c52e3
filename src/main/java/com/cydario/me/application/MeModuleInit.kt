/*
 * Hooks the me module into the app's module init: the low hook does nothing, the ahead hook only
 * logs, and both return false.
 */
package com.cydario.me.application

import com.velretia.socket.log.logv
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.application.AifbdIModuleInit

class MeModuleInit : AifbdIModuleInit {
    override fun onInitLow(application: BaseApp): Boolean {
        return false
    }

    override fun onInitAhead(application: BaseApp): Boolean {
        logv("me组件初始化完成 -- onInitAhead")
        return false
    }
}
