package socket.db.dao;

import com.cydario.baselib.BaseApp;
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
import socket.db.model.Member;

/**
 * The older IM's group members: one table per account and group ("member_" + account + "_" + group id),
 * one row per member (userId).
 */
public class MemberDao {
    private static MemberDao instance;
    private final SQLiteHelper mHelper;
    private final Map<String, Dao<Member, Integer>> mDaoMap = new HashMap<>();

    private MemberDao() {
        mHelper = OpenHelperManager.getHelper(BaseApp.appContext, SQLiteHelper.class);
    }

    public static MemberDao getInstance() {
        if (instance == null) {
            synchronized (MemberDao.class) {
                if (instance == null) {
                    instance = new MemberDao();
                }
            }
        }
        return instance;
    }

    private synchronized Dao<Member, Integer> getDao(String teamId) {
        String table = ("member_" + UserExtKt.getUserId() + "_" + teamId).replaceAll("[^A-Za-z0-9_]", "_");
        Dao<Member, Integer> dao = mDaoMap.get(table);
        if (dao != null) {
            return dao;
        }
        try {
            DatabaseTableConfig<Member> tableConfig = DatabaseTableConfigUtil.fromClass(mHelper.getConnectionSource(), Member.class);
            tableConfig.setTableName(table);
            SQLiteRawUtil.createTableIfNotExist(mHelper.getWritableDatabase(), table, SQLiteRawUtil.getCreateTableSql(Member.class, table));
            dao = UnlimitDaoManager.createDao(mHelper.getConnectionSource(), tableConfig);
            mDaoMap.put(table, dao);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return dao;
    }

    public List<Member> getSingleMembers(String teamId) {
        Dao<Member, Integer> dao = getDao(teamId);
        if (dao == null) {
            return new ArrayList<>();
        }
        try {
            return dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public Member findMemberByUserId(String teamId, String userId) {
        Dao<Member, Integer> dao = getDao(teamId);
        if (dao == null) {
            return null;
        }
        try {
            return dao.queryBuilder().where().eq("userId", userId).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Adds the member, or replaces the stored row of the same userId. */
    public void saveNewSingleMember(String teamId, Member member) {
        Dao<Member, Integer> dao = getDao(teamId);
        if (dao == null || member == null) {
            return;
        }
        try {
            Member stored = findMemberByUserId(teamId, member.getUserId());
            if (stored != null) {
                member.set_id(stored.get_id());
                dao.update(member);
            } else {
                dao.create(member);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /** Sets one column of the member's row. */
    public void updateColumn(String teamId, String userId, String column, Object value) {
        Dao<Member, Integer> dao = getDao(teamId);
        if (dao == null) {
            return;
        }
        try {
            UpdateBuilder<Member, Integer> updateBuilder = dao.updateBuilder();
            updateBuilder.updateColumnValue(column, value);
            updateBuilder.where().eq("userId", userId);
            updateBuilder.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void updateRole(String teamId, String userId, int role) {
        updateColumn(teamId, userId, "role", role);
    }

    /** The member's remark in the group. */
    public void updateNickName(String teamId, String userId, String mark) {
        updateColumn(teamId, userId, "mark", mark == null ? "" : mark);
    }

    /** The avatar is stored; the nickname is not (Member.userName has no column). */
    public void updateNickNameAvatar(String teamId, String userId, String nickName, String avatar) {
        updateColumn(teamId, userId, "portrait", avatar == null ? "" : avatar);
    }

    public void deleteSingleMember(String teamId, String userId) {
        Dao<Member, Integer> dao = getDao(teamId);
        if (dao == null) {
            return;
        }
        try {
            DeleteBuilder<Member, Integer> deleteBuilder = dao.deleteBuilder();
            deleteBuilder.where().eq("userId", userId);
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
