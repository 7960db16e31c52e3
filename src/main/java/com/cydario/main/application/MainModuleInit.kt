/*
 * Module initialiser for main: the early hook logs and sets up SessionHelper, the late hook does
 * nothing, and both hooks return false.
 */
package com.cydario.main.application

import com.velretia.socket.log.logv
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.application.AifbdIModuleInit
import com.cydario.main.constant.SessionHelper

class MainModuleInit : AifbdIModuleInit {
    override fun onInitAhead(application: BaseApp): Boolean {
        "main组件初始化完成 -- onInitAhead".logv()
        SessionHelper.init()
        return false
    }

    override fun onInitLow(application: BaseApp): Boolean {
        return false
    }
}
