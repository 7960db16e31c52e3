/*
 * Factory that returns a new, empty ArrayList of User on each invoke.
 */
package com.cydario.main.ui.viewmodel

import com.velretia.socket.xmpp.db.model.User

internal object SelectListInitializer : Function0<ArrayList<User>> {
    override fun invoke(): ArrayList<User> {
        return arrayListOf()
    }
}
