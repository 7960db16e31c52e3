/*
 * Room DAO for group data stored in the GROUP_INFO and `GROUP` tables. Each method builds its
 * query or a small helper object and hands it to CoroutinesRoom. Writes use execute with a
 * transaction, reads use execute without one plus a cancellation signal, and the one observed
 * query uses createFlow. The helper classes take an int kind, and DaoTask reads this DAO's public
 * fields directly, so those fields and the kind numbers passed here must stay in step with the
 * helpers' cases. All adapters and statements are built once, in the constructor.
 */
package com.velretia.socket.xmpp.db.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.amap.api.col.util.u3_2;
import com.velretia.socket.xmpp.db.model.Group;
import com.velretia.socket.xmpp.db.model.TeamModel;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class GroupDaoImpl implements GroupDao {
  /**
   * The database that every query and transaction here runs against. DaoTask also reaches it for
   * kinds 3 to 6.
   */
  public final RoomDatabase __db;

  /**
   * Two insertion adapters of the same class, told apart only by kind 0 or 1. DaoTask kind 3 uses
   * the first for one TeamModel, and kind 4 uses the second for a list of groups.
   */
  public final GroupEntityInsertionAdapter groupInfoInsertAdapter;

  public final GroupEntityInsertionAdapter groupInsertAdapter;

  /**
   * Used by DaoTask kind 5 for deleteGroups. Unlike the other helpers, it also receives this DAO
   * in its constructor.
   */
  public final EntityDeleteAdapter groupUpdateAdapter;

  /**
   * One statement object per kind from 0 to 6. The kind passed to each constructor, not the field
   * name, is what tells them apart.
   */
  public final GroupInfoUpdateStatement roleUpdateStatement;

  public final GroupInfoUpdateStatement nameUpdateStatement;

  public final GroupInfoUpdateStatement maxCountStatement;

  public final GroupInfoUpdateStatement protectStatement;

  public final GroupInfoUpdateStatement houseKeepStatement;

  public final GroupInfoUpdateStatement beautifulNumberStatement;

  public final GroupInfoUpdateStatement deleteStatement;

  public GroupDaoImpl(RoomDatabase database) {
    this.__db = database;

    this.groupInfoInsertAdapter = new GroupEntityInsertionAdapter(database, 0);
    this.groupInsertAdapter = new GroupEntityInsertionAdapter(database, 1);
    this.groupUpdateAdapter = new EntityDeleteAdapter(this, database, 1);
    this.roleUpdateStatement = new GroupInfoUpdateStatement(database, 1);
    this.nameUpdateStatement = new GroupInfoUpdateStatement(database, 2);
    this.maxCountStatement = new GroupInfoUpdateStatement(database, 3);
    this.protectStatement = new GroupInfoUpdateStatement(database, 4);
    this.houseKeepStatement = new GroupInfoUpdateStatement(database, 5);
    this.beautifulNumberStatement = new GroupInfoUpdateStatement(database, 6);
    this.deleteStatement = new GroupInfoUpdateStatement(database, 0);
  }

  @Override
  public Object deleteAllGroupInfo(Continuation continuation) {
    // Runs u3_2, built with this DAO and kind 3, as a write inside a transaction.
    u3_2 task = new u3_2(this, 3);
    return CoroutinesRoom.execute(this.__db, true, task, continuation);
  }

  @Override
  public Flow findByGroupIdFlow(String id) {
    // RoomSQLiteQuery objects come from a shared pool. acquire takes the SQL and its argument
    // count, which is 1 here.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM GROUP_INFO WHERE id = ?", 1);
    // A null id binds SQL NULL, and "id = NULL" matches no row, so the query finds nothing rather
    // than throwing.
    if (id == null) {
      query.bindNull(1);
    } else {
      query.bindString(1, id);
    }

    // The flow re-runs the query whenever the invalidation tracker reports a write to GROUP_INFO.
    // The read itself runs outside a transaction.
    final String[] tables = new String[]{"GROUP_INFO"};
    // This flow and the one-shot lookup below run the same SQL, but they pass TeamQueryCallable
    // different kinds, 5 and 4.
    TeamQueryCallable callable = new TeamQueryCallable(this, query, 5);
    return CoroutinesRoom.createFlow(this.__db, false, tables, callable);
  }

  @Override
  public Object findByGroupId(String id, Continuation continuation) {
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM GROUP_INFO WHERE id = ?", 1);
    if (id == null) {
      query.bindNull(1);
    } else {
      query.bindString(1, id);
    }

    // The signal lets a cancelled coroutine interrupt the running query.
    CancellationSignal signal = DBUtil.createCancellationSignal();
    Callable callable = new TeamQueryCallable(this, query, 4);
    return CoroutinesRoom.execute(this.__db, false, signal, callable, continuation);
  }

  @Override
  public Object findByGroup(String id, Continuation continuation) {
    // Same lookup against the `GROUP` table. The backticks are needed because GROUP is an SQL
    // keyword.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `GROUP` WHERE id = ?", 1);
    if (id == null) {
      query.bindNull(1);
    } else {
      query.bindString(1, id);
    }

    CancellationSignal signal = DBUtil.createCancellationSignal();
    Callable callable = new TeamQueryCallable(this, query, 3);
    return CoroutinesRoom.execute(this.__db, false, signal, callable, continuation);
  }

  @Override
  public Object deleteByGroupId(String id, Continuation<? super Integer> continuation) {
    // Delegates to the default body declared on the GroupDao interface, passing this DAO so that
    // body can call back into it.
    return GroupDao.DefaultImpls.deleteByGroupId(this, id, continuation);
  }

  @Override
  public Object insertOrReplace(TeamModel team, Continuation<? super Unit> continuation) {
    // DaoTask kind 3 inserts this single TeamModel through groupInfoInsertAdapter in a write
    // transaction and resolves to Unit.
    DaoTask task = new DaoTask(3, this, team);
    return CoroutinesRoom.execute(this.__db, true, task, continuation);
  }

  @Override
  public Object insertOrReplaceGroups(List<? extends Group> list, Continuation<? super Unit> continuation) {
    // Same delegation to GroupDao.DefaultImpls as deleteByGroupId(String).
    return GroupDao.DefaultImpls.insertOrReplaceGroups(this, list, continuation);
  }

  @Override
  public Object insertOrReplaceGroupsChunked(List<? extends Group> paramList, Continuation<? super Unit> continuation) {
    // DaoTask kind 4 inserts the whole list through groupInsertAdapter in one transaction.
    DaoTask task = new DaoTask(4, this, paramList);
    return CoroutinesRoom.execute(this.__db, true, task, continuation);
  }

  @Override
  public Object getRoleGroups(int role, Continuation<? super List<TeamModel>> continuation) {
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM GROUP_INFO WHERE role = ?", 1);
    // The int role is bound as a long, and SQLite stores both as INTEGER.
    query.bindLong(1, role);
    CancellationSignal signal = DBUtil.createCancellationSignal();
    Callable callable = new TeamQueryCallable(this, query, 2);
    return CoroutinesRoom.execute(this.__db, false, signal, callable, continuation);
  }

  @Override
  public Object updateGroupRole(String id, int role, Continuation continuation) {
    // The StatementUpdateCallable kinds are not the GroupInfoUpdateStatement kinds. Role uses 0,
    // beautiful number 1, max count 2, protect 3 and house-keep 4.
    StatementUpdateCallable callable = new StatementUpdateCallable(this, role, id, 0);
    return CoroutinesRoom.execute(this.__db, true, callable, continuation);
  }

  @Override
  public Object updateGroupChatSet(String id, String value, Continuation continuation) {
    // Unlike the int setters, this one uses UpdateByStringsCallable, whose arguments come in the
    // order value, kind 1, id, DAO.
    UpdateByStringsCallable callable = new UpdateByStringsCallable(value, 1, id, this);
    return CoroutinesRoom.execute(this.__db, true, callable, continuation);
  }

  @Override
  public Object updateGroupMaxCount(String id, int groupMaxCount, Continuation continuation) {
    StatementUpdateCallable callable = new StatementUpdateCallable(this, groupMaxCount, id, 2);
    return CoroutinesRoom.execute(this.__db, true, callable, continuation);
  }

  @Override
  public Object updateGroupProtect(String id, int protect, Continuation continuation) {
    StatementUpdateCallable callable = new StatementUpdateCallable(this, protect, id, 3);
    return CoroutinesRoom.execute(this.__db, true, callable, continuation);
  }

  @Override
  public Object updateHouseKeepOpen(String id, int houseKeepOpen, Continuation continuation) {
    StatementUpdateCallable callable = new StatementUpdateCallable(this, houseKeepOpen, id, 4);
    return CoroutinesRoom.execute(this.__db, true, callable, continuation);
  }

  @Override
  public Object updateBeautifulNumber(String id, int beautifulNumber, Continuation continuation) {
    StatementUpdateCallable callable = new StatementUpdateCallable(this, beautifulNumber, id, 1);
    return CoroutinesRoom.execute(this.__db, true, callable, continuation);
  }

  @Override
  public Object deleteGroups(TeamModel[] teamModelArr, Continuation<? super Integer> continuation) {
    // DaoTask kind 5 resolves to the Integer row count that groupUpdateAdapter returns for the
    // array.
    DaoTask task = new DaoTask(5, this, teamModelArr);
    return CoroutinesRoom.execute(this.__db, true, task, continuation);
  }

  @Override
  public Object deleteByGroupId(SimpleSQLiteQuery simpleSQLiteQuery, Continuation<? super Integer> continuation) {
    CancellationSignal signal = DBUtil.createCancellationSignal();
    // DaoTask kind 6 runs the supplied query without a transaction. It resolves to the first
    // column of the first row, or to null when there is no row or that value is NULL.
    DaoTask task = new DaoTask(6, this, simpleSQLiteQuery);
    return CoroutinesRoom.execute(this.__db, false, signal, task, continuation);
  }

  @Override
  public Object getAllGroups(Continuation<? super List<TeamModel>> continuation) {
    // Only rows with a role above 0 come back. There are no arguments, so the pooled query is
    // acquired with 0 bindings.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM GROUP_INFO WHERE role > 0", 0);
    CancellationSignal signal = DBUtil.createCancellationSignal();
    Callable callable = new TeamQueryCallable(this, query, 0);
    return CoroutinesRoom.execute(this.__db, false, signal, callable, continuation);
  }

  @Override
  public Object searchGroupsLimit(String content, int limit, Continuation<? super List<? extends Group>> continuation) {
    // The same content is bound to both LIKE slots as given, so any % or _ wildcards must already be
    // in it. A null content matches nothing. A negative limit means no limit in SQLite.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `GROUP` WHERE name LIKE ? OR groupNo LIKE ? ORDER BY name ASC LIMIT ?", 3);
    if (content == null) {
      query.bindNull(1);
    } else {
      query.bindString(1, content);
    }

    if (content == null) {
      query.bindNull(2);
    } else {
      query.bindString(2, content);
    }

    // For example, a limit of 20 returns at most 20 groups, sorted by name.
    query.bindLong(3, limit);
    CancellationSignal signal = DBUtil.createCancellationSignal();
    // TeamQueryCallable is given kind 1 for this search.
    Callable callable = new TeamQueryCallable(this, query, 1);
    return CoroutinesRoom.execute(this.__db, false, signal, callable, continuation);
  }
}
