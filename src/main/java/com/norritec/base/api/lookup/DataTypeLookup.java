package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
* The type of a data element, field or data access object column.
*/
public interface DataTypeLookup extends Lookup {
	/**
	 * Use as a set of constants for the values of this lookup.
	 */
	DataTypeLookup.Constants constants = new DataTypeLookup.Constants();

	public boolean isTime();

	public boolean isDate();

	public boolean isClob();

	public boolean isDateTime();

	public boolean isCharacter();

	public boolean isNumber();

	public boolean isVarchar2();

	public boolean isXmlType();


	/**
	 * Use to get a valid instance of this lookup, e.g.,
	 * <pre>
	 * DataTypeLookup myLookup = DataTypeLookup.constants.&lt;lookup value&gt;;
	 * </pre>
	 */
	class Constants {
		public DataTypeLookup TIME;

		public DataTypeLookup DATE;

		public DataTypeLookup CLOB;

		/**
		 * DATE_TIME is separate from DATE and TIME, so a DTTM value matches neither of those.
		 */
		public DataTypeLookup DATE_TIME;

		public DataTypeLookup CHARACTER;

		public DataTypeLookup NUMBER;

		/**
		 * VARCHAR_2 is the constant behind isVarchar2() in the _Gen class.
		 */
		public DataTypeLookup VARCHAR_2;

		public DataTypeLookup XML_TYPE;

		/**
		 * Assigns all eight constants. Every field is null until it runs.
		 */
		public void initialize() {
			// TM and XML are padded with blanks to four characters. The unpadded strings would be
			// different codes.
			TIME = (DataTypeLookup) LookupHelper.getLookupInstance(DataTypeLookup.class, "TM  ");
			DATE = (DataTypeLookup) LookupHelper.getLookupInstance(DataTypeLookup.class, "DATE");
			CLOB = (DataTypeLookup) LookupHelper.getLookupInstance(DataTypeLookup.class, "CLOB");
			DATE_TIME = (DataTypeLookup) LookupHelper.getLookupInstance(DataTypeLookup.class, "DTTM");
			CHARACTER = (DataTypeLookup) LookupHelper.getLookupInstance(DataTypeLookup.class, "CHAR");
			NUMBER = (DataTypeLookup) LookupHelper.getLookupInstance(DataTypeLookup.class, "NUMB");
			VARCHAR_2 = (DataTypeLookup) LookupHelper.getLookupInstance(DataTypeLookup.class, "VARC");
			XML_TYPE = (DataTypeLookup) LookupHelper.getLookupInstance(DataTypeLookup.class, "XML ");
		}
	}
}
