/*
 * Keeps one shared ORMLite data-access object for TeamModel rows keyed by a String id, and wraps
 * its reads and writes so that exceptions are printed rather than thrown. getInstance lazily
 * builds the single instance. Its constructor takes the app's SQLiteHelper from OpenHelperManager
 * and creates the Dao from that helper's connection source, and finalize releases the helper.
 * Reads return an empty list or null on failure. saveTeamMode upserts after looking up the id, and
 * the update methods change chosen columns of one row through an UpdateBuilder filtered by id.
 */
package socket.db.dao;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.stmt.PreparedUpdate;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.cydario.baselib.BaseApp;
import com.cydario.baselib.other.StringExtKt;

import com.orhanobut.logger.Logger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import socket.db.SQLiteHelper;
import socket.db.model.TeamModel;

/**
 * Callers reach it only through getInstance, since the constructor is private.
 */
public class TeamDao {
    /**
     * Null until the first getInstance call, then the same object for the life of the process.
     */
    private static TeamDao instance;
    /**
     * Stays null if createDao throws in the constructor, so every later call then goes through a
     * null reference.
     */
    public Dao<TeamModel, String> teamDao;

    private TeamDao() {
        try {
            // OpenHelperManager counts each getHelper call, and the matching releaseHelper is in
            // finalize.
            SQLiteHelper helper = OpenHelperManager.getHelper(BaseApp.appContext, SQLiteHelper.class);
            teamDao = DaoManager.createDao(helper.getConnectionSource(), TeamModel.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The outer check skips locking once the instance exists. The inner check, under the class
     * lock, stops two threads that both saw null from each building a TeamDao.
     */
    public static TeamDao getInstance() {
        if (instance == null) {
            synchronized (TeamDao.class) {
                if (instance == null) {
                    instance = new TeamDao();
                }
            }
        }
        return instance;
    }

    /**
     * Pairs with the getHelper call in the constructor, handing that helper reference back when
     * this object is finalized.
     */
    @Override
    public void finalize() throws Throwable {
        super.finalize();
        // 释放connect
        OpenHelperManager.releaseHelper();
    }


    /**
     * 获取所有群
     *
     * @return
     */
    public List<TeamModel> getTeamAll() {
        // Starts as an empty list, so a failed query returns an empty list rather than null.
        List<TeamModel> userList = new ArrayList();
        try {
            userList = teamDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userList;
    }

    /**
     * 根据团队id 获取群资料
     *
     * @param teamId
     * @return
     */
    public TeamModel getTeamByTeamId(String teamId) {
        try {
            // Looks the row up by its String primary key and returns null when no row has this id,
            // as it does after any caught exception.
            return teamDao.queryForId(teamId);
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Upsert: an existing row with the same id has the columns below overwritten by a single
     * UPDATE, otherwise the whole model is inserted. Returns false for a null model or any
     * exception, and true otherwise.
     */
    public boolean saveTeamMode(TeamModel teamModel) {
        if (teamModel == null) return false;
        try {
            TeamModel oldTeamModel = teamDao.queryForId(teamModel.getId());
            if (oldTeamModel != null) {
                // Only the columns named below are written on update, so any other column in the
                // stored row keeps its value.
                UpdateBuilder ub = teamDao.updateBuilder();
                ub.updateColumnValue("allowAnonymous", teamModel.getAllowAnonymous());
                ub.updateColumnValue("allowInvite", teamModel.getAllowInvite());
                ub.updateColumnValue("allowJoin", teamModel.getAllowJoin());
                ub.updateColumnValue("allowProhibitSpeak", teamModel.getAllowProhibitSpeak());
                ub.updateColumnValue("allowProhibitSpeakTime", teamModel.getAllowProhibitSpeakTime());
                ub.updateColumnValue("allowSearch", teamModel.getAllowSearch());
                ub.updateColumnValue("answer", teamModel.getAnswer());
                ub.updateColumnValue("captureNotice", teamModel.getCaptureNotice());
                ub.updateColumnValue("cover", teamModel.getCover());
                ub.updateColumnValue("groupCount", teamModel.getGroupCount());
                ub.updateColumnValue("groupMaxCount", teamModel.getGroupMaxCount());
                ub.updateColumnValue("groupVerify", teamModel.getGroupVerify());
                ub.updateColumnValue("introduce", teamModel.getIntroduce());
                ub.updateColumnValue("label", teamModel.getLabel());
                ub.updateColumnValue("mark", teamModel.getMark());
                ub.updateColumnValue("name", teamModel.getName());
                ub.updateColumnValue("problem", teamModel.getProblem());
                ub.updateColumnValue("protect", teamModel.getProtect());
                ub.updateColumnValue("searchMode", teamModel.getSearchMode());
                ub.updateColumnValue("top", teamModel.getTop());
                ub.updateColumnValue("role", teamModel.getRole());
                ub.updateColumnValue("place", teamModel.getPlace());
                // Restricts the UPDATE to this team's row; an UpdateBuilder with no where clause
                // would write these values into every row.
                ub.where().idEq(teamModel.getId());
                PreparedUpdate pu = ub.prepare();
                teamDao.update(pu);
            } else {
                teamDao.create(teamModel);
            }
            // Reloads the stored row into teamModel, so the caller's object matches the database,
            // including the columns the update left alone.
            teamDao.refresh(teamModel);
        } catch (SQLException e) {
            e.printStackTrace();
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
     * Saves each element in turn through saveTeamMode and ignores its boolean, so the caller gets
     * no per-item result; a null list throws.
     */
    public void saveTeamModeList(List<TeamModel> teamModeList) {
        for (TeamModel teamModel : teamModeList) {
            saveTeamMode(teamModel);
        }
    }

    /**
     * 用teamModel更新
     *
     * @param teamModel
     * @return
     */
    public boolean updateByTeamModel(TeamModel teamModel) {
        if (teamModel == null) return false;
        try {
            TeamModel oldTeamModel = teamDao.queryForId(teamModel.getId());
            if (oldTeamModel == null) {
                return false;
            }
            teamDao.update(teamModel);
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Sets the chat_setting column of the team with this id to chatSet.
     */
    public void updateChatSet(String id, String chatSet) {
        updateColumnValue(id, "chat_setting", chatSet);
    }

    /**
     * columnName must be the database column name. A SQLException is printed and logged together
     * with the column and value, other exceptions are only printed, and an id with no row changes
     * nothing.
     */
    public void updateColumnValue(String id, String columnName, String value) {
        UpdateBuilder updateBuilder = teamDao.updateBuilder();
        try {
            updateBuilder.updateColumnValue(columnName, value);
            updateBuilder.where().idEq(id);
            teamDao.update(updateBuilder.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
            Logger.d("群资料更新失败" + "columnName" + columnName + ",value=" + value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新群头像昵称
     *
     * @param id
     * @param name
     * @param cover
     */
    public void updateNickNameHeader(String id, String name, String cover) {
        // With nothing to write it returns before any update is built.
        if (StringExtKt.isEmptyBase(name) && StringExtKt.isEmptyBase(cover)) {
            return;
        }
        UpdateBuilder updateBuilder = teamDao.updateBuilder();
        try {
            // Each value is set only when it is non-empty, so an empty argument keeps the stored
            // value; for example an empty name with a non-empty cover updates cover alone.
            if (!StringExtKt.isEmptyBase(name)) {
                updateBuilder.updateColumnValue("name", name);
            }
            if (!StringExtKt.isEmptyBase(cover)) {
                updateBuilder.updateColumnValue("cover", cover);
            }
            updateBuilder.where().idEq(id);
            teamDao.update(updateBuilder.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
            Logger.d("群资料头像昵称更新失败" + "teamId=" + id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the String overload but binds an int value; its failures are only printed, with no
     * Logger line.
     */
    public void updateColumnValue(String teamId, String columnName, int value) {
        UpdateBuilder updateBuilder = teamDao.updateBuilder();
        try {
            updateBuilder.updateColumnValue(columnName, value);
            updateBuilder.where().idEq(teamId);
            PreparedUpdate pu = updateBuilder.prepare();
            teamDao.update(pu);
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
