/*
 * Gives the padded dashboard state field name and checks the current value against the shared OPEN
 * and CLOSED constants by equals.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class DashboardStateLookup_Gen extends AbstractComponentLookup<DashboardStateLookup> {
	public String fieldName() {
		return "DASHBOARD_STATE_FLG           ";
	}

	public boolean isOpen() {
		return getLookup().equals(DashboardStateLookup.constants.OPEN);
	}

	public boolean isClosed() {
		return getLookup().equals(DashboardStateLookup.constants.CLOSED);
	}

}
