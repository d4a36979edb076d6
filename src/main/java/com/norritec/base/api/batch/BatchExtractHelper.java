package com.norritec.base.api.batch;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.file.adapter.FileAccessHelper;
import com.norritec.base.api.file.adapter.FileInstance;
import com.norritec.base.domain.batch.BatchMessages;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.math.BigInteger;

/**
 * Static helpers that name batch extract files with zero-padded data source, batch and thread
 * numbers, and create them either as java.io.File or as FileInstance.
 */
public final class BatchExtractHelper {

	private static final int NUMERIC_REPLACEMENT3_SIZE = 3;

	private static final int NUMERIC_REPLACEMENT2_SIZE = 10;

	private static final int NUMERIC_REPLACEMENT1_SIZE = 6;

	/**
	 * These are the control record widths. batchCode is space padded and the numbers are zero
	 * padded, giving 44 characters before the description.
	 */
	private static final int DATA_SOURCE_SIZE = 6;

	private static final int BATCH_NUMBER_SIZE = 10;

	private static final int THREAD_NUMBER_SIZE = 10;

	private static final int NUMBER_RECORDS_SIZE = 10;

	private static final int BATCH_CODE_SIZE = 8;

	private static final Logger logger = LoggerFactory.getLogger(BatchExtractHelper.class);

	private static final String QUESTION_MARK = "?";

	private static final String PERIOD = ".";

	public static final String CTL_FILE_EXT = ".CTL";

	public static final String DATA_FILE_EXT = ".DAT";

	private BatchExtractHelper() {
	}

	/**
	 * This method creates the output file using the parameters for the batch job.
	 */
	public static File createDataOutputFile(String filePath, String theFileName, BigInteger dataSourceIndicator,
			BigInteger batchNumber, BigInteger threadNumber) {

		return createDataOutputFile(filePath, theFileName, dataSourceIndicator, batchNumber, threadNumber, true);

	}

	/**
	 * This method creates the output file using the parameters for the batch job.
	 */
	public static FileInstance createDataOutputFileInstance(String filePath, String theFileName,
			BigInteger dataSourceIndicator, BigInteger batchNumber, BigInteger threadNumber) {

		return createDataOutputFileInstance(filePath, theFileName, dataSourceIndicator, batchNumber, threadNumber, true);

	}

	/**
	 * This method creates the output file using the parameters for the batch job.
	 */
	public static File createDataOutputFile(String filePath, String theFileName, BigInteger dataSourceIndicator,
			BigInteger batchNumber, BigInteger threadNumber, boolean isIncludeRunDateTime) {

		String fileName = appendMoreInfo(theFileName, dataSourceIndicator, batchNumber, threadNumber,
				isIncludeRunDateTime);
		// appendMoreInfo inserts before the first period, and this call then replaces everything
		// from that period on, so the caller's extension is dropped. For example, "EXTRACT.TXT"
		// with 1, 42, 7 and no run date time becomes "EXTRACT0000010000000042007.DAT".
		fileName = appendFileExtension(fileName, DATA_FILE_EXT);
		return createFile(filePath, fileName);
	}

	/**
	 * This method creates the output file using the parameters for the batch job.
	 */
	public static FileInstance createDataOutputFileInstance(String filePath, String theFileName,
			BigInteger dataSourceIndicator, BigInteger batchNumber, BigInteger threadNumber,
			boolean isIncludeRunDateTime) {

		String fileName = appendMoreInfo(theFileName, dataSourceIndicator, batchNumber, threadNumber,
				isIncludeRunDateTime);
		fileName = appendFileExtension(fileName, DATA_FILE_EXT);
		return createFileInstance(filePath, fileName);
	}

	/**
	 * This method creates the control file using the parameters from the batch job.
	 */
	public static File createControlOutputFile(String filePath,
			String theFileName,
			BigInteger dataSourceIndicator,
			BigInteger batchNumber,
			BigInteger threadNumber) {

		// There is no run date time here, so the name matches the one createControlFile builds.
		String fileName = appendMoreInfo(theFileName, dataSourceIndicator, batchNumber, threadNumber);
		fileName = appendFileExtension(fileName, CTL_FILE_EXT);
		return createFile(filePath, fileName);
	}

	/**
	 * This method creates the control file using the parameters from the batch job.
	 */
	public static FileInstance createControlOutputFileInstance(String filePath,
			String theFileName,
			BigInteger dataSourceIndicator,
			BigInteger batchNumber,
			BigInteger threadNumber) {

		String fileName = appendMoreInfo(theFileName, dataSourceIndicator, batchNumber, threadNumber);
		fileName = appendFileExtension(fileName, CTL_FILE_EXT);
		return createFileInstance(filePath, fileName);
	}

	/**
	 * This method creates the output file using the parameters from the batch job.
	 */
	public static File createOutputFile(String filePath, String theFileName, BigInteger dataSourceIndicator,
			BigInteger batchNumber, BigInteger threadNumber) {

		// This keeps the caller's extension and never adds the run date time.
		String fileName = appendMoreInfo(theFileName, dataSourceIndicator, batchNumber, threadNumber);
		return createFile(filePath, fileName);
	}

	/**
	 * This method creates the output file using the parameters from the batch job.
	 */
	public static FileInstance createOutputFileInstance(String filePath, String theFileName,
			BigInteger dataSourceIndicator, BigInteger batchNumber, BigInteger threadNumber) {

		String fileName = appendMoreInfo(theFileName, dataSourceIndicator, batchNumber, threadNumber);
		return createFileInstance(filePath, fileName);
	}

	/**
	 * Creates an output file, substituting the current thread number for each group of adjacent question mark (?)
	 * characters in the file name.
	 */
	public static File createOutputFile(String filePath, String fileName, BigInteger threadNumber) {
		File directory = new File(filePath);
		directory.mkdirs();
		File result = new File(directory, replaceQuestionMarkPlaceholders(fileName, threadNumber));

		try {
			logger.info("Creating output file " + result);
			// The mkdirs result is ignored. createNewFile returns false for an existing file,
			// which is then returned as is.
			result.createNewFile();
		} catch (IOException e) {
			throw LoggedException.wrap(logger, "Cannot create output file " + result, e);
		}
		return result;
	}

	/**
	 * Creates an output file instance, substituting the current thread number for each group of adjacent question
	 * mark (?) characters in the file name.
	 */
	public static FileInstance createOutputFileInstance(String filePath, String fileName, BigInteger threadNumber) {
		return createFileInstance(filePath, replaceQuestionMarkPlaceholders(fileName, threadNumber));
	}

	/**
	 * Replaces each group of adjacent question marks in the string with the number, left padded with zeros to the
	 * length of the group. If the number does not fit in a group, a logged exception is thrown.
	 */
	public static String replaceQuestionMarkPlaceholders(String originalString, BigInteger numericReplacement) {
		StringBuilder workString = new StringBuilder(originalString);
		int indexOfPlaceholder;

		// Each run of ? is removed and counted, then refilled with digits, and every run gets the
		// same number. For example, "OUT??.DAT" with 7 gives "OUT07.DAT", and "A?B??" with 5 gives
		// "A5B05". The inserted text holds no ?, so the loop ends, and a string without ? comes
		// back unchanged.
		while ((indexOfPlaceholder = workString.indexOf(QUESTION_MARK)) != -1) {
			int placeholderLength = 0;
			while (indexOfPlaceholder < workString.length() && workString.charAt(indexOfPlaceholder) == '?') {
				placeholderLength++;
				workString.deleteCharAt(indexOfPlaceholder);
			}
			// Fit is judged by the length of the decimal text, so 123 into "??" throws.
			if (numericReplacement.toString().length() > placeholderLength) {
				throw LoggedException.raised(logger, "Substitution replacement value (" + numericReplacement
						+ ") cannnot fit in the " + placeholderLength + " character(s) available for substitution in string ("
						+ originalString + ")");
			}
			String replacementValue = StringUtilities.leftPadWithZeros(numericReplacement.toString(), placeholderLength);
			workString.insert(indexOfPlaceholder, replacementValue);
		}

		return workString.toString();
	}

	/**
	 * This method adds the data source indicator, batch number, and the thread number to the string, each left padded
	 * with zeros to a fixed size. The value is inserted before the first period, or appended if there is none.
	 */
	public static String appendMoreInfo(String originalString, BigInteger numericReplacement1,
			BigInteger numericReplacement2, BigInteger numericReplacement3) {
		return appendMoreInfo(originalString, numericReplacement1, numericReplacement2, numericReplacement3, false);
	}

	/**
	 * This method adds the data source indicator, batch number, and the thread number to the string, each left padded
	 * with zeros to a fixed size. The value is inserted before the first period, or appended if there is none.
	 * 
	 * Note: the system date and time may optionally be added as well.
	 */
	public static String appendMoreInfo(String originalString,
			BigInteger numericReplacement1,
			BigInteger numericReplacement2,
			BigInteger numericReplacement3,
			boolean isIncludeRunDateTime) {

		int indexOfPlaceholder = originalString.indexOf(PERIOD);
		// This is read from the session even when isIncludeRunDateTime is false.
		DateTime systemDateTime = SessionHolder.getSession().getSystemDateTime();
		// The widths are 6, 10 and 3, so 1, 42 and 7 give "0000010000000042007". Dashes and
		// periods are stripped from the date time text so it cannot add a period before the
		// extension, since appendFileExtension cuts at the first period.
		String replacementValue = StringUtilities.leftPadWithZeros(numericReplacement1.toString(),
				NUMERIC_REPLACEMENT1_SIZE)
				+ StringUtilities.leftPadWithZeros(numericReplacement2.toString(), NUMERIC_REPLACEMENT2_SIZE)
				+ StringUtilities.leftPadWithZeros(numericReplacement3.toString(), NUMERIC_REPLACEMENT3_SIZE)
				+ (isIncludeRunDateTime ? systemDateTime.toString().replace("-", "").replace(".", "") : "");

		if (indexOfPlaceholder != -1) {
			StringBuilder builder = new StringBuilder(originalString);
			builder.insert(indexOfPlaceholder, replacementValue);
			return builder.toString();
		} else {
			return originalString + replacementValue;
		}

	}

	/**
	 * Create a control information file using information provided to this API. The filePath is the path to the data
	 * file. The batchCode is the code of the batch job. The dataSourceIndicator is a number indicating the ID of the
	 * data extract. The threadNumber is the number of the thread. The numberOfRecords is the number of records written
	 * to the output data file. The batchDescription is a short description about what data is in the file.
	 */
	public static void createControlFile(String filePath,
			String fileName,
			String batchCode,
			BigInteger dataSourceIndicator,
			BigInteger batchNumber,
			BigInteger threadNumber,
			BigInteger numberOfRecords,
			String batchDescription) {

		String record = null;
		int indexOfPlaceholder = fileName.indexOf(PERIOD);

		if (indexOfPlaceholder != -1) {
			StringBuilder builder = new StringBuilder(fileName);
			// The old extension becomes .CTL before the numbers go in, so "EXTRACT.DAT" becomes
			// "EXTRACT0000010000000042007.CTL". This is the same name createControlOutputFile
			// builds for those values.
			builder.replace(indexOfPlaceholder, fileName.length(), CTL_FILE_EXT);
			fileName = builder.toString();
		} else {
			fileName = fileName + CTL_FILE_EXT;
		}

		fileName = appendMoreInfo(fileName, dataSourceIndicator, batchNumber, threadNumber);
		FileInstance outputFile = createFileInstance(filePath, fileName);
		Writer outputWriter;

		try {
			// OutputStreamWriter without a charset uses the platform default encoding. Each
			// failure below closes the file instance before aborting the thread.
			outputWriter = new OutputStreamWriter(outputFile.openStreamForWrite());
		} catch (IOException e) {
			outputFile.close();
			throw new ThreadAbortedException(BatchMessages.cannotCreateOutputWriter(), e);
		}

		try {
			// This is a fixed-width record with no separators and no line end. For example,
			// "EXTR", 1, 42, 7, 150 and "X" give "EXTR    000001000000004200000000070000000150X".
			// The thread number takes 10 characters here but only 3 in file names.
			record = StringUtilities.padRight(batchCode, BATCH_CODE_SIZE)
					+ StringUtilities.leftPadWithZeros(dataSourceIndicator.toString(), DATA_SOURCE_SIZE)
					+ StringUtilities.leftPadWithZeros(batchNumber.toString(), BATCH_NUMBER_SIZE)
					+ StringUtilities.leftPadWithZeros(threadNumber.toString(), THREAD_NUMBER_SIZE)
					+ StringUtilities.leftPadWithZeros(numberOfRecords.toString(), NUMBER_RECORDS_SIZE)
					+ batchDescription;
			outputWriter.write(record);
		} catch (IOException e) {
			outputFile.close();
			throw new ThreadAbortedException(BatchMessages.cannotWriteRecord(), e);
		}

		try {
			outputWriter.flush();
			outputWriter.close();
		} catch (IOException e) {
			outputFile.close();
			throw new ThreadAbortedException(BatchMessages.unableToCloseOutput(outputWriter.toString()), e);
		}

	}

	private static File createFile(String filePath, String fileName) {
		File directory = new File(filePath);
		directory.mkdirs();
		File result = new File(directory, fileName);

		try {
			logger.info("Creating output file " + result);
			result.createNewFile();
		} catch (IOException e) {
			throw LoggedException.wrap(logger, "Cannot create output file " + result, e);
		}
		return result;
	}

	private static FileInstance createFileInstance(String filePath, String fileName) {

		// The path is joined with a forward slash. The directory is created first, and the log
		// line follows only a successful create.
		String fileFullPath = filePath + "/" + fileName;
		FileInstance fileInstance = null;
		try {
			fileInstance = FileAccessHelper.getFileInstance(filePath);
			fileInstance.createDirectory();

			fileInstance = FileAccessHelper.getFileInstance(fileFullPath);
			fileInstance.createFile();

			logger.info("Creating output file " + fileFullPath);

		} catch (IOException e) {
			throw LoggedException.wrap(logger, "Cannot create output file " + fileFullPath, e);
		}
		return fileInstance;
	}

	/**
	 * Appends file extension to original file name if file name does not contain extension or
	 * replaces existing file extension with required extension.
	 */
	private static String appendFileExtension(String fileName, String ext) {
		// Only the first period counts, so "A.B.TXT" becomes "A" followed by ext.
		int indexOfPlaceholder = fileName.indexOf(PERIOD);
		String finalFileName;
		if (indexOfPlaceholder != -1) {
			StringBuilder builder = new StringBuilder(fileName);
			builder.replace(indexOfPlaceholder, fileName.length(), ext);
			finalFileName = builder.toString();
		} else {
			finalFileName = fileName + ext;
		}
		return finalFileName;
	}
}
