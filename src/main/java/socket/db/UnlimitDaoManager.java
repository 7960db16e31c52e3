package socket.db;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTable;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.lang.reflect.Constructor;
import java.sql.SQLException;

/**
 * Makes a DAO for a table config without ORMLite's DaoManager cache, so any number of tables of one class
 * (one per account or chat) each get their own DAO; callers keep them. The class's own daoClass is used when
 * its DatabaseTable names one.
 */
public final class UnlimitDaoManager {
    private UnlimitDaoManager() {
    }

    @SuppressWarnings("unchecked")
    public static <D extends Dao<T, ?>, T> D createDao(ConnectionSource connectionSource, DatabaseTableConfig<T> tableConfig)
            throws SQLException {
        DatabaseTable table = tableConfig.getDataClass().getAnnotation(DatabaseTable.class);
        if (table == null || table.daoClass() == Void.class || table.daoClass() == BaseDaoImpl.class) {
            return (D) new BaseDaoImpl<T, Object>(connectionSource, tableConfig) {
            };
        }
        try {
            Constructor<?> constructor = table.daoClass().getConstructor(ConnectionSource.class, DatabaseTableConfig.class);
            return (D) constructor.newInstance(connectionSource, tableConfig);
        } catch (ReflectiveOperationException e) {
            throw new SQLException("could not make " + table.daoClass(), e);
        }
    }
}
