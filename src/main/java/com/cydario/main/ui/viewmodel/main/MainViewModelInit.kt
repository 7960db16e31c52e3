/*
 * Runs startup chores in order: a one-time clear of stored messages for one conversation id, an
 * optional phone-authorization screen, and a storage-space check. The last two steps are each
 * preceded by a one-second delay.
 */
package com.cydario.main.ui.viewmodel.main

import android.content.Context
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.MsgManager
import com.cydario.commonlib.config.router.startAuthPhone
import com.cydario.commonlib.helper.ext.file.isStorageSpaceLow
import com.cydario.commonlib.helper.ext.isDeleteMass
import com.cydario.commonlib.helper.ext.putDeleteMass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private suspend fun runInitTasks(context: Context) {
    if (!isDeleteMass()) {
        // The flag is saved before the delete, so the clear runs at most once while the flag stays
        // set, even if the delete throws.
        putDeleteMass(true)
        MsgManager.getInstance().deleteAllMessage("team_1001")
    }
    if (ConfigOptions.isAuthPhone) {
        delay(1000)
        // Navigation is switched to the main dispatcher because this suspend function may be
        // running on another one.
        withContext(Dispatchers.Main) {
            startAuthPhone(ConfigOptions.authPhoneMsg)
        }
    }
    delay(1000)
    isStorageSpaceLow(context)
}
