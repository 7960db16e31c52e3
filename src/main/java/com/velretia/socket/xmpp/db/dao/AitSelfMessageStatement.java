/*
 * Supplies the SQL for the write statements on AIT_SELF_MESSAGE, chosen by a kind number fixed at
 * construction. SharedSQLiteStatement asks createQuery for its SQL when it compiles the statement
 * and then reuses that compiled statement, so one instance stands for exactly one SQL string.
 */
package com.velretia.socket.xmpp.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AitSelfMessageStatement extends SharedSQLiteStatement {
   // Selects which statement createQuery returns
   public final int kind;

   public AitSelfMessageStatement(RoomDatabase database, int kind) {
      super(database);
      this.kind = kind;
   }

   @Override
   public final String createQuery() {
      // Kinds 0 to 5 each have their own case. Any other value, 6 included, falls to the default,
      // which updates status on every row.
      switch(this.kind) {
      case 0:
         return "DELETE FROM AIT_SELF_MESSAGE WHERE id = ?";
      case 1:
         return "DELETE FROM AIT_SELF_MESSAGE WHERE aitSelf = 0 AND important = 0";
      case 2:
         // Values bind in placeholder order: the new status first, then the id.
         return "UPDATE AIT_SELF_MESSAGE SET status = ? WHERE id = ?";
      case 3:
         return "UPDATE AIT_SELF_MESSAGE SET aitSelf = ? WHERE id = ?";
      case 4:
         return "UPDATE AIT_SELF_MESSAGE SET aitSelf = 0";
      case 5:
         return "UPDATE AIT_SELF_MESSAGE SET status = ? WHERE contactId = ?";
      default:
         return "UPDATE AIT_SELF_MESSAGE SET status = ?";
      }
   }
}
