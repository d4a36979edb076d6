/*
 * Returns the padded data type field name and provides eight checks, each testing the current
 * value for equality with one DataTypeLookup constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class DataTypeLookup_Gen extends AbstractComponentLookup<DataTypeLookup> {
	public String fieldName() {
		return "DATA_TYPE_FLG                 ";
	}

	public boolean isTime() {
		// TIME is resolved from the space-padded four-character code TM, as XML_TYPE is from XML,
		// so every code handed to the helper keeps the same width.
		return getLookup().equals(DataTypeLookup.constants.TIME);
	}

	public boolean isDate() {
		return getLookup().equals(DataTypeLookup.constants.DATE);
	}

	public boolean isClob() {
		return getLookup().equals(DataTypeLookup.constants.CLOB);
	}

	public boolean isDateTime() {
		return getLookup().equals(DataTypeLookup.constants.DATE_TIME);
	}

	public boolean isCharacter() {
		return getLookup().equals(DataTypeLookup.constants.CHARACTER);
	}

	public boolean isNumber() {
		return getLookup().equals(DataTypeLookup.constants.NUMBER);
	}

	public boolean isVarchar2() {
		return getLookup().equals(DataTypeLookup.constants.VARCHAR_2);
	}

	public boolean isXmlType() {
		return getLookup().equals(DataTypeLookup.constants.XML_TYPE);
	}

}
