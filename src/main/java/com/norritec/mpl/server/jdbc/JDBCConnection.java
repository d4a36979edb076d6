/*
 * Opens a new connection through DriverManager on each call with the stored URL, user and
 * password, and switches off auto-commit so the caller decides when to commit.
 */
package com.norritec.mpl.server.jdbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * A JDBC connection defined by its database URL, user and password.
 */
public class JDBCConnection implements IJDBCConnection {

	private final String oUrl;
	private final String oUser;
	private final String oPassword;

	public JDBCConnection(String pUrl, String pUser, String pPassword) {
		oUrl = pUrl;
		oUser = pUser;
		oPassword = pPassword;
	}

	@Override
	public Connection getConnection() throws JDBCConnectionException {
		try {
			Connection connection = DriverManager.getConnection(oUrl, oUser, oPassword);
			connection.setAutoCommit(false);
			return connection;
		} catch (SQLException e) {
			// The message names the URL but not the user or password; the SQLException stays
			// attached as the cause.
			throw new JDBCConnectionException("Unable to connect to " + oUrl + ": " + e.getMessage(), e);
		}
	}
}
