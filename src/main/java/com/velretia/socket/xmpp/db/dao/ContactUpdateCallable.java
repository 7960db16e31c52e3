package com.velretia.socket.xmpp.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs the dao's shared update-time statement once in its own transaction. The binding order is
 * fixed: id at 1, time at 2, lastMsgId at 3. It must match the placeholder order of that shared
 * statement.
 */
public final class ContactUpdateCallable implements Callable<Object> {
    public final ContactDao dao;
    public final String id;
    public final String lastMsgId;
    public final long time;

    public ContactUpdateCallable(ContactDao dao, String id, long time, String lastMsgId) {
        this.dao = dao;
        this.id = id;
        this.time = time;
        this.lastMsgId = lastMsgId;
    }

    public final Object call() {
        SharedSQLiteStatement updateStatement = this.dao._updateDraftStatement;
        RoomDatabase db = this.dao.__db;
        // The acquired statement goes back through release in the outer finally, even when the
        // update throws.
        SupportSQLiteStatement statement = updateStatement.acquire();
        String id = this.id;
        // bindString does not accept null, so a null id is bound as SQL NULL.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        statement.bindLong(2, this.time);
        String lastMsgId = this.lastMsgId;
        if (lastMsgId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, lastMsgId);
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
            updateStatement.release(statement);
        }
        return unit;
    }
}
