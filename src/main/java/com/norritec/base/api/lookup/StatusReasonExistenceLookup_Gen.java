/*
 * Concrete lookup for the status reason field. isRequired and isOptional each test the current
 * value with equals against their own shared constant, so they are separate tests rather than
 * complements of each other.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class StatusReasonExistenceLookup_Gen extends AbstractComponentLookup<StatusReasonExistenceLookup> {
	@Override
	public String fieldName() {
		return "STATUS_REASON_FLG             ";
	}

	public boolean isRequired() {
		return getLookup().equals(StatusReasonExistenceLookup.constants.REQUIRED);
	}

	public boolean isOptional() {
		return getLookup().equals(StatusReasonExistenceLookup.constants.OPTIONAL);
	}
}
