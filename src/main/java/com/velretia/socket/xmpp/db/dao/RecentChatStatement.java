/*
 * Supplies the SQL for the shared write statements on the RECENT_CHAT table, chosen by a kind
 * number fixed at construction. Nearly all of them update or delete rows by contactId. Kinds 13
 * and 15 affect every row, and kind 16 works by sessionType. In each string the contactId
 * placeholder comes last, so callers bind the new values first, in column order.
 */
package com.velretia.socket.xmpp.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RecentChatStatement extends SharedSQLiteStatement {
   // Selects which statement createQuery returns
   public final int kind;

   public RecentChatStatement(RoomDatabase database, int kind) {
      super(database);
      this.kind = kind;
   }

   @Override
   public final String createQuery() {
      String query;
      // Kinds 0 to 17 each have their own case. Any other value reaches the default, which sets
      // beautifulNumber.
      switch(this.kind) {
      case 0:
         query = "UPDATE RECENT_CHAT SET groupMaxCount = ? WHERE contactId = ?";
         break;
      case 1:
         query = "UPDATE RECENT_CHAT SET msgStatus = ? WHERE contactId = ?";
         break;
      case 2:
         // Three values come first, in the order top, topTime, lastTimestamp, and contactId fills
         // the fourth slot.
         query = "UPDATE RECENT_CHAT SET top = ?,topTime=?,lastTimestamp=? WHERE contactId = ?";
         break;
      case 3:
         // Six column values are bound before contactId, which fills the seventh slot.
         query = "UPDATE RECENT_CHAT SET fromAvatar = ?,fromNickname = ?,beautifulNumber=?,chatDisturb = ?, top = ?,topTime=? WHERE contactId = ?";
         break;
      case 4:
         query = "UPDATE RECENT_CHAT SET fromAvatar = ? WHERE contactId = ?";
         break;
      case 5:
         query = "UPDATE RECENT_CHAT SET nickNameColour = ? WHERE contactId = ?";
         break;
      case 6:
         query = "UPDATE RECENT_CHAT SET fromNickname = ? WHERE contactId = ?";
         break;
      case 7:
         query = "UPDATE RECENT_CHAT SET fromNickname = ?,nicknameEmoji = ? WHERE contactId = ?";
         break;
      case 8:
         query = "UPDATE RECENT_CHAT SET unReadCount = ? WHERE contactId = ?";
         break;
      case 9:
         // Besides the two bound values, aitSelf is always reset to 0 for that contact.
         query = "UPDATE RECENT_CHAT SET draft = ?,unReadCount = ? ,aitSelf = 0 WHERE contactId = ?";
         break;
      case 10:
         query = "UPDATE RECENT_CHAT SET lastMsg = ?,sendName = ?,lastTimestamp = ? WHERE contactId = ?";
         break;
      case 11:
         query = "UPDATE RECENT_CHAT SET unReadCount = ? ,lastTimestamp = ? WHERE contactId = ?";
         break;
      case 12:
         // All three counters go to 0 and only the timestamp is bound, so the bind order is
         // lastTimestamp, then contactId.
         query = "UPDATE RECENT_CHAT SET unReadCount = 0,secretUnReadCount = 0,aitSelf = 0,lastTimestamp = ? WHERE contactId = ?";
         break;
      case 13:
         // Same reset as kind 12, but with no WHERE clause, so it applies to every chat row.
         query = "UPDATE RECENT_CHAT SET unReadCount = 0,secretUnReadCount = 0,aitSelf = 0,lastTimestamp = ?";
         break;
      case 14:
         query = "DELETE FROM RECENT_CHAT WHERE contactId = ?";
         break;
      case 15:
         // Removes every row from RECENT_CHAT; no values are bound.
         query = "DELETE FROM RECENT_CHAT";
         break;
      case 16:
         query = "DELETE FROM RECENT_CHAT WHERE sessionType = ?";
         break;
      case 17:
         query = "UPDATE RECENT_CHAT SET chatDisturb = ? , lastTimestamp = ? WHERE contactId = ?";
         break;
      default:
         // Bind order is beautifulNumber, then contactId.
         query = "UPDATE RECENT_CHAT SET beautifulNumber = ? WHERE contactId = ?";
      }

      return query;
   }
}
