/*
 * Writes one text value against an integer id through one of four ContactDao shared statements
 * chosen by kind, each run in its own transaction. call() handles kind 2 itself and returns its
 * affected-row count as an Integer. Kinds 0, 1 and every other value go to updateStatus, which
 * runs the statement and returns Unit. So the type that call() returns depends on kind.
 */
package com.velretia.socket.xmpp.db.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Binds id at position 1 and value at position 2. Kind picks the ContactDao statement: 0 is
 * updateBeautifulNumberStatement, 1 is updateGroupMaxCountStatement, 2 is updateChatStateStatement, and anything else is
 * updateNickNameColourStatement.
 */
public final class SetStatusCallable implements Callable {

  /**
   * Selects the statement. Only 0, 1 and 2 are distinct; any other value, negatives included, ends
   * up on the nickname colour statement.
   */
  public final int kind;
  public final int id;
  public final String value;
  public final ContactDao dao;

  public SetStatusCallable(
      ContactDao dao,  int id,  String value,  int kind) {
    this.kind = kind;
    this.dao = dao;
    this.id = id;
    this.value = value;
  }

  /**
   * Serves kind 0, kind 1 and the fallback. Its default branch would also take 2, but call() never
   * sends kind 2 here.
   */
  public final Unit updateStatus() {
    switch (kind) {
      case 0:
        SupportSQLiteStatement statement = this.dao._updateBeautifulNumberStatement.acquire();
        RoomDatabase database = this.dao.__db;
        // bindLong takes a long, so the int id widens to it without loss.
        statement.bindLong(1, (long) id);
        if (value == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value);
        }

        Unit result;
        try {
          database.beginTransaction();
          try {
            statement.executeUpdateDelete();
            // If executeUpdateDelete throws, this mark is skipped and endTransaction discards the
            // write.
            database.setTransactionSuccessful();
            result = Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          // Released in finally so the shared statement can be acquired again after a failure.
          this.dao._updateBeautifulNumberStatement.release(statement);
        }

        return result;
      case 1:
        statement = this.dao._updateGroupMaxCountStatement.acquire();
        database = this.dao.__db;
        statement.bindLong(1, (long) id);
        if (value == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value);
        }

        try {
          database.beginTransaction();
          try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            result = Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          this.dao._updateGroupMaxCountStatement.release(statement);
        }

        return result;
      default:
        statement = this.dao._updateNickNameColourStatement.acquire();
        database = this.dao.__db;
        statement.bindLong(1, (long) id);
        if (value == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value);
        }

        try {
          database.beginTransaction();
          try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            result = Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          this.dao._updateNickNameColourStatement.release(statement);
        }

        return result;
    }
  }


  @Override
  public final Object call() {
    switch (kind) {
      case 0:
        return updateStatus();
      case 1:
        return updateStatus();
      case 2:
        SupportSQLiteStatement statement = this.dao._updateChatStateStatement.acquire();
        RoomDatabase database = this.dao.__db;
        statement.bindLong(1, (long)this.id);
        if (this.value == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, this.value);
        }

        Integer result;
        try {
          database.beginTransaction();
          try {
            // Unlike the other kinds, this one keeps the count. An id with no matching row gives 0
            // rather than an error.
            result = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
          } finally {
            database.endTransaction();
          }
        } finally {
          this.dao._updateChatStateStatement.release(statement);
        }
        // The count is boxed into an Integer here, so a caller of call() with kind 2 gets an
        // Integer and not Unit.
        return result;
      default:
        // Any kind above 2 falls to updateNickNameColourStatement in updateStatus.
        return updateStatus();
    }
  }
}
