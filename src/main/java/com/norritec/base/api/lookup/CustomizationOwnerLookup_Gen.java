/*
 * Reports the padded owner flag field name and offers three checks, each an equals test of
 * getLookup() against one of the CM, BASE and UM constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class CustomizationOwnerLookup_Gen extends AbstractComponentLookup<CustomizationOwnerLookup> {
	public String fieldName() {
		return "OWNER_FLG                     ";
	}

	public boolean isCm() {
		return getLookup().equals(CustomizationOwnerLookup.constants.CM);
	}

	public boolean isBase() {
		return getLookup().equals(CustomizationOwnerLookup.constants.BASE);
	}

	public boolean isUm() {
		return getLookup().equals(CustomizationOwnerLookup.constants.UM);
	}

}
