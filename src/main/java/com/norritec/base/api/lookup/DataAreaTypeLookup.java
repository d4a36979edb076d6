package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
* The type of a data area.
*/
public interface DataAreaTypeLookup extends Lookup {
	/**
	 * Use as a set of constants for the values of this lookup.
	 */
	DataAreaTypeLookup.Constants constants = new DataAreaTypeLookup.Constants();

	public boolean isServiceScriptSchema();

	public boolean isSchema();

	public boolean isBpaScriptSchema();

	public boolean isPlugIn();


	/**
	 * Use to get a valid instance of this lookup, e.g.,
	 * <pre>
	 * DataAreaTypeLookup myLookup = DataAreaTypeLookup.constants.&lt;lookup value&gt;;
	 * </pre>
	 */
	class Constants {
		/**
		 * Each field stays null until initialize() runs, and the matching check in the _Gen class
		 * returns false until then.
		 */
		public DataAreaTypeLookup SERVICE_SCRIPT_SCHEMA;

		public DataAreaTypeLookup SCHEMA;

		public DataAreaTypeLookup BPA_SCRIPT_SCHEMA;

		public DataAreaTypeLookup PLUG_IN;

		/**
		 * SCSM and SCHM differ in one letter, so a mistyped code can still name a valid but
		 * different type.
		 */
		public void initialize() {
			SERVICE_SCRIPT_SCHEMA = (DataAreaTypeLookup) LookupHelper.getLookupInstance(DataAreaTypeLookup.class, "SCSM");
			SCHEMA = (DataAreaTypeLookup) LookupHelper.getLookupInstance(DataAreaTypeLookup.class, "SCHM");
			BPA_SCRIPT_SCHEMA = (DataAreaTypeLookup) LookupHelper.getLookupInstance(DataAreaTypeLookup.class, "BPSM");
			PLUG_IN = (DataAreaTypeLookup) LookupHelper.getLookupInstance(DataAreaTypeLookup.class, "PLIN");
		}
	}
}
