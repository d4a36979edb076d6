/*
 * Abstract base that implements the eight action checks of BusinessObjectActionLookup by comparing
 * getLookup() with the shared constants, and names the field. It leaves asCanonicalAction,
 * toCommandString and toAccessMode to a concrete subclass.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public abstract class BusinessObjectActionLookup_Gen extends
        AbstractComponentLookup<BusinessObjectActionLookup> implements BusinessObjectActionLookup {

	@Override
	public String fieldName() {
		return "BO_ACTION_FLG                 ";
	}

	/**
	 * Distinct from isUpdate; FAST_UPDATE is a separate constant.
	 */
	public boolean isFastUpdate() {
		return getLookup().equals(BusinessObjectActionLookup.constants.FAST_UPDATE);
	}

	/**
	 * Distinct from isRead, because READ_WITHOUT_VERSION has its own code.
	 */
	public boolean isReadWithoutVersion() {
		return getLookup().equals(BusinessObjectActionLookup.constants.READ_WITHOUT_VERSION);
	}

	public boolean isDelete() {
		return getLookup().equals(BusinessObjectActionLookup.constants.DELETE);
	}

	public boolean isReplace() {
		return getLookup().equals(BusinessObjectActionLookup.constants.REPLACE);
	}

	/**
	 * Likewise distinct from isAdd.
	 */
	public boolean isFastAdd() {
		return getLookup().equals(BusinessObjectActionLookup.constants.FAST_ADD);
	}

	public boolean isUpdate() {
		return getLookup().equals(BusinessObjectActionLookup.constants.UPDATE);
	}

	public boolean isAdd() {
		return getLookup().equals(BusinessObjectActionLookup.constants.ADD);
	}

	public boolean isRead() {
		return getLookup().equals(BusinessObjectActionLookup.constants.READ);
	}

}
