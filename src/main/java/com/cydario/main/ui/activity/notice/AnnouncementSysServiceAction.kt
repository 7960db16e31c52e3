package com.cydario.main.ui.activity.notice

import com.cydario.commonlib.helper.ext.callSysService

/**
 * A no-argument callback object that calls callSysService when invoked.
 */
internal object AnnouncementSysServiceAction : () -> Unit {
    override fun invoke() {
        callSysService()
    }
}
