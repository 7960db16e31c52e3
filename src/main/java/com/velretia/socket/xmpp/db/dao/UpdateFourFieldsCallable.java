package com.velretia.socket.xmpp.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs the member DAO's mute statement with four bound values in one transaction, and releases the
 * statement in the outer finally even if the update throws.
 */
public final class UpdateFourFieldsCallable implements Callable<Unit> {
    public final MemberDaoImpl dao;
    public final int intValue;
    public final Long longValue;
    public final String firstText;
    public final String secondText;

    public UpdateFourFieldsCallable(MemberDaoImpl memberDaoImpl, int i, Long l, String str, String str2) {
        this.dao = memberDaoImpl;
        this.intValue = i;
        this.longValue = l;
        this.firstText = str;
        this.secondText = str2;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        SharedSQLiteStatement sharedSQLiteStatement = this.dao.__preparedStmtOfUpdateMemberMute;
        RoomDatabase roomDatabase = this.dao.__db;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        // This binding order fixes the SQL's placeholder order: slot 1 is the int, slot 2 the
        // Long, slots 3 and 4 the strings. A null Long binds NULL, not 0.
        acquire.bindLong(1, this.intValue);
        Long l = this.longValue;
        if (l == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindLong(2, l.longValue());
        }
        String str = this.firstText;
        if (str == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, str);
        }
        String str2 = this.secondText;
        if (str2 == null) {
            acquire.bindNull(4);
        } else {
            acquire.bindString(4, str2);
        }
        try {
            roomDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(acquire);
        }
    }
}
