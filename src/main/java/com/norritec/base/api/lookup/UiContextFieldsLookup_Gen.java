package com.norritec.base.api.lookup;

/**
 * Wrapper around the field F1_UI_CTXT_FLDS_FLG.
 */
public abstract class UiContextFieldsLookup_Gen extends
		com.norritec.base.support.impl.AbstractComponentLookup<UiContextFieldsLookup> {

	/**
	 * @return The database name F1_UI_CTXT_FLDS_FLG
	 */
	public String fieldName() {
		// Padded to 30 characters: 19 letters plus 11 spaces.
		return "F1_UI_CTXT_FLDS_FLG           "; //$NON-NLS-1$
	}

	/**
	 * Returns true if the value is F1MR - MIGR_REQ_CD
	 */
	public boolean isMIGR_REQ_CD() {
		// The class is abstract, so this test runs only through a subclass.
		return this.getLookup().equals(UiContextFieldsLookup.constants.MIGR_REQ_CD);
	}
}
