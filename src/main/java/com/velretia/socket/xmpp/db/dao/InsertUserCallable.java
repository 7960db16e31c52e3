/*
 * Captures one member's display-style values and writes them through MemberDaoImpl's shared style
 * statement when call runs. The constructor only stores values, and binding, the transaction and
 * statement release all happen inside call, so the shared statement is held only for the length of
 * one call.
 */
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
    public final String portrait;
    public final int beautifulNumber;
    public final int only;
    public final int vipGrade;
    public final int vipType;
    public final int nickNameColour;
    public final String bubbleUrl;
    public final String fontColor;
    public final String pendantUrl;
    public final int nameplate;
    public final int specialSvip;
    public final int blackDiamond;
    public final int ranking;
    /**
     * Bound last, at index 14, after all the style values; a null here, as in the other three
     * string fields, binds SQL NULL instead of throwing.
     */
    public final String userId;

    /**
     * Parameter order mirrors bind order, so swapping two int arguments compiles without error and
     * writes each value into the other's column.
     */
    public InsertUserCallable(MemberDaoImpl memberDaoImpl, String portrait, int beautifulNumber, int only, int vipGrade, int vipType, int nickNameColour, String bubbleUrl, String fontColor, String pendantUrl, int nameplate, int specialSvip, int blackDiamond, int ranking, String userId) {
        this.dao = memberDaoImpl;
        this.portrait = portrait;
        this.beautifulNumber = beautifulNumber;
        this.only = only;
        this.vipGrade = vipGrade;
        this.vipType = vipType;
        this.nickNameColour = nickNameColour;
        this.bubbleUrl = bubbleUrl;
        this.fontColor = fontColor;
        this.pendantUrl = pendantUrl;
        this.nameplate = nameplate;
        this.specialSvip = specialSvip;
        this.blackDiamond = blackDiamond;
        this.ranking = ranking;
        this.userId = userId;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        SharedSQLiteStatement sharedSQLiteStatement = this.dao.__preparedStmtOfUpdateMemberStyle;
        RoomDatabase roomDatabase = this.dao.__db;
        // Binds write into this acquired instance, so it must be acquired first; indexes are
        // 1-based and must follow the placeholder order of the style statement's SQL, where index
        // 1 is portrait and 14 is userId.
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        String portrait = this.portrait;
        if (portrait == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, portrait);
        }
        // The int fields widen to long for bindLong and can never be null, so indexes 2 to 6 and
        // 10 to 13 need no null check.
        acquire.bindLong(2, this.beautifulNumber);
        acquire.bindLong(3, this.only);
        acquire.bindLong(4, this.vipGrade);
        acquire.bindLong(5, this.vipType);
        acquire.bindLong(6, this.nickNameColour);
        String bubbleUrl = this.bubbleUrl;
        if (bubbleUrl == null) {
            acquire.bindNull(7);
        } else {
            acquire.bindString(7, bubbleUrl);
        }
        String fontColor = this.fontColor;
        if (fontColor == null) {
            acquire.bindNull(8);
        } else {
            acquire.bindString(8, fontColor);
        }
        String pendantUrl = this.pendantUrl;
        if (pendantUrl == null) {
            acquire.bindNull(9);
        } else {
            acquire.bindString(9, pendantUrl);
        }
        acquire.bindLong(10, this.nameplate);
        acquire.bindLong(11, this.specialSvip);
        acquire.bindLong(12, this.blackDiamond);
        acquire.bindLong(13, this.ranking);
        String userId = this.userId;
        if (userId == null) {
            acquire.bindNull(14);
        } else {
            acquire.bindString(14, userId);
        }
        // Binding happens before the transaction and only the update runs inside it; a thrown
        // update skips setTransactionSuccessful, so endTransaction rolls it back.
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
