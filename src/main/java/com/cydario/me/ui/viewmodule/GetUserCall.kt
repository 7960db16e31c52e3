/*
 * Suspending wrapper that calls getUser and returns Unit, whatever getUser yields.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.xmpp.http.getUser

suspend fun getUserCall() {
    getUser()
}
