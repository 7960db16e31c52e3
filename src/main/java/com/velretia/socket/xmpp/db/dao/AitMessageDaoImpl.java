/*
 * Implements the Room data-access interface for the AIT_SELF_MESSAGE table. Each suspend method
 * passes a callable and the continuation to CoroutinesRoom.execute. Writes run inside a
 * transaction. Reads run outside one and carry a cancellation signal. The unread total comes back
 * as a Flow that runs its count again whenever the table changes. The constructor builds one
 * insertion adapter and seven shared statements over one database, and each callable is handed
 * this DAO, which exposes them as public fields.
 */
package com.velretia.socket.xmpp.db.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class AitMessageDaoImpl implements AitMessageDao {
   public final RoomDatabase __db;
   public final MultiEntityInsertionAdapter __insertionAdapterOfAitSelfMessage;
   public final AitSelfMessageStatement __preparedStmtOfClearNoImportant;
   public final AitSelfMessageStatement __preparedStmtOfUpdateMessageState;
   public final AitSelfMessageStatement __preparedStmtOfCloseAll;
   public final AitSelfMessageStatement __preparedStmtOfDeleteById;
   public final AitSelfMessageStatement __preparedStmtOfUpdateAitSelf;
   public final AitSelfMessageStatement __preparedStmtOfUpdateAllStatus;
   public final AitSelfMessageStatement __preparedStmtOfUpdateContactStatus;

   /**
    * Each kind number picks its SQL in AitSelfMessageStatement: 0 deletes by id, 1 deletes rows
    * whose aitSelf and important are both 0, 2 sets status by id, 3 sets aitSelf by id, 4 zeroes
    * aitSelf on every row, 5 sets status by contactId, and 6 sets status on every row. Each field
    * must keep its kind number, or its name will no longer match its SQL.
    */
   public AitMessageDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfAitSelfMessage = new MultiEntityInsertionAdapter(this, __db, 0);
      this.__preparedStmtOfDeleteById = new AitSelfMessageStatement(__db, 0);
      this.__preparedStmtOfClearNoImportant = new AitSelfMessageStatement(__db, 1);
      this.__preparedStmtOfUpdateMessageState = new AitSelfMessageStatement(__db, 2);
      this.__preparedStmtOfUpdateAitSelf = new AitSelfMessageStatement(__db, 3);
      this.__preparedStmtOfCloseAll = new AitSelfMessageStatement(__db, 4);
      this.__preparedStmtOfUpdateContactStatus = new AitSelfMessageStatement(__db, 5);
      this.__preparedStmtOfUpdateAllStatus = new AitSelfMessageStatement(__db, 6);
   }

   @Override
   public Object cancelAllAitSelf(Continuation continuation) {
      // The second argument, true, runs the callable inside a transaction. As with every suspend
      // method here, the returned Object is the result or the coroutine's suspended marker.
      return CoroutinesRoom.execute(this.__db, true, new ExecuteUpdateCallable(this, 1), continuation);
   }

   @Override
   public Object clearAllMessage(Continuation continuation) {
      return CoroutinesRoom.execute(this.__db, true, new ExecuteUpdateCallable(this, 0), continuation);
   }

   @Override
   public Object clearUnReadCount(int status, Continuation continuation) {
      // This overload takes only a status and no id. The overload below passes status before id to
      // its callable.
      return CoroutinesRoom.execute(this.__db, true, new UpdateByIdCallable(this, status), continuation);
   }

   @Override
   public Object clearUnReadCount(String id, int status, Continuation continuation) {
      return CoroutinesRoom.execute(this.__db, true, new SetIdAndTextCallable(this, status, id, 2), continuation);
   }

   @Override
   public Object deleteId(String id, Continuation continuation) {
      return CoroutinesRoom.execute(this.__db, true, new DaoTask(0, this, id), continuation);
   }

   @Override
   public Object insertOrReplace(List messages, Continuation continuation) {
      return CoroutinesRoom.execute(this.__db, true, new DaoTask(1, this, messages), continuation);
   }

   @Override
   public Object queryAllMessages(int limit, int offset, Continuation continuation) {
      // Paging example: limit 20 with offset 40 returns the 41st to 60th newest rows that have
      // aitSelf above 0 and a status other than 6.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AIT_SELF_MESSAGE WHERE status != 6 AND aitSelf > 0 ORDER BY time DESC LIMIT ? OFFSET ?", 2);
      // Placeholders are numbered from 1 in the order they appear, so limit fills the LIMIT slot
      // and offset fills the OFFSET slot.
      query.bindLong(1, (long)limit);
      query.bindLong(2, (long)offset);
      // The signal lets Room abort the read if the calling coroutine is cancelled. The false
      // argument runs this single read without a transaction.
      CancellationSignal signal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, signal, new AitSelfMessageQueryCallable(this, query, 1), continuation);
   }

   @Override
   public Object queryMessage(String id, Continuation continuation) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AIT_SELF_MESSAGE WHERE id = ?", 1);
      // A null id is bound as SQL NULL. Since "id = NULL" is never true, the lookup then finds no
      // row.
      if (id == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, id);
      }

      CancellationSignal signal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, signal, new AitSelfMessageQueryCallable(this, query, 2), continuation);
   }

   @Override
   public Flow queryMsgUnReadNumTotal() {
      // The WHERE clause matches queryAllMessages, so this count equals the number of rows that
      // paging through that query can reach.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM AIT_SELF_MESSAGE WHERE status != 6 AND aitSelf > 0", 0);
      // createFlow runs the count again each time AIT_SELF_MESSAGE is invalidated by a write. It
      // needs no continuation because the work starts only when the Flow is collected.
      return CoroutinesRoom.createFlow(this.__db, false, new String[]{"AIT_SELF_MESSAGE"}, new AitSelfMessageQueryCallable(this, query, 0));
   }

   @Override
   public Object updateAitSelf(String id, int aitSelf, Continuation continuation) {
      return CoroutinesRoom.execute(this.__db, true, new SetIdAndTextCallable(this, aitSelf, id, 1), continuation);
   }

   @Override
   public Object updateMessageState(String id, int state, Continuation continuation) {
      return CoroutinesRoom.execute(this.__db, true, new SetIdAndTextCallable(this, state, id, 0), continuation);
   }
}
