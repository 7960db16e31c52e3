package socket.db.dao;

import com.cydario.baselib.BaseApp;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.android.DatabaseTableConfigUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import socket.db.SQLiteHelper;
import socket.db.SQLiteRawUtil;
import socket.db.UnlimitDaoManager;
import socket.db.model.ChatMessage;

/**
 * The older IM's message store: one table per account and chat ("msg_" + account + "_" + chat id), made on
 * first use; rows are matched by the message uuid. Failures are logged and read as nothing found.
 */
public class ChatMessageDao {
    private static ChatMessageDao instance;
    private final SQLiteHelper mHelper;
    private final Map<String, Dao<ChatMessage, Integer>> mDaoMap = new HashMap<>();

    private ChatMessageDao() {
        mHelper = OpenHelperManager.getHelper(BaseApp.appContext, SQLiteHelper.class);
    }

    public static ChatMessageDao getInstance() {
        if (instance == null) {
            synchronized (ChatMessageDao.class) {
                if (instance == null) {
                    instance = new ChatMessageDao();
                }
            }
        }
        return instance;
    }

    /** The table of one account's chat with sessionId; characters SQL names do not take become '_'. */
    public static String tableName(String userId, String sessionId) {
        return ("msg_" + userId + "_" + sessionId).replaceAll("[^A-Za-z0-9_]", "_");
    }

    private synchronized Dao<ChatMessage, Integer> getDao(String userId, String sessionId) {
        String table = tableName(userId, sessionId);
        Dao<ChatMessage, Integer> dao = mDaoMap.get(table);
        if (dao != null) {
            return dao;
        }
        try {
            DatabaseTableConfig<ChatMessage> tableConfig = DatabaseTableConfigUtil.fromClass(mHelper.getConnectionSource(), ChatMessage.class);
            tableConfig.setTableName(table);
            SQLiteRawUtil.createTableIfNotExist(mHelper.getWritableDatabase(), table, SQLiteRawUtil.getCreateTableSql(ChatMessage.class, table));
            dao = UnlimitDaoManager.createDao(mHelper.getConnectionSource(), tableConfig);
            mDaoMap.put(table, dao);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return dao;
    }

    /** Stores a message; true when it was new, false when a row with its uuid was there (that row is updated) or on failure. */
    public boolean saveNewSingleChatMessage(String userId, String sessionId, ChatMessage message) {
        Dao<ChatMessage, Integer> dao = getDao(userId, sessionId);
        if (dao == null || message == null) {
            return false;
        }
        try {
            ChatMessage stored = dao.queryBuilder().where().eq("uuid", message.getId()).queryForFirst();
            if (stored != null) {
                message.set_id(stored.get_id());
                dao.update(message);
                return false;
            }
            dao.create(message);
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    public ChatMessage findMsgById(String userId, String sessionId, String uuid) {
        Dao<ChatMessage, Integer> dao = getDao(userId, sessionId);
        if (dao == null) {
            return null;
        }
        try {
            return dao.queryBuilder().where().eq("uuid", uuid).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Sets one column of the message with this uuid; the message as stored afterwards, or null when there is none. */
    public ChatMessage updateMessageColumnValue(String userId, String sessionId, String uuid, String column, Object value) {
        Dao<ChatMessage, Integer> dao = getDao(userId, sessionId);
        if (dao == null) {
            return null;
        }
        try {
            UpdateBuilder<ChatMessage, Integer> updateBuilder = dao.updateBuilder();
            updateBuilder.updateColumnValue(column, value);
            updateBuilder.where().eq("uuid", uuid);
            if (updateBuilder.update() <= 0) {
                return null;
            }
            return dao.queryBuilder().where().eq("uuid", uuid).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    public ChatMessage updateMessageState(String userId, String sessionId, String uuid, int messageState) {
        return updateMessageColumnValue(userId, sessionId, uuid, "message_state", messageState);
    }

    public ChatMessage updateMessageContent(String userId, String sessionId, String uuid, String message) {
        return updateMessageColumnValue(userId, sessionId, uuid, "message", message);
    }

    public void deleteSingleChatMessage(String userId, String sessionId, String uuid) {
        Dao<ChatMessage, Integer> dao = getDao(userId, sessionId);
        if (dao == null) {
            return;
        }
        try {
            com.j256.ormlite.stmt.DeleteBuilder<ChatMessage, Integer> deleteBuilder = dao.deleteBuilder();
            deleteBuilder.where().eq("uuid", uuid);
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /** Drops the whole chat table (clearing a chat's history). */
    public synchronized void deleteMessageTable(String userId, String sessionId) {
        String table = tableName(userId, sessionId);
        mDaoMap.remove(table);
        mHelper.getWritableDatabase().execSQL("DROP TABLE IF EXISTS " + table);
    }

    /**
     * Up to count messages created at or before time, oldest first (the newest count of them): one page of
     * history ending at time.
     */
    public List<ChatMessage> getChatMessages(String userId, String sessionId, long time, int count) {
        Dao<ChatMessage, Integer> dao = getDao(userId, sessionId);
        List<ChatMessage> list = new ArrayList<>();
        if (dao == null) {
            return list;
        }
        try {
            QueryBuilder<ChatMessage, Integer> queryBuilder = dao.queryBuilder();
            queryBuilder.where().le("create_time", time);
            queryBuilder.orderBy("create_time", false).orderBy("_id", false).limit((long) count);
            list = queryBuilder.query();
            Collections.reverse(list);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    public List<ChatMessage> getSingleChatMessages(String userId, String sessionId, long time, int count) {
        return getChatMessages(userId, sessionId, time, count);
    }

    public ChatMessage getLastChatMessage(String userId, String sessionId) {
        Dao<ChatMessage, Integer> dao = getDao(userId, sessionId);
        if (dao == null) {
            return null;
        }
        try {
            return dao.queryBuilder().orderBy("create_time", false).orderBy("_id", false).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }
}
