/*
 * Returns the padded data area type field name and provides four checks comparing getLookup() with
 * the constants filled by DataAreaTypeLookup.Constants.initialize().
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class DataAreaTypeLookup_Gen extends AbstractComponentLookup<DataAreaTypeLookup> {
	public String fieldName() {
		return "DA_TYPE_FLG                   ";
	}

	public boolean isServiceScriptSchema() {
		// Returns false while SERVICE_SCRIPT_SCHEMA is still null, since equals on a non-null
		// value never matches null.
		return getLookup().equals(DataAreaTypeLookup.constants.SERVICE_SCRIPT_SCHEMA);
	}

	public boolean isSchema() {
		return getLookup().equals(DataAreaTypeLookup.constants.SCHEMA);
	}

	public boolean isBpaScriptSchema() {
		return getLookup().equals(DataAreaTypeLookup.constants.BPA_SCRIPT_SCHEMA);
	}

	public boolean isPlugIn() {
		return getLookup().equals(DataAreaTypeLookup.constants.PLUG_IN);
	}

}
