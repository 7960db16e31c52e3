/*
 * Invoking it starts startWatchImage with the bound user's portrait as the option's urls.
 */
package com.cydario.main.ui.activity.team

import com.velretia.socket.xmpp.db.model.User
import com.cydario.commonlib.config.router.startWatchImage
import com.cydario.commonlib.uikit.model.WatchImageOption

class UserPortraitClick(private val user: User) : () -> Unit {
    override fun invoke() {
        // A fresh option is built on each invocation.
        val option = WatchImageOption()
        option.urls = user.portrait
        option.type = 1
        startWatchImage(option)
    }
}
