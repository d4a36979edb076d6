/*
 * Declares two DBMS job return types, all completed and recently completed. Their shared constant
 * instances stay null until initialize() fetches them from LookupHelper.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface DbmsJobReturnTypeLookup extends Lookup {

	public static final DbmsJobReturnTypeLookup.Constants constants = new DbmsJobReturnTypeLookup.Constants();

	public boolean isDbmsAllCompleted();

	public boolean isDbmsRecentlyCompleted();

	public static class Constants {
		public DbmsJobReturnTypeLookup DBMS_ALL_COMPLETED;

		public DbmsJobReturnTypeLookup DBMS_RECENTLY_COMPLETED;

		public void initialize() {

			// Both codes are three letters padded with one trailing space to four characters.
			DBMS_ALL_COMPLETED = LookupHelper.getLookupInstance(DbmsJobReturnTypeLookup.class,
					"ALL ");

			DBMS_RECENTLY_COMPLETED = LookupHelper.getLookupInstance(DbmsJobReturnTypeLookup.class,
					"NEW ");

		}

	}

}
