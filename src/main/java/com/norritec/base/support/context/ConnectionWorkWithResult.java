package com.norritec.base.support.context;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Work done directly on the session's JDBC connection that hands back a value (see
 * FrameworkSession.doWorkWithResult).
 */
public interface ConnectionWorkWithResult<T> {

  T execute(Connection connection) throws SQLException;
}
