/*
 * Lookup for the zone width field with tests for full and half width. Each test compares this
 * instance with a shared constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class PortalZoneWidthLookup_Gen extends AbstractRootLookup implements PortalZoneWidthLookup {
	@Deprecated
	protected PortalZoneWidthLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "ZONE_WIDTH_FLG                ";
	}

	public boolean isFull() {
		return equals(constants.FULL);
	}

	public boolean isHalf() {
		return equals(constants.HALF);
	}

}
