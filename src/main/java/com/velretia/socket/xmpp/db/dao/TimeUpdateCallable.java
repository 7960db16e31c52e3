package com.velretia.socket.xmpp.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs the dao's shared mark-unread update in one transaction. It binds count at 1, time at 2 and
 * contactId at 3. count and time are both long, so swapping them in the constructor call still
 * compiles.
 */
public final class TimeUpdateCallable implements Callable<Object> {
    public final ContactDao dao;
    public final long time;
    public final long count;
    public final String contactId;

    public TimeUpdateCallable(ContactDao dao, long count, long time, String contactId) {
        this.dao = dao;
        this.count = count;
        this.time = time;
        this.contactId = contactId;
    }

    public final Object call() {
        SharedSQLiteStatement updateStatement = this.dao._markUnreadStatement;
        RoomDatabase db = this.dao.__db;
        SupportSQLiteStatement statement = updateStatement.acquire();
        statement.bindLong(1, this.count);
        statement.bindLong(2, this.time);
        String contactId = this.contactId;
        if (contactId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, contactId);
        }
        Unit unit;
        try {
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
                unit = Unit.INSTANCE;
            } finally {
                db.endTransaction();
            }
        } finally {
            // Release runs on every path, including failure, and returns the statement for reuse.
            updateStatement.release(statement);
        }
        return unit;
    }
}
