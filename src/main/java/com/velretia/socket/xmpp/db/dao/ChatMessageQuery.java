/*
 * Runs one prepared Room query against the message database and turns its cursor into the kind of
 * result that an integer query type picks. call() routes each type to one of four readers:
 * queryMessage for one ChatMessage or null, queryInteger and queryLong for a boxed number taken
 * from the first column of the first row, and queryMessageList for a list of ChatMessage objects
 * or of strings. queryMessageList hands most list types to private readMessageList and readIdList
 * helpers and maps the rest inline. Every reader opens its cursor through DBUtil.query and, in a
 * finally block, closes it and releases the RoomSQLiteQuery, so an instance runs its query once.
 */
package com.velretia.socket.xmpp.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.velretia.socket.xmpp.db.model.ChatMessage;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Each instance ties one bound RoomSQLiteQuery to the MessageDao whose database it reads and to a
 * numeric type. The type alone decides how the cursor is read, so the SQL behind the query must
 * return the shape that type expects. Message readers need all sixteen named message columns,
 * while the number readers and types 16 and 17 read only column 0 by position. Because the raw
 * Callable returns Object, a caller casts the result of call() to ChatMessage, Integer, Long or
 * ArrayList according to the type it passed in.
 */
public final class ChatMessageQuery implements Callable {
    /**
     * Selector read first by call() and then again by the switch inside whichever reader call()
     * picks. Types 0 to 26 have an explicit route in call(); any other value, negatives included,
     * falls through to queryMessageList's default branch, which expects full message rows.
     * Example: 14 and 15 both produce a Long, 16 and 17 a list of strings from column 0, and 27 a
     * list of ChatMessage objects.
     */
    public final int queryType;
    /**
     * Only its db field, the RoomDatabase, is used here; every reader passes that database to
     * DBUtil.query and touches nothing else on the DAO.
     */
    public final MessageDao db;
    /**
     * Bound statement executed by whichever reader runs. Every reader calls release on it in
     * finally, which hands it back to Room's shared query pool, so once call() has returned this
     * field points at an object Room may hand out for another query, and it is not run again
     * through this instance.
     */
    public final RoomSQLiteQuery query;

    /**
     * Stores the three values as given, with no checks; a null db fails only later, with a
     * NullPointerException when a reader dereferences db.db inside call().
     */
    public ChatMessageQuery(MessageDao db, RoomSQLiteQuery query, int queryType) {
        this.queryType = queryType;
        this.db = db;
        this.query = query;
    }

    /**
     * List reader for queryType 3. It executes the query, resolves the sixteen column positions
     * once by name, then walks every row and fills one ChatMessage per row, so list order is
     * exactly the row order the SQL produced. No rows gives an empty list, never null. Example: a
     * cursor of 3 rows yields an ArrayList created with capacity 3 that holds three messages, the
     * first row at index 0 and the last at index 2.
     */
    private ArrayList readMessageList1() {
        RoomDatabase database = db.db;
        RoomSQLiteQuery query = this.query;
        // The false argument makes DBUtil return the cursor as it is rather than copying it into
        // memory first, and null passes no cancellation signal, so nothing can cancel this read
        // from outside and the live cursor has to stay open until the loop below has finished.
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList list;
        try {
            // Lookups are by name, so the SELECT may order its columns freely, but if any of the
            // sixteen names is missing getColumnIndexOrThrow throws IllegalArgumentException
            // before any row is read; the finally block still closes the cursor and releases the
            // query on that path, and the exception reaches the caller of call().
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "contactId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "readTime");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "cipher");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "direct");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "messageState");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "extend");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "buildingId");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "fromUserId");
            // getCount sizes the list before the loop; with 0 rows the list starts empty and the
            // while loop below never enters.
            list = new ArrayList<>(cursor.getCount());
            // A newly returned cursor sits before the first row, so moveToNext both advances and
            // tests; it returns false once the last row has been consumed, which ends the loop.
            while (cursor.moveToNext()) {
                ChatMessage chatmessage = new ChatMessage();
                String s;
                // Every text column goes through an isNull check so an SQL NULL becomes a Java
                // null; the id takes the longer if/else form here, but it behaves exactly like the
                // one-line conditionals used for the other text fields.
                if (cursor.isNull(columnIndexOrThrow)) {
                    s = null;
                } else {
                    s = cursor.getString(columnIndexOrThrow);
                }
                chatmessage.setId(s);
                chatmessage.setOwnerId(cursor.isNull(columnIndexOrThrow1) ? null : cursor.getString(columnIndexOrThrow1));
                chatmessage.setContactId(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                chatmessage.setMessageType(cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3));
                chatmessage.setChatId(cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4));
                chatmessage.setUserId(cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
                // Numeric columns have no isNull check: a NULL in contentType, direct or
                // messageState comes back from getInt as 0, and a NULL in createTime or readTime
                // comes back from getLong as 0, so a stored 0 and a missing value look the same to
                // callers.
                chatmessage.setContentType(cursor.getInt(columnIndexOrThrow6));
                chatmessage.setMessage(cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7));
                // Both times are read as 64-bit longs, so a value such as 3000000000, which
                // exceeds the int maximum 2147483647, survives intact here, whereas the int fields
                // would not hold it.
                chatmessage.setCreateTime(cursor.getLong(columnIndexOrThrow8));
                chatmessage.setReadTime(cursor.getLong(columnIndexOrThrow9));
                chatmessage.setCipher(cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10));
                chatmessage.setDirect(cursor.getInt(columnIndexOrThrow11));
                chatmessage.setMessageState(cursor.getInt(columnIndexOrThrow12));
                chatmessage.setExtend(cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13));
                String s1;
                if (cursor.isNull(columnIndexOrThrow14)) {
                    s1 = null;
                } else {
                    s1 = cursor.getString(columnIndexOrThrow14);
                }
                chatmessage.setBuildingId(s1);
                String s2;
                if (cursor.isNull(columnIndexOrThrow15)) {
                    s2 = null;
                } else {
                    s2 = cursor.getString(columnIndexOrThrow15);
                }
                chatmessage.setFromUserId(s2);
                // The message is complete before it is added; if a getter throws midway through a
                // row, that row never reaches the list, and the whole list is discarded because
                // the exception leaves the method through finally.
                list.add(chatmessage);
            }
        } finally {
            // Runs on both the normal and the throwing path, so the cursor is closed even when a
            // column lookup or a getter fails.
            cursor.close();
            // release comes after close and returns the statement to Room's pool; from here on the
            // query field must not be executed again.
            query.release();
        }
        // Returned only after finally has run; each ChatMessage holds values copied out of the
        // row, so closing the cursor does not change the list's contents.
        return list;
    }

    /**
     * List reader for queryType 4. Its row mapping matches the type 3 reader field for field, so
     * results for the two types differ only through the SQL the caller bound into the query field.
     * Example: rows with ids "a" and "b", returned in that order, yield a two-element list whose
     * index 0 has id "a" and index 1 has id "b"; every other field is copied from the same row as
     * its id.
     */
    private ArrayList readMessageList2() {
        RoomDatabase database = db.db;
        RoomSQLiteQuery query = this.query;
        // DBUtil.query runs before the try, so an exception thrown while opening the cursor skips
        // the finally block below and this method does not release the query on that path.
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList list;
        try {
            // All sixteen positions are looked up once per call rather than once per row; the loop
            // then reads every field through these cached indexes, so a result of many rows pays
            // for the name lookup only once.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "contactId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "readTime");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "cipher");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "direct");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "messageState");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "extend");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "buildingId");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "fromUserId");
            // The list is a raw ArrayList; callers of call() receive it as Object and cast it, and
            // for this type every element is a ChatMessage.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ChatMessage chatmessage = new ChatMessage();
                String s;
                if (cursor.isNull(columnIndexOrThrow)) {
                    s = null;
                } else {
                    s = cursor.getString(columnIndexOrThrow);
                }
                chatmessage.setId(s);
                chatmessage.setOwnerId(cursor.isNull(columnIndexOrThrow1) ? null : cursor.getString(columnIndexOrThrow1));
                chatmessage.setContactId(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                chatmessage.setMessageType(cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3));
                chatmessage.setChatId(cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4));
                chatmessage.setUserId(cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
                // getInt converts through a long and keeps only the low 32 bits, so a stored value
                // wider than an int wraps; example: 4294967297 read here gives 1.
                chatmessage.setContentType(cursor.getInt(columnIndexOrThrow6));
                chatmessage.setMessage(cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7));
                chatmessage.setCreateTime(cursor.getLong(columnIndexOrThrow8));
                chatmessage.setReadTime(cursor.getLong(columnIndexOrThrow9));
                chatmessage.setCipher(cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10));
                chatmessage.setDirect(cursor.getInt(columnIndexOrThrow11));
                chatmessage.setMessageState(cursor.getInt(columnIndexOrThrow12));
                chatmessage.setExtend(cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13));
                String s1;
                if (cursor.isNull(columnIndexOrThrow14)) {
                    s1 = null;
                } else {
                    s1 = cursor.getString(columnIndexOrThrow14);
                }
                chatmessage.setBuildingId(s1);
                String s2;
                if (cursor.isNull(columnIndexOrThrow15)) {
                    s2 = null;
                } else {
                    s2 = cursor.getString(columnIndexOrThrow15);
                }
                chatmessage.setFromUserId(s2);
                // Rows are appended in cursor order and nothing filters by id, so duplicate rows
                // in the result set give separate ChatMessage objects carrying the same id.
                list.add(chatmessage);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * List reader for queryType 5. Like the other message-list readers it copies all sixteen
     * columns onto each ChatMessage, so every one of those columns must appear in the SQL result
     * even if the caller later uses only a few fields; a narrower SELECT makes the column lookups
     * throw before any row is read. Example: a result of 4 rows becomes a list of 4 fully
     * populated messages.
     */
    private ArrayList readMessageList3() {
        RoomDatabase database = db.db;
        RoomSQLiteQuery query = this.query;
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList list;
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "contactId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "readTime");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "cipher");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "direct");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "messageState");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "extend");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "buildingId");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "fromUserId");
            // Example: for a cursor whose count is 50 the list is created with room for 50
            // elements and does not need to grow during the loop.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ChatMessage chatmessage = new ChatMessage();
                String s;
                // A NULL id yields a message whose id is null; this reader accepts such a row and
                // adds it like any other.
                if (cursor.isNull(columnIndexOrThrow)) {
                    s = null;
                } else {
                    s = cursor.getString(columnIndexOrThrow);
                }
                chatmessage.setId(s);
                chatmessage.setOwnerId(cursor.isNull(columnIndexOrThrow1) ? null : cursor.getString(columnIndexOrThrow1));
                chatmessage.setContactId(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                chatmessage.setMessageType(cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3));
                chatmessage.setChatId(cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4));
                chatmessage.setUserId(cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
                chatmessage.setContentType(cursor.getInt(columnIndexOrThrow6));
                chatmessage.setMessage(cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7));
                // createTime and readTime are copied as stored, with no unit conversion or
                // default; a NULL readTime becomes 0.
                chatmessage.setCreateTime(cursor.getLong(columnIndexOrThrow8));
                chatmessage.setReadTime(cursor.getLong(columnIndexOrThrow9));
                chatmessage.setCipher(cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10));
                chatmessage.setDirect(cursor.getInt(columnIndexOrThrow11));
                chatmessage.setMessageState(cursor.getInt(columnIndexOrThrow12));
                chatmessage.setExtend(cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13));
                String s1;
                if (cursor.isNull(columnIndexOrThrow14)) {
                    s1 = null;
                } else {
                    s1 = cursor.getString(columnIndexOrThrow14);
                }
                chatmessage.setBuildingId(s1);
                String s2;
                if (cursor.isNull(columnIndexOrThrow15)) {
                    s2 = null;
                } else {
                    s2 = cursor.getString(columnIndexOrThrow15);
                }
                // fromUserId is the last of the sixteen fields; each getter reads by its own
                // cached index, so reordering these setter lines does not change which column
                // feeds which field.
                chatmessage.setFromUserId(s2);
                list.add(chatmessage);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * List reader for queryType 6, mapping rows exactly as the type 3 to 5 readers do. Traced
     * through call(): queryType 6 goes to queryMessageList, whose case 6 returns this method's
     * list unchanged, and call() passes that list back to its caller as Object.
     */
    private ArrayList readMessageList4() {
        RoomDatabase database = db.db;
        RoomSQLiteQuery query = this.query;
        // The cursor comes from the DAO's RoomDatabase; the statement and its bound arguments come
        // entirely from the query object, so this method adds no filtering of its own.
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList list;
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "contactId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "readTime");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "cipher");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "direct");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "messageState");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "extend");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "buildingId");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "fromUserId");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A new ChatMessage is created per row and never reused, so later rows cannot
                // overwrite entries already in the list.
                ChatMessage chatmessage = new ChatMessage();
                String s;
                if (cursor.isNull(columnIndexOrThrow)) {
                    s = null;
                } else {
                    s = cursor.getString(columnIndexOrThrow);
                }
                chatmessage.setId(s);
                chatmessage.setOwnerId(cursor.isNull(columnIndexOrThrow1) ? null : cursor.getString(columnIndexOrThrow1));
                chatmessage.setContactId(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                chatmessage.setMessageType(cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3));
                chatmessage.setChatId(cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4));
                chatmessage.setUserId(cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
                // contentType, direct and messageState are passed through as plain ints; nothing
                // here checks them against a range or maps them to names.
                chatmessage.setContentType(cursor.getInt(columnIndexOrThrow6));
                chatmessage.setMessage(cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7));
                chatmessage.setCreateTime(cursor.getLong(columnIndexOrThrow8));
                chatmessage.setReadTime(cursor.getLong(columnIndexOrThrow9));
                chatmessage.setCipher(cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10));
                chatmessage.setDirect(cursor.getInt(columnIndexOrThrow11));
                chatmessage.setMessageState(cursor.getInt(columnIndexOrThrow12));
                chatmessage.setExtend(cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13));
                String s1;
                if (cursor.isNull(columnIndexOrThrow14)) {
                    s1 = null;
                } else {
                    s1 = cursor.getString(columnIndexOrThrow14);
                }
                chatmessage.setBuildingId(s1);
                String s2;
                if (cursor.isNull(columnIndexOrThrow15)) {
                    s2 = null;
                } else {
                    s2 = cursor.getString(columnIndexOrThrow15);
                }
                chatmessage.setFromUserId(s2);
                list.add(chatmessage);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * List reader for queryType 7. Traced: call() sees 7, calls queryMessageList, whose switch
     * maps 7 to this method; the list built here is returned to call() and from there to the
     * caller. Example: a query matching no rows returns an empty list, which the caller can
     * iterate without a null check.
     */
    private ArrayList readMessageList5() {
        RoomDatabase database = db.db;
        RoomSQLiteQuery query = this.query;
        // Each run opens a fresh cursor; nothing is cached between runs, so a second instance
        // built with a new query sees current data.
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList list;
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "contactId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "readTime");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "cipher");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "direct");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "messageState");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "extend");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "buildingId");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "fromUserId");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ChatMessage chatmessage = new ChatMessage();
                String s;
                if (cursor.isNull(columnIndexOrThrow)) {
                    s = null;
                } else {
                    s = cursor.getString(columnIndexOrThrow);
                }
                // Only an SQL NULL becomes null here; any stored text is passed to setId
                // unchanged.
                chatmessage.setId(s);
                chatmessage.setOwnerId(cursor.isNull(columnIndexOrThrow1) ? null : cursor.getString(columnIndexOrThrow1));
                chatmessage.setContactId(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                chatmessage.setMessageType(cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3));
                chatmessage.setChatId(cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4));
                chatmessage.setUserId(cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
                chatmessage.setContentType(cursor.getInt(columnIndexOrThrow6));
                chatmessage.setMessage(cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7));
                chatmessage.setCreateTime(cursor.getLong(columnIndexOrThrow8));
                chatmessage.setReadTime(cursor.getLong(columnIndexOrThrow9));
                // cipher is copied as stored text; this reader applies no processing to it.
                chatmessage.setCipher(cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10));
                chatmessage.setDirect(cursor.getInt(columnIndexOrThrow11));
                chatmessage.setMessageState(cursor.getInt(columnIndexOrThrow12));
                chatmessage.setExtend(cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13));
                String s1;
                if (cursor.isNull(columnIndexOrThrow14)) {
                    s1 = null;
                } else {
                    s1 = cursor.getString(columnIndexOrThrow14);
                }
                chatmessage.setBuildingId(s1);
                String s2;
                if (cursor.isNull(columnIndexOrThrow15)) {
                    s2 = null;
                } else {
                    s2 = cursor.getString(columnIndexOrThrow15);
                }
                chatmessage.setFromUserId(s2);
                list.add(chatmessage);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * List reader for queryType 8. An exception from any getter leaves through finally after the
     * cursor is closed and the query released, so the caller of call() sees the exception and
     * never a partly filled list. Example: with 10 rows where the sixth fails to read, nothing is
     * returned at all.
     */
    private ArrayList readMessageList6() {
        RoomDatabase database = db.db;
        RoomSQLiteQuery query = this.query;
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList list;
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "contactId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "readTime");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "cipher");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "direct");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "messageState");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "extend");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "buildingId");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "fromUserId");
            // An empty result still allocates a list, so for this type the caller gets an empty
            // ArrayList rather than null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ChatMessage chatmessage = new ChatMessage();
                String s;
                if (cursor.isNull(columnIndexOrThrow)) {
                    s = null;
                } else {
                    s = cursor.getString(columnIndexOrThrow);
                }
                chatmessage.setId(s);
                chatmessage.setOwnerId(cursor.isNull(columnIndexOrThrow1) ? null : cursor.getString(columnIndexOrThrow1));
                chatmessage.setContactId(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                chatmessage.setMessageType(cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3));
                chatmessage.setChatId(cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4));
                chatmessage.setUserId(cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
                chatmessage.setContentType(cursor.getInt(columnIndexOrThrow6));
                chatmessage.setMessage(cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7));
                chatmessage.setCreateTime(cursor.getLong(columnIndexOrThrow8));
                chatmessage.setReadTime(cursor.getLong(columnIndexOrThrow9));
                chatmessage.setCipher(cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10));
                chatmessage.setDirect(cursor.getInt(columnIndexOrThrow11));
                chatmessage.setMessageState(cursor.getInt(columnIndexOrThrow12));
                // extend is copied as stored text with no parsing here.
                chatmessage.setExtend(cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13));
                String s1;
                if (cursor.isNull(columnIndexOrThrow14)) {
                    s1 = null;
                } else {
                    s1 = cursor.getString(columnIndexOrThrow14);
                }
                chatmessage.setBuildingId(s1);
                String s2;
                if (cursor.isNull(columnIndexOrThrow15)) {
                    s2 = null;
                } else {
                    s2 = cursor.getString(columnIndexOrThrow15);
                }
                chatmessage.setFromUserId(s2);
                list.add(chatmessage);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * List reader for queryType 9, with the same column handling as the other message-list
     * readers. Example: a row whose buildingId is NULL and whose fromUserId is "u1" yields a
     * message with buildingId null and fromUserId "u1", while a NULL direct in the same row yields
     * direct 0.
     */
    private ArrayList readMessageList7() {
        RoomDatabase database = db.db;
        RoomSQLiteQuery query = this.query;
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList list;
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "contactId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "readTime");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "cipher");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "direct");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "messageState");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "extend");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "buildingId");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "fromUserId");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ChatMessage chatmessage = new ChatMessage();
                String s;
                if (cursor.isNull(columnIndexOrThrow)) {
                    s = null;
                } else {
                    s = cursor.getString(columnIndexOrThrow);
                }
                chatmessage.setId(s);
                chatmessage.setOwnerId(cursor.isNull(columnIndexOrThrow1) ? null : cursor.getString(columnIndexOrThrow1));
                chatmessage.setContactId(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                chatmessage.setMessageType(cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3));
                chatmessage.setChatId(cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4));
                chatmessage.setUserId(cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
                chatmessage.setContentType(cursor.getInt(columnIndexOrThrow6));
                chatmessage.setMessage(cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7));
                chatmessage.setCreateTime(cursor.getLong(columnIndexOrThrow8));
                chatmessage.setReadTime(cursor.getLong(columnIndexOrThrow9));
                chatmessage.setCipher(cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10));
                chatmessage.setDirect(cursor.getInt(columnIndexOrThrow11));
                // messageState is copied as it stood when the row was read, so the returned
                // messages do not follow later updates to the table.
                chatmessage.setMessageState(cursor.getInt(columnIndexOrThrow12));
                chatmessage.setExtend(cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13));
                String s1;
                if (cursor.isNull(columnIndexOrThrow14)) {
                    s1 = null;
                } else {
                    s1 = cursor.getString(columnIndexOrThrow14);
                }
                chatmessage.setBuildingId(s1);
                String s2;
                if (cursor.isNull(columnIndexOrThrow15)) {
                    s2 = null;
                } else {
                    s2 = cursor.getString(columnIndexOrThrow15);
                }
                chatmessage.setFromUserId(s2);
                list.add(chatmessage);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * List reader for queryType 10. The list is built completely before it is returned, so the
     * caller gets the rows as they were when the cursor was read, unaffected by writes made after
     * this method returns.
     */
    private ArrayList readMessageList8() {
        RoomDatabase database = db.db;
        RoomSQLiteQuery query = this.query;
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList list;
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "contactId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "readTime");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "cipher");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "direct");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "messageState");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "extend");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "buildingId");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "fromUserId");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ChatMessage chatmessage = new ChatMessage();
                String s;
                if (cursor.isNull(columnIndexOrThrow)) {
                    s = null;
                } else {
                    s = cursor.getString(columnIndexOrThrow);
                }
                chatmessage.setId(s);
                chatmessage.setOwnerId(cursor.isNull(columnIndexOrThrow1) ? null : cursor.getString(columnIndexOrThrow1));
                chatmessage.setContactId(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                chatmessage.setMessageType(cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3));
                chatmessage.setChatId(cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4));
                chatmessage.setUserId(cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
                chatmessage.setContentType(cursor.getInt(columnIndexOrThrow6));
                chatmessage.setMessage(cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7));
                chatmessage.setCreateTime(cursor.getLong(columnIndexOrThrow8));
                chatmessage.setReadTime(cursor.getLong(columnIndexOrThrow9));
                chatmessage.setCipher(cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10));
                chatmessage.setDirect(cursor.getInt(columnIndexOrThrow11));
                chatmessage.setMessageState(cursor.getInt(columnIndexOrThrow12));
                chatmessage.setExtend(cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13));
                String s1;
                if (cursor.isNull(columnIndexOrThrow14)) {
                    s1 = null;
                } else {
                    s1 = cursor.getString(columnIndexOrThrow14);
                }
                chatmessage.setBuildingId(s1);
                String s2;
                if (cursor.isNull(columnIndexOrThrow15)) {
                    s2 = null;
                } else {
                    s2 = cursor.getString(columnIndexOrThrow15);
                }
                chatmessage.setFromUserId(s2);
                list.add(chatmessage);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * List reader for queryType 11, the last of the consecutive list types; call() sends 12 to
     * queryInteger instead, and queryMessageList sends 13 to readMessageList10.
     */
    private ArrayList readMessageList9() {
        RoomDatabase database = db.db;
        RoomSQLiteQuery query = this.query;
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList list;
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "contactId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "readTime");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "cipher");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "direct");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "messageState");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "extend");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "buildingId");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "fromUserId");
            // Example: 2 rows, the second with a NULL message column, give a list of 2 where
            // element 1 has message null and its other fields filled from that row.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ChatMessage chatmessage = new ChatMessage();
                String s;
                if (cursor.isNull(columnIndexOrThrow)) {
                    s = null;
                } else {
                    s = cursor.getString(columnIndexOrThrow);
                }
                chatmessage.setId(s);
                chatmessage.setOwnerId(cursor.isNull(columnIndexOrThrow1) ? null : cursor.getString(columnIndexOrThrow1));
                chatmessage.setContactId(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                chatmessage.setMessageType(cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3));
                chatmessage.setChatId(cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4));
                chatmessage.setUserId(cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
                chatmessage.setContentType(cursor.getInt(columnIndexOrThrow6));
                chatmessage.setMessage(cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7));
                chatmessage.setCreateTime(cursor.getLong(columnIndexOrThrow8));
                chatmessage.setReadTime(cursor.getLong(columnIndexOrThrow9));
                chatmessage.setCipher(cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10));
                chatmessage.setDirect(cursor.getInt(columnIndexOrThrow11));
                chatmessage.setMessageState(cursor.getInt(columnIndexOrThrow12));
                chatmessage.setExtend(cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13));
                String s1;
                if (cursor.isNull(columnIndexOrThrow14)) {
                    s1 = null;
                } else {
                    s1 = cursor.getString(columnIndexOrThrow14);
                }
                chatmessage.setBuildingId(s1);
                String s2;
                if (cursor.isNull(columnIndexOrThrow15)) {
                    s2 = null;
                } else {
                    s2 = cursor.getString(columnIndexOrThrow15);
                }
                chatmessage.setFromUserId(s2);
                list.add(chatmessage);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * List reader for queryType 13. Like its siblings it reads every field of every row, so the
     * work is the row count times sixteen column reads; example: 100 rows mean 1600 getter calls
     * plus the isNull checks on text columns.
     */
    private ArrayList readMessageList10() {
        RoomDatabase database = db.db;
        RoomSQLiteQuery query = this.query;
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList list;
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "contactId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "readTime");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "cipher");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "direct");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "messageState");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "extend");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "buildingId");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "fromUserId");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ChatMessage chatmessage = new ChatMessage();
                String s;
                if (cursor.isNull(columnIndexOrThrow)) {
                    s = null;
                } else {
                    s = cursor.getString(columnIndexOrThrow);
                }
                chatmessage.setId(s);
                chatmessage.setOwnerId(cursor.isNull(columnIndexOrThrow1) ? null : cursor.getString(columnIndexOrThrow1));
                chatmessage.setContactId(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                chatmessage.setMessageType(cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3));
                chatmessage.setChatId(cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4));
                chatmessage.setUserId(cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
                chatmessage.setContentType(cursor.getInt(columnIndexOrThrow6));
                chatmessage.setMessage(cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7));
                chatmessage.setCreateTime(cursor.getLong(columnIndexOrThrow8));
                chatmessage.setReadTime(cursor.getLong(columnIndexOrThrow9));
                chatmessage.setCipher(cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10));
                chatmessage.setDirect(cursor.getInt(columnIndexOrThrow11));
                chatmessage.setMessageState(cursor.getInt(columnIndexOrThrow12));
                chatmessage.setExtend(cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13));
                String s1;
                if (cursor.isNull(columnIndexOrThrow14)) {
                    s1 = null;
                } else {
                    s1 = cursor.getString(columnIndexOrThrow14);
                }
                chatmessage.setBuildingId(s1);
                String s2;
                if (cursor.isNull(columnIndexOrThrow15)) {
                    s2 = null;
                } else {
                    s2 = cursor.getString(columnIndexOrThrow15);
                }
                chatmessage.setFromUserId(s2);
                list.add(chatmessage);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * String list reader for queryType 16. It ignores column names and reads column 0 of each row
     * with getString, so the query must put the wanted value first; a numeric value there comes
     * back as its text form and a NULL as a null element. Example: column 0 values 5, NULL, 7
     * yield the list ["5", null, "7"].
     */
    private ArrayList readIdList() {
        RoomDatabase database = db.db;
        RoomSQLiteQuery query = this.query;
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList list;
        try {
            // No column lookup happens, so a SELECT with extra columns after the first still
            // works; only index 0 is ever read.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Null elements are kept rather than skipped, so on success the list size equals
                // the row count.
                list.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * String list reader for queryType 17, reading column 0 exactly as the type 16 reader does;
     * results for the two types differ only through the SQL bound into the query.
     */
    private ArrayList readIdListCopy() {
        RoomDatabase database = db.db;
        RoomSQLiteQuery query = this.query;
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Example: a single row holding "x" gives ["x"]; zero rows give an empty list; a
                // row whose first column is NULL adds null.
                list.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * List reader for queryType 18, mapping full message rows just as the numbered readers above
     * do; call() reaches it through queryMessageList's case 18.
     */
    private ArrayList readMessageList11() {
        RoomDatabase database = db.db;
        RoomSQLiteQuery query = this.query;
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList list;
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "contactId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "readTime");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "cipher");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "direct");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "messageState");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "extend");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "buildingId");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "fromUserId");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ChatMessage chatmessage = new ChatMessage();
                String s;
                if (cursor.isNull(columnIndexOrThrow)) {
                    s = null;
                } else {
                    s = cursor.getString(columnIndexOrThrow);
                }
                chatmessage.setId(s);
                chatmessage.setOwnerId(cursor.isNull(columnIndexOrThrow1) ? null : cursor.getString(columnIndexOrThrow1));
                chatmessage.setContactId(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                chatmessage.setMessageType(cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3));
                chatmessage.setChatId(cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4));
                chatmessage.setUserId(cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
                chatmessage.setContentType(cursor.getInt(columnIndexOrThrow6));
                chatmessage.setMessage(cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7));
                chatmessage.setCreateTime(cursor.getLong(columnIndexOrThrow8));
                chatmessage.setReadTime(cursor.getLong(columnIndexOrThrow9));
                chatmessage.setCipher(cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10));
                chatmessage.setDirect(cursor.getInt(columnIndexOrThrow11));
                chatmessage.setMessageState(cursor.getInt(columnIndexOrThrow12));
                chatmessage.setExtend(cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13));
                String s1;
                if (cursor.isNull(columnIndexOrThrow14)) {
                    s1 = null;
                } else {
                    s1 = cursor.getString(columnIndexOrThrow14);
                }
                chatmessage.setBuildingId(s1);
                String s2;
                if (cursor.isNull(columnIndexOrThrow15)) {
                    s2 = null;
                } else {
                    s2 = cursor.getString(columnIndexOrThrow15);
                }
                chatmessage.setFromUserId(s2);
                // The list keeps the order the SQL returned; any ordering by time has to come from
                // the query itself, since nothing here sorts.
                list.add(chatmessage);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * Single-message reader for types 0, 23, 24 and 25 by name, and for 26 through its default
     * branch. Each branch runs the query, resolves the sixteen columns and, if the cursor has at
     * least one row, maps only the first row; further rows are ignored. An empty result returns
     * null, so callers null-check the result. Example: a query that matches 3 rows still yields
     * only the message built from the first of them.
     */
    public final ChatMessage queryMessage() {
        int queryType = this.queryType;
        RoomSQLiteQuery query = this.query;
        MessageDao db = this.db;
        // Branches differ only in which type they answer; a type with no case, including a list or
        // number type if this method were called directly, takes default and still expects all
        // sixteen message columns.
        switch (queryType) {
            case 0:
                {
                    Cursor cursor = DBUtil.query(db.db, query, false, null);
                    ChatMessage chatmessage;
                    try {
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "contactId");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "readTime");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "cipher");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "direct");
                        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "messageState");
                        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "extend");
                        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "buildingId");
                        int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "fromUserId");
                        // moveToFirst returns false on an empty cursor, which selects the null
                        // branch; on true the cursor is on the first row and only that row is
                        // mapped.
                        if (cursor.moveToFirst()) {
                            chatmessage = new ChatMessage();
                            chatmessage.setId(cursor.isNull(columnIndexOrThrow) ? null
                                    : cursor.getString(columnIndexOrThrow));
                            chatmessage.setOwnerId(cursor.isNull(columnIndexOrThrow1) ? null
                                    : cursor.getString(columnIndexOrThrow1));
                            chatmessage.setContactId(cursor.isNull(columnIndexOrThrow2) ? null
                                    : cursor.getString(columnIndexOrThrow2));
                            chatmessage.setMessageType(cursor.isNull(columnIndexOrThrow3) ? null
                                    : cursor.getString(columnIndexOrThrow3));
                            chatmessage.setChatId(cursor.isNull(columnIndexOrThrow4) ? null
                                    : cursor.getString(columnIndexOrThrow4));
                            chatmessage.setUserId(cursor.isNull(columnIndexOrThrow5) ? null
                                    : cursor.getString(columnIndexOrThrow5));
                            // As in the list readers, NULL numeric columns become 0 here while
                            // NULL text columns become null.
                            chatmessage.setContentType(cursor.getInt(columnIndexOrThrow6));
                            chatmessage.setMessage(cursor.isNull(columnIndexOrThrow7) ? null
                                    : cursor.getString(columnIndexOrThrow7));
                            chatmessage.setCreateTime(cursor.getLong(columnIndexOrThrow8));
                            chatmessage.setReadTime(cursor.getLong(columnIndexOrThrow9));
                            chatmessage.setCipher(cursor.isNull(columnIndexOrThrow10) ? null
                                    : cursor.getString(columnIndexOrThrow10));
                            chatmessage.setDirect(cursor.getInt(columnIndexOrThrow11));
                            chatmessage.setMessageState(cursor.getInt(columnIndexOrThrow12));
                            chatmessage.setExtend(cursor.isNull(columnIndexOrThrow13) ? null
                                    : cursor.getString(columnIndexOrThrow13));
                            chatmessage.setBuildingId(cursor.isNull(columnIndexOrThrow14) ? null
                                    : cursor.getString(columnIndexOrThrow14));
                            chatmessage.setFromUserId(cursor.isNull(columnIndexOrThrow15) ? null
                                    : cursor.getString(columnIndexOrThrow15));
                        } else {
                            // null rather than an empty ChatMessage signals that no row matched.
                            chatmessage = null;
                        }
                    } finally {
                        // Cleanup runs after the message has been mapped and before it is
                        // returned, so the returned object never depends on the open cursor.
                        cursor.close();
                        query.release();
                    }
                    return chatmessage;
                }
            // Type 23 reads its first row exactly as type 0 does; the result can differ only
            // through the SQL bound to the query.
            case 23:
                {
                    Cursor cursor = DBUtil.query(db.db, query, false, null);
                    ChatMessage chatmessage;
                    try {
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "contactId");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "readTime");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "cipher");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "direct");
                        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "messageState");
                        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "extend");
                        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "buildingId");
                        int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "fromUserId");
                        // An empty result in this branch also returns null rather than throwing.
                        if (cursor.moveToFirst()) {
                            chatmessage = new ChatMessage();
                            chatmessage.setId(cursor.isNull(columnIndexOrThrow) ? null
                                    : cursor.getString(columnIndexOrThrow));
                            chatmessage.setOwnerId(cursor.isNull(columnIndexOrThrow1) ? null
                                    : cursor.getString(columnIndexOrThrow1));
                            chatmessage.setContactId(cursor.isNull(columnIndexOrThrow2) ? null
                                    : cursor.getString(columnIndexOrThrow2));
                            chatmessage.setMessageType(cursor.isNull(columnIndexOrThrow3) ? null
                                    : cursor.getString(columnIndexOrThrow3));
                            chatmessage.setChatId(cursor.isNull(columnIndexOrThrow4) ? null
                                    : cursor.getString(columnIndexOrThrow4));
                            chatmessage.setUserId(cursor.isNull(columnIndexOrThrow5) ? null
                                    : cursor.getString(columnIndexOrThrow5));
                            chatmessage.setContentType(cursor.getInt(columnIndexOrThrow6));
                            chatmessage.setMessage(cursor.isNull(columnIndexOrThrow7) ? null
                                    : cursor.getString(columnIndexOrThrow7));
                            chatmessage.setCreateTime(cursor.getLong(columnIndexOrThrow8));
                            chatmessage.setReadTime(cursor.getLong(columnIndexOrThrow9));
                            chatmessage.setCipher(cursor.isNull(columnIndexOrThrow10) ? null
                                    : cursor.getString(columnIndexOrThrow10));
                            chatmessage.setDirect(cursor.getInt(columnIndexOrThrow11));
                            chatmessage.setMessageState(cursor.getInt(columnIndexOrThrow12));
                            chatmessage.setExtend(cursor.isNull(columnIndexOrThrow13) ? null
                                    : cursor.getString(columnIndexOrThrow13));
                            chatmessage.setBuildingId(cursor.isNull(columnIndexOrThrow14) ? null
                                    : cursor.getString(columnIndexOrThrow14));
                            chatmessage.setFromUserId(cursor.isNull(columnIndexOrThrow15) ? null
                                    : cursor.getString(columnIndexOrThrow15));
                        } else {
                            chatmessage = null;
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return chatmessage;
                }
            // Type 24 follows the same first-row rule, so a query expected to match one row that
            // matches none yields null.
            case 24:
                {
                    Cursor cursor = DBUtil.query(db.db, query, false, null);
                    ChatMessage chatmessage;
                    try {
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "contactId");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "readTime");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "cipher");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "direct");
                        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "messageState");
                        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "extend");
                        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "buildingId");
                        int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "fromUserId");
                        if (cursor.moveToFirst()) {
                            chatmessage = new ChatMessage();
                            chatmessage.setId(cursor.isNull(columnIndexOrThrow) ? null
                                    : cursor.getString(columnIndexOrThrow));
                            chatmessage.setOwnerId(cursor.isNull(columnIndexOrThrow1) ? null
                                    : cursor.getString(columnIndexOrThrow1));
                            chatmessage.setContactId(cursor.isNull(columnIndexOrThrow2) ? null
                                    : cursor.getString(columnIndexOrThrow2));
                            chatmessage.setMessageType(cursor.isNull(columnIndexOrThrow3) ? null
                                    : cursor.getString(columnIndexOrThrow3));
                            chatmessage.setChatId(cursor.isNull(columnIndexOrThrow4) ? null
                                    : cursor.getString(columnIndexOrThrow4));
                            chatmessage.setUserId(cursor.isNull(columnIndexOrThrow5) ? null
                                    : cursor.getString(columnIndexOrThrow5));
                            chatmessage.setContentType(cursor.getInt(columnIndexOrThrow6));
                            chatmessage.setMessage(cursor.isNull(columnIndexOrThrow7) ? null
                                    : cursor.getString(columnIndexOrThrow7));
                            chatmessage.setCreateTime(cursor.getLong(columnIndexOrThrow8));
                            chatmessage.setReadTime(cursor.getLong(columnIndexOrThrow9));
                            chatmessage.setCipher(cursor.isNull(columnIndexOrThrow10) ? null
                                    : cursor.getString(columnIndexOrThrow10));
                            chatmessage.setDirect(cursor.getInt(columnIndexOrThrow11));
                            chatmessage.setMessageState(cursor.getInt(columnIndexOrThrow12));
                            chatmessage.setExtend(cursor.isNull(columnIndexOrThrow13) ? null
                                    : cursor.getString(columnIndexOrThrow13));
                            chatmessage.setBuildingId(cursor.isNull(columnIndexOrThrow14) ? null
                                    : cursor.getString(columnIndexOrThrow14));
                            chatmessage.setFromUserId(cursor.isNull(columnIndexOrThrow15) ? null
                                    : cursor.getString(columnIndexOrThrow15));
                        } else {
                            chatmessage = null;
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return chatmessage;
                }
            // Type 25: if the SQL lacks any of the sixteen named columns, the lookups below throw
            // before moveToFirst runs, even when the result set is empty.
            case 25:
                {
                    Cursor cursor = DBUtil.query(db.db, query, false, null);
                    ChatMessage chatmessage;
                    try {
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "contactId");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "readTime");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "cipher");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "direct");
                        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "messageState");
                        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "extend");
                        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "buildingId");
                        int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "fromUserId");
                        if (cursor.moveToFirst()) {
                            chatmessage = new ChatMessage();
                            chatmessage.setId(cursor.isNull(columnIndexOrThrow) ? null
                                    : cursor.getString(columnIndexOrThrow));
                            chatmessage.setOwnerId(cursor.isNull(columnIndexOrThrow1) ? null
                                    : cursor.getString(columnIndexOrThrow1));
                            chatmessage.setContactId(cursor.isNull(columnIndexOrThrow2) ? null
                                    : cursor.getString(columnIndexOrThrow2));
                            chatmessage.setMessageType(cursor.isNull(columnIndexOrThrow3) ? null
                                    : cursor.getString(columnIndexOrThrow3));
                            chatmessage.setChatId(cursor.isNull(columnIndexOrThrow4) ? null
                                    : cursor.getString(columnIndexOrThrow4));
                            chatmessage.setUserId(cursor.isNull(columnIndexOrThrow5) ? null
                                    : cursor.getString(columnIndexOrThrow5));
                            chatmessage.setContentType(cursor.getInt(columnIndexOrThrow6));
                            chatmessage.setMessage(cursor.isNull(columnIndexOrThrow7) ? null
                                    : cursor.getString(columnIndexOrThrow7));
                            chatmessage.setCreateTime(cursor.getLong(columnIndexOrThrow8));
                            chatmessage.setReadTime(cursor.getLong(columnIndexOrThrow9));
                            chatmessage.setCipher(cursor.isNull(columnIndexOrThrow10) ? null
                                    : cursor.getString(columnIndexOrThrow10));
                            chatmessage.setDirect(cursor.getInt(columnIndexOrThrow11));
                            chatmessage.setMessageState(cursor.getInt(columnIndexOrThrow12));
                            chatmessage.setExtend(cursor.isNull(columnIndexOrThrow13) ? null
                                    : cursor.getString(columnIndexOrThrow13));
                            chatmessage.setBuildingId(cursor.isNull(columnIndexOrThrow14) ? null
                                    : cursor.getString(columnIndexOrThrow14));
                            chatmessage.setFromUserId(cursor.isNull(columnIndexOrThrow15) ? null
                                    : cursor.getString(columnIndexOrThrow15));
                        } else {
                            chatmessage = null;
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return chatmessage;
                }
            // Reached by type 26 from call(); it is also the path for any other type when this
            // method is called directly rather than through call().
            default:
                {
                    Cursor cursor = DBUtil.query(db.db, query, false, null);
                    ChatMessage chatmessage;
                    try {
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "contactId");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "readTime");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "cipher");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "direct");
                        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "messageState");
                        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "extend");
                        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "buildingId");
                        int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "fromUserId");
                        // Example: one row with id "m1" and contentType 2 yields a ChatMessage
                        // with id "m1" and contentType 2; no rows yields null.
                        if (cursor.moveToFirst()) {
                            chatmessage = new ChatMessage();
                            chatmessage.setId(cursor.isNull(columnIndexOrThrow) ? null
                                    : cursor.getString(columnIndexOrThrow));
                            chatmessage.setOwnerId(cursor.isNull(columnIndexOrThrow1) ? null
                                    : cursor.getString(columnIndexOrThrow1));
                            chatmessage.setContactId(cursor.isNull(columnIndexOrThrow2) ? null
                                    : cursor.getString(columnIndexOrThrow2));
                            chatmessage.setMessageType(cursor.isNull(columnIndexOrThrow3) ? null
                                    : cursor.getString(columnIndexOrThrow3));
                            chatmessage.setChatId(cursor.isNull(columnIndexOrThrow4) ? null
                                    : cursor.getString(columnIndexOrThrow4));
                            chatmessage.setUserId(cursor.isNull(columnIndexOrThrow5) ? null
                                    : cursor.getString(columnIndexOrThrow5));
                            chatmessage.setContentType(cursor.getInt(columnIndexOrThrow6));
                            chatmessage.setMessage(cursor.isNull(columnIndexOrThrow7) ? null
                                    : cursor.getString(columnIndexOrThrow7));
                            chatmessage.setCreateTime(cursor.getLong(columnIndexOrThrow8));
                            chatmessage.setReadTime(cursor.getLong(columnIndexOrThrow9));
                            chatmessage.setCipher(cursor.isNull(columnIndexOrThrow10) ? null
                                    : cursor.getString(columnIndexOrThrow10));
                            chatmessage.setDirect(cursor.getInt(columnIndexOrThrow11));
                            chatmessage.setMessageState(cursor.getInt(columnIndexOrThrow12));
                            chatmessage.setExtend(cursor.isNull(columnIndexOrThrow13) ? null
                                    : cursor.getString(columnIndexOrThrow13));
                            chatmessage.setBuildingId(cursor.isNull(columnIndexOrThrow14) ? null
                                    : cursor.getString(columnIndexOrThrow14));
                            chatmessage.setFromUserId(cursor.isNull(columnIndexOrThrow15) ? null
                                    : cursor.getString(columnIndexOrThrow15));
                        } else {
                            chatmessage = null;
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return chatmessage;
                }
        }
    }

    /**
     * Number reader for types 1 and 2 by name and type 12 through default. Each branch returns
     * column 0 of the first row boxed as an Integer, or null when there is no row or the value is
     * NULL. Example: a count query returning 5 gives Integer 5; a MAX over no matching rows
     * returns one NULL row and gives null, not 0.
     */
    public final Integer queryInteger() {
        int queryType = this.queryType;
        // Fallback returned when there is no usable value; keeping it null lets callers tell an
        // absent value from a real 0.
        Integer integer = null;
        RoomSQLiteQuery query = this.query;
        MessageDao db = this.db;
        switch (queryType) {
            case 1:
                {
                    Cursor cursor = DBUtil.query(db.db, query, false, null);
                    try {
                        // moveToFirst is evaluated before isNull, so isNull is never asked of an
                        // empty cursor; a value beyond int range is cut to its low 32 bits by
                        // getInt.
                        return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : integer;
                    } finally {
                        // finally runs after the return expression has been evaluated, so the
                        // value is read from the cursor before it is closed and the query
                        // released.
                        cursor.close();
                        query.release();
                    }
                }
            // Type 2 uses the same single-value rule as type 1; any second row in the result is
            // ignored.
            case 2:
                {
                    Cursor cursor = DBUtil.query(db.db, query, false, null);
                    try {
                        return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : integer;
                    } finally {
                        cursor.close();
                        query.release();
                    }
                }
            // Reached by type 12 from call(); since column 0 is read by position, the column's
            // name in the SQL does not matter, only its place.
            default:
                {
                    Cursor cursor = DBUtil.query(db.db, query, false, null);
                    try {
                        return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : integer;
                    } finally {
                        cursor.close();
                        query.release();
                    }
                }
        }
    }

    /**
     * Number reader for type 14 by name and type 15 through default, returning column 0 of the
     * first row as a Long, or null for no row or a NULL value. Example: a row holding 3000000000
     * yields exactly that Long, since getLong keeps all 64 bits.
     */
    public final Long queryLong() {
        int queryType = this.queryType;
        // Null fallback, so an empty result and a stored NULL both reach the caller as null rather
        // than 0L.
        Long defaultValue = null;
        RoomSQLiteQuery query = this.query;
        MessageDao db = this.db;
        switch (queryType) {
            case 14:
                {
                    Cursor cursor = DBUtil.query(db.db, query, false, null);
                    try {
                        // Short-circuit order matters: if moveToFirst fails, isNull and getLong
                        // are never called on the empty cursor.
                        return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : defaultValue;
                    } finally {
                        cursor.close();
                        query.release();
                    }
                }
            // Used for type 15 and, if this method is called directly, for any type without its
            // own case.
            default:
                {
                    Cursor cursor = DBUtil.query(db.db, query, false, null);
                    try {
                        return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : defaultValue;
                    } finally {
                        cursor.close();
                        query.release();
                    }
                }
        }
    }

    // The query type picks whether a single message, a number or a list is read.
    @Override
    public final Object call() {
        // Routes 0 and 23 to 26 to queryMessage; 1, 2 and 12 to queryInteger; 14 and 15 to
        // queryLong; 3 to 11, 13 and 16 to 22 to queryMessageList; every other value also to
        // queryMessageList. Each reader switches on the type again, so a new type needs a case
        // both here and in the reader it should reach. Example: type 12 goes to queryInteger,
        // falls to its default branch and returns an Integer.
        switch (queryType) {
            case 0:
                return queryMessage();
            case 1:
                return queryInteger();
            case 2:
                return queryInteger();
            case 3:
                return queryMessageList();
            case 4:
                return queryMessageList();
            case 5:
                return queryMessageList();
            case 6:
                return queryMessageList();
            case 7:
                return queryMessageList();
            case 8:
                return queryMessageList();
            case 9:
                return queryMessageList();
            case 10:
                return queryMessageList();
            case 11:
                return queryMessageList();
            case 12:
                return queryInteger();
            case 13:
                return queryMessageList();
            case 14:
                return queryLong();
            case 15:
                return queryLong();
            case 16:
                return queryMessageList();
            case 17:
                return queryMessageList();
            case 18:
                return queryMessageList();
            case 19:
                return queryMessageList();
            case 20:
                return queryMessageList();
            case 21:
                return queryMessageList();
            case 22:
                return queryMessageList();
            case 23:
                return queryMessage();
            case 24:
                return queryMessage();
            case 25:
                return queryMessage();
            case 26:
                return queryMessage();
            default:
                return queryMessageList();
        }
    }

    /**
     * List dispatcher for types 3 to 11, 13 and 16 to 22, plus any other type through default.
     * Types 3 to 11, 13, 16, 17 and 18 are delegated to private readers, while 19 to 22 and
     * default are mapped inline with the same sixteen-column rule. Types 16 and 17 return strings
     * from column 0 and all others ChatMessage objects, although the declared type is the same raw
     * ArrayList.
     */
    public final ArrayList queryMessageList() {
        int queryType = this.queryType;
        RoomSQLiteQuery query = this.query;
        MessageDao db = this.db;
        switch (queryType) {
            case 3:
                return readMessageList1();
            case 4:
                return readMessageList2();
            case 5:
                return readMessageList3();
            case 6:
                return readMessageList4();
            case 7:
                return readMessageList5();
            case 8:
                return readMessageList6();
            case 9:
                return readMessageList7();
            case 10:
                return readMessageList8();
            case 11:
                return readMessageList9();
            case 13:
                return readMessageList10();
            // Types 16 and 17 are the only list types whose elements are strings rather than
            // messages.
            case 16:
                return readIdList();
            case 17:
                return readIdListCopy();
            case 18:
                return readMessageList11();
            // Type 19, mapped inline: one ChatMessage per row and an empty list for no rows, with
            // the query and database taken from the locals copied at the top of this method.
            case 19:
                {
                    // These locals refer to the same objects as the fields, so releasing query in
                    // finally releases the instance's own statement.
                    Cursor cursor = DBUtil.query(db.db, query, false, null);
                    ArrayList list;
                    try {
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "contactId");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "readTime");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "cipher");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "direct");
                        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "messageState");
                        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "extend");
                        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "buildingId");
                        int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "fromUserId");
                        // Example: 4 rows give a list created with capacity 4 holding four
                        // messages in row order.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            ChatMessage chatmessage = new ChatMessage();
                            String s;
                            if (cursor.isNull(columnIndexOrThrow)) {
                                s = null;
                            } else {
                                s = cursor.getString(columnIndexOrThrow);
                            }
                            chatmessage.setId(s);
                            chatmessage.setOwnerId(cursor.isNull(columnIndexOrThrow1) ? null
                                    : cursor.getString(columnIndexOrThrow1));
                            chatmessage.setContactId(cursor.isNull(columnIndexOrThrow2) ? null
                                    : cursor.getString(columnIndexOrThrow2));
                            chatmessage.setMessageType(cursor.isNull(columnIndexOrThrow3) ? null
                                    : cursor.getString(columnIndexOrThrow3));
                            chatmessage.setChatId(cursor.isNull(columnIndexOrThrow4) ? null
                                    : cursor.getString(columnIndexOrThrow4));
                            chatmessage.setUserId(cursor.isNull(columnIndexOrThrow5) ? null
                                    : cursor.getString(columnIndexOrThrow5));
                            chatmessage.setContentType(cursor.getInt(columnIndexOrThrow6));
                            chatmessage.setMessage(cursor.isNull(columnIndexOrThrow7) ? null
                                    : cursor.getString(columnIndexOrThrow7));
                            chatmessage.setCreateTime(cursor.getLong(columnIndexOrThrow8));
                            chatmessage.setReadTime(cursor.getLong(columnIndexOrThrow9));
                            chatmessage.setCipher(cursor.isNull(columnIndexOrThrow10) ? null
                                    : cursor.getString(columnIndexOrThrow10));
                            chatmessage.setDirect(cursor.getInt(columnIndexOrThrow11));
                            chatmessage.setMessageState(cursor.getInt(columnIndexOrThrow12));
                            chatmessage.setExtend(cursor.isNull(columnIndexOrThrow13) ? null
                                    : cursor.getString(columnIndexOrThrow13));
                            String s1;
                            if (cursor.isNull(columnIndexOrThrow14)) {
                                s1 = null;
                            } else {
                                s1 = cursor.getString(columnIndexOrThrow14);
                            }
                            chatmessage.setBuildingId(s1);
                            String s2;
                            if (cursor.isNull(columnIndexOrThrow15)) {
                                s2 = null;
                            } else {
                                s2 = cursor.getString(columnIndexOrThrow15);
                            }
                            chatmessage.setFromUserId(s2);
                            list.add(chatmessage);
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return list;
                }
            // Type 20, mapped inline with the same null handling: NULL text becomes null and NULL
            // numbers become 0.
            case 20:
                {
                    Cursor cursor = DBUtil.query(db.db, query, false, null);
                    ArrayList list;
                    try {
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "contactId");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "readTime");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "cipher");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "direct");
                        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "messageState");
                        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "extend");
                        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "buildingId");
                        int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "fromUserId");
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            ChatMessage chatmessage = new ChatMessage();
                            String s;
                            if (cursor.isNull(columnIndexOrThrow)) {
                                s = null;
                            } else {
                                s = cursor.getString(columnIndexOrThrow);
                            }
                            chatmessage.setId(s);
                            chatmessage.setOwnerId(cursor.isNull(columnIndexOrThrow1) ? null
                                    : cursor.getString(columnIndexOrThrow1));
                            chatmessage.setContactId(cursor.isNull(columnIndexOrThrow2) ? null
                                    : cursor.getString(columnIndexOrThrow2));
                            chatmessage.setMessageType(cursor.isNull(columnIndexOrThrow3) ? null
                                    : cursor.getString(columnIndexOrThrow3));
                            chatmessage.setChatId(cursor.isNull(columnIndexOrThrow4) ? null
                                    : cursor.getString(columnIndexOrThrow4));
                            chatmessage.setUserId(cursor.isNull(columnIndexOrThrow5) ? null
                                    : cursor.getString(columnIndexOrThrow5));
                            chatmessage.setContentType(cursor.getInt(columnIndexOrThrow6));
                            chatmessage.setMessage(cursor.isNull(columnIndexOrThrow7) ? null
                                    : cursor.getString(columnIndexOrThrow7));
                            chatmessage.setCreateTime(cursor.getLong(columnIndexOrThrow8));
                            chatmessage.setReadTime(cursor.getLong(columnIndexOrThrow9));
                            chatmessage.setCipher(cursor.isNull(columnIndexOrThrow10) ? null
                                    : cursor.getString(columnIndexOrThrow10));
                            chatmessage.setDirect(cursor.getInt(columnIndexOrThrow11));
                            chatmessage.setMessageState(cursor.getInt(columnIndexOrThrow12));
                            chatmessage.setExtend(cursor.isNull(columnIndexOrThrow13) ? null
                                    : cursor.getString(columnIndexOrThrow13));
                            String s1;
                            if (cursor.isNull(columnIndexOrThrow14)) {
                                s1 = null;
                            } else {
                                s1 = cursor.getString(columnIndexOrThrow14);
                            }
                            chatmessage.setBuildingId(s1);
                            String s2;
                            if (cursor.isNull(columnIndexOrThrow15)) {
                                s2 = null;
                            } else {
                                s2 = cursor.getString(columnIndexOrThrow15);
                            }
                            chatmessage.setFromUserId(s2);
                            list.add(chatmessage);
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return list;
                }
            // Type 21, mapped inline; a missing column name throws before any row is read, and
            // finally still closes and releases.
            case 21:
                {
                    Cursor cursor = DBUtil.query(db.db, query, false, null);
                    ArrayList list;
                    try {
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "contactId");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "readTime");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "cipher");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "direct");
                        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "messageState");
                        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "extend");
                        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "buildingId");
                        int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "fromUserId");
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            ChatMessage chatmessage = new ChatMessage();
                            String s;
                            if (cursor.isNull(columnIndexOrThrow)) {
                                s = null;
                            } else {
                                s = cursor.getString(columnIndexOrThrow);
                            }
                            chatmessage.setId(s);
                            chatmessage.setOwnerId(cursor.isNull(columnIndexOrThrow1) ? null
                                    : cursor.getString(columnIndexOrThrow1));
                            chatmessage.setContactId(cursor.isNull(columnIndexOrThrow2) ? null
                                    : cursor.getString(columnIndexOrThrow2));
                            chatmessage.setMessageType(cursor.isNull(columnIndexOrThrow3) ? null
                                    : cursor.getString(columnIndexOrThrow3));
                            chatmessage.setChatId(cursor.isNull(columnIndexOrThrow4) ? null
                                    : cursor.getString(columnIndexOrThrow4));
                            chatmessage.setUserId(cursor.isNull(columnIndexOrThrow5) ? null
                                    : cursor.getString(columnIndexOrThrow5));
                            chatmessage.setContentType(cursor.getInt(columnIndexOrThrow6));
                            chatmessage.setMessage(cursor.isNull(columnIndexOrThrow7) ? null
                                    : cursor.getString(columnIndexOrThrow7));
                            chatmessage.setCreateTime(cursor.getLong(columnIndexOrThrow8));
                            chatmessage.setReadTime(cursor.getLong(columnIndexOrThrow9));
                            chatmessage.setCipher(cursor.isNull(columnIndexOrThrow10) ? null
                                    : cursor.getString(columnIndexOrThrow10));
                            chatmessage.setDirect(cursor.getInt(columnIndexOrThrow11));
                            chatmessage.setMessageState(cursor.getInt(columnIndexOrThrow12));
                            chatmessage.setExtend(cursor.isNull(columnIndexOrThrow13) ? null
                                    : cursor.getString(columnIndexOrThrow13));
                            String s1;
                            if (cursor.isNull(columnIndexOrThrow14)) {
                                s1 = null;
                            } else {
                                s1 = cursor.getString(columnIndexOrThrow14);
                            }
                            chatmessage.setBuildingId(s1);
                            String s2;
                            if (cursor.isNull(columnIndexOrThrow15)) {
                                s2 = null;
                            } else {
                                s2 = cursor.getString(columnIndexOrThrow15);
                            }
                            chatmessage.setFromUserId(s2);
                            list.add(chatmessage);
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return list;
                }
            // Type 22, the last list type call() routes by name; types above 26 also end in this
            // method, at the default branch.
            case 22:
                {
                    Cursor cursor = DBUtil.query(db.db, query, false, null);
                    ArrayList list;
                    try {
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "contactId");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "readTime");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "cipher");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "direct");
                        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "messageState");
                        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "extend");
                        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "buildingId");
                        int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "fromUserId");
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            ChatMessage chatmessage = new ChatMessage();
                            String s;
                            if (cursor.isNull(columnIndexOrThrow)) {
                                s = null;
                            } else {
                                s = cursor.getString(columnIndexOrThrow);
                            }
                            chatmessage.setId(s);
                            chatmessage.setOwnerId(cursor.isNull(columnIndexOrThrow1) ? null
                                    : cursor.getString(columnIndexOrThrow1));
                            chatmessage.setContactId(cursor.isNull(columnIndexOrThrow2) ? null
                                    : cursor.getString(columnIndexOrThrow2));
                            chatmessage.setMessageType(cursor.isNull(columnIndexOrThrow3) ? null
                                    : cursor.getString(columnIndexOrThrow3));
                            chatmessage.setChatId(cursor.isNull(columnIndexOrThrow4) ? null
                                    : cursor.getString(columnIndexOrThrow4));
                            chatmessage.setUserId(cursor.isNull(columnIndexOrThrow5) ? null
                                    : cursor.getString(columnIndexOrThrow5));
                            chatmessage.setContentType(cursor.getInt(columnIndexOrThrow6));
                            chatmessage.setMessage(cursor.isNull(columnIndexOrThrow7) ? null
                                    : cursor.getString(columnIndexOrThrow7));
                            chatmessage.setCreateTime(cursor.getLong(columnIndexOrThrow8));
                            chatmessage.setReadTime(cursor.getLong(columnIndexOrThrow9));
                            chatmessage.setCipher(cursor.isNull(columnIndexOrThrow10) ? null
                                    : cursor.getString(columnIndexOrThrow10));
                            chatmessage.setDirect(cursor.getInt(columnIndexOrThrow11));
                            chatmessage.setMessageState(cursor.getInt(columnIndexOrThrow12));
                            chatmessage.setExtend(cursor.isNull(columnIndexOrThrow13) ? null
                                    : cursor.getString(columnIndexOrThrow13));
                            String s1;
                            if (cursor.isNull(columnIndexOrThrow14)) {
                                s1 = null;
                            } else {
                                s1 = cursor.getString(columnIndexOrThrow14);
                            }
                            chatmessage.setBuildingId(s1);
                            String s2;
                            if (cursor.isNull(columnIndexOrThrow15)) {
                                s2 = null;
                            } else {
                                s2 = cursor.getString(columnIndexOrThrow15);
                            }
                            chatmessage.setFromUserId(s2);
                            list.add(chatmessage);
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return list;
                }
            // Default branch: reached from call() for any type outside 0 to 26, and, if this
            // method is called directly, for types with no case here such as 12, 14, 15 or 23; it
            // still expects the sixteen message columns.
            default:
                {
                    Cursor cursor = DBUtil.query(db.db, query, false, null);
                    ArrayList list;
                    try {
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "contactId");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "readTime");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "cipher");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "direct");
                        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "messageState");
                        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "extend");
                        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "buildingId");
                        int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "fromUserId");
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            ChatMessage chatmessage = new ChatMessage();
                            String s;
                            if (cursor.isNull(columnIndexOrThrow)) {
                                s = null;
                            } else {
                                s = cursor.getString(columnIndexOrThrow);
                            }
                            chatmessage.setId(s);
                            chatmessage.setOwnerId(cursor.isNull(columnIndexOrThrow1) ? null
                                    : cursor.getString(columnIndexOrThrow1));
                            chatmessage.setContactId(cursor.isNull(columnIndexOrThrow2) ? null
                                    : cursor.getString(columnIndexOrThrow2));
                            chatmessage.setMessageType(cursor.isNull(columnIndexOrThrow3) ? null
                                    : cursor.getString(columnIndexOrThrow3));
                            chatmessage.setChatId(cursor.isNull(columnIndexOrThrow4) ? null
                                    : cursor.getString(columnIndexOrThrow4));
                            chatmessage.setUserId(cursor.isNull(columnIndexOrThrow5) ? null
                                    : cursor.getString(columnIndexOrThrow5));
                            chatmessage.setContentType(cursor.getInt(columnIndexOrThrow6));
                            chatmessage.setMessage(cursor.isNull(columnIndexOrThrow7) ? null
                                    : cursor.getString(columnIndexOrThrow7));
                            chatmessage.setCreateTime(cursor.getLong(columnIndexOrThrow8));
                            chatmessage.setReadTime(cursor.getLong(columnIndexOrThrow9));
                            chatmessage.setCipher(cursor.isNull(columnIndexOrThrow10) ? null
                                    : cursor.getString(columnIndexOrThrow10));
                            chatmessage.setDirect(cursor.getInt(columnIndexOrThrow11));
                            chatmessage.setMessageState(cursor.getInt(columnIndexOrThrow12));
                            chatmessage.setExtend(cursor.isNull(columnIndexOrThrow13) ? null
                                    : cursor.getString(columnIndexOrThrow13));
                            String s1;
                            if (cursor.isNull(columnIndexOrThrow14)) {
                                s1 = null;
                            } else {
                                s1 = cursor.getString(columnIndexOrThrow14);
                            }
                            chatmessage.setBuildingId(s1);
                            String s2;
                            if (cursor.isNull(columnIndexOrThrow15)) {
                                s2 = null;
                            } else {
                                s2 = cursor.getString(columnIndexOrThrow15);
                            }
                            chatmessage.setFromUserId(s2);
                            list.add(chatmessage);
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    // Example: type 30 through call() lands here, and a cursor of 2 full message
                    // rows returns a list of 2 ChatMessage objects.
                    return list;
                }
        }
    }
}
