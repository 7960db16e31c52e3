/*
 * Runs one prepared member query against the DAO's Room database and turns the result rows into
 * Member objects, returning either a single Member or null, or an ArrayList of Members. call()
 * sends kinds 0 to 2 to the single-row method and every other kind to the list method. Each of
 * those methods then switches on the same kind again to decide how to clean up. Every branch
 * closes its cursor in a finally block, whether mapping finishes or throws. Through call(), every
 * kind except 1 releases its statement right after the query, so those tasks can run only once,
 * while a kind 1 task keeps its statement bound for repeated calls until finalize() runs.
 */
package com.velretia.socket.xmpp.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.velretia.socket.xmpp.db.model.Member;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Declared as a raw Callable, so call() returns Object. Through call(), the caller must cast the
 * result by the kind it passed in: a Member, possibly null, for kinds 0 to 2, or an ArrayList of
 * Member for any other kind.
 */
public final class MemberQueryTask implements Callable {
    // 0-2 read a single member, 3 and up read a list of members
    public final int kind;
    /**
     * Only its __db field is read here, as the database that every branch hands to DBUtil.query;
     * no method of the DAO is called from this task.
     */
    public final MemberDaoImpl dao;
    /**
     * The bound query this task executes, and the task is responsible for releasing it. Every
     * branch except case 1 of queryMember returns it to Room's statement pool in a finally block,
     * so the caller should neither release it as well nor run the task again after call() has
     * returned.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Stores the three arguments as given, with no checks. A null DAO or statement fails only once
     * call() runs, and any int is accepted as kind, with values outside 0 to 4 falling to the
     * default branches.
     */
    public MemberQueryTask(MemberDaoImpl memberDaoImpl, RoomSQLiteQuery roomSQLiteQuery, int kind) {
        this.kind = kind;
        this.dao = memberDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        // Kind picks the shape of the result. For example, kind 2 goes to queryMember, while kind
        // 7 and kind -1 both reach the default below and so read a list. The chosen method then
        // switches on kind a second time, and that second switch decides whether the statement is
        // released.
        switch (this.kind) {
            case 0:
                return queryMember();
            case 1:
                // Kind 1 reaches case 1 of queryMember, the only branch that closes its cursor
                // without releasing the statement. This task can therefore be called again, and
                // each call reruns the same statement with the same bound arguments.
                return queryMember();
            case 2:
                // Kind 2 has no case of its own in queryMember and is handled by its default
                // branch, which maps and releases exactly as case 0 does.
                return queryMember();
            case 3:
                return queryMembers();
            case 4:
                // Kinds 3 and 4 have their own cases in queryMembers, but those cases read rows
                // exactly as its default branch does.
                return queryMembers();
            default:
                return queryMembers();
        }
    }

    // Kind 1 keeps its statement across calls and releases it only when collected
    @Override // java.lang.Object
    public final void finalize() throws Throwable {
        // Runs only when the garbage collector finalizes the task, which can happen late, or never
        // while the task is still reachable. Until then a kind 1 statement stays out of Room's
        // pool.
        switch (this.kind) {
            case 1:
                this.statement.release();
                return;
            default:
                // Every other kind has already released its statement inside its query method, so
                // nothing is released here and the call just defers to Object's finalize.
                super.finalize();
                return;
        }
    }

    /**
     * Maps at most one row. moveToFirst returns false on an empty result, and the method then
     * returns null; any rows after the first are never read. When called directly rather than
     * through call(), it still switches on kind by itself, so a kind of 3 or more lands in the
     * default branch here and returns a single Member, not a list.
     */
    public final Member queryMember() {
        RoomSQLiteQuery roomSQLiteQuery = this.statement;
        MemberDaoImpl memberDaoImpl = this.dao;
        switch (this.kind) {
            case 0:
                // maybeCopy is false and no cancellation signal is passed. The cursor is therefore
                // the database's own rather than an in-memory copy, and the query runs
                // synchronously on whichever thread calls call(), with no way to cancel it
                // partway.
                Cursor query = DBUtil.query(memberDaoImpl.__db, roomSQLiteQuery, false, null);
                try {
                    // All 24 indices are resolved by name before any row is read. The column order
                    // of the SELECT does not matter, but if any one name is absent,
                    // getColumnIndexOrThrow throws here, and the finally block still closes the
                    // cursor and releases the statement.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "uniqueId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "groupId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "mark");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "showName");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "userId");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "prohibitSpeak");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "prohibitSpeakTime");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "role");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "portrait");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "beautifulNumber");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "vipType");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "nickNameColour");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "bubbleUrl");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "fontColor");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "pendantUrl");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "account");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "only");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "vipGrade");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "nameplate");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "specialSvip");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "blackDiamond");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "ranking");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "nicknameEmoji");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "realName");
                    // Stays null when the result is empty. That null is exactly what call() hands
                    // back, so callers must check for it before using the Member.
                    Member member = null;
                    if (query.moveToFirst()) {
                        member = new Member();
                        // Text columns are tested with isNull first, so a SQL NULL reaches the
                        // setter explicitly as a Java null.
                        member.setUniqueId(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
                        member.setGroupId(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                        member.setMark(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                        member.setShowName(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                        member.setUserId(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                        // Number columns are read with getInt or getLong and no isNull check, so
                        // they never produce a Java null here; what a NULL cell turns into depends
                        // on the cursor.
                        member.setProhibitSpeak(query.getInt(columnIndexOrThrow6));
                        // The only column read as a long, so a stored value such as 3000000000
                        // keeps its full size, where getInt could not fit it into an int.
                        member.setProhibitSpeakTime(query.getLong(columnIndexOrThrow7));
                        member.setRole(query.getInt(columnIndexOrThrow8));
                        member.setPortrait(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                        member.setBeautifulNumber(query.getInt(columnIndexOrThrow10));
                        member.setVipType(query.getInt(columnIndexOrThrow11));
                        member.setNickNameColour(query.getInt(columnIndexOrThrow12));
                        member.setBubbleUrl(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                        member.setFontColor(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
                        member.setPendantUrl(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
                        member.setAccount(query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16));
                        member.setOnly(query.getInt(columnIndexOrThrow17));
                        member.setVipGrade(query.getInt(columnIndexOrThrow18));
                        member.setNameplate(query.getInt(columnIndexOrThrow19));
                        member.setSpecialSvip(query.getInt(columnIndexOrThrow20));
                        member.setBlackDiamond(query.getInt(columnIndexOrThrow21));
                        member.setRanking(query.getInt(columnIndexOrThrow22));
                        member.setNicknameEmoji(query.isNull(columnIndexOrThrow23) ? null : query.getString(columnIndexOrThrow23));
                        // realName is read with getInt like the flag columns above, so its setter
                        // receives a number, not text.
                        member.setRealName(query.getInt(columnIndexOrThrow24));
                    }
                    // Returned from inside try, so the finally block below still runs before the
                    // caller sees the Member.
                    return member;
                } finally {
                    // The cursor is closed before the statement is released. Both steps sit in
                    // finally, so they run the same way after a normal return and after an
                    // exception from any index lookup or getter.
                    query.close();
                    // After this the statement is back in Room's pool and may be acquired
                    // elsewhere, so a kind 0 task must not be run a second time.
                    roomSQLiteQuery.release();
                }
            // Reads the same 24 columns into a Member in the same way as case 0; this branch
            // differs only in its finally block.
            case 1:
                Cursor query2 = DBUtil.query(memberDaoImpl.__db, roomSQLiteQuery, false, null);
                try {
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query2, "uniqueId");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query2, "groupId");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query2, "mark");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query2, "showName");
                    int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query2, "userId");
                    int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query2, "prohibitSpeak");
                    int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query2, "prohibitSpeakTime");
                    int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query2, "role");
                    int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query2, "portrait");
                    int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query2, "beautifulNumber");
                    int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query2, "vipType");
                    int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query2, "nickNameColour");
                    int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query2, "bubbleUrl");
                    int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(query2, "fontColor");
                    int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(query2, "pendantUrl");
                    int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(query2, "account");
                    int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(query2, "only");
                    int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(query2, "vipGrade");
                    int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(query2, "nameplate");
                    int columnIndexOrThrow44 = CursorUtil.getColumnIndexOrThrow(query2, "specialSvip");
                    int columnIndexOrThrow45 = CursorUtil.getColumnIndexOrThrow(query2, "blackDiamond");
                    int columnIndexOrThrow46 = CursorUtil.getColumnIndexOrThrow(query2, "ranking");
                    int columnIndexOrThrow47 = CursorUtil.getColumnIndexOrThrow(query2, "nicknameEmoji");
                    int columnIndexOrThrow48 = CursorUtil.getColumnIndexOrThrow(query2, "realName");
                    Member member2 = null;
                    // Each call runs the query again and moves a fresh cursor to the first row, so
                    // repeated calls build a new Member from the table as it is at that moment.
                    if (query2.moveToFirst()) {
                        member2 = new Member();
                        member2.setUniqueId(query2.isNull(columnIndexOrThrow25) ? null : query2.getString(columnIndexOrThrow25));
                        member2.setGroupId(query2.isNull(columnIndexOrThrow26) ? null : query2.getString(columnIndexOrThrow26));
                        member2.setMark(query2.isNull(columnIndexOrThrow27) ? null : query2.getString(columnIndexOrThrow27));
                        member2.setShowName(query2.isNull(columnIndexOrThrow28) ? null : query2.getString(columnIndexOrThrow28));
                        member2.setUserId(query2.isNull(columnIndexOrThrow29) ? null : query2.getString(columnIndexOrThrow29));
                        member2.setProhibitSpeak(query2.getInt(columnIndexOrThrow30));
                        member2.setProhibitSpeakTime(query2.getLong(columnIndexOrThrow31));
                        member2.setRole(query2.getInt(columnIndexOrThrow32));
                        member2.setPortrait(query2.isNull(columnIndexOrThrow33) ? null : query2.getString(columnIndexOrThrow33));
                        member2.setBeautifulNumber(query2.getInt(columnIndexOrThrow34));
                        member2.setVipType(query2.getInt(columnIndexOrThrow35));
                        member2.setNickNameColour(query2.getInt(columnIndexOrThrow36));
                        member2.setBubbleUrl(query2.isNull(columnIndexOrThrow37) ? null : query2.getString(columnIndexOrThrow37));
                        member2.setFontColor(query2.isNull(columnIndexOrThrow38) ? null : query2.getString(columnIndexOrThrow38));
                        member2.setPendantUrl(query2.isNull(columnIndexOrThrow39) ? null : query2.getString(columnIndexOrThrow39));
                        member2.setAccount(query2.isNull(columnIndexOrThrow40) ? null : query2.getString(columnIndexOrThrow40));
                        member2.setOnly(query2.getInt(columnIndexOrThrow41));
                        member2.setVipGrade(query2.getInt(columnIndexOrThrow42));
                        member2.setNameplate(query2.getInt(columnIndexOrThrow43));
                        member2.setSpecialSvip(query2.getInt(columnIndexOrThrow44));
                        member2.setBlackDiamond(query2.getInt(columnIndexOrThrow45));
                        member2.setRanking(query2.getInt(columnIndexOrThrow46));
                        member2.setNicknameEmoji(query2.isNull(columnIndexOrThrow47) ? null : query2.getString(columnIndexOrThrow47));
                        member2.setRealName(query2.getInt(columnIndexOrThrow48));
                    }
                    return member2;
                } finally {
                    // Only the cursor is closed; the statement stays bound and unreleased, which
                    // is what keeps a repeat call() valid for this kind.
                    query2.close();
                }
            // Handles kind 2 from call(), and any other value not listed above when queryMember is
            // invoked directly; it maps and releases exactly like case 0.
            default:
                Cursor query3 = DBUtil.query(memberDaoImpl.__db, roomSQLiteQuery, false, null);
                try {
                    int columnIndexOrThrow49 = CursorUtil.getColumnIndexOrThrow(query3, "uniqueId");
                    int columnIndexOrThrow50 = CursorUtil.getColumnIndexOrThrow(query3, "groupId");
                    int columnIndexOrThrow51 = CursorUtil.getColumnIndexOrThrow(query3, "mark");
                    int columnIndexOrThrow52 = CursorUtil.getColumnIndexOrThrow(query3, "showName");
                    int columnIndexOrThrow53 = CursorUtil.getColumnIndexOrThrow(query3, "userId");
                    int columnIndexOrThrow54 = CursorUtil.getColumnIndexOrThrow(query3, "prohibitSpeak");
                    int columnIndexOrThrow55 = CursorUtil.getColumnIndexOrThrow(query3, "prohibitSpeakTime");
                    int columnIndexOrThrow56 = CursorUtil.getColumnIndexOrThrow(query3, "role");
                    int columnIndexOrThrow57 = CursorUtil.getColumnIndexOrThrow(query3, "portrait");
                    int columnIndexOrThrow58 = CursorUtil.getColumnIndexOrThrow(query3, "beautifulNumber");
                    int columnIndexOrThrow59 = CursorUtil.getColumnIndexOrThrow(query3, "vipType");
                    int columnIndexOrThrow60 = CursorUtil.getColumnIndexOrThrow(query3, "nickNameColour");
                    int columnIndexOrThrow61 = CursorUtil.getColumnIndexOrThrow(query3, "bubbleUrl");
                    int columnIndexOrThrow62 = CursorUtil.getColumnIndexOrThrow(query3, "fontColor");
                    int columnIndexOrThrow63 = CursorUtil.getColumnIndexOrThrow(query3, "pendantUrl");
                    int columnIndexOrThrow64 = CursorUtil.getColumnIndexOrThrow(query3, "account");
                    int columnIndexOrThrow65 = CursorUtil.getColumnIndexOrThrow(query3, "only");
                    int columnIndexOrThrow66 = CursorUtil.getColumnIndexOrThrow(query3, "vipGrade");
                    int columnIndexOrThrow67 = CursorUtil.getColumnIndexOrThrow(query3, "nameplate");
                    int columnIndexOrThrow68 = CursorUtil.getColumnIndexOrThrow(query3, "specialSvip");
                    int columnIndexOrThrow69 = CursorUtil.getColumnIndexOrThrow(query3, "blackDiamond");
                    int columnIndexOrThrow70 = CursorUtil.getColumnIndexOrThrow(query3, "ranking");
                    int columnIndexOrThrow71 = CursorUtil.getColumnIndexOrThrow(query3, "nicknameEmoji");
                    int columnIndexOrThrow72 = CursorUtil.getColumnIndexOrThrow(query3, "realName");
                    Member member3 = null;
                    // Same first-row-only rule as case 0: an empty result leaves member3 null, and
                    // that null is returned.
                    if (query3.moveToFirst()) {
                        member3 = new Member();
                        member3.setUniqueId(query3.isNull(columnIndexOrThrow49) ? null : query3.getString(columnIndexOrThrow49));
                        member3.setGroupId(query3.isNull(columnIndexOrThrow50) ? null : query3.getString(columnIndexOrThrow50));
                        member3.setMark(query3.isNull(columnIndexOrThrow51) ? null : query3.getString(columnIndexOrThrow51));
                        member3.setShowName(query3.isNull(columnIndexOrThrow52) ? null : query3.getString(columnIndexOrThrow52));
                        member3.setUserId(query3.isNull(columnIndexOrThrow53) ? null : query3.getString(columnIndexOrThrow53));
                        member3.setProhibitSpeak(query3.getInt(columnIndexOrThrow54));
                        member3.setProhibitSpeakTime(query3.getLong(columnIndexOrThrow55));
                        member3.setRole(query3.getInt(columnIndexOrThrow56));
                        member3.setPortrait(query3.isNull(columnIndexOrThrow57) ? null : query3.getString(columnIndexOrThrow57));
                        member3.setBeautifulNumber(query3.getInt(columnIndexOrThrow58));
                        member3.setVipType(query3.getInt(columnIndexOrThrow59));
                        member3.setNickNameColour(query3.getInt(columnIndexOrThrow60));
                        member3.setBubbleUrl(query3.isNull(columnIndexOrThrow61) ? null : query3.getString(columnIndexOrThrow61));
                        member3.setFontColor(query3.isNull(columnIndexOrThrow62) ? null : query3.getString(columnIndexOrThrow62));
                        member3.setPendantUrl(query3.isNull(columnIndexOrThrow63) ? null : query3.getString(columnIndexOrThrow63));
                        member3.setAccount(query3.isNull(columnIndexOrThrow64) ? null : query3.getString(columnIndexOrThrow64));
                        member3.setOnly(query3.getInt(columnIndexOrThrow65));
                        member3.setVipGrade(query3.getInt(columnIndexOrThrow66));
                        member3.setNameplate(query3.getInt(columnIndexOrThrow67));
                        member3.setSpecialSvip(query3.getInt(columnIndexOrThrow68));
                        member3.setBlackDiamond(query3.getInt(columnIndexOrThrow69));
                        member3.setRanking(query3.getInt(columnIndexOrThrow70));
                        member3.setNicknameEmoji(query3.isNull(columnIndexOrThrow71) ? null : query3.getString(columnIndexOrThrow71));
                        member3.setRealName(query3.getInt(columnIndexOrThrow72));
                    }
                    return member3;
                } finally {
                    // Releases just as case 0 does, so a kind 2 task can run only once.
                    query3.close();
                    roomSQLiteQuery.release();
                }
        }
    }

    /**
     * Maps every result row, in cursor order, into a new Member and returns them all; an empty
     * result gives an empty list, never null. As in queryMember, the 24 column indices are
     * resolved first, so a missing column throws before the loop, and the cursor is still closed
     * and the statement released.
     */
    public final ArrayList queryMembers() {
        RoomSQLiteQuery roomSQLiteQuery = this.statement;
        MemberDaoImpl memberDaoImpl = this.dao;
        // All three branches map rows identically and release the statement afterwards, so through
        // call() every list kind can run only once. Apart from the kind, the only thing that
        // differs between list tasks is the statement each was built with.
        switch (this.kind) {
            case 3:
                // Same synchronous, uncopied and uncancellable query as in queryMember.
                Cursor query = DBUtil.query(memberDaoImpl.__db, roomSQLiteQuery, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "uniqueId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "groupId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "mark");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "showName");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "userId");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "prohibitSpeak");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "prohibitSpeakTime");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "role");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "portrait");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "beautifulNumber");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "vipType");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "nickNameColour");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "bubbleUrl");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "fontColor");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "pendantUrl");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "account");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "only");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "vipGrade");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "nameplate");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "specialSvip");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "blackDiamond");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "ranking");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "nicknameEmoji");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "realName");
                    // Presized from getCount. A result of 12 rows gives capacity 12, so adding
                    // each Member never grows the backing array, and 0 rows gives an empty list
                    // with capacity 0.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    // A new cursor sits before its first row, so the first moveToNext moves to row
                    // 0, and the loop ends when moveToNext returns false after the last row. An
                    // empty result skips the body entirely.
                    while (query.moveToNext()) {
                        // A fresh Member for each row keeps list entries distinct; reusing one
                        // instance would leave every element holding the last row's values.
                        Member member = new Member();
                        // nicknameEmoji is declared inside the loop, so each row starts from null. A NULL
                        // nicknameEmoji therefore never inherits the previous row's text.
                        String nicknameEmoji = null;
                        member.setUniqueId(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
                        member.setGroupId(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                        member.setMark(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                        member.setShowName(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                        member.setUserId(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                        member.setProhibitSpeak(query.getInt(columnIndexOrThrow6));
                        member.setProhibitSpeakTime(query.getLong(columnIndexOrThrow7));
                        member.setRole(query.getInt(columnIndexOrThrow8));
                        member.setPortrait(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                        member.setBeautifulNumber(query.getInt(columnIndexOrThrow10));
                        member.setVipType(query.getInt(columnIndexOrThrow11));
                        member.setNickNameColour(query.getInt(columnIndexOrThrow12));
                        member.setBubbleUrl(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                        member.setFontColor(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
                        member.setPendantUrl(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
                        member.setAccount(query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16));
                        member.setOnly(query.getInt(columnIndexOrThrow17));
                        member.setVipGrade(query.getInt(columnIndexOrThrow18));
                        member.setNameplate(query.getInt(columnIndexOrThrow19));
                        member.setSpecialSvip(query.getInt(columnIndexOrThrow20));
                        member.setBlackDiamond(query.getInt(columnIndexOrThrow21));
                        member.setRanking(query.getInt(columnIndexOrThrow22));
                        if (!query.isNull(columnIndexOrThrow23)) {
                            nicknameEmoji = query.getString(columnIndexOrThrow23);
                        }
                        member.setNicknameEmoji(nicknameEmoji);
                        member.setRealName(query.getInt(columnIndexOrThrow24));
                        // Appending in cursor order keeps whatever ordering the statement's SQL
                        // produces.
                        arrayList.add(member);
                    }
                    // The list holds only plain Members, so it stays usable after the cursor below
                    // has been closed.
                    return arrayList;
                } finally {
                    query.close();
                    // Unlike kind 1 in queryMember, this branch always releases, so a kind 3 task
                    // cannot be called again.
                    roomSQLiteQuery.release();
                }
            // Same column lookup, row loop and cleanup as case 3, with its own local indices.
            case 4:
                Cursor query2 = DBUtil.query(memberDaoImpl.__db, roomSQLiteQuery, false, null);
                try {
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query2, "uniqueId");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query2, "groupId");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query2, "mark");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query2, "showName");
                    int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query2, "userId");
                    int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query2, "prohibitSpeak");
                    int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query2, "prohibitSpeakTime");
                    int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query2, "role");
                    int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query2, "portrait");
                    int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query2, "beautifulNumber");
                    int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query2, "vipType");
                    int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query2, "nickNameColour");
                    int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query2, "bubbleUrl");
                    int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(query2, "fontColor");
                    int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(query2, "pendantUrl");
                    int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(query2, "account");
                    int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(query2, "only");
                    int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(query2, "vipGrade");
                    int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(query2, "nameplate");
                    int columnIndexOrThrow44 = CursorUtil.getColumnIndexOrThrow(query2, "specialSvip");
                    int columnIndexOrThrow45 = CursorUtil.getColumnIndexOrThrow(query2, "blackDiamond");
                    int columnIndexOrThrow46 = CursorUtil.getColumnIndexOrThrow(query2, "ranking");
                    int columnIndexOrThrow47 = CursorUtil.getColumnIndexOrThrow(query2, "nicknameEmoji");
                    int columnIndexOrThrow48 = CursorUtil.getColumnIndexOrThrow(query2, "realName");
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        Member member2 = new Member();
                        String nicknameEmoji = null;
                        member2.setUniqueId(query2.isNull(columnIndexOrThrow25) ? null : query2.getString(columnIndexOrThrow25));
                        member2.setGroupId(query2.isNull(columnIndexOrThrow26) ? null : query2.getString(columnIndexOrThrow26));
                        member2.setMark(query2.isNull(columnIndexOrThrow27) ? null : query2.getString(columnIndexOrThrow27));
                        member2.setShowName(query2.isNull(columnIndexOrThrow28) ? null : query2.getString(columnIndexOrThrow28));
                        member2.setUserId(query2.isNull(columnIndexOrThrow29) ? null : query2.getString(columnIndexOrThrow29));
                        member2.setProhibitSpeak(query2.getInt(columnIndexOrThrow30));
                        member2.setProhibitSpeakTime(query2.getLong(columnIndexOrThrow31));
                        member2.setRole(query2.getInt(columnIndexOrThrow32));
                        member2.setPortrait(query2.isNull(columnIndexOrThrow33) ? null : query2.getString(columnIndexOrThrow33));
                        member2.setBeautifulNumber(query2.getInt(columnIndexOrThrow34));
                        member2.setVipType(query2.getInt(columnIndexOrThrow35));
                        member2.setNickNameColour(query2.getInt(columnIndexOrThrow36));
                        member2.setBubbleUrl(query2.isNull(columnIndexOrThrow37) ? null : query2.getString(columnIndexOrThrow37));
                        member2.setFontColor(query2.isNull(columnIndexOrThrow38) ? null : query2.getString(columnIndexOrThrow38));
                        member2.setPendantUrl(query2.isNull(columnIndexOrThrow39) ? null : query2.getString(columnIndexOrThrow39));
                        member2.setAccount(query2.isNull(columnIndexOrThrow40) ? null : query2.getString(columnIndexOrThrow40));
                        member2.setOnly(query2.getInt(columnIndexOrThrow41));
                        member2.setVipGrade(query2.getInt(columnIndexOrThrow42));
                        member2.setNameplate(query2.getInt(columnIndexOrThrow43));
                        member2.setSpecialSvip(query2.getInt(columnIndexOrThrow44));
                        member2.setBlackDiamond(query2.getInt(columnIndexOrThrow45));
                        member2.setRanking(query2.getInt(columnIndexOrThrow46));
                        if (!query2.isNull(columnIndexOrThrow47)) {
                            nicknameEmoji = query2.getString(columnIndexOrThrow47);
                        }
                        member2.setNicknameEmoji(nicknameEmoji);
                        member2.setRealName(query2.getInt(columnIndexOrThrow48));
                        arrayList2.add(member2);
                    }
                    return arrayList2;
                } finally {
                    query2.close();
                    // Kind 4 can run only once, for the same reason as kind 3.
                    roomSQLiteQuery.release();
                }
            // Through call(), this branch serves every kind outside 0 to 4, negative kinds
            // included. If queryMembers is called directly, kinds 0 to 2 also land here and get a
            // list.
            default:
                Cursor query3 = DBUtil.query(memberDaoImpl.__db, roomSQLiteQuery, false, null);
                try {
                    int columnIndexOrThrow49 = CursorUtil.getColumnIndexOrThrow(query3, "uniqueId");
                    int columnIndexOrThrow50 = CursorUtil.getColumnIndexOrThrow(query3, "groupId");
                    int columnIndexOrThrow51 = CursorUtil.getColumnIndexOrThrow(query3, "mark");
                    int columnIndexOrThrow52 = CursorUtil.getColumnIndexOrThrow(query3, "showName");
                    int columnIndexOrThrow53 = CursorUtil.getColumnIndexOrThrow(query3, "userId");
                    int columnIndexOrThrow54 = CursorUtil.getColumnIndexOrThrow(query3, "prohibitSpeak");
                    int columnIndexOrThrow55 = CursorUtil.getColumnIndexOrThrow(query3, "prohibitSpeakTime");
                    int columnIndexOrThrow56 = CursorUtil.getColumnIndexOrThrow(query3, "role");
                    int columnIndexOrThrow57 = CursorUtil.getColumnIndexOrThrow(query3, "portrait");
                    int columnIndexOrThrow58 = CursorUtil.getColumnIndexOrThrow(query3, "beautifulNumber");
                    int columnIndexOrThrow59 = CursorUtil.getColumnIndexOrThrow(query3, "vipType");
                    int columnIndexOrThrow60 = CursorUtil.getColumnIndexOrThrow(query3, "nickNameColour");
                    int columnIndexOrThrow61 = CursorUtil.getColumnIndexOrThrow(query3, "bubbleUrl");
                    int columnIndexOrThrow62 = CursorUtil.getColumnIndexOrThrow(query3, "fontColor");
                    int columnIndexOrThrow63 = CursorUtil.getColumnIndexOrThrow(query3, "pendantUrl");
                    int columnIndexOrThrow64 = CursorUtil.getColumnIndexOrThrow(query3, "account");
                    int columnIndexOrThrow65 = CursorUtil.getColumnIndexOrThrow(query3, "only");
                    int columnIndexOrThrow66 = CursorUtil.getColumnIndexOrThrow(query3, "vipGrade");
                    int columnIndexOrThrow67 = CursorUtil.getColumnIndexOrThrow(query3, "nameplate");
                    int columnIndexOrThrow68 = CursorUtil.getColumnIndexOrThrow(query3, "specialSvip");
                    int columnIndexOrThrow69 = CursorUtil.getColumnIndexOrThrow(query3, "blackDiamond");
                    int columnIndexOrThrow70 = CursorUtil.getColumnIndexOrThrow(query3, "ranking");
                    int columnIndexOrThrow71 = CursorUtil.getColumnIndexOrThrow(query3, "nicknameEmoji");
                    int columnIndexOrThrow72 = CursorUtil.getColumnIndexOrThrow(query3, "realName");
                    // Presized to the row count, the same as the other list branches.
                    ArrayList arrayList3 = new ArrayList(query3.getCount());
                    while (query3.moveToNext()) {
                        Member member3 = new Member();
                        String nicknameEmoji = null;
                        member3.setUniqueId(query3.isNull(columnIndexOrThrow49) ? null : query3.getString(columnIndexOrThrow49));
                        member3.setGroupId(query3.isNull(columnIndexOrThrow50) ? null : query3.getString(columnIndexOrThrow50));
                        member3.setMark(query3.isNull(columnIndexOrThrow51) ? null : query3.getString(columnIndexOrThrow51));
                        member3.setShowName(query3.isNull(columnIndexOrThrow52) ? null : query3.getString(columnIndexOrThrow52));
                        member3.setUserId(query3.isNull(columnIndexOrThrow53) ? null : query3.getString(columnIndexOrThrow53));
                        member3.setProhibitSpeak(query3.getInt(columnIndexOrThrow54));
                        member3.setProhibitSpeakTime(query3.getLong(columnIndexOrThrow55));
                        member3.setRole(query3.getInt(columnIndexOrThrow56));
                        member3.setPortrait(query3.isNull(columnIndexOrThrow57) ? null : query3.getString(columnIndexOrThrow57));
                        member3.setBeautifulNumber(query3.getInt(columnIndexOrThrow58));
                        member3.setVipType(query3.getInt(columnIndexOrThrow59));
                        member3.setNickNameColour(query3.getInt(columnIndexOrThrow60));
                        member3.setBubbleUrl(query3.isNull(columnIndexOrThrow61) ? null : query3.getString(columnIndexOrThrow61));
                        member3.setFontColor(query3.isNull(columnIndexOrThrow62) ? null : query3.getString(columnIndexOrThrow62));
                        member3.setPendantUrl(query3.isNull(columnIndexOrThrow63) ? null : query3.getString(columnIndexOrThrow63));
                        member3.setAccount(query3.isNull(columnIndexOrThrow64) ? null : query3.getString(columnIndexOrThrow64));
                        member3.setOnly(query3.getInt(columnIndexOrThrow65));
                        member3.setVipGrade(query3.getInt(columnIndexOrThrow66));
                        member3.setNameplate(query3.getInt(columnIndexOrThrow67));
                        member3.setSpecialSvip(query3.getInt(columnIndexOrThrow68));
                        member3.setBlackDiamond(query3.getInt(columnIndexOrThrow69));
                        member3.setRanking(query3.getInt(columnIndexOrThrow70));
                        // Only a non-NULL cell replaces the null set at the top of the loop body.
                        if (!query3.isNull(columnIndexOrThrow71)) {
                            nicknameEmoji = query3.getString(columnIndexOrThrow71);
                        }
                        member3.setNicknameEmoji(nicknameEmoji);
                        member3.setRealName(query3.getInt(columnIndexOrThrow72));
                        arrayList3.add(member3);
                    }
                    // Returned from inside try, so the cursor is closed and the statement released
                    // before the caller receives the list.
                    return arrayList3;
                } finally {
                    query3.close();
                    roomSQLiteQuery.release();
                }
        }
    }
}
