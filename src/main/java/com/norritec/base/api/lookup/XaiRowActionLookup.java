/*
 * Declares the XAI row action lookup with four values built from four-character codes, plus the
 * is-methods that XaiRowActionLookup_Gen implements; initialize() must run before the fields are
 * read.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

@SuppressWarnings({"unused", "cast"})
public interface XaiRowActionLookup extends Lookup {
	@SuppressWarnings("synthetic-access")
	static final Constants constants = new Constants();

	class Constants {
		public void initialize() {
			// The codes "CHNG", "ADD " and "DLT " also appear in XaiTransactionTypeLookup, but
			// each call passes its own interface class to LookupHelper.
			CHANGE = LookupHelper.getLookupInstance(XaiRowActionLookup.class, "CHNG");
			ADD = LookupHelper.getLookupInstance(XaiRowActionLookup.class, "ADD ");
			UPDATE_ADD = LookupHelper.getLookupInstance(XaiRowActionLookup.class, "UPAD");
			DELETE = LookupHelper.getLookupInstance(XaiRowActionLookup.class, "DLT ");
		}

		public XaiRowActionLookup CHANGE;
		public XaiRowActionLookup ADD;
		public XaiRowActionLookup UPDATE_ADD;
		public XaiRowActionLookup DELETE;
	}

	public boolean isChange();

	public boolean isAdd();

	public boolean isUpdateAdd();

	public boolean isDelete();
}
