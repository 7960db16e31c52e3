package com.velretia.socket.xmpp.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.amap.api.col.util.u3_2;
import com.velretia.socket.xmpp.db.model.RecentContact;
import com.cydario.baselib.base.constant.SessionTypeEnum;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class ContactDao implements RecentChatDao {
    public final RoomDatabase __db;
    public final RecentContactInsertionAdapter _recentContactAdapter;
    public final RecentContactInsertionAdapter _recentContactIgnoreAdapter;
    public final RecentChatStatement _clearUnReadCountStatement;
    public final RecentChatStatement _clearAllUnReadCountStatement;
    public final RecentChatStatement _deleteByChatIdStatement;
    public final RecentChatStatement _clearAllChatStatement;
    public final RecentChatStatement _clearTypeChatStatement;
    public final RecentChatStatement _updateChatDisturbStatement;
    public final RecentChatStatement _updateBeautifulNumberStatement;
    public final RecentChatStatement _updateGroupMaxCountStatement;
    public final RecentChatStatement _updateChatStateStatement;
    public final RecentChatStatement _updateStickyStatement;
    public final RecentChatStatement _updateGroupInfoStatement;
    public final RecentChatStatement _updateAvatarStatement;
    public final RecentChatStatement _updateNickNameColourStatement;
    public final RecentChatStatement _updateNameStatement;
    public final RecentChatStatement _updateNameAndRemarkStatement;
    public final RecentChatStatement _updateUnReadStatement;
    public final RecentChatStatement _updateDraftStatement;
    public final RecentChatStatement _updateLastMsgStatement;
    public final RecentChatStatement _markUnreadStatement;

    public ContactDao(RoomDatabase __db) {
        this.__db = __db;
        _recentContactAdapter = new RecentContactInsertionAdapter(__db, 0);
        _recentContactIgnoreAdapter = new RecentContactInsertionAdapter(__db, 1);
        _clearUnReadCountStatement = new RecentChatStatement(__db, 12);
        _clearAllUnReadCountStatement = new RecentChatStatement(__db, 13);
        _deleteByChatIdStatement = new RecentChatStatement(__db, 14);
        _clearAllChatStatement = new RecentChatStatement(__db, 15);
        _clearTypeChatStatement = new RecentChatStatement(__db, 16);
        _updateChatDisturbStatement = new RecentChatStatement(__db, 17);
        _updateBeautifulNumberStatement = new RecentChatStatement(__db, 18);
        _updateGroupMaxCountStatement = new RecentChatStatement(__db, 0);
        _updateChatStateStatement = new RecentChatStatement(__db, 1);
        _updateStickyStatement = new RecentChatStatement(__db, 2);
        _updateGroupInfoStatement = new RecentChatStatement(__db, 3);
        _updateAvatarStatement = new RecentChatStatement(__db, 4);
        _updateNickNameColourStatement = new RecentChatStatement(__db, 5);
        _updateNameStatement = new RecentChatStatement(__db, 6);
        _updateNameAndRemarkStatement = new RecentChatStatement(__db, 7);
        _updateUnReadStatement = new RecentChatStatement(__db, 8);
        _updateDraftStatement = new RecentChatStatement(__db, 9);
        _updateLastMsgStatement = new RecentChatStatement(__db, 10);
        _markUnreadStatement = new RecentChatStatement(__db, 11);
    }

    // Maps the current cursor row to a RecentContact; columns missing from the cursor are skipped.
    public static RecentContact readRecentContact(ContactDao dao, Cursor cursor) {
        int topIndex = CursorUtil.getColumnIndex(cursor, "top");
        int topTimeIndex = CursorUtil.getColumnIndex(cursor, "topTime");
        int lastMsgIndex = CursorUtil.getColumnIndex(cursor, "lastMsg");
        int msgTypeIndex = CursorUtil.getColumnIndex(cursor, "msgType");
        int contactIdIndex = CursorUtil.getColumnIndex(cursor, "contactId");
        int accountIndex = CursorUtil.getColumnIndex(cursor, "account");
        int ownerIdIndex = CursorUtil.getColumnIndex(cursor, "ownerId");
        int fromNicknameIndex = CursorUtil.getColumnIndex(cursor, "fromNickname");
        int fromAvatarIndex = CursorUtil.getColumnIndex(cursor, "fromAvatar");
        int sendNameIndex = CursorUtil.getColumnIndex(cursor, "sendName");
        int draftIndex = CursorUtil.getColumnIndex(cursor, "draft");
        int unReadCountIndex = CursorUtil.getColumnIndex(cursor, "unReadCount");
        int secretUnReadCountIndex = CursorUtil.getColumnIndex(cursor, "secretUnReadCount");
        int sessionTypeIndex = CursorUtil.getColumnIndex(cursor, "sessionType");
        int msgStatusIndex = CursorUtil.getColumnIndex(cursor, "msgStatus");
        int aitSelfIndex = CursorUtil.getColumnIndex(cursor, "aitSelf");
        int timeIndex = CursorUtil.getColumnIndex(cursor, "time");
        int chatDisturbIndex = CursorUtil.getColumnIndex(cursor, "chatDisturb");
        int pendantUrlIndex = CursorUtil.getColumnIndex(cursor, "pendantUrl");
        int beautifulNumberIndex = CursorUtil.getColumnIndex(cursor, "beautifulNumber");
        int vipTypeIndex = CursorUtil.getColumnIndex(cursor, "vipType");
        int vipGradeIndex = CursorUtil.getColumnIndex(cursor, "vipGrade");
        int nameplateIndex = CursorUtil.getColumnIndex(cursor, "nameplate");
        int blackDiamondIndex = CursorUtil.getColumnIndex(cursor, "blackDiamond");
        int onlyIndex = CursorUtil.getColumnIndex(cursor, "only");
        int nickNameColourIndex = CursorUtil.getColumnIndex(cursor, "nickNameColour");
        int specialSvipIndex = CursorUtil.getColumnIndex(cursor, "specialSvip");
        int lastTimestampIndex = CursorUtil.getColumnIndex(cursor, "lastTimestamp");
        int sendEfficacyTimeIndex = CursorUtil.getColumnIndex(cursor, "sendEfficacyTime");
        int callStatusIndex = CursorUtil.getColumnIndex(cursor, "callStatus");
        int riskFlagIndex = CursorUtil.getColumnIndex(cursor, "riskFlag");
        int groupMaxCountIndex = CursorUtil.getColumnIndex(cursor, "groupMaxCount");
        int nicknameEmojiIndex = CursorUtil.getColumnIndex(cursor, "nicknameEmoji");
        int aitTimeIndex = CursorUtil.getColumnIndex(cursor, "aitTime");
        int aitMsgIdIndex = CursorUtil.getColumnIndex(cursor, "aitMsgId");
        int protectIndex = CursorUtil.getColumnIndex(cursor, "protect");
        int roleIndex = CursorUtil.getColumnIndex(cursor, "role");
        int realNameIndex = CursorUtil.getColumnIndex(cursor, "realName");
        RecentContact contact = new RecentContact();
        if (topIndex != -1) {
            contact.setTop(cursor.getInt(topIndex) != 0);
        }
        if (topTimeIndex != -1) {
            contact.setTopTime(cursor.getLong(topTimeIndex));
        }
        if (lastMsgIndex != -1) {
            contact.setLastMsg(cursor.isNull(lastMsgIndex) ? null : cursor.getString(lastMsgIndex));
        }
        if (msgTypeIndex != -1) {
            contact.setMsgType(cursor.getInt(msgTypeIndex));
        }
        if (contactIdIndex != -1) {
            contact.setContactId(cursor.isNull(contactIdIndex) ? null : cursor.getString(contactIdIndex));
        }
        if (accountIndex != -1) {
            contact.setAccount(cursor.isNull(accountIndex) ? null : cursor.getString(accountIndex));
        }
        if (ownerIdIndex != -1) {
            contact.setOwnerId(cursor.isNull(ownerIdIndex) ? null : cursor.getString(ownerIdIndex));
        }
        if (fromNicknameIndex != -1) {
            contact.setFromNickname(cursor.isNull(fromNicknameIndex) ? null : cursor.getString(fromNicknameIndex));
        }
        if (fromAvatarIndex != -1) {
            contact.setFromAvatar(cursor.isNull(fromAvatarIndex) ? null : cursor.getString(fromAvatarIndex));
        }
        if (sendNameIndex != -1) {
            contact.setSendName(cursor.isNull(sendNameIndex) ? null : cursor.getString(sendNameIndex));
        }
        if (draftIndex != -1) {
            contact.setDraft(cursor.isNull(draftIndex) ? null : cursor.getString(draftIndex));
        }
        if (unReadCountIndex != -1) {
            contact.setUnReadCount(cursor.getLong(unReadCountIndex));
        }
        if (secretUnReadCountIndex != -1) {
            contact.setSecretUnReadCount(cursor.getLong(secretUnReadCountIndex));
        }
        if (sessionTypeIndex != -1) {
            contact.setSessionType(cursor.isNull(sessionTypeIndex) ? null : cursor.getString(sessionTypeIndex));
        }
        if (msgStatusIndex != -1) {
            contact.setMsgStatus(cursor.getInt(msgStatusIndex));
        }
        if (aitSelfIndex != -1) {
            contact.setAitSelf(cursor.getInt(aitSelfIndex));
        }
        if (timeIndex != -1) {
            contact.setTime(cursor.getLong(timeIndex));
        }
        if (chatDisturbIndex != -1) {
            contact.setChatDisturb(cursor.getInt(chatDisturbIndex));
        }
        if (pendantUrlIndex != -1) {
            contact.setPendantUrl(cursor.isNull(pendantUrlIndex) ? null : cursor.getString(pendantUrlIndex));
        }
        if (beautifulNumberIndex != -1) {
            contact.setBeautifulNumber(cursor.getInt(beautifulNumberIndex));
        }
        if (vipTypeIndex != -1) {
            contact.setVipType(cursor.getInt(vipTypeIndex));
        }
        if (vipGradeIndex != -1) {
            contact.setVipGrade(cursor.getInt(vipGradeIndex));
        }
        if (nameplateIndex != -1) {
            contact.setNameplate(cursor.getInt(nameplateIndex));
        }
        if (blackDiamondIndex != -1) {
            contact.setBlackDiamond(cursor.getInt(blackDiamondIndex));
        }
        if (onlyIndex != -1) {
            contact.setOnly(cursor.getInt(onlyIndex));
        }
        if (nickNameColourIndex != -1) {
            contact.setNickNameColour(cursor.getInt(nickNameColourIndex));
        }
        if (specialSvipIndex != -1) {
            contact.setSpecialSvip(cursor.getInt(specialSvipIndex));
        }
        if (lastTimestampIndex != -1) {
            contact.setLastTimestamp(cursor.getLong(lastTimestampIndex));
        }
        if (sendEfficacyTimeIndex != -1) {
            contact.setSendEfficacyTime(cursor.getLong(sendEfficacyTimeIndex));
        }
        if (callStatusIndex != -1) {
            contact.setCallStatus(cursor.getInt(callStatusIndex));
        }
        if (riskFlagIndex != -1) {
            contact.setRiskFlag(cursor.getInt(riskFlagIndex));
        }
        if (groupMaxCountIndex != -1) {
            contact.setGroupMaxCount(cursor.getInt(groupMaxCountIndex));
        }
        if (nicknameEmojiIndex != -1) {
            contact.setNicknameEmoji(cursor.isNull(nicknameEmojiIndex) ? null : cursor.getString(nicknameEmojiIndex));
        }
        if (aitTimeIndex != -1) {
            contact.setAitTime(cursor.getLong(aitTimeIndex));
        }
        if (aitMsgIdIndex != -1) {
            contact.setAitMsgId(cursor.isNull(aitMsgIdIndex) ? null : cursor.getString(aitMsgIdIndex));
        }
        if (protectIndex != -1) {
            contact.setProtect(cursor.getInt(protectIndex));
        }
        if (roleIndex != -1) {
            contact.setRole(cursor.getInt(roleIndex));
        }
        if (realNameIndex != -1) {
            contact.setRealName(cursor.getInt(realNameIndex));
        }
        return contact;
    }

    @Override
    public final Object batchUpdateChatDisturbByIds(int chatDisturb, List ids, Continuation continuation) {
        ChatBatchCallable callable = new ChatBatchCallable(chatDisturb, 1, this, ids);
        return CoroutinesRoom.execute(__db, true, callable, continuation);
    }

    @Override
    public final Object clearAllChat(Continuation continuation) {
        u3_2 callable = new u3_2(this, 4);
        return CoroutinesRoom.execute(__db, true, callable, continuation);
    }

    @Override
    public final Object clearAllUnReadCount(long time, Continuation continuation) {
        LongKeyUpdateCallable callable = new LongKeyUpdateCallable(this, time);
        return CoroutinesRoom.execute(__db, true, callable, continuation);
    }

    @Override
    public final Object clearTypeChat(String sessionType, Continuation continuation) {
        DeleteByKeyCallable callable = new DeleteByKeyCallable(this, sessionType, 1);
        return CoroutinesRoom.execute(__db, true, callable, continuation);
    }

    @Override
    public final Object clearUnReadCount(String contactId, long time, Continuation continuation) {
        UpdateByIdCallable2 callable = new UpdateByIdCallable2(0, contactId, this, time);
        return CoroutinesRoom.execute(__db, true, callable, continuation);
    }

    @Override
    public final Object deleteByChatId(String contactId, Continuation continuation) {
        DeleteByKeyCallable callable = new DeleteByKeyCallable(this, contactId, 0);
        return CoroutinesRoom.execute(__db, true, callable, continuation);
    }

    @Override
    public final Object deleteByChatIds(List ids, Continuation continuation) {
        RecentContactBatchCallable callable = new RecentContactBatchCallable(this, ids, 1);
        return CoroutinesRoom.execute(__db, true, callable, continuation);
    }

    @Override
    public final Object findByChatId(String contactId, Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM RECENT_CHAT WHERE contactId = ?", 1);
        if (contactId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, contactId);
        }
        CancellationSignal signal = DBUtil.createCancellationSignal();
        RecentContactQuery callable = new RecentContactQuery(this, query, 7);
        return CoroutinesRoom.execute(__db, false, signal, callable, continuation);
    }

    @Override
    public final Object findByChatIds(SimpleSQLiteQuery query, Continuation continuation) {
        CancellationSignal signal = DBUtil.createCancellationSignal();
        ContactQueryCallable callable = new ContactQueryCallable(this, query, 0);
        return CoroutinesRoom.execute(__db, false, signal, callable, continuation);
    }

    @Override
    public final Object insert(RecentContact[] contacts, Continuation continuation) {
        DaoTask callable = new DaoTask(13, this, contacts);
        return CoroutinesRoom.execute(__db, true, callable, continuation);
    }

    @Override
    public final Object insertOrReplace(RecentContact contact, Continuation continuation) {
        DaoTask callable = new DaoTask(12, this, contact);
        return CoroutinesRoom.execute(__db, true, callable, continuation);
    }

    @Override
    public final Object markUnread(String contactId, long count, long time, Continuation continuation) {
        TimeUpdateCallable callable = new TimeUpdateCallable(this, count, time, contactId);
        return CoroutinesRoom.execute(__db, true, callable, continuation);
    }

    @Override
    public final Object queryAllChatHelper(Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM RECENT_CHAT WHERE chatDisturb = 2 ORDER BY topTime DESC, time DESC",
                0);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        RecentContactQuery callable = new RecentContactQuery(this, query, 10);
        return CoroutinesRoom.execute(__db, false, signal, callable, continuation);
    }

    @Override
    public final Object queryAllChats(Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM RECENT_CHAT ORDER BY topTime DESC, time DESC", 0);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        RecentContactQuery callable = new RecentContactQuery(this, query, 8);
        return CoroutinesRoom.execute(__db, false, signal, callable, continuation);
    }

    @Override
    public final Object queryAllChatsExcludeNos(SimpleSQLiteQuery query, Continuation continuation) {
        CancellationSignal signal = DBUtil.createCancellationSignal();
        ContactQueryCallable callable = new ContactQueryCallable(this, query, 1);
        return CoroutinesRoom.execute(__db, false, signal, callable, continuation);
    }

    @Override
    public final List queryAllPageChats(int limit) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM RECENT_CHAT WHERE chatDisturb != 2 ORDER BY topTime DESC, time DESC LIMIT ?",
                1);
        query.bindLong(1, limit);
        RoomDatabase db = this.__db;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        List<RecentContact> list;
        try {
            int topIndex = CursorUtil.getColumnIndexOrThrow(cursor, "top");
            int topTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "topTime");
            int lastMsgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastMsg");
            int msgTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "msgType");
            int contactIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contactId");
            int accountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "account");
            int ownerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            int fromNicknameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fromNickname");
            int fromAvatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fromAvatar");
            int sendNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sendName");
            int draftIndex = CursorUtil.getColumnIndexOrThrow(cursor, "draft");
            int unReadCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unReadCount");
            int secretUnReadCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "secretUnReadCount");
            int sessionTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionType");
            int msgStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "msgStatus");
            int aitSelfIndex = CursorUtil.getColumnIndexOrThrow(cursor, "aitSelf");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int chatDisturbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chatDisturb");
            int pendantUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pendantUrl");
            int beautifulNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "beautifulNumber");
            int vipTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vipType");
            int vipGradeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vipGrade");
            int nameplateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nameplate");
            int blackDiamondIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blackDiamond");
            int onlyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "only");
            int nickNameColourIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nickNameColour");
            int specialSvipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "specialSvip");
            int lastTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastTimestamp");
            int sendEfficacyTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sendEfficacyTime");
            int callStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "callStatus");
            int riskFlagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "riskFlag");
            int groupMaxCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupMaxCount");
            int nicknameEmojiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nicknameEmoji");
            int aitTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "aitTime");
            int aitMsgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "aitMsgId");
            int protectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "protect");
            int roleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "role");
            int realNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "realName");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                RecentContact contact = new RecentContact();
                boolean top;
                if (cursor.getInt(topIndex) != 0) {
                    top = true;
                } else {
                    top = false;
                }
                contact.setTop(top);
                contact.setTopTime(cursor.getLong(topTimeIndex));
                contact.setLastMsg(cursor.isNull(lastMsgIndex) ? null : cursor.getString(lastMsgIndex));
                contact.setMsgType(cursor.getInt(msgTypeIndex));
                contact.setContactId(cursor.isNull(contactIdIndex) ? null : cursor.getString(contactIdIndex));
                contact.setAccount(cursor.isNull(accountIndex) ? null : cursor.getString(accountIndex));
                contact.setOwnerId(cursor.isNull(ownerIdIndex) ? null : cursor.getString(ownerIdIndex));
                contact.setFromNickname(cursor.isNull(fromNicknameIndex) ? null
                        : cursor.getString(fromNicknameIndex));
                contact.setFromAvatar(cursor.isNull(fromAvatarIndex) ? null : cursor.getString(fromAvatarIndex));
                contact.setSendName(cursor.isNull(sendNameIndex) ? null : cursor.getString(sendNameIndex));
                contact.setDraft(cursor.isNull(draftIndex) ? null : cursor.getString(draftIndex));
                contact.setUnReadCount(cursor.getLong(unReadCountIndex));
                contact.setSecretUnReadCount(cursor.getLong(secretUnReadCountIndex));
                contact.setSessionType(cursor.isNull(sessionTypeIndex) ? null
                        : cursor.getString(sessionTypeIndex));
                contact.setMsgStatus(cursor.getInt(msgStatusIndex));
                contact.setAitSelf(cursor.getInt(aitSelfIndex));
                contact.setTime(cursor.getLong(timeIndex));
                contact.setChatDisturb(cursor.getInt(chatDisturbIndex));
                String pendantUrl;
                if (cursor.isNull(pendantUrlIndex)) {
                    pendantUrl = null;
                } else {
                    pendantUrl = cursor.getString(pendantUrlIndex);
                }
                contact.setPendantUrl(pendantUrl);
                contact.setBeautifulNumber(cursor.getInt(beautifulNumberIndex));
                contact.setVipType(cursor.getInt(vipTypeIndex));
                contact.setVipGrade(cursor.getInt(vipGradeIndex));
                contact.setNameplate(cursor.getInt(nameplateIndex));
                contact.setBlackDiamond(cursor.getInt(blackDiamondIndex));
                contact.setOnly(cursor.getInt(onlyIndex));
                contact.setNickNameColour(cursor.getInt(nickNameColourIndex));
                contact.setSpecialSvip(cursor.getInt(specialSvipIndex));
                contact.setLastTimestamp(cursor.getLong(lastTimestampIndex));
                contact.setSendEfficacyTime(cursor.getLong(sendEfficacyTimeIndex));
                contact.setCallStatus(cursor.getInt(callStatusIndex));
                contact.setRiskFlag(cursor.getInt(riskFlagIndex));
                contact.setGroupMaxCount(cursor.getInt(groupMaxCountIndex));
                String nicknameEmoji;
                if (cursor.isNull(nicknameEmojiIndex)) {
                    nicknameEmoji = null;
                } else {
                    nicknameEmoji = cursor.getString(nicknameEmojiIndex);
                }
                contact.setNicknameEmoji(nicknameEmoji);
                contact.setAitTime(cursor.getLong(aitTimeIndex));
                contact.setAitMsgId(cursor.isNull(aitMsgIdIndex) ? null : cursor.getString(aitMsgIdIndex));
                contact.setProtect(cursor.getInt(protectIndex));
                contact.setRole(cursor.getInt(roleIndex));
                contact.setRealName(cursor.getInt(realNameIndex));
                list.add(contact);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public final Flow queryAllPageChatsFlow(List chatDisturbs, int limit) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM RECENT_CHAT WHERE chatDisturb IN (");
        int size = chatDisturbs.size();
        StringUtil.appendPlaceholders(builder, size);
        String sql = builder.append(") ORDER BY topTime DESC, time DESC LIMIT ").append("?").toString();
        int argCount = size + 1;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, argCount);
        int argIndex = 1;
        for (Integer value : (List<Integer>) chatDisturbs) {
            if (value == null) {
                query.bindNull(argIndex);
            } else {
                query.bindLong(argIndex, value.intValue());
            }
            argIndex++;
        }
        query.bindLong(argCount, limit);
        String[] tables = {"RECENT_CHAT"};
        RecentContactQuery callable = new RecentContactQuery(this, query, 1);
        return CoroutinesRoom.createFlow(__db, false, tables, callable);
    }

    @Override
    public final Flow queryChatTypeUnReadNumTotal(String sessionType) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT SUM(unReadCount+secretUnReadCount) FROM RECENT_CHAT WHERE sessionType = ? AND chatDisturb <= 0",
                1);
        if (sessionType == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, sessionType);
        }
        String[] tables = {"RECENT_CHAT"};
        RecentContactQuery callable = new RecentContactQuery(this, query, 6);
        return CoroutinesRoom.createFlow(__db, false, tables, callable);
    }

    @Override
    public final Flow queryCustomGroupingToIds(List ids) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM RECENT_CHAT WHERE contactId IN (");
        int size = ids.size();
        StringUtil.appendPlaceholders(builder, size);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size);
        int argIndex = 1;
        for (String id : (List<String>) ids) {
            if (id == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, id);
            }
            argIndex++;
        }
        String[] tables = {"RECENT_CHAT"};
        RecentContactQuery callable = new RecentContactQuery(this, query, 0);
        return CoroutinesRoom.createFlow(__db, false, tables, callable);
    }

    @Override
    public final Object queryHelperLastMsg(Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM RECENT_CHAT WHERE chatDisturb == 2 ORDER BY time DESC LIMIT 1 OFFSET 0",
                0);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        RecentContactQuery callable = new RecentContactQuery(this, query, 12);
        return CoroutinesRoom.execute(__db, false, signal, callable, continuation);
    }

    @Override
    public final Object queryMsgHelperUnReadNum(Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM RECENT_CHAT WHERE chatDisturb = 2 AND unReadCount > 0",
                0);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        RecentContactQuery callable = new RecentContactQuery(this, query, 14);
        return CoroutinesRoom.execute(__db, false, signal, callable, continuation);
    }

    @Override
    public final Object queryMsgUnReadNum(String contactId, Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT SUM(unReadCount+secretUnReadCount) FROM RECENT_CHAT WHERE contactId = ? AND chatDisturb <= 0",
                1);
        if (contactId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, contactId);
        }
        CancellationSignal signal = DBUtil.createCancellationSignal();
        RecentContactQuery callable = new RecentContactQuery(this, query, 13);
        return CoroutinesRoom.execute(__db, false, signal, callable, continuation);
    }

    @Override
    public final Object queryMsgUnReadNumTotal(Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT SUM(unReadCount+secretUnReadCount) FROM RECENT_CHAT WHERE chatDisturb <= 0",
                0);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        RecentContactQuery callable = new RecentContactQuery(this, query, 5);
        return CoroutinesRoom.execute(__db, false, signal, callable, continuation);
    }

    @Override
    public final Flow queryMsgUnReadNumTotalFlow() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT SUM(unReadCount+secretUnReadCount) FROM RECENT_CHAT WHERE chatDisturb <= 0",
                0);
        String[] tables = {"RECENT_CHAT"};
        RecentContactQuery callable = new RecentContactQuery(this, query, 4);
        return CoroutinesRoom.createFlow(__db, false, tables, callable);
    }

    @Override
    public final Object queryPageChats(List chatDisturbs, int limit, Continuation continuation) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM RECENT_CHAT WHERE chatDisturb IN (");
        int size = chatDisturbs.size();
        StringUtil.appendPlaceholders(builder, size);
        String sql = builder.append(") ORDER BY topTime DESC, time DESC LIMIT ").append("?").toString();
        int argIndex = 1;
        int argCount = size + 1;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, argCount);
        for (Integer value : (List<Integer>) chatDisturbs) {
            if (value == null) {
                query.bindNull(argIndex);
            } else {
                query.bindLong(argIndex, value.intValue());
            }
            argIndex++;
        }
        query.bindLong(argCount, limit);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        RecentContactQuery callable = new RecentContactQuery(this, query, 3);
        return CoroutinesRoom.execute(__db, false, signal, callable, continuation);
    }

    @Override
    public final Object queryTypeAllChats(String sessionType, Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM RECENT_CHAT WHERE sessionType = ?  ORDER BY topTime DESC, time DESC",
                1);
        if (sessionType == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, sessionType);
        }
        CancellationSignal signal = DBUtil.createCancellationSignal();
        RecentContactQuery callable = new RecentContactQuery(this, query, 9);
        return CoroutinesRoom.execute(__db, false, signal, callable, continuation);
    }

    @Override
    public final List queryTypePageChats(String sessionType, int limit) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM RECENT_CHAT WHERE sessionType = ? AND chatDisturb != 2 ORDER BY topTime DESC, time DESC LIMIT ?",
                2);
        if (sessionType == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, sessionType);
        }
        query.bindLong(2, limit);
        RoomDatabase db = this.__db;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        List<RecentContact> list;
        try {
            int topIndex = CursorUtil.getColumnIndexOrThrow(cursor, "top");
            int topTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "topTime");
            int lastMsgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastMsg");
            int msgTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "msgType");
            int contactIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contactId");
            int accountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "account");
            int ownerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            int fromNicknameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fromNickname");
            int fromAvatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fromAvatar");
            int sendNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sendName");
            int draftIndex = CursorUtil.getColumnIndexOrThrow(cursor, "draft");
            int unReadCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unReadCount");
            int secretUnReadCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "secretUnReadCount");
            int sessionTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionType");
            int msgStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "msgStatus");
            int aitSelfIndex = CursorUtil.getColumnIndexOrThrow(cursor, "aitSelf");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int chatDisturbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chatDisturb");
            int pendantUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pendantUrl");
            int beautifulNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "beautifulNumber");
            int vipTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vipType");
            int vipGradeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vipGrade");
            int nameplateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nameplate");
            int blackDiamondIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blackDiamond");
            int onlyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "only");
            int nickNameColourIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nickNameColour");
            int specialSvipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "specialSvip");
            int lastTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastTimestamp");
            int sendEfficacyTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sendEfficacyTime");
            int callStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "callStatus");
            int riskFlagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "riskFlag");
            int groupMaxCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupMaxCount");
            int nicknameEmojiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nicknameEmoji");
            int aitTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "aitTime");
            int aitMsgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "aitMsgId");
            int protectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "protect");
            int roleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "role");
            int realNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "realName");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                RecentContact contact = new RecentContact();
                boolean top;
                if (cursor.getInt(topIndex) != 0) {
                    top = true;
                } else {
                    top = false;
                }
                contact.setTop(top);
                contact.setTopTime(cursor.getLong(topTimeIndex));
                contact.setLastMsg(cursor.isNull(lastMsgIndex) ? null : cursor.getString(lastMsgIndex));
                contact.setMsgType(cursor.getInt(msgTypeIndex));
                contact.setContactId(cursor.isNull(contactIdIndex) ? null : cursor.getString(contactIdIndex));
                contact.setAccount(cursor.isNull(accountIndex) ? null : cursor.getString(accountIndex));
                contact.setOwnerId(cursor.isNull(ownerIdIndex) ? null : cursor.getString(ownerIdIndex));
                contact.setFromNickname(cursor.isNull(fromNicknameIndex) ? null
                        : cursor.getString(fromNicknameIndex));
                contact.setFromAvatar(cursor.isNull(fromAvatarIndex) ? null : cursor.getString(fromAvatarIndex));
                contact.setSendName(cursor.isNull(sendNameIndex) ? null : cursor.getString(sendNameIndex));
                contact.setDraft(cursor.isNull(draftIndex) ? null : cursor.getString(draftIndex));
                contact.setUnReadCount(cursor.getLong(unReadCountIndex));
                contact.setSecretUnReadCount(cursor.getLong(secretUnReadCountIndex));
                contact.setSessionType(cursor.isNull(sessionTypeIndex) ? null
                        : cursor.getString(sessionTypeIndex));
                contact.setMsgStatus(cursor.getInt(msgStatusIndex));
                contact.setAitSelf(cursor.getInt(aitSelfIndex));
                contact.setTime(cursor.getLong(timeIndex));
                contact.setChatDisturb(cursor.getInt(chatDisturbIndex));
                String pendantUrl;
                if (cursor.isNull(pendantUrlIndex)) {
                    pendantUrl = null;
                } else {
                    pendantUrl = cursor.getString(pendantUrlIndex);
                }
                contact.setPendantUrl(pendantUrl);
                contact.setBeautifulNumber(cursor.getInt(beautifulNumberIndex));
                contact.setVipType(cursor.getInt(vipTypeIndex));
                contact.setVipGrade(cursor.getInt(vipGradeIndex));
                contact.setNameplate(cursor.getInt(nameplateIndex));
                contact.setBlackDiamond(cursor.getInt(blackDiamondIndex));
                contact.setOnly(cursor.getInt(onlyIndex));
                contact.setNickNameColour(cursor.getInt(nickNameColourIndex));
                contact.setSpecialSvip(cursor.getInt(specialSvipIndex));
                contact.setLastTimestamp(cursor.getLong(lastTimestampIndex));
                contact.setSendEfficacyTime(cursor.getLong(sendEfficacyTimeIndex));
                contact.setCallStatus(cursor.getInt(callStatusIndex));
                contact.setRiskFlag(cursor.getInt(riskFlagIndex));
                contact.setGroupMaxCount(cursor.getInt(groupMaxCountIndex));
                String nicknameEmoji;
                if (cursor.isNull(nicknameEmojiIndex)) {
                    nicknameEmoji = null;
                } else {
                    nicknameEmoji = cursor.getString(nicknameEmojiIndex);
                }
                contact.setNicknameEmoji(nicknameEmoji);
                contact.setAitTime(cursor.getLong(aitTimeIndex));
                contact.setAitMsgId(cursor.isNull(aitMsgIdIndex) ? null : cursor.getString(aitMsgIdIndex));
                contact.setProtect(cursor.getInt(protectIndex));
                contact.setRole(cursor.getInt(roleIndex));
                contact.setRealName(cursor.getInt(realNameIndex));
                list.add(contact);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public final Flow queryTypePageChatsFlow(String sessionType, List chatDisturbs, int limit) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM RECENT_CHAT WHERE sessionType = ");
        builder.append("?");
        builder.append(" AND chatDisturb IN (");
        int size = chatDisturbs.size();
        StringUtil.appendPlaceholders(builder, size);
        String sql = builder.append(") ORDER BY topTime DESC, time DESC LIMIT ").append("?").toString();
        int argCount = size + 2;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, argCount);
        if (sessionType == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, sessionType);
        }
        int argIndex = 2;
        for (Integer value : (List<Integer>) chatDisturbs) {
            if (value == null) {
                query.bindNull(argIndex);
            } else {
                query.bindLong(argIndex, value.intValue());
            }
            argIndex++;
        }
        query.bindLong(argCount, limit);
        String[] tables = {"RECENT_CHAT"};
        RecentContactQuery callable = new RecentContactQuery(this, query, 2);
        return CoroutinesRoom.createFlow(__db, false, tables, callable);
    }

    @Override
    public final Object searchLinkRecentContact(String keyword, Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM RECENT_CHAT WHERE fromNickname like ? OR account like ?",
                2);
        if (keyword == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, keyword);
        }
        if (keyword == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, keyword);
        }
        CancellationSignal signal = DBUtil.createCancellationSignal();
        RecentContactQuery callable = new RecentContactQuery(this, query, 11);
        return CoroutinesRoom.execute(__db, false, signal, callable, continuation);
    }

    @Override
    public final Object updateAvatar(String contactId, String avatar, Continuation continuation) {
        UpdateTwoStringsCallable callable = new UpdateTwoStringsCallable(this, avatar, contactId, 0);
        return CoroutinesRoom.execute(__db, true, callable, continuation);
    }

    @Override
    public final Object updateBeautifulNumber(String contactId, int beautifulNumber, Continuation continuation) {
        SetStatusCallable callable = new SetStatusCallable(this, beautifulNumber, contactId, 0);
        return CoroutinesRoom.execute(__db, true, callable, continuation);
    }

    @Override
    public final Object updateChatDisturb(String contactId, int chatDisturb, long time, Continuation continuation) {
        UpdateRangeCallable callable = new UpdateRangeCallable(this, chatDisturb, time, contactId);
        return CoroutinesRoom.execute(__db, true, callable, continuation);
    }

    @Override
    public final Object updateChatState(String contactId, int state, Continuation continuation) {
        SetStatusCallable callable = new SetStatusCallable(this, state, contactId, 2);
        return CoroutinesRoom.execute(__db, true, callable, continuation);
    }

    @Override
    public final Object updateDraft(String contactId, String draft, long unReadCount, Continuation continuation) {
        ContactUpdateCallable callable = new ContactUpdateCallable(this, draft, unReadCount, contactId);
        return CoroutinesRoom.execute(__db, true, callable, continuation);
    }

    @Override
    public final Object updateGroupInfo(String groupId, String name, String avatar, int count, boolean flag, long time, int state,
            Continuation continuation) {
        UpdateMessageCallable callable = new UpdateMessageCallable(this, avatar, name, count, state, flag, time, groupId);
        return CoroutinesRoom.execute(__db, true, callable, continuation);
    }

    @Override
    public final Object updateGroupMaxCount(String contactId, int groupMaxCount, Continuation continuation) {
        SetStatusCallable callable = new SetStatusCallable(this, groupMaxCount, contactId, 1);
        return CoroutinesRoom.execute(__db, true, callable, continuation);
    }

    @Override
    public final Object updateLastMsg(String contactId, String lastMsg, String sendName, long time, Continuation continuation) {
        ParamUpdateCallable callable = new ParamUpdateCallable(this, lastMsg, sendName, time, contactId, 1);
        return CoroutinesRoom.execute(__db, true, callable, continuation);
    }

    @Override
    public final Object updateName(String contactId, String name, Continuation continuation) {
        UpdateTwoStringsCallable callable = new UpdateTwoStringsCallable(this, name, contactId, 1);
        return CoroutinesRoom.execute(__db, true, callable, continuation);
    }

    @Override
    public final Object updateNickNameColour(String contactId, int nickNameColour, Continuation continuation) {
        SetStatusCallable callable = new SetStatusCallable(this, nickNameColour, contactId, 3);
        return CoroutinesRoom.execute(__db, true, callable, continuation);
    }

    @Override
    public final Object updateSticky(String contactId, boolean top, long topTime, long time, Continuation continuation) {
        SetFlagCallable callable = new SetFlagCallable(this, top, topTime, time, contactId);
        return CoroutinesRoom.execute(__db, true, callable, continuation);
    }

    @Override
    public final Object updateUnRead(String contactId, long time, Continuation continuation) {
        UpdateByIdCallable2 callable = new UpdateByIdCallable2(1, contactId, this, time);
        return CoroutinesRoom.execute(__db, true, callable, continuation);
    }

    @Override
    public final Object insertOrReplace(List contacts, Continuation continuation) {
        RecentContactBatchCallable callable = new RecentContactBatchCallable(this, contacts, 0);
        return CoroutinesRoom.execute(__db, true, callable, continuation);
    }

    @Override
    public final Object updateChatDisturb(SimpleSQLiteQuery query, Continuation continuation) {
        CancellationSignal signal = DBUtil.createCancellationSignal();
        ContactQueryCallable callable = new ContactQueryCallable(this, query, 2);
        return CoroutinesRoom.execute(__db, false, signal, callable, continuation);
    }

    @Override
    public final Object updateName(String contactId, String name, String remark, Continuation continuation) {
        UpdateStringsCallable callable = new UpdateStringsCallable(1, name, remark, contactId, this);
        return CoroutinesRoom.execute(__db, true, callable, continuation);
    }

    @Override
    public final Object findByChatIds(String ids, Continuation continuation) {
        return RecentChatDao.DefaultImpls.findByChatIds(this, ids, continuation);
    }

    @Override
    public final Object queryAllChatsExcludeNos(SessionTypeEnum sessionType, Continuation continuation) {
        return RecentChatDao.DefaultImpls.queryAllChatsExcludeNos(this, sessionType, continuation);
    }

    @Override
    public final Object updateChatDisturb(List ids, int chatDisturb, long time, Continuation continuation) {
        return RecentChatDao.DefaultImpls.updateChatDisturb(this, ids, chatDisturb, time, continuation);
    }
}
