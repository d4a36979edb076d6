/*
 * Reports the DATA_TYPE_FLG field name and gives one predicate per database data-type constant,
 * from XML and CLOB to character, number and date-time. Each predicate compares this instance by
 * equals.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * A lookup describing the actual database data type for this field.
 */

public class DataTypeLookup_Gen extends AbstractRootLookup implements DataTypeLookup {

	@Deprecated
	protected DataTypeLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "DATA_TYPE_FLG                 ";
	}

	public boolean isXmlType() {
		return this.equals(DataTypeLookup.constants.XML_TYPE);
	}

	public boolean isDate() {
		return this.equals(DataTypeLookup.constants.DATE);
	}

	public boolean isNumber() {
		return this.equals(DataTypeLookup.constants.NUMBER);
	}

	public boolean isTime() {
		return this.equals(DataTypeLookup.constants.TIME);
	}

	public boolean isClob() {
		return this.equals(DataTypeLookup.constants.CLOB);
	}

	public boolean isCharacter() {
		return this.equals(DataTypeLookup.constants.CHARACTER);
	}

	/**
	 * Matches the constant VARCHAR_2, the spelling used in the interface.
	 */
	public boolean isVarchar2() {
		return this.equals(DataTypeLookup.constants.VARCHAR_2);
	}

	/**
	 * DATE_TIME is a separate constant from DATE and TIME, so isDate and isTime test other values.
	 */
	public boolean isDateTime() {
		return this.equals(DataTypeLookup.constants.DATE_TIME);
	}
}
