/*
 * Reports which of the nine destination field types the current lookup value is; each check
 * compares it with one DestinationFieldTypeLookup constant using equals. It also names the padded
 * field holding the value. The class is abstract, so it can only be instantiated through a
 * subclass, which inherits these checks.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public abstract class DestinationFieldTypeLookup_Gen extends
		AbstractComponentLookup<DestinationFieldTypeLookup> {

	@Override
	public String fieldName() {
		return "DEST_FLD_TYPE_FLG             ";
	}

	public boolean isEvaluateVariable() {
		// equals is called on getLookup()'s result, so that result must be non-null; while the
		// constants are uninitialized, this check and every other one return false.
		return getLookup().equals(DestinationFieldTypeLookup.constants.EVALUATE_VARIABLE);
	}

	public boolean isDataArea() {
		return getLookup().equals(DestinationFieldTypeLookup.constants.DATA_AREA);
	}

	public boolean isGlobalContext() {
		return getLookup().equals(DestinationFieldTypeLookup.constants.GLOBAL_CONTEXT);
	}

	public boolean isContextVariable() {
		return getLookup().equals(DestinationFieldTypeLookup.constants.CONTEXT_VARIABLE);
	}

	public boolean isPageDataModel() {
		return getLookup().equals(DestinationFieldTypeLookup.constants.PAGE_DATA_MODEL);
	}

	public boolean isEvaluatePath() {
		return getLookup().equals(DestinationFieldTypeLookup.constants.EVALUATE_PATH);
	}

	public boolean isCordaptixUserInterface() {
		// Matches the instance fetched with the padded code GUI.
		return getLookup().equals(DestinationFieldTypeLookup.constants.CORDAPTIX_USER_INTERFACE);
	}

	public boolean isPortalContext() {
		return getLookup().equals(DestinationFieldTypeLookup.constants.PORTAL_CONTEXT);
	}

	public boolean isTemporaryStorage() {
		return getLookup().equals(DestinationFieldTypeLookup.constants.TEMPORARY_STORAGE);
	}

}
