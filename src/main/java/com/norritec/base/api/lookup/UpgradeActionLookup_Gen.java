/*
 * Tells which upgrade action a lookup value holds by comparing getLookup() with the shared
 * UpgradeActionLookup constants. It also reports the padded field name and a fixed field size of
 * 2.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class UpgradeActionLookup_Gen extends AbstractComponentLookup<UpgradeActionLookup> {

	private static final int FIELD_SIZE = 2;

	public String fieldName() {
		return "UPGRADE_ACT_FLG               ";
	}

	public int getFieldSize() {
		return FIELD_SIZE;
	}

	public boolean isMerge() {
		return getLookup().equals(UpgradeActionLookup.constants.MERGE);
	}
	public boolean isKeep() {
		return getLookup().equals(UpgradeActionLookup.constants.KEEP);
	}
	public boolean isRefresh() {
		return getLookup().equals(UpgradeActionLookup.constants.REFRESH);
	}

}
