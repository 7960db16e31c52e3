/*
 * Adds or removes RECENT_CHAT rows for a ContactDao in one transaction. Inserting hands the whole
 * list to the DAO's recent-contact adapter and returns Unit. Deleting builds an IN query with one
 * placeholder per item, binds each id and returns the deleted-row count.
 */
package com.velretia.socket.xmpp.db.dao;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class RecentContactBatchCallable implements Callable {
    // 0 inserts the items as contacts, any other value deletes the contacts whose ids they are
    public final int variant;
    /**
     * Holds RecentContact entities when inserting and contactId strings when deleting; on the
     * delete path every element is read as a String.
     */
    public final List items;
    public final ContactDao dao;

    public RecentContactBatchCallable(ContactDao dao, List items, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.items = items;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Object executeUpdateDelete;
        switch (this.variant) {
            case 0:
                this.dao.__db.beginTransaction();
                try {
                    this.dao._recentContactAdapter.insert(this.items);
                    this.dao.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    this.dao.__db.endTransaction();
                }
            default:
                StringBuilder newStringBuilder = StringUtil.newStringBuilder();
                newStringBuilder.append("DELETE FROM RECENT_CHAT WHERE contactId IN (");
                // For three ids the SQL becomes DELETE FROM RECENT_CHAT WHERE contactId IN
                // (?,?,?), and the loop binds them at 1, 2 and 3 in list order.
                StringUtil.appendPlaceholders(newStringBuilder, this.items.size());
                newStringBuilder.append(")");
                SupportSQLiteStatement compileStatement = this.dao.__db.compileStatement(newStringBuilder.toString());
                int i = 1;
                for (String str : (List<String>) this.items) {
                    // A null id is bound as SQL NULL, which never satisfies an IN test, so such an
                    // entry deletes no row.
                    if (str == null) {
                        compileStatement.bindNull(i);
                    } else {
                        compileStatement.bindString(i, str);
                    }
                    i++;
                }
                this.dao.__db.beginTransaction();
                try {
                    executeUpdateDelete = Integer.valueOf(compileStatement.executeUpdateDelete());
                    this.dao.__db.setTransactionSuccessful();
                    return executeUpdateDelete;
                } finally {
                    this.dao.__db.endTransaction();
                }
        }
    }
}
