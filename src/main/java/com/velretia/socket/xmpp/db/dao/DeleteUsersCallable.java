/*
 * Runs a batch write on the user table inside a transaction, chosen by kind. Kind 0 deletes every
 * user whose id is not in the list and kind 1 deletes the users whose ids are in it; both return
 * the deleted count as an Integer. Any other kind hands the list to the dao's user insertion
 * adapter and returns Unit. call sends kinds 0 and 1 to deleteUsers, which tests kind again to
 * pick the SQL.
 */
package com.velretia.socket.xmpp.db.dao;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteUsersCallable implements Callable<Object> {
    // 0: delete users not in ids, 1: delete users in ids, otherwise: insert users
    public final int kind;
    public final UserDaoImpl dao;
    /**
     * Holds id strings for kinds 0 and 1, but the entities to insert for other kinds, so its
     * element type must match the kind.
     */
    public final List ids;

    public DeleteUsersCallable(UserDaoImpl dao, List ids, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.ids = ids;
    }

    public final Integer deleteUsers() {
        StringBuilder stringBuilder;
        switch (this.kind) {
            case 0:
                stringBuilder = StringUtil.newStringBuilder();
                // Example: ids [u1, u2] give DELETE FROM USER WHERE id NOT IN (?,?), which removes
                // all users except u1 and u2. A null element is bound as SQL NULL, and then NOT IN
                // yields NULL for every row, so nothing is deleted.
                stringBuilder.append("DELETE FROM USER WHERE id NOT IN (");
                StringUtil.appendPlaceholders(stringBuilder, this.ids.size());
                stringBuilder.append(")");
                SupportSQLiteStatement _stmt = this.dao.__db.compileStatement(stringBuilder.toString());
                int _argIndex = 1;
                for (String _item : (List<String>) this.ids) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, _item);
                    }
                    _argIndex++;
                }
                this.dao.__db.beginTransaction();
                try {
                    Integer _result = Integer.valueOf(_stmt.executeUpdateDelete());
                    this.dao.__db.setTransactionSuccessful();
                    return _result;
                } finally {
                    this.dao.__db.endTransaction();
                }
            // Reached for kind 1 and runs the same SQL with IN in place of NOT IN, so a null
            // element here just matches no row.
            default:
                stringBuilder = StringUtil.newStringBuilder();
                stringBuilder.append("DELETE FROM USER WHERE id IN (");
                StringUtil.appendPlaceholders(stringBuilder, this.ids.size());
                stringBuilder.append(")");
                SupportSQLiteStatement _stmt2 = this.dao.__db.compileStatement(stringBuilder.toString());
                int _argIndex2 = 1;
                for (String _item2 : (List<String>) this.ids) {
                    if (_item2 == null) {
                        _stmt2.bindNull(_argIndex2);
                    } else {
                        _stmt2.bindString(_argIndex2, _item2);
                    }
                    _argIndex2++;
                }
                this.dao.__db.beginTransaction();
                try {
                    Integer _result2 = Integer.valueOf(_stmt2.executeUpdateDelete());
                    this.dao.__db.setTransactionSuccessful();
                    return _result2;
                } finally {
                    this.dao.__db.endTransaction();
                }
        }
    }

    public final Object call() {
        if (this.kind == 0) {
            return deleteUsers();
        }
        if (this.kind == 1) {
            return deleteUsers();
        }
        // Kinds other than 0 and 1 insert the whole list in one transaction, so a failure on any
        // entity rolls back the entire list.
        this.dao.__db.beginTransaction();
        try {
            this.dao.__insertionAdapterOfUser.insert(this.ids);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
