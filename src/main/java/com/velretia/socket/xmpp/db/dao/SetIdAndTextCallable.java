/*
 * Runs one of three AitMessageDaoImpl update statements that take the same two parameters, an int
 * value and a String id, inside a transaction.
 */
package com.velretia.socket.xmpp.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SetIdAndTextCallable implements Callable<Unit> {
    /**
     * 0 selects __preparedStmtOfUpdateMessageState, 1 selects __preparedStmtOfUpdateAitSelf, and
     * any other value, such as 2, selects __preparedStmtOfUpdateContactStatus.
     */
    public final int variant;
    public final AitMessageDaoImpl dao;
    public final int value;
    public final String id;

    public SetIdAndTextCallable(AitMessageDaoImpl dao, int value, String id, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.value = value;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        // the variant picks which prepared statement receives the value and id
        SharedSQLiteStatement sharedSQLiteStatement;
        switch (this.variant) {
            case 0:
                sharedSQLiteStatement = this.dao.__preparedStmtOfUpdateMessageState;
                break;
            case 1:
                sharedSQLiteStatement = this.dao.__preparedStmtOfUpdateAitSelf;
                break;
            default:
                sharedSQLiteStatement = this.dao.__preparedStmtOfUpdateContactStatus;
                break;
        }
        RoomDatabase roomDatabase = this.dao.__db;
        // The binding assumes that each of the three statements has the int at placeholder 1 and
        // the id at placeholder 2; a null id binds SQL NULL.
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        acquire.bindLong(1, this.value);
        String str = this.id;
        if (str == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str);
        }
        // The outer finally returns the statement for reuse even when the update throws and the
        // transaction is rolled back.
        try {
            roomDatabase.beginTransaction();
            try {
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
