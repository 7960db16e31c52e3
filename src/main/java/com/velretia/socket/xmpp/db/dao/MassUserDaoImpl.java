package com.velretia.socket.xmpp.db.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.velretia.socket.xmpp.db.model.MassUser;

import kotlin.coroutines.Continuation;

/**
 * Room implementation of MassUserDao (the mass-send recipients of a message). DB_Impl, DaoTask (kind 7)
 * and MassUserQueryCallable knew it as the multi-role holder com.amap.api.col.util.z2_2, whose MassUserDao
 * role this is; the insert runs in a transaction, the two queries do not.
 */
public final class MassUserDaoImpl implements MassUserDao {
    public final RoomDatabase __db;
    public final MultiEntityInsertionAdapter __insertionAdapterOfMassUser;

    public MassUserDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // kind 2 inserts into mass_user
        this.__insertionAdapterOfMassUser = new MultiEntityInsertionAdapter(this, __db, 2);
    }

    @Override
    public Object insert(MassUser[] users, Continuation continuation) {
        return CoroutinesRoom.execute(__db, true, new DaoTask(7, this, users), continuation);
    }

    @Override
    public Object queryAllUser(String msgId, Continuation continuation) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM MASS_USER WHERE msgId = ?", 1);
        if (msgId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, msgId);
        }
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, signal, new MassUserQueryCallable(this, statement, 1), continuation);
    }

    @Override
    public Object queryAllUserIds(String msgId, Continuation continuation) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT userId FROM MASS_USER WHERE msgId = ?", 1);
        if (msgId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, msgId);
        }
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, signal, new MassUserQueryCallable(this, statement, 0), continuation);
    }
}
