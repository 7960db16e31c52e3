/*
 * Runs one delete against a ContactDao shared statement, with the key as its only parameter, and
 * returns how many rows were removed. call() sends every kind to executeDelete, which makes the
 * choice between the two statements. Each branch acquires its statement, binds the key, runs it
 * inside a transaction and then releases it.
 */
package com.velretia.socket.xmpp.db.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Deletes rows matching key. Kind 0 uses deleteByChatIdStatement and any other kind uses
 * clearTypeChatStatement. The result is the deleted-row count.
 */
public final class DeleteByKeyCallable implements Callable {

  /**
   * Picks the statement in executeDelete. Only 0 is special, so 1 or -5 both reach the default
   * branch.
   */
  public final int kind;
  public final String key;
  public final ContactDao dao;

  public DeleteByKeyCallable(
      ContactDao dao,  String key,  int kind) {
    this.kind = kind;
    this.dao = dao;
    this.key = key;
  }


  public final Integer executeDelete() {
    switch (kind) {
      case 0:
        SupportSQLiteStatement statement = this.dao._deleteByChatIdStatement.acquire();
        RoomDatabase database = this.dao.__db;
        // A null key goes in as SQL NULL, because bindString does not accept null.
        if (this.key == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, this.key);
        }

        Integer result;
        try {
          database.beginTransaction();
          try {
            result = statement.executeUpdateDelete();
            // Success is marked only after the delete returns. If the delete throws, this line is
            // skipped and endTransaction rolls the change back.
            database.setTransactionSuccessful();
          } finally {
            database.endTransaction();
          }
        } finally {
          // Releasing in finally hands the shared statement back to the DAO even when the delete
          // throws, so later calls can acquire it again.
          this.dao._deleteByChatIdStatement.release(statement);
        }

        return result;
      default:
        statement = this.dao._clearTypeChatStatement.acquire();
        database = this.dao.__db;
        if (this.key == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, this.key);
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
          this.dao._clearTypeChatStatement.release(statement);
        }

        return result;
    }
  }


  @Override
  public final Object call() {
    switch (kind) {
      case 0:
        return executeDelete();
      default:
        return executeDelete();
    }
  }
}
