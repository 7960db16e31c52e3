/*
 * Runs one Room query against the database held by a UserDaoImpl and turns the resulting cursor
 * into a Java value. The value's shape is chosen by an integer kind fixed at construction. call()
 * dispatches on kind to queryInteger, queryList or fetchUser, and each of these switches on kind
 * again to pick a branch. A branch returns one of four things: a nullable Integer from the first
 * cell, a list of first-column strings, a list of User objects, or the first row as a single User.
 * Every branch opens a cursor through DBUtil.query and closes it in a finally block. Most branches
 * also release the shared RoomSQLiteQuery there, while kinds 2 and 8 keep it until finalize().
 */
package com.velretia.socket.xmpp.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.velretia.socket.xmpp.db.model.User;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Callable whose single call() yields an Object whose runtime type depends on kind: an Integer or
 * null, an ArrayList of String, an ArrayList of User, or a User or null. The class holds no
 * mutable state of its own; all three fields are final. The one thing that changes across a run is
 * the shared RoomSQLiteQuery, which many branches release before returning. A caller that needs
 * the value must cast the result to the type its kind produces, and must not run a releasing task
 * twice.
 */
public final class UserQueryTask implements Callable {
    /**
     * Selects the branch taken by call(), queryInteger(), queryList(), fetchUser() and finalize().
     * Through call(), 0 and 3 give a list of strings and 1 and 2 give an Integer. 4, 5 and 6 give
     * a list of User, and 7, 8 and any other value give a single User. Kinds 2 and 8 are the only
     * ones that finalize() releases, matching the two readers that keep their statement.
     * Renumbering a kind means changing every one of these switches together.
     */
    public final int kind;
    /**
     * Source of the database handle: each branch reads dao.__db at the moment it queries, not at
     * construction. The DAO must therefore still hold an open database when call() runs; a null
     * dao surfaces only then, as a NullPointerException on that field read.
     */
    public final UserDaoImpl dao;
    /**
     * Prepared statement whose arguments were bound before this task was built. This class never
     * binds or changes arguments. It only executes the statement, possibly several times for kinds
     * 2 and 8, and, depending on kind, hands it back to Room with release().
     */
    public final RoomSQLiteQuery query;

    /**
     * Stores the three inputs without checking them. An out-of-range kind is not rejected here; it
     * simply falls into the default branches of the readers, which treat it as a single-User
     * lookup when reached through call().
     */
    public UserQueryTask(UserDaoImpl dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    /**
     * Reached through queryList() for kind 4. Executes the statement, maps every row to a new User
     * and returns them in cursor order. An empty result gives an empty list, never null. Its
     * column mapping matches loadUserList(), the default branch of queryList() and the three
     * single-User readers. A column added to the User table therefore has to be read in each of
     * those six copies, or the new field stays at its default.
     */
    private ArrayList loadAllUsers() {
        // Held in a local so the finally block releases exactly the object that was executed, even
        // though the field itself is final.
        RoomSQLiteQuery _statement = this.query;
        // The false argument tells DBUtil.query not to copy the cursor into memory first, and the
        // null passes no cancellation signal. Once started, the query runs to completion unless it
        // throws.
        Cursor _cursor = DBUtil.query(this.dao.__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, so the SELECT may list
            // its columns in any order. getColumnIndexOrThrow throws IllegalArgumentException when
            // a name is missing. A query that returns only some of these 55 columns therefore
            // fails here before any row is read, and the finally block still closes the cursor and
            // releases the statement.
            int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
            int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            int _cursorIndexOfCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "countries");
            int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
            int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            int _cursorIndexOfAutograph = CursorUtil.getColumnIndexOrThrow(_cursor, "autograph");
            int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
            int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            int _cursorIndexOfBgPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "bgPicture");
            int _cursorIndexOfMailbox = CursorUtil.getColumnIndexOrThrow(_cursor, "mailbox");
            int _cursorIndexOfWhetherFriends = CursorUtil.getColumnIndexOrThrow(_cursor, "whetherFriends");
            int _cursorIndexOfChatSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "chatSetting");
            int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            int _cursorIndexOfExp = CursorUtil.getColumnIndexOrThrow(_cursor, "exp");
            int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
            int _cursorIndexOfVipTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vipTime");
            int _cursorIndexOfNameplate = CursorUtil.getColumnIndexOrThrow(_cursor, "nameplate");
            int _cursorIndexOfBubbleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bubbleUrl");
            int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fontColor");
            int _cursorIndexOfGroupEffects = CursorUtil.getColumnIndexOrThrow(_cursor, "groupEffects");
            int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
            int _cursorIndexOfBeautifulNumberTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beautifulNumberTime");
            int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            int _cursorIndexOfSpecialSvip = CursorUtil.getColumnIndexOrThrow(_cursor, "specialSvip");
            int _cursorIndexOfOverdueTime = CursorUtil.getColumnIndexOrThrow(_cursor, "overdueTime");
            int _cursorIndexOfUserSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "userSettings");
            int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
            int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
            int _cursorIndexOfDynamicSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicSwitch");
            int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
            int _cursorIndexOfHideIdState = CursorUtil.getColumnIndexOrThrow(_cursor, "hideIdState");
            int _cursorIndexOfIpSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "ipSwitch");
            int _cursorIndexOfIpLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ipLocation");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
            int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
            int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "mark");
            int _cursorIndexOfPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait");
            int _cursorIndexOfVipType = CursorUtil.getColumnIndexOrThrow(_cursor, "vipType");
            int _cursorIndexOfNickNameColour = CursorUtil.getColumnIndexOrThrow(_cursor, "nickNameColour");
            int _cursorIndexOfPendantUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pendantUrl");
            int _cursorIndexOfBeautifulNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "beautifulNumber");
            int _cursorIndexOfHideDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "hideDuration");
            int _cursorIndexOfOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "only");
            int _cursorIndexOfVipGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "vipGrade");
            int _cursorIndexOfOfflineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineTime");
            int _cursorIndexOfBlackDiamond = CursorUtil.getColumnIndexOrThrow(_cursor, "blackDiamond");
            int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
            int _cursorIndexOfNicknameEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "nicknameEmoji");
            int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
            int _cursorIndexOfPinYin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinYin");
            int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
            // Capacity comes from the row count so the list never has to grow: a three-row result
            // starts with room for 3 and ends holding exactly 3 Users.
            ArrayList _result = new ArrayList(_cursor.getCount());
            // On a fresh cursor, moveToNext() steps from before the first row onto it. The loop
            // visits each row once in order and stops when it returns false after the last row;
            // zero rows skip the body entirely.
            while (_cursor.moveToNext()) {
                User _item = new User();
                // Text columns are checked with isNull first, so a SQL NULL becomes a Java null.
                // Every String setter in this mapping follows the same pattern. Setter order does
                // not matter, because each value is read by its own resolved index from the same
                // current row.
                _item.setOwnerId(_cursor.isNull(_cursorIndexOfOwnerId) ? null : _cursor.getString(_cursorIndexOfOwnerId));
                _item.setLabel(_cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel));
                _item.setCountries(_cursor.isNull(_cursorIndexOfCountries) ? null : _cursor.getString(_cursorIndexOfCountries));
                _item.setProvince(_cursor.isNull(_cursorIndexOfProvince) ? null : _cursor.getString(_cursorIndexOfProvince));
                _item.setCity(_cursor.isNull(_cursorIndexOfCity) ? null : _cursor.getString(_cursorIndexOfCity));
                _item.setAutograph(_cursor.isNull(_cursorIndexOfAutograph) ? null : _cursor.getString(_cursorIndexOfAutograph));
                // Numeric columns are read without a NULL check. With the Android SQLite cursor, a
                // NULL in such a column comes back as 0 from getInt, getLong or getDouble. The
                // User therefore cannot tell a stored 0 from a missing value for sex or any of the
                // other number fields.
                _item.setSex(_cursor.getInt(_cursorIndexOfSex));
                _item.setPhone(_cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone));
                _item.setBgPicture(_cursor.isNull(_cursorIndexOfBgPicture) ? null : _cursor.getString(_cursorIndexOfBgPicture));
                _item.setMailbox(_cursor.isNull(_cursorIndexOfMailbox) ? null : _cursor.getString(_cursorIndexOfMailbox));
                _item.setWhetherFriends(_cursor.getInt(_cursorIndexOfWhetherFriends));
                _item.setChatSetting(_cursor.isNull(_cursorIndexOfChatSetting) ? null : _cursor.getString(_cursorIndexOfChatSetting));
                _item.setState(_cursor.getInt(_cursorIndexOfState));
                // exp is the only column in this mapping read as a double. The other numeric
                // columns go through getInt or getLong, so a fractional value stored in one of
                // them arrives truncated: 2.7 in grade would be set as 2.
                _item.setExp(_cursor.getDouble(_cursorIndexOfExp));
                _item.setGrade(_cursor.getInt(_cursorIndexOfGrade));
                // getLong keeps the full 64-bit value, whereas getInt on a value above the int
                // range keeps only its low 32 bits. The getter used for each column must match the
                // parameter type of the User setter it feeds.
                _item.setVipTime(_cursor.getLong(_cursorIndexOfVipTime));
                _item.setNameplate(_cursor.getInt(_cursorIndexOfNameplate));
                _item.setBubbleUrl(_cursor.isNull(_cursorIndexOfBubbleUrl) ? null : _cursor.getString(_cursorIndexOfBubbleUrl));
                _item.setFontColor(_cursor.isNull(_cursorIndexOfFontColor) ? null : _cursor.getString(_cursorIndexOfFontColor));
                _item.setGroupEffects(_cursor.isNull(_cursorIndexOfGroupEffects) ? null : _cursor.getString(_cursorIndexOfGroupEffects));
                // birthday is read whole as a long integer; no date conversion happens here, and a
                // NULL birthday becomes 0.
                _item.setBirthday(_cursor.getLong(_cursorIndexOfBirthday));
                _item.setBeautifulNumberTime(_cursor.getLong(_cursorIndexOfBeautifulNumberTime));
                _item.setSource(_cursor.getInt(_cursorIndexOfSource));
                _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
                _item.setSpecialSvip(_cursor.getInt(_cursorIndexOfSpecialSvip));
                _item.setOverdueTime(_cursor.getLong(_cursorIndexOfOverdueTime));
                _item.setUserSettings(_cursor.isNull(_cursorIndexOfUserSettings) ? null : _cursor.getString(_cursorIndexOfUserSettings));
                _item.setReason(_cursor.isNull(_cursorIndexOfReason) ? null : _cursor.getString(_cursorIndexOfReason));
                _item.setRanking(_cursor.getInt(_cursorIndexOfRanking));
                _item.setDynamicSwitch(_cursor.getInt(_cursorIndexOfDynamicSwitch));
                _item.setAllow(_cursor.getInt(_cursorIndexOfAllow));
                _item.setHideIdState(_cursor.getInt(_cursorIndexOfHideIdState));
                _item.setIpSwitch(_cursor.getInt(_cursorIndexOfIpSwitch));
                _item.setIpLocation(_cursor.isNull(_cursorIndexOfIpLocation) ? null : _cursor.getString(_cursorIndexOfIpLocation));
                // id is read as text and may be null, so code that keys Users by id must allow a
                // null key.
                _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
                _item.setAccount(_cursor.isNull(_cursorIndexOfAccount) ? null : _cursor.getString(_cursorIndexOfAccount));
                _item.setNickName(_cursor.isNull(_cursorIndexOfNickName) ? null : _cursor.getString(_cursorIndexOfNickName));
                _item.setMark(_cursor.isNull(_cursorIndexOfMark) ? null : _cursor.getString(_cursorIndexOfMark));
                _item.setPortrait(_cursor.isNull(_cursorIndexOfPortrait) ? null : _cursor.getString(_cursorIndexOfPortrait));
                _item.setVipType(_cursor.getInt(_cursorIndexOfVipType));
                _item.setNickNameColour(_cursor.getInt(_cursorIndexOfNickNameColour));
                _item.setPendantUrl(_cursor.isNull(_cursorIndexOfPendantUrl) ? null : _cursor.getString(_cursorIndexOfPendantUrl));
                _item.setBeautifulNumber(_cursor.getInt(_cursorIndexOfBeautifulNumber));
                _item.setHideDuration(_cursor.getInt(_cursorIndexOfHideDuration));
                _item.setOnly(_cursor.getInt(_cursorIndexOfOnly));
                _item.setVipGrade(_cursor.getInt(_cursorIndexOfVipGrade));
                _item.setOfflineTime(_cursor.getLong(_cursorIndexOfOfflineTime));
                _item.setBlackDiamond(_cursor.getInt(_cursorIndexOfBlackDiamond));
                _item.setOnline(_cursor.getInt(_cursorIndexOfOnline));
                _item.setNicknameEmoji(_cursor.isNull(_cursorIndexOfNicknameEmoji) ? null : _cursor.getString(_cursorIndexOfNicknameEmoji));
                _item.setFirstLetter(_cursor.isNull(_cursorIndexOfFirstLetter) ? null : _cursor.getString(_cursorIndexOfFirstLetter));
                _item.setPinYin(_cursor.isNull(_cursorIndexOfPinYin) ? null : _cursor.getString(_cursorIndexOfPinYin));
                // realName is read with getInt, so unlike the text columns before it, a NULL there
                // becomes 0 instead of null.
                _item.setRealName(_cursor.getInt(_cursorIndexOfRealName));
                // The User is appended only after all of its fields are set. If reading a row
                // throws, no half-filled object is added; the exception propagates and the local
                // list is discarded.
                _result.add(_item);
            }
            // Returning from inside the try still runs the finally block, so the caller receives
            // the list only after the cursor is closed and the statement released.
            return _result;
        } finally {
            // Runs on success and on any exception from the column lookups or the loop. The cursor
            // is closed first, then the statement goes back to Room's shared query pool through
            // release(). After that, this task's query field still points at the pooled object, so
            // the task must not be called again.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first column of the first row as an Integer, or null when there is no row or
     * that cell is NULL. It is meant for kinds 1 and 2. Kind 1 releases the statement when done.
     * Any other kind, including 2, falls into the default branch, which closes only the cursor.
     */
    public final Integer queryInteger() {
        // Fields are copied into locals before the switch; both branches work on the same query
        // object either way.
        int kind = this.kind;
        RoomSQLiteQuery _statement = this.query;
        UserDaoImpl dao = this.dao;
        // Both branches read the result identically; they differ only in whether their finally
        // block releases the statement.
        switch (kind) {
            case 1: {
                // Each call executes the statement afresh, so the value reflects the table at that
                // moment.
                Cursor _cursor = DBUtil.query(dao.__db, _statement, false, null);
                try {
                    Integer _result;
                    // Only the first row matters. A single row holding 42 yields Integer 42, and
                    // any further rows are ignored without being read.
                    if (_cursor.moveToFirst()) {
                        // The NULL check must come before getInt, because getInt on a NULL cell
                        // gives 0. An aggregate such as MAX over no matching rows yields a NULL
                        // cell, and it is reported here as null rather than 0.
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            // Integer.valueOf may hand back a cached instance for small values, so
                            // callers should compare results with equals rather than ==.
                            _result = Integer.valueOf(_cursor.getInt(0));
                        }
                        return _result;
                    }
                    // No row at all also yields null, so callers cannot distinguish an empty
                    // result from a NULL first cell.
                    return null;
                } finally {
                    _cursor.close();
                    // Kind 1 is the releasing variant. Once released, the statement belongs to
                    // Room's pool and this task must not be invoked again.
                    _statement.release();
                }
            }
            // Same read as case 1. It is reached from call() by kind 2, and by any kind other than
            // 1 if this method is called directly. Repeated calls re-run the same bound statement
            // and return the current value each time.
            default: {
                // The statement stays alive for later runs and is released in finalize()
                Cursor _cursor = DBUtil.query(dao.__db, _statement, false, null);
                try {
                    Integer _result;
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = Integer.valueOf(_cursor.getInt(0));
                        }
                        // As in case 1, the return still passes through the finally block, which
                        // here closes only the cursor.
                        return _result;
                    }
                    return null;
                } finally {
                    // Every call opens a new cursor, so each one must be closed here even though
                    // the statement itself survives the call.
                    _cursor.close();
                }
            }
        }
    }

    /**
     * Returns an ArrayList whose element type depends on kind. Kinds 0 and 3 give the first column
     * of each row as strings, and 4 and 5 delegate to the User list helpers. Every other kind,
     * including 6 from call(), runs the inline User mapping. All of these branches release the
     * statement before returning, so a list-producing task is single-use.
     */
    public final ArrayList queryList() {
        int kind = this.kind;
        RoomSQLiteQuery _statement = this.query;
        UserDaoImpl dao = this.dao;
        switch (kind) {
            // Kind 0 reads only column 0, whatever its name, so the query's first selected column
            // decides what the strings are. A query selecting several columns still returns just
            // the first.
            case 0: {
                Cursor _cursor = DBUtil.query(dao.__db, _statement, false, null);
                try {
                    // Sized to the row count: a five-row result yields a five-element list.
                    ArrayList _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // A NULL cell is kept as a null element rather than skipped, so in this
                        // branch the list length equals the row count. Callers iterating it must
                        // handle null entries.
                        _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released before the list reaches the caller. The strings in the list are
                    // plain Java objects, so they stay valid after the cursor and statement are
                    // gone.
                    _statement.release();
                }
            }
            // Kind 3 takes the same path as kind 0: first column of each row as a string, NULLs
            // kept as null entries, statement released at the end. Within this class the two kinds
            // behave identically.
            case 3: {
                Cursor _cursor = DBUtil.query(dao.__db, _statement, false, null);
                try {
                    ArrayList _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // A result whose rows hold a, NULL and b becomes a three-element list with
                        // null in the middle.
                        _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released after the cursor is closed, in the same order as every other
                    // releasing branch here.
                    _statement.release();
                }
            }
            // Kind 4 hands the whole job to loadAllUsers(), including cursor and statement
            // cleanup. Nothing in this method touches the statement on this path.
            case 4:
                return loadAllUsers();
            // Kind 5 delegates the same way to loadUserList(), whose mapping matches
            // loadAllUsers() column for column.
            case 5:
                return loadUserList();
            // Any kind not matched above maps every row to a User here directly; when reached
            // through call(), that kind is 6. The result has the same shape as kinds 4 and 5: an
            // empty list for no rows, never null.
            default: {
                Cursor _cursor = DBUtil.query(dao.__db, _statement, false, null);
                try {
                    // As in the other User readers, all 55 indexes are resolved before the first
                    // row is touched. A missing column is therefore detected even when the result
                    // has no rows.
                    int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
                    int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
                    int _cursorIndexOfCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "countries");
                    int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
                    int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                    int _cursorIndexOfAutograph = CursorUtil.getColumnIndexOrThrow(_cursor, "autograph");
                    int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
                    int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                    int _cursorIndexOfBgPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "bgPicture");
                    int _cursorIndexOfMailbox = CursorUtil.getColumnIndexOrThrow(_cursor, "mailbox");
                    int _cursorIndexOfWhetherFriends = CursorUtil.getColumnIndexOrThrow(_cursor, "whetherFriends");
                    int _cursorIndexOfChatSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "chatSetting");
                    int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    int _cursorIndexOfExp = CursorUtil.getColumnIndexOrThrow(_cursor, "exp");
                    int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
                    int _cursorIndexOfVipTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vipTime");
                    int _cursorIndexOfNameplate = CursorUtil.getColumnIndexOrThrow(_cursor, "nameplate");
                    int _cursorIndexOfBubbleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bubbleUrl");
                    int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fontColor");
                    int _cursorIndexOfGroupEffects = CursorUtil.getColumnIndexOrThrow(_cursor, "groupEffects");
                    int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
                    int _cursorIndexOfBeautifulNumberTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beautifulNumberTime");
                    int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    int _cursorIndexOfSpecialSvip = CursorUtil.getColumnIndexOrThrow(_cursor, "specialSvip");
                    int _cursorIndexOfOverdueTime = CursorUtil.getColumnIndexOrThrow(_cursor, "overdueTime");
                    int _cursorIndexOfUserSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "userSettings");
                    int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
                    int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
                    int _cursorIndexOfDynamicSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicSwitch");
                    int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
                    int _cursorIndexOfHideIdState = CursorUtil.getColumnIndexOrThrow(_cursor, "hideIdState");
                    int _cursorIndexOfIpSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "ipSwitch");
                    int _cursorIndexOfIpLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ipLocation");
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
                    int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
                    int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "mark");
                    int _cursorIndexOfPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait");
                    int _cursorIndexOfVipType = CursorUtil.getColumnIndexOrThrow(_cursor, "vipType");
                    int _cursorIndexOfNickNameColour = CursorUtil.getColumnIndexOrThrow(_cursor, "nickNameColour");
                    int _cursorIndexOfPendantUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pendantUrl");
                    int _cursorIndexOfBeautifulNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "beautifulNumber");
                    int _cursorIndexOfHideDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "hideDuration");
                    int _cursorIndexOfOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "only");
                    int _cursorIndexOfVipGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "vipGrade");
                    int _cursorIndexOfOfflineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineTime");
                    int _cursorIndexOfBlackDiamond = CursorUtil.getColumnIndexOrThrow(_cursor, "blackDiamond");
                    int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
                    int _cursorIndexOfNicknameEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "nicknameEmoji");
                    int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
                    int _cursorIndexOfPinYin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinYin");
                    int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
                    // Pre-sized to getCount(). The loop fills it in row order, so each User's list
                    // index matches its row position in the query result.
                    ArrayList _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // A new User is created per row and never reused, so callers may keep or
                        // modify each element independently.
                        User _item = new User();
                        _item.setOwnerId(_cursor.isNull(_cursorIndexOfOwnerId) ? null : _cursor.getString(_cursorIndexOfOwnerId));
                        _item.setLabel(_cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel));
                        _item.setCountries(_cursor.isNull(_cursorIndexOfCountries) ? null : _cursor.getString(_cursorIndexOfCountries));
                        _item.setProvince(_cursor.isNull(_cursorIndexOfProvince) ? null : _cursor.getString(_cursorIndexOfProvince));
                        _item.setCity(_cursor.isNull(_cursorIndexOfCity) ? null : _cursor.getString(_cursorIndexOfCity));
                        _item.setAutograph(_cursor.isNull(_cursorIndexOfAutograph) ? null : _cursor.getString(_cursorIndexOfAutograph));
                        _item.setSex(_cursor.getInt(_cursorIndexOfSex));
                        _item.setPhone(_cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone));
                        _item.setBgPicture(_cursor.isNull(_cursorIndexOfBgPicture) ? null : _cursor.getString(_cursorIndexOfBgPicture));
                        _item.setMailbox(_cursor.isNull(_cursorIndexOfMailbox) ? null : _cursor.getString(_cursorIndexOfMailbox));
                        _item.setWhetherFriends(_cursor.getInt(_cursorIndexOfWhetherFriends));
                        _item.setChatSetting(_cursor.isNull(_cursorIndexOfChatSetting) ? null : _cursor.getString(_cursorIndexOfChatSetting));
                        _item.setState(_cursor.getInt(_cursorIndexOfState));
                        // As in the other mappings, exp is the one double; every other number here
                        // comes through getInt or getLong, and NULL reads as 0.
                        _item.setExp(_cursor.getDouble(_cursorIndexOfExp));
                        _item.setGrade(_cursor.getInt(_cursorIndexOfGrade));
                        _item.setVipTime(_cursor.getLong(_cursorIndexOfVipTime));
                        _item.setNameplate(_cursor.getInt(_cursorIndexOfNameplate));
                        _item.setBubbleUrl(_cursor.isNull(_cursorIndexOfBubbleUrl) ? null : _cursor.getString(_cursorIndexOfBubbleUrl));
                        _item.setFontColor(_cursor.isNull(_cursorIndexOfFontColor) ? null : _cursor.getString(_cursorIndexOfFontColor));
                        _item.setGroupEffects(_cursor.isNull(_cursorIndexOfGroupEffects) ? null : _cursor.getString(_cursorIndexOfGroupEffects));
                        _item.setBirthday(_cursor.getLong(_cursorIndexOfBirthday));
                        _item.setBeautifulNumberTime(_cursor.getLong(_cursorIndexOfBeautifulNumberTime));
                        _item.setSource(_cursor.getInt(_cursorIndexOfSource));
                        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                        _item.setType(_cursor.getInt(_cursorIndexOfType));
                        _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
                        _item.setSpecialSvip(_cursor.getInt(_cursorIndexOfSpecialSvip));
                        _item.setOverdueTime(_cursor.getLong(_cursorIndexOfOverdueTime));
                        _item.setUserSettings(_cursor.isNull(_cursorIndexOfUserSettings) ? null : _cursor.getString(_cursorIndexOfUserSettings));
                        _item.setReason(_cursor.isNull(_cursorIndexOfReason) ? null : _cursor.getString(_cursorIndexOfReason));
                        _item.setRanking(_cursor.getInt(_cursorIndexOfRanking));
                        _item.setDynamicSwitch(_cursor.getInt(_cursorIndexOfDynamicSwitch));
                        _item.setAllow(_cursor.getInt(_cursorIndexOfAllow));
                        _item.setHideIdState(_cursor.getInt(_cursorIndexOfHideIdState));
                        _item.setIpSwitch(_cursor.getInt(_cursorIndexOfIpSwitch));
                        _item.setIpLocation(_cursor.isNull(_cursorIndexOfIpLocation) ? null : _cursor.getString(_cursorIndexOfIpLocation));
                        _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
                        _item.setAccount(_cursor.isNull(_cursorIndexOfAccount) ? null : _cursor.getString(_cursorIndexOfAccount));
                        _item.setNickName(_cursor.isNull(_cursorIndexOfNickName) ? null : _cursor.getString(_cursorIndexOfNickName));
                        _item.setMark(_cursor.isNull(_cursorIndexOfMark) ? null : _cursor.getString(_cursorIndexOfMark));
                        _item.setPortrait(_cursor.isNull(_cursorIndexOfPortrait) ? null : _cursor.getString(_cursorIndexOfPortrait));
                        _item.setVipType(_cursor.getInt(_cursorIndexOfVipType));
                        _item.setNickNameColour(_cursor.getInt(_cursorIndexOfNickNameColour));
                        _item.setPendantUrl(_cursor.isNull(_cursorIndexOfPendantUrl) ? null : _cursor.getString(_cursorIndexOfPendantUrl));
                        _item.setBeautifulNumber(_cursor.getInt(_cursorIndexOfBeautifulNumber));
                        _item.setHideDuration(_cursor.getInt(_cursorIndexOfHideDuration));
                        _item.setOnly(_cursor.getInt(_cursorIndexOfOnly));
                        _item.setVipGrade(_cursor.getInt(_cursorIndexOfVipGrade));
                        _item.setOfflineTime(_cursor.getLong(_cursorIndexOfOfflineTime));
                        _item.setBlackDiamond(_cursor.getInt(_cursorIndexOfBlackDiamond));
                        _item.setOnline(_cursor.getInt(_cursorIndexOfOnline));
                        _item.setNicknameEmoji(_cursor.isNull(_cursorIndexOfNicknameEmoji) ? null : _cursor.getString(_cursorIndexOfNicknameEmoji));
                        _item.setFirstLetter(_cursor.isNull(_cursorIndexOfFirstLetter) ? null : _cursor.getString(_cursorIndexOfFirstLetter));
                        _item.setPinYin(_cursor.isNull(_cursorIndexOfPinYin) ? null : _cursor.getString(_cursorIndexOfPinYin));
                        _item.setRealName(_cursor.getInt(_cursorIndexOfRealName));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The statement is released on this path even when a column lookup throws, so
                    // a failed run still returns it to the pool.
                    _statement.release();
                }
            }
        }
    }

    /**
     * Returns one User or null. Kind 7 goes to loadFirstUser(), which releases the statement, and
     * kind 8 goes to loadFirstUserKeepQuery(), which does not. Any other kind runs the inline
     * mapping below, with a release. Every branch reads only the first row, so when several rows
     * match, which one is returned follows the query's own ordering.
     */
    public final User fetchUser() {
        switch (this.kind) {
            // Kind 7: the first row as a User, statement released, so the task runs only once.
            case 7:
                return loadFirstUser();
            // Kind 8: same mapping, with the statement kept across calls. The same task can be
            // called again to re-read the current first row.
            case 8:
                return loadFirstUserKeepQuery();
            // Any other kind lands here, including values outside 0 to 8 given at construction,
            // because call() sends every unmatched kind to fetchUser(). This branch both closes
            // the cursor and releases the statement.
            default: {
                RoomSQLiteQuery _statement = this.query;
                // The database is taken from dao.__db at this moment; the column lookups below
                // need the cursor that this call returns.
                Cursor _cursor = DBUtil.query(this.dao.__db, _statement, false, null);
                try {
                    int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
                    int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
                    int _cursorIndexOfCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "countries");
                    int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
                    int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                    int _cursorIndexOfAutograph = CursorUtil.getColumnIndexOrThrow(_cursor, "autograph");
                    int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
                    int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                    int _cursorIndexOfBgPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "bgPicture");
                    int _cursorIndexOfMailbox = CursorUtil.getColumnIndexOrThrow(_cursor, "mailbox");
                    int _cursorIndexOfWhetherFriends = CursorUtil.getColumnIndexOrThrow(_cursor, "whetherFriends");
                    int _cursorIndexOfChatSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "chatSetting");
                    int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    int _cursorIndexOfExp = CursorUtil.getColumnIndexOrThrow(_cursor, "exp");
                    int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
                    int _cursorIndexOfVipTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vipTime");
                    int _cursorIndexOfNameplate = CursorUtil.getColumnIndexOrThrow(_cursor, "nameplate");
                    int _cursorIndexOfBubbleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bubbleUrl");
                    int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fontColor");
                    int _cursorIndexOfGroupEffects = CursorUtil.getColumnIndexOrThrow(_cursor, "groupEffects");
                    int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
                    int _cursorIndexOfBeautifulNumberTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beautifulNumberTime");
                    int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    int _cursorIndexOfSpecialSvip = CursorUtil.getColumnIndexOrThrow(_cursor, "specialSvip");
                    int _cursorIndexOfOverdueTime = CursorUtil.getColumnIndexOrThrow(_cursor, "overdueTime");
                    int _cursorIndexOfUserSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "userSettings");
                    int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
                    int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
                    int _cursorIndexOfDynamicSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicSwitch");
                    int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
                    int _cursorIndexOfHideIdState = CursorUtil.getColumnIndexOrThrow(_cursor, "hideIdState");
                    int _cursorIndexOfIpSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "ipSwitch");
                    int _cursorIndexOfIpLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ipLocation");
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
                    int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
                    int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "mark");
                    int _cursorIndexOfPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait");
                    int _cursorIndexOfVipType = CursorUtil.getColumnIndexOrThrow(_cursor, "vipType");
                    int _cursorIndexOfNickNameColour = CursorUtil.getColumnIndexOrThrow(_cursor, "nickNameColour");
                    int _cursorIndexOfPendantUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pendantUrl");
                    int _cursorIndexOfBeautifulNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "beautifulNumber");
                    int _cursorIndexOfHideDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "hideDuration");
                    int _cursorIndexOfOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "only");
                    int _cursorIndexOfVipGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "vipGrade");
                    int _cursorIndexOfOfflineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineTime");
                    int _cursorIndexOfBlackDiamond = CursorUtil.getColumnIndexOrThrow(_cursor, "blackDiamond");
                    int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
                    int _cursorIndexOfNicknameEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "nicknameEmoji");
                    int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
                    int _cursorIndexOfPinYin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinYin");
                    int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
                    // Starts as null so an empty result skips the if below and is returned as
                    // null, not as an empty User.
                    User _result = null;
                    // moveToFirst() returns false on an empty cursor. When it returns true, only
                    // that first row is mapped, and later rows are never visited.
                    if (_cursor.moveToFirst()) {
                        User _item = new User();
                        _item.setOwnerId(_cursor.isNull(_cursorIndexOfOwnerId) ? null : _cursor.getString(_cursorIndexOfOwnerId));
                        _item.setLabel(_cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel));
                        _item.setCountries(_cursor.isNull(_cursorIndexOfCountries) ? null : _cursor.getString(_cursorIndexOfCountries));
                        _item.setProvince(_cursor.isNull(_cursorIndexOfProvince) ? null : _cursor.getString(_cursorIndexOfProvince));
                        _item.setCity(_cursor.isNull(_cursorIndexOfCity) ? null : _cursor.getString(_cursorIndexOfCity));
                        _item.setAutograph(_cursor.isNull(_cursorIndexOfAutograph) ? null : _cursor.getString(_cursorIndexOfAutograph));
                        _item.setSex(_cursor.getInt(_cursorIndexOfSex));
                        _item.setPhone(_cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone));
                        _item.setBgPicture(_cursor.isNull(_cursorIndexOfBgPicture) ? null : _cursor.getString(_cursorIndexOfBgPicture));
                        _item.setMailbox(_cursor.isNull(_cursorIndexOfMailbox) ? null : _cursor.getString(_cursorIndexOfMailbox));
                        _item.setWhetherFriends(_cursor.getInt(_cursorIndexOfWhetherFriends));
                        _item.setChatSetting(_cursor.isNull(_cursorIndexOfChatSetting) ? null : _cursor.getString(_cursorIndexOfChatSetting));
                        _item.setState(_cursor.getInt(_cursorIndexOfState));
                        _item.setExp(_cursor.getDouble(_cursorIndexOfExp));
                        _item.setGrade(_cursor.getInt(_cursorIndexOfGrade));
                        _item.setVipTime(_cursor.getLong(_cursorIndexOfVipTime));
                        _item.setNameplate(_cursor.getInt(_cursorIndexOfNameplate));
                        _item.setBubbleUrl(_cursor.isNull(_cursorIndexOfBubbleUrl) ? null : _cursor.getString(_cursorIndexOfBubbleUrl));
                        _item.setFontColor(_cursor.isNull(_cursorIndexOfFontColor) ? null : _cursor.getString(_cursorIndexOfFontColor));
                        _item.setGroupEffects(_cursor.isNull(_cursorIndexOfGroupEffects) ? null : _cursor.getString(_cursorIndexOfGroupEffects));
                        // Long columns such as birthday are read whole; NULL reads as 0, exactly
                        // as in the list mappings.
                        _item.setBirthday(_cursor.getLong(_cursorIndexOfBirthday));
                        _item.setBeautifulNumberTime(_cursor.getLong(_cursorIndexOfBeautifulNumberTime));
                        _item.setSource(_cursor.getInt(_cursorIndexOfSource));
                        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                        _item.setType(_cursor.getInt(_cursorIndexOfType));
                        _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
                        _item.setSpecialSvip(_cursor.getInt(_cursorIndexOfSpecialSvip));
                        _item.setOverdueTime(_cursor.getLong(_cursorIndexOfOverdueTime));
                        _item.setUserSettings(_cursor.isNull(_cursorIndexOfUserSettings) ? null : _cursor.getString(_cursorIndexOfUserSettings));
                        _item.setReason(_cursor.isNull(_cursorIndexOfReason) ? null : _cursor.getString(_cursorIndexOfReason));
                        _item.setRanking(_cursor.getInt(_cursorIndexOfRanking));
                        _item.setDynamicSwitch(_cursor.getInt(_cursorIndexOfDynamicSwitch));
                        _item.setAllow(_cursor.getInt(_cursorIndexOfAllow));
                        _item.setHideIdState(_cursor.getInt(_cursorIndexOfHideIdState));
                        _item.setIpSwitch(_cursor.getInt(_cursorIndexOfIpSwitch));
                        _item.setIpLocation(_cursor.isNull(_cursorIndexOfIpLocation) ? null : _cursor.getString(_cursorIndexOfIpLocation));
                        _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
                        _item.setAccount(_cursor.isNull(_cursorIndexOfAccount) ? null : _cursor.getString(_cursorIndexOfAccount));
                        _item.setNickName(_cursor.isNull(_cursorIndexOfNickName) ? null : _cursor.getString(_cursorIndexOfNickName));
                        _item.setMark(_cursor.isNull(_cursorIndexOfMark) ? null : _cursor.getString(_cursorIndexOfMark));
                        _item.setPortrait(_cursor.isNull(_cursorIndexOfPortrait) ? null : _cursor.getString(_cursorIndexOfPortrait));
                        _item.setVipType(_cursor.getInt(_cursorIndexOfVipType));
                        _item.setNickNameColour(_cursor.getInt(_cursorIndexOfNickNameColour));
                        _item.setPendantUrl(_cursor.isNull(_cursorIndexOfPendantUrl) ? null : _cursor.getString(_cursorIndexOfPendantUrl));
                        _item.setBeautifulNumber(_cursor.getInt(_cursorIndexOfBeautifulNumber));
                        _item.setHideDuration(_cursor.getInt(_cursorIndexOfHideDuration));
                        _item.setOnly(_cursor.getInt(_cursorIndexOfOnly));
                        _item.setVipGrade(_cursor.getInt(_cursorIndexOfVipGrade));
                        _item.setOfflineTime(_cursor.getLong(_cursorIndexOfOfflineTime));
                        _item.setBlackDiamond(_cursor.getInt(_cursorIndexOfBlackDiamond));
                        _item.setOnline(_cursor.getInt(_cursorIndexOfOnline));
                        _item.setNicknameEmoji(_cursor.isNull(_cursorIndexOfNicknameEmoji) ? null : _cursor.getString(_cursorIndexOfNicknameEmoji));
                        _item.setFirstLetter(_cursor.isNull(_cursorIndexOfFirstLetter) ? null : _cursor.getString(_cursorIndexOfFirstLetter));
                        _item.setPinYin(_cursor.isNull(_cursorIndexOfPinYin) ? null : _cursor.getString(_cursorIndexOfPinYin));
                        _item.setRealName(_cursor.getInt(_cursorIndexOfRealName));
                        _result = _item;
                    }
                    // The value is either null or a fully populated User, never a partly filled
                    // one, since _result is assigned only after the last setter.
                    return _result;
                } finally {
                    _cursor.close();
                    // Released even when the result is null, so an empty lookup still hands the
                    // statement back.
                    _statement.release();
                }
            }
        }
    }

    /**
     * Reached through queryList() for kind 5. Builds one User per row exactly as loadAllUsers()
     * does, then closes the cursor and releases the statement. For the same query, the two helpers
     * return equal-length lists with identical field values.
     */
    private ArrayList loadUserList() {
        RoomSQLiteQuery _statement = this.query;
        // The false and null arguments have the same meaning as in loadAllUsers(): no copied
        // cursor and no cancellation signal.
        Cursor _cursor = DBUtil.query(this.dao.__db, _statement, false, null);
        try {
            int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
            int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            int _cursorIndexOfCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "countries");
            int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
            int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            int _cursorIndexOfAutograph = CursorUtil.getColumnIndexOrThrow(_cursor, "autograph");
            int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
            int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            int _cursorIndexOfBgPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "bgPicture");
            int _cursorIndexOfMailbox = CursorUtil.getColumnIndexOrThrow(_cursor, "mailbox");
            int _cursorIndexOfWhetherFriends = CursorUtil.getColumnIndexOrThrow(_cursor, "whetherFriends");
            int _cursorIndexOfChatSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "chatSetting");
            int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            int _cursorIndexOfExp = CursorUtil.getColumnIndexOrThrow(_cursor, "exp");
            int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
            int _cursorIndexOfVipTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vipTime");
            int _cursorIndexOfNameplate = CursorUtil.getColumnIndexOrThrow(_cursor, "nameplate");
            int _cursorIndexOfBubbleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bubbleUrl");
            int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fontColor");
            int _cursorIndexOfGroupEffects = CursorUtil.getColumnIndexOrThrow(_cursor, "groupEffects");
            int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
            int _cursorIndexOfBeautifulNumberTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beautifulNumberTime");
            int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            int _cursorIndexOfSpecialSvip = CursorUtil.getColumnIndexOrThrow(_cursor, "specialSvip");
            int _cursorIndexOfOverdueTime = CursorUtil.getColumnIndexOrThrow(_cursor, "overdueTime");
            int _cursorIndexOfUserSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "userSettings");
            int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
            int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
            int _cursorIndexOfDynamicSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicSwitch");
            int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
            int _cursorIndexOfHideIdState = CursorUtil.getColumnIndexOrThrow(_cursor, "hideIdState");
            int _cursorIndexOfIpSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "ipSwitch");
            int _cursorIndexOfIpLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ipLocation");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
            int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
            int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "mark");
            int _cursorIndexOfPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait");
            int _cursorIndexOfVipType = CursorUtil.getColumnIndexOrThrow(_cursor, "vipType");
            int _cursorIndexOfNickNameColour = CursorUtil.getColumnIndexOrThrow(_cursor, "nickNameColour");
            int _cursorIndexOfPendantUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pendantUrl");
            int _cursorIndexOfBeautifulNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "beautifulNumber");
            int _cursorIndexOfHideDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "hideDuration");
            int _cursorIndexOfOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "only");
            int _cursorIndexOfVipGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "vipGrade");
            int _cursorIndexOfOfflineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineTime");
            int _cursorIndexOfBlackDiamond = CursorUtil.getColumnIndexOrThrow(_cursor, "blackDiamond");
            int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
            int _cursorIndexOfNicknameEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "nicknameEmoji");
            int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
            int _cursorIndexOfPinYin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinYin");
            int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
            // Capacity equals the row count, and an empty result returns an empty list, not null.
            ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Fields are filled straight from the current row. The object joins the list only
                // after realName, the last column, is set.
                User _item = new User();
                _item.setOwnerId(_cursor.isNull(_cursorIndexOfOwnerId) ? null : _cursor.getString(_cursorIndexOfOwnerId));
                _item.setLabel(_cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel));
                _item.setCountries(_cursor.isNull(_cursorIndexOfCountries) ? null : _cursor.getString(_cursorIndexOfCountries));
                _item.setProvince(_cursor.isNull(_cursorIndexOfProvince) ? null : _cursor.getString(_cursorIndexOfProvince));
                _item.setCity(_cursor.isNull(_cursorIndexOfCity) ? null : _cursor.getString(_cursorIndexOfCity));
                _item.setAutograph(_cursor.isNull(_cursorIndexOfAutograph) ? null : _cursor.getString(_cursorIndexOfAutograph));
                _item.setSex(_cursor.getInt(_cursorIndexOfSex));
                _item.setPhone(_cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone));
                _item.setBgPicture(_cursor.isNull(_cursorIndexOfBgPicture) ? null : _cursor.getString(_cursorIndexOfBgPicture));
                _item.setMailbox(_cursor.isNull(_cursorIndexOfMailbox) ? null : _cursor.getString(_cursorIndexOfMailbox));
                _item.setWhetherFriends(_cursor.getInt(_cursorIndexOfWhetherFriends));
                _item.setChatSetting(_cursor.isNull(_cursorIndexOfChatSetting) ? null : _cursor.getString(_cursorIndexOfChatSetting));
                _item.setState(_cursor.getInt(_cursorIndexOfState));
                _item.setExp(_cursor.getDouble(_cursorIndexOfExp));
                _item.setGrade(_cursor.getInt(_cursorIndexOfGrade));
                _item.setVipTime(_cursor.getLong(_cursorIndexOfVipTime));
                _item.setNameplate(_cursor.getInt(_cursorIndexOfNameplate));
                _item.setBubbleUrl(_cursor.isNull(_cursorIndexOfBubbleUrl) ? null : _cursor.getString(_cursorIndexOfBubbleUrl));
                _item.setFontColor(_cursor.isNull(_cursorIndexOfFontColor) ? null : _cursor.getString(_cursorIndexOfFontColor));
                _item.setGroupEffects(_cursor.isNull(_cursorIndexOfGroupEffects) ? null : _cursor.getString(_cursorIndexOfGroupEffects));
                _item.setBirthday(_cursor.getLong(_cursorIndexOfBirthday));
                _item.setBeautifulNumberTime(_cursor.getLong(_cursorIndexOfBeautifulNumberTime));
                _item.setSource(_cursor.getInt(_cursorIndexOfSource));
                _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
                _item.setSpecialSvip(_cursor.getInt(_cursorIndexOfSpecialSvip));
                _item.setOverdueTime(_cursor.getLong(_cursorIndexOfOverdueTime));
                _item.setUserSettings(_cursor.isNull(_cursorIndexOfUserSettings) ? null : _cursor.getString(_cursorIndexOfUserSettings));
                _item.setReason(_cursor.isNull(_cursorIndexOfReason) ? null : _cursor.getString(_cursorIndexOfReason));
                _item.setRanking(_cursor.getInt(_cursorIndexOfRanking));
                _item.setDynamicSwitch(_cursor.getInt(_cursorIndexOfDynamicSwitch));
                _item.setAllow(_cursor.getInt(_cursorIndexOfAllow));
                _item.setHideIdState(_cursor.getInt(_cursorIndexOfHideIdState));
                _item.setIpSwitch(_cursor.getInt(_cursorIndexOfIpSwitch));
                _item.setIpLocation(_cursor.isNull(_cursorIndexOfIpLocation) ? null : _cursor.getString(_cursorIndexOfIpLocation));
                _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
                _item.setAccount(_cursor.isNull(_cursorIndexOfAccount) ? null : _cursor.getString(_cursorIndexOfAccount));
                _item.setNickName(_cursor.isNull(_cursorIndexOfNickName) ? null : _cursor.getString(_cursorIndexOfNickName));
                _item.setMark(_cursor.isNull(_cursorIndexOfMark) ? null : _cursor.getString(_cursorIndexOfMark));
                _item.setPortrait(_cursor.isNull(_cursorIndexOfPortrait) ? null : _cursor.getString(_cursorIndexOfPortrait));
                _item.setVipType(_cursor.getInt(_cursorIndexOfVipType));
                _item.setNickNameColour(_cursor.getInt(_cursorIndexOfNickNameColour));
                _item.setPendantUrl(_cursor.isNull(_cursorIndexOfPendantUrl) ? null : _cursor.getString(_cursorIndexOfPendantUrl));
                _item.setBeautifulNumber(_cursor.getInt(_cursorIndexOfBeautifulNumber));
                _item.setHideDuration(_cursor.getInt(_cursorIndexOfHideDuration));
                _item.setOnly(_cursor.getInt(_cursorIndexOfOnly));
                _item.setVipGrade(_cursor.getInt(_cursorIndexOfVipGrade));
                _item.setOfflineTime(_cursor.getLong(_cursorIndexOfOfflineTime));
                _item.setBlackDiamond(_cursor.getInt(_cursorIndexOfBlackDiamond));
                _item.setOnline(_cursor.getInt(_cursorIndexOfOnline));
                _item.setNicknameEmoji(_cursor.isNull(_cursorIndexOfNicknameEmoji) ? null : _cursor.getString(_cursorIndexOfNicknameEmoji));
                _item.setFirstLetter(_cursor.isNull(_cursorIndexOfFirstLetter) ? null : _cursor.getString(_cursorIndexOfFirstLetter));
                _item.setPinYin(_cursor.isNull(_cursorIndexOfPinYin) ? null : _cursor.getString(_cursorIndexOfPinYin));
                _item.setRealName(_cursor.getInt(_cursorIndexOfRealName));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // As in every releasing branch, release follows close, and both run even if mapping a
            // row throws.
            _statement.release();
        }
    }

    /**
     * Reached through fetchUser() for kind 7. Maps only the first row into a User and returns it
     * from inside the if, or returns null when the cursor is empty. The statement is released
     * either way.
     */
    private User loadFirstUser() {
        RoomSQLiteQuery _statement = this.query;
        Cursor _cursor = DBUtil.query(this.dao.__db, _statement, false, null);
        try {
            // All 55 indexes are resolved even though at most one row is read, so a missing column
            // still throws on an empty result.
            int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
            int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            int _cursorIndexOfCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "countries");
            int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
            int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            int _cursorIndexOfAutograph = CursorUtil.getColumnIndexOrThrow(_cursor, "autograph");
            int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
            int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            int _cursorIndexOfBgPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "bgPicture");
            int _cursorIndexOfMailbox = CursorUtil.getColumnIndexOrThrow(_cursor, "mailbox");
            int _cursorIndexOfWhetherFriends = CursorUtil.getColumnIndexOrThrow(_cursor, "whetherFriends");
            int _cursorIndexOfChatSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "chatSetting");
            int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            int _cursorIndexOfExp = CursorUtil.getColumnIndexOrThrow(_cursor, "exp");
            int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
            int _cursorIndexOfVipTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vipTime");
            int _cursorIndexOfNameplate = CursorUtil.getColumnIndexOrThrow(_cursor, "nameplate");
            int _cursorIndexOfBubbleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bubbleUrl");
            int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fontColor");
            int _cursorIndexOfGroupEffects = CursorUtil.getColumnIndexOrThrow(_cursor, "groupEffects");
            int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
            int _cursorIndexOfBeautifulNumberTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beautifulNumberTime");
            int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            int _cursorIndexOfSpecialSvip = CursorUtil.getColumnIndexOrThrow(_cursor, "specialSvip");
            int _cursorIndexOfOverdueTime = CursorUtil.getColumnIndexOrThrow(_cursor, "overdueTime");
            int _cursorIndexOfUserSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "userSettings");
            int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
            int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
            int _cursorIndexOfDynamicSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicSwitch");
            int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
            int _cursorIndexOfHideIdState = CursorUtil.getColumnIndexOrThrow(_cursor, "hideIdState");
            int _cursorIndexOfIpSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "ipSwitch");
            int _cursorIndexOfIpLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ipLocation");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
            int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
            int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "mark");
            int _cursorIndexOfPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait");
            int _cursorIndexOfVipType = CursorUtil.getColumnIndexOrThrow(_cursor, "vipType");
            int _cursorIndexOfNickNameColour = CursorUtil.getColumnIndexOrThrow(_cursor, "nickNameColour");
            int _cursorIndexOfPendantUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pendantUrl");
            int _cursorIndexOfBeautifulNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "beautifulNumber");
            int _cursorIndexOfHideDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "hideDuration");
            int _cursorIndexOfOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "only");
            int _cursorIndexOfVipGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "vipGrade");
            int _cursorIndexOfOfflineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineTime");
            int _cursorIndexOfBlackDiamond = CursorUtil.getColumnIndexOrThrow(_cursor, "blackDiamond");
            int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
            int _cursorIndexOfNicknameEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "nicknameEmoji");
            int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
            int _cursorIndexOfPinYin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinYin");
            int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
            // Unlike the default branch of fetchUser(), there is no null-initialised variable
            // here. The User is built and returned inside this block, and the return after it is
            // reached only when there is no first row.
            if (_cursor.moveToFirst()) {
                User _result = new User();
                _result.setOwnerId(_cursor.isNull(_cursorIndexOfOwnerId) ? null : _cursor.getString(_cursorIndexOfOwnerId));
                _result.setLabel(_cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel));
                _result.setCountries(_cursor.isNull(_cursorIndexOfCountries) ? null : _cursor.getString(_cursorIndexOfCountries));
                _result.setProvince(_cursor.isNull(_cursorIndexOfProvince) ? null : _cursor.getString(_cursorIndexOfProvince));
                _result.setCity(_cursor.isNull(_cursorIndexOfCity) ? null : _cursor.getString(_cursorIndexOfCity));
                _result.setAutograph(_cursor.isNull(_cursorIndexOfAutograph) ? null : _cursor.getString(_cursorIndexOfAutograph));
                _result.setSex(_cursor.getInt(_cursorIndexOfSex));
                _result.setPhone(_cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone));
                _result.setBgPicture(_cursor.isNull(_cursorIndexOfBgPicture) ? null : _cursor.getString(_cursorIndexOfBgPicture));
                _result.setMailbox(_cursor.isNull(_cursorIndexOfMailbox) ? null : _cursor.getString(_cursorIndexOfMailbox));
                _result.setWhetherFriends(_cursor.getInt(_cursorIndexOfWhetherFriends));
                _result.setChatSetting(_cursor.isNull(_cursorIndexOfChatSetting) ? null : _cursor.getString(_cursorIndexOfChatSetting));
                _result.setState(_cursor.getInt(_cursorIndexOfState));
                _result.setExp(_cursor.getDouble(_cursorIndexOfExp));
                _result.setGrade(_cursor.getInt(_cursorIndexOfGrade));
                _result.setVipTime(_cursor.getLong(_cursorIndexOfVipTime));
                _result.setNameplate(_cursor.getInt(_cursorIndexOfNameplate));
                _result.setBubbleUrl(_cursor.isNull(_cursorIndexOfBubbleUrl) ? null : _cursor.getString(_cursorIndexOfBubbleUrl));
                _result.setFontColor(_cursor.isNull(_cursorIndexOfFontColor) ? null : _cursor.getString(_cursorIndexOfFontColor));
                _result.setGroupEffects(_cursor.isNull(_cursorIndexOfGroupEffects) ? null : _cursor.getString(_cursorIndexOfGroupEffects));
                _result.setBirthday(_cursor.getLong(_cursorIndexOfBirthday));
                _result.setBeautifulNumberTime(_cursor.getLong(_cursorIndexOfBeautifulNumberTime));
                _result.setSource(_cursor.getInt(_cursorIndexOfSource));
                _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                _result.setType(_cursor.getInt(_cursorIndexOfType));
                _result.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
                _result.setSpecialSvip(_cursor.getInt(_cursorIndexOfSpecialSvip));
                _result.setOverdueTime(_cursor.getLong(_cursorIndexOfOverdueTime));
                _result.setUserSettings(_cursor.isNull(_cursorIndexOfUserSettings) ? null : _cursor.getString(_cursorIndexOfUserSettings));
                _result.setReason(_cursor.isNull(_cursorIndexOfReason) ? null : _cursor.getString(_cursorIndexOfReason));
                _result.setRanking(_cursor.getInt(_cursorIndexOfRanking));
                _result.setDynamicSwitch(_cursor.getInt(_cursorIndexOfDynamicSwitch));
                _result.setAllow(_cursor.getInt(_cursorIndexOfAllow));
                _result.setHideIdState(_cursor.getInt(_cursorIndexOfHideIdState));
                _result.setIpSwitch(_cursor.getInt(_cursorIndexOfIpSwitch));
                _result.setIpLocation(_cursor.isNull(_cursorIndexOfIpLocation) ? null : _cursor.getString(_cursorIndexOfIpLocation));
                _result.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
                _result.setAccount(_cursor.isNull(_cursorIndexOfAccount) ? null : _cursor.getString(_cursorIndexOfAccount));
                _result.setNickName(_cursor.isNull(_cursorIndexOfNickName) ? null : _cursor.getString(_cursorIndexOfNickName));
                _result.setMark(_cursor.isNull(_cursorIndexOfMark) ? null : _cursor.getString(_cursorIndexOfMark));
                _result.setPortrait(_cursor.isNull(_cursorIndexOfPortrait) ? null : _cursor.getString(_cursorIndexOfPortrait));
                _result.setVipType(_cursor.getInt(_cursorIndexOfVipType));
                _result.setNickNameColour(_cursor.getInt(_cursorIndexOfNickNameColour));
                _result.setPendantUrl(_cursor.isNull(_cursorIndexOfPendantUrl) ? null : _cursor.getString(_cursorIndexOfPendantUrl));
                _result.setBeautifulNumber(_cursor.getInt(_cursorIndexOfBeautifulNumber));
                _result.setHideDuration(_cursor.getInt(_cursorIndexOfHideDuration));
                _result.setOnly(_cursor.getInt(_cursorIndexOfOnly));
                _result.setVipGrade(_cursor.getInt(_cursorIndexOfVipGrade));
                _result.setOfflineTime(_cursor.getLong(_cursorIndexOfOfflineTime));
                _result.setBlackDiamond(_cursor.getInt(_cursorIndexOfBlackDiamond));
                _result.setOnline(_cursor.getInt(_cursorIndexOfOnline));
                _result.setNicknameEmoji(_cursor.isNull(_cursorIndexOfNicknameEmoji) ? null : _cursor.getString(_cursorIndexOfNicknameEmoji));
                _result.setFirstLetter(_cursor.isNull(_cursorIndexOfFirstLetter) ? null : _cursor.getString(_cursorIndexOfFirstLetter));
                _result.setPinYin(_cursor.isNull(_cursorIndexOfPinYin) ? null : _cursor.getString(_cursorIndexOfPinYin));
                _result.setRealName(_cursor.getInt(_cursorIndexOfRealName));
                // This return also runs the finally block, so the statement is released before the
                // caller gets the User.
                return _result;
            }
            // Empty result: null, after which the finally block still closes the cursor and
            // releases the statement.
            return null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Leaves the statement alive; it is released in finalize()
    private User loadFirstUserKeepQuery() {
        // Uses this.query directly and never calls release on it, so each call re-executes the
        // same bound statement with the same arguments. The cursor is the only resource this
        // method owns and closes.
        Cursor _cursor = DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            // Indexes are resolved again on every call, since nothing is cached between runs of a
            // kept statement.
            int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
            int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            int _cursorIndexOfCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "countries");
            int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
            int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            int _cursorIndexOfAutograph = CursorUtil.getColumnIndexOrThrow(_cursor, "autograph");
            int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
            int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            int _cursorIndexOfBgPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "bgPicture");
            int _cursorIndexOfMailbox = CursorUtil.getColumnIndexOrThrow(_cursor, "mailbox");
            int _cursorIndexOfWhetherFriends = CursorUtil.getColumnIndexOrThrow(_cursor, "whetherFriends");
            int _cursorIndexOfChatSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "chatSetting");
            int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            int _cursorIndexOfExp = CursorUtil.getColumnIndexOrThrow(_cursor, "exp");
            int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
            int _cursorIndexOfVipTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vipTime");
            int _cursorIndexOfNameplate = CursorUtil.getColumnIndexOrThrow(_cursor, "nameplate");
            int _cursorIndexOfBubbleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bubbleUrl");
            int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fontColor");
            int _cursorIndexOfGroupEffects = CursorUtil.getColumnIndexOrThrow(_cursor, "groupEffects");
            int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
            int _cursorIndexOfBeautifulNumberTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beautifulNumberTime");
            int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            int _cursorIndexOfSpecialSvip = CursorUtil.getColumnIndexOrThrow(_cursor, "specialSvip");
            int _cursorIndexOfOverdueTime = CursorUtil.getColumnIndexOrThrow(_cursor, "overdueTime");
            int _cursorIndexOfUserSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "userSettings");
            int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
            int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
            int _cursorIndexOfDynamicSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicSwitch");
            int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
            int _cursorIndexOfHideIdState = CursorUtil.getColumnIndexOrThrow(_cursor, "hideIdState");
            int _cursorIndexOfIpSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "ipSwitch");
            int _cursorIndexOfIpLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "ipLocation");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
            int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
            int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "mark");
            int _cursorIndexOfPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait");
            int _cursorIndexOfVipType = CursorUtil.getColumnIndexOrThrow(_cursor, "vipType");
            int _cursorIndexOfNickNameColour = CursorUtil.getColumnIndexOrThrow(_cursor, "nickNameColour");
            int _cursorIndexOfPendantUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pendantUrl");
            int _cursorIndexOfBeautifulNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "beautifulNumber");
            int _cursorIndexOfHideDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "hideDuration");
            int _cursorIndexOfOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "only");
            int _cursorIndexOfVipGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "vipGrade");
            int _cursorIndexOfOfflineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineTime");
            int _cursorIndexOfBlackDiamond = CursorUtil.getColumnIndexOrThrow(_cursor, "blackDiamond");
            int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
            int _cursorIndexOfNicknameEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "nicknameEmoji");
            int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
            int _cursorIndexOfPinYin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinYin");
            int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
            // Each call returns a new User built from the current first row. For an empty result
            // it returns null, and the statement stays usable for the next call.
            if (_cursor.moveToFirst()) {
                User _result = new User();
                _result.setOwnerId(_cursor.isNull(_cursorIndexOfOwnerId) ? null : _cursor.getString(_cursorIndexOfOwnerId));
                _result.setLabel(_cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel));
                _result.setCountries(_cursor.isNull(_cursorIndexOfCountries) ? null : _cursor.getString(_cursorIndexOfCountries));
                _result.setProvince(_cursor.isNull(_cursorIndexOfProvince) ? null : _cursor.getString(_cursorIndexOfProvince));
                _result.setCity(_cursor.isNull(_cursorIndexOfCity) ? null : _cursor.getString(_cursorIndexOfCity));
                _result.setAutograph(_cursor.isNull(_cursorIndexOfAutograph) ? null : _cursor.getString(_cursorIndexOfAutograph));
                _result.setSex(_cursor.getInt(_cursorIndexOfSex));
                _result.setPhone(_cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone));
                _result.setBgPicture(_cursor.isNull(_cursorIndexOfBgPicture) ? null : _cursor.getString(_cursorIndexOfBgPicture));
                _result.setMailbox(_cursor.isNull(_cursorIndexOfMailbox) ? null : _cursor.getString(_cursorIndexOfMailbox));
                _result.setWhetherFriends(_cursor.getInt(_cursorIndexOfWhetherFriends));
                _result.setChatSetting(_cursor.isNull(_cursorIndexOfChatSetting) ? null : _cursor.getString(_cursorIndexOfChatSetting));
                _result.setState(_cursor.getInt(_cursorIndexOfState));
                _result.setExp(_cursor.getDouble(_cursorIndexOfExp));
                _result.setGrade(_cursor.getInt(_cursorIndexOfGrade));
                _result.setVipTime(_cursor.getLong(_cursorIndexOfVipTime));
                _result.setNameplate(_cursor.getInt(_cursorIndexOfNameplate));
                _result.setBubbleUrl(_cursor.isNull(_cursorIndexOfBubbleUrl) ? null : _cursor.getString(_cursorIndexOfBubbleUrl));
                _result.setFontColor(_cursor.isNull(_cursorIndexOfFontColor) ? null : _cursor.getString(_cursorIndexOfFontColor));
                _result.setGroupEffects(_cursor.isNull(_cursorIndexOfGroupEffects) ? null : _cursor.getString(_cursorIndexOfGroupEffects));
                _result.setBirthday(_cursor.getLong(_cursorIndexOfBirthday));
                _result.setBeautifulNumberTime(_cursor.getLong(_cursorIndexOfBeautifulNumberTime));
                _result.setSource(_cursor.getInt(_cursorIndexOfSource));
                _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                _result.setType(_cursor.getInt(_cursorIndexOfType));
                _result.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
                _result.setSpecialSvip(_cursor.getInt(_cursorIndexOfSpecialSvip));
                _result.setOverdueTime(_cursor.getLong(_cursorIndexOfOverdueTime));
                _result.setUserSettings(_cursor.isNull(_cursorIndexOfUserSettings) ? null : _cursor.getString(_cursorIndexOfUserSettings));
                _result.setReason(_cursor.isNull(_cursorIndexOfReason) ? null : _cursor.getString(_cursorIndexOfReason));
                _result.setRanking(_cursor.getInt(_cursorIndexOfRanking));
                _result.setDynamicSwitch(_cursor.getInt(_cursorIndexOfDynamicSwitch));
                _result.setAllow(_cursor.getInt(_cursorIndexOfAllow));
                _result.setHideIdState(_cursor.getInt(_cursorIndexOfHideIdState));
                _result.setIpSwitch(_cursor.getInt(_cursorIndexOfIpSwitch));
                _result.setIpLocation(_cursor.isNull(_cursorIndexOfIpLocation) ? null : _cursor.getString(_cursorIndexOfIpLocation));
                _result.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
                _result.setAccount(_cursor.isNull(_cursorIndexOfAccount) ? null : _cursor.getString(_cursorIndexOfAccount));
                _result.setNickName(_cursor.isNull(_cursorIndexOfNickName) ? null : _cursor.getString(_cursorIndexOfNickName));
                _result.setMark(_cursor.isNull(_cursorIndexOfMark) ? null : _cursor.getString(_cursorIndexOfMark));
                _result.setPortrait(_cursor.isNull(_cursorIndexOfPortrait) ? null : _cursor.getString(_cursorIndexOfPortrait));
                _result.setVipType(_cursor.getInt(_cursorIndexOfVipType));
                _result.setNickNameColour(_cursor.getInt(_cursorIndexOfNickNameColour));
                _result.setPendantUrl(_cursor.isNull(_cursorIndexOfPendantUrl) ? null : _cursor.getString(_cursorIndexOfPendantUrl));
                _result.setBeautifulNumber(_cursor.getInt(_cursorIndexOfBeautifulNumber));
                _result.setHideDuration(_cursor.getInt(_cursorIndexOfHideDuration));
                _result.setOnly(_cursor.getInt(_cursorIndexOfOnly));
                _result.setVipGrade(_cursor.getInt(_cursorIndexOfVipGrade));
                _result.setOfflineTime(_cursor.getLong(_cursorIndexOfOfflineTime));
                _result.setBlackDiamond(_cursor.getInt(_cursorIndexOfBlackDiamond));
                _result.setOnline(_cursor.getInt(_cursorIndexOfOnline));
                _result.setNicknameEmoji(_cursor.isNull(_cursorIndexOfNicknameEmoji) ? null : _cursor.getString(_cursorIndexOfNicknameEmoji));
                _result.setFirstLetter(_cursor.isNull(_cursorIndexOfFirstLetter) ? null : _cursor.getString(_cursorIndexOfFirstLetter));
                _result.setPinYin(_cursor.isNull(_cursorIndexOfPinYin) ? null : _cursor.getString(_cursorIndexOfPinYin));
                _result.setRealName(_cursor.getInt(_cursorIndexOfRealName));
                // Returning here runs the finally block, which closes only the cursor.
                return _result;
            }
            return null;
        } finally {
            // Only the cursor is closed, since a kind 8 task can be called again and needs its
            // statement intact for the next run.
            _cursor.close();
        }
    }

    /**
     * Entry point when the task is used as a Callable. The returned Object must be cast by the
     * caller to the type its kind produces, because this raw Callable has no type parameter to
     * enforce it. Each case only forwards to a reader, which switches on kind again to choose its
     * branch. Adding a kind therefore means editing this switch and the reader's switch together.
     * Database errors and missing-column exceptions are not caught here and reach whoever invoked
     * call().
     */
    @Override
    public final Object call() {
        switch (kind) {
            // Kind 0: list of first-column strings, statement released.
            case 0:
                return queryList();
            // Kind 1: nullable Integer through the releasing branch.
            case 1:
                return queryInteger();
            // Kind 2 shares queryInteger() with kind 1 but takes its non-releasing default branch,
            // which is why finalize() has a case for 2.
            case 2:
                return queryInteger();
            // Kind 3 behaves like kind 0 inside queryList().
            case 3:
                return queryList();
            // Kind 4: list of User through loadAllUsers().
            case 4:
                return queryList();
            // Kind 5: list of User through loadUserList().
            case 5:
                return queryList();
            // Kind 6 has no case in queryList(), so it reaches the inline User mapping in that
            // method's default branch.
            case 6:
                return queryList();
            // Kind 7: single User or null, statement released.
            case 7:
                return fetchUser();
            // Kind 8: single User or null, statement kept for repeated calls.
            case 8:
                return fetchUser();
            // Unknown kinds are treated as single-User lookups; fetchUser()'s default branch
            // handles them and releases the statement.
            default:
                return fetchUser();
        }
    }

    /**
     * Releases the statement for the two kinds whose readers keep it, 2 and 8, when the garbage
     * collector finalizes the task. When that happens is up to the collector, and the Java
     * platform does not promise it happens at all before the process ends. Any other kind defers
     * to the superclass finalizer.
     */
    @Override
    public final void finalize() throws Throwable {
        int kind = this.kind;
        RoomSQLiteQuery _statement = this.query;
        // Only these two kinds reach a release here; each returns right after it.
        switch (kind) {
            case 2:
                // Kind 2's statement was kept by queryInteger()'s default branch, so in this class
                // this is its only release.
                _statement.release();
                return;
            case 8:
                // Kind 8's statement was kept by loadFirstUserKeepQuery(). Releasing it here ends
                // its reuse, and no call can follow, because the task is already unreachable by
                // the time it is finalized.
                _statement.release();
                return;
            default:
                // For the remaining kinds, any release happens inside the reader when call() runs,
                // so only the superclass finalizer is invoked.
                super.finalize();
                return;
        }
    }
}
