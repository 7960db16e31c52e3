/*
 * Runs one of two four-parameter write statements in a transaction, picked by variant and by the
 * type of owner. A MessageDao runs deleteUserMassStatement and returns its affected-row count; a
 * ContactDao runs _updateLastMsgStatement, discards the count and returns Unit. Both bind the same
 * layout: contactId at 1, ownerId at 2, stamp at 3 and text at 4, with null strings bound as SQL
 * NULL. The owner is held as Object and cast in call, so it must match variant or call throws
 * ClassCastException.
 */
package com.velretia.socket.xmpp.db.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ParamUpdateCallable implements Callable {
    // 0 runs on a MessageDao, any other value on a ContactDao
    public final int variant;
    /**
     * Held untyped so one class can serve both DAOs; its real type has to agree with variant.
     */
    public final Object owner;
    public final String contactId;
    public final String ownerId;
    public final long stamp;
    public final String text;

    /**
     * variant comes last; for example, a ContactDao owner with variant 0 compiles but fails at the
     * cast to MessageDao.
     */
    public ParamUpdateCallable(Object owner, String contactId, String ownerId, long stamp, String text, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.contactId = contactId;
        this.ownerId = ownerId;
        this.stamp = stamp;
        this.text = text;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.variant) {
            case 0: {
                // acquire lends out the DAO's shared compiled statement and release in the outer
                // finally returns it, so each call binds fresh values before use.
                SharedSQLiteStatement sharedSQLiteStatement = ((MessageDao) this.owner).deleteUserMassStatement;
                SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
                String contactId = this.contactId;
                if (contactId == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, contactId);
                }
                String ownerId = this.ownerId;
                if (ownerId == null) {
                    acquire.bindNull(2);
                } else {
                    acquire.bindString(2, ownerId);
                }
                // stamp is a primitive long, so unlike the three string parameters it needs no
                // null check.
                acquire.bindLong(3, this.stamp);
                String text = this.text;
                if (text == null) {
                    acquire.bindNull(4);
                } else {
                    acquire.bindString(4, text);
                }
                try {
                    ((MessageDao) this.owner).db.beginTransaction();
                    try {
                        // The count comes from executeUpdateDelete and is boxed before the commit;
                        // if the update throws, setTransactionSuccessful is skipped and
                        // endTransaction rolls back.
                        Integer valueOf = Integer.valueOf(acquire.executeUpdateDelete());
                        ((MessageDao) this.owner).db.setTransactionSuccessful();
                        return valueOf;
                    } finally {
                        ((MessageDao) this.owner).db.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement.release(acquire);
                }
            }
            default: {
                SharedSQLiteStatement sharedSQLiteStatement = ((ContactDao) this.owner)._updateLastMsgStatement;
                SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
                String contactId = this.contactId;
                if (contactId == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, contactId);
                }
                String ownerId = this.ownerId;
                if (ownerId == null) {
                    acquire.bindNull(2);
                } else {
                    acquire.bindString(2, ownerId);
                }
                acquire.bindLong(3, this.stamp);
                String text = this.text;
                if (text == null) {
                    acquire.bindNull(4);
                } else {
                    acquire.bindString(4, text);
                }
                try {
                    ((ContactDao) this.owner).__db.beginTransaction();
                    try {
                        // Here the affected-row count is ignored and callers receive Unit.
                        acquire.executeUpdateDelete();
                        ((ContactDao) this.owner).__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        ((ContactDao) this.owner).__db.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement.release(acquire);
                }
            }
        }
    }
}
