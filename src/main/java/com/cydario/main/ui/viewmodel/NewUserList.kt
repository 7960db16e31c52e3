/*
 * Factory that returns a new, empty mutable list of users on each call.
 */
package com.cydario.main.ui.viewmodel

import com.velretia.socket.xmpp.db.model.User

internal val NewUserList: () -> ArrayList<User> = { arrayListOf() }
