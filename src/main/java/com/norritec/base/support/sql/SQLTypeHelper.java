/*
 * Subclasses each read one column from a JDBC ResultSet through getFromResultSet, and putValue
 * stores that value in a shared map keyed by the column name. The typed getters then read the
 * value back from that map. Every typed getter here raises a logged exception, so a subclass
 * overrides only the getters that suit its column type. initialize must run before putValue or
 * getRawValue, because both use the column name that initialize sets.
 */
package com.norritec.base.support.sql;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.GenericBusinessObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.DayInMonth;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.MonthInYear;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Map;

/**
 * Each instance of this class returns one type of value from a SQL result set.
 */
abstract class SQLTypeHelper extends GenericBusinessObject {
	private static final Logger logger = LoggerFactory.getLogger(SQLTypeHelper.class);
	private String columnName;
	/**
	 * Column position set by initialize; this class only hands it to subclasses through getIndex.
	 */
	private int index;

	/**
	 * @return Returns the columnName.
	 */
	public String getColumnName() {
		return columnName;
	}

	protected int getIndex() {
		return index;
	}

	public void initialize(String theColumnName, int theIndex) {
		columnName = theColumnName;
		this.index = theIndex;
	}

	/**
	 * Reads this helper's column from the current row; putValue calls it once per row.
	 */
	abstract Object getFromResultSet(ResultSet resultSet) throws SQLException;

	abstract String getTypeDescription();

	private void unsupportedOperation() {
		// Always throws, so the return null lines after each call are never reached and exist only
		// to satisfy the compiler.
		throw LoggedException.raised(logger, "Unsupported operation on SQL Type " + getTypeDescription());
	}

	Object getRawValue(Map<String, Object> values) {
		return values.get(getColumnName());
	}

	String getString(Map<String, Object> values) {
		unsupportedOperation();
		return null;
	}

	<T extends Lookup> T getLookup(Map<String, Object> values, Class<T> lookupClass) {
		unsupportedOperation();
		return null;
	}

	Bool getBoolean(Map<String, Object> values) {
		unsupportedOperation();
		return null;
	}

	BigInteger getInteger(Map<String, Object> values) {
		unsupportedOperation();
		return null;
	}

	BigDecimal getBigDecimal(Map<String, Object> values) {
		unsupportedOperation();
		return null;
	}

	Money getMoney(Map<String, Object> values) {
		unsupportedOperation();
		return null;
	}

	Date getDate(Map<String, Object> values) {
		unsupportedOperation();
		return null;
	}

	Time getTime(Map<String, Object> values) {
		unsupportedOperation();
		return null;
	}

	DateTime getDateTime(Map<String, Object> values) {
		unsupportedOperation();
		return null;
	}

	DayInMonth getDayInMonth(Map<String, Object> values) {
		unsupportedOperation();
		return null;
	}

	/**
	 * Gets the time interval from the result Multi Value object's column value.
	 */
	public TimeInterval getTimeInterval(Map<String, Object> values) {
		unsupportedOperation();
		return null;
	}

	<T extends BusinessEntity> EntityId<T> getId(Map<String, Object> values, Class<T> entityClassName) {
		unsupportedOperation();
		return null;
	}

	MonthInYear getMonthInYear(Map<String, Object> values) {
		// Throws directly instead of through unsupportedOperation, so the message does not depend
		// on getTypeDescription.
		throw LoggedException.raised(logger, "Unsupported DB type month in year");
	}

	<T extends BusinessEntity> T getEntity(Map<String, Object> values, Class<T> className) {
		// Works only where a subclass overrides getId; the default getId throws before getEntity
		// is ever called on a null.
		return getId(values, className).getEntity();
	}

	public void putValue(Map<String, Object> values, ResultSet resultSet) throws SQLException {
		// The value is read once and that same object is logged and stored, so the log shows
		// exactly what the map holds.
		Object value = getFromResultSet(resultSet);
		if (LoggerFactory.isLoggingSQLParameters()) {
			logger.info("   Returning a '" + getTypeDescription() + "' value of '" + value + "' as column: '"
					+ getColumnName() + "'");
		}
		// Stored under the key getRawValue reads; a second helper with the same column name
		// overwrites this entry.
		values.put(columnName, value);
	}

	Timestamp getJavaDate(Map<String, Object> values) {
		unsupportedOperation();
		return null;
	}

	/**
	 * Marked final so subclasses cannot change how warnings reach the superclass.
	 */
	@Override
	protected final void addWarning(ServerMessage message) {
		super.addWarning(message);
	}

	@Override
	protected final void addError(ServerMessage message) {
		super.addError(message);
	}

}
