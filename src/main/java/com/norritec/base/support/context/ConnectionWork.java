package com.norritec.base.support.context;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Work done directly on the session's JDBC connection (see FrameworkSession.doWork).
 */
public interface ConnectionWork {

  void execute(Connection connection) throws SQLException;
}
