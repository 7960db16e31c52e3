/*
 * Converts group records into SQLite rows through Room's insertion-adapter mechanism, writing
 * either the large group_info table or the smaller group table. The entityType passed to the
 * constructor picks both the SQL text returned by createQuery and the branch taken in bind. Room
 * compiles that SQL once and then calls bind for each entity before running the statement.
 * Placeholder indexes in bind must follow the column order of the matching query exactly. Because
 * of that, any column added, removed or reordered in one place must be changed in the other.
 */
package com.velretia.socket.xmpp.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velretia.socket.xmpp.db.model.Group;
import com.velretia.socket.xmpp.db.model.TeamModel;

/**
 * The adapter extends the raw EntityInsertionAdapter type, so bind receives each entity as a plain
 * Object and casts it itself. The cast is chosen by entityType, not by the runtime class of the
 * object, so passing the other model type fails with a ClassCastException.
 */
public final class GroupEntityInsertionAdapter extends EntityInsertionAdapter {
  // 0 inserts TeamModel rows into `group_info`, any other value inserts Group rows into `group`
  public final int entityType;

  /**
   * entityType is final and set only here, so one instance always writes to one table. Code that
   * writes both tables needs two adapters, one built with 0 and one with any other value.
   */
  public GroupEntityInsertionAdapter(RoomDatabase database, int entityType) {
    // The Room base class prepares the compiled statement against this database from the text
    // returned by createQuery and reuses it across inserts.
    super(database);
    this.entityType = entityType;
  }

  @Override 
  public String createQuery() {
    // This test must match the switch in bind. Only 0 selects the group_info statement; every
    // other value, negatives included, selects the group statement.
    if (entityType == 0) {
      // INSERT OR REPLACE makes SQLite delete any existing row that conflicts on a uniqueness
      // constraint and then insert the new row, so writing a group again overwrites it instead of
      // failing. There are 89 columns and 89 placeholders. The last 16 columns, id through
      // allowProhibitSpeakTime, repeat the group table's column list in the same order.
      return "INSERT OR REPLACE INTO `group_info` (`allowAnonymous`,`allowInvite`,`verifyWay`,`introduce`,`allowJoin`,`allowSearch`,`createTime`,`groupHorn`,`groupVerify`,`groupMemberList`,`protect`,`problem`,`label`,`searchMode`,`place`,`userId`,`updateTime`,`captureNotice`,`answer`,`top`,`topIssueTime`,`topIssuerId`,`topReportFlag`,`groupTopReadNumber`,`adminAmount`,`superAdminAmount`,`useDilatationFlag`,`housekeepPortrait`,`examine`,`examineGrade`,`examineVip`,`housekeepOpen`,`qrCode`,`speak`,`blacklist`,`screen`,`sendLink`,`wordNumber`,`lastNumber`,`sendVideo`,`sendImg`,`saveImgVideo`,`forwardImgVideo`,`sendCard`,`sendGroupCard`,`sendCustomEmoji`,`weight`,`autoSpeak`,`autoSpeakTime`,`sendEfficacyTime`,`autoSpeakPush`,`autoSpeakPushContent`,`autoSpeakWithdraw`,`housekeepWelcomeOpen`,`housekeepAnswerOpen`,`housekeepTimingOpen`,`housekeepSignOpen`,`housekeepScreenOpen`,`housekeepRecordingOpen`,`housekeepSuperManage`,`housekeepManage`,`housekeepContinuousNum`,`inOutNotice`,`memberSendHorn`,`groupPoll`,`rank`,`voteNum`,`chatSetting`,`reason`,`source`,`groupRiskTips`,`riskFlag`,`riskTime`,`id`,`cover`,`name`,`mark`,`groupNo`,`groupMaxCount`,`groupCount`,`state`,`role`,`nicknameEmoji`,`nicknameColour`,`beautifulNumber`,`groupMark`,`isSelect`,`allowProhibitSpeak`,`allowProhibitSpeakTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
    // There are 16 columns and 16 placeholders, bound at indexes 1 to 16 in the default branch of
    // bind.
    return "INSERT OR REPLACE INTO `group` (`id`,`cover`,`name`,`mark`,`groupNo`,`groupMaxCount`,`groupCount`,`state`,`role`,`nicknameEmoji`,`nicknameColour`,`beautifulNumber`,`groupMark`,`isSelect`,`allowProhibitSpeak`,`allowProhibitSpeakTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
    // The switch reads the same field as createQuery, so the number and order of bound values
    // always line up with the statement Room compiled.
    switch (this.entityType) {
      case 0:
        // The object must be a TeamModel whenever entityType is 0, or this cast throws before
        // anything is bound.
        TeamModel teamModel = (TeamModel) entity;
        // SQLite placeholder indexes start at 1, so index 1 is the first column, allowAnonymous.
        // bindLong takes a long, so int values from the getters are widened without loss.
        supportSQLiteStatement.bindLong(1, teamModel.getAllowAnonymous());
        supportSQLiteStatement.bindLong(2, teamModel.getAllowInvite());
        supportSQLiteStatement.bindLong(3, teamModel.getVerifyWay());
        // Nullable strings go through bindNull, because Android's statement binding rejects a null
        // passed to bindString. The same null-or-string pattern repeats for every text column
        // below.
        if (teamModel.getIntroduce() == null) {
          supportSQLiteStatement.bindNull(4);
        } else {
          supportSQLiteStatement.bindString(4, teamModel.getIntroduce());
        }
        supportSQLiteStatement.bindLong(5, teamModel.getAllowJoin());
        supportSQLiteStatement.bindLong(6, teamModel.getAllowSearch());
        // createTime is stored as an integer column. A getter returning a long keeps its full
        // range here.
        supportSQLiteStatement.bindLong(7, teamModel.getCreateTime());
        supportSQLiteStatement.bindLong(8, teamModel.getGroupHorn());
        supportSQLiteStatement.bindLong(9, teamModel.getGroupVerify());
        supportSQLiteStatement.bindLong(10, teamModel.getGroupMemberList());
        supportSQLiteStatement.bindLong(11, teamModel.getProtect());
        if (teamModel.getProblem() == null) {
          supportSQLiteStatement.bindNull(12);
        } else {
          supportSQLiteStatement.bindString(12, teamModel.getProblem());
        }
        if (teamModel.getLabel() == null) {
          supportSQLiteStatement.bindNull(13);
        } else {
          supportSQLiteStatement.bindString(13, teamModel.getLabel());
        }
        supportSQLiteStatement.bindLong(14, teamModel.getSearchMode());
        if (teamModel.getPlace() == null) {
          supportSQLiteStatement.bindNull(15);
        } else {
          supportSQLiteStatement.bindString(15, teamModel.getPlace());
        }
        if (teamModel.getUserId() == null) {
          supportSQLiteStatement.bindNull(16);
        } else {
          supportSQLiteStatement.bindString(16, teamModel.getUserId());
        }
        // updateTime, like createTime, is bound as a number and not as text, so later queries can
        // compare or sort it numerically.
        supportSQLiteStatement.bindLong(17, teamModel.getUpdateTime());
        supportSQLiteStatement.bindLong(18, teamModel.getCaptureNotice());
        if (teamModel.getAnswer() == null) {
          supportSQLiteStatement.bindNull(19);
        } else {
          supportSQLiteStatement.bindString(19, teamModel.getAnswer());
        }
        if (teamModel.getTop() == null) {
          supportSQLiteStatement.bindNull(20);
        } else {
          supportSQLiteStatement.bindString(20, teamModel.getTop());
        }
        // topIssueTime is bound unconditionally, so its getter returns a primitive value and never
        // null.
        supportSQLiteStatement.bindLong(21, teamModel.getTopIssueTime());
        if (teamModel.getTopIssuerId() == null) {
          supportSQLiteStatement.bindNull(22);
        } else {
          supportSQLiteStatement.bindString(22, teamModel.getTopIssuerId());
        }
        supportSQLiteStatement.bindLong(23, teamModel.getTopReportFlag());
        supportSQLiteStatement.bindLong(24, teamModel.getGroupTopReadNumber());
        supportSQLiteStatement.bindLong(25, teamModel.getAdminAmount());
        supportSQLiteStatement.bindLong(26, teamModel.getSuperAdminAmount());
        supportSQLiteStatement.bindLong(27, teamModel.getUseDilatationFlag());
        if (teamModel.getHousekeepPortrait() == null) {
          supportSQLiteStatement.bindNull(28);
        } else {
          supportSQLiteStatement.bindString(28, teamModel.getHousekeepPortrait());
        }
        supportSQLiteStatement.bindLong(29, teamModel.getExamine());
        supportSQLiteStatement.bindLong(30, teamModel.getExamineGrade());
        supportSQLiteStatement.bindLong(31, teamModel.getExamineVip());
        supportSQLiteStatement.bindLong(32, teamModel.getHousekeepOpen());
        supportSQLiteStatement.bindLong(33, teamModel.getQrCode());
        supportSQLiteStatement.bindLong(34, teamModel.getSpeak());
        supportSQLiteStatement.bindLong(35, teamModel.getBlacklist());
        supportSQLiteStatement.bindLong(36, teamModel.getScreen());
        supportSQLiteStatement.bindLong(37, teamModel.getSendLink());
        supportSQLiteStatement.bindLong(38, teamModel.getWordNumber());
        supportSQLiteStatement.bindLong(39, teamModel.getLastNumber());
        supportSQLiteStatement.bindLong(40, teamModel.getSendVideo());
        supportSQLiteStatement.bindLong(41, teamModel.getSendImg());
        supportSQLiteStatement.bindLong(42, teamModel.getSaveImgVideo());
        supportSQLiteStatement.bindLong(43, teamModel.getForwardImgVideo());
        supportSQLiteStatement.bindLong(44, teamModel.getSendCard());
        supportSQLiteStatement.bindLong(45, teamModel.getSendGroupCard());
        supportSQLiteStatement.bindLong(46, teamModel.getSendCustomEmoji());
        supportSQLiteStatement.bindLong(47, teamModel.getWeight());
        supportSQLiteStatement.bindLong(48, teamModel.getAutoSpeak());
        if (teamModel.getAutoSpeakTime() == null) {
          supportSQLiteStatement.bindNull(49);
        } else {
          supportSQLiteStatement.bindString(49, teamModel.getAutoSpeakTime());
        }
        // sendEfficacyTime is a number, even though the nearby autoSpeakTime at index 49 is bound
        // as a string.
        supportSQLiteStatement.bindLong(50, teamModel.getSendEfficacyTime());
        supportSQLiteStatement.bindLong(51, teamModel.getAutoSpeakPush());
        if (teamModel.getAutoSpeakPushContent() == null) {
          supportSQLiteStatement.bindNull(52);
        } else {
          supportSQLiteStatement.bindString(52, teamModel.getAutoSpeakPushContent());
        }
        supportSQLiteStatement.bindLong(53, teamModel.getAutoSpeakWithdraw());
        supportSQLiteStatement.bindLong(54, teamModel.getHousekeepWelcomeOpen());
        supportSQLiteStatement.bindLong(55, teamModel.getHousekeepAnswerOpen());
        supportSQLiteStatement.bindLong(56, teamModel.getHousekeepTimingOpen());
        supportSQLiteStatement.bindLong(57, teamModel.getHousekeepSignOpen());
        supportSQLiteStatement.bindLong(58, teamModel.getHousekeepScreenOpen());
        supportSQLiteStatement.bindLong(59, teamModel.getHousekeepRecordingOpen());
        supportSQLiteStatement.bindLong(60, teamModel.getHousekeepSuperManage());
        supportSQLiteStatement.bindLong(61, teamModel.getHousekeepManage());
        supportSQLiteStatement.bindLong(62, teamModel.getHousekeepContinuousNum());
        supportSQLiteStatement.bindLong(63, teamModel.getInOutNotice());
        supportSQLiteStatement.bindLong(64, teamModel.getMemberSendHorn());
        supportSQLiteStatement.bindLong(65, teamModel.getGroupPoll());
        supportSQLiteStatement.bindLong(66, teamModel.getRank());
        // voteNum is a boxed value, so it is checked for null before unboxing to avoid a
        // NullPointerException. A null is stored as SQL NULL, while a value of 5 is stored as the
        // integer 5.
        if (teamModel.getVoteNum() == null) {
          supportSQLiteStatement.bindNull(67);
        } else {
          supportSQLiteStatement.bindLong(67, teamModel.getVoteNum().intValue());
        }
        if (teamModel.getChatSetting() == null) {
          supportSQLiteStatement.bindNull(68);
        } else {
          supportSQLiteStatement.bindString(68, teamModel.getChatSetting());
        }
        if (teamModel.getReason() == null) {
          supportSQLiteStatement.bindNull(69);
        } else {
          supportSQLiteStatement.bindString(69, teamModel.getReason());
        }
        // source is bound directly as a number; its getter cannot yield null here.
        supportSQLiteStatement.bindLong(70, teamModel.getSource());
        if (teamModel.getGroupRiskTips() == null) {
          supportSQLiteStatement.bindNull(71);
        } else {
          supportSQLiteStatement.bindString(71, teamModel.getGroupRiskTips());
        }
        // riskFlag uses the same boxed null check as voteNum and is narrowed with intValue before
        // it is widened back to a long for binding.
        if (teamModel.getRiskFlag() == null) {
          supportSQLiteStatement.bindNull(72);
        } else {
          supportSQLiteStatement.bindLong(72, teamModel.getRiskFlag().intValue());
        }
        // riskTime is also boxed and null-checked. Here it is unboxed directly by the call,
        // without intValue, so its value is passed to bindLong without first being narrowed to
        // int.
        if (teamModel.getRiskTime() == null) {
          supportSQLiteStatement.bindNull(73);
        } else {
          supportSQLiteStatement.bindLong(73, teamModel.getRiskTime());
        }
        // Indexes 74 to 89 bind the shared group fields in the same order as indexes 1 to 16 of
        // the default branch, offset by 73. For example, id is placeholder 74 here and placeholder
        // 1 for a Group, and groupMark is 86 here and 13 there.
        if (teamModel.getId() == null) {
          supportSQLiteStatement.bindNull(74);
        } else {
          supportSQLiteStatement.bindString(74, teamModel.getId());
        }
        if (teamModel.getCover() == null) {
          supportSQLiteStatement.bindNull(75);
        } else {
          supportSQLiteStatement.bindString(75, teamModel.getCover());
        }
        if (teamModel.getName() == null) {
          supportSQLiteStatement.bindNull(76);
        } else {
          supportSQLiteStatement.bindString(76, teamModel.getName());
        }
        if (teamModel.getMark() == null) {
          supportSQLiteStatement.bindNull(77);
        } else {
          supportSQLiteStatement.bindString(77, teamModel.getMark());
        }
        if (teamModel.getGroupNo() == null) {
          supportSQLiteStatement.bindNull(78);
        } else {
          supportSQLiteStatement.bindString(78, teamModel.getGroupNo());
        }
        // groupMaxCount and groupCount are bound as plain numbers, while groupNo just above is
        // text and may be NULL.
        supportSQLiteStatement.bindLong(79, teamModel.getGroupMaxCount());
        supportSQLiteStatement.bindLong(80, teamModel.getGroupCount());
        supportSQLiteStatement.bindLong(81, teamModel.getState());
        supportSQLiteStatement.bindLong(82, teamModel.getRole());
        if (teamModel.getNicknameEmoji() == null) {
          supportSQLiteStatement.bindNull(83);
        } else {
          supportSQLiteStatement.bindString(83, teamModel.getNicknameEmoji());
        }
        supportSQLiteStatement.bindLong(84, teamModel.getNicknameColour());
        supportSQLiteStatement.bindLong(85, teamModel.getBeautifulNumber());
        if (teamModel.getGroupMark() == null) {
          supportSQLiteStatement.bindNull(86);
        } else {
          supportSQLiteStatement.bindString(86, teamModel.getGroupMark());
        }
        // SQLite has no boolean type, so the flag is stored as the integer 1 when true and 0 when
        // false.
        supportSQLiteStatement.bindLong(87, teamModel.isSelect() ? 1 : 0);
        supportSQLiteStatement.bindLong(88, teamModel.getAllowProhibitSpeak());
        // This is the last placeholder, 89, and it must match the final column in the group_info
        // query.
        supportSQLiteStatement.bindLong(89, teamModel.getAllowProhibitSpeakTime());
        // Returning here ends binding for this entity and keeps control from reaching the Group
        // binding in the default branch.
        return;
      // The default branch handles every entityType other than 0, matching the fallback query
      // returned by createQuery.
      default:
        // The object must be a Group whenever entityType is not 0, or this cast throws before
        // anything is bound.
        Group group = (Group) entity;
        // id, cover, name, mark and groupNo are nullable text columns, each bound as NULL or as a
        // string.
        if (group.getId() == null) {
          supportSQLiteStatement.bindNull(1);
        } else {
          supportSQLiteStatement.bindString(1, group.getId());
        }
        if (group.getCover() == null) {
          supportSQLiteStatement.bindNull(2);
        } else {
          supportSQLiteStatement.bindString(2, group.getCover());
        }
        if (group.getName() == null) {
          supportSQLiteStatement.bindNull(3);
        } else {
          supportSQLiteStatement.bindString(3, group.getName());
        }
        if (group.getMark() == null) {
          supportSQLiteStatement.bindNull(4);
        } else {
          supportSQLiteStatement.bindString(4, group.getMark());
        }
        if (group.getGroupNo() == null) {
          supportSQLiteStatement.bindNull(5);
        } else {
          supportSQLiteStatement.bindString(5, group.getGroupNo());
        }
        // These four counters and states are bound without null checks, since bindLong needs a
        // numeric value from each getter.
        supportSQLiteStatement.bindLong(6, group.getGroupMaxCount());
        supportSQLiteStatement.bindLong(7, group.getGroupCount());
        supportSQLiteStatement.bindLong(8, group.getState());
        supportSQLiteStatement.bindLong(9, group.getRole());
        if (group.getNicknameEmoji() == null) {
          supportSQLiteStatement.bindNull(10);
        } else {
          supportSQLiteStatement.bindString(10, group.getNicknameEmoji());
        }
        supportSQLiteStatement.bindLong(11, group.getNicknameColour());
        supportSQLiteStatement.bindLong(12, group.getBeautifulNumber());
        if (group.getGroupMark() == null) {
          supportSQLiteStatement.bindNull(13);
        } else {
          supportSQLiteStatement.bindString(13, group.getGroupMark());
        }
        // isSelect is stored as 1 or 0, the same encoding used at index 87 for TeamModel.
        supportSQLiteStatement.bindLong(14, group.isSelect() ? 1 : 0);
        supportSQLiteStatement.bindLong(15, group.getAllowProhibitSpeak());
        // Index 16 is the last placeholder of the group query, so the bind count equals the column
        // count.
        supportSQLiteStatement.bindLong(16, group.getAllowProhibitSpeakTime());
        return;
    }
  }
}
