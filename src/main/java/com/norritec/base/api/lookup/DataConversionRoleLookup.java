package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
* Data conversion role of this field (conversion table keys, conversion table, no conversion or reference view).
*/
public interface DataConversionRoleLookup extends Lookup {
	/**
	 * Use as a set of constants for the values of this lookup.
	 */
	DataConversionRoleLookup.Constants constants = new DataConversionRoleLookup.Constants();

	public boolean isConversionTableSwithKeyGen();

	public boolean isNoConversionTables();

	public boolean isConversionTables();

	public boolean isReferenceView();


	/**
	 * Use to get a valid instance of this lookup, e.g.,
	 * <pre>
	 * DataConversionRoleLookup myLookup = DataConversionRoleLookup.constants.&lt;lookup value&gt;;
	 * </pre>
	 */
	class Constants {
		/**
		 * isConversionTableSwithKeyGen() in the _Gen class refers to this SWITH spelling, so
		 * renaming one side breaks the other.
		 */
		public DataConversionRoleLookup CONVERSION_TABLE_SWITH_KEY_GEN;

		public DataConversionRoleLookup NO_CONVERSION_TABLES;

		public DataConversionRoleLookup CONVERSION_TABLES;

		public DataConversionRoleLookup REFERENCE_VIEW;

		/**
		 * CNVK and CNVT differ only in the last letter, and NCNV contains CNV, so check codes
		 * carefully when editing.
		 */
		public void initialize() {
			CONVERSION_TABLE_SWITH_KEY_GEN = (DataConversionRoleLookup) LookupHelper.getLookupInstance(DataConversionRoleLookup.class, "CNVK");
			NO_CONVERSION_TABLES = (DataConversionRoleLookup) LookupHelper.getLookupInstance(DataConversionRoleLookup.class, "NCNV");
			CONVERSION_TABLES = (DataConversionRoleLookup) LookupHelper.getLookupInstance(DataConversionRoleLookup.class, "CNVT");
			REFERENCE_VIEW = (DataConversionRoleLookup) LookupHelper.getLookupInstance(DataConversionRoleLookup.class, "REFR");
		}
	}
}
