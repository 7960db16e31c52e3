/*
 * Notifies TEAM_MEMBER_UPDATE listeners, then finishes the member info activity.
 */
package com.cydario.main.ui.activity.team

import com.jeremyliao.liveeventbus.LiveEventBus

suspend fun TeamMemberInfoActivity.finishAfterDelete() {
    LiveEventBus.get<Any>("TEAM_MEMBER_UPDATE").post("")
    finish()
}
