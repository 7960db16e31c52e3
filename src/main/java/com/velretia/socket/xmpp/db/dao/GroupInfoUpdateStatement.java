/*
 * Supplies the SQL for a reusable Room statement on GROUP_INFO, chosen by kind. Each UPDATE binds
 * the new value at 1 and the group id at 2, while kind 1 deletes all rows and takes no arguments.
 * Any kind from 6 up, or below 0, maps to the protect update.
 */
package com.velretia.socket.xmpp.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class GroupInfoUpdateStatement extends SharedSQLiteStatement {
    public final int kind;

    public GroupInfoUpdateStatement(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "UPDATE GROUP_INFO SET housekeepOpen = ? WHERE id = ?";
            case 1:
                return "DELETE FROM GROUP_INFO";
            case 2:
                return "UPDATE GROUP_INFO SET role = ? WHERE id = ?";
            case 3:
                return "UPDATE GROUP_INFO SET chatSetting = ? WHERE id = ?";
            case 4:
                return "UPDATE GROUP_INFO SET beautifulNumber = ? WHERE id = ?";
            case 5:
                return "UPDATE GROUP_INFO SET groupMaxCount = ? WHERE id = ?";
            default:
                return "UPDATE GROUP_INFO SET protect = ? WHERE id = ?";
        }
    }
}
