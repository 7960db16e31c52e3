/*
 * Stores a non-null TeamModel on the view model's container; a null model is ignored, so the team
 * already set stays.
 */
package com.cydario.main.ui.activity.team.chat

import com.velretia.socket.xmpp.db.model.TeamModel

/**
 * 设置TeamModel
 */
internal fun SquareMessageActivity.setContainerTeam(model: TeamModel?) {
    if (model != null) {
        mViewModel.container.team = model
    }
}
