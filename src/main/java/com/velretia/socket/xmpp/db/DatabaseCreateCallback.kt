/*
 * A Room callback that logs, with the database name, when a database is first created and every
 * time it is opened.
 */
package com.velretia.socket.xmpp.db

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.velretia.socket.log.logw

class DatabaseCreateCallback(private val dbName: String) : RoomDatabase.Callback() {
    /**
     * Room calls onCreate only when the database is new; onOpen runs on every open, including the
     * first.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {
        super.onCreate(db)
        logw("The database has been create $dbName", "Init")
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        super.onOpen(db)
        logw("The database has been opened $dbName" , "Init")
    }
}
