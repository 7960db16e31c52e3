/*
 * Runnable for a remote user leaving: shows a hang-up toast unless the uid is this account's own,
 * then tears down the call.
 */
package com.cydario.commonlib.uikit.rtc

import com.cydario.baselib.BaseApp
import com.cydario.commonlib.helper.ext.account
import com.cydario.commonlib.helper.logger.toast

class UserOfflineRunnable(private val handler: RtcEngineHandler, private val uid: Int) : Runnable {

    override fun run() {
        if (uid != handler.utils.toIntCheck(account)) BaseApp.appContext.toast("对方已挂断")
        handler.utils.onDestroy()
    }
}
