/*
 * Stores and reads chat messages through a Room database, with every method shaped as a Kotlin
 * suspend function that takes a Continuation and returns an Object. Inserts, updates and the named
 * deletes hand a callable to CoroutinesRoom.execute with the transaction flag set to true. Reads
 * build a pooled RoomSQLiteQuery, bind their arguments by 1-based index, and run outside a
 * transaction with a CancellationSignal, so Room can cancel the query when the calling coroutine
 * is cancelled. The overloads that take a raw SimpleSQLiteQuery, including deleteMsgId, follow the
 * read path with the flag false. The constructor builds the adapters and MessageStatement objects
 * from the same database before any method runs, and every callable is handed this instance.
 * Overloads with fewer parameters forward to ChatMessageDao.DefaultImpls, where Kotlin places
 * interface default bodies, and mapToChatMessage turns one cursor row into a ChatMessage.
 */
package com.velretia.socket.xmpp.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.amap.api.col.util.u3_2;
import com.velretia.socket.xmpp.db.model.ChatMessage;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Implements ChatMessageDao over the MESSAGE table, with no mutable state beyond the final fields
 * set in the constructor.
 */
public final class MessageDao implements ChatMessageDao {
    /**
     * The one database shared by every statement, adapter and execute call; all the callables are
     * built against it.
     */
    public final RoomDatabase db;

    /**
     * Built once with the trailing number 1; the array and list insert paths receive this DAO, not
     * the adapter itself.
     */
    public final MultiEntityInsertionAdapter insertAdapter;

    /**
     * Built once with the trailing number 0, beside the insert adapter, from the same database.
     */
    public final EntityDeleteAdapter deleteAdapter;

    // Shared statements; the number passed in selects which statement each one prepares.
    public final MessageStatement deleteUserMassStatement;

    public final MessageStatement deleteUserRiskTipStatement;

    public final MessageStatement deleteChatIdStatement;

    public final MessageStatement deleteChatIdReadStatement;

    public final MessageStatement deleteAllMessageTypeStatement;

    public final MessageStatement deleteToTimeStatement;

    public final MessageStatement deleteUserToTimeStatement;

    public final MessageStatement deleteAllDataStatement;

    public final MessageStatement clearChatRecordsStatement;

    public final MessageStatement updateMessageContentStatement;

    public final MessageStatement updateMessageStateStatement;

    public final MessageStatement updateTimeMessageStateStatement;

    /**
     * Builds every adapter and statement eagerly, so a freshly constructed DAO needs no further
     * setup before its methods are called.
     */
    public MessageDao(final RoomDatabase db) {
        this.db = db;
        // The arguments run DAO first, then database, then a selector number, which is the reverse
        // of the MessageStatement argument order below.
        this.insertAdapter = new MultiEntityInsertionAdapter(this, db, 1);
        this.deleteAdapter = new EntityDeleteAdapter(this, db, 0);
        // Each field is named after the MessageDao method whose SQL its number selects in
        // MessageStatement. Renaming or reordering these fields must keep each name paired with
        // its number.
        this.deleteUserMassStatement = new MessageStatement(db, 5);
        this.deleteUserRiskTipStatement = new MessageStatement(db, 6);
        this.deleteChatIdStatement = new MessageStatement(db, 7);
        this.deleteChatIdReadStatement = new MessageStatement(db, 8);
        this.deleteAllMessageTypeStatement = new MessageStatement(db, 9);
        this.deleteToTimeStatement = new MessageStatement(db, 10);
        this.deleteUserToTimeStatement = new MessageStatement(db, 11);
        this.deleteAllDataStatement = new MessageStatement(db, 0);
        this.clearChatRecordsStatement = new MessageStatement(db, 1);
        this.updateMessageContentStatement = new MessageStatement(db, 2);
        this.updateMessageStateStatement = new MessageStatement(db, 3);
        this.updateTimeMessageStateStatement = new MessageStatement(db, 4);
    }

    /**
     * Runs inside a transaction, so either the whole array is applied or, if the callable throws,
     * none of it is. The only difference from deleteMessages is the trailing number given to
     * ChatMessageBatchCallable: 0 here and 1 there.
     */
    @Override
    public Object insertOrReplace(final ChatMessage[] messages, Continuation continuation) {
        return CoroutinesRoom.execute(this.db, true, new ChatMessageBatchCallable(this, messages, 0), continuation);
    }

    /**
     * List overload of the array insert. It uses DaoTask, whose arguments put the selector 2 first
     * and the DAO second, unlike ChatMessageBatchCallable.
     */
    @Override
    public Object insertOrReplace(List messages, Continuation continuation) {
        return CoroutinesRoom.execute(this.db, true, new DaoTask(2, this, messages), continuation);
    }

    /**
     * Shares ChatMessageBatchCallable with the array insert and differs from it only by the
     * trailing 1, so swapping that number turns a delete into an insert.
     */
    @Override
    public Object deleteMessages(ChatMessage[] messages, Continuation continuation) {
        return CoroutinesRoom.execute(this.db, true, new ChatMessageBatchCallable(this, messages, 1), continuation);
    }

    /**
     * Counts rows for one contact and user created strictly after time whose extend column matches
     * msgId as a LIKE pattern. msgId is bound unchanged, so a value with no % or _ must equal
     * extend as a whole, ignoring ASCII case under SQLite's default LIKE. A value such as %abc%
     * matches any extend that contains abc.
     */
    @Override
    public Object countNewestMass(String chatId, String userId, long time, String msgId, Continuation continuation) {
        final String _sql = "SELECT COUNT(*) FROM MESSAGE WHERE contactId = ? AND userId = ? AND createTime > ? AND extend LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        // A null binds SQL NULL, and contactId = NULL is never true, so a null chatId or userId
        // gives a count of 0 rather than matching rows whose ids are NULL.
        if (chatId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, chatId);
        }
        _argIndex = 2;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, time);
        _argIndex = 4;
        if (msgId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, msgId);
        }
        // Room reads need a signal so the query can be abandoned when the coroutine is cancelled.
        // The selector number given to ChatMessageQuery differs for each query in this class, so
        // copying a method means choosing a fresh number.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.db, false, _cancellationSignal, new ChatMessageQuery(this, _statement, 2), continuation);
    }

    /**
     * Forwards to the interface default body with this DAO as receiver; whatever SQL it builds
     * eventually reaches the SimpleSQLiteQuery overload or another method of this class.
     */
    @Override
    public Object queryChatMessageByMedia(String userJid, int contentType, Continuation continuation) {
        return ChatMessageDao.DefaultImpls.queryChatMessageByMedia(this, userJid, contentType, continuation);
    }

    /**
     * Runs in a transaction with UpdateRangeCallable. deleteToTime builds the same callable with
     * identical arguments except the trailing number, 1 here and 0 there.
     */
    @Override
    public Object clearChatRecords(final String chatId, final long time, final int batchSize, Continuation continuation) {
        return CoroutinesRoom.execute(this.db, true, new UpdateRangeCallable(this, chatId, time, batchSize, 1), continuation);
    }

    /**
     * Default-body overload without a batch size; it is resolved in ChatMessageDao.DefaultImpls,
     * not here.
     */
    @Override
    public Object clearChatRecords(String chatId, long time, Continuation continuation) {
        return ChatMessageDao.DefaultImpls.clearChatRecords(this, chatId, time, continuation);
    }

    /**
     * UpdateByStringsCallable takes chatId, then the selector 0, then content, with the DAO last.
     * That order differs from the other callables, which take the DAO first.
     */
    @Override
    public Object deleteUserRiskTip(String chatId, String content, Continuation continuation) {
        return CoroutinesRoom.execute(this.db, true, new UpdateByStringsCallable(chatId, 0, content, this), continuation);
    }

    /**
     * Passes all four values in parameter order, followed by the selector 0, to
     * ParamUpdateCallable, and runs it in a transaction.
     */
    @Override
    public Object deleteUserMass(String chatId, String userId, long time, String content, Continuation continuation) {
        return CoroutinesRoom.execute(this.db, true, new ParamUpdateCallable(this, chatId, userId, time, content, 0), continuation);
    }

    /**
     * Uses the UpdateRecordCallable constructor that takes two strings, a long and then an int.
     * Java picks it over the constructor used by updateTimeMessageState by argument types alone.
     */
    @Override
    public Object deleteUserToTime(String chatId, String userId, long time, int batchSize, Continuation continuation) {
        return CoroutinesRoom.execute(this.db, true, new UpdateRecordCallable(this, chatId, userId, time, batchSize), continuation);
    }

    /**
     * Shares UpdateRangeCallable with clearChatRecords and differs only by the trailing 0.
     */
    @Override
    public Object deleteToTime(String chatId, long time, int batchSize, Continuation continuation) {
        return CoroutinesRoom.execute(this.db, true, new UpdateRangeCallable(this, chatId, time, batchSize, 0), continuation);
    }

    @Override
    public Object updateTimeMessageState(String chatId, String userId, int msgState, long time, Continuation continuation) {
        // msgState comes first here, unlike deleteUserToTime. Swapping the two strings still
        // compiles, so their order must be kept by hand.
        return CoroutinesRoom.execute(this.db, true, new UpdateRecordCallable(this, msgState, chatId, userId, time), continuation);
    }

    /**
     * The boolean overload goes to the interface default body. Only the int overload below runs
     * SQL directly.
     */
    @Override
    public Object deleteChatIdRead(String chatId, boolean isOut, Continuation continuation) {
        return ChatMessageDao.DefaultImpls.deleteChatIdRead(this, chatId, isOut, continuation);
    }

    /**
     * Shares UpdateByStringAndIntCallable with deleteChatId; the trailing 1 here versus 0 there
     * decides which of the two runs.
     */
    @Override
    public Object deleteChatIdRead(String chatId, int batchSize, Continuation continuation) {
        return CoroutinesRoom.execute(this.db, true, new UpdateByStringAndIntCallable(this, chatId, batchSize, 1), continuation);
    }

    /**
     * Takes no arguments. It runs u3_2, built with this DAO and 2, inside a transaction.
     */
    @Override
    public Object deleteAllData(Continuation continuation) {
        return CoroutinesRoom.execute(this.db, true, new u3_2(this, 2), continuation);
    }

    /**
     * Passes chatId, msgType and batchSize in that order to DeleteRangeCallable. The two ints
     * share a type, so swapping them still compiles.
     */
    @Override
    public Object deleteAllMessageType(String chatId, int msgType, int batchSize, Continuation continuation) {
        return CoroutinesRoom.execute(this.db, true, new DeleteRangeCallable(this, chatId, msgType, batchSize), continuation);
    }

    /**
     * The string form of the id list is handled by the interface default body; only the raw-query
     * overload below touches the database from this class.
     */
    @Override
    public Object findByMsgIds(String msgIds, Continuation continuation) {
        return ChatMessageDao.DefaultImpls.findByMsgIds(this, msgIds, continuation);
    }

    /**
     * Runs a caller-built query whose SQL and bindings are fixed before it arrives, so no binding
     * happens here. MessageQueryCallable is given selector 0, and the other raw-query methods use
     * 1 to 3.
     */
    @Override
    public Object findByMsgIds(SimpleSQLiteQuery query, Continuation continuation) {
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.db, false, cancellationSignal,
                new MessageQueryCallable(this, query, 0), continuation);
    }

    /**
     * The parameter named fromJid is compared with the id column, not contactId. At most one row
     * is expected when id is unique, but nothing here enforces that.
     */
    @Override
    public Object findByMsgId(String fromJid, Continuation continuation) {
        final String _sql = "SELECT * FROM MESSAGE WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (fromJid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fromJid);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();

        return CoroutinesRoom.execute(this.db, false, _cancellationSignal, new ChatMessageQuery(this, _statement, 0), continuation);
    }

    /**
     * Returns every row for the contact and user, newest first, with no limit, so the result size
     * grows with the history stored.
     */
    @Override
    public Object queryChatMessageSpecial(String fromJid, String userId, Continuation continuation) {
        final String _sql = "SELECT * FROM MESSAGE WHERE contactId = ? AND userId = ? ORDER BY createTime DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (fromJid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, fromJid);
        }
        if (userId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, userId);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.db, false, _cancellationSignal, new ChatMessageQuery(this, _statement, 27), continuation);
    }

    /**
     * Runs in a transaction with selector 0 of UpdateByStringAndIntCallable. deleteChatIdRead uses
     * the same class with 1.
     */
    @Override
    public Object deleteChatId(String chatId, int batchSize, Continuation continuation) {
        return CoroutinesRoom.execute(this.db, true, new UpdateByStringAndIntCallable(this, chatId, batchSize, 0), continuation);
    }

    /**
     * Overload without a batch size, resolved by the interface default body.
     */
    @Override
    public Object deleteChatId(String chatId, Continuation continuation) {
        return ChatMessageDao.DefaultImpls.deleteChatId(this, chatId, continuation);
    }

    /**
     * ChatBatchCallable takes type first, then the selector 0, then the DAO and finally the list,
     * so its arguments do not follow this method's parameter order.
     */
    @Override
    public Object deleteChatIds(List chatIds, int type, Continuation continuation) {
        return CoroutinesRoom.execute(this.db, true, new ChatBatchCallable(type, 0, this, chatIds), continuation);
    }

    /**
     * Overload without a type, forwarded to the interface default body.
     */
    @Override
    public Object deleteChatIds(List chatIds, Continuation continuation) {
        return ChatMessageDao.DefaultImpls.deleteChatIds(this, chatIds, continuation);
    }

    /**
     * Unlike the other deletes, this runs with the transaction flag false and a cancellation
     * signal, the same way the reads do, using selector 1 of MessageQueryCallable.
     */
    @Override
    public Object deleteMsgId(SimpleSQLiteQuery query, Continuation continuation) {
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.db, false, cancellationSignal,
                new MessageQueryCallable(this, query, 1), continuation);
    }

    /**
     * The string-id overload forwards to the interface default body, which is separate from the
     * raw-query path above.
     */
    @Override
    public Object deleteMsgId(String msgId, Continuation continuation) {
        return ChatMessageDao.DefaultImpls.deleteMsgId(this, msgId, continuation);
    }

    /**
     * Overload without a batch size; the batched version with an explicit size is the one that
     * builds UpdateRecordCallable.
     */
    @Override
    public Object deleteUserToTime(String chatId, String userId, long time, Continuation continuation) {
        return ChatMessageDao.DefaultImpls.deleteUserToTime(this, chatId, userId, time, continuation);
    }

    /**
     * Overload without a batch size for deleteToTime.
     */
    @Override
    public Object deleteToTime(String chatId, long time, Continuation continuation) {
        return ChatMessageDao.DefaultImpls.deleteToTime(this, chatId, time, continuation);
    }

    /**
     * Overload without a batch size for deleteAllMessageType.
     */
    @Override
    public Object deleteAllMessageType(String chatId, int msgType, Continuation continuation) {
        return ChatMessageDao.DefaultImpls.deleteAllMessageType(this, chatId, msgType, continuation);
    }

    /**
     * Raw-query form of the media lookup, with selector 2 of MessageQueryCallable.
     */
    @Override
    public Object queryChatMessageByMedia(SimpleSQLiteQuery query, Continuation continuation) {
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();

        return CoroutinesRoom.execute(this.db, false, cancellationSignal,
                new MessageQueryCallable(this, query, 2), continuation);
    }

    /**
     * Matches one contact and one contentType, with message used as a LIKE pattern. The caller
     * must add wildcards, because content is bound unchanged.
     */
    @Override
    public Object queryChatMessageByContent(String fromJid, int type, String content, Continuation continuation) {
        final String _sql = "SELECT * FROM MESSAGE WHERE contactId = ? AND contentType = ? AND message LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (fromJid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fromJid);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, (long) type);
        _argIndex = 3;
        if (content == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, content);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.db, false, _cancellationSignal, new ChatMessageQuery(this, _statement, 7), continuation);
    }

    /**
     * Raw-query form run with selector 3 of MessageQueryCallable, the last of the four raw-query
     * selectors in this class.
     */
    @Override
    public Object queryFirstWithdrawDoubleChatMessage(SimpleSQLiteQuery query, Continuation continuation) {
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.db, false, cancellationSignal,
                new MessageQueryCallable(this, query, 3), continuation);
    }

    /**
     * The string overload forwards to the interface default body.
     */
    @Override
    public Object queryFirstWithdrawDoubleChatMessage(String mFromJid, Continuation continuation) {
        return ChatMessageDao.DefaultImpls.queryFirstWithdrawDoubleChatMessage(this, mFromJid, continuation);
    }

    /**
     * LIMIT 1 OFFSET 0 yields at most one row: the newest by createTime among this contact's rows
     * with messageState 6 and direct 0. An empty result means no such row exists.
     */
    @Override
    public Object queryLastReadChatMessage(String fromJid, Continuation continuation) {
        final String _sql = "SELECT * FROM MESSAGE WHERE contactId = ? AND messageState = 6  AND direct = 0 ORDER BY createTime DESC LIMIT 1 OFFSET 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (fromJid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fromJid);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.db, false, _cancellationSignal, new ChatMessageQuery(this, _statement, 24), continuation);
    }

    /**
     * Returns at most the single newest row for the contact, whatever its type or state.
     */
    @Override
    public Object queryLastChatMessage(String fromJid, Continuation continuation) {
        final String _sql = "SELECT * FROM MESSAGE WHERE contactId = ? ORDER BY createTime DESC LIMIT 1 OFFSET 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (fromJid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fromJid);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.db, false, _cancellationSignal, new ChatMessageQuery(this, _statement, 23), continuation);
    }

    /**
     * Uses SQL identical to queryLastGroupCallChatMessage. Only the selector, 25 here and 26
     * there, separates them, so any change to the filter has to be made in both methods.
     */
    @Override
    public Object queryLastCallChatMessage(String fromJid, int calltype, Continuation continuation) {
        final String _sql = "SELECT * FROM MESSAGE WHERE contactId = ? AND contentType = ? ORDER BY createTime DESC LIMIT 1 OFFSET 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (fromJid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fromJid);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, (long) calltype);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.db, false, _cancellationSignal, new ChatMessageQuery(this, _statement, 25), continuation);
    }

    /**
     * Same query text and bindings as queryLastCallChatMessage, run with selector 26.
     */
    @Override
    public Object queryLastGroupCallChatMessage(String fromJid, int calltype, Continuation continuation) {
        final String _sql = "SELECT * FROM MESSAGE WHERE contactId = ? AND contentType = ? ORDER BY createTime DESC LIMIT 1 OFFSET 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (fromJid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fromJid);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, (long) calltype);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.db, false, _cancellationSignal, new ChatMessageQuery(this, _statement, 26), continuation);
    }

    /**
     * EXISTS always yields exactly one row, in the column user_exists, holding 1 if some row has
     * this id and 0 otherwise, including when msgId is null.
     */
    @Override
    public Object existsByMsgId(String msgId, Continuation continuation) {
        final String _sql = "SELECT EXISTS(SELECT 1 FROM MESSAGE WHERE id = ?) AS user_exists";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (msgId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, msgId);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.db, false, _cancellationSignal, new ChatMessageQuery(this, _statement, 1), continuation);
    }

    /**
     * COUNT(*) always returns one row, so a contact with no messages gives 0 rather than an empty
     * result.
     */
    @Override
    public Object getMsgNumTotal(String fromJid, Continuation continuation) {
        final String _sql = "SELECT COUNT(*) FROM MESSAGE WHERE contactId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (fromJid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fromJid);
        }

        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.db, false, _cancellationSignal, new ChatMessageQuery(this, _statement, 15), continuation);
    }

    /**
     * Counts rows with direct 1 whose messageState differs from msgStatus. With msgStatus 3 and
     * states 0, 3 and 5 it counts 2. A NULL messageState is excluded, because NULL != 3 is not
     * true in SQL.
     */
    @Override
    public Object getUnReadMsgNumTotal(String fromJid, int msgStatus, Continuation continuation) {
        final String _sql = "SELECT COUNT(*) FROM MESSAGE WHERE contactId = ? AND messageState != ? AND direct = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (fromJid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fromJid);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, (long) msgStatus);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.db, false, _cancellationSignal, new ChatMessageQuery(this, _statement, 14), continuation);
    }

    /**
     * Uses the same filter as queryChatMessageContent, but counts every match. That query stops at
     * 200 rows, so this count can exceed the size of its list.
     */
    @Override
    public Object countChatMessageContent(final String fromJid, final String content, Continuation continuation) {
        final String _sql = "SELECT COUNT(*) FROM MESSAGE WHERE contactId = ? AND (contentType = 0 OR contentType = 32) AND message LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (fromJid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fromJid);
        }
        _argIndex = 2;
        if (content == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, content);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.db, false, _cancellationSignal, new ChatMessageQuery(this, _statement, 12), continuation);
    }

    /**
     * Returns the 200 newest rows of contentType 0 or 32 whose message matches the LIKE pattern.
     * Older matches are dropped, and countChatMessageContent still includes them.
     */
    @Override
    public Object queryChatMessageContent(final String fromJid, final String content, Continuation continuation) {
        final String _sql = "SELECT * FROM MESSAGE WHERE contactId = ? AND (contentType = 0 OR contentType = 32) AND message LIKE ? ORDER BY createTime DESC LIMIT 200";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (fromJid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fromJid);
        }
        _argIndex = 2;
        if (content == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, content);
        }

        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.db, false, _cancellationSignal, new ChatMessageQuery(this, _statement, 10), continuation);
    }

    /**
     * Offset paging, newest first. With limit 20 and offset 40 it returns the 41st to 60th newest
     * rows of that type. A negative limit removes the cap in SQLite.
     */
    @Override
    public Object queryChatMessageType(String fromJid, int msgType, int limit, int offset, Continuation continuation) {
        final String _sql = "SELECT * FROM MESSAGE WHERE contactId = ? AND contentType = ? ORDER BY createTime DESC LIMIT ? OFFSET ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (fromJid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fromJid);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, (long) msgType);
        _argIndex = 3;
        _statement.bindLong(_argIndex, (long) limit);
        _argIndex = 4;
        _statement.bindLong(_argIndex, (long) offset);

        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.db, false, _cancellationSignal, new ChatMessageQuery(this, _statement, 9), continuation);
    }

    /**
     * Spans every contact, not just one, and pages newest first with the given limit and offset.
     */
    @Override
    public Object queryChatMessageGroupNotice(int limit, int offset, Continuation continuation) {
        final String _sql = "SELECT * FROM MESSAGE WHERE contentType = 7 ORDER BY createTime DESC LIMIT ? OFFSET ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, (long) limit);
        _argIndex = 2;
        _statement.bindLong(_argIndex, (long) offset);

        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.db, false, _cancellationSignal, new ChatMessageQuery(this, _statement, 13), continuation);
    }

    /**
     * Returns every row of this contentType across all contacts, in no guaranteed order and with
     * no limit.
     */
    @Override
    public Object queryChatMessageContentType(int contentType, Continuation continuation) {
        final String _sql = "SELECT * FROM MESSAGE WHERE contentType = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, (long) contentType);

        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.db, false, _cancellationSignal, new ChatMessageQuery(this, _statement, 8), continuation);
    }

    /**
     * GROUP BY gives one row per contactId among the matching text rows, and the groups are
     * ordered by each one's latest matching createTime. The limit counts contacts, so a limit of 5
     * returns at most 5 rows.
     */
    @Override
    public Object queryRecentDistinctContactIds(String content, int limit, Continuation continuation) {
        final String _sql = "SELECT * FROM MESSAGE WHERE (contentType = 0 OR contentType = 32) AND message LIKE ? GROUP BY contactId ORDER BY MAX(createTime) DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (content == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, content);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, (long) limit);

        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.db, false, _cancellationSignal, new ChatMessageQuery(this, _statement, 11), continuation);
    }

    /**
     * Takes no bindings, so the query is acquired with 0 arguments. DISTINCT folds every NULL
     * contactId into a single result.
     */
    @Override
    public Object getAllContactIds(Continuation continuation) {
        final String _sql = "SELECT DISTINCT contactId FROM MESSAGE";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.db, false, _cancellationSignal, new ChatMessageQuery(this, _statement, 17), continuation);
    }

    /**
     * Returns contacts having strictly more rows than limit. With limit 500, a contact with 500
     * rows is left out and one with 501 is returned.
     */
    @Override
    public Object getOverCapacityChatIds(int limit, Continuation continuation) {
        final String _sql = "SELECT contactId FROM MESSAGE GROUP BY contactId HAVING COUNT(*) > ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, (long) limit);

        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.db, false, _cancellationSignal, new ChatMessageQuery(this, _statement, 16), continuation);
    }

    /**
     * Keyset paging backwards: up to size rows strictly older than time, newest first. To fetch
     * the next older page, pass the smallest createTime of the current page. With time 1000 and
     * size 20, rows at 999 and below are considered.
     */
    @Override
    public Object queryPageChatMessages(String fromJid, long time, int size, Continuation continuation) {
        final String _sql = "SELECT * FROM MESSAGE WHERE contactId = ? AND createTime < ? ORDER BY createTime DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (fromJid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fromJid);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, time);
        _argIndex = 3;
        _statement.bindLong(_argIndex, (long) size);

        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.db, false, _cancellationSignal, new ChatMessageQuery(this, _statement, 3), continuation);
    }

    /**
     * Same backward paging as queryPageChatMessages, restricted further to one userId. The userId
     * placeholder comes before createTime, so it is bound second.
     */
    @Override
    public Object queryPageChatAnchorMessages(String fromJid, long time, int size, String userId, Continuation continuation) {
        final String _sql = "SELECT * FROM MESSAGE WHERE contactId = ? AND userId = ? AND createTime < ? ORDER BY createTime DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (fromJid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fromJid);
        }
        _argIndex = 2;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, time);
        _argIndex = 4;
        _statement.bindLong(_argIndex, (long) size);

        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.db, false, _cancellationSignal, new ChatMessageQuery(this, _statement, 5), continuation);
    }

    /**
     * Pages forwards: up to size rows strictly newer than time, oldest first. To continue, pass
     * the largest createTime of the current page.
     */
    @Override
    public Object queryDownPageChatMessages(String fromJid, long time, int size, Continuation continuation) {
        final String _sql = "SELECT * FROM MESSAGE WHERE contactId = ? AND createTime > ? ORDER BY createTime ASC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (fromJid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fromJid);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, time);
        _argIndex = 3;
        _statement.bindLong(_argIndex, (long) size);

        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.db, false, _cancellationSignal, new ChatMessageQuery(this, _statement, 4), continuation);
    }

    /**
     * UpdateByIdCallable3 takes msgState and the selector 0 before the DAO, then msgId and
     * fromJid, and runs in a transaction.
     */
    @Override
    public Object updateMessageState(String msgId, int msgState, String fromJid, Continuation continuation) {
        return CoroutinesRoom.execute(this.db, true, new UpdateByIdCallable3(msgState, 0, this, msgId, fromJid), continuation);
    }

    /**
     * UpdateStringsCallable takes content before msgId, the reverse of this method's parameters.
     * All three are strings, so a swap would still compile.
     */
    @Override
    public Object updateMessageContent(String msgId, String content, String fromJid, Continuation continuation) {
        return CoroutinesRoom.execute(this.db, true, new UpdateStringsCallable(0, content, msgId, fromJid, this), continuation);
    }

    /**
     * Returns at most the 200 newest rows for the contact with contentType 1, 3 or 26. Any other
     * type is excluded even if it holds media.
     */
    @Override
    public Object queryMediaChatMessages(String fromJid, Continuation continuation) {
        final String _sql = "SELECT * FROM MESSAGE WHERE contactId = ? AND contentType IN(1,3,26) ORDER BY createTime DESC LIMIT 200 OFFSET 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (fromJid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fromJid);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.db, false, _cancellationSignal, new ChatMessageQuery(this, _statement, 19), continuation);
    }

    /**
     * buildingId is bound to two placeholders, so a row matches if its buildingId equals it or if
     * its own id equals it. Rows come back oldest first, up to and including time.
     */
    @Override
    public Object queryBuildingChatMessages(String fromJid, String buildingId, long time, Continuation continuation) {
        final String _sql = "SELECT * FROM MESSAGE WHERE contactId = ? AND (buildingId = ? OR id = ?) AND createTime <= ? ORDER BY createTime ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (fromJid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fromJid);
        }
        _argIndex = 2;
        if (buildingId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, buildingId);
        }
        _argIndex = 3;
        if (buildingId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, buildingId);
        }
        _argIndex = 4;
        _statement.bindLong(_argIndex, time);

        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.db, false, _cancellationSignal, new ChatMessageQuery(this, _statement, 18), continuation);
    }

    /**
     * Returns at most 10 rows: the newest rows for the contact of the given type created at or
     * after time whose state differs from status.
     */
    @Override
    public Object getUnReadGroupHornList(String fromJid, long time, int type, int status, Continuation continuation) {
        final String _sql = "SELECT * FROM MESSAGE WHERE contactId = ? AND contentType = ? AND createTime >= ? AND messageState != ? ORDER BY createTime DESC LIMIT 10";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (fromJid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fromJid);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, (long) type);
        _argIndex = 3;
        _statement.bindLong(_argIndex, time);
        _argIndex = 4;
        _statement.bindLong(_argIndex, (long) status);

        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.db, false, _cancellationSignal, new ChatMessageQuery(this, _statement, 6), continuation);
    }

    /**
     * Includes a row at exactly time, while getLessData excludes it. Together, with the same time,
     * the two split a contact's history around that point without overlap. For time 500, a row at
     * 500 lands only here.
     */
    @Override
    public Object getGreaterOrEqualData(String fromJid, long time, int size, Continuation continuation) {
        final String _sql = "SELECT * FROM MESSAGE WHERE contactId = ? AND createTime >= ? ORDER BY createTime ASC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (fromJid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fromJid);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, time);
        _argIndex = 3;
        _statement.bindLong(_argIndex, (long) size);

        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.db, false, _cancellationSignal, new ChatMessageQuery(this, _statement, 21), continuation);
    }

    /**
     * Strictly older than time and newest first. OFFSET 0 adds nothing beyond LIMIT, so this
     * returns the same rows as queryPageChatMessages.
     */
    @Override
    public Object getLessData(String fromJid, long time, int size, Continuation continuation) {
        final String _sql = "SELECT * FROM MESSAGE WHERE contactId = ? AND createTime < ? ORDER BY createTime DESC LIMIT ? OFFSET 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (fromJid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fromJid);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, time);
        _argIndex = 3;
        _statement.bindLong(_argIndex, (long) size);

        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.db, false, _cancellationSignal, new ChatMessageQuery(this, _statement, 22), continuation);
    }

    /**
     * Returns every row for the contact with the given direct value, newest first and with no
     * limit.
     */
    @Override
    public Object queryChatMessagesDirect(String fromJid, int direct, Continuation continuation) {
        final String _sql = "SELECT * FROM MESSAGE WHERE contactId = ? AND direct = ? ORDER BY createTime DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (fromJid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fromJid);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, (long) direct);

        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.db, false, _cancellationSignal, new ChatMessageQuery(this, _statement, 20), continuation);
    }

    // Reads the current cursor row; columns missing from the projection are left unset.
    public static ChatMessage mapToChatMessage(MessageDao dao, Cursor cursor) {
        // CursorUtil.getColumnIndex returns -1 for an absent column. Each branch below checks for
        // -1, so a partial projection, such as a single contactId column, only sets the fields it
        // carries.
        final int _columnIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
        final int _columnIndexOfOwnerId = CursorUtil.getColumnIndex(cursor, "ownerId");
        final int _columnIndexOfContactId = CursorUtil.getColumnIndex(cursor, "contactId");
        final int _columnIndexOfMessageType = CursorUtil.getColumnIndex(cursor, "messageType");
        final int _columnIndexOfChatId = CursorUtil.getColumnIndex(cursor, "chatId");
        final int _columnIndexOfUserId = CursorUtil.getColumnIndex(cursor, "userId");
        final int _columnIndexOfContentType = CursorUtil.getColumnIndex(cursor, "contentType");
        final int _columnIndexOfMessage = CursorUtil.getColumnIndex(cursor, "message");
        final int _columnIndexOfCreateTime = CursorUtil.getColumnIndex(cursor, "createTime");
        final int _columnIndexOfReadTime = CursorUtil.getColumnIndex(cursor, "readTime");
        final int _columnIndexOfCipher = CursorUtil.getColumnIndex(cursor, "cipher");
        final int _columnIndexOfDirect = CursorUtil.getColumnIndex(cursor, "direct");
        final int _columnIndexOfMessageState = CursorUtil.getColumnIndex(cursor, "messageState");
        final int _columnIndexOfExtend = CursorUtil.getColumnIndex(cursor, "extend");
        final int _columnIndexOfBuildingId = CursorUtil.getColumnIndex(cursor, "buildingId");
        final int _columnIndexOfFromUserId = CursorUtil.getColumnIndex(cursor, "fromUserId");

        // Fields whose columns are absent keep whatever the no-argument ChatMessage constructor
        // gives them.
        final ChatMessage _result = new ChatMessage();
        if (_columnIndexOfId != -1) {
            final String _tmpId;
            // String columns check for NULL first, so a NULL in the row becomes a null field, not
            // an empty string.
            if (cursor.isNull(_columnIndexOfId)) {
                _tmpId = null;
            } else {
                _tmpId = cursor.getString(_columnIndexOfId);
            }
            _result.setId(_tmpId);
        }
        if (_columnIndexOfOwnerId != -1) {
            final String _tmpOwnerId;
            if (cursor.isNull(_columnIndexOfOwnerId)) {
                _tmpOwnerId = null;
            } else {
                _tmpOwnerId = cursor.getString(_columnIndexOfOwnerId);
            }
            _result.setOwnerId(_tmpOwnerId);
        }
        if (_columnIndexOfContactId != -1) {
            final String _tmpContactId;
            if (cursor.isNull(_columnIndexOfContactId)) {
                _tmpContactId = null;
            } else {
                _tmpContactId = cursor.getString(_columnIndexOfContactId);
            }
            _result.setContactId(_tmpContactId);
        }
        if (_columnIndexOfMessageType != -1) {
            final String _tmpMessageType;
            if (cursor.isNull(_columnIndexOfMessageType)) {
                _tmpMessageType = null;
            } else {
                _tmpMessageType = cursor.getString(_columnIndexOfMessageType);
            }
            _result.setMessageType(_tmpMessageType);
        }
        if (_columnIndexOfChatId != -1) {
            final String _tmpChatId;
            if (cursor.isNull(_columnIndexOfChatId)) {
                _tmpChatId = null;
            } else {
                _tmpChatId = cursor.getString(_columnIndexOfChatId);
            }
            _result.setChatId(_tmpChatId);
        }
        if (_columnIndexOfUserId != -1) {
            final String _tmpUserId;
            if (cursor.isNull(_columnIndexOfUserId)) {
                _tmpUserId = null;
            } else {
                _tmpUserId = cursor.getString(_columnIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
        }
        if (_columnIndexOfContentType != -1) {
            final int _tmpContentType;
            // Numeric columns are read without a NULL check. A NULL value becomes whatever getInt
            // returns for NULL, which is 0 on an SQLite cursor.
            _tmpContentType = (cursor.getInt(_columnIndexOfContentType));
            _result.setContentType(_tmpContentType);
        }
        if (_columnIndexOfMessage != -1) {
            final String _tmpMessage;
            if (cursor.isNull(_columnIndexOfMessage)) {
                _tmpMessage = null;
            } else {
                _tmpMessage = cursor.getString(_columnIndexOfMessage);
            }
            _result.setMessage(_tmpMessage);
        }
        if (_columnIndexOfCreateTime != -1) {
            final long _tmpCreateTime;
            // Read as a long, so time values beyond the int range survive. A NULL reads as 0, the
            // same as the ints.
            _tmpCreateTime = cursor.getLong(_columnIndexOfCreateTime);
            _result.setCreateTime(_tmpCreateTime);
        }
        if (_columnIndexOfReadTime != -1) {
            final long _tmpReadTime;
            _tmpReadTime = cursor.getLong(_columnIndexOfReadTime);
            _result.setReadTime(_tmpReadTime);
        }
        if (_columnIndexOfCipher != -1) {
            final String _tmpCipher;
            if (cursor.isNull(_columnIndexOfCipher)) {
                _tmpCipher = null;
            } else {
                _tmpCipher = cursor.getString(_columnIndexOfCipher);
            }
            _result.setCipher(_tmpCipher);
        }
        if (_columnIndexOfDirect != -1) {
            final int _tmpDirect;
            _tmpDirect = (cursor.getInt(_columnIndexOfDirect));
            _result.setDirect(_tmpDirect);
        }
        if (_columnIndexOfMessageState != -1) {
            final int _tmpMessageState;
            _tmpMessageState = (cursor.getInt(_columnIndexOfMessageState));
            _result.setMessageState(_tmpMessageState);
        }
        if (_columnIndexOfExtend != -1) {
            final String _tmpExtend;
            if (cursor.isNull(_columnIndexOfExtend)) {
                _tmpExtend = null;
            } else {
                _tmpExtend = cursor.getString(_columnIndexOfExtend);
            }
            _result.setExtend(_tmpExtend);
        }
        if (_columnIndexOfBuildingId != -1) {
            final String _tmpBuildingId;
            if (cursor.isNull(_columnIndexOfBuildingId)) {
                _tmpBuildingId = null;
            } else {
                _tmpBuildingId = cursor.getString(_columnIndexOfBuildingId);
            }
            _result.setBuildingId(_tmpBuildingId);
        }
        if (_columnIndexOfFromUserId != -1) {
            final String _tmpFromUserId;
            if (cursor.isNull(_columnIndexOfFromUserId)) {
                _tmpFromUserId = null;
            } else {
                _tmpFromUserId = cursor.getString(_columnIndexOfFromUserId);
            }
            _result.setFromUserId(_tmpFromUserId);
        }
        return _result;
    }
}
