/*
 * Reports the COMP_STATUS_FLG field name and tells whether an instance is the compatible or the
 * non-compatible constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * A lookup describing the compatible status: compatible or non-compatible.
 */

public class CompatibleStatusLookup_Gen extends AbstractRootLookup implements CompatibleStatusLookup {

	@Deprecated
	protected CompatibleStatusLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "COMP_STATUS_FLG               ";
	}

	/**
	 * Each check compares this instance by equals with one shared constant, so any other instance
	 * gives false.
	 */
	public boolean isCompatible() {
		return this.equals(CompatibleStatusLookup.constants.COMPATIBLE);
	}

	public boolean isNonCompatible() {
		return this.equals(CompatibleStatusLookup.constants.NON_COMPATIBLE);
	}
}
