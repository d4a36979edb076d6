/*
 * Lookup for the sub menu type field with tests for the main and submenu values. Each test
 * compares this instance to one constant through equals.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class SubMenuTypeLookup_Gen extends AbstractRootLookup implements SubMenuTypeLookup {

	@Deprecated
    protected SubMenuTypeLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "SUB_MENU_TYPE_FLG             ";
	}

	public boolean isMain() {
		return equals(SubMenuTypeLookup.constants.MAIN);
	}

	public boolean isSubmenu() {
		return equals(SubMenuTypeLookup.constants.SUBMENU);
	}

}
