package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
* Database Process Type Lookup contains value of predefined database process types to copy, delete or move the data between different databases or files.
*/
public interface DatabaseProcessTypeLookup extends Lookup {
	/**
	 * Use as a set of constants for the values of this lookup.
	 */
	DatabaseProcessTypeLookup.Constants constants = new DatabaseProcessTypeLookup.Constants();

	public boolean isCompare();

	public boolean isPurgeToFile();

	public boolean isArchive();

	public boolean isPurge();

	public boolean isSynchronize();

	public boolean isArchiveCopyToFile();


	/**
	 * Use to get a valid instance of this lookup, e.g.,
	 * <pre>
	 * DatabaseProcessTypeLookup myLookup = DatabaseProcessTypeLookup.constants.&lt;lookup value&gt;;
	 * </pre>
	 */
	class Constants {
		public DatabaseProcessTypeLookup COMPARE;

		public DatabaseProcessTypeLookup PURGE_TO_FILE;

		public DatabaseProcessTypeLookup ARCHIVE;

		public DatabaseProcessTypeLookup PURGE;

		public DatabaseProcessTypeLookup SYNCHRONIZE;

		public DatabaseProcessTypeLookup ARCHIVE_COPY_TO_FILE;

		/**
		 * Fills all six constants. Each is null, and its check in the _Gen class returns false,
		 * until this runs.
		 */
		public void initialize() {
			// The three-letter codes CPR, ARC and PRG carry one trailing blank to reach four
			// characters.
			COMPARE = (DatabaseProcessTypeLookup) LookupHelper.getLookupInstance(DatabaseProcessTypeLookup.class, "CPR ");
			PURGE_TO_FILE = (DatabaseProcessTypeLookup) LookupHelper.getLookupInstance(DatabaseProcessTypeLookup.class, "PRGF");
			ARCHIVE = (DatabaseProcessTypeLookup) LookupHelper.getLookupInstance(DatabaseProcessTypeLookup.class, "ARC ");
			// PRG and PRGF, like ARC and ARCF, are separate codes that differ only in the fourth
			// character.
			PURGE = (DatabaseProcessTypeLookup) LookupHelper.getLookupInstance(DatabaseProcessTypeLookup.class, "PRG ");
			SYNCHRONIZE = (DatabaseProcessTypeLookup) LookupHelper.getLookupInstance(DatabaseProcessTypeLookup.class, "SYNC");
			ARCHIVE_COPY_TO_FILE = (DatabaseProcessTypeLookup) LookupHelper.getLookupInstance(DatabaseProcessTypeLookup.class, "ARCF");
		}
	}
}
