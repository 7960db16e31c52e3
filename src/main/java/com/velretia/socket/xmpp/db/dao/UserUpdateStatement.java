package com.velretia.socket.xmpp.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * kind picks the SQL. 0 deletes every row, 1 sets chatSetting by id, and any other
 * value sets offlineTime by id.
 */
public final class UserUpdateStatement extends SharedSQLiteStatement {
  public final int kind;

  public UserUpdateStatement(final RoomDatabase __db, int kind) {
    super(__db);
    this.kind = kind;
  }

  @Override
  public final String createQuery() {
    switch (this.kind) {
      case 0:
        return "DELETE FROM USER";
      case 1:
        return "UPDATE USER SET chatSetting = ? WHERE id = ?";
      // This branch is reached by every value other than 0 and 1, negatives included.
      default:
        return "UPDATE USER SET offlineTime = ? WHERE id = ?";
    }
  }
}
