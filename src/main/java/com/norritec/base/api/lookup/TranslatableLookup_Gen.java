package com.norritec.base.api.lookup;

/**
 * Wrapper around the field F1_TRANSLATABLE_FLG.
 */
public class TranslatableLookup_Gen extends
		com.norritec.base.support.impl.AbstractComponentLookup<TranslatableLookup> {

	/**
	 * @return The database name F1_TRANSLATABLE_FLG
	 */
	public String fieldName() {
		// Padded to 30 characters: 19 letters plus 11 spaces.
		return "F1_TRANSLATABLE_FLG           "; //$NON-NLS-1$
	}

	/**
	 * Returns true if the value is F1NO - No
	 */
	public boolean isNo() {
		// Tests against the NO constant, which is null until initialize() runs.
		return this.getLookup().equals(TranslatableLookup.constants.NO);
	}

	/**
	 * Returns true if the value is F1YS - Yes
	 */
	public boolean isYes() {
		return this.getLookup().equals(TranslatableLookup.constants.YES);
	}
}
