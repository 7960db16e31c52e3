/*
 * Executes one prepared Room query against the DAO's database and turns the cursor into the result
 * shape picked by queryKind. Kind 0 yields a nullable Long from the first cell, kind 1 a list of
 * AitSelfMessage built row by row, and every other kind the first row as an AitSelfMessage or
 * null. Each branch closes its cursor in a finally block. Kinds other than 0 also release the
 * statement there, which returns it to Room's query pool, so such an instance serves one call.
 * Kind 0 leaves the release to finalize.
 */
package com.velretia.socket.xmpp.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.velretia.socket.xmpp.db.model.AitSelfMessage;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs an ait-self message query. The kind selects the result:
 * 0 a single nullable Long, 1 a list of messages, any other the first message or null.
 */
public final class AitSelfMessageQueryCallable implements Callable<Object> {
    /**
     * Bound query that this object owns once constructed; which method releases it depends on
     * queryKind (see call and finalize).
     */
    public final RoomSQLiteQuery statement;
    /**
     * Selects both the result shape and where the statement is released; all values other than 0
     * and 1 take the single-row path.
     */
    public final int queryKind;
    /**
     * Read only for its __db database, which every branch queries.
     */
    public final AitMessageDaoImpl dao;

    /**
     * Only stores its arguments; the query first runs when call is invoked.
     */
    public AitSelfMessageQueryCallable(AitMessageDaoImpl aitMessageDaoImpl, RoomSQLiteQuery roomSQLiteQuery, int queryKind) {
        this.queryKind = queryKind;
        this.dao = aitMessageDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public Object call() {
        switch (this.queryKind) {
            case 0:
                // false asks DBUtil not to copy the cursor into memory, and null passes no
                // cancellation signal.
                Cursor valueQuery = DBUtil.query(this.dao.__db, this.statement, false, null);
                try {
                    // Only the first cell counts: no rows, or a SQL NULL in column 0, both give
                    // null rather than 0L; a result of one row holding 42 gives Long 42.
                    return valueQuery.moveToFirst() && !valueQuery.isNull(0) ? Long.valueOf(valueQuery.getLong(0)) : null;
                } finally {
                    // the statement is released in finalize() for this kind
                    valueQuery.close();
                }
            case 1:
                Cursor query = DBUtil.query(this.dao.__db, this.statement, false, null);
                try {
                    // Indices are looked up once by name before the loop; getColumnIndexOrThrow
                    // throws if the query does not return one of these eleven columns, so the
                    // SELECT must include all of them.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "ownerId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "status");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "contactId");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "userId");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "extend");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "message");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "time");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "aitSelf");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "important");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "source");
                    // Presized to the row count; a query with no rows returns an empty list, never
                    // null.
                    ArrayList<AitSelfMessage> arrayList = new ArrayList<>(query.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row
                    // exactly once.
                    while (query.moveToNext()) {
                        AitSelfMessage aitSelfMessage = new AitSelfMessage();
                        // Reset to null for each row so that a NULL source never carries over the
                        // previous row's value.
                        String str = null;
                        aitSelfMessage.setId(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
                        aitSelfMessage.setOwnerId(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                        // status, time, aitSelf and important are read straight into primitives
                        // with no isNull check, unlike the text columns.
                        aitSelfMessage.setStatus(query.getInt(columnIndexOrThrow3));
                        aitSelfMessage.setContactId(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                        aitSelfMessage.setUserId(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                        aitSelfMessage.setExtend(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                        aitSelfMessage.setMessage(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                        aitSelfMessage.setTime(query.getLong(columnIndexOrThrow8));
                        aitSelfMessage.setAitSelf(query.getInt(columnIndexOrThrow9));
                        aitSelfMessage.setImportant(query.getInt(columnIndexOrThrow10));
                        if (!query.isNull(columnIndexOrThrow11)) {
                            str = query.getString(columnIndexOrThrow11);
                        }
                        aitSelfMessage.setSource(str);
                        arrayList.add(aitSelfMessage);
                    }
                    return arrayList;
                } finally {
                    // Runs even when mapping throws, so the cursor is closed and the statement
                    // released on every exit.
                    query.close();
                    this.statement.release();
                }
            // Taken for any kind that is not 0 or 1, e.g. 2 or -1.
            default:
                Cursor query2 = DBUtil.query(this.dao.__db, this.statement, false, null);
                try {
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query2, "ownerId");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query2, "status");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query2, "contactId");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query2, "userId");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query2, "extend");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query2, "message");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query2, "time");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query2, "aitSelf");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query2, "important");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query2, "source");
                    // Stays null when the cursor is empty.
                    AitSelfMessage aitSelfMessage2 = null;
                    // Only the first row is mapped; any further rows are ignored.
                    if (query2.moveToFirst()) {
                        AitSelfMessage aitSelfMessage3 = new AitSelfMessage();
                        aitSelfMessage3.setId(query2.isNull(columnIndexOrThrow12) ? null : query2.getString(columnIndexOrThrow12));
                        aitSelfMessage3.setOwnerId(query2.isNull(columnIndexOrThrow13) ? null : query2.getString(columnIndexOrThrow13));
                        aitSelfMessage3.setStatus(query2.getInt(columnIndexOrThrow14));
                        aitSelfMessage3.setContactId(query2.isNull(columnIndexOrThrow15) ? null : query2.getString(columnIndexOrThrow15));
                        aitSelfMessage3.setUserId(query2.isNull(columnIndexOrThrow16) ? null : query2.getString(columnIndexOrThrow16));
                        aitSelfMessage3.setExtend(query2.isNull(columnIndexOrThrow17) ? null : query2.getString(columnIndexOrThrow17));
                        aitSelfMessage3.setMessage(query2.isNull(columnIndexOrThrow18) ? null : query2.getString(columnIndexOrThrow18));
                        aitSelfMessage3.setTime(query2.getLong(columnIndexOrThrow19));
                        aitSelfMessage3.setAitSelf(query2.getInt(columnIndexOrThrow20));
                        aitSelfMessage3.setImportant(query2.getInt(columnIndexOrThrow21));
                        String source = null;
                        if (!query2.isNull(columnIndexOrThrow22)) {
                            source = query2.getString(columnIndexOrThrow22);
                        }
                        aitSelfMessage3.setSource(source);
                        aitSelfMessage2 = aitSelfMessage3;
                    }
                    return aitSelfMessage2;
                } finally {
                    // Same cleanup as the list branch: the cursor is closed and the statement
                    // released whether a row was found or not.
                    query2.close();
                    this.statement.release();
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.queryKind) {
            case 0:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
