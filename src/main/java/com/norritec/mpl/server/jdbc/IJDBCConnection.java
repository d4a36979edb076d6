package com.norritec.mpl.server.jdbc;

import java.sql.Connection;

/**
 * A JDBC connection defined for the server. Each call gives a connection of its own, in manual
 * commit mode, that the caller closes.
 */
public interface IJDBCConnection {

	public Connection getConnection() throws JDBCConnectionException;
}
