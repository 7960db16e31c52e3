/*
 * Supplies the SQL for the shared write statements on the MESSAGE table, chosen by a kind number
 * fixed at construction. Most deletes trim one contact's history by picking row ids in a subquery
 * sorted by createTime. Standard SQLite DELETE accepts no ORDER BY or LIMIT, so the subquery is
 * how the oldest rows get chosen. Callers must bind values in the order the placeholders appear in
 * each string.
 */
package com.velretia.socket.xmpp.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MessageStatement extends SharedSQLiteStatement {
   // Selects which statement createQuery returns
   public final int kind;

   public MessageStatement(RoomDatabase database, int kind) {
      super(database);
      this.kind = kind;
   }

   @Override
   public final String createQuery() {
      String query;
      // Kinds 0 to 10 each have their own case. Every other value falls to the default, which has
      // four placeholders.
      switch(this.kind) {
      case 0:
         query = "DELETE FROM MESSAGE";
         break;
      case 1:
         // Deletes at most LIMIT of the oldest messages for a contact created at or before the
         // given time. With 250 matches and a limit of 100, only the 100 oldest are removed.
         query = "DELETE FROM MESSAGE WHERE id IN (SELECT id FROM MESSAGE WHERE contactId = ? AND createTime <= ? ORDER BY createTime ASC LIMIT ? )";
         break;
      case 2:
         query = "UPDATE MESSAGE SET message = ? WHERE contactId = ? AND id = ?";
         break;
      case 3:
         query = "UPDATE MESSAGE SET messageState = ? WHERE contactId = ? AND id = ?";
         break;
      case 4:
         // Only rows whose messageState is not 4 and whose direct is 0 change. Bind order is
         // state, contactId, userId, then time.
         query = "UPDATE MESSAGE SET messageState = ? WHERE contactId = ?  AND userId = ? AND createTime <= ? AND messageState != 4 AND direct = 0";
         break;
      case 5:
         // The last value is a LIKE pattern, so the caller must supply any % wildcards. Without
         // them the pattern matches only the whole text, ignoring ASCII letter case.
         query = "DELETE FROM MESSAGE WHERE contactId = ? AND userId = ? AND createTime < ? AND extend LIKE ?";
         break;
      case 6:
         query = "DELETE FROM MESSAGE WHERE contactId = ? AND message LIKE ?";
         break;
      case 7:
         // ORDER BY without a direction sorts ascending, so this also removes the oldest messages
         // first, with no time bound.
         query = "DELETE FROM MESSAGE WHERE id IN (SELECT id FROM MESSAGE WHERE contactId = ? ORDER BY createTime LIMIT ? )";
         break;
      case 8:
         query = "DELETE FROM MESSAGE WHERE id IN (SELECT id FROM MESSAGE WHERE contactId = ? AND messageState = 6 ORDER BY createTime ASC LIMIT ? )";
         break;
      case 9:
         query = "DELETE FROM MESSAGE WHERE id IN (SELECT id FROM MESSAGE WHERE contactId = ? AND contentType = ? ORDER BY createTime ASC LIMIT ? )";
         break;
      case 10:
         // Uses a strict "<", unlike kind 1's "<=", so a message created exactly at the given time
         // is kept here.
         query = "DELETE FROM MESSAGE WHERE id IN (SELECT id FROM MESSAGE WHERE contactId = ? AND createTime < ? ORDER BY createTime ASC LIMIT ? )";
         break;
      default:
         // Bind order is contactId, userId, time, then limit.
         query = "DELETE FROM MESSAGE WHERE id IN (SELECT id FROM MESSAGE WHERE contactId = ? AND userId = ? AND createTime < ? ORDER BY createTime ASC LIMIT ? )";
      }

      return query;
   }
}
