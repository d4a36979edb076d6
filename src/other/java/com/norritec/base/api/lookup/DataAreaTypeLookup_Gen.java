/*
 * Reports the DA_TYPE_FLG field name and checks which of four data-area constants this instance
 * equals: plain schema, BPA script schema, plug-in or service script schema.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * A lookup that describes the type of data area.
 */

public class DataAreaTypeLookup_Gen extends AbstractRootLookup implements DataAreaTypeLookup {

	@Deprecated
	protected DataAreaTypeLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "DA_TYPE_FLG                   ";
	}

	/**
	 * Matches only SCHEMA, not the BPA or service script schema constants.
	 */
	public boolean isSchema() {
		return this.equals(DataAreaTypeLookup.constants.SCHEMA);
	}

	public boolean isBpaScriptSchema() {
		return this.equals(DataAreaTypeLookup.constants.BPA_SCRIPT_SCHEMA);
	}

	public boolean isPlugIn() {
		return this.equals(DataAreaTypeLookup.constants.PLUG_IN);
	}

	public boolean isServiceScriptSchema() {
		return this.equals(DataAreaTypeLookup.constants.SERVICE_SCRIPT_SCHEMA);
	}
}
