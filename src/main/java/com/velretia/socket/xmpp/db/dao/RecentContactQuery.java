/*
 * Runs one bound Room SQL query against the database reached through the dao and turns the result
 * into one of three shapes: a list of RecentContact objects, a single RecentContact from the first
 * row, or a nullable Long read from the first column of the first row. call() picks the reader
 * from queryType; each reader opens a cursor with DBUtil.query, looks up the 38 contact columns by
 * name where it maps contacts, copies each row through the RecentContact setters, and closes the
 * cursor in a finally block. The three final fields are the only shared state, and none is changed
 * after construction. Whether the query is released straight after a read or left bound until
 * finalize() depends on queryType, so a query left bound can be run by repeated call()
 * invocations, while one released after the read must not be run again by this object.
 */
package com.velretia.socket.xmpp.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.velretia.socket.xmpp.db.model.RecentContact;

import java.util.ArrayList;
import java.util.concurrent.Callable;

// Runs one of the recent-contact queries; queryType selects the result shape and
// whether the query is released right after use or later in finalize().
public final class RecentContactQuery implements Callable {
   /**
    * Selects behaviour in four switches: call() uses it to pick the result shape,
    * readContactList() to pick a list reader, readFirstLong() to decide whether to release, and
    * finalize() to decide whether to release at collection time. For example, type 4 reads a Long
    * and keeps the query bound, while type 5 reads a Long the same way but releases it at once.
    * Values not listed anywhere fall to each switch's default: call() reads a Long and releases,
    * readContactList() uses readRecentContactsAndRelease(), and finalize() calls super.finalize().
    */
   public final int queryType;
   /**
    * Used only to reach its __db field, the RoomDatabase every reader queries. The field is read
    * again at the start of each read rather than cached here.
    */
   public final ContactDao dao;
   /**
    * The bound SQL statement this object runs. Where it is released depends on queryType:
    * readRecentContactsAndRelease and its two twins, readFirstContact(), and readFirstLong() for
    * types other than 4 and 6 release it in their finally blocks, while finalize() releases it for
    * types 0, 1, 2, 4 and 6. Release hands the statement back to Room's shared query pool.
    */
   public final RoomSQLiteQuery query;

    /**
     * Only stores the three references; nothing is checked or run here. A null dao or query is not
     * caught at this point and only fails when call() or one of the public readers first uses it.
     */
    public RecentContactQuery(
       final ContactDao dao, final RoomSQLiteQuery query, final int queryType
   ) {
      this.queryType = queryType;
      this.dao = dao;
      this.query = query;
    }

    /**
     * Maps every row of the query into a RecentContact, in cursor order, and returns the filled
     * list. It closes the cursor but leaves the query bound, so call() can run the same bound
     * statement again; for type 0, the only type readContactList() sends here, finalize() releases
     * it later.
     */
    private  ArrayList readRecentContactsPlain() {
      // The dao's database is read on each call, not held by this object.
      RoomDatabase database = dao.__db;
      RoomSQLiteQuery stmt = this.query;
      // false tells Room not to copy the cursor into memory first, and null passes no cancellation
      // signal, so the query runs to completion once started. The cursor returned here must be
      // closed by this method, which the finally block below does.
      Cursor _cursor = DBUtil.query(database, stmt, false, null);

      // Declared outside the try so the list built inside it can be returned after the finally
      // block has closed the cursor. If anything in the try throws, nothing is assigned and the
      // exception propagates after the cursor is closed.
      ArrayList contacts;
      try{
         // Every column index is resolved by name once, before the loop, so the row loop only does
         // positional reads. getColumnIndexOrThrow throws IllegalArgumentException when a name is
         // absent from the result, so a query whose SELECT omits any of these 38 columns fails
         // here before any row is read; the column order in the SELECT does not matter.
         int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
         int _cursorIndexOfTopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "topTime");
         int _cursorIndexOfLastMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsg");
         int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
         int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
         int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
         int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
         int _cursorIndexOfFromNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "fromNickname");
         int _cursorIndexOfFromAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAvatar");
         int _cursorIndexOfSendName = CursorUtil.getColumnIndexOrThrow(_cursor, "sendName");
         int _cursorIndexOfDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "draft");
         int _cursorIndexOfUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadCount");
         int _cursorIndexOfSecretUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "secretUnReadCount");
         int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
         int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msgStatus");
         int _cursorIndexOfAitSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "aitSelf");
         int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
         int _cursorIndexOfChatDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "chatDisturb");
         int _cursorIndexOfPendantUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pendantUrl");
         int _cursorIndexOfBeautifulNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "beautifulNumber");
         int _cursorIndexOfVipType = CursorUtil.getColumnIndexOrThrow(_cursor, "vipType");
         int _cursorIndexOfVipGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "vipGrade");
         int _cursorIndexOfNameplate = CursorUtil.getColumnIndexOrThrow(_cursor, "nameplate");
         int _cursorIndexOfBlackDiamond = CursorUtil.getColumnIndexOrThrow(_cursor, "blackDiamond");
         int _cursorIndexOfOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "only");
         int _cursorIndexOfNickNameColour = CursorUtil.getColumnIndexOrThrow(_cursor, "nickNameColour");
         int _cursorIndexOfSpecialSvip = CursorUtil.getColumnIndexOrThrow(_cursor, "specialSvip");
         int _cursorIndexOfLastTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimestamp");
         int _cursorIndexOfSendEfficacyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendEfficacyTime");
         int _cursorIndexOfCallStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "callStatus");
         int _cursorIndexOfRiskFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "riskFlag");
         int _cursorIndexOfGroupMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "groupMaxCount");
         int _cursorIndexOfNicknameEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "nicknameEmoji");
         int _cursorIndexOfAitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "aitTime");
         int _cursorIndexOfAitMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "aitMsgId");
         int _cursorIndexOfProtect = CursorUtil.getColumnIndexOrThrow(_cursor, "protect");
         int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
         int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
         // Capacity is set from the cursor's row count, so a result of, say, 25 rows fills the
         // list without any growth. An empty result gives a list with capacity 0.
         ArrayList _result = new ArrayList(_cursor.getCount());

         // A fresh cursor sits before the first row, so moveToNext() visits row one first. With no
         // rows the loop body never runs and the method returns an empty list, never null.
         while(_cursor.moveToNext()) {
            RecentContact _item;
            _item = new RecentContact();
            boolean top;
            // SQLite has no boolean type, so the flag is stored as an integer and any non-zero
            // value counts as set: 1 gives true, 0 gives false, and a stray 2 or -1 also gives
            // true.
            if (_cursor.getInt(_cursorIndexOfTop) != 0) {
               top = true;
            } else {
               top = false;
            }

            _item.setTop(top);
            // Numeric columns such as this one are read without an isNull check, so whatever the
            // cursor's getLong returns for a NULL cell is stored on the contact as it is.
            _item.setTopTime(_cursor.getLong(_cursorIndexOfTopTime));
            String _tmpLastMsg;
            // Text columns are checked with isNull first so a NULL cell becomes a null field
            // instead of whatever getString would give; every String field below follows this same
            // pattern.
            if (_cursor.isNull(_cursorIndexOfLastMsg)) {
               _tmpLastMsg = null;
            } else {
               _tmpLastMsg = _cursor.getString(_cursorIndexOfLastMsg);
            }

            _item.setLastMsg(_tmpLastMsg);
            _item.setMsgType(_cursor.getInt(_cursorIndexOfMsgType));
            String _tmpContactId;
            if (_cursor.isNull(_cursorIndexOfContactId)) {
               _tmpContactId = null;
            } else {
               _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
            }

            _item.setContactId(_tmpContactId);
            String _tmpAccount;
            if (_cursor.isNull(_cursorIndexOfAccount)) {
               _tmpAccount = null;
            } else {
               _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            }

            _item.setAccount(_tmpAccount);
            String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
               _tmpOwnerId = null;
            } else {
               _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }

            _item.setOwnerId(_tmpOwnerId);
            String _tmpFromNickname;
            if (_cursor.isNull(_cursorIndexOfFromNickname)) {
               _tmpFromNickname = null;
            } else {
               _tmpFromNickname = _cursor.getString(_cursorIndexOfFromNickname);
            }

            _item.setFromNickname(_tmpFromNickname);
            String _tmpFromAvatar;
            if (_cursor.isNull(_cursorIndexOfFromAvatar)) {
               _tmpFromAvatar = null;
            } else {
               _tmpFromAvatar = _cursor.getString(_cursorIndexOfFromAvatar);
            }

            _item.setFromAvatar(_tmpFromAvatar);
            String _tmpSendName;
            if (_cursor.isNull(_cursorIndexOfSendName)) {
               _tmpSendName = null;
            } else {
               _tmpSendName = _cursor.getString(_cursorIndexOfSendName);
            }

            _item.setSendName(_tmpSendName);
            String _tmpDraft;
            if (_cursor.isNull(_cursorIndexOfDraft)) {
               _tmpDraft = null;
            } else {
               _tmpDraft = _cursor.getString(_cursorIndexOfDraft);
            }

            _item.setDraft(_tmpDraft);
            // Both unread counters are read as long, matching the long setters, so counts beyond
            // the int range are kept whole.
            _item.setUnReadCount(_cursor.getLong(_cursorIndexOfUnReadCount));
            _item.setSecretUnReadCount(_cursor.getLong(_cursorIndexOfSecretUnReadCount));
            String _tmpSessionType;
            if (_cursor.isNull(_cursorIndexOfSessionType)) {
               _tmpSessionType = null;
            } else {
               _tmpSessionType = _cursor.getString(_cursorIndexOfSessionType);
            }

            _item.setSessionType(_tmpSessionType);
            // From here the int and long columns are copied straight across; only pendantUrl,
            // nicknameEmoji and aitMsgId further down take the null-checked String path.
            _item.setMsgStatus(_cursor.getInt(_cursorIndexOfMsgStatus));
            _item.setAitSelf(_cursor.getInt(_cursorIndexOfAitSelf));
            _item.setTime(_cursor.getLong(_cursorIndexOfTime));
            _item.setChatDisturb(_cursor.getInt(_cursorIndexOfChatDisturb));
            String _tmpPendantUrl;
            if (_cursor.isNull(_cursorIndexOfPendantUrl)) {
               _tmpPendantUrl = null;
            } else {
               _tmpPendantUrl = _cursor.getString(_cursorIndexOfPendantUrl);
            }

            _item.setPendantUrl(_tmpPendantUrl);
            _item.setBeautifulNumber(_cursor.getInt(_cursorIndexOfBeautifulNumber));
            _item.setVipType(_cursor.getInt(_cursorIndexOfVipType));
            _item.setVipGrade(_cursor.getInt(_cursorIndexOfVipGrade));
            _item.setNameplate(_cursor.getInt(_cursorIndexOfNameplate));
            _item.setBlackDiamond(_cursor.getInt(_cursorIndexOfBlackDiamond));
            _item.setOnly(_cursor.getInt(_cursorIndexOfOnly));
            _item.setNickNameColour(_cursor.getInt(_cursorIndexOfNickNameColour));
            _item.setSpecialSvip(_cursor.getInt(_cursorIndexOfSpecialSvip));
            _item.setLastTimestamp(_cursor.getLong(_cursorIndexOfLastTimestamp));
            _item.setSendEfficacyTime(_cursor.getLong(_cursorIndexOfSendEfficacyTime));
            _item.setCallStatus(_cursor.getInt(_cursorIndexOfCallStatus));
            _item.setRiskFlag(_cursor.getInt(_cursorIndexOfRiskFlag));
            _item.setGroupMaxCount(_cursor.getInt(_cursorIndexOfGroupMaxCount));
            String _tmpNicknameEmoji;
            if (_cursor.isNull(_cursorIndexOfNicknameEmoji)) {
               _tmpNicknameEmoji = null;
            } else {
               _tmpNicknameEmoji = _cursor.getString(_cursorIndexOfNicknameEmoji);
            }

            _item.setNicknameEmoji(_tmpNicknameEmoji);
            _item.setAitTime(_cursor.getLong(_cursorIndexOfAitTime));
            String _tmpAitMsgId;
            if (_cursor.isNull(_cursorIndexOfAitMsgId)) {
               _tmpAitMsgId = null;
            } else {
               _tmpAitMsgId = _cursor.getString(_cursorIndexOfAitMsgId);
            }

            _item.setAitMsgId(_tmpAitMsgId);
            _item.setProtect(_cursor.getInt(_cursorIndexOfProtect));
            _item.setRole(_cursor.getInt(_cursorIndexOfRole));
            _item.setRealName(_cursor.getInt(_cursorIndexOfRealName));
            // Items are appended in cursor order, so any sorting of the returned list comes from
            // the SQL itself, not from this code.
            _result.add(_item);
         }

         contacts = _result;
      } finally {
         // Runs on success and on failure, including when a column lookup above throws, so the
         // cursor never stays open. The query itself is not released here.
         _cursor.close();
      }

      // The caller receives a list that it may freely change; the cursor behind it is already
      // closed.
      return contacts;
   }

    /**
     * Same mapping as readRecentContactsPlain, row for row and column for column, and likewise
     * closes the cursor without releasing the query. readContactList() routes only type 1 here,
     * and finalize() releases the query for that type. Any change to the RecentContact columns has
     * to be made in all six list readers and in readFirstContact(), since each holds its own copy
     * of the mapping.
     */
    private  ArrayList readRecentContactsAlt() {
      RoomDatabase database = dao.__db;
      RoomSQLiteQuery stmt = this.query;
      // Same call as the other readers: no in-memory copy and no cancellation signal.
      Cursor _cursor = DBUtil.query(database, stmt, false, null);

      ArrayList contacts;
      try{
         // Resolved once per call by name; a missing column throws before the loop, and the
         // finally block still closes the cursor.
         int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
         int _cursorIndexOfTopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "topTime");
         int _cursorIndexOfLastMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsg");
         int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
         int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
         int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
         int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
         int _cursorIndexOfFromNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "fromNickname");
         int _cursorIndexOfFromAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAvatar");
         int _cursorIndexOfSendName = CursorUtil.getColumnIndexOrThrow(_cursor, "sendName");
         int _cursorIndexOfDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "draft");
         int _cursorIndexOfUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadCount");
         int _cursorIndexOfSecretUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "secretUnReadCount");
         int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
         int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msgStatus");
         int _cursorIndexOfAitSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "aitSelf");
         int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
         int _cursorIndexOfChatDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "chatDisturb");
         int _cursorIndexOfPendantUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pendantUrl");
         int _cursorIndexOfBeautifulNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "beautifulNumber");
         int _cursorIndexOfVipType = CursorUtil.getColumnIndexOrThrow(_cursor, "vipType");
         int _cursorIndexOfVipGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "vipGrade");
         int _cursorIndexOfNameplate = CursorUtil.getColumnIndexOrThrow(_cursor, "nameplate");
         int _cursorIndexOfBlackDiamond = CursorUtil.getColumnIndexOrThrow(_cursor, "blackDiamond");
         int _cursorIndexOfOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "only");
         int _cursorIndexOfNickNameColour = CursorUtil.getColumnIndexOrThrow(_cursor, "nickNameColour");
         int _cursorIndexOfSpecialSvip = CursorUtil.getColumnIndexOrThrow(_cursor, "specialSvip");
         int _cursorIndexOfLastTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimestamp");
         int _cursorIndexOfSendEfficacyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendEfficacyTime");
         int _cursorIndexOfCallStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "callStatus");
         int _cursorIndexOfRiskFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "riskFlag");
         int _cursorIndexOfGroupMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "groupMaxCount");
         int _cursorIndexOfNicknameEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "nicknameEmoji");
         int _cursorIndexOfAitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "aitTime");
         int _cursorIndexOfAitMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "aitMsgId");
         int _cursorIndexOfProtect = CursorUtil.getColumnIndexOrThrow(_cursor, "protect");
         int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
         int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
         // Presized to the row count so appending never resizes the list.
         ArrayList _result = new ArrayList(_cursor.getCount());

         // Zero rows leave the loop unentered and yield an empty list.
         while(_cursor.moveToNext()) {
            RecentContact _item;
            _item = new RecentContact();
            boolean top;
            // Non-zero means pinned; for example, a stored 1 maps to true and 0 to false.
            if (_cursor.getInt(_cursorIndexOfTop) != 0) {
               top = true;
            } else {
               top = false;
            }

            _item.setTop(top);
            _item.setTopTime(_cursor.getLong(_cursorIndexOfTopTime));
            String _tmpLastMsg;
            if (_cursor.isNull(_cursorIndexOfLastMsg)) {
               _tmpLastMsg = null;
            } else {
               _tmpLastMsg = _cursor.getString(_cursorIndexOfLastMsg);
            }

            _item.setLastMsg(_tmpLastMsg);
            _item.setMsgType(_cursor.getInt(_cursorIndexOfMsgType));
            String _tmpContactId;
            if (_cursor.isNull(_cursorIndexOfContactId)) {
               _tmpContactId = null;
            } else {
               _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
            }

            _item.setContactId(_tmpContactId);
            String _tmpAccount;
            if (_cursor.isNull(_cursorIndexOfAccount)) {
               _tmpAccount = null;
            } else {
               _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            }

            _item.setAccount(_tmpAccount);
            String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
               _tmpOwnerId = null;
            } else {
               _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }

            _item.setOwnerId(_tmpOwnerId);
            String _tmpFromNickname;
            if (_cursor.isNull(_cursorIndexOfFromNickname)) {
               _tmpFromNickname = null;
            } else {
               _tmpFromNickname = _cursor.getString(_cursorIndexOfFromNickname);
            }

            _item.setFromNickname(_tmpFromNickname);
            String _tmpFromAvatar;
            if (_cursor.isNull(_cursorIndexOfFromAvatar)) {
               _tmpFromAvatar = null;
            } else {
               _tmpFromAvatar = _cursor.getString(_cursorIndexOfFromAvatar);
            }

            _item.setFromAvatar(_tmpFromAvatar);
            String _tmpSendName;
            if (_cursor.isNull(_cursorIndexOfSendName)) {
               _tmpSendName = null;
            } else {
               _tmpSendName = _cursor.getString(_cursorIndexOfSendName);
            }

            _item.setSendName(_tmpSendName);
            String _tmpDraft;
            if (_cursor.isNull(_cursorIndexOfDraft)) {
               _tmpDraft = null;
            } else {
               _tmpDraft = _cursor.getString(_cursorIndexOfDraft);
            }

            _item.setDraft(_tmpDraft);
            // Long reads with no null check, as in the other readers.
            _item.setUnReadCount(_cursor.getLong(_cursorIndexOfUnReadCount));
            _item.setSecretUnReadCount(_cursor.getLong(_cursorIndexOfSecretUnReadCount));
            String _tmpSessionType;
            if (_cursor.isNull(_cursorIndexOfSessionType)) {
               _tmpSessionType = null;
            } else {
               _tmpSessionType = _cursor.getString(_cursorIndexOfSessionType);
            }

            _item.setSessionType(_tmpSessionType);
            _item.setMsgStatus(_cursor.getInt(_cursorIndexOfMsgStatus));
            _item.setAitSelf(_cursor.getInt(_cursorIndexOfAitSelf));
            _item.setTime(_cursor.getLong(_cursorIndexOfTime));
            _item.setChatDisturb(_cursor.getInt(_cursorIndexOfChatDisturb));
            String _tmpPendantUrl;
            if (_cursor.isNull(_cursorIndexOfPendantUrl)) {
               _tmpPendantUrl = null;
            } else {
               _tmpPendantUrl = _cursor.getString(_cursorIndexOfPendantUrl);
            }

            _item.setPendantUrl(_tmpPendantUrl);
            _item.setBeautifulNumber(_cursor.getInt(_cursorIndexOfBeautifulNumber));
            _item.setVipType(_cursor.getInt(_cursorIndexOfVipType));
            _item.setVipGrade(_cursor.getInt(_cursorIndexOfVipGrade));
            _item.setNameplate(_cursor.getInt(_cursorIndexOfNameplate));
            _item.setBlackDiamond(_cursor.getInt(_cursorIndexOfBlackDiamond));
            _item.setOnly(_cursor.getInt(_cursorIndexOfOnly));
            _item.setNickNameColour(_cursor.getInt(_cursorIndexOfNickNameColour));
            _item.setSpecialSvip(_cursor.getInt(_cursorIndexOfSpecialSvip));
            _item.setLastTimestamp(_cursor.getLong(_cursorIndexOfLastTimestamp));
            _item.setSendEfficacyTime(_cursor.getLong(_cursorIndexOfSendEfficacyTime));
            _item.setCallStatus(_cursor.getInt(_cursorIndexOfCallStatus));
            _item.setRiskFlag(_cursor.getInt(_cursorIndexOfRiskFlag));
            _item.setGroupMaxCount(_cursor.getInt(_cursorIndexOfGroupMaxCount));
            String _tmpNicknameEmoji;
            if (_cursor.isNull(_cursorIndexOfNicknameEmoji)) {
               _tmpNicknameEmoji = null;
            } else {
               _tmpNicknameEmoji = _cursor.getString(_cursorIndexOfNicknameEmoji);
            }

            _item.setNicknameEmoji(_tmpNicknameEmoji);
            _item.setAitTime(_cursor.getLong(_cursorIndexOfAitTime));
            String _tmpAitMsgId;
            if (_cursor.isNull(_cursorIndexOfAitMsgId)) {
               _tmpAitMsgId = null;
            } else {
               _tmpAitMsgId = _cursor.getString(_cursorIndexOfAitMsgId);
            }

            _item.setAitMsgId(_tmpAitMsgId);
            _item.setProtect(_cursor.getInt(_cursorIndexOfProtect));
            _item.setRole(_cursor.getInt(_cursorIndexOfRole));
            _item.setRealName(_cursor.getInt(_cursorIndexOfRealName));
            // Cursor order is preserved in the list.
            _result.add(_item);
         }

         contacts = _result;
      } finally {
         // Closes the cursor only; the query stays bound for another call() or for finalize().
         _cursor.close();
      }

      // Returned list is newly built on each call, so repeated calls yield separate lists.
      return contacts;
   }

    /**
     * A third copy of the same row mapping, selected by readContactList() only for type 2. Like
     * the other two non-releasing readers it closes the cursor and keeps the query bound, and
     * finalize() releases it when the object is collected.
     */
    private  ArrayList readRecentContactsOther() {
      RoomDatabase database = dao.__db;
      RoomSQLiteQuery st = this.query;
      // Runs the still-bound statement; because this reader never releases it, the same statement
      // can be run again on the next call().
      Cursor _cursor = DBUtil.query(database, st, false, null);

      ArrayList contacts;
      try {
         // 从游标字段名取索引
         int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
         // As with the column before it, any missing name throws IllegalArgumentException and
         // stops the read before any row is mapped.
         int _cursorIndexOfTopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "topTime");
         int _cursorIndexOfLastMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsg");
         int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
         int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
         int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
         int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
         int _cursorIndexOfFromNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "fromNickname");
         int _cursorIndexOfFromAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAvatar");
         int _cursorIndexOfSendName = CursorUtil.getColumnIndexOrThrow(_cursor, "sendName");
         int _cursorIndexOfDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "draft");
         // The unread-count columns are looked up the same way as the others; the contacts map
         // them to long fields further down.
         int _cursorIndexOfUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadCount");
         int _cursorIndexOfSecretUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "secretUnReadCount");
         int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
         int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msgStatus");
         int _cursorIndexOfAitSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "aitSelf");
         int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
         int _cursorIndexOfChatDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "chatDisturb");
         int _cursorIndexOfPendantUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pendantUrl");
         int _cursorIndexOfBeautifulNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "beautifulNumber");
         int _cursorIndexOfVipType = CursorUtil.getColumnIndexOrThrow(_cursor, "vipType");
         int _cursorIndexOfVipGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "vipGrade");
         int _cursorIndexOfNameplate = CursorUtil.getColumnIndexOrThrow(_cursor, "nameplate");
         int _cursorIndexOfBlackDiamond = CursorUtil.getColumnIndexOrThrow(_cursor, "blackDiamond");
         int _cursorIndexOfOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "only");
         int _cursorIndexOfNickNameColour = CursorUtil.getColumnIndexOrThrow(_cursor, "nickNameColour");
         int _cursorIndexOfSpecialSvip = CursorUtil.getColumnIndexOrThrow(_cursor, "specialSvip");
         int _cursorIndexOfLastTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimestamp");
         int _cursorIndexOfSendEfficacyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendEfficacyTime");
         int _cursorIndexOfCallStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "callStatus");
         int _cursorIndexOfRiskFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "riskFlag");
         int _cursorIndexOfGroupMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "groupMaxCount");
         int _cursorIndexOfNicknameEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "nicknameEmoji");
         int _cursorIndexOfAitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "aitTime");
         int _cursorIndexOfAitMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "aitMsgId");
         int _cursorIndexOfProtect = CursorUtil.getColumnIndexOrThrow(_cursor, "protect");
         int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
         int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
         // 创建结果列表，预留游标行数
         ArrayList _result = new ArrayList(_cursor.getCount());

         // 遍历每行
         while(_cursor.moveToNext()) {
            RecentContact _item;
            _item = new RecentContact();
            boolean top;
            // Integer flag to boolean: any non-zero value, not only 1, gives true.
            if (_cursor.getInt(_cursorIndexOfTop) != 0) {
               top = true;
            } else {
               top = false;
            }

            _item.setTop(top);
            _item.setTopTime(_cursor.getLong(_cursorIndexOfTopTime));
            String _tmpLastMsg;
            if (_cursor.isNull(_cursorIndexOfLastMsg)) {
               _tmpLastMsg = null;
            } else {
               _tmpLastMsg = _cursor.getString(_cursorIndexOfLastMsg);
            }

            _item.setLastMsg(_tmpLastMsg);
            _item.setMsgType(_cursor.getInt(_cursorIndexOfMsgType));
            String _tmpContactId;
            if (_cursor.isNull(_cursorIndexOfContactId)) {
               _tmpContactId = null;
            } else {
               _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
            }

            _item.setContactId(_tmpContactId);
            String _tmpAccount;
            if (_cursor.isNull(_cursorIndexOfAccount)) {
               _tmpAccount = null;
            } else {
               _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            }

            _item.setAccount(_tmpAccount);
            String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
               _tmpOwnerId = null;
            } else {
               _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }

            _item.setOwnerId(_tmpOwnerId);
            String _tmpFromNickname;
            if (_cursor.isNull(_cursorIndexOfFromNickname)) {
               _tmpFromNickname = null;
            } else {
               _tmpFromNickname = _cursor.getString(_cursorIndexOfFromNickname);
            }

            _item.setFromNickname(_tmpFromNickname);
            String _tmpFromAvatar;
            if (_cursor.isNull(_cursorIndexOfFromAvatar)) {
               _tmpFromAvatar = null;
            } else {
               _tmpFromAvatar = _cursor.getString(_cursorIndexOfFromAvatar);
            }

            _item.setFromAvatar(_tmpFromAvatar);
            String _tmpSendName;
            if (_cursor.isNull(_cursorIndexOfSendName)) {
               _tmpSendName = null;
            } else {
               _tmpSendName = _cursor.getString(_cursorIndexOfSendName);
            }

            _item.setSendName(_tmpSendName);
            String _tmpDraft;
            if (_cursor.isNull(_cursorIndexOfDraft)) {
               _tmpDraft = null;
            } else {
               _tmpDraft = _cursor.getString(_cursorIndexOfDraft);
            }

            _item.setDraft(_tmpDraft);
            // Numeric values go straight to the setters without a NULL check.
            _item.setUnReadCount(_cursor.getLong(_cursorIndexOfUnReadCount));
            _item.setSecretUnReadCount(_cursor.getLong(_cursorIndexOfSecretUnReadCount));
            String _tmpSessionType;
            if (_cursor.isNull(_cursorIndexOfSessionType)) {
               _tmpSessionType = null;
            } else {
               _tmpSessionType = _cursor.getString(_cursorIndexOfSessionType);
            }

            _item.setSessionType(_tmpSessionType);
            _item.setMsgStatus(_cursor.getInt(_cursorIndexOfMsgStatus));
            _item.setAitSelf(_cursor.getInt(_cursorIndexOfAitSelf));
            _item.setTime(_cursor.getLong(_cursorIndexOfTime));
            _item.setChatDisturb(_cursor.getInt(_cursorIndexOfChatDisturb));
            String _tmpPendantUrl;
            if (_cursor.isNull(_cursorIndexOfPendantUrl)) {
               _tmpPendantUrl = null;
            } else {
               _tmpPendantUrl = _cursor.getString(_cursorIndexOfPendantUrl);
            }

            _item.setPendantUrl(_tmpPendantUrl);
            _item.setBeautifulNumber(_cursor.getInt(_cursorIndexOfBeautifulNumber));
            _item.setVipType(_cursor.getInt(_cursorIndexOfVipType));
            _item.setVipGrade(_cursor.getInt(_cursorIndexOfVipGrade));
            _item.setNameplate(_cursor.getInt(_cursorIndexOfNameplate));
            _item.setBlackDiamond(_cursor.getInt(_cursorIndexOfBlackDiamond));
            _item.setOnly(_cursor.getInt(_cursorIndexOfOnly));
            _item.setNickNameColour(_cursor.getInt(_cursorIndexOfNickNameColour));
            _item.setSpecialSvip(_cursor.getInt(_cursorIndexOfSpecialSvip));
            _item.setLastTimestamp(_cursor.getLong(_cursorIndexOfLastTimestamp));
            _item.setSendEfficacyTime(_cursor.getLong(_cursorIndexOfSendEfficacyTime));
            _item.setCallStatus(_cursor.getInt(_cursorIndexOfCallStatus));
            _item.setRiskFlag(_cursor.getInt(_cursorIndexOfRiskFlag));
            _item.setGroupMaxCount(_cursor.getInt(_cursorIndexOfGroupMaxCount));
            String _tmpNicknameEmoji;
            if (_cursor.isNull(_cursorIndexOfNicknameEmoji)) {
               _tmpNicknameEmoji = null;
            } else {
               _tmpNicknameEmoji = _cursor.getString(_cursorIndexOfNicknameEmoji);
            }

            _item.setNicknameEmoji(_tmpNicknameEmoji);
            _item.setAitTime(_cursor.getLong(_cursorIndexOfAitTime));
            String _tmpAitMsgId;
            if (_cursor.isNull(_cursorIndexOfAitMsgId)) {
               _tmpAitMsgId = null;
            } else {
               _tmpAitMsgId = _cursor.getString(_cursorIndexOfAitMsgId);
            }

            _item.setAitMsgId(_tmpAitMsgId);
            _item.setProtect(_cursor.getInt(_cursorIndexOfProtect));
            _item.setRole(_cursor.getInt(_cursorIndexOfRole));
            _item.setRealName(_cursor.getInt(_cursorIndexOfRealName));
            // Each pass adds exactly one new RecentContact, so the list size equals the number of
            // rows visited.
            _result.add(_item);
         }

         // 返回结果
         contacts = _result;
      } finally {
         // Closing here covers both the normal path and an exception from the mapping loop.
         _cursor.close();
      }

      // Never null; an empty result gives an empty list.
      return contacts;
   }

    /**
     * The releasing form of the list reader: same mapping as the non-releasing readers, but the
     * finally block also releases the query. readContactList() sends types 3 and 10 here, and
     * every type it does not list, such as 11, falls to this reader through its default. After one
     * run the query is back in Room's pool, so this object must not run it again.
     */
    private  ArrayList readRecentContactsAndRelease() {
      RoomDatabase database = dao.__db;
      RoomSQLiteQuery st = this.query;
      // Runs the statement whose release the finally block below performs, once this single read
      // is done.
      Cursor _cursor = DBUtil.query(database, st, false, null);

      ArrayList contacts;
      try{
         // A missing column throws here; the finally block then both closes the cursor and
         // releases the query, so nothing stays held on that error path.
         int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
         int _cursorIndexOfTopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "topTime");
         int _cursorIndexOfLastMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsg");
         int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
         int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
         int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
         int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
         int _cursorIndexOfFromNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "fromNickname");
         int _cursorIndexOfFromAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAvatar");
         int _cursorIndexOfSendName = CursorUtil.getColumnIndexOrThrow(_cursor, "sendName");
         int _cursorIndexOfDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "draft");
         int _cursorIndexOfUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadCount");
         int _cursorIndexOfSecretUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "secretUnReadCount");
         int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
         int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msgStatus");
         int _cursorIndexOfAitSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "aitSelf");
         int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
         int _cursorIndexOfChatDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "chatDisturb");
         int _cursorIndexOfPendantUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pendantUrl");
         int _cursorIndexOfBeautifulNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "beautifulNumber");
         int _cursorIndexOfVipType = CursorUtil.getColumnIndexOrThrow(_cursor, "vipType");
         int _cursorIndexOfVipGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "vipGrade");
         int _cursorIndexOfNameplate = CursorUtil.getColumnIndexOrThrow(_cursor, "nameplate");
         int _cursorIndexOfBlackDiamond = CursorUtil.getColumnIndexOrThrow(_cursor, "blackDiamond");
         int _cursorIndexOfOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "only");
         int _cursorIndexOfNickNameColour = CursorUtil.getColumnIndexOrThrow(_cursor, "nickNameColour");
         int _cursorIndexOfSpecialSvip = CursorUtil.getColumnIndexOrThrow(_cursor, "specialSvip");
         int _cursorIndexOfLastTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimestamp");
         int _cursorIndexOfSendEfficacyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendEfficacyTime");
         int _cursorIndexOfCallStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "callStatus");
         int _cursorIndexOfRiskFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "riskFlag");
         int _cursorIndexOfGroupMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "groupMaxCount");
         int _cursorIndexOfNicknameEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "nicknameEmoji");
         int _cursorIndexOfAitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "aitTime");
         int _cursorIndexOfAitMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "aitMsgId");
         int _cursorIndexOfProtect = CursorUtil.getColumnIndexOrThrow(_cursor, "protect");
         int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
         int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
         // Presized to the row count; for 0 rows the capacity is 0 and the list stays empty.
         ArrayList _result = new ArrayList(_cursor.getCount());

         // Visits the rows from first to last; no row is skipped or visited twice.
         while(_cursor.moveToNext()) {
            RecentContact _item;
            _item = new RecentContact();
            boolean top;
            // Any non-zero stored value becomes true; only 0 becomes false.
            if (_cursor.getInt(_cursorIndexOfTop) != 0) {
               top = true;
            } else {
               top = false;
            }

            _item.setTop(top);
            _item.setTopTime(_cursor.getLong(_cursorIndexOfTopTime));
            String _tmpLastMsg;
            if (_cursor.isNull(_cursorIndexOfLastMsg)) {
               _tmpLastMsg = null;
            } else {
               _tmpLastMsg = _cursor.getString(_cursorIndexOfLastMsg);
            }

            _item.setLastMsg(_tmpLastMsg);
            _item.setMsgType(_cursor.getInt(_cursorIndexOfMsgType));
            String _tmpContactId;
            if (_cursor.isNull(_cursorIndexOfContactId)) {
               _tmpContactId = null;
            } else {
               _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
            }

            _item.setContactId(_tmpContactId);
            String _tmpAccount;
            if (_cursor.isNull(_cursorIndexOfAccount)) {
               _tmpAccount = null;
            } else {
               _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            }

            _item.setAccount(_tmpAccount);
            String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
               _tmpOwnerId = null;
            } else {
               _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }

            _item.setOwnerId(_tmpOwnerId);
            String _tmpFromNickname;
            if (_cursor.isNull(_cursorIndexOfFromNickname)) {
               _tmpFromNickname = null;
            } else {
               _tmpFromNickname = _cursor.getString(_cursorIndexOfFromNickname);
            }

            _item.setFromNickname(_tmpFromNickname);
            String _tmpFromAvatar;
            if (_cursor.isNull(_cursorIndexOfFromAvatar)) {
               _tmpFromAvatar = null;
            } else {
               _tmpFromAvatar = _cursor.getString(_cursorIndexOfFromAvatar);
            }

            _item.setFromAvatar(_tmpFromAvatar);
            String _tmpSendName;
            if (_cursor.isNull(_cursorIndexOfSendName)) {
               _tmpSendName = null;
            } else {
               _tmpSendName = _cursor.getString(_cursorIndexOfSendName);
            }

            _item.setSendName(_tmpSendName);
            String _tmpDraft;
            if (_cursor.isNull(_cursorIndexOfDraft)) {
               _tmpDraft = null;
            } else {
               _tmpDraft = _cursor.getString(_cursorIndexOfDraft);
            }

            _item.setDraft(_tmpDraft);
            _item.setUnReadCount(_cursor.getLong(_cursorIndexOfUnReadCount));
            _item.setSecretUnReadCount(_cursor.getLong(_cursorIndexOfSecretUnReadCount));
            String _tmpSessionType;
            if (_cursor.isNull(_cursorIndexOfSessionType)) {
               _tmpSessionType = null;
            } else {
               _tmpSessionType = _cursor.getString(_cursorIndexOfSessionType);
            }

            _item.setSessionType(_tmpSessionType);
            _item.setMsgStatus(_cursor.getInt(_cursorIndexOfMsgStatus));
            _item.setAitSelf(_cursor.getInt(_cursorIndexOfAitSelf));
            _item.setTime(_cursor.getLong(_cursorIndexOfTime));
            _item.setChatDisturb(_cursor.getInt(_cursorIndexOfChatDisturb));
            String _tmpPendantUrl;
            if (_cursor.isNull(_cursorIndexOfPendantUrl)) {
               _tmpPendantUrl = null;
            } else {
               _tmpPendantUrl = _cursor.getString(_cursorIndexOfPendantUrl);
            }

            _item.setPendantUrl(_tmpPendantUrl);
            _item.setBeautifulNumber(_cursor.getInt(_cursorIndexOfBeautifulNumber));
            _item.setVipType(_cursor.getInt(_cursorIndexOfVipType));
            _item.setVipGrade(_cursor.getInt(_cursorIndexOfVipGrade));
            _item.setNameplate(_cursor.getInt(_cursorIndexOfNameplate));
            _item.setBlackDiamond(_cursor.getInt(_cursorIndexOfBlackDiamond));
            _item.setOnly(_cursor.getInt(_cursorIndexOfOnly));
            _item.setNickNameColour(_cursor.getInt(_cursorIndexOfNickNameColour));
            _item.setSpecialSvip(_cursor.getInt(_cursorIndexOfSpecialSvip));
            _item.setLastTimestamp(_cursor.getLong(_cursorIndexOfLastTimestamp));
            _item.setSendEfficacyTime(_cursor.getLong(_cursorIndexOfSendEfficacyTime));
            _item.setCallStatus(_cursor.getInt(_cursorIndexOfCallStatus));
            _item.setRiskFlag(_cursor.getInt(_cursorIndexOfRiskFlag));
            _item.setGroupMaxCount(_cursor.getInt(_cursorIndexOfGroupMaxCount));
            String _tmpNicknameEmoji;
            if (_cursor.isNull(_cursorIndexOfNicknameEmoji)) {
               _tmpNicknameEmoji = null;
            } else {
               _tmpNicknameEmoji = _cursor.getString(_cursorIndexOfNicknameEmoji);
            }

            _item.setNicknameEmoji(_tmpNicknameEmoji);
            _item.setAitTime(_cursor.getLong(_cursorIndexOfAitTime));
            String _tmpAitMsgId;
            if (_cursor.isNull(_cursorIndexOfAitMsgId)) {
               _tmpAitMsgId = null;
            } else {
               _tmpAitMsgId = _cursor.getString(_cursorIndexOfAitMsgId);
            }

            _item.setAitMsgId(_tmpAitMsgId);
            _item.setProtect(_cursor.getInt(_cursorIndexOfProtect));
            _item.setRole(_cursor.getInt(_cursorIndexOfRole));
            _item.setRealName(_cursor.getInt(_cursorIndexOfRealName));
            // Appends in cursor order, so any ordering comes from the SQL.
            _result.add(_item);
         }

         // The result is kept in a local declared before the try so it outlives the finally block.
         contacts = _result;
      } finally {
         // The cursor is closed before the query is released, so the statement is handed back only
         // after nothing reads from it any more.
         _cursor.close();
         // Returns the statement to Room's shared pool; from here on this object must not run it
         // again, and finalize() does not release it a second time for the types that reach this
         // method through call().
         this.query.release();
      }

      // The caller gets a fully built list with no open cursor and no bound statement behind it.
      return contacts;
   }

    /**
     * Releasing list reader used for type 8; its body matches readRecentContactsAndRelease
     * exactly, closing the cursor and then releasing the query in its finally block.
     */
    private  ArrayList readRecentContactsAndReleaseAlt() {
      RoomDatabase database = dao.__db;
      RoomSQLiteQuery stmt = this.query;
      // Single run of the bound statement; it is released in the finally block below.
      Cursor _cursor = DBUtil.query(database, stmt, false, null);

      ArrayList contacts;
      try{
         // Column lookup by name, done once; a missing column throws and triggers both cleanup
         // steps in the finally block.
         int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
         int _cursorIndexOfTopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "topTime");
         int _cursorIndexOfLastMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsg");
         int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
         int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
         int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
         int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
         int _cursorIndexOfFromNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "fromNickname");
         int _cursorIndexOfFromAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAvatar");
         int _cursorIndexOfSendName = CursorUtil.getColumnIndexOrThrow(_cursor, "sendName");
         int _cursorIndexOfDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "draft");
         int _cursorIndexOfUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadCount");
         int _cursorIndexOfSecretUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "secretUnReadCount");
         int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
         int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msgStatus");
         int _cursorIndexOfAitSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "aitSelf");
         int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
         int _cursorIndexOfChatDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "chatDisturb");
         int _cursorIndexOfPendantUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pendantUrl");
         int _cursorIndexOfBeautifulNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "beautifulNumber");
         int _cursorIndexOfVipType = CursorUtil.getColumnIndexOrThrow(_cursor, "vipType");
         int _cursorIndexOfVipGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "vipGrade");
         int _cursorIndexOfNameplate = CursorUtil.getColumnIndexOrThrow(_cursor, "nameplate");
         int _cursorIndexOfBlackDiamond = CursorUtil.getColumnIndexOrThrow(_cursor, "blackDiamond");
         int _cursorIndexOfOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "only");
         int _cursorIndexOfNickNameColour = CursorUtil.getColumnIndexOrThrow(_cursor, "nickNameColour");
         int _cursorIndexOfSpecialSvip = CursorUtil.getColumnIndexOrThrow(_cursor, "specialSvip");
         int _cursorIndexOfLastTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimestamp");
         int _cursorIndexOfSendEfficacyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendEfficacyTime");
         int _cursorIndexOfCallStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "callStatus");
         int _cursorIndexOfRiskFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "riskFlag");
         int _cursorIndexOfGroupMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "groupMaxCount");
         int _cursorIndexOfNicknameEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "nicknameEmoji");
         int _cursorIndexOfAitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "aitTime");
         int _cursorIndexOfAitMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "aitMsgId");
         int _cursorIndexOfProtect = CursorUtil.getColumnIndexOrThrow(_cursor, "protect");
         int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
         int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
         // Presized from getCount(); the cursor's row count matches the number of loop passes that
         // follow.
         ArrayList _result = new ArrayList(_cursor.getCount());

         // No rows means no passes and an empty list.
         while(_cursor.moveToNext()) {
            RecentContact _item;
            _item = new RecentContact();
            boolean top;
            if (_cursor.getInt(_cursorIndexOfTop) != 0) {
               top = true;
            } else {
               top = false;
            }

            _item.setTop(top);
            _item.setTopTime(_cursor.getLong(_cursorIndexOfTopTime));
            String _tmpLastMsg;
            if (_cursor.isNull(_cursorIndexOfLastMsg)) {
               _tmpLastMsg = null;
            } else {
               _tmpLastMsg = _cursor.getString(_cursorIndexOfLastMsg);
            }

            _item.setLastMsg(_tmpLastMsg);
            _item.setMsgType(_cursor.getInt(_cursorIndexOfMsgType));
            String _tmpContactId;
            if (_cursor.isNull(_cursorIndexOfContactId)) {
               _tmpContactId = null;
            } else {
               _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
            }

            _item.setContactId(_tmpContactId);
            String _tmpAccount;
            if (_cursor.isNull(_cursorIndexOfAccount)) {
               _tmpAccount = null;
            } else {
               _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            }

            _item.setAccount(_tmpAccount);
            String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
               _tmpOwnerId = null;
            } else {
               _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }

            _item.setOwnerId(_tmpOwnerId);
            String _tmpFromNickname;
            if (_cursor.isNull(_cursorIndexOfFromNickname)) {
               _tmpFromNickname = null;
            } else {
               _tmpFromNickname = _cursor.getString(_cursorIndexOfFromNickname);
            }

            _item.setFromNickname(_tmpFromNickname);
            String _tmpFromAvatar;
            if (_cursor.isNull(_cursorIndexOfFromAvatar)) {
               _tmpFromAvatar = null;
            } else {
               _tmpFromAvatar = _cursor.getString(_cursorIndexOfFromAvatar);
            }

            _item.setFromAvatar(_tmpFromAvatar);
            String _tmpSendName;
            if (_cursor.isNull(_cursorIndexOfSendName)) {
               _tmpSendName = null;
            } else {
               _tmpSendName = _cursor.getString(_cursorIndexOfSendName);
            }

            _item.setSendName(_tmpSendName);
            String _tmpDraft;
            if (_cursor.isNull(_cursorIndexOfDraft)) {
               _tmpDraft = null;
            } else {
               _tmpDraft = _cursor.getString(_cursorIndexOfDraft);
            }

            _item.setDraft(_tmpDraft);
            _item.setUnReadCount(_cursor.getLong(_cursorIndexOfUnReadCount));
            _item.setSecretUnReadCount(_cursor.getLong(_cursorIndexOfSecretUnReadCount));
            String _tmpSessionType;
            if (_cursor.isNull(_cursorIndexOfSessionType)) {
               _tmpSessionType = null;
            } else {
               _tmpSessionType = _cursor.getString(_cursorIndexOfSessionType);
            }

            _item.setSessionType(_tmpSessionType);
            _item.setMsgStatus(_cursor.getInt(_cursorIndexOfMsgStatus));
            _item.setAitSelf(_cursor.getInt(_cursorIndexOfAitSelf));
            _item.setTime(_cursor.getLong(_cursorIndexOfTime));
            _item.setChatDisturb(_cursor.getInt(_cursorIndexOfChatDisturb));
            String _tmpPendantUrl;
            if (_cursor.isNull(_cursorIndexOfPendantUrl)) {
               _tmpPendantUrl = null;
            } else {
               _tmpPendantUrl = _cursor.getString(_cursorIndexOfPendantUrl);
            }

            _item.setPendantUrl(_tmpPendantUrl);
            _item.setBeautifulNumber(_cursor.getInt(_cursorIndexOfBeautifulNumber));
            _item.setVipType(_cursor.getInt(_cursorIndexOfVipType));
            _item.setVipGrade(_cursor.getInt(_cursorIndexOfVipGrade));
            _item.setNameplate(_cursor.getInt(_cursorIndexOfNameplate));
            _item.setBlackDiamond(_cursor.getInt(_cursorIndexOfBlackDiamond));
            _item.setOnly(_cursor.getInt(_cursorIndexOfOnly));
            _item.setNickNameColour(_cursor.getInt(_cursorIndexOfNickNameColour));
            _item.setSpecialSvip(_cursor.getInt(_cursorIndexOfSpecialSvip));
            _item.setLastTimestamp(_cursor.getLong(_cursorIndexOfLastTimestamp));
            _item.setSendEfficacyTime(_cursor.getLong(_cursorIndexOfSendEfficacyTime));
            _item.setCallStatus(_cursor.getInt(_cursorIndexOfCallStatus));
            _item.setRiskFlag(_cursor.getInt(_cursorIndexOfRiskFlag));
            _item.setGroupMaxCount(_cursor.getInt(_cursorIndexOfGroupMaxCount));
            String _tmpNicknameEmoji;
            if (_cursor.isNull(_cursorIndexOfNicknameEmoji)) {
               _tmpNicknameEmoji = null;
            } else {
               _tmpNicknameEmoji = _cursor.getString(_cursorIndexOfNicknameEmoji);
            }

            _item.setNicknameEmoji(_tmpNicknameEmoji);
            _item.setAitTime(_cursor.getLong(_cursorIndexOfAitTime));
            String _tmpAitMsgId;
            if (_cursor.isNull(_cursorIndexOfAitMsgId)) {
               _tmpAitMsgId = null;
            } else {
               _tmpAitMsgId = _cursor.getString(_cursorIndexOfAitMsgId);
            }

            _item.setAitMsgId(_tmpAitMsgId);
            _item.setProtect(_cursor.getInt(_cursorIndexOfProtect));
            _item.setRole(_cursor.getInt(_cursorIndexOfRole));
            _item.setRealName(_cursor.getInt(_cursorIndexOfRealName));
            // One entry is added per row, in the cursor's order.
            _result.add(_item);
         }

         contacts = _result;
      } finally {
         // Closed even if mapping a row throws partway through the loop.
         _cursor.close();
         // Released after the close; later runs of this object's query are not allowed from this
         // point.
         this.query.release();
      }

      // Never null; zero rows return an empty list.
      return contacts;
   }

    /**
     * Releasing list reader used only for type 9; its mapping and cleanup match
     * readRecentContactsAndRelease, so the result is a full list and the statement goes back to
     * Room's pool afterwards.
     */
    private  ArrayList readRecentContactsAndReleaseOther() {
      RoomDatabase database = dao.__db;
      RoomSQLiteQuery stmt = this.query;
      // Executed once; the release in the finally block ends this object's use of the statement.
      Cursor _cursor = DBUtil.query(database, stmt, false, null);

      ArrayList contacts;
      try{
         // Same by-name lookups as in every reader; missing columns throw IllegalArgumentException
         // before any row is read.
         int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
         int _cursorIndexOfTopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "topTime");
         int _cursorIndexOfLastMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsg");
         int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
         int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
         int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
         int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
         int _cursorIndexOfFromNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "fromNickname");
         int _cursorIndexOfFromAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAvatar");
         int _cursorIndexOfSendName = CursorUtil.getColumnIndexOrThrow(_cursor, "sendName");
         int _cursorIndexOfDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "draft");
         int _cursorIndexOfUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadCount");
         int _cursorIndexOfSecretUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "secretUnReadCount");
         int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
         int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msgStatus");
         int _cursorIndexOfAitSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "aitSelf");
         int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
         int _cursorIndexOfChatDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "chatDisturb");
         int _cursorIndexOfPendantUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pendantUrl");
         int _cursorIndexOfBeautifulNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "beautifulNumber");
         int _cursorIndexOfVipType = CursorUtil.getColumnIndexOrThrow(_cursor, "vipType");
         int _cursorIndexOfVipGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "vipGrade");
         int _cursorIndexOfNameplate = CursorUtil.getColumnIndexOrThrow(_cursor, "nameplate");
         int _cursorIndexOfBlackDiamond = CursorUtil.getColumnIndexOrThrow(_cursor, "blackDiamond");
         int _cursorIndexOfOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "only");
         int _cursorIndexOfNickNameColour = CursorUtil.getColumnIndexOrThrow(_cursor, "nickNameColour");
         int _cursorIndexOfSpecialSvip = CursorUtil.getColumnIndexOrThrow(_cursor, "specialSvip");
         int _cursorIndexOfLastTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimestamp");
         int _cursorIndexOfSendEfficacyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendEfficacyTime");
         int _cursorIndexOfCallStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "callStatus");
         int _cursorIndexOfRiskFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "riskFlag");
         int _cursorIndexOfGroupMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "groupMaxCount");
         int _cursorIndexOfNicknameEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "nicknameEmoji");
         int _cursorIndexOfAitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "aitTime");
         int _cursorIndexOfAitMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "aitMsgId");
         int _cursorIndexOfProtect = CursorUtil.getColumnIndexOrThrow(_cursor, "protect");
         int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
         int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
         // Capacity equals the row count, so appending never resizes the list.
         ArrayList _result = new ArrayList(_cursor.getCount());

         // Row loop; an empty result skips it entirely.
         while(_cursor.moveToNext()) {
            RecentContact _item;
            _item = new RecentContact();
            boolean top;
            if (_cursor.getInt(_cursorIndexOfTop) != 0) {
               top = true;
            } else {
               top = false;
            }

            _item.setTop(top);
            _item.setTopTime(_cursor.getLong(_cursorIndexOfTopTime));
            String _tmpLastMsg;
            if (_cursor.isNull(_cursorIndexOfLastMsg)) {
               _tmpLastMsg = null;
            } else {
               _tmpLastMsg = _cursor.getString(_cursorIndexOfLastMsg);
            }

            _item.setLastMsg(_tmpLastMsg);
            _item.setMsgType(_cursor.getInt(_cursorIndexOfMsgType));
            String _tmpContactId;
            if (_cursor.isNull(_cursorIndexOfContactId)) {
               _tmpContactId = null;
            } else {
               _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
            }

            _item.setContactId(_tmpContactId);
            String _tmpAccount;
            if (_cursor.isNull(_cursorIndexOfAccount)) {
               _tmpAccount = null;
            } else {
               _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            }

            _item.setAccount(_tmpAccount);
            String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
               _tmpOwnerId = null;
            } else {
               _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }

            _item.setOwnerId(_tmpOwnerId);
            String _tmpFromNickname;
            if (_cursor.isNull(_cursorIndexOfFromNickname)) {
               _tmpFromNickname = null;
            } else {
               _tmpFromNickname = _cursor.getString(_cursorIndexOfFromNickname);
            }

            _item.setFromNickname(_tmpFromNickname);
            String _tmpFromAvatar;
            if (_cursor.isNull(_cursorIndexOfFromAvatar)) {
               _tmpFromAvatar = null;
            } else {
               _tmpFromAvatar = _cursor.getString(_cursorIndexOfFromAvatar);
            }

            _item.setFromAvatar(_tmpFromAvatar);
            String _tmpSendName;
            if (_cursor.isNull(_cursorIndexOfSendName)) {
               _tmpSendName = null;
            } else {
               _tmpSendName = _cursor.getString(_cursorIndexOfSendName);
            }

            _item.setSendName(_tmpSendName);
            String _tmpDraft;
            if (_cursor.isNull(_cursorIndexOfDraft)) {
               _tmpDraft = null;
            } else {
               _tmpDraft = _cursor.getString(_cursorIndexOfDraft);
            }

            _item.setDraft(_tmpDraft);
            _item.setUnReadCount(_cursor.getLong(_cursorIndexOfUnReadCount));
            _item.setSecretUnReadCount(_cursor.getLong(_cursorIndexOfSecretUnReadCount));
            String _tmpSessionType;
            if (_cursor.isNull(_cursorIndexOfSessionType)) {
               _tmpSessionType = null;
            } else {
               _tmpSessionType = _cursor.getString(_cursorIndexOfSessionType);
            }

            _item.setSessionType(_tmpSessionType);
            _item.setMsgStatus(_cursor.getInt(_cursorIndexOfMsgStatus));
            _item.setAitSelf(_cursor.getInt(_cursorIndexOfAitSelf));
            _item.setTime(_cursor.getLong(_cursorIndexOfTime));
            _item.setChatDisturb(_cursor.getInt(_cursorIndexOfChatDisturb));
            String _tmpPendantUrl;
            if (_cursor.isNull(_cursorIndexOfPendantUrl)) {
               _tmpPendantUrl = null;
            } else {
               _tmpPendantUrl = _cursor.getString(_cursorIndexOfPendantUrl);
            }

            _item.setPendantUrl(_tmpPendantUrl);
            _item.setBeautifulNumber(_cursor.getInt(_cursorIndexOfBeautifulNumber));
            _item.setVipType(_cursor.getInt(_cursorIndexOfVipType));
            _item.setVipGrade(_cursor.getInt(_cursorIndexOfVipGrade));
            _item.setNameplate(_cursor.getInt(_cursorIndexOfNameplate));
            _item.setBlackDiamond(_cursor.getInt(_cursorIndexOfBlackDiamond));
            _item.setOnly(_cursor.getInt(_cursorIndexOfOnly));
            _item.setNickNameColour(_cursor.getInt(_cursorIndexOfNickNameColour));
            _item.setSpecialSvip(_cursor.getInt(_cursorIndexOfSpecialSvip));
            _item.setLastTimestamp(_cursor.getLong(_cursorIndexOfLastTimestamp));
            _item.setSendEfficacyTime(_cursor.getLong(_cursorIndexOfSendEfficacyTime));
            _item.setCallStatus(_cursor.getInt(_cursorIndexOfCallStatus));
            _item.setRiskFlag(_cursor.getInt(_cursorIndexOfRiskFlag));
            _item.setGroupMaxCount(_cursor.getInt(_cursorIndexOfGroupMaxCount));
            String _tmpNicknameEmoji;
            if (_cursor.isNull(_cursorIndexOfNicknameEmoji)) {
               _tmpNicknameEmoji = null;
            } else {
               _tmpNicknameEmoji = _cursor.getString(_cursorIndexOfNicknameEmoji);
            }

            _item.setNicknameEmoji(_tmpNicknameEmoji);
            _item.setAitTime(_cursor.getLong(_cursorIndexOfAitTime));
            String _tmpAitMsgId;
            if (_cursor.isNull(_cursorIndexOfAitMsgId)) {
               _tmpAitMsgId = null;
            } else {
               _tmpAitMsgId = _cursor.getString(_cursorIndexOfAitMsgId);
            }

            _item.setAitMsgId(_tmpAitMsgId);
            _item.setProtect(_cursor.getInt(_cursorIndexOfProtect));
            _item.setRole(_cursor.getInt(_cursorIndexOfRole));
            _item.setRealName(_cursor.getInt(_cursorIndexOfRealName));
            // Added in cursor order; no sorting happens here.
            _result.add(_item);
         }

         contacts = _result;
      } finally {
         // Cursor first, so no read is still under way when the statement is released.
         _cursor.close();
         // Hands the statement back to Room's pool; no path in this class re-runs it after this
         // for type 9.
         this.query.release();
      }

      // The list is independent of the now closed cursor.
      return contacts;
   }

    /**
     * Maps at most one RecentContact, from the first row only, and returns null when the query
     * yields no rows; any further rows are ignored. call() uses it for types 7 and 12. It always
     * releases the query in its finally block, whatever queryType holds, so a second run on the
     * same object is not allowed.
     */
    public final RecentContact readFirstContact() {
      RoomDatabase database = dao.__db;
      RoomSQLiteQuery st = this.query;
      // The cursor is opened here and closed, along with the query release, in the finally block.
      Cursor _cursor = DBUtil.query(database, st, false, null);

      RecentContact contact;
      try {
         // 从游标字段名取索引
         int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
         // Indexes are resolved before moveToFirst(), so a missing column throws
         // IllegalArgumentException even when the result has no rows at all.
         int _cursorIndexOfTopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "topTime");
         int _cursorIndexOfLastMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsg");
         int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
         int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
         int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
         int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
         int _cursorIndexOfFromNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "fromNickname");
         int _cursorIndexOfFromAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAvatar");
         int _cursorIndexOfSendName = CursorUtil.getColumnIndexOrThrow(_cursor, "sendName");
         int _cursorIndexOfDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "draft");
         int _cursorIndexOfUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadCount");
         int _cursorIndexOfSecretUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "secretUnReadCount");
         int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
         int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msgStatus");
         int _cursorIndexOfAitSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "aitSelf");
         int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
         int _cursorIndexOfChatDisturb = CursorUtil.getColumnIndexOrThrow(_cursor, "chatDisturb");
         int _cursorIndexOfPendantUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pendantUrl");
         int _cursorIndexOfBeautifulNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "beautifulNumber");
         int _cursorIndexOfVipType = CursorUtil.getColumnIndexOrThrow(_cursor, "vipType");
         int _cursorIndexOfVipGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "vipGrade");
         int _cursorIndexOfNameplate = CursorUtil.getColumnIndexOrThrow(_cursor, "nameplate");
         int _cursorIndexOfBlackDiamond = CursorUtil.getColumnIndexOrThrow(_cursor, "blackDiamond");
         int _cursorIndexOfOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "only");
         int _cursorIndexOfNickNameColour = CursorUtil.getColumnIndexOrThrow(_cursor, "nickNameColour");
         int _cursorIndexOfSpecialSvip = CursorUtil.getColumnIndexOrThrow(_cursor, "specialSvip");
         int _cursorIndexOfLastTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimestamp");
         int _cursorIndexOfSendEfficacyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendEfficacyTime");
         int _cursorIndexOfCallStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "callStatus");
         int _cursorIndexOfRiskFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "riskFlag");
         int _cursorIndexOfGroupMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "groupMaxCount");
         int _cursorIndexOfNicknameEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "nicknameEmoji");
         int _cursorIndexOfAitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "aitTime");
         int _cursorIndexOfAitMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "aitMsgId");
         int _cursorIndexOfProtect = CursorUtil.getColumnIndexOrThrow(_cursor, "protect");
         int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
         int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
         // Holds either the mapped first row or null; assigned on both branches below, so it is
         // always set before use.
         RecentContact _result;
         // 读取首行数据
         if (_cursor.moveToFirst()) {
            // 创建实体对象
            _result = new RecentContact();
            // 设置置顶状态
            _result.setTop(_cursor.getInt(_cursorIndexOfTop) != 0);
            // 设置置顶时间
            _result.setTopTime(_cursor.getLong(_cursorIndexOfTopTime));
            // Same null rule as the list readers in compact form: a NULL text cell gives a null
            // field, otherwise the string is read.
            _result.setLastMsg(_cursor.isNull(_cursorIndexOfLastMsg) ? null : _cursor.getString(_cursorIndexOfLastMsg));
            _result.setMsgType(_cursor.getInt(_cursorIndexOfMsgType));
            _result.setContactId(_cursor.isNull(_cursorIndexOfContactId) ? null : _cursor.getString(_cursorIndexOfContactId));
            _result.setAccount(_cursor.isNull(_cursorIndexOfAccount) ? null : _cursor.getString(_cursorIndexOfAccount));
            _result.setOwnerId(_cursor.isNull(_cursorIndexOfOwnerId) ? null : _cursor.getString(_cursorIndexOfOwnerId));
            _result.setFromNickname(_cursor.isNull(_cursorIndexOfFromNickname) ? null : _cursor.getString(_cursorIndexOfFromNickname));
            _result.setFromAvatar(_cursor.isNull(_cursorIndexOfFromAvatar) ? null : _cursor.getString(_cursorIndexOfFromAvatar));
            _result.setSendName(_cursor.isNull(_cursorIndexOfSendName) ? null : _cursor.getString(_cursorIndexOfSendName));
            _result.setDraft(_cursor.isNull(_cursorIndexOfDraft) ? null : _cursor.getString(_cursorIndexOfDraft));
            // Counts are read as long with no NULL check; both counters follow this rule.
            _result.setUnReadCount(_cursor.getLong(_cursorIndexOfUnReadCount));
            _result.setSecretUnReadCount(_cursor.getLong(_cursorIndexOfSecretUnReadCount));
            _result.setSessionType(_cursor.isNull(_cursorIndexOfSessionType) ? null : _cursor.getString(_cursorIndexOfSessionType));
            _result.setMsgStatus(_cursor.getInt(_cursorIndexOfMsgStatus));
            _result.setAitSelf(_cursor.getInt(_cursorIndexOfAitSelf));
            _result.setTime(_cursor.getLong(_cursorIndexOfTime));
            _result.setChatDisturb(_cursor.getInt(_cursorIndexOfChatDisturb));
            _result.setPendantUrl(_cursor.isNull(_cursorIndexOfPendantUrl) ? null : _cursor.getString(_cursorIndexOfPendantUrl));
            _result.setBeautifulNumber(_cursor.getInt(_cursorIndexOfBeautifulNumber));
            _result.setVipType(_cursor.getInt(_cursorIndexOfVipType));
            _result.setVipGrade(_cursor.getInt(_cursorIndexOfVipGrade));
            _result.setNameplate(_cursor.getInt(_cursorIndexOfNameplate));
            _result.setBlackDiamond(_cursor.getInt(_cursorIndexOfBlackDiamond));
            _result.setOnly(_cursor.getInt(_cursorIndexOfOnly));
            _result.setNickNameColour(_cursor.getInt(_cursorIndexOfNickNameColour));
            _result.setSpecialSvip(_cursor.getInt(_cursorIndexOfSpecialSvip));
            _result.setLastTimestamp(_cursor.getLong(_cursorIndexOfLastTimestamp));
            _result.setSendEfficacyTime(_cursor.getLong(_cursorIndexOfSendEfficacyTime));
            _result.setCallStatus(_cursor.getInt(_cursorIndexOfCallStatus));
            _result.setRiskFlag(_cursor.getInt(_cursorIndexOfRiskFlag));
            _result.setGroupMaxCount(_cursor.getInt(_cursorIndexOfGroupMaxCount));
            _result.setNicknameEmoji(_cursor.isNull(_cursorIndexOfNicknameEmoji) ? null : _cursor.getString(_cursorIndexOfNicknameEmoji));
            _result.setAitTime(_cursor.getLong(_cursorIndexOfAitTime));
            _result.setAitMsgId(_cursor.isNull(_cursorIndexOfAitMsgId) ? null : _cursor.getString(_cursorIndexOfAitMsgId));
            _result.setProtect(_cursor.getInt(_cursorIndexOfProtect));
            _result.setRole(_cursor.getInt(_cursorIndexOfRole));
            // Last column mapped; the field set matches the list readers one for one, so the two
            // mapping styles must change together.
            _result.setRealName(_cursor.getInt(_cursorIndexOfRealName));
         } else {
            // 无数据时返回空
            _result = null;
         }

         // 返回结果
         contact = _result;
      } finally {
         // Closed on every path, including when a column lookup throws.
         _cursor.close();
         // Released on every path and for every queryType, so the statement cannot be reused by
         // this object afterwards.
         this.query.release();
      }

      // null here means the query matched no row, not that a read failed; failures surface as
      // exceptions.
      return contact;
   }

    /**
     * Reads a single nullable Long from column 0 of the first row, by position rather than by
     * name, so it fits queries that select one value such as a count or a timestamp. call() uses
     * it for types 4, 5, 6, 13 and any unlisted type. It returns null both for an empty result and
     * for a NULL cell, so callers cannot tell those two cases apart from the return value.
     */
    public final Long readFirstLong() {
      RoomDatabase database = dao.__db;
      RoomSQLiteQuery st = this.query;
      // Same call as the contact readers: no in-memory copy and no cancellation signal.
      Cursor _cursor = DBUtil.query(database, st, false, null);

      Long value;
      try{
         // Boxed Long so that "no value" can be returned as null instead of a placeholder number.
         Long _result;
         // Only the first row matters; any further rows are never read.
         if (_cursor.moveToFirst()) {
            // Checked before getLong so a NULL cell becomes null instead of a number.
            if (_cursor.isNull(0)) {
               _result = null;
            } else {
               // Autoboxed from the cursor's primitive long; for example, a stored 42 returns Long
               // 42.
               _result = _cursor.getLong(0);
            }
         } else {
            // The empty-result case; for instance, a lookup that matches no row ends here with
            // null.
            _result = null;
         }

         // Copied out so the value survives the finally block.
         value = _result;
      } finally {
         // Closed first on every path, before any release decision.
         _cursor.close();
         // types 4 and 6 keep the query alive; finalize() releases it
         if (this.queryType != 4 && this.queryType != 6) {
            // Reached for types 5 and 13 and any unlisted type, which hand the statement back
            // after this single read.
            this.query.release();
         }
      }

      // May be null for an empty result or a NULL cell.
      return value;
   }

    /**
     * Routes list-shaped reads: types 0, 1 and 2 go to the readers that keep the query bound,
     * types 3, 8, 9 and 10 go to readers that release it, and every other type, including 11,
     * falls to readRecentContactsAndRelease through the default. Being public, it can also be
     * called directly, and then it routes by the same table whatever call() would have chosen.
     */
    public final ArrayList readContactList() {
      // Every branch returns, so no case falls through into the next.
      switch (this.queryType) {
         // Types 0, 1 and 2 pair with finalize(), which releases the query for exactly those three
         // list types.
         case 0:
            return this.readRecentContactsPlain();
         case 1:
            return this.readRecentContactsAlt();
         case 2:
            return this.readRecentContactsOther();
         // Types 3 and 10 and the default share one reader; 8 and 9 use copies of it with
         // identical behaviour.
         case 3:
            return this.readRecentContactsAndRelease();
         case 8:
            return this.readRecentContactsAndReleaseAlt();
         case 9:
            return this.readRecentContactsAndReleaseOther();
         case 10:
            return this.readRecentContactsAndRelease();
         // Covers type 11 and any other value not listed above, so an unknown type still yields a
         // list, and the query is released after it.
         default:
            return this.readRecentContactsAndRelease();
      }
    }

    /**
     * Entry point for executors or Room helpers that run a Callable. The result is an Object, so
     * the caller must cast by queryType: an ArrayList of RecentContact for types 0 to 3 and 8 to
     * 11, a RecentContact or null for 7 and 12, and a Long or null for 4, 5, 6, 13 and any other
     * value.
     */
    @Override
    public final Object call() {
      // Each case returns directly, so no case falls through into the next.
      switch (this.queryType) {
         case 0:
            return this.readContactList();
         case 1:
            return this.readContactList();
         case 2:
            return this.readContactList();
         case 3:
            return this.readContactList();
         // Types 4 and 6 read a Long but keep the query bound, leaving its release to finalize();
         // types 5 and 13 take the same reader and release straight away.
         case 4:
            return this.readFirstLong();
         case 5:
            return this.readFirstLong();
         case 6:
            return this.readFirstLong();
         // Types 7 and 12 get the single-contact reader, which always releases the query itself.
         case 7:
            return this.readFirstContact();
         case 8:
            return this.readContactList();
         case 9:
            return this.readContactList();
         case 10:
            return this.readContactList();
         case 11:
            return this.readContactList();
         case 12:
            return this.readFirstContact();
         case 13:
            return this.readFirstLong();
         // Any unknown type reads a Long and then releases the query, because readFirstLong()
         // keeps the statement only for types 4 and 6.
         default:
            return this.readFirstLong();
      }
    }

    /**
     * Releases the query for the types whose reads leave it bound, the list types 0, 1 and 2 and
     * the Long types 4 and 6, so the statement is handed back to Room's pool once the garbage
     * collector reclaims this object. When that happens is up to the collector and not fixed. All
     * other types have already released the query during the read, so they only call
     * super.finalize().
     */
    @Override
    public final void finalize() throws Throwable {
      // The released cases line up with the readers that skip release: readContactList() for 0, 1
      // and 2, and readFirstLong() for 4 and 6.
      switch (this.queryType) {
         case 0:
            query.release();
            break;
         case 1:
            query.release();
            break;
         case 2:
            query.release();
            break;
         // Long-read types that readFirstLong() kept bound; this is where their statement is
         // handed back.
         case 4:
            query.release();
            break;
         case 6:
            query.release();
            break;
         // Types whose query was released during the read, such as 3, 5, 7 and 8, reach here, so
         // release is not called again.
         default:
            super.finalize();
     }
   }
}
