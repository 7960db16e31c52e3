/*
 * Passes an AitSelfMessage list from background work to a callback, suspending until the callback
 * has run on the main dispatcher.
 */
package com.cydario.main.ui.view

import androidx.annotation.WorkerThread
import com.velretia.socket.xmpp.db.model.AitSelfMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@WorkerThread
internal suspend fun notifyAitSelfCallBack(callBack: (MutableList<AitSelfMessage>) -> Unit,
                                          nextList: MutableList<AitSelfMessage>) {
    withContext(Dispatchers.Main) {
        callBack.invoke(nextList)
    }
}
