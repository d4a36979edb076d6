/*
 * Declares four constraint kinds (foreign, primary, logical and conditional foreign key) with a
 * Constants holder that resolves them from short codes when initialize() runs.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ConstraintTypeLookup extends Lookup {

	public static final ConstraintTypeLookup.Constants constants = new ConstraintTypeLookup.Constants();

	public boolean isForeignKey();

	public boolean isPrimaryKey();

	public boolean isLogicalKey();

	public boolean isConditionalForeignKey();

	static class Constants {

		public ConstraintTypeLookup FOREIGN_KEY;

		public ConstraintTypeLookup PRIMARY_KEY;

		public ConstraintTypeLookup LOGICAL_KEY;

		public ConstraintTypeLookup CONDITIONAL_FOREIGN_KEY;

		public void initialize() {
			// Codes shorter than four characters are padded with trailing spaces, so "FK  "
			// carries two spaces and "CFK " carries one; the spaces are part of the string handed
			// to getLookupInstance.
			FOREIGN_KEY = LookupHelper.getLookupInstance(ConstraintTypeLookup.class, "FK  ");
			PRIMARY_KEY = LookupHelper.getLookupInstance(ConstraintTypeLookup.class, "PK  ");
			LOGICAL_KEY = LookupHelper.getLookupInstance(ConstraintTypeLookup.class, "LK  ");
			CONDITIONAL_FOREIGN_KEY = LookupHelper.getLookupInstance(ConstraintTypeLookup.class, "CFK ");
		}
	}
}
