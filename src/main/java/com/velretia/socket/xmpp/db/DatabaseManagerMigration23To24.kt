/*
 * Empty migration from version 23 to 24, so Room can upgrade without changing any table.
 */
package com.velretia.socket.xmpp.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseManagerMigration23To24 : Migration(23, 24) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // 此版本无需变更表结构
    }
}
