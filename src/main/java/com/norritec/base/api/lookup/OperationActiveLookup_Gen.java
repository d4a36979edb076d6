/*
 * Abstract lookup for the OPERATION_ACTIVE_FLG field. It offers one test for the active value and
 * one for the inactive value, and each test checks equality with a shared constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public abstract class OperationActiveLookup_Gen extends AbstractRootLookup implements OperationActiveLookup {

	@Deprecated
	protected OperationActiveLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "OPERATION_ACTIVE_FLG          ";
	}

	public boolean isInactive() {
		return equals(constants.INACTIVE);
	}

	public boolean isActive() {
		return equals(constants.ACTIVE);
	}

}
