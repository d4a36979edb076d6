/*
 * Declares four DBMS actions (read, change, add and delete) and a shared Constants holder that
 * initialize() fills from LookupHelper by code, under this interface's class.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface DbmsActionLookup extends Lookup {

	public static final DbmsActionLookup.Constants constants = new DbmsActionLookup.Constants();

	public boolean isRead();

	public boolean isChange();

	public boolean isAdd();

	public boolean isDelete();

	public static class Constants {
		public DbmsActionLookup READ;

		public DbmsActionLookup CHANGE;

		public DbmsActionLookup ADD;

		public DbmsActionLookup DELETE;

		public void initialize() {

			READ = LookupHelper.getLookupInstance(DbmsActionLookup.class, "READ");

			CHANGE = LookupHelper.getLookupInstance(DbmsActionLookup.class, "CHNG");

			// The ADD and DELETE codes end in a space, so all four codes are four characters long;
			// dropping the space would pass a different string to LookupHelper.
			ADD = LookupHelper.getLookupInstance(DbmsActionLookup.class, "ADD ");

			DELETE = LookupHelper.getLookupInstance(DbmsActionLookup.class, "DEL ");

		}

	}

}
