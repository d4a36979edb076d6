/*
 * Declares the two status-reason existence values, REQUIRED and OPTIONAL, as shared instances that
 * initialize() fills in from LookupHelper.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface StatusReasonExistenceLookup extends Lookup {
	public static final StatusReasonExistenceLookup.Constants constants = new StatusReasonExistenceLookup.Constants();

	boolean isRequired();

	boolean isOptional();

	static class Constants {
		public StatusReasonExistenceLookup REQUIRED;
		public StatusReasonExistenceLookup OPTIONAL;

		/**
		 * Until this runs, both fields are null, and the _Gen checks compare against null.
		 */
		public void initialize() {
			REQUIRED = LookupHelper.getLookupInstance(StatusReasonExistenceLookup.class, "F1RD");
			OPTIONAL = LookupHelper.getLookupInstance(StatusReasonExistenceLookup.class, "F1OT");
		}
	}
}
