/*
 * Declares a User Dao with Integer ids on ORMLite's BaseDaoImpl, built from a supplied connection
 * source and table config, whose table name it uses.
 */
package socket.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

import socket.db.model.User;

/**
 * 自定义的Dao，增删改查方法继承自BaseDaoImpl。
 */
public class UserDaoImpl extends BaseDaoImpl<User, Integer> {
    public UserDaoImpl(ConnectionSource connectionSource, DatabaseTableConfig<User> tableConfig)
            throws SQLException {
        super(connectionSource, tableConfig);
    }

}
