/*
 * Binds one entity's fields into Room's INSERT OR REPLACE statement for one of five tables, with
 * entityKind picking the table. Room compiles the SQL from createQuery and then calls bind for
 * each entity, so the column list there and the positions used in bind must stay in step:
 * placeholder n receives the nth listed column. Both methods switch on the same final entityKind,
 * so one instance always writes one table. The entity passed in must be of the class that its kind
 * casts to.
 */
package com.velretia.socket.xmpp.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velretia.socket.xmpp.db.model.AitSelfMessage;
import com.velretia.socket.xmpp.db.model.ChatMessage;
import com.velretia.socket.xmpp.db.model.MassUser;
import com.velretia.socket.xmpp.db.model.Member;
import com.velretia.socket.xmpp.db.model.User;

/**
 * Insert-or-replace adapter; the kind selects the entity:
 * 0 AitSelfMessage, 1 ChatMessage, 2 MassUser, 3 Member, any other User.
 */
public final class MultiEntityInsertionAdapter extends EntityInsertionAdapter<Object> {

    /**
     * Fixed at construction; selects both the SQL in createQuery and the cast and binding order in
     * bind. Kinds 0 to 3 are the named tables, and every other value means user.
     */
    public final int entityKind;
    public final Object owner;

    /**
     * Nothing is compiled here; Room asks for createQuery only when it first needs the statement.
     */
    public MultiEntityInsertionAdapter(Object owner, RoomDatabase roomDatabase, int entityKind) {
        super(roomDatabase);
        this.entityKind = entityKind;
        this.owner = owner;
    }

    /**
     * Called once per entity on the compiled statement; indices are 1-based. Each nullable String
     * goes through bindNull or bindString, and each numeric getter goes through bindLong. An
     * object of the wrong class for the kind throws ClassCastException at the cast.
     */
    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        switch (this.entityKind) {
            case 0:
                // Eleven parameters in the ait_self_message column order: id, ownerId, status,
                // contactId, userId, extend, message, time, aitSelf, important, source.
                AitSelfMessage aitSelfMessage = (AitSelfMessage) entity;
                if (aitSelfMessage.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, aitSelfMessage.getId());
                }
                if (aitSelfMessage.getOwnerId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, aitSelfMessage.getOwnerId());
                }
                // status, time, aitSelf and important have no null branch and are bound as
                // numbers.
                supportSQLiteStatement.bindLong(3, aitSelfMessage.getStatus());
                if (aitSelfMessage.getContactId() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, aitSelfMessage.getContactId());
                }
                if (aitSelfMessage.getUserId() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, aitSelfMessage.getUserId());
                }
                if (aitSelfMessage.getExtend() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, aitSelfMessage.getExtend());
                }
                if (aitSelfMessage.getMessage() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, aitSelfMessage.getMessage());
                }
                supportSQLiteStatement.bindLong(8, aitSelfMessage.getTime());
                supportSQLiteStatement.bindLong(9, aitSelfMessage.getAitSelf());
                supportSQLiteStatement.bindLong(10, aitSelfMessage.getImportant());
                if (aitSelfMessage.getSource() == null) {
                    supportSQLiteStatement.bindNull(11);
                    // Each case ends in return because the switch has no break; without it control
                    // would fall into the next case and cast the same entity to ChatMessage.
                    return;
                } else {
                    supportSQLiteStatement.bindString(11, aitSelfMessage.getSource());
                    return;
                }
            case 1:
                // Sixteen parameters matching the message column list, from id at 1 to fromUserId
                // at 16.
                ChatMessage chatMessage = (ChatMessage) entity;
                if (chatMessage.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, chatMessage.getId());
                }
                if (chatMessage.getOwnerId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, chatMessage.getOwnerId());
                }
                if (chatMessage.getContactId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, chatMessage.getContactId());
                }
                if (chatMessage.getMessageType() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, chatMessage.getMessageType());
                }
                if (chatMessage.getChatId() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, chatMessage.getChatId());
                }
                if (chatMessage.getUserId() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, chatMessage.getUserId());
                }
                // contentType, createTime, readTime, direct and messageState go through bindLong;
                // the other eleven fields are nullable strings.
                supportSQLiteStatement.bindLong(7, chatMessage.getContentType());
                if (chatMessage.getMessage() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, chatMessage.getMessage());
                }
                supportSQLiteStatement.bindLong(9, chatMessage.getCreateTime());
                supportSQLiteStatement.bindLong(10, chatMessage.getReadTime());
                if (chatMessage.getCipher() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, chatMessage.getCipher());
                }
                supportSQLiteStatement.bindLong(12, chatMessage.getDirect());
                supportSQLiteStatement.bindLong(13, chatMessage.getMessageState());
                if (chatMessage.getExtend() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, chatMessage.getExtend());
                }
                if (chatMessage.getBuildingId() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, chatMessage.getBuildingId());
                }
                if (chatMessage.getFromUserId() == null) {
                    supportSQLiteStatement.bindNull(16);
                    return;
                } else {
                    supportSQLiteStatement.bindString(16, chatMessage.getFromUserId());
                    return;
                }
            case 2:
                // Five parameters; the id at position 1 is bound as a plain number, and the SQL
                // passes it through nullif(?, 0).
                MassUser massUser = (MassUser) entity;
                supportSQLiteStatement.bindLong(1, massUser.getId());
                if (massUser.getMsgId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, massUser.getMsgId());
                }
                if (massUser.getUserId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, massUser.getUserId());
                }
                if (massUser.getName() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, massUser.getName());
                }
                if (massUser.getAvatar() == null) {
                    supportSQLiteStatement.bindNull(5);
                    return;
                } else {
                    supportSQLiteStatement.bindString(5, massUser.getAvatar());
                    return;
                }
            case 3:
                // Twenty-four parameters in the member column order, with uniqueId first and
                // realName last.
                Member member = (Member) entity;
                if (member.getUniqueId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, member.getUniqueId());
                }
                if (member.getGroupId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, member.getGroupId());
                }
                if (member.getMark() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, member.getMark());
                }
                if (member.getShowName() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, member.getShowName());
                }
                if (member.getUserId() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, member.getUserId());
                }
                // prohibitSpeak, prohibitSpeakTime and role are numeric; MemberSharedStatement
                // kinds 1 and 2 update these same columns in place without replacing the whole
                // row.
                supportSQLiteStatement.bindLong(6, member.getProhibitSpeak());
                supportSQLiteStatement.bindLong(7, member.getProhibitSpeakTime());
                supportSQLiteStatement.bindLong(8, member.getRole());
                if (member.getPortrait() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, member.getPortrait());
                }
                // From here, string and numeric fields alternate, so each index follows the SQL
                // column list rather than any grouping by type; moving a line without its index
                // shifts the mapping.
                supportSQLiteStatement.bindLong(10, member.getBeautifulNumber());
                supportSQLiteStatement.bindLong(11, member.getVipType());
                supportSQLiteStatement.bindLong(12, member.getNickNameColour());
                if (member.getBubbleUrl() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, member.getBubbleUrl());
                }
                if (member.getFontColor() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, member.getFontColor());
                }
                if (member.getPendantUrl() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, member.getPendantUrl());
                }
                if (member.getAccount() == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, member.getAccount());
                }
                // only, vipGrade, nameplate, specialSvip, blackDiamond and ranking sit at 17 to
                // 22, matching their place after account in the column list.
                supportSQLiteStatement.bindLong(17, member.getOnly());
                supportSQLiteStatement.bindLong(18, member.getVipGrade());
                supportSQLiteStatement.bindLong(19, member.getNameplate());
                supportSQLiteStatement.bindLong(20, member.getSpecialSvip());
                supportSQLiteStatement.bindLong(21, member.getBlackDiamond());
                supportSQLiteStatement.bindLong(22, member.getRanking());
                if (member.getNicknameEmoji() == null) {
                    supportSQLiteStatement.bindNull(23);
                } else {
                    supportSQLiteStatement.bindString(23, member.getNicknameEmoji());
                }
                // realName fills the 24th and last placeholder.
                supportSQLiteStatement.bindLong(24, member.getRealName());
                // Returns so that control does not fall into the default case and cast the Member
                // to User.
                return;
            default:
                // Fifty-five parameters in the user column order; ownerId is position 1 and id
                // only comes at 37, exactly as listed in createQuery.
                User user = (User) entity;
                if (user.getOwnerId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, user.getOwnerId());
                }
                if (user.getLabel() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, user.getLabel());
                }
                if (user.getCountries() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, user.getCountries());
                }
                if (user.getProvince() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, user.getProvince());
                }
                if (user.getCity() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, user.getCity());
                }
                if (user.getAutograph() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, user.getAutograph());
                }
                supportSQLiteStatement.bindLong(7, user.getSex());
                if (user.getPhone() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, user.getPhone());
                }
                if (user.getBgPicture() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, user.getBgPicture());
                }
                if (user.getMailbox() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, user.getMailbox());
                }
                supportSQLiteStatement.bindLong(11, user.getWhetherFriends());
                if (user.getChatSetting() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, user.getChatSetting());
                }
                supportSQLiteStatement.bindLong(13, user.getState());
                // exp is the only value in any branch bound with bindDouble, so it is stored as a
                // floating-point number rather than an integer.
                supportSQLiteStatement.bindDouble(14, user.getExp());
                supportSQLiteStatement.bindLong(15, user.getGrade());
                supportSQLiteStatement.bindLong(16, user.getVipTime());
                supportSQLiteStatement.bindLong(17, user.getNameplate());
                if (user.getBubbleUrl() == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, user.getBubbleUrl());
                }
                if (user.getFontColor() == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindString(19, user.getFontColor());
                }
                if (user.getGroupEffects() == null) {
                    supportSQLiteStatement.bindNull(20);
                } else {
                    supportSQLiteStatement.bindString(20, user.getGroupEffects());
                }
                // birthday, beautifulNumberTime, source, status, type, updateTime, specialSvip and
                // overdueTime fill 21 to 28, all numeric and bound without null checks.
                supportSQLiteStatement.bindLong(21, user.getBirthday());
                supportSQLiteStatement.bindLong(22, user.getBeautifulNumberTime());
                supportSQLiteStatement.bindLong(23, user.getSource());
                supportSQLiteStatement.bindLong(24, user.getStatus());
                supportSQLiteStatement.bindLong(25, user.getType());
                supportSQLiteStatement.bindLong(26, user.getUpdateTime());
                supportSQLiteStatement.bindLong(27, user.getSpecialSvip());
                supportSQLiteStatement.bindLong(28, user.getOverdueTime());
                if (user.getUserSettings() == null) {
                    supportSQLiteStatement.bindNull(29);
                } else {
                    supportSQLiteStatement.bindString(29, user.getUserSettings());
                }
                if (user.getReason() == null) {
                    supportSQLiteStatement.bindNull(30);
                } else {
                    supportSQLiteStatement.bindString(30, user.getReason());
                }
                supportSQLiteStatement.bindLong(31, user.getRanking());
                supportSQLiteStatement.bindLong(32, user.getDynamicSwitch());
                supportSQLiteStatement.bindLong(33, user.getAllow());
                supportSQLiteStatement.bindLong(34, user.getHideIdState());
                supportSQLiteStatement.bindLong(35, user.getIpSwitch());
                if (user.getIpLocation() == null) {
                    supportSQLiteStatement.bindNull(36);
                } else {
                    supportSQLiteStatement.bindString(36, user.getIpLocation());
                }
                // id, account and nickName fill 37 to 39; a null id is bound as NULL like any
                // other string field.
                if (user.getId() == null) {
                    supportSQLiteStatement.bindNull(37);
                } else {
                    supportSQLiteStatement.bindString(37, user.getId());
                }
                if (user.getAccount() == null) {
                    supportSQLiteStatement.bindNull(38);
                } else {
                    supportSQLiteStatement.bindString(38, user.getAccount());
                }
                if (user.getNickName() == null) {
                    supportSQLiteStatement.bindNull(39);
                } else {
                    supportSQLiteStatement.bindString(39, user.getNickName());
                }
                if (user.getMark() == null) {
                    supportSQLiteStatement.bindNull(40);
                } else {
                    supportSQLiteStatement.bindString(40, user.getMark());
                }
                if (user.getPortrait() == null) {
                    supportSQLiteStatement.bindNull(41);
                } else {
                    supportSQLiteStatement.bindString(41, user.getPortrait());
                }
                supportSQLiteStatement.bindLong(42, user.getVipType());
                supportSQLiteStatement.bindLong(43, user.getNickNameColour());
                if (user.getPendantUrl() == null) {
                    supportSQLiteStatement.bindNull(44);
                } else {
                    supportSQLiteStatement.bindString(44, user.getPendantUrl());
                }
                supportSQLiteStatement.bindLong(45, user.getBeautifulNumber());
                supportSQLiteStatement.bindLong(46, user.getHideDuration());
                supportSQLiteStatement.bindLong(47, user.getOnly());
                supportSQLiteStatement.bindLong(48, user.getVipGrade());
                supportSQLiteStatement.bindLong(49, user.getOfflineTime());
                supportSQLiteStatement.bindLong(50, user.getBlackDiamond());
                supportSQLiteStatement.bindLong(51, user.getOnline());
                if (user.getNicknameEmoji() == null) {
                    supportSQLiteStatement.bindNull(52);
                } else {
                    supportSQLiteStatement.bindString(52, user.getNicknameEmoji());
                }
                if (user.getFirstLetter() == null) {
                    supportSQLiteStatement.bindNull(53);
                } else {
                    supportSQLiteStatement.bindString(53, user.getFirstLetter());
                }
                if (user.getPinYin() == null) {
                    supportSQLiteStatement.bindNull(54);
                } else {
                    supportSQLiteStatement.bindString(54, user.getPinYin());
                }
                // realName fills position 55, the last of the user placeholders.
                supportSQLiteStatement.bindLong(55, user.getRealName());
                return;
        }
    }

    /**
     * Every statement is INSERT OR REPLACE: a row that conflicts on a key or unique constraint is
     * deleted and the new one written whole, so a field left null on the entity overwrites the
     * stored value with NULL.
     */
    @Override
    public String createQuery() {
        switch (this.entityKind) {
            case 0:
                return "INSERT OR REPLACE INTO `ait_self_message` (`id`,`ownerId`,`status`,`contactId`,`userId`,`extend`,`message`,`time`,`aitSelf`,`important`,`source`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `message` (`id`,`ownerId`,`contactId`,`messageType`,`chatId`,`userId`,`contentType`,`message`,`createTime`,`readTime`,`cipher`,`direct`,`messageState`,`extend`,`buildingId`,`fromUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 2:
                // nullif(?, 0) turns a bound id of 0 into NULL and leaves any other value as it
                // is: an id of 0 inserts NULL, while an id of 7 inserts 7.
                return "INSERT OR REPLACE INTO `mass_user` (`id`,`msgId`,`userId`,`name`,`avatar`) VALUES (nullif(?, 0),?,?,?,?)";
            case 3:
                // Twenty-four columns and 24 placeholders; a column added here needs a bind call
                // at the matching index in case 3.
                return "INSERT OR REPLACE INTO `member` (`uniqueId`,`groupId`,`mark`,`showName`,`userId`,`prohibitSpeak`,`prohibitSpeakTime`,`role`,`portrait`,`beautifulNumber`,`vipType`,`nickNameColour`,`bubbleUrl`,`fontColor`,`pendantUrl`,`account`,`only`,`vipGrade`,`nameplate`,`specialSvip`,`blackDiamond`,`ranking`,`nicknameEmoji`,`realName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // Fifty-five columns, bound by the default case of bind; this branch is taken for
                // every kind other than 0 to 3, e.g. 4 or -1.
                return "INSERT OR REPLACE INTO `user` (`ownerId`,`label`,`countries`,`province`,`city`,`autograph`,`sex`,`phone`,`bgPicture`,`mailbox`,`whetherFriends`,`chatSetting`,`state`,`exp`,`grade`,`vipTime`,`nameplate`,`bubbleUrl`,`fontColor`,`groupEffects`,`birthday`,`beautifulNumberTime`,`source`,`status`,`type`,`updateTime`,`specialSvip`,`overdueTime`,`userSettings`,`reason`,`ranking`,`dynamicSwitch`,`allow`,`hideIdState`,`ipSwitch`,`ipLocation`,`id`,`account`,`nickName`,`mark`,`portrait`,`vipType`,`nickNameColour`,`pendantUrl`,`beautifulNumber`,`hideDuration`,`only`,`vipGrade`,`offlineTime`,`blackDiamond`,`online`,`nicknameEmoji`,`firstLetter`,`pinYin`,`realName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }
}
