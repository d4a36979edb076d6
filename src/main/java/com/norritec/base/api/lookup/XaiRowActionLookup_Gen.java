/*
 * Implements the row action checks: each is-method returns whether the lookup held by
 * AbstractComponentLookup equals one constant from XaiRowActionLookup.constants, so the results
 * depend on initialize() having run.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

@SuppressWarnings({"unused", "cast"})
public class XaiRowActionLookup_Gen extends AbstractComponentLookup<XaiRowActionLookup> {
	/** The name of the lookup field. */
	public String fieldName() {
		// The field name is padded with trailing spaces to a fixed width.
		return "XAI_ROW_ACTION_FLG            ";
	}

	/** Change */
	public boolean isChange() {
		return getLookup().equals(XaiRowActionLookup.constants.CHANGE);
	}

	/** Add */
	public boolean isAdd() {
		return getLookup().equals(XaiRowActionLookup.constants.ADD);
	}

	/** Add/Change */
	public boolean isUpdateAdd() {
		return getLookup().equals(XaiRowActionLookup.constants.UPDATE_ADD);
	}

	/** Delete */
	public boolean isDelete() {
		return getLookup().equals(XaiRowActionLookup.constants.DELETE);
	}
}
