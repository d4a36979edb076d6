/*
 * Returns the padded synchronization flag field name and provides four checks comparing the
 * current value with the VALIDATE_SCHEMA, CONVERSION_MODE, RESOLVE_KEYS and EXECUTE_VALIDATION_ALG
 * constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class DataSynchronizationFlagLookup_Gen extends AbstractComponentLookup<DataSynchronizationFlagLookup> {
	public String fieldName() {
		return "F1_DATA_SYNC_FLG              ";
	}

	public boolean isValidateSchema() {
		// The constant is read on every call, so results follow any later reassignment of the
		// public field.
		return getLookup().equals(DataSynchronizationFlagLookup.constants.VALIDATE_SCHEMA);
	}

	public boolean isConversionMode() {
		return getLookup().equals(DataSynchronizationFlagLookup.constants.CONVERSION_MODE);
	}

	public boolean isResolveKeys() {
		return getLookup().equals(DataSynchronizationFlagLookup.constants.RESOLVE_KEYS);
	}

	public boolean isExecuteValidationAlg() {
		return getLookup().equals(DataSynchronizationFlagLookup.constants.EXECUTE_VALIDATION_ALG);
	}

}
