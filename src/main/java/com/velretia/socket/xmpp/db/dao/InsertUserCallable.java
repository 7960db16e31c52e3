package com.velretia.socket.xmpp.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Binds fourteen values to the member DAO's style statement in field order and runs it with
 * executeUpdateDelete inside a transaction.
 */
public final class InsertUserCallable implements Callable<Unit> {
    public final MemberDaoImpl dao;
    public final String firstString;
    public final int secondInt;
    public final int thirdInt;
    public final int fourthInt;
    public final int fifthInt;
    public final int sixthInt;
    public final String seventhString;
    public final String eighthString;
    public final String ninthString;
    public final int tenthInt;
    public final int eleventhInt;
    public final int twelfthInt;
    public final int thirteenthInt;
    public final String fourteenthString;

    public InsertUserCallable(MemberDaoImpl memberDaoImpl, String str, int i, int i2, int i3, int i4, int i5, String str2, String str3, String str4, int i6, int i7, int i8, int i9, String str5) {
        this.dao = memberDaoImpl;
        this.firstString = str;
        this.secondInt = i;
        this.thirdInt = i2;
        this.fourthInt = i3;
        this.fifthInt = i4;
        this.sixthInt = i5;
        this.seventhString = str2;
        this.eighthString = str3;
        this.ninthString = str4;
        this.tenthInt = i6;
        this.eleventhInt = i7;
        this.twelfthInt = i8;
        this.thirteenthInt = i9;
        this.fourteenthString = str5;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        SharedSQLiteStatement sharedSQLiteStatement = this.dao.__preparedStmtOfUpdateMemberStyle;
        RoomDatabase roomDatabase = this.dao.__db;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        // Fields map to placeholders 1 to 14 in declaration order. Reordering either the fields or
        // the SQL shifts every later value into the wrong column.
        String str = this.firstString;
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // Int fields are always bound as numbers, while the five string fields bind SQL NULL when
        // null, so only those columns can receive NULL from here.
        acquire.bindLong(2, this.secondInt);
        acquire.bindLong(3, this.thirdInt);
        acquire.bindLong(4, this.fourthInt);
        acquire.bindLong(5, this.fifthInt);
        acquire.bindLong(6, this.sixthInt);
        String str2 = this.seventhString;
        if (str2 == null) {
            acquire.bindNull(7);
        } else {
            acquire.bindString(7, str2);
        }
        String str3 = this.eighthString;
        if (str3 == null) {
            acquire.bindNull(8);
        } else {
            acquire.bindString(8, str3);
        }
        String str4 = this.ninthString;
        if (str4 == null) {
            acquire.bindNull(9);
        } else {
            acquire.bindString(9, str4);
        }
        acquire.bindLong(10, this.tenthInt);
        acquire.bindLong(11, this.eleventhInt);
        acquire.bindLong(12, this.twelfthInt);
        acquire.bindLong(13, this.thirteenthInt);
        String str5 = this.fourteenthString;
        if (str5 == null) {
            acquire.bindNull(14);
        } else {
            acquire.bindString(14, str5);
        }
        // The statement is released in the outer finally even if the transaction fails. Without
        // setTransactionSuccessful, endTransaction rolls the write back.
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
