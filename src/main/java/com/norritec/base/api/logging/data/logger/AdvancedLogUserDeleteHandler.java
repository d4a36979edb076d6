package com.norritec.base.api.logging.data.logger;

import com.norritec.base.web.common.UserLogHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.FilenameFilter;

/**
 * <p>
 * This class is to clean the log files written for particular User.
 * </p>
 */

public class AdvancedLogUserDeleteHandler extends Thread {

	private static final Logger logger = LoggerFactory.getLogger(AdvancedLogUserDeleteHandler.class);
	private String userId = null;

	/**
	 * Constructor for setting the userId.
	 * 
	 * @param userId
	 */
	public AdvancedLogUserDeleteHandler(String userId) {
		this.userId = userId;
	}

	/**
	 * The method run() is overridden to delete the log files for
	 * particular user.
	 * <p>
	 * Finds the Advanced Logger files of the user in the log directory and
	 * deletes them.
	 * </p>
	 */
	@Override
	public void run() {

		// Get the path of a file that is used by UserLogFileAppender appender
		UserLogHelper.UserLogFileAppender fileAppender = UserLogHelper.getUserAppender();
		// Without the appender there is no log directory to search, so no file is deleted.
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

		// Getting List of Files with File Name Format
		// AFL-<UserId>-yyyyMMddHHmmss
		FilenameFilter filter = new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				// The separator after the user id keeps files of other users whose id begins with
				// this one from matching.
				return name.startsWith("AFL" + "-" + userId + "-");
			}
		};
		File[] children = directory.listFiles(filter);
		// Deleting the files of the User.
		for (int counter = 0; counter < children.length; counter++) {
			File tmpFile = children[counter];
			if (tmpFile.exists()) {
				// The result of delete is ignored, so a file that cannot be removed is skipped
				// silently.
				tmpFile.delete();
			}
		}
	}

}
