/*
 * Predicate over buffer entries that keeps only @-self messages whose contactId equals the given
 * chatId.
 */
package com.velretia.socket.xmpp.message

import com.velretia.socket.xmpp.db.model.AitSelfMessage

internal class AitSelfMessageContactFilter(
    private val chatId: String
) : (Map.Entry<String, AitSelfMessage>) -> Boolean {

    override fun invoke(entry: Map.Entry<String, AitSelfMessage>): Boolean {
        return entry.value.contactId == chatId
    }
}
