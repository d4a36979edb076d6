/*
 * Reports the OWNER_FLG field name and tells whether an instance equals the BASE or the CM owner
 * constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * A lookup describing the owner of a customization.
 */

public class CustomizationOwnerLookup_Gen extends AbstractRootLookup implements CustomizationOwnerLookup {

	@Deprecated
	protected CustomizationOwnerLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "OWNER_FLG                     ";
	}

	public boolean isBase() {
		return this.equals(CustomizationOwnerLookup.constants.BASE);
	}

	/**
	 * Matches only the CM constant; any other owner value gives false.
	 */
	public boolean isCm() {
		return this.equals(CustomizationOwnerLookup.constants.CM);
	}
}
