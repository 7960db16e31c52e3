/*
 * Runs a raw query, built by the caller, against the message dao's database and shapes the result
 * by kind. Kinds 0 and 2 return all rows as chat messages, kind 1 returns column 0 of the first
 * row as an Integer, and any other kind returns only the first row as a message.
 * MessageDao.mapToChatMessage maps each row, and each cursor is closed in a finally block.
 */
package com.velretia.socket.xmpp.db.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class MessageQueryCallable implements Callable<Object> {
    // 0 and 2: list of messages, 1: a single integer, otherwise: the first message
    public final int kind;
    public final MessageDao dao;
    public final SimpleSQLiteQuery statement;

    public MessageQueryCallable(MessageDao dao, SimpleSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Kind 2 takes the default branch, which does the same as case 0; the list starts sized to the
     * row count.
     */
    public final ArrayList queryMessages() {
        switch (this.kind) {
            case 0:
                Cursor query = DBUtil.query(this.dao.db, this.statement, false, null);
                try {
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(MessageDao.mapToChatMessage(this.dao, query));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            default:
                Cursor query3 = DBUtil.query(this.dao.db, this.statement, false, null);
                try {
                    ArrayList arrayList3 = new ArrayList(query3.getCount());
                    while (query3.moveToNext()) {
                        arrayList3.add(MessageDao.mapToChatMessage(this.dao, query3));
                    }
                    return arrayList3;
                } finally {
                    query3.close();
                }
        }
    }

    public final Object call() {
        // Shared by kind 1 and the default branch. It is returned as null when the query has no
        // rows, and for kind 1 also when column 0 is NULL.
        Object result = null;
        switch (this.kind) {
            case 0:
                return queryMessages();
            case 1:
                Cursor query2 = DBUtil.query(this.dao.db, this.statement, false, null);
                try {
                    if (query2.moveToFirst() && !query2.isNull(0)) {
                        result = Integer.valueOf(query2.getInt(0));
                    }
                    return result;
                } finally {
                    query2.close();
                }
            case 2:
                return queryMessages();
            default:
                Cursor query4 = DBUtil.query(this.dao.db, this.statement, false, null);
                try {
                    // Only the first row is mapped and the rest are ignored, so which message
                    // comes back depends on the query's own ordering.
                    if (query4.moveToFirst()) {
                        result = MessageDao.mapToChatMessage(this.dao, query4);
                    }
                    return result;
                } finally {
                    query4.close();
                }
        }
    }
}
