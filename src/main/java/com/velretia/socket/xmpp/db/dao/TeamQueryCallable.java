/*
 * Runs one Room query against the database held by a GroupDaoImpl and turns the resulting Cursor
 * rows into Group or TeamModel objects. The integer queryType, fixed at construction, picks both
 * the result shape and the cleanup. call() sends 0 to 2 through queryTeams() for lists, 3 to
 * queryFirstGroup() for a single Group, and every other value through queryTeam() for a single
 * TeamModel; the two public methods then switch on queryType again. Each reader resolves column
 * indexes by name once, walks the cursor, maps SQL NULL to Java null on reference-typed fields,
 * and closes the cursor in a finally block. Every reader except the inline path of queryTeam()
 * also releases the shared RoomSQLiteQuery in that block; for queryType 5 that release happens in
 * finalize().
 */
package com.velretia.socket.xmpp.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.velretia.socket.xmpp.db.model.Group;
import com.velretia.socket.xmpp.db.model.TeamModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Implements the raw Callable type, so call() returns Object and the caller must cast the result
 * to ArrayList, Group or TeamModel to match the queryType it passed in. Each instance holds one
 * RoomSQLiteQuery. Most reader paths release that query at the end of their run, so on those paths
 * the instance must not be run a second time.
 */
public final class TeamQueryCallable implements Callable {
    /**
     * Read by call(), queryTeams(), queryTeam() and finalize(). 0 gives a TeamModel list via
     * queryTeamList(), 1 a Group list, 2 a TeamModel list via the inline loop of queryTeams(), 3
     * the first Group or null, and 4 the first TeamModel via queryFirstTeam(). Any other value
     * gives the first TeamModel via the inline path of queryTeam(). Only 5 makes finalize()
     * release the query.
     */
    public final int queryType;
    /**
     * Only its __db field is used; every reader passes it to DBUtil.query as the database to run
     * against, and no DAO method is ever called on it.
     */
    public final GroupDaoImpl dao;
    /**
     * Holds the SQL and its bound arguments. Every column name a reader looks up must appear in
     * this query's result set, or getColumnIndexOrThrow throws before any row is read. Once
     * released back to Room's pool, this object must not be used again by this instance.
     */
    public final RoomSQLiteQuery roomQuery;

    /**
     * No check is made on queryType here. A value outside 0 to 5, including a negative one, is
     * accepted and later routed by call() to the same reader as 5, while finalize() acts only on
     * exactly 5.
     */
    public TeamQueryCallable(GroupDaoImpl dao, RoomSQLiteQuery roomQuery, int queryType) {
        // The three fields are final and set only here, so the query, the DAO and the dispatch
        // choice stay fixed for the life of the instance.
        this.queryType = queryType;
        this.dao = dao;
        this.roomQuery = roomQuery;
    }

    /**
     * Dispatches in two levels: this switch picks a family of readers, and queryTeams() or
     * queryTeam() switches on queryType again to pick the exact reader. For example, queryType 1
     * goes to queryTeams(), whose case 1 calls queryGroupList() and yields an ArrayList of Group.
     * queryType 5 falls to the default here and again inside queryTeam(), ending in its inline
     * single-row read.
     */
    @Override
    public final Object call() {
        switch (this.queryType) {
            // Cases 0, 1 and 2 all do the same thing here because queryTeams() re-dispatches.
            // Changing which reader one of these types uses must be done inside queryTeams(), not
            // in this switch.
            case 0:
                return queryTeams();
            case 1:
                return queryTeams();
            case 2:
                return queryTeams();
            // Type 3 is the only type that yields a single Group rather than a TeamModel. The
            // result is null when the query returns no rows.
            case 3:
                return queryFirstGroup();
            // Type 4 reaches queryFirstTeam() through queryTeam()'s own switch. That reader
            // releases the query in its finally block, unlike queryTeam()'s inline path.
            case 4:
                return queryTeam();
            // Covers 5 and every value outside 0 to 4. All of them use queryTeam()'s inline read,
            // which closes the cursor but leaves roomQuery unreleased.
            default:
                return queryTeam();
        }
    }

    /**
     * Runs only when the garbage collector finalizes this instance, at an unspecified time or
     * possibly never, so the release for type 5 is not tied to the end of call(). For type 5 the
     * method releases the query and returns without calling super.finalize(); for any other type
     * it only delegates to Object.finalize().
     */
    @Override
    public final void finalize() throws Throwable {
        switch (this.queryType) {
            case 5:
                // Returns the query object to Room's shared pool. From then on Room may hand the
                // same object to another acquirer, so nothing may touch roomQuery after this
                // point.
                this.roomQuery.release();
                return;
            default:
                // Object.finalize() does nothing, so for types 0 to 4 finalization has no effect
                // on the query. If call() ran for those types, the reader it used has already
                // released the query in its own finally block.
                super.finalize();
                return;
        }
    }

    /**
     * Reached for queryType 1. It maps every row to a Group using 16 named columns and returns the
     * list in cursor order. An empty result gives an empty list, never null. The cursor is closed
     * and the query released even if a lookup or a read throws, so such an exception leaves call()
     * only after cleanup.
     */
    private ArrayList queryGroupList() {
        // Passing false for maybeCopy makes Room return the database cursor directly instead of a
        // copied one, and the null argument means no cancellation signal is attached. This line
        // runs before the try, so if opening the query throws, the finally block below does not
        // run for it.
        Cursor query = DBUtil.query(this.dao.__db, this.roomQuery, false, null);
        try {
            // Column positions are looked up once, before the loop, so each row read uses plain
            // integer indexes. A name absent from the result set throws IllegalArgumentException
            // here, before any Group is built.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "cover");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "mark");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "groupNo");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "groupMaxCount");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "groupCount");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "state");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "role");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "nicknameEmoji");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "nicknameColour");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "beautifulNumber");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "groupMark");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "isSelect");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "allowProhibitSpeak");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "allowProhibitSpeakTime");
            // Sizes the list from the row count up front. For example, 12 rows give capacity 12,
            // so adding them never grows the backing array.
            ArrayList arrayList = new ArrayList(query.getCount());
            // A freshly returned cursor sits before the first row, so the first moveToNext() lands
            // on row 0. The loop ends when moveToNext() returns false past the last row; with no
            // rows the body never runs.
            while (query.moveToNext()) {
                // A new Group is created for each row, so list elements never share an instance.
                Group group = new Group();
                // String columns are checked with isNull first so that SQL NULL becomes Java null.
                // The same guard applies to cover, name, mark, groupNo, nicknameEmoji and
                // groupMark.
                group.setId(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
                group.setCover(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                group.setName(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                group.setMark(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                group.setGroupNo(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                // Integer columns are read with getInt and no null check. A NULL stored in one of
                // them arrives as the cursor's numeric value for NULL and cannot be told apart
                // from a real stored number.
                group.setGroupMaxCount(query.getInt(columnIndexOrThrow6));
                group.setGroupCount(query.getInt(columnIndexOrThrow7));
                group.setState(query.getInt(columnIndexOrThrow8));
                group.setRole(query.getInt(columnIndexOrThrow9));
                group.setNicknameEmoji(query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10));
                group.setNicknameColour(query.getInt(columnIndexOrThrow11));
                group.setBeautifulNumber(query.getInt(columnIndexOrThrow12));
                group.setGroupMark(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                // isSelect is stored as an integer and becomes a boolean by comparison with 0. So
                // 0 gives false, 1 gives true, and any other non-zero value such as 2 or -1 also
                // gives true.
                group.setSelect(query.getInt(columnIndexOrThrow14) != 0);
                group.setAllowProhibitSpeak(query.getInt(columnIndexOrThrow15));
                group.setAllowProhibitSpeakTime(query.getInt(columnIndexOrThrow16));
                // Rows are appended as the cursor visits them, so list order equals the row order
                // the SQL produced.
                arrayList.add(group);
            }
            // The finally block still runs after this return, so the caller receives the list only
            // after the cursor is closed and the query released. The list is complete before
            // either happens.
            return arrayList;
        } finally {
            // The close runs on both the success and the exception path, so no reader call leaves
            // its cursor open.
            query.close();
            // After release, a second run of this instance would execute a query object that Room
            // may already have handed to another caller. This is why the callable is single-use on
            // this path.
            this.roomQuery.release();
        }
    }

    /**
     * Reached for queryType 0. It maps every row to a TeamModel using 89 named columns. The body
     * matches the inline loop in queryTeams() used by queryType 2, and the same 89 columns are
     * read by queryFirstTeam() and queryTeam(). A column change made in only one of these readers
     * would make the types return different fields.
     */
    private ArrayList queryTeamList() {
        // The SQL behind roomQuery must select all 89 names looked up below. One name missing from
        // the result set makes the whole read fail, not just that field.
        Cursor query = DBUtil.query(this.dao.__db, this.roomQuery, false, null);
        try {
            // The first 73 lookups are columns only TeamModel reads; Group never reads them.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "allowAnonymous");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "allowInvite");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "verifyWay");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "introduce");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "allowJoin");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "allowSearch");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "createTime");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "groupHorn");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "groupVerify");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "groupMemberList");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "protect");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "problem");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "label");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "searchMode");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "place");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "userId");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "updateTime");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "captureNotice");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "answer");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "top");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "topIssueTime");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "topIssuerId");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "topReportFlag");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "groupTopReadNumber");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "adminAmount");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "superAdminAmount");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "useDilatationFlag");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "housekeepPortrait");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query, "examine");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query, "examineGrade");
            int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query, "examineVip");
            int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query, "housekeepOpen");
            int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query, "qrCode");
            int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query, "speak");
            int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query, "blacklist");
            int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query, "screen");
            int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query, "sendLink");
            int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(query, "wordNumber");
            int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(query, "lastNumber");
            int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(query, "sendVideo");
            int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(query, "sendImg");
            int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(query, "saveImgVideo");
            int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(query, "forwardImgVideo");
            int columnIndexOrThrow44 = CursorUtil.getColumnIndexOrThrow(query, "sendCard");
            int columnIndexOrThrow45 = CursorUtil.getColumnIndexOrThrow(query, "sendGroupCard");
            int columnIndexOrThrow46 = CursorUtil.getColumnIndexOrThrow(query, "sendCustomEmoji");
            int columnIndexOrThrow47 = CursorUtil.getColumnIndexOrThrow(query, "weight");
            int columnIndexOrThrow48 = CursorUtil.getColumnIndexOrThrow(query, "autoSpeak");
            int columnIndexOrThrow49 = CursorUtil.getColumnIndexOrThrow(query, "autoSpeakTime");
            int columnIndexOrThrow50 = CursorUtil.getColumnIndexOrThrow(query, "sendEfficacyTime");
            int columnIndexOrThrow51 = CursorUtil.getColumnIndexOrThrow(query, "autoSpeakPush");
            int columnIndexOrThrow52 = CursorUtil.getColumnIndexOrThrow(query, "autoSpeakPushContent");
            int columnIndexOrThrow53 = CursorUtil.getColumnIndexOrThrow(query, "autoSpeakWithdraw");
            int columnIndexOrThrow54 = CursorUtil.getColumnIndexOrThrow(query, "housekeepWelcomeOpen");
            int columnIndexOrThrow55 = CursorUtil.getColumnIndexOrThrow(query, "housekeepAnswerOpen");
            int columnIndexOrThrow56 = CursorUtil.getColumnIndexOrThrow(query, "housekeepTimingOpen");
            int columnIndexOrThrow57 = CursorUtil.getColumnIndexOrThrow(query, "housekeepSignOpen");
            int columnIndexOrThrow58 = CursorUtil.getColumnIndexOrThrow(query, "housekeepScreenOpen");
            int columnIndexOrThrow59 = CursorUtil.getColumnIndexOrThrow(query, "housekeepRecordingOpen");
            int columnIndexOrThrow60 = CursorUtil.getColumnIndexOrThrow(query, "housekeepSuperManage");
            int columnIndexOrThrow61 = CursorUtil.getColumnIndexOrThrow(query, "housekeepManage");
            int columnIndexOrThrow62 = CursorUtil.getColumnIndexOrThrow(query, "housekeepContinuousNum");
            int columnIndexOrThrow63 = CursorUtil.getColumnIndexOrThrow(query, "inOutNotice");
            int columnIndexOrThrow64 = CursorUtil.getColumnIndexOrThrow(query, "memberSendHorn");
            int columnIndexOrThrow65 = CursorUtil.getColumnIndexOrThrow(query, "groupPoll");
            int columnIndexOrThrow66 = CursorUtil.getColumnIndexOrThrow(query, "rank");
            int columnIndexOrThrow67 = CursorUtil.getColumnIndexOrThrow(query, "voteNum");
            int columnIndexOrThrow68 = CursorUtil.getColumnIndexOrThrow(query, "chatSetting");
            int columnIndexOrThrow69 = CursorUtil.getColumnIndexOrThrow(query, "reason");
            int columnIndexOrThrow70 = CursorUtil.getColumnIndexOrThrow(query, "source");
            int columnIndexOrThrow71 = CursorUtil.getColumnIndexOrThrow(query, "groupRiskTips");
            int columnIndexOrThrow72 = CursorUtil.getColumnIndexOrThrow(query, "riskFlag");
            int columnIndexOrThrow73 = CursorUtil.getColumnIndexOrThrow(query, "riskTime");
            // From here on, the 16 names are the same ones queryGroupList() reads. They feed the
            // matching setters on TeamModel, setId through setAllowProhibitSpeakTime, so each
            // TeamModel row also carries the fields a Group row would.
            int columnIndexOrThrow74 = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow75 = CursorUtil.getColumnIndexOrThrow(query, "cover");
            int columnIndexOrThrow76 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow77 = CursorUtil.getColumnIndexOrThrow(query, "mark");
            int columnIndexOrThrow78 = CursorUtil.getColumnIndexOrThrow(query, "groupNo");
            int columnIndexOrThrow79 = CursorUtil.getColumnIndexOrThrow(query, "groupMaxCount");
            int columnIndexOrThrow80 = CursorUtil.getColumnIndexOrThrow(query, "groupCount");
            int columnIndexOrThrow81 = CursorUtil.getColumnIndexOrThrow(query, "state");
            int columnIndexOrThrow82 = CursorUtil.getColumnIndexOrThrow(query, "role");
            int columnIndexOrThrow83 = CursorUtil.getColumnIndexOrThrow(query, "nicknameEmoji");
            int columnIndexOrThrow84 = CursorUtil.getColumnIndexOrThrow(query, "nicknameColour");
            int columnIndexOrThrow85 = CursorUtil.getColumnIndexOrThrow(query, "beautifulNumber");
            int columnIndexOrThrow86 = CursorUtil.getColumnIndexOrThrow(query, "groupMark");
            int columnIndexOrThrow87 = CursorUtil.getColumnIndexOrThrow(query, "isSelect");
            int columnIndexOrThrow88 = CursorUtil.getColumnIndexOrThrow(query, "allowProhibitSpeak");
            int columnIndexOrThrow89 = CursorUtil.getColumnIndexOrThrow(query, "allowProhibitSpeakTime");
            // With zero rows, getCount() is 0 and the loop below never runs, so the method returns
            // an empty list rather than null.
            ArrayList arrayList = new ArrayList(query.getCount());
            // Each iteration reads the current row completely before advancing, so every TeamModel
            // reflects exactly one row.
            while (query.moveToNext()) {
                TeamModel teamModel = new TeamModel();
                // Flag and count columns such as allowAnonymous are read straight as int without a
                // null check. A NULL in them is not distinguished from a stored value.
                teamModel.setAllowAnonymous(query.getInt(columnIndexOrThrow));
                teamModel.setAllowInvite(query.getInt(columnIndexOrThrow2));
                teamModel.setVerifyWay(query.getInt(columnIndexOrThrow3));
                // introduce, problem, label, place, userId, answer, top, topIssuerId,
                // housekeepPortrait, autoSpeakTime, autoSpeakPushContent, chatSetting, reason and
                // groupRiskTips all use the isNull guard, so a SQL NULL in any of them becomes
                // Java null.
                teamModel.setIntroduce(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                teamModel.setAllowJoin(query.getInt(columnIndexOrThrow5));
                teamModel.setAllowSearch(query.getInt(columnIndexOrThrow6));
                // createTime, updateTime, topIssueTime and sendEfficacyTime are read with getLong.
                // A value such as 5000000000, above the int maximum of 2147483647, therefore
                // arrives intact.
                teamModel.setCreateTime(query.getLong(columnIndexOrThrow7));
                teamModel.setGroupHorn(query.getInt(columnIndexOrThrow8));
                teamModel.setGroupVerify(query.getInt(columnIndexOrThrow9));
                teamModel.setGroupMemberList(query.getInt(columnIndexOrThrow10));
                teamModel.setProtect(query.getInt(columnIndexOrThrow11));
                teamModel.setProblem(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
                teamModel.setLabel(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                teamModel.setSearchMode(query.getInt(columnIndexOrThrow14));
                teamModel.setPlace(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
                teamModel.setUserId(query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16));
                teamModel.setUpdateTime(query.getLong(columnIndexOrThrow17));
                teamModel.setCaptureNotice(query.getInt(columnIndexOrThrow18));
                teamModel.setAnswer(query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19));
                teamModel.setTop(query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20));
                teamModel.setTopIssueTime(query.getLong(columnIndexOrThrow21));
                teamModel.setTopIssuerId(query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22));
                teamModel.setTopReportFlag(query.getInt(columnIndexOrThrow23));
                teamModel.setGroupTopReadNumber(query.getInt(columnIndexOrThrow24));
                teamModel.setAdminAmount(query.getInt(columnIndexOrThrow25));
                teamModel.setSuperAdminAmount(query.getInt(columnIndexOrThrow26));
                teamModel.setUseDilatationFlag(query.getInt(columnIndexOrThrow27));
                teamModel.setHousekeepPortrait(query.isNull(columnIndexOrThrow28) ? null : query.getString(columnIndexOrThrow28));
                teamModel.setExamine(query.getInt(columnIndexOrThrow29));
                teamModel.setExamineGrade(query.getInt(columnIndexOrThrow30));
                teamModel.setExamineVip(query.getInt(columnIndexOrThrow31));
                teamModel.setHousekeepOpen(query.getInt(columnIndexOrThrow32));
                teamModel.setQrCode(query.getInt(columnIndexOrThrow33));
                teamModel.setSpeak(query.getInt(columnIndexOrThrow34));
                teamModel.setBlacklist(query.getInt(columnIndexOrThrow35));
                teamModel.setScreen(query.getInt(columnIndexOrThrow36));
                teamModel.setSendLink(query.getInt(columnIndexOrThrow37));
                teamModel.setWordNumber(query.getInt(columnIndexOrThrow38));
                teamModel.setLastNumber(query.getInt(columnIndexOrThrow39));
                teamModel.setSendVideo(query.getInt(columnIndexOrThrow40));
                teamModel.setSendImg(query.getInt(columnIndexOrThrow41));
                teamModel.setSaveImgVideo(query.getInt(columnIndexOrThrow42));
                teamModel.setForwardImgVideo(query.getInt(columnIndexOrThrow43));
                teamModel.setSendCard(query.getInt(columnIndexOrThrow44));
                teamModel.setSendGroupCard(query.getInt(columnIndexOrThrow45));
                teamModel.setSendCustomEmoji(query.getInt(columnIndexOrThrow46));
                teamModel.setWeight(query.getInt(columnIndexOrThrow47));
                teamModel.setAutoSpeak(query.getInt(columnIndexOrThrow48));
                // autoSpeakTime is read as text, not as a number, so whatever string the row holds
                // is passed to the setter unchanged.
                teamModel.setAutoSpeakTime(query.isNull(columnIndexOrThrow49) ? null : query.getString(columnIndexOrThrow49));
                teamModel.setSendEfficacyTime(query.getLong(columnIndexOrThrow50));
                teamModel.setAutoSpeakPush(query.getInt(columnIndexOrThrow51));
                teamModel.setAutoSpeakPushContent(query.isNull(columnIndexOrThrow52) ? null : query.getString(columnIndexOrThrow52));
                teamModel.setAutoSpeakWithdraw(query.getInt(columnIndexOrThrow53));
                teamModel.setHousekeepWelcomeOpen(query.getInt(columnIndexOrThrow54));
                teamModel.setHousekeepAnswerOpen(query.getInt(columnIndexOrThrow55));
                teamModel.setHousekeepTimingOpen(query.getInt(columnIndexOrThrow56));
                teamModel.setHousekeepSignOpen(query.getInt(columnIndexOrThrow57));
                teamModel.setHousekeepScreenOpen(query.getInt(columnIndexOrThrow58));
                teamModel.setHousekeepRecordingOpen(query.getInt(columnIndexOrThrow59));
                teamModel.setHousekeepSuperManage(query.getInt(columnIndexOrThrow60));
                teamModel.setHousekeepManage(query.getInt(columnIndexOrThrow61));
                teamModel.setHousekeepContinuousNum(query.getInt(columnIndexOrThrow62));
                teamModel.setInOutNotice(query.getInt(columnIndexOrThrow63));
                teamModel.setMemberSendHorn(query.getInt(columnIndexOrThrow64));
                teamModel.setGroupPoll(query.getInt(columnIndexOrThrow65));
                teamModel.setRank(query.getInt(columnIndexOrThrow66));
                // voteNum is boxed: NULL gives null, while a stored 0 gives Integer 0. Unlike the
                // primitive int columns, the caller can tell an unset value from zero.
                teamModel.setVoteNum(query.isNull(columnIndexOrThrow67) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow67)));
                teamModel.setChatSetting(query.isNull(columnIndexOrThrow68) ? null : query.getString(columnIndexOrThrow68));
                teamModel.setReason(query.isNull(columnIndexOrThrow69) ? null : query.getString(columnIndexOrThrow69));
                teamModel.setSource(query.getInt(columnIndexOrThrow70));
                teamModel.setGroupRiskTips(query.isNull(columnIndexOrThrow71) ? null : query.getString(columnIndexOrThrow71));
                // riskFlag follows the same boxed pattern as voteNum, so null means the column
                // held NULL.
                teamModel.setRiskFlag(query.isNull(columnIndexOrThrow72) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow72)));
                // riskTime is boxed as Long under the same null rule. A stored value past int
                // range, such as 5000000000, is kept whole.
                teamModel.setRiskTime(query.isNull(columnIndexOrThrow73) ? null : Long.valueOf(query.getLong(columnIndexOrThrow73)));
                // These five string columns are the first of the 16 shared with Group, and they
                // carry the same isNull guard as in queryGroupList().
                teamModel.setId(query.isNull(columnIndexOrThrow74) ? null : query.getString(columnIndexOrThrow74));
                teamModel.setCover(query.isNull(columnIndexOrThrow75) ? null : query.getString(columnIndexOrThrow75));
                teamModel.setName(query.isNull(columnIndexOrThrow76) ? null : query.getString(columnIndexOrThrow76));
                teamModel.setMark(query.isNull(columnIndexOrThrow77) ? null : query.getString(columnIndexOrThrow77));
                teamModel.setGroupNo(query.isNull(columnIndexOrThrow78) ? null : query.getString(columnIndexOrThrow78));
                teamModel.setGroupMaxCount(query.getInt(columnIndexOrThrow79));
                teamModel.setGroupCount(query.getInt(columnIndexOrThrow80));
                teamModel.setState(query.getInt(columnIndexOrThrow81));
                teamModel.setRole(query.getInt(columnIndexOrThrow82));
                teamModel.setNicknameEmoji(query.isNull(columnIndexOrThrow83) ? null : query.getString(columnIndexOrThrow83));
                teamModel.setNicknameColour(query.getInt(columnIndexOrThrow84));
                teamModel.setBeautifulNumber(query.getInt(columnIndexOrThrow85));
                teamModel.setGroupMark(query.isNull(columnIndexOrThrow86) ? null : query.getString(columnIndexOrThrow86));
                // The same 0-or-non-zero rule as for Group applies: 0 gives false, and any other
                // integer gives true.
                teamModel.setSelect(query.getInt(columnIndexOrThrow87) != 0);
                teamModel.setAllowProhibitSpeak(query.getInt(columnIndexOrThrow88));
                teamModel.setAllowProhibitSpeakTime(query.getInt(columnIndexOrThrow89));
                // The list grows in cursor order, one TeamModel per row, with no de-duplication.
                // Two rows with the same id therefore produce two elements.
                arrayList.add(teamModel);
            }
            // The finally block below runs before the caller sees this list.
            return arrayList;
        } finally {
            // The cursor is closed on every exit from the try, including a throw from a lookup or
            // a getter.
            query.close();
            // This is why a second run of a type-0 instance must not happen: the query object has
            // already gone back to Room's pool.
            this.roomQuery.release();
        }
    }

    /**
     * Reached for queryType 3. It maps at most one row to a Group and returns null when the query
     * yields no rows. Any rows after the first are not read. Cleanup matches queryGroupList(): the
     * cursor is closed and the query released whether or not the read succeeds.
     */
    private Group queryFirstGroup() {
        // The cursor is opened outside the try, so a failure while running the SQL skips the close
        // and release below.
        Cursor query = DBUtil.query(this.dao.__db, this.roomQuery, false, null);
        try {
            // All 16 lookups happen even when the cursor turns out to be empty. A missing column
            // therefore throws even for a query that would have returned no rows.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "cover");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "mark");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "groupNo");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "groupMaxCount");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "groupCount");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "state");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "role");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "nicknameEmoji");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "nicknameColour");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "beautifulNumber");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "groupMark");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "isSelect");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "allowProhibitSpeak");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "allowProhibitSpeakTime");
            // Stays null, and is returned as null, when the cursor has no rows.
            Group group = null;
            // moveToFirst() returns false on an empty cursor. With 3 rows, for example, only row 0
            // is mapped and rows 1 and 2 are ignored.
            if (query.moveToFirst()) {
                Group group2 = new Group();
                // The same null-to-null rule as the list reader applies to each string field of
                // the single Group.
                group2.setId(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
                group2.setCover(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                group2.setName(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                group2.setMark(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                group2.setGroupNo(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                group2.setGroupMaxCount(query.getInt(columnIndexOrThrow6));
                group2.setGroupCount(query.getInt(columnIndexOrThrow7));
                group2.setState(query.getInt(columnIndexOrThrow8));
                group2.setRole(query.getInt(columnIndexOrThrow9));
                group2.setNicknameEmoji(query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10));
                group2.setNicknameColour(query.getInt(columnIndexOrThrow11));
                group2.setBeautifulNumber(query.getInt(columnIndexOrThrow12));
                group2.setGroupMark(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                // A non-zero isSelect gives true; 0 gives false.
                group2.setSelect(query.getInt(columnIndexOrThrow14) != 0);
                group2.setAllowProhibitSpeak(query.getInt(columnIndexOrThrow15));
                group2.setAllowProhibitSpeakTime(query.getInt(columnIndexOrThrow16));
                // The object is assigned only after every setter has run, so a throw partway
                // through never returns a half-filled Group.
                group = group2;
            }
            // Either null or a fully populated Group; the finally block runs before the caller
            // receives it.
            return group;
        } finally {
            // The cursor is closed on both the empty-result and the populated paths.
            query.close();
            // Released here as in the other readers, so a type-3 instance must not be run twice.
            this.roomQuery.release();
        }
    }

    /**
     * Reached for queryType 4 via queryTeam(). Its mapping of the 89 columns matches queryTeam()'s
     * inline path line for line. The only difference is that this reader releases roomQuery in its
     * finally block.
     */
    private TeamModel queryFirstTeam() {
        // As in every reader, the query is executed against dao.__db with no copying and no
        // cancellation signal.
        Cursor query = DBUtil.query(this.dao.__db, this.roomQuery, false, null);
        try {
            // The lookup block is identical to queryTeamList(). All 89 names must be present even
            // though only one row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "allowAnonymous");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "allowInvite");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "verifyWay");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "introduce");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "allowJoin");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "allowSearch");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "createTime");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "groupHorn");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "groupVerify");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "groupMemberList");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "protect");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "problem");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "label");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "searchMode");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "place");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "userId");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "updateTime");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "captureNotice");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "answer");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "top");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "topIssueTime");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "topIssuerId");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "topReportFlag");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "groupTopReadNumber");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "adminAmount");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "superAdminAmount");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "useDilatationFlag");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "housekeepPortrait");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query, "examine");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query, "examineGrade");
            int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query, "examineVip");
            int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query, "housekeepOpen");
            int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query, "qrCode");
            int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query, "speak");
            int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query, "blacklist");
            int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query, "screen");
            int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query, "sendLink");
            int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(query, "wordNumber");
            int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(query, "lastNumber");
            int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(query, "sendVideo");
            int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(query, "sendImg");
            int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(query, "saveImgVideo");
            int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(query, "forwardImgVideo");
            int columnIndexOrThrow44 = CursorUtil.getColumnIndexOrThrow(query, "sendCard");
            int columnIndexOrThrow45 = CursorUtil.getColumnIndexOrThrow(query, "sendGroupCard");
            int columnIndexOrThrow46 = CursorUtil.getColumnIndexOrThrow(query, "sendCustomEmoji");
            int columnIndexOrThrow47 = CursorUtil.getColumnIndexOrThrow(query, "weight");
            int columnIndexOrThrow48 = CursorUtil.getColumnIndexOrThrow(query, "autoSpeak");
            int columnIndexOrThrow49 = CursorUtil.getColumnIndexOrThrow(query, "autoSpeakTime");
            int columnIndexOrThrow50 = CursorUtil.getColumnIndexOrThrow(query, "sendEfficacyTime");
            int columnIndexOrThrow51 = CursorUtil.getColumnIndexOrThrow(query, "autoSpeakPush");
            int columnIndexOrThrow52 = CursorUtil.getColumnIndexOrThrow(query, "autoSpeakPushContent");
            int columnIndexOrThrow53 = CursorUtil.getColumnIndexOrThrow(query, "autoSpeakWithdraw");
            int columnIndexOrThrow54 = CursorUtil.getColumnIndexOrThrow(query, "housekeepWelcomeOpen");
            int columnIndexOrThrow55 = CursorUtil.getColumnIndexOrThrow(query, "housekeepAnswerOpen");
            int columnIndexOrThrow56 = CursorUtil.getColumnIndexOrThrow(query, "housekeepTimingOpen");
            int columnIndexOrThrow57 = CursorUtil.getColumnIndexOrThrow(query, "housekeepSignOpen");
            int columnIndexOrThrow58 = CursorUtil.getColumnIndexOrThrow(query, "housekeepScreenOpen");
            int columnIndexOrThrow59 = CursorUtil.getColumnIndexOrThrow(query, "housekeepRecordingOpen");
            int columnIndexOrThrow60 = CursorUtil.getColumnIndexOrThrow(query, "housekeepSuperManage");
            int columnIndexOrThrow61 = CursorUtil.getColumnIndexOrThrow(query, "housekeepManage");
            int columnIndexOrThrow62 = CursorUtil.getColumnIndexOrThrow(query, "housekeepContinuousNum");
            int columnIndexOrThrow63 = CursorUtil.getColumnIndexOrThrow(query, "inOutNotice");
            int columnIndexOrThrow64 = CursorUtil.getColumnIndexOrThrow(query, "memberSendHorn");
            int columnIndexOrThrow65 = CursorUtil.getColumnIndexOrThrow(query, "groupPoll");
            int columnIndexOrThrow66 = CursorUtil.getColumnIndexOrThrow(query, "rank");
            int columnIndexOrThrow67 = CursorUtil.getColumnIndexOrThrow(query, "voteNum");
            int columnIndexOrThrow68 = CursorUtil.getColumnIndexOrThrow(query, "chatSetting");
            int columnIndexOrThrow69 = CursorUtil.getColumnIndexOrThrow(query, "reason");
            int columnIndexOrThrow70 = CursorUtil.getColumnIndexOrThrow(query, "source");
            int columnIndexOrThrow71 = CursorUtil.getColumnIndexOrThrow(query, "groupRiskTips");
            int columnIndexOrThrow72 = CursorUtil.getColumnIndexOrThrow(query, "riskFlag");
            int columnIndexOrThrow73 = CursorUtil.getColumnIndexOrThrow(query, "riskTime");
            // The last 16 names are shared with Group, so a TeamModel returned here also carries
            // id, cover, name and the other Group fields.
            int columnIndexOrThrow74 = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow75 = CursorUtil.getColumnIndexOrThrow(query, "cover");
            int columnIndexOrThrow76 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow77 = CursorUtil.getColumnIndexOrThrow(query, "mark");
            int columnIndexOrThrow78 = CursorUtil.getColumnIndexOrThrow(query, "groupNo");
            int columnIndexOrThrow79 = CursorUtil.getColumnIndexOrThrow(query, "groupMaxCount");
            int columnIndexOrThrow80 = CursorUtil.getColumnIndexOrThrow(query, "groupCount");
            int columnIndexOrThrow81 = CursorUtil.getColumnIndexOrThrow(query, "state");
            int columnIndexOrThrow82 = CursorUtil.getColumnIndexOrThrow(query, "role");
            int columnIndexOrThrow83 = CursorUtil.getColumnIndexOrThrow(query, "nicknameEmoji");
            int columnIndexOrThrow84 = CursorUtil.getColumnIndexOrThrow(query, "nicknameColour");
            int columnIndexOrThrow85 = CursorUtil.getColumnIndexOrThrow(query, "beautifulNumber");
            int columnIndexOrThrow86 = CursorUtil.getColumnIndexOrThrow(query, "groupMark");
            int columnIndexOrThrow87 = CursorUtil.getColumnIndexOrThrow(query, "isSelect");
            int columnIndexOrThrow88 = CursorUtil.getColumnIndexOrThrow(query, "allowProhibitSpeak");
            int columnIndexOrThrow89 = CursorUtil.getColumnIndexOrThrow(query, "allowProhibitSpeakTime");
            // Returned as null when the result set is empty.
            TeamModel teamModel = null;
            // Only the first row is mapped. The query may return many rows, but this reader never
            // advances past row 0.
            if (query.moveToFirst()) {
                TeamModel teamModel2 = new TeamModel();
                teamModel2.setAllowAnonymous(query.getInt(columnIndexOrThrow));
                teamModel2.setAllowInvite(query.getInt(columnIndexOrThrow2));
                teamModel2.setVerifyWay(query.getInt(columnIndexOrThrow3));
                teamModel2.setIntroduce(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                teamModel2.setAllowJoin(query.getInt(columnIndexOrThrow5));
                teamModel2.setAllowSearch(query.getInt(columnIndexOrThrow6));
                // createTime is read as a 64-bit value; updateTime, topIssueTime and
                // sendEfficacyTime below are read the same way.
                teamModel2.setCreateTime(query.getLong(columnIndexOrThrow7));
                teamModel2.setGroupHorn(query.getInt(columnIndexOrThrow8));
                teamModel2.setGroupVerify(query.getInt(columnIndexOrThrow9));
                teamModel2.setGroupMemberList(query.getInt(columnIndexOrThrow10));
                teamModel2.setProtect(query.getInt(columnIndexOrThrow11));
                teamModel2.setProblem(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
                teamModel2.setLabel(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                teamModel2.setSearchMode(query.getInt(columnIndexOrThrow14));
                teamModel2.setPlace(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
                teamModel2.setUserId(query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16));
                teamModel2.setUpdateTime(query.getLong(columnIndexOrThrow17));
                teamModel2.setCaptureNotice(query.getInt(columnIndexOrThrow18));
                teamModel2.setAnswer(query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19));
                teamModel2.setTop(query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20));
                teamModel2.setTopIssueTime(query.getLong(columnIndexOrThrow21));
                teamModel2.setTopIssuerId(query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22));
                teamModel2.setTopReportFlag(query.getInt(columnIndexOrThrow23));
                teamModel2.setGroupTopReadNumber(query.getInt(columnIndexOrThrow24));
                teamModel2.setAdminAmount(query.getInt(columnIndexOrThrow25));
                teamModel2.setSuperAdminAmount(query.getInt(columnIndexOrThrow26));
                teamModel2.setUseDilatationFlag(query.getInt(columnIndexOrThrow27));
                teamModel2.setHousekeepPortrait(query.isNull(columnIndexOrThrow28) ? null : query.getString(columnIndexOrThrow28));
                teamModel2.setExamine(query.getInt(columnIndexOrThrow29));
                teamModel2.setExamineGrade(query.getInt(columnIndexOrThrow30));
                teamModel2.setExamineVip(query.getInt(columnIndexOrThrow31));
                teamModel2.setHousekeepOpen(query.getInt(columnIndexOrThrow32));
                teamModel2.setQrCode(query.getInt(columnIndexOrThrow33));
                teamModel2.setSpeak(query.getInt(columnIndexOrThrow34));
                teamModel2.setBlacklist(query.getInt(columnIndexOrThrow35));
                teamModel2.setScreen(query.getInt(columnIndexOrThrow36));
                teamModel2.setSendLink(query.getInt(columnIndexOrThrow37));
                teamModel2.setWordNumber(query.getInt(columnIndexOrThrow38));
                teamModel2.setLastNumber(query.getInt(columnIndexOrThrow39));
                teamModel2.setSendVideo(query.getInt(columnIndexOrThrow40));
                teamModel2.setSendImg(query.getInt(columnIndexOrThrow41));
                teamModel2.setSaveImgVideo(query.getInt(columnIndexOrThrow42));
                teamModel2.setForwardImgVideo(query.getInt(columnIndexOrThrow43));
                teamModel2.setSendCard(query.getInt(columnIndexOrThrow44));
                teamModel2.setSendGroupCard(query.getInt(columnIndexOrThrow45));
                teamModel2.setSendCustomEmoji(query.getInt(columnIndexOrThrow46));
                teamModel2.setWeight(query.getInt(columnIndexOrThrow47));
                teamModel2.setAutoSpeak(query.getInt(columnIndexOrThrow48));
                teamModel2.setAutoSpeakTime(query.isNull(columnIndexOrThrow49) ? null : query.getString(columnIndexOrThrow49));
                teamModel2.setSendEfficacyTime(query.getLong(columnIndexOrThrow50));
                teamModel2.setAutoSpeakPush(query.getInt(columnIndexOrThrow51));
                teamModel2.setAutoSpeakPushContent(query.isNull(columnIndexOrThrow52) ? null : query.getString(columnIndexOrThrow52));
                teamModel2.setAutoSpeakWithdraw(query.getInt(columnIndexOrThrow53));
                teamModel2.setHousekeepWelcomeOpen(query.getInt(columnIndexOrThrow54));
                teamModel2.setHousekeepAnswerOpen(query.getInt(columnIndexOrThrow55));
                teamModel2.setHousekeepTimingOpen(query.getInt(columnIndexOrThrow56));
                teamModel2.setHousekeepSignOpen(query.getInt(columnIndexOrThrow57));
                teamModel2.setHousekeepScreenOpen(query.getInt(columnIndexOrThrow58));
                teamModel2.setHousekeepRecordingOpen(query.getInt(columnIndexOrThrow59));
                teamModel2.setHousekeepSuperManage(query.getInt(columnIndexOrThrow60));
                teamModel2.setHousekeepManage(query.getInt(columnIndexOrThrow61));
                teamModel2.setHousekeepContinuousNum(query.getInt(columnIndexOrThrow62));
                teamModel2.setInOutNotice(query.getInt(columnIndexOrThrow63));
                teamModel2.setMemberSendHorn(query.getInt(columnIndexOrThrow64));
                teamModel2.setGroupPoll(query.getInt(columnIndexOrThrow65));
                teamModel2.setRank(query.getInt(columnIndexOrThrow66));
                // voteNum stays null for a NULL column instead of collapsing to 0.
                teamModel2.setVoteNum(query.isNull(columnIndexOrThrow67) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow67)));
                teamModel2.setChatSetting(query.isNull(columnIndexOrThrow68) ? null : query.getString(columnIndexOrThrow68));
                teamModel2.setReason(query.isNull(columnIndexOrThrow69) ? null : query.getString(columnIndexOrThrow69));
                teamModel2.setSource(query.getInt(columnIndexOrThrow70));
                teamModel2.setGroupRiskTips(query.isNull(columnIndexOrThrow71) ? null : query.getString(columnIndexOrThrow71));
                // riskFlag uses the same boxed, null-preserving read as voteNum.
                teamModel2.setRiskFlag(query.isNull(columnIndexOrThrow72) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow72)));
                // riskTime is a nullable Long, so a missing risk time is null rather than 0.
                teamModel2.setRiskTime(query.isNull(columnIndexOrThrow73) ? null : Long.valueOf(query.getLong(columnIndexOrThrow73)));
                teamModel2.setId(query.isNull(columnIndexOrThrow74) ? null : query.getString(columnIndexOrThrow74));
                teamModel2.setCover(query.isNull(columnIndexOrThrow75) ? null : query.getString(columnIndexOrThrow75));
                teamModel2.setName(query.isNull(columnIndexOrThrow76) ? null : query.getString(columnIndexOrThrow76));
                teamModel2.setMark(query.isNull(columnIndexOrThrow77) ? null : query.getString(columnIndexOrThrow77));
                teamModel2.setGroupNo(query.isNull(columnIndexOrThrow78) ? null : query.getString(columnIndexOrThrow78));
                teamModel2.setGroupMaxCount(query.getInt(columnIndexOrThrow79));
                teamModel2.setGroupCount(query.getInt(columnIndexOrThrow80));
                teamModel2.setState(query.getInt(columnIndexOrThrow81));
                teamModel2.setRole(query.getInt(columnIndexOrThrow82));
                teamModel2.setNicknameEmoji(query.isNull(columnIndexOrThrow83) ? null : query.getString(columnIndexOrThrow83));
                teamModel2.setNicknameColour(query.getInt(columnIndexOrThrow84));
                teamModel2.setBeautifulNumber(query.getInt(columnIndexOrThrow85));
                teamModel2.setGroupMark(query.isNull(columnIndexOrThrow86) ? null : query.getString(columnIndexOrThrow86));
                // isSelect is converted by the non-zero test, so 1 gives true and 0 gives false.
                teamModel2.setSelect(query.getInt(columnIndexOrThrow87) != 0);
                teamModel2.setAllowProhibitSpeak(query.getInt(columnIndexOrThrow88));
                teamModel2.setAllowProhibitSpeakTime(query.getInt(columnIndexOrThrow89));
                // Assigned only after all 89 setters succeed.
                teamModel = teamModel2;
            }
            // The single TeamModel, or null; the caller receives it only after the finally block
            // runs.
            return teamModel;
        } finally {
            // Closing happens first, then the release on the next line, for both normal and
            // exceptional exits.
            query.close();
            // This release is what separates type 4 from type 5. After it, the instance must not
            // be run again.
            this.roomQuery.release();
        }
    }

    /**
     * Public, and reached from call() for types 0, 1 and 2. It returns a raw ArrayList whose
     * element type depends on queryType: TeamModel for 0, Group for 1, and TeamModel for any other
     * value, read by the inline loop below. Called directly with a type such as 4 or 5, it still
     * runs the inline list read and releases the query.
     */
    public final ArrayList queryTeams() {
        // This is the second dispatch level. Types 0 and 1 go to their dedicated readers, and
        // everything else breaks out of the switch to the inline read.
        switch (this.queryType) {
            case 0:
                return queryTeamList();
            case 1:
                return queryGroupList();
            default:
                // The break leaves the switch, so execution continues into the inline TeamModel
                // list read. That is the path type 2 always takes.
                break;
        }
        // The cursor is opened only on the inline path; types 0 and 1 never reach this line.
        Cursor query = DBUtil.query(this.dao.__db, this.roomQuery, false, null);
        try {
            // These are the same 89 lookups as in queryTeamList(), and each must resolve or the
            // method throws before reading a row.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "allowAnonymous");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "allowInvite");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "verifyWay");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "introduce");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "allowJoin");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "allowSearch");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "createTime");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "groupHorn");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "groupVerify");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "groupMemberList");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "protect");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "problem");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "label");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "searchMode");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "place");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "userId");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "updateTime");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "captureNotice");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "answer");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "top");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "topIssueTime");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "topIssuerId");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "topReportFlag");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "groupTopReadNumber");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "adminAmount");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "superAdminAmount");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "useDilatationFlag");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "housekeepPortrait");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query, "examine");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query, "examineGrade");
            int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query, "examineVip");
            int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query, "housekeepOpen");
            int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query, "qrCode");
            int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query, "speak");
            int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query, "blacklist");
            int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query, "screen");
            int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query, "sendLink");
            int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(query, "wordNumber");
            int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(query, "lastNumber");
            int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(query, "sendVideo");
            int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(query, "sendImg");
            int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(query, "saveImgVideo");
            int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(query, "forwardImgVideo");
            int columnIndexOrThrow44 = CursorUtil.getColumnIndexOrThrow(query, "sendCard");
            int columnIndexOrThrow45 = CursorUtil.getColumnIndexOrThrow(query, "sendGroupCard");
            int columnIndexOrThrow46 = CursorUtil.getColumnIndexOrThrow(query, "sendCustomEmoji");
            int columnIndexOrThrow47 = CursorUtil.getColumnIndexOrThrow(query, "weight");
            int columnIndexOrThrow48 = CursorUtil.getColumnIndexOrThrow(query, "autoSpeak");
            int columnIndexOrThrow49 = CursorUtil.getColumnIndexOrThrow(query, "autoSpeakTime");
            int columnIndexOrThrow50 = CursorUtil.getColumnIndexOrThrow(query, "sendEfficacyTime");
            int columnIndexOrThrow51 = CursorUtil.getColumnIndexOrThrow(query, "autoSpeakPush");
            int columnIndexOrThrow52 = CursorUtil.getColumnIndexOrThrow(query, "autoSpeakPushContent");
            int columnIndexOrThrow53 = CursorUtil.getColumnIndexOrThrow(query, "autoSpeakWithdraw");
            int columnIndexOrThrow54 = CursorUtil.getColumnIndexOrThrow(query, "housekeepWelcomeOpen");
            int columnIndexOrThrow55 = CursorUtil.getColumnIndexOrThrow(query, "housekeepAnswerOpen");
            int columnIndexOrThrow56 = CursorUtil.getColumnIndexOrThrow(query, "housekeepTimingOpen");
            int columnIndexOrThrow57 = CursorUtil.getColumnIndexOrThrow(query, "housekeepSignOpen");
            int columnIndexOrThrow58 = CursorUtil.getColumnIndexOrThrow(query, "housekeepScreenOpen");
            int columnIndexOrThrow59 = CursorUtil.getColumnIndexOrThrow(query, "housekeepRecordingOpen");
            int columnIndexOrThrow60 = CursorUtil.getColumnIndexOrThrow(query, "housekeepSuperManage");
            int columnIndexOrThrow61 = CursorUtil.getColumnIndexOrThrow(query, "housekeepManage");
            int columnIndexOrThrow62 = CursorUtil.getColumnIndexOrThrow(query, "housekeepContinuousNum");
            int columnIndexOrThrow63 = CursorUtil.getColumnIndexOrThrow(query, "inOutNotice");
            int columnIndexOrThrow64 = CursorUtil.getColumnIndexOrThrow(query, "memberSendHorn");
            int columnIndexOrThrow65 = CursorUtil.getColumnIndexOrThrow(query, "groupPoll");
            int columnIndexOrThrow66 = CursorUtil.getColumnIndexOrThrow(query, "rank");
            int columnIndexOrThrow67 = CursorUtil.getColumnIndexOrThrow(query, "voteNum");
            int columnIndexOrThrow68 = CursorUtil.getColumnIndexOrThrow(query, "chatSetting");
            int columnIndexOrThrow69 = CursorUtil.getColumnIndexOrThrow(query, "reason");
            int columnIndexOrThrow70 = CursorUtil.getColumnIndexOrThrow(query, "source");
            int columnIndexOrThrow71 = CursorUtil.getColumnIndexOrThrow(query, "groupRiskTips");
            int columnIndexOrThrow72 = CursorUtil.getColumnIndexOrThrow(query, "riskFlag");
            int columnIndexOrThrow73 = CursorUtil.getColumnIndexOrThrow(query, "riskTime");
            // From here on, the 16 columns are those shared with Group, feeding TeamModel's
            // same-named setters.
            int columnIndexOrThrow74 = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow75 = CursorUtil.getColumnIndexOrThrow(query, "cover");
            int columnIndexOrThrow76 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow77 = CursorUtil.getColumnIndexOrThrow(query, "mark");
            int columnIndexOrThrow78 = CursorUtil.getColumnIndexOrThrow(query, "groupNo");
            int columnIndexOrThrow79 = CursorUtil.getColumnIndexOrThrow(query, "groupMaxCount");
            int columnIndexOrThrow80 = CursorUtil.getColumnIndexOrThrow(query, "groupCount");
            int columnIndexOrThrow81 = CursorUtil.getColumnIndexOrThrow(query, "state");
            int columnIndexOrThrow82 = CursorUtil.getColumnIndexOrThrow(query, "role");
            int columnIndexOrThrow83 = CursorUtil.getColumnIndexOrThrow(query, "nicknameEmoji");
            int columnIndexOrThrow84 = CursorUtil.getColumnIndexOrThrow(query, "nicknameColour");
            int columnIndexOrThrow85 = CursorUtil.getColumnIndexOrThrow(query, "beautifulNumber");
            int columnIndexOrThrow86 = CursorUtil.getColumnIndexOrThrow(query, "groupMark");
            int columnIndexOrThrow87 = CursorUtil.getColumnIndexOrThrow(query, "isSelect");
            int columnIndexOrThrow88 = CursorUtil.getColumnIndexOrThrow(query, "allowProhibitSpeak");
            int columnIndexOrThrow89 = CursorUtil.getColumnIndexOrThrow(query, "allowProhibitSpeakTime");
            // The list is pre-sized to the row count, and with zero rows an empty list is
            // returned.
            ArrayList arrayList = new ArrayList(query.getCount());
            // Rows are visited once each, in cursor order.
            while (query.moveToNext()) {
                TeamModel teamModel = new TeamModel();
                teamModel.setAllowAnonymous(query.getInt(columnIndexOrThrow));
                teamModel.setAllowInvite(query.getInt(columnIndexOrThrow2));
                teamModel.setVerifyWay(query.getInt(columnIndexOrThrow3));
                teamModel.setIntroduce(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                teamModel.setAllowJoin(query.getInt(columnIndexOrThrow5));
                teamModel.setAllowSearch(query.getInt(columnIndexOrThrow6));
                // createTime uses getLong, so values above 2147483647 are preserved; the other
                // time columns read as long follow the same rule.
                teamModel.setCreateTime(query.getLong(columnIndexOrThrow7));
                teamModel.setGroupHorn(query.getInt(columnIndexOrThrow8));
                teamModel.setGroupVerify(query.getInt(columnIndexOrThrow9));
                teamModel.setGroupMemberList(query.getInt(columnIndexOrThrow10));
                teamModel.setProtect(query.getInt(columnIndexOrThrow11));
                teamModel.setProblem(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
                teamModel.setLabel(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                teamModel.setSearchMode(query.getInt(columnIndexOrThrow14));
                teamModel.setPlace(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
                teamModel.setUserId(query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16));
                teamModel.setUpdateTime(query.getLong(columnIndexOrThrow17));
                teamModel.setCaptureNotice(query.getInt(columnIndexOrThrow18));
                teamModel.setAnswer(query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19));
                teamModel.setTop(query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20));
                teamModel.setTopIssueTime(query.getLong(columnIndexOrThrow21));
                teamModel.setTopIssuerId(query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22));
                teamModel.setTopReportFlag(query.getInt(columnIndexOrThrow23));
                teamModel.setGroupTopReadNumber(query.getInt(columnIndexOrThrow24));
                teamModel.setAdminAmount(query.getInt(columnIndexOrThrow25));
                teamModel.setSuperAdminAmount(query.getInt(columnIndexOrThrow26));
                teamModel.setUseDilatationFlag(query.getInt(columnIndexOrThrow27));
                teamModel.setHousekeepPortrait(query.isNull(columnIndexOrThrow28) ? null : query.getString(columnIndexOrThrow28));
                teamModel.setExamine(query.getInt(columnIndexOrThrow29));
                teamModel.setExamineGrade(query.getInt(columnIndexOrThrow30));
                teamModel.setExamineVip(query.getInt(columnIndexOrThrow31));
                teamModel.setHousekeepOpen(query.getInt(columnIndexOrThrow32));
                teamModel.setQrCode(query.getInt(columnIndexOrThrow33));
                teamModel.setSpeak(query.getInt(columnIndexOrThrow34));
                teamModel.setBlacklist(query.getInt(columnIndexOrThrow35));
                teamModel.setScreen(query.getInt(columnIndexOrThrow36));
                teamModel.setSendLink(query.getInt(columnIndexOrThrow37));
                teamModel.setWordNumber(query.getInt(columnIndexOrThrow38));
                teamModel.setLastNumber(query.getInt(columnIndexOrThrow39));
                teamModel.setSendVideo(query.getInt(columnIndexOrThrow40));
                teamModel.setSendImg(query.getInt(columnIndexOrThrow41));
                teamModel.setSaveImgVideo(query.getInt(columnIndexOrThrow42));
                teamModel.setForwardImgVideo(query.getInt(columnIndexOrThrow43));
                teamModel.setSendCard(query.getInt(columnIndexOrThrow44));
                teamModel.setSendGroupCard(query.getInt(columnIndexOrThrow45));
                teamModel.setSendCustomEmoji(query.getInt(columnIndexOrThrow46));
                teamModel.setWeight(query.getInt(columnIndexOrThrow47));
                teamModel.setAutoSpeak(query.getInt(columnIndexOrThrow48));
                teamModel.setAutoSpeakTime(query.isNull(columnIndexOrThrow49) ? null : query.getString(columnIndexOrThrow49));
                teamModel.setSendEfficacyTime(query.getLong(columnIndexOrThrow50));
                teamModel.setAutoSpeakPush(query.getInt(columnIndexOrThrow51));
                teamModel.setAutoSpeakPushContent(query.isNull(columnIndexOrThrow52) ? null : query.getString(columnIndexOrThrow52));
                teamModel.setAutoSpeakWithdraw(query.getInt(columnIndexOrThrow53));
                teamModel.setHousekeepWelcomeOpen(query.getInt(columnIndexOrThrow54));
                teamModel.setHousekeepAnswerOpen(query.getInt(columnIndexOrThrow55));
                teamModel.setHousekeepTimingOpen(query.getInt(columnIndexOrThrow56));
                teamModel.setHousekeepSignOpen(query.getInt(columnIndexOrThrow57));
                teamModel.setHousekeepScreenOpen(query.getInt(columnIndexOrThrow58));
                teamModel.setHousekeepRecordingOpen(query.getInt(columnIndexOrThrow59));
                teamModel.setHousekeepSuperManage(query.getInt(columnIndexOrThrow60));
                teamModel.setHousekeepManage(query.getInt(columnIndexOrThrow61));
                teamModel.setHousekeepContinuousNum(query.getInt(columnIndexOrThrow62));
                teamModel.setInOutNotice(query.getInt(columnIndexOrThrow63));
                teamModel.setMemberSendHorn(query.getInt(columnIndexOrThrow64));
                teamModel.setGroupPoll(query.getInt(columnIndexOrThrow65));
                teamModel.setRank(query.getInt(columnIndexOrThrow66));
                // voteNum is null when the column is NULL, otherwise a boxed int.
                teamModel.setVoteNum(query.isNull(columnIndexOrThrow67) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow67)));
                teamModel.setChatSetting(query.isNull(columnIndexOrThrow68) ? null : query.getString(columnIndexOrThrow68));
                teamModel.setReason(query.isNull(columnIndexOrThrow69) ? null : query.getString(columnIndexOrThrow69));
                teamModel.setSource(query.getInt(columnIndexOrThrow70));
                teamModel.setGroupRiskTips(query.isNull(columnIndexOrThrow71) ? null : query.getString(columnIndexOrThrow71));
                teamModel.setRiskFlag(query.isNull(columnIndexOrThrow72) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow72)));
                teamModel.setRiskTime(query.isNull(columnIndexOrThrow73) ? null : Long.valueOf(query.getLong(columnIndexOrThrow73)));
                teamModel.setId(query.isNull(columnIndexOrThrow74) ? null : query.getString(columnIndexOrThrow74));
                teamModel.setCover(query.isNull(columnIndexOrThrow75) ? null : query.getString(columnIndexOrThrow75));
                teamModel.setName(query.isNull(columnIndexOrThrow76) ? null : query.getString(columnIndexOrThrow76));
                teamModel.setMark(query.isNull(columnIndexOrThrow77) ? null : query.getString(columnIndexOrThrow77));
                teamModel.setGroupNo(query.isNull(columnIndexOrThrow78) ? null : query.getString(columnIndexOrThrow78));
                teamModel.setGroupMaxCount(query.getInt(columnIndexOrThrow79));
                teamModel.setGroupCount(query.getInt(columnIndexOrThrow80));
                teamModel.setState(query.getInt(columnIndexOrThrow81));
                teamModel.setRole(query.getInt(columnIndexOrThrow82));
                teamModel.setNicknameEmoji(query.isNull(columnIndexOrThrow83) ? null : query.getString(columnIndexOrThrow83));
                teamModel.setNicknameColour(query.getInt(columnIndexOrThrow84));
                teamModel.setBeautifulNumber(query.getInt(columnIndexOrThrow85));
                teamModel.setGroupMark(query.isNull(columnIndexOrThrow86) ? null : query.getString(columnIndexOrThrow86));
                // isSelect becomes a boolean by the non-zero test.
                teamModel.setSelect(query.getInt(columnIndexOrThrow87) != 0);
                teamModel.setAllowProhibitSpeak(query.getInt(columnIndexOrThrow88));
                teamModel.setAllowProhibitSpeakTime(query.getInt(columnIndexOrThrow89));
                // One element is added per row, duplicates included.
                arrayList.add(teamModel);
            }
            // The finally block still runs after this return, closing the cursor and releasing the
            // query.
            return arrayList;
        } finally {
            // The cursor is closed whether the loop finished or threw.
            query.close();
            // The release means a type-2 instance cannot safely be run again.
            this.roomQuery.release();
        }
    }

    /**
     * Public, and reached from call() for type 4 and for every type outside 0 to 3. Type 4
     * delegates to queryFirstTeam(). Every other value, 5 included, uses the inline single-row
     * read below. That read closes the cursor but leaves roomQuery acquired, so roomQuery is still
     * held when this method returns.
     */
    public final TeamModel queryTeam() {
        // This is the second dispatch level for single TeamModel reads. Only 4 is singled out;
        // every other value breaks to the inline path.
        switch (this.queryType) {
            case 4:
                return queryFirstTeam();
            default:
                // Falling out of the switch leads to the inline read that type 5 and unknown types
                // rely on.
                break;
        }
        // The query runs against dao.__db exactly as in the other readers. Because this path does
        // not release roomQuery, the query object remains owned by this instance after the method
        // returns.
        Cursor query = DBUtil.query(this.dao.__db, this.roomQuery, false, null);
        try {
            // There are 89 lookups, matching queryFirstTeam(), and a missing name throws before
            // any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "allowAnonymous");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "allowInvite");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "verifyWay");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "introduce");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "allowJoin");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "allowSearch");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "createTime");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "groupHorn");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "groupVerify");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "groupMemberList");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "protect");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "problem");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "label");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "searchMode");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "place");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "userId");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "updateTime");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "captureNotice");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "answer");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "top");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "topIssueTime");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "topIssuerId");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "topReportFlag");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "groupTopReadNumber");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "adminAmount");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "superAdminAmount");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "useDilatationFlag");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "housekeepPortrait");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query, "examine");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query, "examineGrade");
            int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query, "examineVip");
            int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query, "housekeepOpen");
            int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query, "qrCode");
            int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query, "speak");
            int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query, "blacklist");
            int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query, "screen");
            int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query, "sendLink");
            int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(query, "wordNumber");
            int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(query, "lastNumber");
            int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(query, "sendVideo");
            int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(query, "sendImg");
            int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(query, "saveImgVideo");
            int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(query, "forwardImgVideo");
            int columnIndexOrThrow44 = CursorUtil.getColumnIndexOrThrow(query, "sendCard");
            int columnIndexOrThrow45 = CursorUtil.getColumnIndexOrThrow(query, "sendGroupCard");
            int columnIndexOrThrow46 = CursorUtil.getColumnIndexOrThrow(query, "sendCustomEmoji");
            int columnIndexOrThrow47 = CursorUtil.getColumnIndexOrThrow(query, "weight");
            int columnIndexOrThrow48 = CursorUtil.getColumnIndexOrThrow(query, "autoSpeak");
            int columnIndexOrThrow49 = CursorUtil.getColumnIndexOrThrow(query, "autoSpeakTime");
            int columnIndexOrThrow50 = CursorUtil.getColumnIndexOrThrow(query, "sendEfficacyTime");
            int columnIndexOrThrow51 = CursorUtil.getColumnIndexOrThrow(query, "autoSpeakPush");
            int columnIndexOrThrow52 = CursorUtil.getColumnIndexOrThrow(query, "autoSpeakPushContent");
            int columnIndexOrThrow53 = CursorUtil.getColumnIndexOrThrow(query, "autoSpeakWithdraw");
            int columnIndexOrThrow54 = CursorUtil.getColumnIndexOrThrow(query, "housekeepWelcomeOpen");
            int columnIndexOrThrow55 = CursorUtil.getColumnIndexOrThrow(query, "housekeepAnswerOpen");
            int columnIndexOrThrow56 = CursorUtil.getColumnIndexOrThrow(query, "housekeepTimingOpen");
            int columnIndexOrThrow57 = CursorUtil.getColumnIndexOrThrow(query, "housekeepSignOpen");
            int columnIndexOrThrow58 = CursorUtil.getColumnIndexOrThrow(query, "housekeepScreenOpen");
            int columnIndexOrThrow59 = CursorUtil.getColumnIndexOrThrow(query, "housekeepRecordingOpen");
            int columnIndexOrThrow60 = CursorUtil.getColumnIndexOrThrow(query, "housekeepSuperManage");
            int columnIndexOrThrow61 = CursorUtil.getColumnIndexOrThrow(query, "housekeepManage");
            int columnIndexOrThrow62 = CursorUtil.getColumnIndexOrThrow(query, "housekeepContinuousNum");
            int columnIndexOrThrow63 = CursorUtil.getColumnIndexOrThrow(query, "inOutNotice");
            int columnIndexOrThrow64 = CursorUtil.getColumnIndexOrThrow(query, "memberSendHorn");
            int columnIndexOrThrow65 = CursorUtil.getColumnIndexOrThrow(query, "groupPoll");
            int columnIndexOrThrow66 = CursorUtil.getColumnIndexOrThrow(query, "rank");
            int columnIndexOrThrow67 = CursorUtil.getColumnIndexOrThrow(query, "voteNum");
            int columnIndexOrThrow68 = CursorUtil.getColumnIndexOrThrow(query, "chatSetting");
            int columnIndexOrThrow69 = CursorUtil.getColumnIndexOrThrow(query, "reason");
            int columnIndexOrThrow70 = CursorUtil.getColumnIndexOrThrow(query, "source");
            int columnIndexOrThrow71 = CursorUtil.getColumnIndexOrThrow(query, "groupRiskTips");
            int columnIndexOrThrow72 = CursorUtil.getColumnIndexOrThrow(query, "riskFlag");
            int columnIndexOrThrow73 = CursorUtil.getColumnIndexOrThrow(query, "riskTime");
            // These are the 16 columns shared with Group, mapped into TeamModel's same-named
            // setters.
            int columnIndexOrThrow74 = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow75 = CursorUtil.getColumnIndexOrThrow(query, "cover");
            int columnIndexOrThrow76 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow77 = CursorUtil.getColumnIndexOrThrow(query, "mark");
            int columnIndexOrThrow78 = CursorUtil.getColumnIndexOrThrow(query, "groupNo");
            int columnIndexOrThrow79 = CursorUtil.getColumnIndexOrThrow(query, "groupMaxCount");
            int columnIndexOrThrow80 = CursorUtil.getColumnIndexOrThrow(query, "groupCount");
            int columnIndexOrThrow81 = CursorUtil.getColumnIndexOrThrow(query, "state");
            int columnIndexOrThrow82 = CursorUtil.getColumnIndexOrThrow(query, "role");
            int columnIndexOrThrow83 = CursorUtil.getColumnIndexOrThrow(query, "nicknameEmoji");
            int columnIndexOrThrow84 = CursorUtil.getColumnIndexOrThrow(query, "nicknameColour");
            int columnIndexOrThrow85 = CursorUtil.getColumnIndexOrThrow(query, "beautifulNumber");
            int columnIndexOrThrow86 = CursorUtil.getColumnIndexOrThrow(query, "groupMark");
            int columnIndexOrThrow87 = CursorUtil.getColumnIndexOrThrow(query, "isSelect");
            int columnIndexOrThrow88 = CursorUtil.getColumnIndexOrThrow(query, "allowProhibitSpeak");
            int columnIndexOrThrow89 = CursorUtil.getColumnIndexOrThrow(query, "allowProhibitSpeakTime");
            // Returned as null when the query yields no rows.
            TeamModel teamModel = null;
            // Only row 0 is read; for example, with 5 matching rows the other 4 are ignored.
            if (query.moveToFirst()) {
                // A fresh TeamModel is built only when a first row exists.
                TeamModel teamModel2 = new TeamModel();
                teamModel2.setAllowAnonymous(query.getInt(columnIndexOrThrow));
                teamModel2.setAllowInvite(query.getInt(columnIndexOrThrow2));
                teamModel2.setVerifyWay(query.getInt(columnIndexOrThrow3));
                teamModel2.setIntroduce(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                teamModel2.setAllowJoin(query.getInt(columnIndexOrThrow5));
                teamModel2.setAllowSearch(query.getInt(columnIndexOrThrow6));
                // The long columns keep their full 64-bit values here as in the other readers.
                teamModel2.setCreateTime(query.getLong(columnIndexOrThrow7));
                teamModel2.setGroupHorn(query.getInt(columnIndexOrThrow8));
                teamModel2.setGroupVerify(query.getInt(columnIndexOrThrow9));
                teamModel2.setGroupMemberList(query.getInt(columnIndexOrThrow10));
                teamModel2.setProtect(query.getInt(columnIndexOrThrow11));
                teamModel2.setProblem(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
                teamModel2.setLabel(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                teamModel2.setSearchMode(query.getInt(columnIndexOrThrow14));
                teamModel2.setPlace(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
                teamModel2.setUserId(query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16));
                teamModel2.setUpdateTime(query.getLong(columnIndexOrThrow17));
                teamModel2.setCaptureNotice(query.getInt(columnIndexOrThrow18));
                teamModel2.setAnswer(query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19));
                teamModel2.setTop(query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20));
                teamModel2.setTopIssueTime(query.getLong(columnIndexOrThrow21));
                teamModel2.setTopIssuerId(query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22));
                teamModel2.setTopReportFlag(query.getInt(columnIndexOrThrow23));
                teamModel2.setGroupTopReadNumber(query.getInt(columnIndexOrThrow24));
                teamModel2.setAdminAmount(query.getInt(columnIndexOrThrow25));
                teamModel2.setSuperAdminAmount(query.getInt(columnIndexOrThrow26));
                teamModel2.setUseDilatationFlag(query.getInt(columnIndexOrThrow27));
                teamModel2.setHousekeepPortrait(query.isNull(columnIndexOrThrow28) ? null : query.getString(columnIndexOrThrow28));
                teamModel2.setExamine(query.getInt(columnIndexOrThrow29));
                teamModel2.setExamineGrade(query.getInt(columnIndexOrThrow30));
                teamModel2.setExamineVip(query.getInt(columnIndexOrThrow31));
                teamModel2.setHousekeepOpen(query.getInt(columnIndexOrThrow32));
                teamModel2.setQrCode(query.getInt(columnIndexOrThrow33));
                teamModel2.setSpeak(query.getInt(columnIndexOrThrow34));
                teamModel2.setBlacklist(query.getInt(columnIndexOrThrow35));
                teamModel2.setScreen(query.getInt(columnIndexOrThrow36));
                teamModel2.setSendLink(query.getInt(columnIndexOrThrow37));
                teamModel2.setWordNumber(query.getInt(columnIndexOrThrow38));
                teamModel2.setLastNumber(query.getInt(columnIndexOrThrow39));
                teamModel2.setSendVideo(query.getInt(columnIndexOrThrow40));
                teamModel2.setSendImg(query.getInt(columnIndexOrThrow41));
                teamModel2.setSaveImgVideo(query.getInt(columnIndexOrThrow42));
                teamModel2.setForwardImgVideo(query.getInt(columnIndexOrThrow43));
                teamModel2.setSendCard(query.getInt(columnIndexOrThrow44));
                teamModel2.setSendGroupCard(query.getInt(columnIndexOrThrow45));
                teamModel2.setSendCustomEmoji(query.getInt(columnIndexOrThrow46));
                teamModel2.setWeight(query.getInt(columnIndexOrThrow47));
                teamModel2.setAutoSpeak(query.getInt(columnIndexOrThrow48));
                teamModel2.setAutoSpeakTime(query.isNull(columnIndexOrThrow49) ? null : query.getString(columnIndexOrThrow49));
                teamModel2.setSendEfficacyTime(query.getLong(columnIndexOrThrow50));
                teamModel2.setAutoSpeakPush(query.getInt(columnIndexOrThrow51));
                teamModel2.setAutoSpeakPushContent(query.isNull(columnIndexOrThrow52) ? null : query.getString(columnIndexOrThrow52));
                teamModel2.setAutoSpeakWithdraw(query.getInt(columnIndexOrThrow53));
                teamModel2.setHousekeepWelcomeOpen(query.getInt(columnIndexOrThrow54));
                teamModel2.setHousekeepAnswerOpen(query.getInt(columnIndexOrThrow55));
                teamModel2.setHousekeepTimingOpen(query.getInt(columnIndexOrThrow56));
                teamModel2.setHousekeepSignOpen(query.getInt(columnIndexOrThrow57));
                teamModel2.setHousekeepScreenOpen(query.getInt(columnIndexOrThrow58));
                teamModel2.setHousekeepRecordingOpen(query.getInt(columnIndexOrThrow59));
                teamModel2.setHousekeepSuperManage(query.getInt(columnIndexOrThrow60));
                teamModel2.setHousekeepManage(query.getInt(columnIndexOrThrow61));
                teamModel2.setHousekeepContinuousNum(query.getInt(columnIndexOrThrow62));
                teamModel2.setInOutNotice(query.getInt(columnIndexOrThrow63));
                teamModel2.setMemberSendHorn(query.getInt(columnIndexOrThrow64));
                teamModel2.setGroupPoll(query.getInt(columnIndexOrThrow65));
                teamModel2.setRank(query.getInt(columnIndexOrThrow66));
                // voteNum keeps NULL as null, so callers can tell it apart from a stored 0.
                teamModel2.setVoteNum(query.isNull(columnIndexOrThrow67) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow67)));
                teamModel2.setChatSetting(query.isNull(columnIndexOrThrow68) ? null : query.getString(columnIndexOrThrow68));
                teamModel2.setReason(query.isNull(columnIndexOrThrow69) ? null : query.getString(columnIndexOrThrow69));
                teamModel2.setSource(query.getInt(columnIndexOrThrow70));
                teamModel2.setGroupRiskTips(query.isNull(columnIndexOrThrow71) ? null : query.getString(columnIndexOrThrow71));
                teamModel2.setRiskFlag(query.isNull(columnIndexOrThrow72) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow72)));
                teamModel2.setRiskTime(query.isNull(columnIndexOrThrow73) ? null : Long.valueOf(query.getLong(columnIndexOrThrow73)));
                teamModel2.setId(query.isNull(columnIndexOrThrow74) ? null : query.getString(columnIndexOrThrow74));
                teamModel2.setCover(query.isNull(columnIndexOrThrow75) ? null : query.getString(columnIndexOrThrow75));
                teamModel2.setName(query.isNull(columnIndexOrThrow76) ? null : query.getString(columnIndexOrThrow76));
                teamModel2.setMark(query.isNull(columnIndexOrThrow77) ? null : query.getString(columnIndexOrThrow77));
                teamModel2.setGroupNo(query.isNull(columnIndexOrThrow78) ? null : query.getString(columnIndexOrThrow78));
                teamModel2.setGroupMaxCount(query.getInt(columnIndexOrThrow79));
                teamModel2.setGroupCount(query.getInt(columnIndexOrThrow80));
                teamModel2.setState(query.getInt(columnIndexOrThrow81));
                teamModel2.setRole(query.getInt(columnIndexOrThrow82));
                teamModel2.setNicknameEmoji(query.isNull(columnIndexOrThrow83) ? null : query.getString(columnIndexOrThrow83));
                teamModel2.setNicknameColour(query.getInt(columnIndexOrThrow84));
                teamModel2.setBeautifulNumber(query.getInt(columnIndexOrThrow85));
                teamModel2.setGroupMark(query.isNull(columnIndexOrThrow86) ? null : query.getString(columnIndexOrThrow86));
                // Any non-zero isSelect value gives true.
                teamModel2.setSelect(query.getInt(columnIndexOrThrow87) != 0);
                teamModel2.setAllowProhibitSpeak(query.getInt(columnIndexOrThrow88));
                teamModel2.setAllowProhibitSpeakTime(query.getInt(columnIndexOrThrow89));
                // Assigned only after every column has been copied, so no partially filled object
                // escapes.
                teamModel = teamModel2;
            }
            // Returns the single TeamModel or null. The finally block then closes the cursor as
            // its only cleanup step.
            return teamModel;
        } finally {
            // The query is not released here; finalize() releases it when queryType is 5.
            query.close();
        }
    }
}
