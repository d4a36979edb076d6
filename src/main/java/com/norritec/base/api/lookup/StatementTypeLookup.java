/*
 * Declares the four statement-type lookup values and their checks, with the shared Constants
 * object filled in by initialize() from LookupHelper.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface StatementTypeLookup extends Lookup {
	public static final StatementTypeLookup.Constants constants = new StatementTypeLookup.Constants();

	boolean isDelete();

	boolean isSelect();

	boolean isInsert();

	boolean isUpdate();

	static class Constants {
		public StatementTypeLookup DELETE;
		public StatementTypeLookup SELECT;
		public StatementTypeLookup INSERT;
		public StatementTypeLookup UPDATE;

		public void initialize() {
			// Each code is one letter padded with three spaces to four characters, and the padding
			// is part of the String passed to LookupHelper.
			DELETE = LookupHelper.getLookupInstance(StatementTypeLookup.class, "D   ");
			SELECT = LookupHelper.getLookupInstance(StatementTypeLookup.class, "S   ");
			INSERT = LookupHelper.getLookupInstance(StatementTypeLookup.class, "I   ");
			UPDATE = LookupHelper.getLookupInstance(StatementTypeLookup.class, "U   ");
		}
	}
}
