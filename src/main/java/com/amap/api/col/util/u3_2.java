package com.amap.api.col.util;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velretia.socket.xmpp.db.dao.ContactDao;
import com.velretia.socket.xmpp.db.dao.GroupDaoImpl;
import com.velretia.socket.xmpp.db.dao.MessageDao;
import com.velretia.socket.xmpp.db.dao.UserDaoImpl;

import java.util.concurrent.Callable;

/**
 * Runs a DAO's "delete every row" statement in a transaction and returns the deleted-row count.
 * Kind picks the DAO: 2 messages, 3 groups, 4 recent chats, any other value friends.
 */
public final class u3_2 implements Callable<Integer> {
    public final Object dao;
    public final int kind;

    public u3_2(Object dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public Integer call() {
        RoomDatabase database;
        SharedSQLiteStatement sharedStatement;
        switch (kind) {
            case 2:
                database = ((MessageDao) dao).db;
                sharedStatement = ((MessageDao) dao).deleteAllDataStatement;
                break;
            case 3:
                database = ((GroupDaoImpl) dao).__db;
                sharedStatement = ((GroupDaoImpl) dao).deleteStatement;
                break;
            case 4:
                database = ((ContactDao) dao).__db;
                sharedStatement = ((ContactDao) dao)._clearAllChatStatement;
                break;
            default:
                database = ((UserDaoImpl) dao).__db;
                sharedStatement = ((UserDaoImpl) dao).__preparedStmtOfDeleteAllFriend;
                break;
        }
        SupportSQLiteStatement statement = sharedStatement.acquire();
        try {
            database.beginTransaction();
            try {
                Integer result = statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return result;
            } finally {
                database.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
    }
}
