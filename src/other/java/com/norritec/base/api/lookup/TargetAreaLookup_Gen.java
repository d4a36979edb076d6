/*
 * Lookup for the target area field with tests for a page area, a popup window and the BPA zone.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class TargetAreaLookup_Gen extends AbstractRootLookup implements TargetAreaLookup {

	@Deprecated
    protected TargetAreaLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "TARGET_AREA_FLG               ";
	}

	/**
	 * Each test compares this instance with one TargetAreaLookup constant through equals.
	 */
	public boolean isBpaZone() {
		return equals(TargetAreaLookup.constants.BPA_ZONE);
	}

	public boolean isPageArea() {
		return equals(TargetAreaLookup.constants.PAGE_AREA);
	}

	public boolean isPopupWindow() {
		return equals(TargetAreaLookup.constants.POPUP_WINDOW);
	}

}
