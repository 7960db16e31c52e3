package socket.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cydario.baselib.BaseApp;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.android.DatabaseTableConfigUtil;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;

import socket.db.model.User;

/**
 * Plain SQL around the per-account and per-chat tables, whose names ORMLite does not know in advance.
 */
public final class SQLiteRawUtil {
    private SQLiteRawUtil() {
    }

    /** True when a table of this name exists in db. */
    public static boolean isTableExist(SQLiteDatabase db, String tableName) {
        Cursor cursor = db.rawQuery("SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{tableName});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    /** Runs createSql when tableName is not there yet. */
    public static void createTableIfNotExist(SQLiteDatabase db, String tableName, String createSql) {
        if (!isTableExist(db, tableName)) {
            db.execSQL(createSql);
        }
    }

    /** The CREATE TABLE statement of the User table under tableName. */
    public static String getCreateUserTableSql(String tableName) {
        return getCreateTableSql(User.class, tableName);
    }

    /** The CREATE TABLE statement ORMLite makes for dataClass's fields, under tableName. */
    public static <T> String getCreateTableSql(Class<T> dataClass, String tableName) {
        SQLiteHelper helper = OpenHelperManager.getHelper(BaseApp.appContext, SQLiteHelper.class);
        try {
            DatabaseTableConfig<T> config = DatabaseTableConfigUtil.fromClass(helper.getConnectionSource(), dataClass);
            config.setTableName(tableName);
            List<String> statements = TableUtils.getCreateTableStatements(helper.getConnectionSource(), config);
            return statements.get(0);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
