/*
 * Abstract lookup for the time span type field with tests for days, month and years. Instances
 * come from a concrete subclass.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public abstract class TimeSpanTypeLookup_Gen extends AbstractRootLookup implements TimeSpanTypeLookup {

	@Deprecated
    protected TimeSpanTypeLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "TIMESPAN_TYPE_FLG             ";
	}

	public boolean isYears() {
		return equals(TimeSpanTypeLookup.constants.YEARS);
	}

	public boolean isDays() {
		return equals(TimeSpanTypeLookup.constants.DAYS);
	}

	/**
	 * Each unit test compares this value to one constant, so a value matching none of them makes
	 * all three tests return false.
	 */
	public boolean isMonth() {
		return equals(TimeSpanTypeLookup.constants.MONTH);
	}

}
