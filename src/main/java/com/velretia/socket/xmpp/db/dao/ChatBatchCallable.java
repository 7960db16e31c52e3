/*
 * Runs one of two batch writes over a list of contact ids, chosen by kind, each as one statement
 * inside its own transaction. Kind 0 casts dao to MessageDao, deletes the oldest messages of those
 * contacts and returns the deleted row count. Any other kind casts dao to ContactDao, sets
 * chatDisturb on their RECENT_CHAT rows and returns Unit. The SQL has one placeholder per id, so
 * it is compiled afresh on every call.
 */
package com.velretia.socket.xmpp.db.dao;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ChatBatchCallable implements Callable<Object> {
    // 0: trims the oldest messages of the given contacts, otherwise: sets their disturb flag
    public final int kind;
    /**
     * Typed as Object because each branch casts it to a different dao; a dao of the wrong class
     * for the kind throws ClassCastException at the cast.
     */
    public final Object dao;
    public final List chatIds;
    /**
     * Kind 0 binds it as the LIMIT on deleted rows; other kinds write it into chatDisturb.
     */
    public final int value;

    public ChatBatchCallable(int value, int kind, Object dao, List chatIds) {
        this.kind = kind;
        this.dao = dao;
        this.chatIds = chatIds;
        this.value = value;
    }

    public final Object call() {
        switch (this.kind) {
            case 0:
                StringBuilder stringBuilder = StringUtil.newStringBuilder();
                // The inner SELECT orders the messages of all listed contacts together by
                // createTime, so the LIMIT counts across contacts, not per contact. Example: ids
                // [a, b] and value 50 give IN (?,?) ORDER BY createTime ASC LIMIT ? ), binding a
                // at 1, b at 2 and 50 at 3, which removes up to 50 of the oldest messages of a and
                // b combined.
                stringBuilder.append("DELETE FROM MESSAGE WHERE id IN (SELECT id FROM MESSAGE WHERE contactId IN (");
                int _inputSize = this.chatIds.size();
                StringUtil.appendPlaceholders(stringBuilder, _inputSize);
                stringBuilder.append(") ORDER BY createTime ASC LIMIT ");
                stringBuilder.append("?");
                stringBuilder.append(" )");
                MessageDao messageDao = (MessageDao) this.dao;
                SupportSQLiteStatement _stmt = messageDao.db.compileStatement(stringBuilder.toString());
                int _argIndex = 1;
                for (String _item : (List<String>) this.chatIds) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, _item);
                    }
                    _argIndex++;
                }
                // The limit placeholder comes after every id placeholder, so its index is the id
                // count plus one.
                _stmt.bindLong(_inputSize + 1, (long) this.value);
                // If executeUpdateDelete throws, endTransaction runs without
                // setTransactionSuccessful, so the delete is rolled back.
                messageDao.db.beginTransaction();
                try {
                    Integer _result = Integer.valueOf(_stmt.executeUpdateDelete());
                    messageDao.db.setTransactionSuccessful();
                    return _result;
                } finally {
                    messageDao.db.endTransaction();
                }
            default:
                StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("UPDATE RECENT_CHAT SET chatDisturb = ");
                _stringBuilder.append("?");
                _stringBuilder.append(" WHERE contactId IN (");
                StringUtil.appendPlaceholders(_stringBuilder, this.chatIds.size());
                _stringBuilder.append(")");
                ContactDao recentChatDao = (ContactDao) this.dao;
                SupportSQLiteStatement _stmt2 = recentChatDao.__db.compileStatement(_stringBuilder.toString());
                // Here the flag comes first at index 1 and ids start at 2, because the SET clause
                // precedes the WHERE list.
                _stmt2.bindLong(1, (long) this.value);
                int _argIndex3 = 2;
                for (String _item3 : (List<String>) this.chatIds) {
                    if (_item3 == null) {
                        _stmt2.bindNull(_argIndex3);
                    } else {
                        _stmt2.bindString(_argIndex3, _item3);
                    }
                    _argIndex3++;
                }
                recentChatDao.__db.beginTransaction();
                try {
                    _stmt2.executeUpdateDelete();
                    recentChatDao.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    recentChatDao.__db.endTransaction();
                }
        }
    }
}
