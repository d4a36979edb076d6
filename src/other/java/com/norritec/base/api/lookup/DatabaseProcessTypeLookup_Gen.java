package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Database Process Type defines different types of database processes (synchronize, archive
 * copy, compare, purge etc).
 */
public class DatabaseProcessTypeLookup_Gen extends AbstractRootLookup implements DatabaseProcessTypeLookup {
	/**
	 * This method is used by the infrastructure. It must not be used for any other purpose.
	 * 
	 * @deprecated
	 */
	@Deprecated
	protected DatabaseProcessTypeLookup getLookup() {
		// Returns this instance itself, so the lookup object serves as its own lookup value.
		return this;
	}

	/**
	 * Returns the name of the field corresponding to the description of the lookup value.
	 * 
	 * This method may be used if needed, such as to create dynamic queries.   
	 *
	 */
	public String fieldName() {
		// The name is padded with trailing blanks to a fixed width of 30 characters (16 letters,
		// then 14 blanks). Allow for the padding when comparing it or building query text from it.
		return "DB_PROC_TYPE_FLG              ";
	}

	/**
	 * Returns true if this lookup is "Synchronize".
	 */
	public boolean isSynchronize() {
		return equals(DatabaseProcessTypeLookup.constants.SYNCHRONIZE);
	}

	/**
	 * Returns true if this lookup is "Archive-Copy-To-File".
	 */
	public boolean isArchiveCopyToFile() {
		return equals(DatabaseProcessTypeLookup.constants.ARCHIVE_COPY_TO_FILE);
	}

	/**
	 * Returns true if this lookup is "Archive".
	 */
	public boolean isArchive() {
		// Compares only against DatabaseProcessTypeLookup's own ARCHIVE constant, not the ARCHIVE
		// on EnvironmentRoleLookup.
		return equals(DatabaseProcessTypeLookup.constants.ARCHIVE);
	}

	/**
	 * Returns true if this lookup is "Compare".
	 */
	public boolean isCompare() {
		return equals(DatabaseProcessTypeLookup.constants.COMPARE);
	}

	/**
	 * Returns true if this lookup is "Purge-To-File".
	 */
	public boolean isPurgeToFile() {
		return equals(DatabaseProcessTypeLookup.constants.PURGE_TO_FILE);
	}

	/**
	 * Returns true if this lookup is "Purge".
	 */
	public boolean isPurge() {
		return equals(DatabaseProcessTypeLookup.constants.PURGE);
	}
}
