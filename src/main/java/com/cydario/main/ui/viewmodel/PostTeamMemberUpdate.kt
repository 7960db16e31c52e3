/*
 * Posts a TEAM_MEMBER_UPDATE bus event whose empty payload carries no data.
 */
package com.cydario.main.ui.viewmodel

import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 通知群成员列表已更新
 */
fun postTeamMemberUpdate() {
    LiveEventBus.get<Any>("TEAM_MEMBER_UPDATE").post("")
}
