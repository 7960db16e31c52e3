/*
 * Runs one update or delete bound from a key, a timestamp and a count, on either a MessageDao or a
 * ContactDao, and returns the affected-row count. The MessageDao constructor takes kind from its
 * caller, while the ContactDao constructor fixes it at 2. call() sends all kinds to executeUpdate,
 * which casts dao to match the kind. The MessageDao statements bind key, timestamp and count in
 * that order, and the ContactDao one binds them in reverse.
 */
package com.velretia.socket.xmpp.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Runs one parameterised update and returns the affected-row count. Kinds 0 and 1 need a
 * MessageDao (deleteToTimeStatement, clearChatRecordsStatement). The ContactDao constructor sets kind 2, which takes the
 * default branch.
 */
public final class UpdateRangeCallable implements Callable {

  public final int kind;
  public final String key;
  public final long timestamp;
  public final int count;
  /**
   * Untyped so both DAO types fit. The MessageDao constructor must be given 0 or 1, since any
   * other kind makes executeUpdate cast dao to ContactDao.
   */
  public final Object dao;

  public UpdateRangeCallable(
      MessageDao dao,  String key,  long timestamp,  int count,
      int kind) {
    this.kind = kind;
    this.dao = dao;
    this.key = key;
    this.timestamp = timestamp;
    this.count = count;
  }

  public UpdateRangeCallable(
      ContactDao dao,  int count,  long timestamp,  String key) {
    // Kind 2 sends executeUpdate to its default branch, the only one that casts to ContactDao.
    this.kind = 2;
    this.dao = dao;
    this.count = count;
    this.timestamp = timestamp;
    this.key = key;
  }

  public final Integer executeUpdate() {
    switch (kind) {
      case 0:
        SupportSQLiteStatement statement = ((MessageDao) this.dao).deleteToTimeStatement.acquire();
        SharedSQLiteStatement sharedStatement = ((MessageDao) this.dao).deleteToTimeStatement;
        if (this.key == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, this.key);
        }

        // Both MessageDao branches bind key at position 1, timestamp at 2 and count at 3.
        statement.bindLong(2, this.timestamp);
        statement.bindLong(3, (long) this.count);

        Integer result;
        try {
          ((MessageDao) this.dao).db.beginTransaction();
          try {
            // The count is read before the success mark, so it gives the rows changed within this
            // transaction.
            result = statement.executeUpdateDelete();
            ((MessageDao) this.dao).db.setTransactionSuccessful();
          } finally {
            ((MessageDao) this.dao).db.endTransaction();
          }
        } finally {
          // Released in finally so the shared statement is handed back even if the update throws.
          sharedStatement.release(statement);
        }

        return result;
      case 1:
        statement = ((MessageDao) this.dao).clearChatRecordsStatement.acquire();
        sharedStatement = ((MessageDao) this.dao).clearChatRecordsStatement;
        if (this.key == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, this.key);
        }

        statement.bindLong(2, this.timestamp);
        statement.bindLong(3, (long) this.count);

        try {
          ((MessageDao) this.dao).db.beginTransaction();
          try {
            result = statement.executeUpdateDelete();
            ((MessageDao) this.dao).db.setTransactionSuccessful();
          } finally {
            ((MessageDao) this.dao).db.endTransaction();
          }
        } finally {
          sharedStatement.release(statement);
        }

        return result;
      default:
        statement = ((ContactDao) this.dao)._updateChatDisturbStatement
            .acquire();
        sharedStatement = ((ContactDao) this.dao)._updateChatDisturbStatement;
        RoomDatabase database = ((ContactDao) this.dao).__db;
        // This branch binds count first and key last, the reverse of the MessageDao branches. For
        // example, count 3, timestamp 1000 and key "a" go to positions 1, 2 and 3 as 3, 1000, "a".
        statement.bindLong(1, (long) this.count);
        statement.bindLong(2, this.timestamp);
        if (this.key == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, this.key);
        }

        try {
          database.beginTransaction();
          try {
            result = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
          } finally {
            database.endTransaction();
          }
        } finally {
          sharedStatement.release(statement);
        }

        return result;
    }
  }

  @Override
  public final Object call() {
    switch (kind) {
      case 0:
        return executeUpdate();
      case 1:
        return executeUpdate();
      default:
        return executeUpdate();
    }
  }
}
