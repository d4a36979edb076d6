/*
 * Lookup for the PORTAL_PAGE_TY_FLG field with tests for the dashboard, portal and portal page
 * values. isPortal and isPortalPage check separate constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class PortalTypeLookup_Gen extends AbstractRootLookup implements PortalTypeLookup {
	@Deprecated
	protected PortalTypeLookup getLookup() {
		return this;
	}

	public String fieldName() {
		return "PORTAL_PAGE_TY_FLG            ";
	}

	public boolean isDashboard() {
		return equals(constants.DASHBOARD);
	}

	public boolean isPortal() {
		return equals(constants.PORTAL);
	}

	public boolean isPortalPage() {
		return equals(constants.PORTAL_PAGE);
	}

}
