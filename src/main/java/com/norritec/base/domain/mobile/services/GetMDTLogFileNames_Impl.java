/*
 * Lists the files in a subdirectory named after the trimmed terminal id under the configured
 * mobile log location, and keeps those whose name-embedded date falls inside an optional inclusive
 * range. getlogFilesFor stores the range in instance fields before listing the directory. The
 * inner filter reads the range back through the enclosing instance, so the fields must be set
 * first and always hold the latest call's range. Each accepted name becomes an MDTLogFile carrying
 * the file and the timestamp parsed from its name.
 */
package com.norritec.base.domain.mobile.services;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.mobile.common.MobileConfiguration;
import com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal_Id;
import com.norritec.base.domain.mobile.mdt.mdt.MDTLogFile;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GetMDTLogFileNames_Impl extends GenericBusinessComponent implements
		GetMDTLogFileNames {
	private static final Logger logger = LoggerFactory.getLogger(GetMDTLogFileNames_Impl.class);
	/**
	 * Pattern for the timestamp inside log file names; it is 19 characters long, matching the 19
	 * characters that getDateTimeFromFileName cuts out.
	 */
	private static final String FORMAT_STRING_DTTM = "MM_dd_yyyy_HH_mm_ss";
	
	/**
	 * Created on first use by getMobileConfiguration and reused after that.
	 */
	private MobileConfiguration mobileConfiguration;
	/**
	 * Range bounds of the latest call, read by the filter; null means no bound on that side.
	 */
	private Date fromDate = null;
	private Date toDate = null;
	
	@Override
	public List<MDTLogFile> getlogFilesFor(F1MobileDataTerminal_Id mdtId,
			Date theFromDate, Date theToDate) {

		setFromDate(theFromDate);
		setToDate(theToDate);

		ArrayList<MDTLogFile> fileList = new ArrayList<>();
		File logFileDirectory = new File(getLogFileDirectoryPath(mdtId));

		// A missing directory, or a plain file at that path, gives an empty list.
		if (logFileDirectory.exists() && logFileDirectory.isDirectory()) {
			String[] filesInRange = logFileDirectory.list(new MDTLogFileDateRangeFilter());

			ArrayList<String> fileNameList = new ArrayList<>( Arrays.asList( filesInRange ) );

			for (String name : fileNameList) {
				MDTLogFile aLogFile = new MDTLogFile();
				aLogFile.setLogFile(new File(logFileDirectory, name));
				// Null when the name holds no parseable timestamp.
				aLogFile.setUpdateDateTime(getDateTimeFromFileName(name));
				fileList.add(aLogFile);
			}
			
		}

		return fileList;
	}

	private String getLogFileDirectoryPath(F1MobileDataTerminal_Id mdtId) {
		String logLocation = getMobileConfiguration().getExpandedMobileLogLocation();
		return logLocation + File.separator + mdtId.getTrimmedValue();
	}

	private MobileConfiguration getMobileConfiguration() {
		if ( mobileConfiguration == null )
		{
			mobileConfiguration = MobileConfiguration.Factory.newInstance();	
		}
		return mobileConfiguration;
	}

	private Date getFromDate() {
		return fromDate;
	}

	private void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	private Date getToDate() {
		return toDate;
	}

	private void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	private static DateTime getDateTimeFromFileName(String name) {
		DateFormat dateTimeFormat = new DateFormat( FORMAT_STRING_DTTM );
		
		DateTime dateTime = null;
		

		try {
			//The timestamp follows a four-character prefix, hence the substring of 4-23.
			dateTime = dateTimeFormat.parseDateTime(name.substring(4, 23));
		}
		catch (DateFormatParseException | StringIndexOutOfBoundsException e) {
			// Names shorter than 23 characters or with a malformed timestamp are logged and give
			// null instead of an exception.
			logger.error("Error extracting Date Time from file name" + e);
		}
		
		return dateTime;
	}


	/**
	 * Drops the time of day so the filter compares whole dates.
	 */
	private static Date getDateFromFileName(String name) {
		Date date = null;
		DateTime dateTime = getDateTimeFromFileName( name );
		
		if ( dateTime != null )
		{
			date = dateTime.getDate();
		}
		
		return date;
	}

	private class MDTLogFileDateRangeFilter implements FilenameFilter {

		@Override
		public boolean accept(File dir, String name) {

			Date processFromDate = GetMDTLogFileNames_Impl.this.getFromDate();
			Date processToDate = GetMDTLogFileNames_Impl.this.getToDate();
			
			Date dateOnFileName = null;
			dateOnFileName = getDateFromFileName(name);
			
			// Comparisons are strict, so files dated on either bound are kept, and a file whose
			// date cannot be read passes both checks.
			if ( (processFromDate != null) &&
					(dateOnFileName != null) &&
						(dateOnFileName.isBefore( processFromDate ))  )
			{
				return false;
			}
			
			if ( (processToDate != null) &&
					(dateOnFileName != null) &&
						(dateOnFileName.isAfter( processToDate )) )
			{
				return false;
			}
			
			return true;
		}

	}
}
