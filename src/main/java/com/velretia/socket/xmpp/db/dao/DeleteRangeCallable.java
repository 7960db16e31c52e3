package com.velretia.socket.xmpp.db.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Deletes through the DAO's shared deleteAllMessageTypeStatement and returns the number of rows deleted. Parameters 1
 * to 3 are chatId, msgType and batchSize.
 */
public final class DeleteRangeCallable implements Callable {

  public final String chatId;
  public final int msgType;
  public final int batchSize;
  public final MessageDao dao;

  public DeleteRangeCallable(
      MessageDao dao,  String chatId,  int msgType,  int batchSize) {
    this.dao = dao;
    this.chatId = chatId;
    this.msgType = msgType;
    this.batchSize = batchSize;
  }

  @Override
  public final Object call() {
    SupportSQLiteStatement statement = this.dao.deleteAllMessageTypeStatement.acquire();
    RoomDatabase database = this.dao.db;
    // bindString does not accept null, so a null chatId is bound as SQL NULL.
    if (this.chatId == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, this.chatId);
    }

    statement.bindLong(2, (long)this.msgType);
    statement.bindLong(3, (long)this.batchSize);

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
