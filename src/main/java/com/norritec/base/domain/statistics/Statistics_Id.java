/*
 * Key class for Statistics that holds the code as a string and supplies the column name, the
 * entity name, the field size of 30 and StringIdType as the mapping user type.
 */
package com.norritec.base.domain.statistics;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * Domain Key Class
 */
@SuppressWarnings({"rawtypes", "serial"})
public class Statistics_Id extends StringId<Statistics> {
	// Returned by fieldSize; the same value appears in Statistics_POJO_Id, which maps the same
	// column name.
	public static final int FIELD_SIZE = 30;

	public static final Statistics_Id NULL = new Statistics_Id("");

	public Statistics_Id(String statistics) {
		super(statistics);
	}

	public Statistics_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "F1_STATISTIC_CD";
	}

	public String getEntityName() {
		return "statistics";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	// StringIdType is the user type class used to map this key.
	protected Class getUserTypeClass() {
		return StringIdType.class;
	}

	protected boolean isVarChar() {
		return true;
	}

	public Class<Statistics> getEntityInterface() {
		return Statistics.class;
	}
}
