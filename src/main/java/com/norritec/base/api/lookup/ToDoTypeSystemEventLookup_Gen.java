package com.norritec.base.api.lookup;

/**
 * Wrapper around the field TD_TYPE_SEVT_FLG.
 */
public class ToDoTypeSystemEventLookup_Gen extends
		com.norritec.base.support.impl.AbstractComponentLookup<ToDoTypeSystemEventLookup> {

	/**
	 * @return The database name TD_TYPE_SEVT_FLG
	 */
	public String fieldName() {
		// The name is padded with trailing spaces to 30 characters (16 letters plus 14 spaces).
		// Callers get the padded string, not the bare name.
		return "TD_TYPE_SEVT_FLG              "; //$NON-NLS-1$
	}

	/**
	 * Returns true if the value is F1CP - Calculate Priority
	 */
	public boolean isCalculatePriority() {
		// Before Constants.initialize() the constant is null, and equals(null) is false under the
		// equals contract. If getLookup() returns null, this call throws NullPointerException.
		return this.getLookup()
				.equals(ToDoTypeSystemEventLookup.constants.CALCULATE_PRIORITY);
	}

	/**
	 * Returns true if the value is F1ER - To Do External Routing
	 */
	public boolean isToDoExternalRouting() {
		return this.getLookup().equals(ToDoTypeSystemEventLookup.constants.TO_DO_EXTERNAL_ROUTING);
	}

	/**
	 * Returns true if the value is F1MN - To Do Monitor
	 */
	public boolean isToDoMonitor() {
		return this.getLookup().equals(ToDoTypeSystemEventLookup.constants.TO_DO_MONITOR);
	}

	/**
	 * Returns true if the value is F1PP - To Do Post-Processing
	 */
	public boolean isToDoPostProcessing() {
		return this.getLookup().equals(ToDoTypeSystemEventLookup.constants.TO_DO_POST_PROCESSING);
	}

	/**
	 * Returns true if the value is F1TI - To Do Information
	 */
	public boolean isToDoInformation() {
		return this.getLookup().equals(ToDoTypeSystemEventLookup.constants.TO_DO_INFORMATION);
	}

	/**
	 * Returns true if the value is F1PC - To Do Pre-Creation
	 */
	public boolean isToDoPreCreation() {
		return this.getLookup().equals(ToDoTypeSystemEventLookup.constants.TO_DO_PRE_CREATION);
	}
}
