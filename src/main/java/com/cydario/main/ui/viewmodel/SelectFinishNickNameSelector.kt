/*
 * Maps a User to its nickName as a reusable (User) -> CharSequence selector.
 */
package com.cydario.main.ui.viewmodel

import com.velretia.socket.xmpp.db.model.User

internal object SelectFinishNickNameSelector : Function1<User, CharSequence> {
    override fun invoke(it: User): CharSequence {
        return it.nickName
    }
}
