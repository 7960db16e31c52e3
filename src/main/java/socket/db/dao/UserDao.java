/*
 * Stores User rows in one table per logged-in account, named "user_" followed by the current user
 * id. The Dao for that table is created on first use, after the table is made if missing, and
 * cached in a map under the table name. Every public method fetches the Dao for whoever is logged
 * in at call time, so switching accounts moves reads and writes to another table without
 * rebuilding the singleton. Queries filter on whether_friends and id, saveUserLogin upserts by id,
 * and the update methods set single columns. Failures are printed and turned into null, false or
 * no effect.
 */
package socket.db.dao;

import android.util.Log;

import com.j256.ormlite.android.DatabaseTableConfigUtil;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.cydario.baselib.BaseApp;
import com.cydario.baselib.other.StringExtKt;
import com.cydario.commonlib.helper.ext.UserExtKt;

import com.orhanobut.logger.Logger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import socket.db.SQLiteHelper;
import socket.db.SQLiteRawUtil;
import socket.db.UnlimitDaoManager;
import socket.db.model.User;

/**
 * Reached only through getInstance; the constructor takes a helper but builds no Dao until a
 * method needs one.
 */
public class UserDao {
    private static UserDao instance;

    /**
     * Serves both as the ORMLite connection source and as the raw SQLite database used to check
     * for and create tables.
     */
    private SQLiteHelper mHelper;
    /**
     * Keys are table names such as user_42. A key is added only after its Dao was built, so a
     * failed creation is tried again on the next call.
     */
    private Map<String, Dao<User, Integer>> mDaoMap;

    private UserDao() {
        mHelper = OpenHelperManager.getHelper(BaseApp.appContext, SQLiteHelper.class);
        mDaoMap = new HashMap<>();
    }

    /**
     * Example: with current user id 42 the table user_42 is created if absent and its Dao is
     * cached; later calls while 42 is logged in return the cached Dao. Returns null if building
     * the config or the Dao throws SQLException.
     */
    private Dao<User, Integer> getDao() {
        Dao<User, Integer> dao = null;
        // 每个登录用户各用一张表
        String userId = "user_" + UserExtKt.getUserId();
        if (mDaoMap.containsKey(userId)) {
            return mDaoMap.get(userId);
        }
        try {
            // The config is read from User's annotations and then renamed, so every per-user table
            // shares the User column layout.
            DatabaseTableConfig<User> tableConfig = DatabaseTableConfigUtil.fromClass(mHelper.getConnectionSource(), User.class);
            tableConfig.setTableName(userId);
            // The table is created before the Dao, so it already exists when the first query runs
            // through that Dao.
            SQLiteRawUtil.createTableIfNotExist(mHelper.getWritableDatabase(), userId, SQLiteRawUtil.getCreateUserTableSql(userId));
            dao = UnlimitDaoManager.createDao(mHelper.getConnectionSource(), tableConfig);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (dao != null) {
            mDaoMap.put(userId, dao);
        }
        return dao;
    }

    /**
     * Same double-checked lazy creation as elsewhere: locking happens only while the instance is
     * still null.
     */
    public static UserDao getInstance() {
        if (instance == null) {
            synchronized (UserDao.class) {
                if (instance == null) {
                    instance = new UserDao();
                }
            }
        }
        return instance;
    }

    /**
     * Hands back the helper reference taken in the constructor when this object is finalized.
     */
    @Override
    public void finalize() throws Throwable {
        super.finalize();
        // 释放connect
        OpenHelperManager.releaseHelper();
    }


    /**
     * 获取所有个人朋友
     *
     * @return
     */
    public List<User> getUserAll() {
        // Returns null, not an empty list, when no Dao can be obtained; a failed query instead
        // yields an empty list.
        Dao<User, Integer> dao = getDao();
        if (dao == null) {
            return null;
        }
        List<User> userList = new ArrayList<>();
        QueryBuilder<User, Integer> queryBuilder = dao.queryBuilder();
        try {
            // Also excludes the logged-in user's own id, so that user's own row is left out even
            // if it carries the friend flag.
            Where<User, Integer> where = queryBuilder.where();
            // 查询是否为好友  1. 好友
            where.eq("whether_friends", 1).and().ne("id", UserExtKt.getUserId());
            userList = dao.query(queryBuilder.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return userList;
    }

    /**
     * 获取所有个人朋友 黑名单
     *
     * @return
     */
    public List<User> getUserBlackList() {
        // Same contract as getUserAll: null without a Dao, and an empty list when the query fails.
        List<User> userList = new ArrayList();

        Dao<User, Integer> dao = getDao();
        if (dao == null) {
            return null;
        }
        QueryBuilder<User, Integer> queryBuilder = dao.queryBuilder();
        try {
            Where<User, Integer> where = queryBuilder.where();
            // 查询是否为好友  2. 黑名单
            where.eq("whether_friends", 2);
            userList = dao.query(queryBuilder.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return userList;
    }

    /**
     * 根据 user_id获取个人资料
     *
     * @param userId
     * @return
     */
    public User getUserByUserId(String userId) {
        // Returns the first row whose id matches, or null when there is none, when no Dao exists,
        // or after a caught exception.
        try {
            Dao<User, Integer> dao = getDao();
            if (dao == null) {
                return null;
            }
            QueryBuilder<User, Integer> queryBuilder = dao.queryBuilder();
            Where<User, Integer> where = queryBuilder.where();
            //虽然id是int类型的，但是用String作为查询条件也有效果
            where.eq("id", userId);
            return dao.queryForFirst(queryBuilder.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存所有好友
     *
     * @param userModels
     */
    public void saveUserFriends(List<User> userModels) {
        // Upserts each user through saveUserLogin and ignores its result; a null list throws.
        for (User model : userModels) {
            saveUserLogin(model);
        }
    }

    /**
     * 保存用户信息
     *
     * @param model
     * @return
     */
    public boolean saveUserLogin(User model) {
        // Upsert into the current account's table: queryForEq finds rows with this id, and if any
        // exist the listed columns are overwritten, otherwise the model is inserted whole.
        if (model == null) return false;
        try {
            Dao<User, Integer> dao = getDao();
            if (dao == null) {
                return false;
            }
            List<User> users = dao.queryForEq("id", model.getId());
            if (users != null && users.size() > 0) { //如果存在则更新
                UpdateBuilder updateBuilder = dao.updateBuilder();
                updateBuilder.updateColumnValue("account", model.getAccount());
                updateBuilder.updateColumnValue("sex", model.getSex());
                updateBuilder.updateColumnValue("portrait", model.getPortrait());
                updateBuilder.updateColumnValue("label", model.getLabel());
                updateBuilder.updateColumnValue("province", model.getProvince());
                updateBuilder.updateColumnValue("city", model.getCity());
                updateBuilder.updateColumnValue("autograph", model.getAutograph());
                updateBuilder.updateColumnValue("nick_name", model.getNickName());
                updateBuilder.updateColumnValue("phone", model.getPhone());
                updateBuilder.updateColumnValue("mailbox", model.getMailbox());
                updateBuilder.updateColumnValue("birthday", model.getBirthday());
                updateBuilder.updateColumnValue("exp", model.getExp());
                updateBuilder.updateColumnValue("grade", model.getGrade());
                updateBuilder.updateColumnValue("whether_friends", model.getWhetherFriends());
                updateBuilder.updateColumnValue("offline_time", model.getOfflineTime());
                // chat_setting is written only when the model has a value, so a null setting keeps
                // the stored one, unlike the columns above, which are always written.
                if (model.getChatSetting() != null) {
                    updateBuilder.updateColumnValue("chat_setting", model.getChatSetting());
                }
                updateBuilder.where().eq("id", model.getId());
                dao.update(updateBuilder.prepare());
            } else {
                dao.create(model);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            // Rebuilds the table name getDao used. If that table is gone it is recreated and this
            // method is called again to store the model, yet this call still returns false.
            String userId = "user_" + UserExtKt.getUserId();
            boolean isExist = SQLiteRawUtil.isTableExist(mHelper.getWritableDatabase(), userId);
            if (!isExist) {
                Log.e("ormlite", userId + "不存在，重新创建");
                SQLiteRawUtil.createTableIfNotExist(mHelper.getWritableDatabase(), userId, SQLiteRawUtil.getCreateUserTableSql(userId));
                //创建后再插入
                saveUserLogin(model);
            }
            return false;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Updates only an existing row: if the lookup by id finds nothing it returns false, otherwise
     * update(model) writes every field by the model's id.
     */
    public boolean updateByUser(User model) {
        if (model == null) return false;
        try {
            Dao<User, Integer> dao = getDao();
            if (dao == null) {
                return false;
            }
            QueryBuilder<User, Integer> queryBuilder = dao.queryBuilder();
            Where<User, Integer> where = queryBuilder.where();
            //虽然id是int类型的，但是用String作为查询条件也有效果
            where.eq("id", model.getId());
            User oldModel = dao.queryForFirst(queryBuilder.prepare());
            if (oldModel == null) {
                return false;
            }
            dao.update(model);
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Sets chat_setting for the user with this id in the current account's table.
     */
    public void updateChatSet(String id, String chatSet) {
        updateColumnValue(id, "chat_setting", chatSet);
    }

    /**
     * Returns silently without a Dao. A SQLException is printed and logged with the column and
     * value, and an id with no row changes nothing.
     */
    public void updateColumnValue(String id, String columnName, String value) {
        Dao<User, Integer> dao = getDao();
        if (dao == null) {
            return;
        }
        UpdateBuilder updateBuilder = dao.updateBuilder();
        try {
            updateBuilder.updateColumnValue(columnName, value);
            //虽然id是int类型的，但是用String作为查询条件也有效果
            updateBuilder.where().eq("id", id);
            dao.update(updateBuilder.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
            Logger.d("个人资料更新失败" + "columnName" + columnName + ",value=" + value);
        }
    }

    /**
     * 更新个人头像昵称
     *
     * @param id
     * @param nickName
     * @param portrait
     */
    public void updateNickNameHeader(String id, String nickName, String portrait) {
        // With nothing to write it returns before fetching the Dao. Below, each value is set only
        // when non-empty, so an empty nickName with a portrait updates portrait alone.
        if (StringExtKt.isEmptyBase(nickName) && StringExtKt.isEmptyBase(portrait)) {
            return;
        }
        Dao<User, Integer> dao = getDao();
        if (dao == null) {
            return;
        }
        UpdateBuilder updateBuilder = dao.updateBuilder();
        try {
            if (!StringExtKt.isEmptyBase(nickName)) {
                updateBuilder.updateColumnValue("nick_name", nickName);
            }
            if (!StringExtKt.isEmptyBase(portrait)) {
                updateBuilder.updateColumnValue("portrait", portrait);
            }
            updateBuilder.where().eq("id", id);
            dao.update(updateBuilder.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
            Logger.d("个人资料头像昵称更新失败" + "nick_name=" + nickName + ",portrait=" + portrait);
        }
    }

    /**
     * Same as the String overload but binds an int; a SQLException is only printed.
     */
    public void updateColumnValue(String id, String columnName, int value) {
        Dao<User, Integer> dao = getDao();
        if (dao == null) {
            return;
        }
        UpdateBuilder updateBuilder = dao.updateBuilder();
        try {
            updateBuilder.updateColumnValue(columnName, value);
            //虽然id是int类型的，但是用String作为查询条件也有效果
            updateBuilder.where().eq("id", id);
            dao.update(updateBuilder.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}
