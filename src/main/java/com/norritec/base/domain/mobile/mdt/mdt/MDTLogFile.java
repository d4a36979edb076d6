package com.norritec.base.domain.mobile.mdt.mdt;

import com.norritec.base.api.datatypes.DateTime;

import java.io.File;

/**
 * Holds a log file together with its update date/time.
 */

public class MDTLogFile {

	/**
	 * Collected file information
	 */
	private File logFile;
	private DateTime updateDateTime;

	/**
	 * Set initial information of the file
	 */

	public void setLogFile(File theFile) {

		logFile = theFile;
	}

	public void setUpdateDateTime(DateTime theDateTime) {

		updateDateTime = theDateTime;
	}

	/**
	 * get the initial information of the file
	 */
	public File getLogFile() {

		return logFile;
	}

	public DateTime getUpdateDateTime() {

		return updateDateTime;
	}

	/**
	 * gets the file name
	 */
	public String getFileName() {

		// Throws NullPointerException if setLogFile() was never called or was given null.
		return getLogFile().getName();
	}

	/**
	 * This method returns fully qualified path name of the file
	 * 
	 * @return log file absolute path
	 */
	public String getFullPathAndFileName() {

		// A relative file is resolved against the current working directory, as java.io.File does.
		return getLogFile().getAbsolutePath();
	}
}
