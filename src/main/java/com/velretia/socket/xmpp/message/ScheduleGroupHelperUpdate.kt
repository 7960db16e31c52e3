/*
 * Waits 1.5 seconds, then asks the RecentManager singleton to update the group helper.
 */
package com.velretia.socket.xmpp.message

import com.velretia.socket.xmpp.RecentManager
import kotlinx.coroutines.delay

suspend fun scheduleGroupHelperUpdate() {
    delay(1500)
    RecentManager.getInstance().updateGroupHelper()
}
