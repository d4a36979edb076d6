/*
 * Defines three server-role lookup values, fetched by code in Constants.initialize and null until
 * it runs, with a query for each.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ServerRoleLookup extends Lookup {
	static class Constants {
		public ServerRoleLookup TESTING;
		public ServerRoleLookup DEVELOPMENT;
		public ServerRoleLookup PRODUCTION;

		public void initialize() {
			TESTING = LookupHelper.getLookupInstance(ServerRoleLookup.class, "TEST");
			// The trailing space is part of the code and keeps it four characters, like TEST and
			// PROD.
			DEVELOPMENT = LookupHelper.getLookupInstance(ServerRoleLookup.class, "DEV ");
			PRODUCTION = LookupHelper.getLookupInstance(ServerRoleLookup.class, "PROD");

		}

	}

	static final ServerRoleLookup.Constants constants = new ServerRoleLookup.Constants();
	boolean isTesting();
	boolean isDevelopment();
	boolean isProduction();
}
