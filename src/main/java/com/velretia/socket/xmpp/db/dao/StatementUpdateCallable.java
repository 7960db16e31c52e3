/*
 * Updates one group row through a Room shared statement held by GroupDaoImpl, with kind picking
 * one of five statements. The chosen statement is acquired, bound with status at 1 and id at 2,
 * executed in its own transaction and released, and the call returns Unit. Because a shared
 * statement is reused across callers, release must happen after the transaction ends and on every
 * path, which the nested finally blocks ensure. call sends every kind to runUpdate, which tests
 * kind again to pick the statement.
 */
package com.velretia.socket.xmpp.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class StatementUpdateCallable implements Callable<Object> {
    // Selects which shared statement of the dao is run
    public final int kind;
    /**
     * Owns the five shared statements and the database that runs each transaction.
     */
    public final GroupDaoImpl dao;
    public final String id;
    /**
     * Widened to long when bound; it fills placeholder 1 of whichever statement kind selects.
     */
    public final int status;

    public StatementUpdateCallable(GroupDaoImpl dao, int status, String id, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.status = status;
        this.id = id;
    }

    public final Unit runUpdate() {
        String id = this.id;
        int status = this.status;
        // Example: kind 3, status 1 and id g7 bind 1 at index 1 and g7 at index 2 on
        // houseKeepStatement, then run it once.
        switch (this.kind) {
            case 0: {
                SharedSQLiteStatement updateStatement = this.dao.nameUpdateStatement;
                RoomDatabase db = this.dao.__db;
                // Must go back through release in the outer finally so that a later acquire can
                // reuse it.
                SupportSQLiteStatement statement = updateStatement.acquire();
                // Every branch binds the same way, so each of the five statements must have
                // exactly two placeholders, the status first and the id second.
                statement.bindLong(1, (long) status);
                // A null id is bound as SQL NULL instead of being passed to bindString.
                if (id == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, id);
                }
                Unit unit;
                try {
                    // The transaction sits inside the try whose finally releases the statement, so
                    // the statement is released even when beginTransaction or the update throws.
                    db.beginTransaction();
                    try {
                        // A throw here skips setTransactionSuccessful, so endTransaction rolls the
                        // change back before the error propagates.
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
            case 1: {
                // Same steps as case 0 on deleteStatement, bound with status and id like the other
                // four.
                SharedSQLiteStatement updateStatement = this.dao.deleteStatement;
                RoomDatabase db = this.dao.__db;
                SupportSQLiteStatement statement = updateStatement.acquire();
                statement.bindLong(1, (long) status);
                if (id == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, id);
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
            case 2: {
                SharedSQLiteStatement updateStatement = this.dao.beautifulNumberStatement;
                RoomDatabase db = this.dao.__db;
                SupportSQLiteStatement statement = updateStatement.acquire();
                statement.bindLong(1, (long) status);
                if (id == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, id);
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
            case 3: {
                SharedSQLiteStatement updateStatement = this.dao.houseKeepStatement;
                RoomDatabase db = this.dao.__db;
                SupportSQLiteStatement statement = updateStatement.acquire();
                statement.bindLong(1, (long) status);
                if (id == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, id);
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
            default: {
                // Reached for kind 4 and for any value outside 0 to 3.
                SharedSQLiteStatement updateStatement = this.dao.protectStatement;
                RoomDatabase db = this.dao.__db;
                SupportSQLiteStatement statement = updateStatement.acquire();
                statement.bindLong(1, (long) status);
                if (id == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, id);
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
    }

    /**
     * Every branch calls runUpdate, which switches on kind again, so the statement is chosen there
     * alone.
     */
    public final Object call() {
        switch (this.kind) {
            case 0:
                return runUpdate();
            case 1:
                return runUpdate();
            case 2:
                return runUpdate();
            case 3:
                return runUpdate();
            default:
                return runUpdate();
        }
    }
}
