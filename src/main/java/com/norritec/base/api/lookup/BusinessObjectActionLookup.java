/*
 * Declares the business object action lookup with eight identity checks, conversions to a
 * canonical action, a command string and an access mode, and a shared holder whose eight values
 * LookupHelper supplies by code.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface BusinessObjectActionLookup extends Lookup {

	Constants constants = new Constants();

	boolean isFastUpdate();
	boolean isReadWithoutVersion();
	boolean isDelete();
	boolean isReplace();
	boolean isFastAdd();
	boolean isUpdate();
	boolean isAdd();
	boolean isRead();

	/**
	 * BusinessObjectActionLookup_Gen does not implement this, so a concrete subclass must supply
	 * it, as with the two methods below.
	 */
	BusinessObjectActionLookup asCanonicalAction();

	String toCommandString();

	AccessModeLookup toAccessMode();

	static class Constants {
		public BusinessObjectActionLookup FAST_UPDATE;
		public BusinessObjectActionLookup READ_WITHOUT_VERSION;
		public BusinessObjectActionLookup DELETE;
		public BusinessObjectActionLookup REPLACE;
		public BusinessObjectActionLookup FAST_ADD;
		public BusinessObjectActionLookup UPDATE;
		public BusinessObjectActionLookup ADD;
		public BusinessObjectActionLookup READ;

		/**
		 * Sets all eight fields; before this call they are null.
		 */
		public void initialize() {
			FAST_UPDATE = LookupHelper.getLookupInstance(BusinessObjectActionLookup.class, "FUPD");
			READ_WITHOUT_VERSION = LookupHelper.getLookupInstance(BusinessObjectActionLookup.class, "RWOV");
			// Shorter codes such as "DEL ", "UPD " and "ADD " are padded with a space to four
			// characters.
			DELETE = LookupHelper.getLookupInstance(BusinessObjectActionLookup.class, "DEL ");
			REPLACE = LookupHelper.getLookupInstance(BusinessObjectActionLookup.class, "REPL");
			FAST_ADD = LookupHelper.getLookupInstance(BusinessObjectActionLookup.class, "FADD");
			UPDATE = LookupHelper.getLookupInstance(BusinessObjectActionLookup.class, "UPD ");
			ADD = LookupHelper.getLookupInstance(BusinessObjectActionLookup.class, "ADD ");
			READ = LookupHelper.getLookupInstance(BusinessObjectActionLookup.class, "READ");
		}
	}
}
