package com.norritec.base.api.lookup;

/**
 * Wrapper around the field UNIFIED_SRCH_MODE_FLG.
 */
public class UnifiedSearchModeLookup_Gen extends
		com.norritec.base.support.impl.AbstractComponentLookup<UnifiedSearchModeLookup> {

	/**
	 * @return The database name UNIFIED_SRCH_MODE_FLG
	 */
	public String fieldName() {
		// Padded to 30 characters: 21 letters plus 9 spaces.
		return "UNIFIED_SRCH_MODE_FLG         "; //$NON-NLS-1$
	}

	/**
	 * Returns true if the value is EXEC - EXEC SEARCH
	 */
	public boolean isExecSearch() {
		// Returns false before initialize(). A null getLookup() throws NullPointerException.
		return this.getLookup().equals(UnifiedSearchModeLookup.constants.EXEC_SEARCH);
	}

	/**
	 * Returns true if the value is PREP - PREP SEARCH
	 */
	public boolean isPrepSearch() {
		return this.getLookup().equals(UnifiedSearchModeLookup.constants.PREP_SEARCH);
	}
}
