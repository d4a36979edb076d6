package com.norritec.base.api.lookup;

/**
 * Wrapper around the field TD_USAGE_TYPE_FLG.
 */
public class ToDoTypeUsageLookup_Gen extends
		com.norritec.base.support.impl.AbstractComponentLookup<ToDoTypeUsageLookup> {

	/**
	 * @return The database name TD_USAGE_TYPE_FLG
	 */
	public String fieldName() {
		// Padded to 30 characters: the 17-letter field name plus 13 trailing spaces.
		return "TD_USAGE_TYPE_FLG             "; //$NON-NLS-1$
	}

	/**
	 * Returns true if the value is MANL - Manual
	 */
	public boolean isManual() {
		// Throws NullPointerException if getLookup() returns null.
		return this.getLookup().equals(ToDoTypeUsageLookup.constants.MANUAL);
	}

	/**
	 * Returns true if the value is AUTO - Automatic
	 */
	public boolean isAutomatic() {
		return this.getLookup().equals(ToDoTypeUsageLookup.constants.AUTOMATIC);
	}
}
