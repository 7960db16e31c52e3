/*
 * Feeds a paged list of Friend objects from a Room query. LimitOffsetPagingSource runs the given
 * query page by page with LIMIT and OFFSET and watches the listed tables for changes, and
 * convertRows turns each page's cursor into Friend objects. Kind is stored, but both branches of
 * convertRows map rows the same way.
 */
package com.velretia.socket.xmpp.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;

import com.velretia.socket.model.contact.Friend;

import java.util.ArrayList;
import java.util.List;

public final class FriendPagingSource extends LimitOffsetPagingSource<Friend> {
    public final int kind;

    public FriendPagingSource(RoomSQLiteQuery roomSQLiteQuery, RoomDatabase roomDatabase, String[] tables, int kind) {
        super(roomSQLiteQuery, roomDatabase, tables);
        this.kind = kind;
    }

    /**
     * Reads columns by fixed position, 0 to 17, not by name, so the query must return its columns
     * in the same order as the setters below are called. Adding or reordering a column in the
     * query shifts every later value into the wrong setter with no error, as long as the types
     * still read.
     */
    public final List<Friend> convertRows(Cursor cursor) {
        switch (this.kind) {
            case 0:
                // Capacity comes from the page cursor's row count, which covers one page rather
                // than the whole table.
                ArrayList<Friend> arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    Friend _item = new Friend();
                    // Text columns are checked with isNull first, so a SQL NULL becomes a Java
                    // null; numeric columns are read directly with no such check.
                    _item.setId(cursor.isNull(0) ? null : cursor.getString(0));
                    _item.setAccount(cursor.isNull(1) ? null : cursor.getString(1));
                    _item.setNickName(cursor.isNull(2) ? null : cursor.getString(2));
                    _item.setMark(cursor.isNull(3) ? null : cursor.getString(3));
                    _item.setPortrait(cursor.isNull(4) ? null : cursor.getString(4));
                    _item.setVipType(cursor.getInt(5));
                    _item.setNickNameColour(cursor.getInt(6));
                    _item.setPendantUrl(cursor.isNull(7) ? null : cursor.getString(7));
                    _item.setBeautifulNumber(cursor.getInt(8));
                    _item.setHideDuration(cursor.getInt(9));
                    _item.setOnly(cursor.getInt(10));
                    _item.setVipGrade(cursor.getInt(11));
                    // offlineTime is the only column read as a long; getInt would truncate values
                    // outside the int range.
                    _item.setOfflineTime(cursor.getLong(12));
                    _item.setBlackDiamond(cursor.getInt(13));
                    _item.setOnline(cursor.getInt(14));
                    _item.setNicknameEmoji(cursor.isNull(15) ? null : cursor.getString(15));
                    _item.setFirstLetter(cursor.isNull(16) ? null : cursor.getString(16));
                    _item.setRealName(cursor.getInt(17));
                    arrayList.add(_item);
                }
                return arrayList;
            default:
                // Taken for every kind other than 0 and identical to that branch, so any change to
                // the column mapping must be made in both.
                ArrayList<Friend> arrayList2 = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    Friend _item2 = new Friend();
                    _item2.setId(cursor.isNull(0) ? null : cursor.getString(0));
                    _item2.setAccount(cursor.isNull(1) ? null : cursor.getString(1));
                    _item2.setNickName(cursor.isNull(2) ? null : cursor.getString(2));
                    _item2.setMark(cursor.isNull(3) ? null : cursor.getString(3));
                    _item2.setPortrait(cursor.isNull(4) ? null : cursor.getString(4));
                    _item2.setVipType(cursor.getInt(5));
                    _item2.setNickNameColour(cursor.getInt(6));
                    _item2.setPendantUrl(cursor.isNull(7) ? null : cursor.getString(7));
                    _item2.setBeautifulNumber(cursor.getInt(8));
                    _item2.setHideDuration(cursor.getInt(9));
                    _item2.setOnly(cursor.getInt(10));
                    _item2.setVipGrade(cursor.getInt(11));
                    _item2.setOfflineTime(cursor.getLong(12));
                    _item2.setBlackDiamond(cursor.getInt(13));
                    _item2.setOnline(cursor.getInt(14));
                    _item2.setNicknameEmoji(cursor.isNull(15) ? null : cursor.getString(15));
                    _item2.setFirstLetter(cursor.isNull(16) ? null : cursor.getString(16));
                    _item2.setRealName(cursor.getInt(17));
                    arrayList2.add(_item2);
                }
                return arrayList2;
        }
    }
}
