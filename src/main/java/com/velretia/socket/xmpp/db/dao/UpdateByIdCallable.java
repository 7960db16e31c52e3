/*
 * Binds one int to AitMessageDaoImpl's __preparedStmtOfUpdateAllStatus and runs it in a
 * transaction, returning Unit when done.
 */
package com.velretia.socket.xmpp.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateByIdCallable implements Callable<Unit> {
    public final AitMessageDaoImpl dao;
    /**
     * Bound as the statement's only parameter, at index 1; because it is a primitive int, it can
     * never be NULL.
     */
    public final int value;

    public UpdateByIdCallable(AitMessageDaoImpl aitMessageDaoImpl, int value) {
        this.dao = aitMessageDaoImpl;
        this.value = value;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        SharedSQLiteStatement sharedSQLiteStatement = this.dao.__preparedStmtOfUpdateAllStatus;
        RoomDatabase roomDatabase = this.dao.__db;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        acquire.bindLong(1, this.value);
        try {
            roomDatabase.beginTransaction();
            try {
                // A throw here skips setTransactionSuccessful, so endTransaction rolls back, and
                // the outer finally still releases the statement.
                acquire.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(acquire);
        }
    }
}
