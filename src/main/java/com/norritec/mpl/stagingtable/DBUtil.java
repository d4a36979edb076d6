package com.norritec.mpl.stagingtable;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Locale;

/**
 * Tells which database a connection reaches, for SQL that differs between databases.
 */
public final class DBUtil {

	/**
	 * The databases told apart; OTHER for any other.
	 */
	public enum DBType {
		ORACLE, SQLSERVER, DB2, OTHER
	}

	private DBUtil() {
	}

	/**
	 * @return the type of the database, from the product name its driver gives
	 */
	public static DBType getDBType(Connection pConnection) throws SQLException {
		String product = pConnection.getMetaData().getDatabaseProductName();
		String name = product == null ? "" : product.toLowerCase(Locale.ENGLISH);
		if (name.contains("oracle")) {
			return DBType.ORACLE;
		}
		if (name.contains("microsoft") || name.contains("sql server")) {
			return DBType.SQLSERVER;
		}
		if (name.contains("db2")) {
			return DBType.DB2;
		}
		return DBType.OTHER;
	}
}
