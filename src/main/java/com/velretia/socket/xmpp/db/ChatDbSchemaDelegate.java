/*
 * Creates, drops and verifies the SQLite schema of a Room chat database at schema version 32. It
 * also passes open, create and destructive-migration events on to the callback lists held by
 * DB_Impl. RoomOpenHelper calls createAllTables on a new file, dropAllTables when it wipes the
 * database, onPreMigrate and onPostMigrate around migrations, onValidateSchema to compare the live
 * tables with the expected layout, and onOpen once the connection is ready. The CREATE statements
 * in createAllTables and the TableInfo objects in onValidateSchema describe the same nine tables
 * and must agree column for column and index for index, or validation fails. The DB_Impl passed to
 * the constructor is the only state shared between the hooks.
 */
package com.velretia.socket.xmpp.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Room open-helper delegate bound to one DB_Impl. The hooks that notify callbacks read their lists
 * from that instance, and onOpen also hands it the connection.
 */
public final class ChatDbSchemaDelegate extends RoomOpenHelper.Delegate {
   /**
    * DB_Impl whose callback lists are read in dropAllTables, onCreate and onOpen, and which
    * receives the connection in onOpen. It is final, so the delegate works with the same instance
    * for its whole lifetime.
    */
   public final DB_Impl db;

   /**
    * The field and every hook's parameter share the name db. Inside the hooks, plain db is the
    * SQLite connection and this.db is the DB_Impl, so edits must keep the this. prefix wherever
    * the DB_Impl is meant.
    */
   public ChatDbSchemaDelegate(DB_Impl db) {
      // Passes schema version 32 to RoomOpenHelper.Delegate. The open helper compares it with the
      // version stored in the file to choose between creating, migrating or plainly opening. A
      // schema change here needs this number raised together with the identity hash written in
      // createAllTables.
      super(32);
      this.db = db;
   }

   /**
    * Builds every table and index on a new database. IF NOT EXISTS makes statements for tables
    * that already exist do nothing rather than fail, but they also leave such a table unaltered if
    * its columns differ; onValidateSchema would then report that difference. group_info is created
    * before member because member's foreign key refers to it.
    */
   @Override
   public final void createAllTables(SupportSQLiteDatabase db) {
      // User rows keyed by the text id, 55 columns. NOT NULL columns such as label, phone and
      // mailbox must always be supplied, while columns such as autograph or ipLocation may be
      // NULL. exp is the only REAL column here. Any change to this statement must be mirrored in
      // the first block of onValidateSchema.
      db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`ownerId` TEXT NOT NULL, `label` TEXT NOT NULL, `countries` TEXT NOT NULL, `province` TEXT NOT NULL, `city` TEXT NOT NULL, `autograph` TEXT, `sex` INTEGER NOT NULL, `phone` TEXT NOT NULL, `bgPicture` TEXT, `mailbox` TEXT NOT NULL, `whetherFriends` INTEGER NOT NULL, `chatSetting` TEXT, `state` INTEGER NOT NULL, `exp` REAL NOT NULL, `grade` INTEGER NOT NULL, `vipTime` INTEGER NOT NULL, `nameplate` INTEGER NOT NULL, `bubbleUrl` TEXT, `fontColor` TEXT, `groupEffects` TEXT, `birthday` INTEGER NOT NULL, `beautifulNumberTime` INTEGER NOT NULL, `source` INTEGER NOT NULL, `status` INTEGER NOT NULL, `type` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `specialSvip` INTEGER NOT NULL, `overdueTime` INTEGER NOT NULL, `userSettings` TEXT, `reason` TEXT, `ranking` INTEGER NOT NULL, `dynamicSwitch` INTEGER NOT NULL, `allow` INTEGER NOT NULL, `hideIdState` INTEGER NOT NULL, `ipSwitch` INTEGER NOT NULL, `ipLocation` TEXT, `id` TEXT NOT NULL, `account` TEXT NOT NULL, `nickName` TEXT NOT NULL, `mark` TEXT, `portrait` TEXT NOT NULL, `vipType` INTEGER NOT NULL, `nickNameColour` INTEGER NOT NULL, `pendantUrl` TEXT, `beautifulNumber` INTEGER NOT NULL, `hideDuration` INTEGER NOT NULL, `only` INTEGER NOT NULL, `vipGrade` INTEGER NOT NULL, `offlineTime` INTEGER NOT NULL, `blackDiamond` INTEGER NOT NULL, `online` INTEGER NOT NULL, `nicknameEmoji` TEXT, `firstLetter` TEXT, `pinYin` TEXT, `realName` INTEGER NOT NULL, PRIMARY KEY(`id`))");
      // Composite index led by ownerId, then whetherFriends. It can serve filters on ownerId alone
      // or on both columns, but not on whetherFriends alone, since SQLite uses only a leading
      // prefix of a composite index.
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_ownerId_whetherFriends` ON `user` (`ownerId`, `whetherFriends`)");
      // Widest table, 89 columns keyed by id. voteNum, riskFlag and riskTime are INTEGER without
      // NOT NULL, so they may hold NULL. top is TEXT here while recent_chat declares a column of
      // the same name as INTEGER, so the same name carries different types in different tables.
      db.execSQL("CREATE TABLE IF NOT EXISTS `group_info` (`allowAnonymous` INTEGER NOT NULL, `allowInvite` INTEGER NOT NULL, `verifyWay` INTEGER NOT NULL, `introduce` TEXT NOT NULL, `allowJoin` INTEGER NOT NULL, `allowSearch` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `groupHorn` INTEGER NOT NULL, `groupVerify` INTEGER NOT NULL, `groupMemberList` INTEGER NOT NULL, `protect` INTEGER NOT NULL, `problem` TEXT NOT NULL, `label` TEXT NOT NULL, `searchMode` INTEGER NOT NULL, `place` TEXT NOT NULL, `userId` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, `captureNotice` INTEGER NOT NULL, `answer` TEXT NOT NULL, `top` TEXT NOT NULL, `topIssueTime` INTEGER NOT NULL, `topIssuerId` TEXT, `topReportFlag` INTEGER NOT NULL, `groupTopReadNumber` INTEGER NOT NULL, `adminAmount` INTEGER NOT NULL, `superAdminAmount` INTEGER NOT NULL, `useDilatationFlag` INTEGER NOT NULL, `housekeepPortrait` TEXT, `examine` INTEGER NOT NULL, `examineGrade` INTEGER NOT NULL, `examineVip` INTEGER NOT NULL, `housekeepOpen` INTEGER NOT NULL, `qrCode` INTEGER NOT NULL, `speak` INTEGER NOT NULL, `blacklist` INTEGER NOT NULL, `screen` INTEGER NOT NULL, `sendLink` INTEGER NOT NULL, `wordNumber` INTEGER NOT NULL, `lastNumber` INTEGER NOT NULL, `sendVideo` INTEGER NOT NULL, `sendImg` INTEGER NOT NULL, `saveImgVideo` INTEGER NOT NULL, `forwardImgVideo` INTEGER NOT NULL, `sendCard` INTEGER NOT NULL, `sendGroupCard` INTEGER NOT NULL, `sendCustomEmoji` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `autoSpeak` INTEGER NOT NULL, `autoSpeakTime` TEXT, `sendEfficacyTime` INTEGER NOT NULL, `autoSpeakPush` INTEGER NOT NULL, `autoSpeakPushContent` TEXT, `autoSpeakWithdraw` INTEGER NOT NULL, `housekeepWelcomeOpen` INTEGER NOT NULL, `housekeepAnswerOpen` INTEGER NOT NULL, `housekeepTimingOpen` INTEGER NOT NULL, `housekeepSignOpen` INTEGER NOT NULL, `housekeepScreenOpen` INTEGER NOT NULL, `housekeepRecordingOpen` INTEGER NOT NULL, `housekeepSuperManage` INTEGER NOT NULL, `housekeepManage` INTEGER NOT NULL, `housekeepContinuousNum` INTEGER NOT NULL, `inOutNotice` INTEGER NOT NULL, `memberSendHorn` INTEGER NOT NULL, `groupPoll` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `voteNum` INTEGER, `chatSetting` TEXT, `reason` TEXT, `source` INTEGER NOT NULL, `groupRiskTips` TEXT, `riskFlag` INTEGER, `riskTime` INTEGER, `id` TEXT NOT NULL, `cover` TEXT NOT NULL, `name` TEXT NOT NULL, `mark` TEXT NOT NULL, `groupNo` TEXT NOT NULL, `groupMaxCount` INTEGER NOT NULL, `groupCount` INTEGER NOT NULL, `state` INTEGER NOT NULL, `role` INTEGER NOT NULL, `nicknameEmoji` TEXT, `nicknameColour` INTEGER NOT NULL, `beautifulNumber` INTEGER NOT NULL, `groupMark` TEXT, `isSelect` INTEGER NOT NULL, `allowProhibitSpeak` INTEGER NOT NULL, `allowProhibitSpeakTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
      // Index on id, the primary-key column. onValidateSchema expects it under exactly this name,
      // so dropping it here without dropping it there makes validation fail.
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_group_info_id` ON `group_info` (`id`)");
      // Single-column non-unique index on role. Its name and column list must match the entry in
      // the group_info validation block.
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_group_info_role` ON `group_info` (`role`)");
      // Membership rows keyed by uniqueId, with groupId referencing group_info.id. NO ACTION means
      // nothing cascades. Once onOpen enables foreign keys, deleting or re-keying a group_info row
      // that member rows still reference fails, so those member rows must go first. Inserting a
      // member whose groupId has no matching group_info row also fails.
      db.execSQL("CREATE TABLE IF NOT EXISTS `member` (`uniqueId` TEXT NOT NULL, `groupId` TEXT NOT NULL, `mark` TEXT NOT NULL, `showName` TEXT NOT NULL, `userId` TEXT NOT NULL, `prohibitSpeak` INTEGER NOT NULL, `prohibitSpeakTime` INTEGER NOT NULL, `role` INTEGER NOT NULL, `portrait` TEXT NOT NULL, `beautifulNumber` INTEGER NOT NULL, `vipType` INTEGER NOT NULL, `nickNameColour` INTEGER NOT NULL, `bubbleUrl` TEXT, `fontColor` TEXT, `pendantUrl` TEXT, `account` TEXT NOT NULL, `only` INTEGER NOT NULL, `vipGrade` INTEGER NOT NULL, `nameplate` INTEGER NOT NULL, `specialSvip` INTEGER NOT NULL, `blackDiamond` INTEGER NOT NULL, `ranking` INTEGER NOT NULL, `nicknameEmoji` TEXT, `realName` INTEGER NOT NULL, PRIMARY KEY(`uniqueId`), FOREIGN KEY(`groupId`) REFERENCES `group_info`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
      // Index on the child key groupId. Besides group lookups, SQLite can use it to find
      // referencing member rows when a group_info row is deleted or its id changes, instead of
      // scanning member.
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_member_groupId` ON `member` (`groupId`)");
      // Composite index on userId then groupId. It serves lookups by user alone, or by user within
      // one group.
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_member_userId_groupId` ON `member` (`userId`, `groupId`)");
      // Composite index on role then groupId. It serves lookups by role alone, or by role within
      // one group.
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_member_role_groupId` ON `member` (`role`, `groupId`)");
      // Chat messages keyed by text id. ownerId, contactId, extend, buildingId and fromUserId are
      // nullable. The other columns are NOT NULL, so SQLite rejects an insert that leaves, for
      // example, cipher or messageType null.
      db.execSQL("CREATE TABLE IF NOT EXISTS `message` (`id` TEXT NOT NULL, `ownerId` TEXT, `contactId` TEXT, `messageType` TEXT NOT NULL, `chatId` TEXT NOT NULL, `userId` TEXT NOT NULL, `contentType` INTEGER NOT NULL, `message` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `readTime` INTEGER NOT NULL, `cipher` TEXT NOT NULL, `direct` INTEGER NOT NULL, `messageState` INTEGER NOT NULL, `extend` TEXT, `buildingId` TEXT, `fromUserId` TEXT, PRIMARY KEY(`id`))");
      // Unique index on id, which is also the primary key. The validator expects the unique flag
      // to be true, so recreating this index without UNIQUE would be reported as a mismatch.
      db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_message_id` ON `message` (`id`)");
      // First of six secondary indexes, each ending in createTime. A query that fixes the leading
      // columns can then read rows already in time order. For example, WHERE contactId = ? AND
      // buildingId = ? ORDER BY createTime needs no separate sort.
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_message_contactId_buildingId_createTime` ON `message` (`contactId`, `buildingId`, `createTime`)");
      // Per-contact timeline index on contactId then createTime, without buildingId.
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_message_contactId_createTime` ON `message` (`contactId`, `createTime`)");
      // Four-column variant with contentType between contactId and buildingId. Column order
      // matters, because the validator compares each index's column list in order.
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_message_contactId_contentType_buildingId_createTime` ON `message` (`contactId`, `contentType`, `buildingId`, `createTime`)");
      // contactId, contentType, createTime: messages of one content type within a conversation,
      // ordered by time.
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_message_contactId_contentType_createTime` ON `message` (`contactId`, `contentType`, `createTime`)");
      // Led by contactId then userId, for one sender's messages in a conversation ordered by time.
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_message_contactId_userId_createTime` ON `message` (`contactId`, `userId`, `createTime`)");
      // Same three columns as the index two lines up, but led by contentType. It can therefore
      // serve filters on contentType alone, which the contactId-led index cannot.
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_message_contentType_contactId_createTime` ON `message` (`contentType`, `contactId`, `createTime`)");
      // One row per conversation, keyed by contactId, so a second plain INSERT for the same
      // contact violates the primary key. riskFlag is NOT NULL here although it is nullable in
      // group_info.
      db.execSQL("CREATE TABLE IF NOT EXISTS `recent_chat` (`top` INTEGER NOT NULL, `topTime` INTEGER NOT NULL, `lastMsg` TEXT NOT NULL, `msgType` INTEGER NOT NULL, `contactId` TEXT NOT NULL, `account` TEXT, `ownerId` TEXT NOT NULL, `fromNickname` TEXT, `fromAvatar` TEXT, `sendName` TEXT, `draft` TEXT, `unReadCount` INTEGER NOT NULL, `secretUnReadCount` INTEGER NOT NULL, `sessionType` TEXT NOT NULL, `msgStatus` INTEGER NOT NULL, `aitSelf` INTEGER NOT NULL, `time` INTEGER NOT NULL, `chatDisturb` INTEGER NOT NULL, `pendantUrl` TEXT, `beautifulNumber` INTEGER NOT NULL, `vipType` INTEGER NOT NULL, `vipGrade` INTEGER NOT NULL, `nameplate` INTEGER NOT NULL, `blackDiamond` INTEGER NOT NULL, `only` INTEGER NOT NULL, `nickNameColour` INTEGER NOT NULL, `specialSvip` INTEGER NOT NULL, `lastTimestamp` INTEGER NOT NULL, `sendEfficacyTime` INTEGER NOT NULL, `callStatus` INTEGER NOT NULL, `riskFlag` INTEGER NOT NULL, `groupMaxCount` INTEGER NOT NULL, `nicknameEmoji` TEXT, `aitTime` INTEGER NOT NULL, `aitMsgId` TEXT, `protect` INTEGER NOT NULL, `role` INTEGER NOT NULL, `realName` INTEGER NOT NULL, PRIMARY KEY(`contactId`))");
      // Index on contactId, the primary key. It must stay because the validator lists it by name.
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_recent_chat_contactId` ON `recent_chat` (`contactId`)");
      // Composite index on topTime then time, which can serve scans ordered by topTime and then
      // time.
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_recent_chat_topTime_time` ON `recent_chat` (`topTime`, `time`)");
      // Adds chatDisturb as the leading column, so a filter on chatDisturb can still read rows in
      // topTime, time order.
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_recent_chat_chatDisturb_topTime_time` ON `recent_chat` (`chatDisturb`, `topTime`, `time`)");
      // Stores lastPullTime per chat, keyed by chatId, so each chatId holds at most one row.
      db.execSQL("CREATE TABLE IF NOT EXISTS `offline_msg_time` (`chatId` TEXT NOT NULL, `lastPullTime` INTEGER NOT NULL, PRIMARY KEY(`chatId`))");
      // Index on chatId, the primary key. It is listed in the validator under this exact name.
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_offline_msg_time_chatId` ON `offline_msg_time` (`chatId`)");
      // Keyed by text id, with no secondary indexes. extend and message are NOT NULL here,
      // although extend is nullable in message. source is TEXT here but INTEGER in user and
      // group_info.
      db.execSQL("CREATE TABLE IF NOT EXISTS `ait_self_message` (`id` TEXT NOT NULL, `ownerId` TEXT NOT NULL, `status` INTEGER NOT NULL, `contactId` TEXT NOT NULL, `userId` TEXT NOT NULL, `extend` TEXT NOT NULL, `message` TEXT NOT NULL, `time` INTEGER NOT NULL, `aitSelf` INTEGER NOT NULL, `important` INTEGER NOT NULL, `source` TEXT, PRIMARY KEY(`id`))");
      // The only table with an integer key. id INTEGER PRIMARY KEY AUTOINCREMENT aliases SQLite's
      // rowid, so an insert that omits id gets the next value, and AUTOINCREMENT keeps values
      // freed by deletions from being handed out again.
      db.execSQL("CREATE TABLE IF NOT EXISTS `mass_user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msgId` TEXT NOT NULL, `userId` TEXT NOT NULL, `name` TEXT NOT NULL, `avatar` TEXT NOT NULL)");
      // The name is backquoted because group is an SQL keyword, and any raw query against this
      // table must quote it the same way. Its 16 columns repeat the last 16 columns of group_info
      // with the same types and nullability, but no foreign key links the two tables.
      db.execSQL("CREATE TABLE IF NOT EXISTS `group` (`id` TEXT NOT NULL, `cover` TEXT NOT NULL, `name` TEXT NOT NULL, `mark` TEXT NOT NULL, `groupNo` TEXT NOT NULL, `groupMaxCount` INTEGER NOT NULL, `groupCount` INTEGER NOT NULL, `state` INTEGER NOT NULL, `role` INTEGER NOT NULL, `nicknameEmoji` TEXT, `nicknameColour` INTEGER NOT NULL, `beautifulNumber` INTEGER NOT NULL, `groupMark` TEXT, `isSelect` INTEGER NOT NULL, `allowProhibitSpeak` INTEGER NOT NULL, `allowProhibitSpeakTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
      // Index on id, the primary key. It is expected under this name by the last validation block.
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_group_id` ON `group` (`id`)");
      // Room's bookkeeping table. RoomOpenHelper reads the stored identity hash from it on later
      // opens and compares it with the hash it was built with.
      db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      // Writes the schema identity hash under the fixed row key 42 that RoomOpenHelper reads back.
      // INSERT OR REPLACE overwrites an earlier row with that key, so rerunning this leaves a
      // single row at 42. The literal must change together with the tables above and the hash
      // known to the open helper, or opening an existing file reports an identity mismatch.
      db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6cf4abeaca6ca39507b5a0516509e376')");
   }

   /**
    * Drops the nine tables created above when the open helper wipes the database instead of
    * migrating it. IF EXISTS stops a missing table from causing an error, their indexes go with
    * them, and room_master_table is not dropped here. Callbacks are notified only after every drop
    * has run.
    */
   @Override
   public final void dropAllTables(SupportSQLiteDatabase db) {
      db.execSQL("DROP TABLE IF EXISTS `user`");
      db.execSQL("DROP TABLE IF EXISTS `group_info`");
      db.execSQL("DROP TABLE IF EXISTS `member`");
      db.execSQL("DROP TABLE IF EXISTS `message`");
      db.execSQL("DROP TABLE IF EXISTS `recent_chat`");
      db.execSQL("DROP TABLE IF EXISTS `offline_msg_time`");
      db.execSQL("DROP TABLE IF EXISTS `ait_self_message`");
      db.execSQL("DROP TABLE IF EXISTS `mass_user`");
      // Backquotes are needed again for the keyword table name.
      db.execSQL("DROP TABLE IF EXISTS `group`");
      // A null list means no callbacks are registered and the loop is skipped. Otherwise each
      // callback, in list order, receives onDestructiveMigration with the same connection, whose
      // tables are now gone.
      List callbacks = DB_Impl.getCallbacks(this.db);
      if (callbacks != null) {
         for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
            callback.onDestructiveMigration(db);
         }
      }
   }

   /**
    * Forwards the create event to each registered callback in list order. It creates nothing
    * itself, so schema work belongs in createAllTables.
    */
   @Override
   public final void onCreate(SupportSQLiteDatabase db) {
      // Uses getCallbackList, a different DB_Impl accessor from those used in dropAllTables and
      // onOpen. A null result skips notification.
      List callbacks = DB_Impl.getCallbackList(this.db);
      if (callbacks != null) {
         for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
            callback.onCreate(db);
         }
      }
   }

   /**
    * Prepares the connection on every open, in a fixed order: DB_Impl receives the connection,
    * foreign key checks are switched on, the invalidation tracker is set up, and only then are
    * callbacks told. Callback code therefore runs against a fully configured connection.
    */
   @Override
   public final void onOpen(SupportSQLiteDatabase db) {
      DB_Impl impl = this.db;
      // Comes first, so that the later steps, including the callbacks, run with a DB_Impl that
      // already holds this connection.
      DB_Impl.setDatabase(impl, db);
      // SQLite leaves foreign key enforcement off on each new connection, so this must run on
      // every open. Without it, the member.groupId reference to group_info.id would not be
      // checked. It runs before the callbacks so their writes are checked too.
      db.execSQL("PRAGMA foreign_keys = ON");
      DB_Impl.initInvalidationTracker(impl, db);
      // A third accessor, getCallbackItems. A null list again means there is nobody to notify.
      List callbacks = DB_Impl.getCallbackItems(impl);
      if (callbacks != null) {
         for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
            callback.onOpen(db);
         }
      }
   }

   /**
    * Left empty: nothing is undone or rebuilt after migrations run.
    */
   @Override
   public final void onPostMigrate(SupportSQLiteDatabase db) {
   }

   /**
    * Before migrations run, removes the FTS content-sync triggers that Room manages, so that
    * migration steps can change tables without those triggers firing.
    */
   @Override
   public final void onPreMigrate(SupportSQLiteDatabase db) {
      DBUtil.dropFtsSyncTriggers(db);
   }

   /**
    * Checks the live schema by rebuilding, for each of the nine tables in creation order, the
    * TableInfo Room expects and comparing it with TableInfo.read from the file. The first mismatch
    * ends the check with an invalid result whose message names the table, its model class and both
    * descriptions. Each nested block is reached only when every earlier table matched, so a valid
    * result with a null message comes back only when all nine agree.
    */
   @Override
   public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
      // Capacity 55 is the user column count: the puts below run from ownerId to realName, 55
      // entries, matching the 55 columns of the CREATE statement. Later maps are sized the same
      // way: 89, 24, 16, 38, 2, 11, 5 and 16.
      HashMap<String, TableInfo.Column> columns = new HashMap<>(55);
      // The Column arguments start with name, SQL type, not-null flag, primary-key position and
      // default value. Position 0 means the column is not part of the key, and null means no
      // DEFAULT clause is expected.
      columns.put("ownerId", new TableInfo.Column("ownerId", "TEXT", true, 0, null, 1));
      columns.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
      columns.put("countries", new TableInfo.Column("countries", "TEXT", true, 0, null, 1));
      columns.put("province", new TableInfo.Column("province", "TEXT", true, 0, null, 1));
      columns.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
      // false matches autograph being declared without NOT NULL. Changing the flag on only one
      // side makes the user comparison fail.
      columns.put("autograph", new TableInfo.Column("autograph", "TEXT", false, 0, null, 1));
      columns.put("sex", new TableInfo.Column("sex", "INTEGER", true, 0, null, 1));
      columns.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, 1));
      columns.put("bgPicture", new TableInfo.Column("bgPicture", "TEXT", false, 0, null, 1));
      columns.put("mailbox", new TableInfo.Column("mailbox", "TEXT", true, 0, null, 1));
      columns.put("whetherFriends", new TableInfo.Column("whetherFriends", "INTEGER", true, 0, null, 1));
      columns.put("chatSetting", new TableInfo.Column("chatSetting", "TEXT", false, 0, null, 1));
      columns.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
      columns.put("exp", new TableInfo.Column("exp", "REAL", true, 0, null, 1));
      columns.put("grade", new TableInfo.Column("grade", "INTEGER", true, 0, null, 1));
      columns.put("vipTime", new TableInfo.Column("vipTime", "INTEGER", true, 0, null, 1));
      columns.put("nameplate", new TableInfo.Column("nameplate", "INTEGER", true, 0, null, 1));
      columns.put("bubbleUrl", new TableInfo.Column("bubbleUrl", "TEXT", false, 0, null, 1));
      columns.put("fontColor", new TableInfo.Column("fontColor", "TEXT", false, 0, null, 1));
      columns.put("groupEffects", new TableInfo.Column("groupEffects", "TEXT", false, 0, null, 1));
      columns.put("birthday", new TableInfo.Column("birthday", "INTEGER", true, 0, null, 1));
      columns.put("beautifulNumberTime", new TableInfo.Column("beautifulNumberTime", "INTEGER", true, 0, null, 1));
      columns.put("source", new TableInfo.Column("source", "INTEGER", true, 0, null, 1));
      columns.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
      columns.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
      columns.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
      columns.put("specialSvip", new TableInfo.Column("specialSvip", "INTEGER", true, 0, null, 1));
      columns.put("overdueTime", new TableInfo.Column("overdueTime", "INTEGER", true, 0, null, 1));
      columns.put("userSettings", new TableInfo.Column("userSettings", "TEXT", false, 0, null, 1));
      columns.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, 1));
      columns.put("ranking", new TableInfo.Column("ranking", "INTEGER", true, 0, null, 1));
      columns.put("dynamicSwitch", new TableInfo.Column("dynamicSwitch", "INTEGER", true, 0, null, 1));
      columns.put("allow", new TableInfo.Column("allow", "INTEGER", true, 0, null, 1));
      columns.put("hideIdState", new TableInfo.Column("hideIdState", "INTEGER", true, 0, null, 1));
      columns.put("ipSwitch", new TableInfo.Column("ipSwitch", "INTEGER", true, 0, null, 1));
      columns.put("ipLocation", new TableInfo.Column("ipLocation", "TEXT", false, 0, null, 1));
      // Primary-key position 1 marks id as the first and only key column, matching PRIMARY
      // KEY(`id`). A composite key would number its columns 1, 2 and so on.
      columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
      columns.put("account", new TableInfo.Column("account", "TEXT", true, 0, null, 1));
      columns.put("nickName", new TableInfo.Column("nickName", "TEXT", true, 0, null, 1));
      columns.put("mark", new TableInfo.Column("mark", "TEXT", false, 0, null, 1));
      columns.put("portrait", new TableInfo.Column("portrait", "TEXT", true, 0, null, 1));
      columns.put("vipType", new TableInfo.Column("vipType", "INTEGER", true, 0, null, 1));
      columns.put("nickNameColour", new TableInfo.Column("nickNameColour", "INTEGER", true, 0, null, 1));
      columns.put("pendantUrl", new TableInfo.Column("pendantUrl", "TEXT", false, 0, null, 1));
      columns.put("beautifulNumber", new TableInfo.Column("beautifulNumber", "INTEGER", true, 0, null, 1));
      columns.put("hideDuration", new TableInfo.Column("hideDuration", "INTEGER", true, 0, null, 1));
      columns.put("only", new TableInfo.Column("only", "INTEGER", true, 0, null, 1));
      columns.put("vipGrade", new TableInfo.Column("vipGrade", "INTEGER", true, 0, null, 1));
      columns.put("offlineTime", new TableInfo.Column("offlineTime", "INTEGER", true, 0, null, 1));
      columns.put("blackDiamond", new TableInfo.Column("blackDiamond", "INTEGER", true, 0, null, 1));
      columns.put("online", new TableInfo.Column("online", "INTEGER", true, 0, null, 1));
      columns.put("nicknameEmoji", new TableInfo.Column("nicknameEmoji", "TEXT", false, 0, null, 1));
      columns.put("firstLetter", new TableInfo.Column("firstLetter", "TEXT", false, 0, null, 1));
      columns.put("pinYin", new TableInfo.Column("pinYin", "TEXT", false, 0, null, 1));
      columns.put("realName", new TableInfo.Column("realName", "INTEGER", true, 0, null, 1));
      // Empty set: user declares no foreign keys.
      HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
      // One expected index for user, matching the single CREATE INDEX for that table.
      HashSet<TableInfo.Index> indices = new HashSet<>(1);
      // Index descriptor with name, unique flag, ordered column list and one sort order per
      // column. Both columns are ASC because the CREATE INDEX statement gives no ASC or DESC.
      indices.add(new TableInfo.Index("index_user_ownerId_whetherFriends", false, Arrays.asList("ownerId", "whetherFriends"), Arrays.asList("ASC", "ASC")));
      // Expected description assembled from the three collections built above.
      TableInfo userExpected = new TableInfo("user", columns, foreignKeys, indices);
      // Reads the live definition of user from the connection for comparison.
      TableInfo userFound = TableInfo.read(db, "user");
      // Any difference in columns, foreign keys or indexes returns at once, and no later table is
      // inspected.
      if (!userExpected.equals(userFound)) {
         // The message embeds the table name, the model class and both descriptions on separate
         // lines, so the open helper can show exactly what differed.
         return new RoomOpenHelper.ValidationResult(false, "user(com.velretia.socket.xmpp.db.model.User).\n Expected:\n" + userExpected + "\n Found:\n" + userFound);
      } else {
         // columns, foreignKeys and indices are reassigned to new collections for group_info, so
         // no user entries carry over into the next expected description.
         columns = new HashMap<>(89);
         columns.put("allowAnonymous", new TableInfo.Column("allowAnonymous", "INTEGER", true, 0, null, 1));
         columns.put("allowInvite", new TableInfo.Column("allowInvite", "INTEGER", true, 0, null, 1));
         columns.put("verifyWay", new TableInfo.Column("verifyWay", "INTEGER", true, 0, null, 1));
         columns.put("introduce", new TableInfo.Column("introduce", "TEXT", true, 0, null, 1));
         columns.put("allowJoin", new TableInfo.Column("allowJoin", "INTEGER", true, 0, null, 1));
         columns.put("allowSearch", new TableInfo.Column("allowSearch", "INTEGER", true, 0, null, 1));
         columns.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
         columns.put("groupHorn", new TableInfo.Column("groupHorn", "INTEGER", true, 0, null, 1));
         columns.put("groupVerify", new TableInfo.Column("groupVerify", "INTEGER", true, 0, null, 1));
         columns.put("groupMemberList", new TableInfo.Column("groupMemberList", "INTEGER", true, 0, null, 1));
         columns.put("protect", new TableInfo.Column("protect", "INTEGER", true, 0, null, 1));
         columns.put("problem", new TableInfo.Column("problem", "TEXT", true, 0, null, 1));
         columns.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
         columns.put("searchMode", new TableInfo.Column("searchMode", "INTEGER", true, 0, null, 1));
         columns.put("place", new TableInfo.Column("place", "TEXT", true, 0, null, 1));
         columns.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
         columns.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
         columns.put("captureNotice", new TableInfo.Column("captureNotice", "INTEGER", true, 0, null, 1));
         columns.put("answer", new TableInfo.Column("answer", "TEXT", true, 0, null, 1));
         // TEXT, matching top in group_info's CREATE statement; recent_chat's top is INTEGER.
         columns.put("top", new TableInfo.Column("top", "TEXT", true, 0, null, 1));
         columns.put("topIssueTime", new TableInfo.Column("topIssueTime", "INTEGER", true, 0, null, 1));
         columns.put("topIssuerId", new TableInfo.Column("topIssuerId", "TEXT", false, 0, null, 1));
         columns.put("topReportFlag", new TableInfo.Column("topReportFlag", "INTEGER", true, 0, null, 1));
         columns.put("groupTopReadNumber", new TableInfo.Column("groupTopReadNumber", "INTEGER", true, 0, null, 1));
         columns.put("adminAmount", new TableInfo.Column("adminAmount", "INTEGER", true, 0, null, 1));
         columns.put("superAdminAmount", new TableInfo.Column("superAdminAmount", "INTEGER", true, 0, null, 1));
         columns.put("useDilatationFlag", new TableInfo.Column("useDilatationFlag", "INTEGER", true, 0, null, 1));
         columns.put("housekeepPortrait", new TableInfo.Column("housekeepPortrait", "TEXT", false, 0, null, 1));
         columns.put("examine", new TableInfo.Column("examine", "INTEGER", true, 0, null, 1));
         columns.put("examineGrade", new TableInfo.Column("examineGrade", "INTEGER", true, 0, null, 1));
         columns.put("examineVip", new TableInfo.Column("examineVip", "INTEGER", true, 0, null, 1));
         columns.put("housekeepOpen", new TableInfo.Column("housekeepOpen", "INTEGER", true, 0, null, 1));
         columns.put("qrCode", new TableInfo.Column("qrCode", "INTEGER", true, 0, null, 1));
         columns.put("speak", new TableInfo.Column("speak", "INTEGER", true, 0, null, 1));
         columns.put("blacklist", new TableInfo.Column("blacklist", "INTEGER", true, 0, null, 1));
         columns.put("screen", new TableInfo.Column("screen", "INTEGER", true, 0, null, 1));
         columns.put("sendLink", new TableInfo.Column("sendLink", "INTEGER", true, 0, null, 1));
         columns.put("wordNumber", new TableInfo.Column("wordNumber", "INTEGER", true, 0, null, 1));
         columns.put("lastNumber", new TableInfo.Column("lastNumber", "INTEGER", true, 0, null, 1));
         columns.put("sendVideo", new TableInfo.Column("sendVideo", "INTEGER", true, 0, null, 1));
         columns.put("sendImg", new TableInfo.Column("sendImg", "INTEGER", true, 0, null, 1));
         columns.put("saveImgVideo", new TableInfo.Column("saveImgVideo", "INTEGER", true, 0, null, 1));
         columns.put("forwardImgVideo", new TableInfo.Column("forwardImgVideo", "INTEGER", true, 0, null, 1));
         columns.put("sendCard", new TableInfo.Column("sendCard", "INTEGER", true, 0, null, 1));
         columns.put("sendGroupCard", new TableInfo.Column("sendGroupCard", "INTEGER", true, 0, null, 1));
         columns.put("sendCustomEmoji", new TableInfo.Column("sendCustomEmoji", "INTEGER", true, 0, null, 1));
         columns.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, 1));
         columns.put("autoSpeak", new TableInfo.Column("autoSpeak", "INTEGER", true, 0, null, 1));
         columns.put("autoSpeakTime", new TableInfo.Column("autoSpeakTime", "TEXT", false, 0, null, 1));
         columns.put("sendEfficacyTime", new TableInfo.Column("sendEfficacyTime", "INTEGER", true, 0, null, 1));
         columns.put("autoSpeakPush", new TableInfo.Column("autoSpeakPush", "INTEGER", true, 0, null, 1));
         columns.put("autoSpeakPushContent", new TableInfo.Column("autoSpeakPushContent", "TEXT", false, 0, null, 1));
         columns.put("autoSpeakWithdraw", new TableInfo.Column("autoSpeakWithdraw", "INTEGER", true, 0, null, 1));
         columns.put("housekeepWelcomeOpen", new TableInfo.Column("housekeepWelcomeOpen", "INTEGER", true, 0, null, 1));
         columns.put("housekeepAnswerOpen", new TableInfo.Column("housekeepAnswerOpen", "INTEGER", true, 0, null, 1));
         columns.put("housekeepTimingOpen", new TableInfo.Column("housekeepTimingOpen", "INTEGER", true, 0, null, 1));
         columns.put("housekeepSignOpen", new TableInfo.Column("housekeepSignOpen", "INTEGER", true, 0, null, 1));
         columns.put("housekeepScreenOpen", new TableInfo.Column("housekeepScreenOpen", "INTEGER", true, 0, null, 1));
         columns.put("housekeepRecordingOpen", new TableInfo.Column("housekeepRecordingOpen", "INTEGER", true, 0, null, 1));
         columns.put("housekeepSuperManage", new TableInfo.Column("housekeepSuperManage", "INTEGER", true, 0, null, 1));
         columns.put("housekeepManage", new TableInfo.Column("housekeepManage", "INTEGER", true, 0, null, 1));
         columns.put("housekeepContinuousNum", new TableInfo.Column("housekeepContinuousNum", "INTEGER", true, 0, null, 1));
         columns.put("inOutNotice", new TableInfo.Column("inOutNotice", "INTEGER", true, 0, null, 1));
         columns.put("memberSendHorn", new TableInfo.Column("memberSendHorn", "INTEGER", true, 0, null, 1));
         columns.put("groupPoll", new TableInfo.Column("groupPoll", "INTEGER", true, 0, null, 1));
         columns.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, 1));
         // voteNum, riskFlag and riskTime are the only group_info INTEGER columns whose not-null
         // flag is false, matching their missing NOT NULL.
         columns.put("voteNum", new TableInfo.Column("voteNum", "INTEGER", false, 0, null, 1));
         columns.put("chatSetting", new TableInfo.Column("chatSetting", "TEXT", false, 0, null, 1));
         columns.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, 1));
         columns.put("source", new TableInfo.Column("source", "INTEGER", true, 0, null, 1));
         columns.put("groupRiskTips", new TableInfo.Column("groupRiskTips", "TEXT", false, 0, null, 1));
         columns.put("riskFlag", new TableInfo.Column("riskFlag", "INTEGER", false, 0, null, 1));
         columns.put("riskTime", new TableInfo.Column("riskTime", "INTEGER", false, 0, null, 1));
         // id again carries primary-key position 1, matching PRIMARY KEY(`id`) for group_info.
         columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
         columns.put("cover", new TableInfo.Column("cover", "TEXT", true, 0, null, 1));
         columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
         columns.put("mark", new TableInfo.Column("mark", "TEXT", true, 0, null, 1));
         columns.put("groupNo", new TableInfo.Column("groupNo", "TEXT", true, 0, null, 1));
         columns.put("groupMaxCount", new TableInfo.Column("groupMaxCount", "INTEGER", true, 0, null, 1));
         columns.put("groupCount", new TableInfo.Column("groupCount", "INTEGER", true, 0, null, 1));
         columns.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
         columns.put("role", new TableInfo.Column("role", "INTEGER", true, 0, null, 1));
         columns.put("nicknameEmoji", new TableInfo.Column("nicknameEmoji", "TEXT", false, 0, null, 1));
         columns.put("nicknameColour", new TableInfo.Column("nicknameColour", "INTEGER", true, 0, null, 1));
         columns.put("beautifulNumber", new TableInfo.Column("beautifulNumber", "INTEGER", true, 0, null, 1));
         columns.put("groupMark", new TableInfo.Column("groupMark", "TEXT", false, 0, null, 1));
         columns.put("isSelect", new TableInfo.Column("isSelect", "INTEGER", true, 0, null, 1));
         columns.put("allowProhibitSpeak", new TableInfo.Column("allowProhibitSpeak", "INTEGER", true, 0, null, 1));
         columns.put("allowProhibitSpeakTime", new TableInfo.Column("allowProhibitSpeakTime", "INTEGER", true, 0, null, 1));
         // group_info has no foreign keys.
         foreignKeys = new HashSet<>(0);
         // Two non-unique single-column ascending indexes, on id and on role.
         indices = new HashSet<>(2);
         indices.add(new TableInfo.Index("index_group_info_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
         indices.add(new TableInfo.Index("index_group_info_role", false, Arrays.asList("role"), Arrays.asList("ASC")));
         TableInfo groupInfoExpected = new TableInfo("group_info", columns, foreignKeys, indices);
         TableInfo groupInfoFound = TableInfo.read(db, "group_info");
         if (!groupInfoExpected.equals(groupInfoFound)) {
            return new RoomOpenHelper.ValidationResult(false, "group_info(com.velretia.socket.xmpp.db.model.TeamModel).\n Expected:\n" + groupInfoExpected + "\n Found:\n" + groupInfoFound);
         } else {
            // member block, 24 columns. The key is uniqueId rather than userId or groupId, so
            // nothing in the schema prevents one user from having several rows, whether in the
            // same group or in different groups.
            columns = new HashMap<>(24);
            // uniqueId is the only column with key position 1 in this block.
            columns.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 1, null, 1));
            columns.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 0, null, 1));
            columns.put("mark", new TableInfo.Column("mark", "TEXT", true, 0, null, 1));
            columns.put("showName", new TableInfo.Column("showName", "TEXT", true, 0, null, 1));
            columns.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
            columns.put("prohibitSpeak", new TableInfo.Column("prohibitSpeak", "INTEGER", true, 0, null, 1));
            columns.put("prohibitSpeakTime", new TableInfo.Column("prohibitSpeakTime", "INTEGER", true, 0, null, 1));
            columns.put("role", new TableInfo.Column("role", "INTEGER", true, 0, null, 1));
            columns.put("portrait", new TableInfo.Column("portrait", "TEXT", true, 0, null, 1));
            columns.put("beautifulNumber", new TableInfo.Column("beautifulNumber", "INTEGER", true, 0, null, 1));
            columns.put("vipType", new TableInfo.Column("vipType", "INTEGER", true, 0, null, 1));
            columns.put("nickNameColour", new TableInfo.Column("nickNameColour", "INTEGER", true, 0, null, 1));
            columns.put("bubbleUrl", new TableInfo.Column("bubbleUrl", "TEXT", false, 0, null, 1));
            columns.put("fontColor", new TableInfo.Column("fontColor", "TEXT", false, 0, null, 1));
            columns.put("pendantUrl", new TableInfo.Column("pendantUrl", "TEXT", false, 0, null, 1));
            columns.put("account", new TableInfo.Column("account", "TEXT", true, 0, null, 1));
            columns.put("only", new TableInfo.Column("only", "INTEGER", true, 0, null, 1));
            columns.put("vipGrade", new TableInfo.Column("vipGrade", "INTEGER", true, 0, null, 1));
            columns.put("nameplate", new TableInfo.Column("nameplate", "INTEGER", true, 0, null, 1));
            columns.put("specialSvip", new TableInfo.Column("specialSvip", "INTEGER", true, 0, null, 1));
            columns.put("blackDiamond", new TableInfo.Column("blackDiamond", "INTEGER", true, 0, null, 1));
            columns.put("ranking", new TableInfo.Column("ranking", "INTEGER", true, 0, null, 1));
            columns.put("nicknameEmoji", new TableInfo.Column("nicknameEmoji", "TEXT", false, 0, null, 1));
            columns.put("realName", new TableInfo.Column("realName", "INTEGER", true, 0, null, 1));
            // member is the only table with an expected foreign key.
            foreignKeys = new HashSet<>(1);
            // Expected foreign key: parent table group_info, both actions NO ACTION, and child
            // column groupId paired by position with parent column id. This matches FOREIGN
            // KEY(`groupId`) REFERENCES `group_info`(`id`).
            foreignKeys.add(new TableInfo.ForeignKey("group_info", "NO ACTION", "NO ACTION", Arrays.asList("groupId"), Arrays.asList("id")));
            // Three non-unique indexes, each containing groupId. The userId and role indexes put
            // groupId second.
            indices = new HashSet<>(3);
            indices.add(new TableInfo.Index("index_member_groupId", false, Arrays.asList("groupId"), Arrays.asList("ASC")));
            indices.add(new TableInfo.Index("index_member_userId_groupId", false, Arrays.asList("userId", "groupId"), Arrays.asList("ASC", "ASC")));
            indices.add(new TableInfo.Index("index_member_role_groupId", false, Arrays.asList("role", "groupId"), Arrays.asList("ASC", "ASC")));
            TableInfo memberExpected = new TableInfo("member", columns, foreignKeys, indices);
            TableInfo memberFound = TableInfo.read(db, "member");
            if (!memberExpected.equals(memberFound)) {
               return new RoomOpenHelper.ValidationResult(false, "member(com.velretia.socket.xmpp.db.model.Member).\n Expected:\n" + memberExpected + "\n Found:\n" + memberFound);
            } else {
               // message block, 16 columns.
               columns = new HashMap<>(16);
               columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
               // ownerId and contactId have the not-null flag false, matching their declaration
               // without NOT NULL, even though several message indexes lead with contactId.
               columns.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, 1));
               columns.put("contactId", new TableInfo.Column("contactId", "TEXT", false, 0, null, 1));
               columns.put("messageType", new TableInfo.Column("messageType", "TEXT", true, 0, null, 1));
               columns.put("chatId", new TableInfo.Column("chatId", "TEXT", true, 0, null, 1));
               columns.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
               columns.put("contentType", new TableInfo.Column("contentType", "INTEGER", true, 0, null, 1));
               columns.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
               columns.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
               columns.put("readTime", new TableInfo.Column("readTime", "INTEGER", true, 0, null, 1));
               columns.put("cipher", new TableInfo.Column("cipher", "TEXT", true, 0, null, 1));
               columns.put("direct", new TableInfo.Column("direct", "INTEGER", true, 0, null, 1));
               columns.put("messageState", new TableInfo.Column("messageState", "INTEGER", true, 0, null, 1));
               columns.put("extend", new TableInfo.Column("extend", "TEXT", false, 0, null, 1));
               columns.put("buildingId", new TableInfo.Column("buildingId", "TEXT", false, 0, null, 1));
               columns.put("fromUserId", new TableInfo.Column("fromUserId", "TEXT", false, 0, null, 1));
               foreignKeys = new HashSet<>(0);
               indices = new HashSet<>(7);
               // The only expected index with unique set to true, paired with CREATE UNIQUE INDEX
               // for index_message_id.
               indices.add(new TableInfo.Index("index_message_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
               indices.add(new TableInfo.Index("index_message_contactId_buildingId_createTime", false, Arrays.asList("contactId", "buildingId", "createTime"), Arrays.asList("ASC", "ASC", "ASC")));
               indices.add(new TableInfo.Index("index_message_contactId_createTime", false, Arrays.asList("contactId", "createTime"), Arrays.asList("ASC", "ASC")));
               indices.add(new TableInfo.Index("index_message_contactId_contentType_buildingId_createTime", false, Arrays.asList("contactId", "contentType", "buildingId", "createTime"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
               indices.add(new TableInfo.Index("index_message_contactId_contentType_createTime", false, Arrays.asList("contactId", "contentType", "createTime"), Arrays.asList("ASC", "ASC", "ASC")));
               indices.add(new TableInfo.Index("index_message_contactId_userId_createTime", false, Arrays.asList("contactId", "userId", "createTime"), Arrays.asList("ASC", "ASC", "ASC")));
               indices.add(new TableInfo.Index("index_message_contentType_contactId_createTime", false, Arrays.asList("contentType", "contactId", "createTime"), Arrays.asList("ASC", "ASC", "ASC")));
               TableInfo messageExpected = new TableInfo("message", columns, foreignKeys, indices);
               TableInfo messageFound = TableInfo.read(db, "message");
               if (!messageExpected.equals(messageFound)) {
                  return new RoomOpenHelper.ValidationResult(false, "message(com.velretia.socket.xmpp.db.model.ChatMessage).\n Expected:\n" + messageExpected + "\n Found:\n" + messageFound);
               } else {
                  // recent_chat block, 38 columns.
                  columns = new HashMap<>(38);
                  columns.put("top", new TableInfo.Column("top", "INTEGER", true, 0, null, 1));
                  columns.put("topTime", new TableInfo.Column("topTime", "INTEGER", true, 0, null, 1));
                  columns.put("lastMsg", new TableInfo.Column("lastMsg", "TEXT", true, 0, null, 1));
                  columns.put("msgType", new TableInfo.Column("msgType", "INTEGER", true, 0, null, 1));
                  // contactId carries key position 1, which gives recent_chat one row per contact.
                  columns.put("contactId", new TableInfo.Column("contactId", "TEXT", true, 1, null, 1));
                  columns.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, 1));
                  columns.put("ownerId", new TableInfo.Column("ownerId", "TEXT", true, 0, null, 1));
                  columns.put("fromNickname", new TableInfo.Column("fromNickname", "TEXT", false, 0, null, 1));
                  columns.put("fromAvatar", new TableInfo.Column("fromAvatar", "TEXT", false, 0, null, 1));
                  columns.put("sendName", new TableInfo.Column("sendName", "TEXT", false, 0, null, 1));
                  columns.put("draft", new TableInfo.Column("draft", "TEXT", false, 0, null, 1));
                  columns.put("unReadCount", new TableInfo.Column("unReadCount", "INTEGER", true, 0, null, 1));
                  columns.put("secretUnReadCount", new TableInfo.Column("secretUnReadCount", "INTEGER", true, 0, null, 1));
                  columns.put("sessionType", new TableInfo.Column("sessionType", "TEXT", true, 0, null, 1));
                  columns.put("msgStatus", new TableInfo.Column("msgStatus", "INTEGER", true, 0, null, 1));
                  columns.put("aitSelf", new TableInfo.Column("aitSelf", "INTEGER", true, 0, null, 1));
                  columns.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                  columns.put("chatDisturb", new TableInfo.Column("chatDisturb", "INTEGER", true, 0, null, 1));
                  columns.put("pendantUrl", new TableInfo.Column("pendantUrl", "TEXT", false, 0, null, 1));
                  columns.put("beautifulNumber", new TableInfo.Column("beautifulNumber", "INTEGER", true, 0, null, 1));
                  columns.put("vipType", new TableInfo.Column("vipType", "INTEGER", true, 0, null, 1));
                  columns.put("vipGrade", new TableInfo.Column("vipGrade", "INTEGER", true, 0, null, 1));
                  columns.put("nameplate", new TableInfo.Column("nameplate", "INTEGER", true, 0, null, 1));
                  columns.put("blackDiamond", new TableInfo.Column("blackDiamond", "INTEGER", true, 0, null, 1));
                  columns.put("only", new TableInfo.Column("only", "INTEGER", true, 0, null, 1));
                  columns.put("nickNameColour", new TableInfo.Column("nickNameColour", "INTEGER", true, 0, null, 1));
                  columns.put("specialSvip", new TableInfo.Column("specialSvip", "INTEGER", true, 0, null, 1));
                  columns.put("lastTimestamp", new TableInfo.Column("lastTimestamp", "INTEGER", true, 0, null, 1));
                  columns.put("sendEfficacyTime", new TableInfo.Column("sendEfficacyTime", "INTEGER", true, 0, null, 1));
                  columns.put("callStatus", new TableInfo.Column("callStatus", "INTEGER", true, 0, null, 1));
                  // riskFlag is not-null here but nullable in group_info. Each block must reflect
                  // its own table's declaration.
                  columns.put("riskFlag", new TableInfo.Column("riskFlag", "INTEGER", true, 0, null, 1));
                  columns.put("groupMaxCount", new TableInfo.Column("groupMaxCount", "INTEGER", true, 0, null, 1));
                  columns.put("nicknameEmoji", new TableInfo.Column("nicknameEmoji", "TEXT", false, 0, null, 1));
                  columns.put("aitTime", new TableInfo.Column("aitTime", "INTEGER", true, 0, null, 1));
                  columns.put("aitMsgId", new TableInfo.Column("aitMsgId", "TEXT", false, 0, null, 1));
                  columns.put("protect", new TableInfo.Column("protect", "INTEGER", true, 0, null, 1));
                  columns.put("role", new TableInfo.Column("role", "INTEGER", true, 0, null, 1));
                  columns.put("realName", new TableInfo.Column("realName", "INTEGER", true, 0, null, 1));
                  foreignKeys = new HashSet<>(0);
                  indices = new HashSet<>(3);
                  indices.add(new TableInfo.Index("index_recent_chat_contactId", false, Arrays.asList("contactId"), Arrays.asList("ASC")));
                  indices.add(new TableInfo.Index("index_recent_chat_topTime_time", false, Arrays.asList("topTime", "time"), Arrays.asList("ASC", "ASC")));
                  indices.add(new TableInfo.Index("index_recent_chat_chatDisturb_topTime_time", false, Arrays.asList("chatDisturb", "topTime", "time"), Arrays.asList("ASC", "ASC", "ASC")));
                  TableInfo recentChatExpected = new TableInfo("recent_chat", columns, foreignKeys, indices);
                  TableInfo recentChatFound = TableInfo.read(db, "recent_chat");
                  if (!recentChatExpected.equals(recentChatFound)) {
                     return new RoomOpenHelper.ValidationResult(false, "recent_chat(com.velretia.socket.xmpp.db.model.RecentContact).\n Expected:\n" + recentChatExpected + "\n Found:\n" + recentChatFound);
                  } else {
                     // Smallest table: the chatId key plus lastPullTime, with one index.
                     columns = new HashMap<>(2);
                     columns.put("chatId", new TableInfo.Column("chatId", "TEXT", true, 1, null, 1));
                     columns.put("lastPullTime", new TableInfo.Column("lastPullTime", "INTEGER", true, 0, null, 1));
                     foreignKeys = new HashSet<>(0);
                     indices = new HashSet<>(1);
                     indices.add(new TableInfo.Index("index_offline_msg_time_chatId", false, Arrays.asList("chatId"), Arrays.asList("ASC")));
                     TableInfo offlineMsgTimeExpected = new TableInfo("offline_msg_time", columns, foreignKeys, indices);
                     TableInfo offlineMsgTimeFound = TableInfo.read(db, "offline_msg_time");
                     if (!offlineMsgTimeExpected.equals(offlineMsgTimeFound)) {
                        return new RoomOpenHelper.ValidationResult(false, "offline_msg_time(com.velretia.socket.xmpp.db.model.OfflineMsgTime).\n Expected:\n" + offlineMsgTimeExpected + "\n Found:\n" + offlineMsgTimeFound);
                     } else {
                        // ait_self_message block, 11 columns. Both the foreign key set and the
                        // index set are empty.
                        columns = new HashMap<>(11);
                        columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                        columns.put("ownerId", new TableInfo.Column("ownerId", "TEXT", true, 0, null, 1));
                        columns.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                        columns.put("contactId", new TableInfo.Column("contactId", "TEXT", true, 0, null, 1));
                        columns.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
                        // extend is not-null here, while it is nullable in message.
                        columns.put("extend", new TableInfo.Column("extend", "TEXT", true, 0, null, 1));
                        columns.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
                        columns.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                        columns.put("aitSelf", new TableInfo.Column("aitSelf", "INTEGER", true, 0, null, 1));
                        columns.put("important", new TableInfo.Column("important", "INTEGER", true, 0, null, 1));
                        columns.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
                        foreignKeys = new HashSet<>(0);
                        indices = new HashSet<>(0);
                        TableInfo aitSelfMessageExpected = new TableInfo("ait_self_message", columns, foreignKeys, indices);
                        TableInfo aitSelfMessageFound = TableInfo.read(db, "ait_self_message");
                        if (!aitSelfMessageExpected.equals(aitSelfMessageFound)) {
                           return new RoomOpenHelper.ValidationResult(false, "ait_self_message(com.velretia.socket.xmpp.db.model.AitSelfMessage).\n Expected:\n" + aitSelfMessageExpected + "\n Found:\n" + aitSelfMessageFound);
                        } else {
                           // mass_user block, 5 columns.
                           columns = new HashMap<>(5);
                           // INTEGER with key position 1 corresponds to the AUTOINCREMENT id in
                           // the CREATE statement.
                           columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                           columns.put("msgId", new TableInfo.Column("msgId", "TEXT", true, 0, null, 1));
                           columns.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
                           columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                           columns.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, 1));
                           foreignKeys = new HashSet<>(0);
                           // A separately named empty index set is used instead of reassigning
                           // indices. Either way, mass_user is expected to have no indexes.
                           HashSet<TableInfo.Index> massUserIndices = new HashSet<>(0);
                           TableInfo massUserExpected = new TableInfo("mass_user", columns, foreignKeys, massUserIndices);
                           TableInfo massUserFound = TableInfo.read(db, "mass_user");
                           if (!massUserExpected.equals(massUserFound)) {
                              return new RoomOpenHelper.ValidationResult(false, "mass_user(com.velretia.socket.xmpp.db.model.MassUser).\n Expected:\n" + massUserExpected + "\n Found:\n" + massUserFound);
                           } else {
                              // group block: the same 16 columns, types and flags as the tail of
                              // group_info.
                              columns = new HashMap<>(16);
                              columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                              columns.put("cover", new TableInfo.Column("cover", "TEXT", true, 0, null, 1));
                              columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                              columns.put("mark", new TableInfo.Column("mark", "TEXT", true, 0, null, 1));
                              columns.put("groupNo", new TableInfo.Column("groupNo", "TEXT", true, 0, null, 1));
                              columns.put("groupMaxCount", new TableInfo.Column("groupMaxCount", "INTEGER", true, 0, null, 1));
                              columns.put("groupCount", new TableInfo.Column("groupCount", "INTEGER", true, 0, null, 1));
                              columns.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
                              columns.put("role", new TableInfo.Column("role", "INTEGER", true, 0, null, 1));
                              columns.put("nicknameEmoji", new TableInfo.Column("nicknameEmoji", "TEXT", false, 0, null, 1));
                              columns.put("nicknameColour", new TableInfo.Column("nicknameColour", "INTEGER", true, 0, null, 1));
                              columns.put("beautifulNumber", new TableInfo.Column("beautifulNumber", "INTEGER", true, 0, null, 1));
                              columns.put("groupMark", new TableInfo.Column("groupMark", "TEXT", false, 0, null, 1));
                              columns.put("isSelect", new TableInfo.Column("isSelect", "INTEGER", true, 0, null, 1));
                              columns.put("allowProhibitSpeak", new TableInfo.Column("allowProhibitSpeak", "INTEGER", true, 0, null, 1));
                              columns.put("allowProhibitSpeakTime", new TableInfo.Column("allowProhibitSpeakTime", "INTEGER", true, 0, null, 1));
                              foreignKeys = new HashSet<>(0);
                              indices = new HashSet<>(1);
                              // Non-unique ascending index on id, matching index_group_id.
                              indices.add(new TableInfo.Index("index_group_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
                              TableInfo groupExpected = new TableInfo("group", columns, foreignKeys, indices);
                              TableInfo groupFound = TableInfo.read(db, "group");
                              // Last comparison: a mismatch returns the usual invalid result,
                              // otherwise the method returns valid with a null message. Only this
                              // path reports success.
                              return !groupExpected.equals(groupFound)
                                    ? new RoomOpenHelper.ValidationResult(false, "group(com.velretia.socket.xmpp.db.model.Group).\n Expected:\n" + groupExpected + "\n Found:\n" + groupFound)
                                    : new RoomOpenHelper.ValidationResult(true, null);
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }
}
