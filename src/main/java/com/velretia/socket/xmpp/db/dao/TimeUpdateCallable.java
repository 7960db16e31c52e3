package com.velretia.socket.xmpp.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs the dao's shared time-range update in one transaction. It binds startTime at 1, id at 2 and
 * time at 3. startTime and id are both long, so swapping them in the constructor call still
 * compiles.
 */
public final class TimeUpdateCallable implements Callable<Object> {
    public final ContactDao dao;
    public final long id;
    public final long startTime;
    public final String time;

    public TimeUpdateCallable(ContactDao dao, long startTime, long id, String time) {
        this.dao = dao;
        this.startTime = startTime;
        this.id = id;
        this.time = time;
    }

    public final Object call() {
        SharedSQLiteStatement updateStatement = this.dao._markUnreadStatement;
        RoomDatabase db = this.dao.__db;
        SupportSQLiteStatement statement = updateStatement.acquire();
        statement.bindLong(1, this.startTime);
        statement.bindLong(2, this.id);
        String time = this.time;
        if (time == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, time);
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
