/*
 * Migration from 30 to 31 adds a composite index on message in the order contentType, contactId,
 * createTime, for lookups that filter on contentType first.
 */
package com.velretia.socket.xmpp.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseManagerMigration30To31 : Migration(30, 31) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // 新建联合索引（contentType、contactId、createTime）
        db.execSQL("CREATE INDEX IF NOT EXISTS index_message_contentType_contactId_createTime ON message(contentType, contactId, createTime)")
    }
}
