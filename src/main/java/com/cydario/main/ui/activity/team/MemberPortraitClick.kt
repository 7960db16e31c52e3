/*
 * Invoking it starts startWatchImage with the bound member's portrait as the option's urls.
 */
package com.cydario.main.ui.activity.team

import com.velretia.socket.xmpp.db.model.Member
import com.cydario.commonlib.config.router.startWatchImage
import com.cydario.commonlib.uikit.model.WatchImageOption

class MemberPortraitClick(private val member: Member) : () -> Unit {
    override fun invoke() {
        // A fresh option is built on each invocation.
        val option = WatchImageOption()
        option.urls = member.portrait
        option.type = 1
        startWatchImage(option)
    }
}
