package com.velretia.socket.xmpp.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Binds jid at 1 and batchSize at 2. Both statements use this layout, and both return the count of
 * changed rows.
 */
public final class UpdateByStringAndIntCallable implements Callable {
    // 0 runs deleteChatIdStatement, any other value deleteChatIdReadStatement
    public final int variant;
    public final MessageDao dao;
    public final String jid;
    public final int batchSize;

    /**
     * variant is the last argument, right after batchSize. Both are ints, so swapping them still
     * compiles but picks the wrong statement or binds the wrong batchSize.
     */
    public UpdateByStringAndIntCallable(MessageDao dao, String jid, int batchSize, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.jid = jid;
        this.batchSize = batchSize;
    }

    /**
     * The choice between deleteChatIdStatement and deleteChatIdReadStatement is made here, not in call.
     */
    public final Integer runUpdate() {
        switch (this.variant) {
            case 0: {
                SharedSQLiteStatement sharedSQLiteStatement = this.dao.deleteChatIdStatement;
                RoomDatabase roomDatabase = this.dao.db;
                SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
                String jid = this.jid;
                if (jid == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, jid);
                }
                // batchSize is widened to long for binding.
                acquire.bindLong(2, this.batchSize);
                // A failed update is rolled back by endTransaction, and then release returns the
                // statement.
                try {
                    roomDatabase.beginTransaction();
                    try {
                        Integer valueOf = Integer.valueOf(acquire.executeUpdateDelete());
                        roomDatabase.setTransactionSuccessful();
                        return valueOf;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement.release(acquire);
                }
            }
            default: {
                SharedSQLiteStatement sharedSQLiteStatement = this.dao.deleteChatIdReadStatement;
                RoomDatabase roomDatabase = this.dao.db;
                SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
                String jid = this.jid;
                if (jid == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, jid);
                }
                acquire.bindLong(2, this.batchSize);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        Integer valueOf = Integer.valueOf(acquire.executeUpdateDelete());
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
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Both branches are the same, because runUpdate makes the choice.
        switch (this.variant) {
            case 0:
                return runUpdate();
            default:
                return runUpdate();
        }
    }
}
