/*
 * Clears a ContactDao's unread counters for one long id by running its shared statement inside a
 * transaction, and yields the update count.
 */
package com.velretia.socket.xmpp.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Runs clearAllUnReadCountStatement of ContactDao with id bound at 1 and returns the number of rows
 * changed.
 */
public final class LongKeyUpdateCallable implements Callable {
    public final ContactDao dao;
    public final long id;

    public LongKeyUpdateCallable(ContactDao dao, long id) {
        this.dao = dao;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SharedSQLiteStatement sharedSQLiteStatement = this.dao._clearAllUnReadCountStatement;
        RoomDatabase roomDatabase = this.dao.__db;
        // The statement is borrowed from the DAO and handed back in the outer finally, so it is
        // returned even if beginTransaction or the update throws.
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        acquire.bindLong(1, this.id);
        try {
            roomDatabase.beginTransaction();
            try {
                Integer valueOf = Integer.valueOf(acquire.executeUpdateDelete());
                // Commit is marked only after the update succeeds; an exception skips it, so
                // endTransaction rolls back.
                roomDatabase.setTransactionSuccessful();
                return valueOf;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(acquire);
        }
    }
}
