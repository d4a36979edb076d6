package com.norritec.base.api.logging.data.logger;

import com.norritec.base.api.logging.data.BaseLogData;
import com.norritec.base.web.common.UserLogHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.FilenameFilter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * This class is used to clean the logged files and
 * Objects
 * </p>
 */

public class AdvancedLogDeleteHandler extends Thread {
	/**
	 * Length of the yyyyMMddHHmmss timestamp that is cut out of each file name.
	 */
	public static final int INDEX_OF_FILE_NAME = 14;
	public static final int NO_OF_MINUTES_FOR_CLEANUP = 90;

	private static final Logger logger = LoggerFactory.getLogger(AdvancedLogDeleteHandler.class);

	/**
	 * The method run() is overridden for deleting the log files and List
	 * objects for Advanced Logger older then specified number of minutes.
	 * Checks for Old Files and the objects in List and deletes the Files and
	 * removes the Objects from List
	 */
	@Override
	public void run() {
		// Get the path of a file that is used by UserLogFileAppender appender
		UserLogHelper.UserLogFileAppender fileAppender = UserLogHelper.getUserAppender();
		// Without the appender there is no known log directory, so nothing is cleaned.
		if (fileAppender == null) {
			logger.error("Log file appender '" + UserLogHelper.USER_LOG_APPENDER + "' not found");
			return;
		}

		File splFile = new File(fileAppender.getFileName());

		if (!splFile.exists()) {
			logger.error("Log file '" + fileAppender.getFileName() + "' not found (appender = '" + UserLogHelper.USER_LOG_APPENDER + "')");
			return;
		}
		// Get the parent Dir of SPL.log file
		File directory = splFile.getParentFile();
		// This property spl.advanceDebugger.logging.noOfMinutes is set to
		// Numeric value.
		// No. of minutes after which the file and the objects in the List are
		// Deleted.
		int minutesToClean = ApplicationProperties.getNumericPropertyValue("spl.advanceDebugger.logging.noOfMinutes",
				"No Of Minutes to clean file and Objects for Advance Debugger", NO_OF_MINUTES_FOR_CLEANUP) * -1;
		// Getting All the files in the folder of type AFL-ALL-yyyyMMddHHmmss
		FilenameFilter filter = new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				return name.startsWith("AFL");
			}
		};

		File[] children = directory.listFiles(filter);
		// Deleting and cleaning files and objects.
		for (int counter = 0; counter < children.length; counter++) {
			File tmpFile = children[counter];
			int fileDeletedCounter = 0;
			if (tmpFile.exists()) {
				String fileName = null;
				boolean fileDeleted = false;
				fileName = tmpFile.getName();
				Calendar cal = Calendar.getInstance();
				int calYear = cal.get(Calendar.YEAR);
				// The timestamp is found by searching for "-" plus the current year, or else
				// the previous year, so stamps from those calendar years line up with the
				// 14-character yyyyMMddHHmmss pattern.
				int yearIndex = fileName.indexOf("-" + calYear);
				if (yearIndex < 0) {
					yearIndex = fileName.indexOf("-" + (calYear - 1));
				}
				int startIndex = yearIndex + 1;
				int endIndex = (startIndex + INDEX_OF_FILE_NAME);
				// Getting date on which file is created
				String timeString = fileName.substring(startIndex, endIndex);
				// Converting to Date Format using SimpleDateFormat
				SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmss");
				Date fileDate = null;
				try {
					fileDate = sf.parse(timeString);
				} catch (ParseException e) {
					// A name that does not parse stops the whole run, so later files and the
					// in-memory cleanup are not processed.
					throw LoggedException.wrap(logger, "Unexpected ParseException", e);
				}

				if (fileDate != null) {

					// Subtract the number of minutes after which a file is
					// deleted from the current time
					cal.add(Calendar.MINUTE, minutesToClean);
					// If the file was created before that moment then delete
					// the file
					if ((cal.getTime()).after(fileDate)) {
						// Delete File
						fileDeleted = tmpFile.delete();
					} else {
						tmpFile = null;
					}
					if (fileDeleted)
						fileDeletedCounter++;
				}
			}
			// The counter is reset for each file, so each message reports 0 or 1.
			logger.debug("Files deleted for Advanced Logger : " + fileDeletedCounter);
		}

		// Deleting Objects from Map that were created more than
		// "minutesToClean" minutes ago.
		Map sessionLogger = AdvancedLoggerFactory.getSessionLoggers();
		// Loop to get UserId Map
		for (Iterator itr1 = sessionLogger.keySet().iterator(); itr1.hasNext();) {
			// Every value in the session map must be a HashMap, or the cast throws.
			Map userIdMap = (HashMap) sessionLogger.get(itr1.next());
			// Loop to get AdvanceLogger Object
			for (Iterator itr2 = userIdMap.keySet().iterator(); itr2.hasNext();) {
				AdvancedLogger advancedLogger = (AdvancedLogger) userIdMap.get(itr2.next());
				List parentObjectList = advancedLogger.getLoggedObjects();
				// Check the Objects are older then "minutesToClean" minutes
				// then remove it from List.
				for (int counter = 0; counter < parentObjectList.size(); counter++) {

					BaseLogData listObject = (BaseLogData) parentObjectList.get(counter);
					Calendar cal = Calendar.getInstance();
					cal.add(Calendar.MINUTE, minutesToClean);
					// Entries with no creation time are never removed.
					if (listObject.getCreationDateTime() != null && (cal.getTime()).after(listObject.getCreationDateTime())) {
						// The list is changed in place, so callers holding it see the removals.
						parentObjectList.remove(counter);
						// Stay on the same index, the next object has moved here
						counter--;
					}
				}
			}
		}
	}
}
