/*
 * Declares the XAI transaction type lookup with seven values (search, change, list, update,
 * delete, add and read), each built by LookupHelper from a four-character code, and one is-method
 * per value. XaiTransactionTypeLookup_Gen answers those methods by comparing its current lookup
 * with these constants, which are null until initialize() has run on the shared instance.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

@SuppressWarnings({"unused", "cast"})
public interface XaiTransactionTypeLookup extends Lookup {
	@SuppressWarnings("synthetic-access")
	static final Constants constants = new Constants();

	class Constants {
		public void initialize() {
			SEARCH = LookupHelper.getLookupInstance(XaiTransactionTypeLookup.class, "SRCH");
			CHANGE = LookupHelper.getLookupInstance(XaiTransactionTypeLookup.class, "CHNG");
			LIST = LookupHelper.getLookupInstance(XaiTransactionTypeLookup.class, "LIST");
			UPDATE = LookupHelper.getLookupInstance(XaiTransactionTypeLookup.class, "UPDT");
			// Three-letter codes such as "DLT" and "ADD" are padded with one space to reach four
			// characters.
			DELETE = LookupHelper.getLookupInstance(XaiTransactionTypeLookup.class, "DLT ");
			ADD = LookupHelper.getLookupInstance(XaiTransactionTypeLookup.class, "ADD ");
			READ = LookupHelper.getLookupInstance(XaiTransactionTypeLookup.class, "READ");
		}

		public XaiTransactionTypeLookup SEARCH;
		public XaiTransactionTypeLookup CHANGE;
		public XaiTransactionTypeLookup LIST;
		public XaiTransactionTypeLookup UPDATE;
		public XaiTransactionTypeLookup DELETE;
		public XaiTransactionTypeLookup ADD;
		public XaiTransactionTypeLookup READ;
	}

	public boolean isSearch();

	public boolean isChange();

	public boolean isList();

	public boolean isUpdate();

	public boolean isDelete();

	public boolean isAdd();

	public boolean isRead();
}
