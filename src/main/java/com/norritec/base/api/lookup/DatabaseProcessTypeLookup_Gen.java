/*
 * Answers which database process type the current lookup value holds and names the field that
 * holds it. Each check compares the value from getLookup() with one constant on
 * DatabaseProcessTypeLookup.constants using equals.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class DatabaseProcessTypeLookup_Gen extends AbstractComponentLookup<DatabaseProcessTypeLookup> {

	@Override
	public String fieldName() {
		// The trailing spaces are part of the name, and it is returned exactly as written.
		return "DB_PROC_TYPE_FLG              ";
	}

	public boolean isCompare() {
		// equals is called on getLookup()'s result, so that result must not be null; every check
		// below works the same way.
		return getLookup().equals(DatabaseProcessTypeLookup.constants.COMPARE);
	}

	public boolean isPurgeToFile() {
		return getLookup().equals(DatabaseProcessTypeLookup.constants.PURGE_TO_FILE);
	}

	public boolean isArchive() {
		return getLookup().equals(DatabaseProcessTypeLookup.constants.ARCHIVE);
	}

	public boolean isPurge() {
		return getLookup().equals(DatabaseProcessTypeLookup.constants.PURGE);
	}

	public boolean isSynchronize() {
		return getLookup().equals(DatabaseProcessTypeLookup.constants.SYNCHRONIZE);
	}

	public boolean isArchiveCopyToFile() {
		return getLookup().equals(DatabaseProcessTypeLookup.constants.ARCHIVE_COPY_TO_FILE);
	}

}
