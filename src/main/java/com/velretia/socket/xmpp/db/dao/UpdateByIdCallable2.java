/*
 * Runs one of three shared update statements that each take a long key at 1 and a string at 2,
 * each inside a transaction. call handles variant 0 itself, clearing unread counts on a ContactDao
 * and returning the changed-row count. Every other variant goes to runUpdateUnit, which runs a
 * ContactDao's _updateUnReadStatement for 1 or a UserDaoImpl's __preparedStmtOfUpdateOfflineTime
 * otherwise, and returns Unit. Since owner is an Object cast per branch, its type must match
 * variant.
 */
package com.velretia.socket.xmpp.db.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Binds a long key at 1 and a text at 2. Variant 0 uses clearUnReadCountStatement and 1 uses
 * updateUnReadStatement, both on ContactDao. Any other value uses updateStatement on
 * UserDaoImpl.
 */
public final class UpdateByIdCallable2 implements Callable {
    // 0 and 1 run on a ContactDao, any other value on a UserDaoImpl
    public final int variant;
    /**
     * Untyped so one class can wrap both DAO types; a mismatch shows up only as a
     * ClassCastException inside call.
     */
    public final Object owner;
    public final long key;
    public final String text;

    /**
     * Arguments come in the order variant, text, owner, key, unlike the field order; text, owner
     * and key have distinct types, so most swaps fail to compile, but any object is accepted as
     * owner.
     */
    public UpdateByIdCallable2(int variant, String text, Object owner, long key) {
        this.variant = variant;
        this.owner = owner;
        this.key = key;
        this.text = text;
    }

    /**
     * Covers only the Unit-returning paths; called with variant 0 it would fall into the
     * UserDaoImpl branch, so call never routes 0 here.
     */
    public final Unit runUpdateUnit() {
        switch (this.variant) {
            case 1: {
                SharedSQLiteStatement sharedSQLiteStatement = ((ContactDao) this.owner)._updateUnReadStatement;
                SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
                // The key is bound before the string, so the statement's first placeholder takes
                // the long and its second the text.
                acquire.bindLong(1, this.key);
                String text = this.text;
                if (text == null) {
                    acquire.bindNull(2);
                } else {
                    acquire.bindString(2, text);
                }
                try {
                    ((ContactDao) this.owner).__db.beginTransaction();
                    try {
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
            default: {
                SharedSQLiteStatement sharedSQLiteStatement = ((UserDaoImpl) this.owner).__preparedStmtOfUpdateOfflineTime;
                SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
                acquire.bindLong(1, this.key);
                String text = this.text;
                if (text == null) {
                    acquire.bindNull(2);
                } else {
                    acquire.bindString(2, text);
                }
                try {
                    ((UserDaoImpl) this.owner).__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        ((UserDaoImpl) this.owner).__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        ((UserDaoImpl) this.owner).__db.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement.release(acquire);
                }
            }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Object runUpdateUnit;
        switch (this.variant) {
            case 0:
                SharedSQLiteStatement sharedSQLiteStatement = ((ContactDao) this.owner)._clearUnReadCountStatement;
                SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
                acquire.bindLong(1, this.key);
                String text = this.text;
                if (text == null) {
                    acquire.bindNull(2);
                } else {
                    acquire.bindString(2, text);
                }
                try {
                    ((ContactDao) this.owner).__db.beginTransaction();
                    try {
                        // Only this branch reports how many rows changed; the runUpdateUnit
                        // branches drop the count.
                        Integer valueOf = Integer.valueOf(acquire.executeUpdateDelete());
                        ((ContactDao) this.owner).__db.setTransactionSuccessful();
                        return valueOf;
                    } finally {
                        ((ContactDao) this.owner).__db.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement.release(acquire);
                }
            case 1:
            // case 1 and default share one path because runUpdateUnit itself tells 1 apart from
            // the rest.
            default:
                runUpdateUnit = runUpdateUnit();
                return runUpdateUnit;
        }
    }
}
