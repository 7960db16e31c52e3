/*
 * Stores a member's mute settings and applies them through MemberDaoImpl's mute statement when
 * call runs. Values bind in the order prohibitSpeak, prohibitSpeakTime, groupId, userId, and that
 * order must match the placeholders in the mute SQL.
 */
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
    public final int prohibitSpeak;
    /**
     * A boxed Long, so a null time can be stored as SQL NULL at index 2; a non-null value is
     * unboxed with longValue before binding.
     */
    public final Long prohibitSpeakTime;
    public final String groupId;
    public final String userId;

    public UpdateFourFieldsCallable(MemberDaoImpl memberDaoImpl, int prohibitSpeak, Long prohibitSpeakTime, String groupId, String userId) {
        this.dao = memberDaoImpl;
        this.prohibitSpeak = prohibitSpeak;
        this.prohibitSpeakTime = prohibitSpeakTime;
        this.groupId = groupId;
        this.userId = userId;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        SharedSQLiteStatement sharedSQLiteStatement = this.dao.__preparedStmtOfUpdateMemberMute;
        RoomDatabase roomDatabase = this.dao.__db;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        // prohibitSpeak is an int and always binds as a number, while each of the three reference
        // fields gets a null check so that a null value cannot throw.
        acquire.bindLong(1, this.prohibitSpeak);
        Long prohibitSpeakTime = this.prohibitSpeakTime;
        if (prohibitSpeakTime == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindLong(2, prohibitSpeakTime.longValue());
        }
        String groupId = this.groupId;
        if (groupId == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, groupId);
        }
        String userId = this.userId;
        if (userId == null) {
            acquire.bindNull(4);
        } else {
            acquire.bindString(4, userId);
        }
        try {
            roomDatabase.beginTransaction();
            try {
                // The affected-row count is discarded, so an update that touches no rows still
                // completes normally with Unit.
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
