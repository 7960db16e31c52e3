/*
 * Runs one of two parameterless shared update statements of AitMessageDaoImpl, chosen by the
 * variant given at construction. The statement is acquired, executed inside a database transaction
 * and released, and the Unit result only signals completion.
 */
package com.velretia.socket.xmpp.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ExecuteUpdateCallable implements Callable<Unit> {
    /**
     * 0 runs __preparedStmtOfClearNoImportant; any other value, for example 1 or 5, runs
     * __preparedStmtOfCloseAll.
     */
    public final int variant;
    public final AitMessageDaoImpl dao;

    public ExecuteUpdateCallable(AitMessageDaoImpl dao, int variant) {
        this.variant = variant;
        this.dao = dao;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        AitMessageDaoImpl aitMessageDaoImpl = this.dao;
        switch (this.variant) {
            case 0:
                SharedSQLiteStatement sharedSQLiteStatement = aitMessageDaoImpl.__preparedStmtOfClearNoImportant;
                RoomDatabase roomDatabase = aitMessageDaoImpl.__db;
                // Acquire sits before the try, so the release in the outer finally only runs for a
                // statement that was handed out; releasing lets later calls reuse the shared
                // statement.
                SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
                try {
                    roomDatabase.beginTransaction();
                    try {
                        // If this throws, setTransactionSuccessful is skipped, so endTransaction
                        // rolls the change back; the affected-row count it returns is not used.
                        acquire.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement.release(acquire);
                }
            // Case 0 cannot fall through into this branch, because each of its paths either
            // returns or throws.
            default:
                SharedSQLiteStatement sharedSQLiteStatement2 = aitMessageDaoImpl.__preparedStmtOfCloseAll;
                RoomDatabase roomDatabase2 = aitMessageDaoImpl.__db;
                SupportSQLiteStatement acquire2 = sharedSQLiteStatement2.acquire();
                try {
                    roomDatabase2.beginTransaction();
                    try {
                        acquire2.executeUpdateDelete();
                        roomDatabase2.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase2.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement2.release(acquire2);
                }
        }
    }
}
