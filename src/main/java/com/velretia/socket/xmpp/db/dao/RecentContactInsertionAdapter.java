/*
 * Tells Room how to write a RecentContact into the recent_chat table: createQuery supplies an
 * insert statement with 38 placeholders, and bind fills them from the entity's getters. variant
 * only decides whether a row with a clashing key is replaced or left as it is; binding is the same
 * either way. The column order in createQuery and the parameter indexes in bindValues must stay in
 * step, since each index fills the column at that position.
 */
package com.velretia.socket.xmpp.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velretia.socket.xmpp.db.model.RecentContact;

public final class RecentContactInsertionAdapter extends EntityInsertionAdapter<RecentContact> {
    // 0 inserts or replaces, any other value inserts or ignores
    public final int variant;

    /**
     * variant is final, so an instance keeps the conflict mode it was built with.
     */
    public RecentContactInsertionAdapter(RoomDatabase roomDatabase, int variant) {
        super(roomDatabase);
        this.variant = variant;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, RecentContact entity) {
        RecentContact recentContact = entity;
        // Both branches bind identically; only createQuery differs by variant.
        switch (this.variant) {
            case 0:
                bindValues(statement, recentContact);
                return;
            default:
                bindValues(statement, recentContact);
                return;
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // With REPLACE, an existing row that clashes on a primary or unique key is deleted
                // and the new row is inserted in its place.
                return "INSERT OR REPLACE INTO `recent_chat` (`top`,`topTime`,`lastMsg`,`msgType`,`contactId`,`account`,`ownerId`,`fromNickname`,`fromAvatar`,`sendName`,`draft`,`unReadCount`,`secretUnReadCount`,`sessionType`,`msgStatus`,`aitSelf`,`time`,`chatDisturb`,`pendantUrl`,`beautifulNumber`,`vipType`,`vipGrade`,`nameplate`,`blackDiamond`,`only`,`nickNameColour`,`specialSvip`,`lastTimestamp`,`sendEfficacyTime`,`callStatus`,`riskFlag`,`groupMaxCount`,`nicknameEmoji`,`aitTime`,`aitMsgId`,`protect`,`role`,`realName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // With IGNORE, the clashing row is kept and this insert is skipped without an
                // error.
                return "INSERT OR IGNORE INTO `recent_chat` (`top`,`topTime`,`lastMsg`,`msgType`,`contactId`,`account`,`ownerId`,`fromNickname`,`fromAvatar`,`sendName`,`draft`,`unReadCount`,`secretUnReadCount`,`sessionType`,`msgStatus`,`aitSelf`,`time`,`chatDisturb`,`pendantUrl`,`beautifulNumber`,`vipType`,`vipGrade`,`nameplate`,`blackDiamond`,`only`,`nickNameColour`,`specialSvip`,`lastTimestamp`,`sendEfficacyTime`,`callStatus`,`riskFlag`,`groupMaxCount`,`nicknameEmoji`,`aitTime`,`aitMsgId`,`protect`,`role`,`realName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * Binds all 38 parameters in column order. Nullable strings go through bindNull when absent,
     * and numeric getters are bound as longs.
     */
    public final void bindValues(SupportSQLiteStatement statement, RecentContact value) {
        // top is a boolean stored as an integer: true becomes 1 and false becomes 0.
        statement.bindLong(1, value.getTop() ? 1L : 0L);
        statement.bindLong(2, value.getTopTime());
        if (value.getLastMsg() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getLastMsg());
        }
        // Each index is the column's position in the list, so msgType is 4 and contactId, fifth in
        // the list, lands at 5.
        statement.bindLong(4, value.getMsgType());
        if (value.getContactId() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.getContactId());
        }
        if (value.getAccount() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, value.getAccount());
        }
        if (value.getOwnerId() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, value.getOwnerId());
        }
        if (value.getFromNickname() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, value.getFromNickname());
        }
        if (value.getFromAvatar() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, value.getFromAvatar());
        }
        if (value.getSendName() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, value.getSendName());
        }
        if (value.getDraft() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, value.getDraft());
        }
        statement.bindLong(12, value.getUnReadCount());
        statement.bindLong(13, value.getSecretUnReadCount());
        if (value.getSessionType() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, value.getSessionType());
        }
        statement.bindLong(15, value.getMsgStatus());
        statement.bindLong(16, value.getAitSelf());
        statement.bindLong(17, value.getTime());
        statement.bindLong(18, value.getChatDisturb());
        if (value.getPendantUrl() == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, value.getPendantUrl());
        }
        statement.bindLong(20, value.getBeautifulNumber());
        statement.bindLong(21, value.getVipType());
        statement.bindLong(22, value.getVipGrade());
        statement.bindLong(23, value.getNameplate());
        statement.bindLong(24, value.getBlackDiamond());
        statement.bindLong(25, value.getOnly());
        statement.bindLong(26, value.getNickNameColour());
        statement.bindLong(27, value.getSpecialSvip());
        statement.bindLong(28, value.getLastTimestamp());
        statement.bindLong(29, value.getSendEfficacyTime());
        statement.bindLong(30, value.getCallStatus());
        statement.bindLong(31, value.getRiskFlag());
        statement.bindLong(32, value.getGroupMaxCount());
        if (value.getNicknameEmoji() == null) {
            statement.bindNull(33);
        } else {
            statement.bindString(33, value.getNicknameEmoji());
        }
        statement.bindLong(34, value.getAitTime());
        // As with the other string columns, a missing aitMsgId is stored as SQL NULL, not as text.
        if (value.getAitMsgId() == null) {
            statement.bindNull(35);
        } else {
            statement.bindString(35, value.getAitMsgId());
        }
        statement.bindLong(36, value.getProtect());
        statement.bindLong(37, value.getRole());
        // realName at 38 is the last placeholder; any added column needs a placeholder in both
        // queries and a matching bind at 39.
        statement.bindLong(38, value.getRealName());
    }
}
