package socket.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import socket.db.model.Friend;
import socket.db.model.NewFriend;
import socket.db.model.TeamModel;

/**
 * The older IM's ORMLite database. Tables with a fixed name (team, friend, new_friend) are made here; the
 * per-account and per-chat tables (users, messages, members, recent contacts) are made by their DAOs when
 * first used, through SQLiteRawUtil and UnlimitDaoManager.
 */
public class SQLiteHelper extends OrmLiteSqliteOpenHelper {
    public static final String DATABASE_NAME = "haiou_im.db";
    private static final int DATABASE_VERSION = 1;

    public SQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, TeamModel.class);
            TableUtils.createTableIfNotExists(connectionSource, Friend.class);
            TableUtils.createTableIfNotExists(connectionSource, NewFriend.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // one version so far; the fixed tables are made again if missing
        onCreate(database, connectionSource);
    }
}
