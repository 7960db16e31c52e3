/*
 * Runs an already-bound RoomSQLiteQuery against MassUserDaoImpl's database and copies the cursor
 * into an ArrayList, either of plain strings or of MassUser rows depending on the variant. Each
 * branch closes the cursor and releases the query in finally, which returns the query to Room's
 * pool, so an instance is meant to be called once.
 */
package com.velretia.socket.xmpp.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.velretia.socket.xmpp.db.model.MassUser;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class MassUserQueryCallable implements Callable<ArrayList> {
    /**
     * 0 yields strings from column 0; any other value maps the id, msgId, userId, name and avatar
     * columns into MassUser objects.
     */
    public final int variant;
    public final MassUserDaoImpl holder;
    public final RoomSQLiteQuery roomQuery;

    public MassUserQueryCallable(MassUserDaoImpl holder, RoomSQLiteQuery roomQuery, int variant) {
        this.variant = variant;
        this.holder = holder;
        this.roomQuery = roomQuery;
    }

    @Override // java.util.concurrent.Callable
    public final ArrayList call() {
        String string;
        int columnIndexOrThrow;
        int columnIndexOrThrow2;
        RoomSQLiteQuery roomSQLiteQuery = this.roomQuery;
        MassUserDaoImpl holder = this.holder;
        switch (this.variant) {
            case 0:
                // reads the first column of each row as a string
                Cursor query = DBUtil.query(holder.__db, roomSQLiteQuery, false, null);
                try {
                    // Presizing from getCount avoids regrowth while copying; an empty result
                    // returns an empty list, never null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // A NULL cell is kept as a null element rather than skipped, so the list
                        // size always equals the row count.
                        if (query.isNull(0)) {
                            string = null;
                        } else {
                            string = query.getString(0);
                        }
                        arrayList.add(string);
                    }
                    return arrayList;
                } finally {
                    query.close();
                    roomSQLiteQuery.release();
                }
            default:
                Cursor query2 = DBUtil.query(holder.__db, roomSQLiteQuery, false, null);
                try {
                    // Column indexes are resolved by name once before the loop; a missing column
                    // throws before any row is read, so these five names must match what the query
                    // selects.
                    columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query2, "msgId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query2, "userId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query2, "name");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query2, "avatar");
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        long j = query2.getLong(columnIndexOrThrow);
                        // The four text columns map SQL NULL to a null String; for example, a row
                        // with no avatar produces a MassUser whose last argument is null.
                        String string2 = query2.isNull(columnIndexOrThrow2) ? null : query2.getString(columnIndexOrThrow2);
                        String string3 = query2.isNull(columnIndexOrThrow3) ? null : query2.getString(columnIndexOrThrow3);
                        String string4 = query2.isNull(columnIndexOrThrow4) ? null : query2.getString(columnIndexOrThrow4);
                        String string5 = query2.isNull(columnIndexOrThrow5) ? null : query2.getString(columnIndexOrThrow5);
                        arrayList2.add(new MassUser(j, string2, string3, string4, string5));
                    }
                    return arrayList2;
                } finally {
                    // Both steps run even when mapping throws; after release the query must not be
                    // used again.
                    query2.close();
                    roomSQLiteQuery.release();
                }
        }
    }
}
