/*
 * Runs one of two MessageDao statements built from a chat id, a user id, a timestamp and an
 * integer, each in its own transaction. The constructor used fixes kind. The form with status last
 * gives kind 0, which returns the affected-row count. The form with msgState second gives kind 1,
 * which returns Unit. Because the two signatures differ only in argument order, Java picks the
 * constructor by where the int sits.
 */
package com.velretia.socket.xmpp.db.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Offers two MessageDao updates, chosen by the constructor. Kind 0 uses deleteUserToTimeStatement and returns the
 * affected-row count. Kind 1 uses updateTimeMessageStateStatement and returns Unit.
 */
public final class UpdateRecordCallable implements Callable {

  public final int kind;
  public final long timestamp;
  public final String userId;
  public final String chatId;
  /**
   * In kind 0 this value goes to position 4.
   */
  public final int status;
  public final MessageDao dao;

  public UpdateRecordCallable(
      MessageDao dao,  String chatId,  String userId,  long timestamp, int status) {
    this.kind = 0;
    this.dao = dao;
    this.chatId = chatId;
    this.userId = userId;
    this.timestamp = timestamp;
    this.status = status;
  }

  /**
   * msgState is stored in the status field, and the kind 1 branch binds it first.
   */
  public UpdateRecordCallable(
      MessageDao dao, int msgState,  String chatId,  String userId,  long timestamp) {
    this.kind = 1;
    this.dao = dao;
    this.status = msgState;
    this.chatId = chatId;
    this.userId = userId;
    this.timestamp = timestamp;
  }

  @Override
  public final Object call() {
    switch (kind) {
      case 0:
        SupportSQLiteStatement statement = dao.deleteUserToTimeStatement.acquire();
        RoomDatabase database = dao.db;
        // Kind 0 binds chatId, userId, timestamp and status to positions 1 to 4, and null strings
        // become SQL NULL.
        if (this.chatId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, this.chatId);
        }

        if (this.userId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, this.userId);
        }

        statement.bindLong(3, this.timestamp);
        statement.bindLong(4, (long)this.status);

        Integer result;
        try {
          database.beginTransaction();
          try {
            // executeUpdateDelete returns an int count that is boxed into result, so call() yields
            // an Integer for kind 0.
            result = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
          } finally {
            database.endTransaction();
          }
        } finally {
          // Releasing in finally hands the statement back even when the delete throws.
          dao.deleteUserToTimeStatement.release(statement);
        }

        return result;
      default:
        statement = dao.updateTimeMessageStateStatement.acquire();
        database = dao.db;
        // This binds the integer at position 1 and timestamp at position 4, the reverse of the
        // deleteUserToTimeStatement order.
        statement.bindLong(1, (long)this.status);
        if (this.chatId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, this.chatId);
        }

        if (this.userId == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, this.userId);
        }

        statement.bindLong(4, this.timestamp);

        try {
          database.beginTransaction();
          try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            // Returning inside the inner try still runs both finally blocks. endTransaction
            // commits and the statement is released before Unit reaches the caller.
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          dao.updateTimeMessageStateStatement.release(statement);
        }
    }
  }
}
