/*
 * Sets a flag over a start-to-end pair for one key through a ContactDao shared statement, in a
 * single transaction. It returns Unit whether or not any row matched.
 */
package com.velretia.socket.xmpp.db.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Updates through updateStickyStatement with flag, start, end and key as parameters 1 to 4. It returns
 * Unit and drops the row count.
 */
public final class SetFlagCallable implements Callable {

  public final long end;
  public final String key;
  public final boolean flag;
  public final long start;
  public final ContactDao dao;

  public SetFlagCallable(
      ContactDao dao,  boolean flag,  long start,  long end,  String key) {
    this.dao = dao;
    this.flag = flag;
    this.start = start;
    this.end = end;
    this.key = key;
  }

  @Override
  public final Object call() {
    SupportSQLiteStatement statement = this.dao._updateStickyStatement.acquire();
    RoomDatabase database = this.dao.__db;
    // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
    statement.bindLong(1, this.flag ? 1L : 0L);
    statement.bindLong(2, this.start);
    statement.bindLong(3, this.end);
    if (this.key == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, this.key);
    }

    Unit result;
    try {
      database.beginTransaction();
      try {
        statement.executeUpdateDelete();
        database.setTransactionSuccessful();
        // Unit is assigned only after the success mark. If the update fails, result stays unset
        // and the exception propagates.
        result = Unit.INSTANCE;
      } finally {
        database.endTransaction();
      }
    } finally {
      this.dao._updateStickyStatement.release(statement);
    }

    return result;
  }
}
