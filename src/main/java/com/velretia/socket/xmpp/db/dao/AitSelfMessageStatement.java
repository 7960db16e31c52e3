package com.velretia.socket.xmpp.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Each instance compiles one fixed SQL text, chosen by kind, and reuses it. Kinds 0 to 5 each have
 * their own statement; 6 and any other value fall through to the status update for every row.
 */
public final class AitSelfMessageStatement extends SharedSQLiteStatement {
   // Selects which statement createQuery returns
   public final int kind;

   public AitSelfMessageStatement(RoomDatabase database, int kind) {
      super(database);
      this.kind = kind;
   }

   @Override
   public final String createQuery() {
      switch(this.kind) {
      case 0:
         String query = "DELETE FROM AIT_SELF_MESSAGE WHERE id = ?";
         return query;
      case 1:
         query = "DELETE FROM AIT_SELF_MESSAGE WHERE aitSelf = 0 AND important = 0";
         return query;
      case 2:
         query = "UPDATE AIT_SELF_MESSAGE SET status = ? WHERE id = ?";
         return query;
      case 3:
         query = "UPDATE AIT_SELF_MESSAGE SET aitSelf = ? WHERE id = ?";
         return query;
      case 4:
         query = "UPDATE AIT_SELF_MESSAGE SET aitSelf = 0";
         return query;
      case 5:
         query = "UPDATE AIT_SELF_MESSAGE SET status = ? WHERE contactId = ?";
         return query;
      default:
         query = "UPDATE AIT_SELF_MESSAGE SET status = ?";
         return query;
      }
   }
}
