/*
 * Room database implementation that opens the SQLite file, tracks writes to nine tables, wipes all
 * of them on demand and hands out one DAO instance per type. createOpenHelper wires
 * ChatDbSchemaDelegate into a RoomOpenHelper. That delegate then calls back through the static
 * helpers at the end of the class to reach the callbacks, the open database and the invalidation
 * tracker. Each DAO getter builds its implementation on first use under this object's lock and
 * caches it in a volatile field, so later calls return the same object. No type converters,
 * auto-migration specs or auto-migrations are declared.
 */
package com.velretia.socket.xmpp.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.velretia.socket.xmpp.db.dao.AitMessageDao;
import com.velretia.socket.xmpp.db.dao.AitMessageDaoImpl;
import com.velretia.socket.xmpp.db.dao.ChatMessageDao;
import com.velretia.socket.xmpp.db.dao.MessageDao;
import com.velretia.socket.xmpp.db.dao.GroupDao;
import com.velretia.socket.xmpp.db.dao.GroupDaoImpl;
import com.velretia.socket.xmpp.db.dao.MassUserDao;
import com.velretia.socket.xmpp.db.dao.MassUserDaoImpl;
import com.velretia.socket.xmpp.db.dao.MemberDao;
import com.velretia.socket.xmpp.db.dao.MemberDaoImpl;
import com.velretia.socket.xmpp.db.dao.RecentChatDao;
import com.velretia.socket.xmpp.db.dao.ContactDao;
import com.velretia.socket.xmpp.db.dao.UserDao;
import com.velretia.socket.xmpp.db.dao.UserDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DB_Impl extends DB {
  /**
   * Cached DAO instances stay null until their getter first runs. They are volatile, so a thread
   * that reads a non-null value outside the lock sees a fully constructed object.
   */
  public volatile UserDaoImpl _userDao;

  public volatile GroupDaoImpl _groupDao;

  public volatile MemberDaoImpl _memberDao;

  /**
   * Holds the MessageDao implementation, which chatMessageDao hands out as a ChatMessageDao.
   */
  public volatile MessageDao _chatMessageDao;

  /**
   * Holds a ContactDao, which recentChatDao hands out as a RecentChatDao.
   */
  public volatile ContactDao _recentChatDao;

  public volatile AitMessageDaoImpl _aitMessageDao;

  public volatile MassUserDaoImpl _massUserDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper receives the schema delegate and two fixed identity strings, which it checks
    // against what is recorded in the database file on open so that it can detect a schema
    // mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new ChatDbSchemaDelegate(this), "6cf4abeaca6ca39507b5a0516509e376", "b82213856aa29356ce7c69eaea176f3a");
    // Under the SupportSQLiteOpenHelper rules, a null configuration.name gives an in-memory
    // database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps stay empty. The varargs list names every
    // table whose writes invalidate observers, such as the flows built with
    // CoroutinesRoom.createFlow.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "user","group_info","member","message","recent_chat","offline_msg_time","ait_self_message","mass_user","group");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the database was built to allow main-thread queries, and it
    // does so before any table is touched.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign key checks until commit, so the deletes below can run in this order without
      // a constraint failing between them.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `member`");
      _db.execSQL("DELETE FROM `group_info`");
      _db.execSQL("DELETE FROM `message`");
      _db.execSQL("DELETE FROM `recent_chat`");
      _db.execSQL("DELETE FROM `offline_msg_time`");
      _db.execSQL("DELETE FROM `ait_self_message`");
      _db.execSQL("DELETE FROM `mass_user`");
      _db.execSQL("DELETE FROM `group`");
      // Without this call, endTransaction rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs after the transaction ends, even when a delete failed. A full checkpoint writes
      // the log back into the main file, and then VACUUM rebuilds the file to release the freed
      // pages. SQLite rejects VACUUM inside a transaction, which is why it is skipped while an
      // outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO interface maps to an empty list, so none of them needs a type converter supplied
    // to the database builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(GroupDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MemberDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ChatMessageDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RecentChatDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AitMessageDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MassUserDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, as is the list from getAutoMigrations below, because this database declares no
    // auto-migrations.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public UserDao userDao() {
    // Double-checked lazy creation. The unlocked read returns the cached DAO on the fast path.
    // Only when that read sees null does the caller lock this database and check again, so two
    // racing threads still create a single UserDaoImpl.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public GroupDao groupDao() {
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        if(_groupDao == null) {
          _groupDao = new GroupDaoImpl(this);
        }
        return _groupDao;
      }
    }
  }

  @Override
  public MemberDao memberDao() {
    if (_memberDao != null) {
      return _memberDao;
    } else {
      synchronized(this) {
        if(_memberDao == null) {
          _memberDao = new MemberDaoImpl(this);
        }
        return _memberDao;
      }
    }
  }

  /**
   * Builds a MessageDao, the type that DaoTask kind 2 casts its holder to for message inserts.
   */
  @Override
  public ChatMessageDao chatMessageDao() {
    if (_chatMessageDao != null) {
      return _chatMessageDao;
    } else {
      synchronized(this) {
        if(_chatMessageDao == null) {
          _chatMessageDao = new MessageDao(this);
        }
        return _chatMessageDao;
      }
    }
  }

  /**
   * The RecentChatDao returned here is a ContactDao, the type that DaoTask kinds 12 and 13 expect.
   */
  @Override
  public RecentChatDao recentChatDao() {
    if (_recentChatDao != null) {
      return _recentChatDao;
    } else {
      synchronized(this) {
        if(_recentChatDao == null) {
          _recentChatDao = new ContactDao(this);
        }
        return _recentChatDao;
      }
    }
  }

  @Override
  public AitMessageDao aitDao() {
    if (_aitMessageDao != null) {
      return _aitMessageDao;
    } else {
      synchronized(this) {
        if(_aitMessageDao == null) {
          _aitMessageDao = new AitMessageDaoImpl(this);
        }
        return _aitMessageDao;
      }
    }
  }

  @Override
  public MassUserDao massDao() {
    // The same lazy, single-instance pattern is used here, backed by MassUserDaoImpl.
    if (_massUserDao != null) {
      return _massUserDao;
    } else {
      synchronized(this) {
        if(_massUserDao == null) {
          _massUserDao = new MassUserDaoImpl(this);
        }
        return _massUserDao;
      }
    }
  }

  // Reached by ChatDbSchemaDelegate, which is not a subclass: the callbacks, the open database and
  // the invalidation tracker that RoomDatabase keeps protected.
  static List<? extends RoomDatabase.Callback> getCallbacks(DB_Impl db) {
    return db.mCallbacks;
  }

  /**
   * Returns the same mCallbacks list as getCallbacks.
   */
  static List<? extends RoomDatabase.Callback> getCallbackList(DB_Impl db) {
    return db.mCallbacks;
  }

  /**
   * A third accessor for that same mCallbacks list.
   */
  static List<? extends RoomDatabase.Callback> getCallbackItems(DB_Impl db) {
    return db.mCallbacks;
  }

  /**
   * Stores the opened database in the mDatabase field that RoomDatabase keeps.
   */
  static void setDatabase(DB_Impl db, SupportSQLiteDatabase database) {
    db.mDatabase = database;
  }

  static void initInvalidationTracker(DB_Impl db, SupportSQLiteDatabase database) {
    // Passes the opened database to RoomDatabase's internal hook, which initialises the
    // invalidation tracker on it.
    db.internalInitInvalidationTracker(database);
  }
}
