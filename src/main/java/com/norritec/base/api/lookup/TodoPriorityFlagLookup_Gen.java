package com.norritec.base.api.lookup;

/**
 * Wrapper around the field TD_PRIORITY_FLG.
 */
public abstract class TodoPriorityFlagLookup_Gen extends
		com.norritec.base.support.impl.AbstractComponentLookup<TodoPriorityFlagLookup> {

	/**
	 * @return The database name TD_PRIORITY_FLG
	 */
	public String fieldName() {
		// Padded to 30 characters: 15 letters plus 15 spaces.
		return "TD_PRIORITY_FLG               "; //$NON-NLS-1$
	}

	/**
	 * Returns true if the value is 050  - 050
	 */
	public boolean isPriority50() {
		// The doc text shows two spaces because the code itself ends in a space. isPriority50
		// tests PRIORITY_5_0, which holds 050.
		return this.getLookup().equals(TodoPriorityFlagLookup.constants.PRIORITY_5_0);
	}

	/**
	 * Returns true if the value is 060  - 060
	 */
	public boolean isPriority60() {
		return this.getLookup().equals(TodoPriorityFlagLookup.constants.PRIORITY_6_0);
	}

	/**
	 * Returns true if the value is 030  - 030
	 */
	public boolean isPriority30() {
		return this.getLookup().equals(TodoPriorityFlagLookup.constants.PRIORITY_3_0);
	}

	/**
	 * Returns true if the value is 040  - 040
	 */
	public boolean isPriority40() {
		return this.getLookup().equals(TodoPriorityFlagLookup.constants.PRIORITY_4_0);
	}

	/**
	 * Returns true if the value is 010  - 010
	 */
	public boolean isPriority10() {
		// Method and constant names differ in form: isPriority10 tests PRIORITY_1_0, code 010.
		return this.getLookup().equals(TodoPriorityFlagLookup.constants.PRIORITY_1_0);
	}

	/**
	 * Returns true if the value is 020  - 020
	 */
	public boolean isPriority20() {
		return this.getLookup().equals(TodoPriorityFlagLookup.constants.PRIORITY_2_0);
	}

	/**
	 * Returns true if the value is 090  - 090
	 */
	public boolean isPriority90() {
		return this.getLookup().equals(TodoPriorityFlagLookup.constants.PRIORITY_9_0);
	}

	/**
	 * Returns true if the value is 070  - 070
	 */
	public boolean isPriority70() {
		return this.getLookup().equals(TodoPriorityFlagLookup.constants.PRIORITY_7_0);
	}

	/**
	 * Returns true if the value is 080  - 080
	 */
	public boolean isPriority80() {
		return this.getLookup().equals(TodoPriorityFlagLookup.constants.PRIORITY_8_0);
	}
}
