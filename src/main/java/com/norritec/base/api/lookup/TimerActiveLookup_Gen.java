/*
 * Lookup for the timer active field with tests for the enabled and disabled values.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class TimerActiveLookup_Gen extends AbstractRootLookup implements TimerActiveLookup {

	@Deprecated
    protected TimerActiveLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "F1_TIMER_ACTIVE_FLG           ";
	}

	/**
	 * Each test compares this value to one constant from TimerActiveLookup.constants with equals.
	 */
	public boolean isDisabled() {
		return equals(TimerActiveLookup.constants.DISABLED);
	}

	public boolean isEnabled() {
		return equals(TimerActiveLookup.constants.ENABLED);
	}

}
