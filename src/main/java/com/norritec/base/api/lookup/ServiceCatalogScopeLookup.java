/*
 * Defines the two service-catalog-scope lookup values, MASTER and SLAVE, built from codes in
 * Constants.initialize and null until it runs.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ServiceCatalogScopeLookup extends Lookup {
	static class Constants {
		public ServiceCatalogScopeLookup MASTER;
		public ServiceCatalogScopeLookup SLAVE;

		/**
		 * Both assignments must run before either query can return true.
		 */
		public void initialize() {
			MASTER = LookupHelper.getLookupInstance(ServiceCatalogScopeLookup.class, "MSTR");
			SLAVE = LookupHelper.getLookupInstance(ServiceCatalogScopeLookup.class, "SLVE");

		}

	}

	static final ServiceCatalogScopeLookup.Constants constants = new ServiceCatalogScopeLookup.Constants();
	boolean isMaster();
	boolean isSlave();
}
