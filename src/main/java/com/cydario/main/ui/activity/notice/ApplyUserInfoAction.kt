/*
 * A no-argument callback that opens the user info screen for the notice's applyId.
 */
package com.cydario.main.ui.activity.notice

import com.velretia.socket.model.TeamNoticeModel
import com.cydario.commonlib.config.router.startUserInfo

class ApplyUserInfoAction (private val model: TeamNoticeModel): (() -> Unit) {

    override fun invoke() {
        // A null applyId is passed as an empty string.
        startUserInfo(model.applyId ?: "",5)
    }

}
