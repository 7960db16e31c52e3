/*
 * Supplies the SQL that Room's SharedSQLiteStatement compiles and reuses for member-table writes,
 * chosen by statementKind: 0 deletes a group's members, 1 sets a role, 2 sets the speaking-ban
 * fields, and any other value updates profile columns by userId.
 */
package com.velretia.socket.xmpp.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared statements on the member table; the kind selects the SQL.
 */
public final class MemberSharedStatement extends SharedSQLiteStatement {

    public final int statementKind;

    public MemberSharedStatement(RoomDatabase roomDatabase, int statementKind) {
        super(roomDatabase);
        this.statementKind = statementKind;
    }

    @Override
    public String createQuery() {
        switch (this.statementKind) {
            case 0:
                return "DELETE FROM MEMBER WHERE groupId = ?";
            case 1:
                return "UPDATE MEMBER SET role = ? WHERE groupId = ? AND userId = ?";
            case 2:
                return "UPDATE MEMBER SET prohibitSpeak = ?,prohibitSpeakTime = ? WHERE groupId = ? AND userId = ?";
            default:
                // Fourteen placeholders: the thirteen profile columns in this order, then userId
                // last.
                return "UPDATE MEMBER SET portrait = ?,beautifulNumber = ?,only = ?,vipGrade = ?,vipType = ?,nickNameColour = ?,bubbleUrl = ?,fontColor = ?,pendantUrl = ?,nameplate = ?,specialSvip = ?,blackDiamond = ?,ranking = ? WHERE userId = ?";
        }
    }
}
