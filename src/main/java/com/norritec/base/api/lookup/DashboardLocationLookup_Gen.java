/*
 * Gives the padded dashboard location field name and tells, by equals against the shared LEFT and
 * RIGHT constants, which side the current value matches.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class DashboardLocationLookup_Gen extends AbstractComponentLookup<DashboardLocationLookup> {
	public String fieldName() {
		return "DASHBOARD_LOC_FLG             ";
	}

	public boolean isLeft() {
		return getLookup().equals(DashboardLocationLookup.constants.LEFT);
	}

	public boolean isRight() {
		return getLookup().equals(DashboardLocationLookup.constants.RIGHT);
	}

}
