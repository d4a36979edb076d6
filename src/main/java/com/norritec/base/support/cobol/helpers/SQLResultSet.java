package com.norritec.base.support.cobol.helpers;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * Wraps a JDBC ResultSet behind the StatementResultSet interface and caches its metadata at
 * construction. Most methods delegate directly to the result set or its metadata. Timestamps are
 * read with the calendar from DateTime.staticCreateCalendar, so conversion uses that calendar's
 * time zone rather than the JVM default. getHelperType reduces JDBC column types to four category
 * names.
 */
public class SQLResultSet extends StatementResultSet {

	private static Logger logger = LoggerFactory.getLogger(SQLResultSet.class);

	private final java.sql.ResultSet resultSet;

	private final ResultSetMetaData metaData;

	/**
	 * Fetches the metadata once here; a failure surfaces as a SQLException from the constructor.
	 */
	public SQLResultSet(java.sql.ResultSet resultSet) throws SQLException {
		this.resultSet = resultSet;
		this.metaData = resultSet.getMetaData();
	}

	@Override
	public String getString(int index) throws SQLException {
		return resultSet.getString(index);
	}


	@Override
	public Timestamp getTimestamp(int index) throws SQLException {
		return resultSet.getTimestamp(index, DateTime.staticCreateCalendar());
	}

	@Override
	public BigDecimal getBigDecimal(int index) throws SQLException {
		return resultSet.getBigDecimal(index);
	}

	@Override
	public long getLong(int index) throws SQLException {
		return resultSet.getLong(index);
	}

	@Override
	public String getColumnName(int index) throws SQLException {
		return metaData.getColumnName(index);
	}

	@Override
	public String getColumnTypeName(int index) throws SQLException {
		return metaData.getColumnTypeName(index);
	}

	@Override
	public int getColumnCount() throws SQLException {
		return metaData.getColumnCount();
	}

	@Override
	public boolean next() throws SQLException {
		return resultSet.next();
	}

	@Override
	public void close() throws SQLException {
		resultSet.close();		
	}

	/**
	 * Refers to the column read by the most recent getter call on the result set.
	 */
	@Override
	public boolean wasNull() throws SQLException {
		return resultSet.wasNull();
	}

	/**
	 * Groups JDBC type codes into "String", "DateTime", "Integer" or "Decimal"; for example,
	 * Types.NUMERIC gives "Decimal". Any other type, such as Types.BOOLEAN, raises an exception
	 * naming the type.
	 */
	@Override
	public String getHelperType(int index) throws SQLException {
		int type = metaData.getColumnType(index);
		if (type == Types.CHAR || type == Types.VARCHAR || type == Types.LONGVARCHAR
				|| type == Types.CLOB || type == Types.NVARCHAR) {
			return "String";
		} else if (type == Types.TIMESTAMP || type == Types.DATE || type == Types.TIME) {
			return "DateTime";
		} else if (type == Types.INTEGER || type == Types.BIGINT || type == Types.SMALLINT) {
			return "Integer";
		} else if (type == Types.DECIMAL || type == Types.NUMERIC) {
			return "Decimal";
		}
		throw LoggedException.raised(logger, "Unknown column type " + type + " ("
				+ metaData.getColumnTypeName(index) + ")");

	}

}
