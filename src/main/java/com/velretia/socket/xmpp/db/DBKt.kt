/*
 * Helpers for per-user data: addUserId prefixes a string with an owner id, and deleteDB clears the
 * logged-in user's database.
 */
package com.velretia.socket.xmpp.db

import com.velretia.socket.xmpp.ConfigOptions

/**
 * Falls back to ConfigOptions.loginId when ownerId is null; for example, "abc".addUserId("42")
 * gives "42_abc".
 */
fun String.addUserId(ownerId : String? = null) : String{
    return "${ownerId ?: ConfigOptions.loginId}_$this"
}

fun deleteDB(){
    try {
        val userName = ConfigOptions.loginId
        DatabaseManager.getInstance().clearDb(userName)
    } catch (
        e: Exception
    ) {
    }
}
