/*
 * Declares the bookmark action lookup with checks for three values, held in one shared Constants
 * instance that initialize() fills from LookupHelper by code.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface BookmarkActionLookup extends Lookup {

	Constants constants = new Constants();

	boolean isDelete();
	boolean isAdd();
	boolean isRead();

	static class Constants {
		public BookmarkActionLookup DELETE;
		public BookmarkActionLookup ADD;
		public BookmarkActionLookup READ;

		/**
		 * Until this runs, DELETE, ADD and READ are null.
		 */
		public void initialize() {
			DELETE = LookupHelper.getLookupInstance(BookmarkActionLookup.class, "F1DL");
			ADD = LookupHelper.getLookupInstance(BookmarkActionLookup.class, "F1AD");
			READ = LookupHelper.getLookupInstance(BookmarkActionLookup.class, "F1RD");
		}
	}
}
