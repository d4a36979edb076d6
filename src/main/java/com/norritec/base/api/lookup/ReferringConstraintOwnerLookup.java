/*
 * Declares the referring constraint owner lookup: three named values held in one shared Constants
 * object, and a test method for each value. ReferringConstraintOwnerLookup_Gen implements these
 * tests.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ReferringConstraintOwnerLookup extends Lookup {

	static public class Constants {
		public ReferringConstraintOwnerLookup CUSTOMER_MODIFICATION;
		public ReferringConstraintOwnerLookup FRAMEWORK;
		public ReferringConstraintOwnerLookup CCB;

		/**
		 * All three constants stay null until this method runs. It fetches each instance through
		 * LookupHelper using a fixed four-character code, and calling it again replaces the
		 * fields.
		 */
		public void initialize() {
			this.CUSTOMER_MODIFICATION = LookupHelper.getLookupInstance(ReferringConstraintOwnerLookup.class, "CM  ");
			this.FRAMEWORK = LookupHelper.getLookupInstance(ReferringConstraintOwnerLookup.class, "F1  ");
			this.CCB = LookupHelper.getLookupInstance(ReferringConstraintOwnerLookup.class, "C1  ");
		}
	}

	public static final Constants constants = new Constants();

	public boolean isCustomerModification();

	public boolean isFramework();

	public boolean isCcb();
}
