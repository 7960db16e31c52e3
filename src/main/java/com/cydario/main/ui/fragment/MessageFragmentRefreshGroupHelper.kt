/*
 * Suspending wrapper that asks RecentManager to update the group helper.
 */
package com.cydario.main.ui.fragment

import com.velretia.socket.xmpp.RecentManager

internal suspend fun refreshGroupHelper() {
    RecentManager.instance.updateGroupHelper()
}
