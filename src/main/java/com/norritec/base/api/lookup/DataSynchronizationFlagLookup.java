package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
* Reference to a data synchronize property.
*/
public interface DataSynchronizationFlagLookup extends Lookup {
	/**
	 * Use as a set of constants for the values of this lookup.
	 */
	DataSynchronizationFlagLookup.Constants constants = new DataSynchronizationFlagLookup.Constants();

	public boolean isValidateSchema();

	public boolean isConversionMode();

	public boolean isResolveKeys();

	public boolean isExecuteValidationAlg();


	/**
	 * Use to get a valid instance of this lookup, e.g.,
	 * <pre>
	 * DataSynchronizationFlagLookup myLookup = DataSynchronizationFlagLookup.constants.&lt;lookup value&gt;;
	 * </pre>
	 */
	class Constants {
		/**
		 * Null until initialize() runs. The constants object itself is static and final, but these
		 * fields are assigned later.
		 */
		public DataSynchronizationFlagLookup VALIDATE_SCHEMA;

		public DataSynchronizationFlagLookup CONVERSION_MODE;

		public DataSynchronizationFlagLookup RESOLVE_KEYS;

		public DataSynchronizationFlagLookup EXECUTE_VALIDATION_ALG;

		/**
		 * Each code is four characters with an F1 prefix. The cast fails here if the returned
		 * instance does not implement this interface.
		 */
		public void initialize() {
			VALIDATE_SCHEMA = (DataSynchronizationFlagLookup) LookupHelper.getLookupInstance(DataSynchronizationFlagLookup.class, "F1VS");
			CONVERSION_MODE = (DataSynchronizationFlagLookup) LookupHelper.getLookupInstance(DataSynchronizationFlagLookup.class, "F1CM");
			RESOLVE_KEYS = (DataSynchronizationFlagLookup) LookupHelper.getLookupInstance(DataSynchronizationFlagLookup.class, "F1RK");
			EXECUTE_VALIDATION_ALG = (DataSynchronizationFlagLookup) LookupHelper.getLookupInstance(DataSynchronizationFlagLookup.class, "F1EA");
		}
	}
}
