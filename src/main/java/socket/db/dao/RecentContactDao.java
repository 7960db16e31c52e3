package socket.db.dao;

import com.cydario.baselib.BaseApp;
import com.cydario.baselib.base.constant.SessionTypeEnum;
import com.cydario.commonlib.helper.ext.UserExtKt;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.android.DatabaseTableConfigUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import socket.db.SQLiteHelper;
import socket.db.SQLiteRawUtil;
import socket.db.UnlimitDaoManager;
import socket.db.model.ChatMessage;
import socket.db.model.RecentContact;

/**
 * The older IM's recent-chat list: one table per account ("recent_" + account), one row per chat (contact_id).
 * Pinned chats come first, then the latest.
 */
public class RecentContactDao {
    /** The contact that collects group notices (applications to join). */
    public static final String TEAM_NOTICE_ID = "team_1000";

    private static RecentContactDao instance;
    private final SQLiteHelper mHelper;
    private final Map<String, Dao<RecentContact, Integer>> mDaoMap = new HashMap<>();

    private RecentContactDao() {
        mHelper = OpenHelperManager.getHelper(BaseApp.appContext, SQLiteHelper.class);
    }

    public static RecentContactDao getInstance() {
        if (instance == null) {
            synchronized (RecentContactDao.class) {
                if (instance == null) {
                    instance = new RecentContactDao();
                }
            }
        }
        return instance;
    }

    private synchronized Dao<RecentContact, Integer> getDao() {
        String table = ("recent_" + UserExtKt.getUserId()).replaceAll("[^A-Za-z0-9_]", "_");
        Dao<RecentContact, Integer> dao = mDaoMap.get(table);
        if (dao != null) {
            return dao;
        }
        try {
            DatabaseTableConfig<RecentContact> tableConfig = DatabaseTableConfigUtil.fromClass(mHelper.getConnectionSource(), RecentContact.class);
            tableConfig.setTableName(table);
            SQLiteRawUtil.createTableIfNotExist(mHelper.getWritableDatabase(), table, SQLiteRawUtil.getCreateTableSql(RecentContact.class, table));
            dao = UnlimitDaoManager.createDao(mHelper.getConnectionSource(), tableConfig);
            mDaoMap.put(table, dao);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return dao;
    }

    /** A group-notice entry for the group-notice contact, from the notice message. */
    public static ChatMessage createTeamNotice(ChatMessage message) {
        ChatMessage notice = message.cloneMessage();
        notice.setMessageType(SessionTypeEnum.P2P.getValue());
        notice.setChatId(TEAM_NOTICE_ID);
        notice.setUserId(TEAM_NOTICE_ID);
        return notice;
    }

    public List<RecentContact> getRecentContactAll() {
        Dao<RecentContact, Integer> dao = getDao();
        if (dao == null) {
            return new ArrayList<>();
        }
        try {
            return dao.queryBuilder().orderBy("is_top", false).orderBy("top_time", false).orderBy("time", false).query();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public RecentContact findRecentContact(String contactId) {
        Dao<RecentContact, Integer> dao = getDao();
        if (dao == null) {
            return null;
        }
        try {
            return dao.queryBuilder().where().eq("contact_id", contactId).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The chat of message becomes the latest: its row gets the message's preview, sender, time and state;
     * unread (a message the user has not seen) adds one to its unread count. A chat not listed yet is added.
     */
    public void saveRecentContact(ChatMessage message, boolean unread) {
        Dao<RecentContact, Integer> dao = getDao();
        if (dao == null || message == null) {
            return;
        }
        try {
            RecentContact contact = findRecentContact(message.getSessionId());
            boolean isNew = contact == null;
            if (isNew) {
                contact = new RecentContact();
                contact.setContactId(message.getSessionId());
                contact.setOwnerId(UserExtKt.getUserId());
            }
            contact.setSessionType(message.getSessionType().getValue());
            contact.setMsgType(String.valueOf(message.getContentType()));
            contact.setMsgStatus(message.getMessageState());
            contact.setLastMsg(message.getShowContent());
            contact.setSendName(message.getFromNick());
            contact.setTime(message.getCreateTime());
            if (message.isTeam()) {
                ChatMessage.Extend extend = message.getExtendModel();
                if (extend != null) {
                    contact.setFromNickname(extend.getFromGroupName());
                    contact.setFromAvatar(extend.getFromGroupAvatar());
                }
            } else if (message.getDirectMethod() == com.cydario.baselib.base.constant.MsgDirectionEnum.In) {
                contact.setFromNickname(message.getFromNick());
                contact.setFromAvatar(message.getFromHeader());
            }
            if (unread) {
                contact.setUnReadCount(contact.getUnReadCount() + 1);
            }
            if (isNew) {
                dao.create(contact);
            } else {
                dao.update(contact);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /** The user's own message (sent or failed) becomes the chat's latest; it never counts as unread, whatever the flag. */
    public void updateRecentContact(ChatMessage message, boolean isUpdate) {
        saveRecentContact(message, false);
    }

    private void updateColumns(String contactId, Object[][] columns) {
        Dao<RecentContact, Integer> dao = getDao();
        if (dao == null || contactId == null) {
            return;
        }
        try {
            UpdateBuilder<RecentContact, Integer> updateBuilder = dao.updateBuilder();
            for (Object[] column : columns) {
                updateBuilder.updateColumnValue((String) column[0], column[1]);
            }
            updateBuilder.where().eq("contact_id", contactId);
            updateBuilder.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void updateChatContent(String contactId, String content) {
        updateColumns(contactId, new Object[][]{{"last_msg", content == null ? "" : content}});
    }

    public void updateNickNameHeader(String contactId, String nickName, String avatar) {
        updateColumns(contactId, new Object[][]{{"from_nickname", nickName}, {"from_avatar", avatar}});
    }

    public void updateIsTop(String contactId, boolean top) {
        updateColumns(contactId, new Object[][]{{"is_top", top}, {"top_time", top ? System.currentTimeMillis() : 0L}});
    }

    public void clearUserMessageUnRead(String contactId) {
        updateColumns(contactId, new Object[][]{{"un_read_count", 0}, {"is_ait_self", false}});
    }

    public void deleteRecentContact(String contactId) {
        Dao<RecentContact, Integer> dao = getDao();
        if (dao == null || contactId == null) {
            return;
        }
        try {
            DeleteBuilder<RecentContact, Integer> deleteBuilder = dao.deleteBuilder();
            deleteBuilder.where().eq("contact_id", contactId);
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
