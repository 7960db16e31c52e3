package socket.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

import socket.db.model.Member;

/** ORMLite DAO of one group's member table. */
public class MemberDaoImpl extends BaseDaoImpl<Member, Integer> {
    public MemberDaoImpl(ConnectionSource connectionSource, DatabaseTableConfig<Member> tableConfig)
            throws SQLException {
        super(connectionSource, tableConfig);
    }
}
