/*
 * Migration from 27 to 28 adds two composite indexes on message. Both lead with contactId and end
 * with createTime, with contentType or userId in the middle.
 */
package com.velretia.socket.xmpp.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseManagerMigration27To28 : Migration(27, 28) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // IF NOT EXISTS makes the statement a no-op when the index already exists.
        db.execSQL("CREATE INDEX IF NOT EXISTS index_message_contactId_contentType_createTime ON message(contactId, contentType, createTime)")
        db.execSQL("CREATE INDEX IF NOT EXISTS index_message_contactId_userId_createTime ON message(contactId, userId, createTime)")

    }
}
