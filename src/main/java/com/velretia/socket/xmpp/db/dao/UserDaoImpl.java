/*
 * Implements UserDao for the USER table on top of Room. Every write except the list form of
 * insertOrReplace builds a Callable from this DAO and its arguments and passes it to
 * CoroutinesRoom.execute with the transaction flag set, so the call suspends until the callable
 * finishes inside a transaction. Reads bind their arguments into a pooled RoomSQLiteQuery and run
 * it either once with a cancellation signal or as a Flow that runs again whenever USER changes,
 * and two paging sources serve the friend list. The adapters and statements are created once in
 * the constructor, and each callable receives this instance, which gives it access to them.
 */
package com.velretia.socket.xmpp.db.dao;

import android.os.CancellationSignal;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.amap.api.col.util.u3_2;
import com.velretia.socket.xmpp.db.model.User;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class UserDaoImpl implements UserDao {
    /**
     * Every query and callable in this DAO goes through this one database.
     */
    public final RoomDatabase __db;
    public final MultiEntityInsertionAdapter __insertionAdapterOfUser;
    public final EntityDeleteAdapter __updateAdapterOfUser;
    public final UserUpdateStatement __preparedStmtOfDeleteAllFriend;
    public final UserUpdateStatement __preparedStmtOfUpdateChatSet;
    public final UserUpdateStatement __preparedStmtOfUpdateOfflineTime;

    public UserDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Each helper gets the database and an integer selector; the three UserUpdateStatement
        // fields differ only in their selectors, 0, 1 and 2.
        this.__insertionAdapterOfUser = new MultiEntityInsertionAdapter(this, __db, 4);
        this.__updateAdapterOfUser = new EntityDeleteAdapter(this, __db, 2);
        this.__preparedStmtOfDeleteAllFriend = new UserUpdateStatement(__db, 0);
        this.__preparedStmtOfUpdateChatSet = new UserUpdateStatement(__db, 1);
        this.__preparedStmtOfUpdateOfflineTime = new UserUpdateStatement(__db, 2);
    }

    @Override
    public final Object deleteAllFriend(Continuation continuation) {
        // Runs the u3_2 callable built with 5 inside a transaction; the suspended result comes
        // back through the continuation.
        u3_2 callable = new u3_2(this, 5);
        return CoroutinesRoom.execute(__db, true, callable, continuation);
    }

    @Override
    public final Object deleteByFriendId(List ids, Continuation continuation) {
        // deleteByFriendId, deleteUsersNotInList and insertOrReplaceChunked share
        // DeleteUsersCallable and differ only in the selector: 1 here, 0 for deleteUsersNotInList
        // and 2 for the chunked insert.
        DeleteUsersCallable callable = new DeleteUsersCallable(this, ids, 1);
        return CoroutinesRoom.execute(__db, true, callable, continuation);
    }

    @Override
    public final Object deleteFriends(User[] users, Continuation continuation) {
        DaoTask callable = new DaoTask(15, this, users);
        return CoroutinesRoom.execute(__db, true, callable, continuation);
    }

    @Override
    public final Object deleteUsersNotInList(List ids, Continuation continuation) {
        DeleteUsersCallable callable = new DeleteUsersCallable(this, ids, 0);
        return CoroutinesRoom.execute(__db, true, callable, continuation);
    }

    @Override
    public final Object findByAccount(String account, Continuation continuation) {
        // The 1 is the number of bind arguments; a null account binds NULL, and because NULL
        // compares equal to nothing in SQL, the query then matches no rows.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM USER WHERE account = ?", 1);
        if (account == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, account);
        }
        // The signal lets cancelling the calling coroutine cancel the running query; false means
        // the read is not wrapped in a transaction.
        CancellationSignal signal = DBUtil.createCancellationSignal();
        UserQueryTask callable = new UserQueryTask(this, statement, 9);
        return CoroutinesRoom.execute(__db, false, signal, callable, continuation);
    }

    @Override
    public final Object findByFriendId(String friendId, Continuation continuation) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM USER WHERE id = ?", 1);
        if (friendId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, friendId);
        }
        CancellationSignal signal = DBUtil.createCancellationSignal();
        UserQueryTask callable = new UserQueryTask(this, statement, 7);
        return CoroutinesRoom.execute(__db, false, signal, callable, continuation);
    }

    @Override
    public final Flow findByFriendIdFlow(String friendId) {
        // This form takes no cancellation signal: createFlow runs the callable again each time
        // Room sees the USER table invalidated and emits the new result.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM USER WHERE id = ?", 1);
        if (friendId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, friendId);
        }
        String[] tables = {"USER"};
        UserQueryTask callable = new UserQueryTask(this, statement, 8);
        return CoroutinesRoom.createFlow(__db, false, tables, callable);
    }

    @Override
    public final Flow getContactCountFlow() {
        // Takes no bind arguments; the count is recomputed whenever the USER table is written.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM USER WHERE whetherFriends = 1", 0);
        String[] tables = {"USER"};
        UserQueryTask callable = new UserQueryTask(this, statement, 2);
        return CoroutinesRoom.createFlow(__db, false, tables, callable);
    }

    @Override
    public final Object getContactIds(Continuation continuation) {
        // Selects the id of every row, friend or not, because no whetherFriends filter is applied.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT id FROM USER", 0);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        UserQueryTask callable = new UserQueryTask(this, statement, 3);
        return CoroutinesRoom.execute(__db, false, signal, callable, continuation);
    }

    @Override
    public final Object getContactLetters(Continuation continuation) {
        // DISTINCT with ORDER BY returns each friend first letter once, in ascending order;
        // friends under A, A and C give A then C.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT DISTINCT firstLetter FROM USER WHERE whetherFriends = 1 ORDER BY firstLetter ASC",
                0);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        UserQueryTask callable = new UserQueryTask(this, statement, 0);
        return CoroutinesRoom.execute(__db, false, signal, callable, continuation);
    }

    @Override
    public final Object getCountBeforeLetter(String letter, Continuation continuation) {
        // Counts friends whose firstLetter sorts strictly before the given letter; with friends
        // under A, A, B and C, the letter C gives 3. A null letter makes every comparison NULL, so
        // the count is 0.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM USER WHERE whetherFriends = 1 AND firstLetter < ?",
                1);
        if (letter == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, letter);
        }
        CancellationSignal signal = DBUtil.createCancellationSignal();
        UserQueryTask callable = new UserQueryTask(this, statement, 1);
        return CoroutinesRoom.execute(__db, false, signal, callable, continuation);
    }

    @Override
    public final Object getTrendAitFriends(Continuation continuation) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM USER WHERE whetherFriends = 1  AND allow = 0", 0);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        UserQueryTask callable = new UserQueryTask(this, statement, 6);
        return CoroutinesRoom.execute(__db, false, signal, callable, continuation);
    }

    /**
     * With offset 40 and limit 20, the query returns the 41st to 60th friends in descending id
     * order; offset 0 starts at the largest id.
     */
    @Override
    public final Object getUsersByPage(int offset, int limit, Continuation continuation) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("\n        SELECT * FROM USER \n        WHERE whetherFriends = 1\n        ORDER BY id DESC\n        LIMIT ? OFFSET ?\n    ",
                2);
        // LIMIT comes first in the SQL, OFFSET second
        statement.bindLong(1, limit);
        statement.bindLong(2, offset);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        UserQueryTask callable = new UserQueryTask(this, statement, 4);
        return CoroutinesRoom.execute(__db, false, signal, callable, continuation);
    }

    @Override
    public final Object insertOrReplace(User user, Continuation continuation) {
        // The single-user insert uses DaoTask with selector 14, while deleteFriends uses the same
        // class with 15 and an array.
        DaoTask callable = new DaoTask(14, this, user);
        return CoroutinesRoom.execute(__db, true, callable, continuation);
    }

    @Override
    public final Object insertOrReplaceChunked(List users, Continuation continuation) {
        DeleteUsersCallable callable = new DeleteUsersCallable(this, users, 2);
        return CoroutinesRoom.execute(__db, true, callable, continuation);
    }

    @Override
    public final PagingSource pagingSource() {
        // Selects an explicit column list instead of *, sorted by pinYin, and hands the unexecuted
        // query and the USER table name to FriendPagingSource with selector 0.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT id,account,nickName,mark,portrait,vipType,nickNameColour,pendantUrl,beautifulNumber,hideDuration,only,vipGrade,offlineTime,blackDiamond,online,nicknameEmoji,firstLetter ,realName FROM USER WHERE whetherFriends = 1 ORDER BY pinYin ASC",
                0);
        String[] tables = {"USER"};
        RoomDatabase db = this.__db;
        return new FriendPagingSource(statement, db, tables, 0);
    }

    @Override
    public final PagingSource pagingSourceOnly() {
        // Same columns as pagingSource, but rows with a larger only value come first and pinYin
        // breaks ties; it passes selector 1 instead of 0.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT id,account,nickName,mark,portrait,vipType,nickNameColour,pendantUrl,beautifulNumber,hideDuration,only,vipGrade,offlineTime,blackDiamond,online,nicknameEmoji,firstLetter ,realName FROM USER WHERE whetherFriends = 1 ORDER BY only DESC,pinYin ASC",
                0);
        String[] tables = {"USER"};
        RoomDatabase db = this.__db;
        return new FriendPagingSource(statement, db, tables, 1);
    }

    @Override
    public final Object searchLinkUser(String keyword, int limit, Continuation continuation) {
        // The keyword fills the three LIKE placeholders unchanged, so it must already contain any
        // % wildcards: "%ab%" matches anywhere, while "ab" matches only a whole value. SQLite's
        // LIKE ignores case for ASCII letters.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM USER WHERE nickName like ? OR account like ? OR mark like ? ORDER BY pinYin ASC LIMIT ?",
                4);
        if (keyword == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, keyword);
        }
        if (keyword == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, keyword);
        }
        if (keyword == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, keyword);
        }
        // The limit goes to the fourth placeholder, after the three keyword copies, and caps the
        // number of matches returned.
        statement.bindLong(4, limit);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        UserQueryTask callable = new UserQueryTask(this, statement, 5);
        return CoroutinesRoom.execute(__db, false, signal, callable, continuation);
    }

    @Override
    public final Object updateChatSet(String friendId, String chatSet, Continuation continuation) {
        // Arguments go in as chatSet, selector 2, friendId and this, in the order the
        // UpdateByStringsCallable constructor takes rather than the order of this method's
        // parameters.
        UpdateByStringsCallable callable = new UpdateByStringsCallable(chatSet, 2, friendId, this);
        return CoroutinesRoom.execute(__db, true, callable, continuation);
    }

    @Override
    public final Object updateOfflineTime(String account, long time, Continuation continuation) {
        UpdateByIdCallable2 callable = new UpdateByIdCallable2(2, account, this, time);
        return CoroutinesRoom.execute(__db, true, callable, continuation);
    }

    @Override
    public final Object insertOrReplace(List list, Continuation continuation) {
        // Delegates to the interface's default implementation and passes this DAO as its receiver.
        return UserDao.DefaultImpls.insertOrReplace(this, list, continuation);
    }
}
