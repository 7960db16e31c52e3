/*
 * Writes seven values through the ContactDao group-info shared statement inside a single
 * transaction, then returns Unit.
 */
package com.velretia.socket.xmpp.db.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Binds jid, resource, type, state, enabled, timestamp and content to positions 1 to 7 on
 * updateGroupInfoStatement. The row count is discarded.
 */
public final class UpdateMessageCallable implements Callable {

  public final long timestamp;
  public final int type;
  public final String jid;
  public final int state;
  public final boolean enabled;
  public final String resource;
  public final String content;
  public final ContactDao dao;

  public UpdateMessageCallable(
      ContactDao dao,  String jid,  String resource,  int type,
                       int state,  boolean enabled,  long timestamp,  String content) {
    this.dao = dao;
    this.jid = jid;
    this.resource = resource;
    this.type = type;
    this.state = state;
    this.enabled = enabled;
    this.timestamp = timestamp;
    this.content = content;
  }

  @Override
  public final Object call() {
    SupportSQLiteStatement statement = this.dao._updateGroupInfoStatement.acquire();
    RoomDatabase database = this.dao.__db;
    // Each nullable string is bound with bindNull when absent, because bindString rejects null.
    if (this.jid == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, this.jid);
    }

    if (this.resource == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, this.resource);
    }

    // The ints widen to long for bindLong, and type and state keep their exact values.
    statement.bindLong(3, (long)this.type);
    statement.bindLong(4, (long)this.state);
    // The boolean is stored as 1 or 0 because SQLite has no boolean column type.
    statement.bindLong(5, this.enabled ? 1L : 0L);
    statement.bindLong(6, this.timestamp);
    if (this.content == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, this.content);
    }

    Unit result;
    try {
      database.beginTransaction();
      try {
        statement.executeUpdateDelete();
        // Success is marked only after the update returns, so a thrown exception makes
        // endTransaction roll back.
        database.setTransactionSuccessful();
        result = Unit.INSTANCE;
      } finally {
        database.endTransaction();
      }
    } finally {
      // Releasing in finally returns the shared statement to the DAO whether or not the update
      // succeeded.
      this.dao._updateGroupInfoStatement.release(statement);
    }

    return result;
  }
}
