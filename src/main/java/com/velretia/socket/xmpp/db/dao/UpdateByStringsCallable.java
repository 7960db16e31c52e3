/*
 * Runs one of three shared two-string write statements inside a transaction, chosen by variant.
 * For 0, call runs a MessageDao's deleteUserRiskTipStatement and returns the changed-row count.
 * Otherwise runUpdateUnit runs a GroupDaoImpl's maxCountStatement for 1 or a UserDaoImpl's
 * __preparedStmtOfUpdateChatSet for any other value, and both return Unit. In every branch first
 * goes to placeholder 1 and second to 2, with null bound as SQL NULL. owner is cast per branch, so
 * its runtime type must agree with variant.
 */
package com.velretia.socket.xmpp.db.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Binds two strings, first at 1 and second at 2, to one shared statement. variant and the owner
 * type pick it: deleteUserRiskTipStatement, maxCountStatement or deleteStatement.
 */
public final class UpdateByStringsCallable implements Callable {
    // 0 runs on a MessageDao, 1 on a GroupDaoImpl, any other value on a UserDaoImpl
    public final int variant;
    /**
     * Typed as Object so the same class serves three DAO types; only the cast in the selected
     * branch checks it.
     */
    public final Object owner;
    public final String first;
    public final String second;

    /**
     * Parameter order is first, variant, second, owner; first and second are both Strings, so
     * swapping them compiles and binds them to the wrong placeholders.
     */
    public UpdateByStringsCallable(String first, int variant, String second, Object owner) {
        this.variant = variant;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    /**
     * Holds the two Unit-returning branches; with variant 0 it would cast owner to UserDaoImpl,
     * which is why call handles 0 before delegating.
     */
    public final Unit runUpdateUnit() {
        switch (this.variant) {
            case 1: {
                // acquire lends the DAO's shared statement and the outer finally releases it, so
                // the statement goes back even when beginTransaction or the update throws.
                SharedSQLiteStatement sharedSQLiteStatement = ((GroupDaoImpl) this.owner).maxCountStatement;
                SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
                String first = this.first;
                if (first == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, first);
                }
                String second = this.second;
                if (second == null) {
                    acquire.bindNull(2);
                } else {
                    acquire.bindString(2, second);
                }
                try {
                    ((GroupDaoImpl) this.owner).__db.beginTransaction();
                    try {
                        // The row count is discarded here; only the MessageDao path in call
                        // returns it.
                        acquire.executeUpdateDelete();
                        ((GroupDaoImpl) this.owner).__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        ((GroupDaoImpl) this.owner).__db.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement.release(acquire);
                }
            }
            default: {
                SharedSQLiteStatement sharedSQLiteStatement = ((UserDaoImpl) this.owner).__preparedStmtOfUpdateChatSet;
                SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
                String first = this.first;
                if (first == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, first);
                }
                String second = this.second;
                if (second == null) {
                    acquire.bindNull(2);
                } else {
                    acquire.bindString(2, second);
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
        Integer valueOf;
        switch (this.variant) {
            case 0:
                SharedSQLiteStatement sharedSQLiteStatement = ((MessageDao) this.owner).deleteUserRiskTipStatement;
                SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
                String first = this.first;
                if (first == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, first);
                }
                String second = this.second;
                if (second == null) {
                    acquire.bindNull(2);
                } else {
                    acquire.bindString(2, second);
                }
                try {
                    ((MessageDao) this.owner).db.beginTransaction();
                    try {
                        // An exception from the update skips setTransactionSuccessful, so
                        // endTransaction rolls the change back and the exception reaches the
                        // caller of call.
                        valueOf = Integer.valueOf(acquire.executeUpdateDelete());
                        ((MessageDao) this.owner).db.setTransactionSuccessful();
                        return valueOf;
                    } finally {
                        ((MessageDao) this.owner).db.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement.release(acquire);
                }
            // Variant 1 and all other values fall through to runUpdateUnit, which splits them by
            // owner type.
            case 1:
            default:
                runUpdateUnit = runUpdateUnit();
                return runUpdateUnit;
        }
    }
}
