/*
 * Packs one Room DAO operation into a Callable so that CoroutinesRoom can run it. call() sends
 * each kind either to computeInteger or to executeUnit. computeInteger returns a row count or a
 * single queried number, and executeUnit performs an insert and returns Unit. Both methods cast
 * pending to the DAO class their case expects and value to that operation's argument, so a task
 * only works if its kind, holder and value match one case. Every write runs inside its own
 * begin/setTransactionSuccessful/endTransaction block, so an exception rolls that write back.
 */
package com.velretia.socket.xmpp.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velretia.socket.xmpp.db.model.MassUser;
import com.velretia.socket.xmpp.db.model.Member;
import com.velretia.socket.xmpp.db.model.RecentContact;
import com.velretia.socket.xmpp.db.model.TeamModel;
import com.velretia.socket.xmpp.db.model.User;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs one DAO operation; {@code kind} selects the DAO held in {@code pending}
 * and the operation applied with {@code value}.
 */
public final class DaoTask implements Callable {
  /**
   * Picks both the method that call() uses and the case inside that method.
   */
  public final int kind;

  /**
   * The DAO instance. Its runtime class must match the cast in the case that kind selects, or the
   * task fails with a ClassCastException.
   */
  public final Object pending;

  /**
   * The operation's argument. Depending on kind it is an id String, a single entity, a List, an
   * array or a SimpleSQLiteQuery.
   */
  public final Object value;

  public DaoTask(final int kind, Object holder, Object _node) {
    this.kind = kind;
    this.pending = holder;
    this.value = _node;
  }

  /**
   * Handles kinds 0, 5, 6, 8 and 11, and any other kind falls to the default user update. Writes
   * return the number of rows changed, while kinds 6 and 8 return the first column of the first
   * result row.
   */
  public final Integer computeInteger() {
    int _cond = this.kind;
    Object _mutator = this.pending;
    Object _compare = this.value;
    Integer result;
    switch (_cond) {
      case 0: {
        AitMessageDaoImpl aitDao = (AitMessageDaoImpl) _mutator;
        // Room pools shared statements: acquire hands out the compiled statement, and the outer
        // finally releases it even when the update throws, so the next caller can reuse it.
        SharedSQLiteStatement statement = aitDao.__preparedStmtOfDeleteById;
        SupportSQLiteStatement _self = statement.acquire();
        String id = (String) _compare;
        if (id == null) {
          _self.bindNull(1);
        } else {
          _self.bindString(1, id);
        }
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the change back.
        try {
          aitDao.__db.beginTransaction();
          try {
            // Counts the rows removed, so an id that matches nothing gives 0.
            result = _self.executeUpdateDelete();
            aitDao.__db.setTransactionSuccessful();
          } finally {
            aitDao.__db.endTransaction();
          }
        } finally {
          statement.release(_self);
        }
        return result;
      }
      case 5: {
        GroupDaoImpl groupDao = (GroupDaoImpl) _mutator;
        groupDao.__db.beginTransaction();
        try {
          // The adapter is applied to the whole TeamModel array, and the row count it returns
          // becomes this task's result.
          int _val = groupDao.groupUpdateAdapter.handleMultiple((TeamModel[]) _compare);
          groupDao.__db.setTransactionSuccessful();
          return _val;
        } finally {
          groupDao.__db.endTransaction();
        }
      }
      case 6: {
        // Runs the caller's raw query with no transaction and no cancellation signal. The false
        // flag means the cursor is not first copied into memory.
        Cursor cursor = DBUtil.query(((GroupDaoImpl) _mutator).__db, (SimpleSQLiteQuery) _compare, false, null);
        try {
          // Reads only the first column of the first row. An empty result or a NULL value gives
          // null, otherwise the int is returned; for example, a single row holding 3 returns 3.
          return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
        } finally {
          // Closing the cursor in finally frees it even when reading throws.
          cursor.close();
        }
      }
      case 8: {
        // Same read as kind 6, but run against the member DAO's database.
        Cursor cursor = DBUtil.query(((MemberDaoImpl) _mutator).__db, (SimpleSQLiteQuery) _compare, false, null);
        try {
          return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
        } finally {
          cursor.close();
        }
      }
      case 11: {
        MemberDaoImpl memberDao = (MemberDaoImpl) _mutator;
        // Same acquire, bind, transact and release sequence as kind 0, using the member DAO's
        // delete-by-group statement.
        SharedSQLiteStatement statement = memberDao.__preparedStmtOfDeleteAllByGroupId;
        SupportSQLiteStatement _self_1 = statement.acquire();
        String id = (String) _compare;
        if (id == null) {
          _self_1.bindNull(1);
        } else {
          _self_1.bindString(1, id);
        }
        try {
          memberDao.__db.beginTransaction();
          try {
            result = _self_1.executeUpdateDelete();
            memberDao.__db.setTransactionSuccessful();
          } finally {
            memberDao.__db.endTransaction();
          }
        } finally {
          statement.release(_self_1);
        }
        return result;
      }
      default: {
        // call() sends kinds of 15 and above, and negative kinds, here. pending must then be a
        // UserDaoImpl and value a User array, and the result is the updated row count.
        UserDaoImpl userDao = (UserDaoImpl) _mutator;
        userDao.__db.beginTransaction();
        try {
          int _val_1 = userDao.__updateAdapterOfUser.handleMultiple((User[]) _compare);
          userDao.__db.setTransactionSuccessful();
          return _val_1;
        } finally {
          userDao.__db.endTransaction();
        }
      }
    }
  }

  /**
   * Handles the insert kinds 1, 2, 3, 4, 7, 9, 10, 12 and 13, while kind 14 and any other unlisted
   * kind insert a single User. Each insert gets its own transaction and returns Unit.INSTANCE,
   * which is the value a Kotlin suspend function returning Unit expects.
   */
  public final Unit executeUnit() {
    int _keysize = this.kind;
    Object _start = this.pending;
    Object _original = this.value;
    switch (_keysize) {
      case 1: {
        AitMessageDaoImpl aitDao = (AitMessageDaoImpl) _start;
        aitDao.__db.beginTransaction();
        try {
          // The whole List goes in within this one transaction, so a failure part way through
          // rolls back every row of it.
          aitDao.__insertionAdapterOfAitSelfMessage.insert((List) _original);
          aitDao.__db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          aitDao.__db.endTransaction();
        }
      }
      case 2: {
        MessageDao chatDao = (MessageDao) _start;
        chatDao.db.beginTransaction();
        try {
          chatDao.insertAdapter.insert((List) _original);
          chatDao.db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          chatDao.db.endTransaction();
        }
      }
      case 3: {
        GroupDaoImpl groupDao = (GroupDaoImpl) _start;
        groupDao.__db.beginTransaction();
        try {
          // Kinds 3 and 4 use two different insertion adapters on the same GroupDaoImpl: kind 3
          // stores one TeamModel, and kind 4 stores a list.
          groupDao.groupInfoInsertAdapter.insert((TeamModel) _original);
          groupDao.__db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          groupDao.__db.endTransaction();
        }
      }
      case 4: {
        GroupDaoImpl groupDao = (GroupDaoImpl) _start;
        groupDao.__db.beginTransaction();
        try {
          groupDao.groupInsertAdapter.insert((List) _original);
          groupDao.__db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          groupDao.__db.endTransaction();
        }
      }
      case 7: {
        MassUserDaoImpl massDao = (MassUserDaoImpl) _start;
        massDao.__db.beginTransaction();
        try {
          // An empty array inserts nothing but still commits an empty transaction.
          massDao.__insertionAdapterOfMassUser.insert((MassUser[]) _original);
          massDao.__db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          massDao.__db.endTransaction();
        }
      }
      case 9: {
        MemberDaoImpl memberDao = (MemberDaoImpl) _start;
        memberDao.__db.beginTransaction();
        try {
          // Kinds 9 and 10 share one member insertion adapter, taking a single Member and a List
          // respectively.
          memberDao.__insertionAdapterOfMember.insert((Member) _original);
          memberDao.__db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          memberDao.__db.endTransaction();
        }
      }
      case 10: {
        MemberDaoImpl memberDao = (MemberDaoImpl) _start;
        memberDao.__db.beginTransaction();
        try {
          memberDao.__insertionAdapterOfMember.insert((List) _original);
          memberDao.__db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          memberDao.__db.endTransaction();
        }
      }
      case 12: {
        ContactDao recentDao = (ContactDao) _start;
        recentDao.__db.beginTransaction();
        try {
          // Kind 12 inserts one contact through _recentContactAdapter, while kind 13 below inserts
          // an array through _recentContactIgnoreAdapter.
          recentDao._recentContactAdapter.insert((RecentContact) _original);
          recentDao.__db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          recentDao.__db.endTransaction();
        }
      }
      case 13: {
        ContactDao recentDao = (ContactDao) _start;
        recentDao.__db.beginTransaction();
        try {
          recentDao._recentContactIgnoreAdapter.insert((RecentContact[]) _original);
          recentDao.__db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          recentDao.__db.endTransaction();
        }
      }
      default: {
        // Reached through call() by kind 14. pending must be a UserDaoImpl and value a single
        // User.
        UserDaoImpl userDao = (UserDaoImpl) _start;
        userDao.__db.beginTransaction();
        try {
          userDao.__insertionAdapterOfUser.insert((User) _original);
          userDao.__db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          userDao.__db.endTransaction();
        }
      }
    }
  }

  @Override
  public final Object call() {
    switch (kind) {
      case 0:
        return computeInteger();
      case 1:
        return executeUnit();
      case 2:
        return executeUnit();
      case 3:
        return executeUnit();
      case 4:
        return executeUnit();
      case 5:
        return computeInteger();
      case 6:
        return computeInteger();
      case 7:
        return executeUnit();
      case 8:
        return computeInteger();
      case 9:
        return executeUnit();
      case 10:
        return executeUnit();
      case 11:
        return computeInteger();
      case 12:
        return executeUnit();
      case 13:
        return executeUnit();
      case 14:
        return executeUnit();
      default:
        return computeInteger();
    }
  }
}
