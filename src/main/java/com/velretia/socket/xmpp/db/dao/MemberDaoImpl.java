/*
 * Implements the Room data-access interface for the MEMBER table, which holds group members keyed
 * by groupId and userId. Lookups bind their arguments into a pooled RoomSQLiteQuery and run it
 * outside a transaction with a cancellation signal. The single-member lookup is also offered as a
 * Flow that runs again whenever MEMBER changes. Writes run their callables inside a transaction.
 * Two overloads delegate to MemberDao.DefaultImpls, passing this DAO, so whatever those default
 * bodies do goes through the other methods shown here.
 */
package com.velretia.socket.xmpp.db.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.velretia.socket.xmpp.db.model.Member;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class MemberDaoImpl implements MemberDao {
   public final RoomDatabase __db;
   public final MultiEntityInsertionAdapter __insertionAdapterOfMember;
   public final MemberSharedStatement __preparedStmtOfDeleteAllByGroupId;
   public final MemberSharedStatement __preparedStmtOfUpdateMemberRole;
   public final MemberSharedStatement __preparedStmtOfUpdateMemberMute;
   public final MemberSharedStatement __preparedStmtOfUpdateMemberStyle;

   /**
    * The adapter and the four shared statements are built once and reached by the callables
    * through these public fields.
    */
   public MemberDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfMember = new MultiEntityInsertionAdapter(this, __db, 3);
      this.__preparedStmtOfDeleteAllByGroupId = new MemberSharedStatement(__db, 0);
      this.__preparedStmtOfUpdateMemberRole = new MemberSharedStatement(__db, 1);
      this.__preparedStmtOfUpdateMemberMute = new MemberSharedStatement(__db, 2);
      this.__preparedStmtOfUpdateMemberStyle = new MemberSharedStatement(__db, 3);
   }

   @Override
   public Object deleteAllByGroupId(String groupId, Continuation continuation) {
      return CoroutinesRoom.execute(this.__db, true, new DaoTask(11, this, groupId), continuation);
   }

   @Override
   public Object deleteMemberId(SimpleSQLiteQuery query, Continuation continuation) {
      CancellationSignal signal = DBUtil.createCancellationSignal();
      // The caller supplies the whole SimpleSQLiteQuery. It runs without a transaction but can be
      // cancelled.
      return CoroutinesRoom.execute(this.__db, false, signal, new DaoTask(8, this, query), continuation);
   }

   @Override
   public Object findByMemberId(String groupId, String userId, Continuation continuation) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM MEMBER WHERE groupId = ? AND userId = ?", 2);
      // A null groupId or userId is bound as SQL NULL, and "= NULL" never matches, so the result
      // then holds no member.
      if (groupId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, groupId);
      }

      if (userId == null) {
         query.bindNull(2);
      } else {
         query.bindString(2, userId);
      }

      CancellationSignal signal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, signal, new MemberQueryTask(this, query, 0), continuation);
   }

   @Override
   public Flow findByMemberIdFlow(String groupId, String userId) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM MEMBER WHERE groupId = ? AND userId = ?", 2);
      if (groupId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, groupId);
      }

      if (userId == null) {
         query.bindNull(2);
      } else {
         query.bindString(2, userId);
      }

      // Same SQL as findByMemberId, but createFlow sends a new result each time the MEMBER table
      // is invalidated.
      return CoroutinesRoom.createFlow(this.__db, false, new String[]{"MEMBER"}, new MemberQueryTask(this, query, 1));
   }

   @Override
   public Object findByOwner(String groupId, Continuation continuation) {
      // Only rows whose role equals exactly 1 match.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM MEMBER WHERE groupId = ? AND role = 1", 1);
      if (groupId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, groupId);
      }

      CancellationSignal signal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, signal, new MemberQueryTask(this, query, 2), continuation);
   }

   @Override
   public Object getGroupManagers(String groupId, Continuation continuation) {
      // Keeps roles strictly between 0 and 3. For integer roles that means 1 and 2, so rows with
      // role 1 are returned here as well as by findByOwner.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM MEMBER WHERE groupId = ? AND role < 3 AND role > 0", 1);
      if (groupId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, groupId);
      }

      CancellationSignal signal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, signal, new MemberQueryTask(this, query, 4), continuation);
   }

   @Override
   public Object getGroupMemberPage(String groupId, int limit, int offset, Continuation continuation) {
      // Rows with role -1 are left out. Ordering by userId keeps pages stable: limit 50 with
      // offset 100 returns the 101st to 150th members by userId.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM MEMBER WHERE groupId = ? AND role != -1 ORDER BY userId LIMIT ? OFFSET ?", 3);
      if (groupId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, groupId);
      }

      // The numbers fill placeholders 2 and 3, after groupId, which fills placeholder 1.
      query.bindLong(2, (long)limit);
      query.bindLong(3, (long)offset);
      CancellationSignal signal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, signal, new MemberQueryTask(this, query, 5), continuation);
   }

   @Override
   public Object getGroupMemberRole(String groupId, int limit, Continuation continuation) {
      // The offset is fixed at 0, so this returns the first limit members by ascending role. With
      // limit 5, rows with lower role numbers, such as 1 and 2, come before role 3 and higher.
      // Ties in role have no set order.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM MEMBER WHERE groupId = ? AND role != -1 ORDER BY role ASC LIMIT ? OFFSET 0", 2);
      if (groupId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, groupId);
      }

      query.bindLong(2, (long)limit);
      CancellationSignal signal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, signal, new MemberQueryTask(this, query, 3), continuation);
   }

   @Override
   public Object insertOrReplace(Member member, Continuation continuation) {
      return CoroutinesRoom.execute(this.__db, true, new DaoTask(9, this, member), continuation);
   }

   @Override
   public Object insertOrReplace(List members, Continuation continuation) {
      // The list overload does no work of its own. It hands the list to the interface's default
      // body, and insertOrReplaceChunked is a separate transactional entry point.
      return MemberDao.DefaultImpls.insertOrReplace(this, members, continuation);
   }

   @Override
   public Object insertOrReplaceChunked(List members, Continuation continuation) {
      // The whole list is written inside one transaction.
      return CoroutinesRoom.execute(this.__db, true, new DaoTask(10, this, members), continuation);
   }

   @Override
   public Object updateMemberMute(String groupId, String userId, int mute, Long muteTime, Continuation continuation) {
      // muteTime is a boxed Long and is passed on unchanged, so it may be null.
      return CoroutinesRoom.execute(this.__db, true, new UpdateFourFieldsCallable(this, mute, muteTime, groupId, userId), continuation);
   }

   @Override
   public Object updateMemberRole(String groupId, String userId, int role, Continuation continuation) {
      // role is passed first, followed by the number 1 and this DAO, then groupId and userId.
      return CoroutinesRoom.execute(this.__db, true, new UpdateByIdCallable3(role, 1, this, groupId, userId), continuation);
   }

   @Override
   public Object updateMemberStyle(String userId, String portrait, int beautifulNumber, int only, int vipGrade, int vipType, int nickNameColour, String bubbleUrl, String fontColor, String pendantUrl, int nameplate, int specialSvip, int blackDiamond, int ranking, Continuation continuation) {
      // Here portrait comes first and userId last. Any reordering must keep the callable's
      // parameter order.
      return CoroutinesRoom.execute(this.__db, true, new InsertUserCallable(this, portrait, beautifulNumber, only, vipGrade, vipType, nickNameColour, bubbleUrl, fontColor, pendantUrl, nameplate, specialSvip, blackDiamond, ranking, userId), continuation);
   }

   @Override
   public Object deleteMemberId(String groupId, String userId, Continuation continuation) {
      // Delegates to the interface's default body with this DAO, in the same way as the list form
      // of insertOrReplace.
      return MemberDao.DefaultImpls.deleteMemberId(this, groupId, userId, continuation);
   }
}
