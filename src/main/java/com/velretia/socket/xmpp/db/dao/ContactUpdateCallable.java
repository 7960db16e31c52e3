package com.velretia.socket.xmpp.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs the dao's shared update-draft statement once in its own transaction. The binding order is
 * fixed: draft at 1, unReadCount at 2, contactId at 3. It must match the placeholder order of that shared
 * statement.
 */
public final class ContactUpdateCallable implements Callable<Object> {
    public final ContactDao dao;
    public final String draft;
    public final String contactId;
    public final long unReadCount;

    public ContactUpdateCallable(ContactDao dao, String draft, long unReadCount, String contactId) {
        this.dao = dao;
        this.draft = draft;
        this.unReadCount = unReadCount;
        this.contactId = contactId;
    }

    public final Object call() {
        SharedSQLiteStatement updateStatement = this.dao._updateDraftStatement;
        RoomDatabase db = this.dao.__db;
        // The acquired statement goes back through release in the outer finally, even when the
        // update throws.
        SupportSQLiteStatement statement = updateStatement.acquire();
        String draft = this.draft;
        // bindString does not accept null, so a null draft is bound as SQL NULL.
        if (draft == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, draft);
        }
        statement.bindLong(2, this.unReadCount);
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
            updateStatement.release(statement);
        }
        return unit;
    }
}
