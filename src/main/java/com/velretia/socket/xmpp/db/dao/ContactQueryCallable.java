/*
 * Runs a raw query, built by the caller, against the contact dao's database and shapes the result
 * by kind. Kinds 0 and 1 both return every row as a recent contact through
 * ContactDao.readRecentContact. Any other kind returns column 0 of the first row as an Integer.
 * Each cursor is closed in a finally block, even when mapping throws.
 */
package com.velretia.socket.xmpp.db.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ContactQueryCallable implements Callable<Object> {
    // 0 and 1: list of recent contacts, otherwise: a single integer
    public final int kind;
    public final ContactDao dao;
    public final SimpleSQLiteQuery statement;

    public ContactQueryCallable(ContactDao dao, SimpleSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Kind 1 reaches the default branch, which does the same as case 0; the list is presized to
     * the cursor's row count.
     */
    public final ArrayList queryContacts() {
        switch (this.kind) {
            case 0:
                Cursor _cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
                try {
                    ArrayList arrayList = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        arrayList.add(ContactDao.readRecentContact(this.dao, _cursor));
                    }
                    return arrayList;
                } finally {
                    _cursor.close();
                }
            default:
                Cursor _cursor2 = DBUtil.query(this.dao.__db, this.statement, false, null);
                try {
                    ArrayList arrayList2 = new ArrayList(_cursor2.getCount());
                    while (_cursor2.moveToNext()) {
                        arrayList2.add(ContactDao.readRecentContact(this.dao, _cursor2));
                    }
                    return arrayList2;
                } finally {
                    _cursor2.close();
                }
        }
    }

    public final Object call() {
        switch (this.kind) {
            case 0:
                return queryContacts();
            case 1:
                return queryContacts();
            default:
                // Stays null when the query yields no row or a NULL in column 0, so callers must
                // handle a null Integer.
                Integer _result = null;
                Cursor _cursor3 = DBUtil.query(this.dao.__db, this.statement, false, null);
                try {
                    if (_cursor3.moveToFirst() && !_cursor3.isNull(0)) {
                        _result = Integer.valueOf(_cursor3.getInt(0));
                    }
                    return _result;
                } finally {
                    _cursor3.close();
                }
        }
    }
}
