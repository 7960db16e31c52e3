package com.velretia.socket.xmpp.db.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Deletes through the DAO's shared deleteAllMessageTypeStatement and returns the number of rows deleted. Parameters 1
 * to 3 are key, from and to.
 */
public final class DeleteRangeCallable implements Callable {

  public final String key;
  public final int from;
  public final int to;
  public final MessageDao dao;

  public DeleteRangeCallable(
      MessageDao dao,  String key,  int from,  int to) {
    this.dao = dao;
    this.key = key;
    this.from = from;
    this.to = to;
  }

  @Override
  public final Object call() {
    SupportSQLiteStatement statement = this.dao.deleteAllMessageTypeStatement.acquire();
    RoomDatabase database = this.dao.db;
    // bindString does not accept null, so a null key is bound as SQL NULL.
    if (this.key == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, this.key);
    }

    statement.bindLong(2, (long)this.from);
    statement.bindLong(3, (long)this.to);

    Integer result;
    try {
      database.beginTransaction();
      try {
        result = statement.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      // This release sits in the outer finally, so the statement goes back to the pool even if
      // beginTransaction throws.
      this.dao.deleteAllMessageTypeStatement.release(statement);
    }

    return result;
  }
}
