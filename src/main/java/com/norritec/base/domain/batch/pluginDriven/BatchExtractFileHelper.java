package com.norritec.base.domain.batch.pluginDriven;

import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.file.csv.CSVDateTimeFormat;
import com.norritec.base.api.batch.file.csv.CSVRecord;
import com.norritec.base.api.batch.file.csv.DocumentToCSVVisitor;
import com.norritec.base.api.batch.file.csv.StandardCSVRecordWriter;
import com.norritec.base.api.batch.file.csv.StandardToCSVValueConverter;
import com.norritec.base.api.batch.file.fixedPosition.DocumentToFlatFileVisitor;
import com.norritec.base.api.batch.file.fixedPosition.FixedPositionDateTimeEncoding;
import com.norritec.base.api.batch.file.fixedPosition.StandardFixedPositionByteSchemaWriter;
import com.norritec.base.api.batch.file.xml.DocumentToXMLVisitor;
import com.norritec.base.api.batch.file.xml.StandardToXMLValueConverter;
import com.norritec.base.api.batch.file.xml.XMLDateTimeFormat;
import com.norritec.base.api.businessObject.SchemaInstance;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.file.adapter.FileAccessHelper;
import com.norritec.base.api.file.adapter.FileInstance;
import com.norritec.base.api.lookup.ExtractFileFormatLookup;
import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.domain.batch.batchRun.BatchThread;
import com.norritec.base.domain.batch.batchRun.BatchThread_Id;
import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.file.adapter.FileAdapterThreadLocalStorage;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.common.URIHelper;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.dom4j.Document;
import org.dom4j.Element;

/**
 * A helper class for running Extract batch processes. The output directory is expanded and validated, file names are
 * expanded against the batch runtime variables, and records are written as XML, CSV or fixed position files.
 */
public final class BatchExtractFileHelper {

	/**
	 * When true, SPLOUTPUT is taken only from the application property.
	 */
	static boolean isTest = false;

	private enum OutputFormat {
		CSV, FIXD, XML
	}

	private static final Logger logger = LoggerFactory.getLogger(BatchExtractFileHelper.class);

	private static final Pattern CSV_EXTENSION_PATTERN = Pattern.compile(".+\\.csv$",
			Pattern.CASE_INSENSITIVE);

	private static final Pattern XML_EXTENSION_PATTERN = Pattern.compile(".+\\.xml$",
			Pattern.CASE_INSENSITIVE);

	private static final String DEFAULT_CHAR_SET = "UTF-8";

	private static final String DEFAULT_CSV_DELIMITER = ",";

	private static final String DEFAULT_XML_ROOT = "root";

	private static final String SUPPRESS_XML_ROOT = "suppress";

	private static final String XML_TEMP_EXTENSION = ".tmp";

	/**
	 * Limit on files open at the same time in one helper.
	 */
	private static final int MAX_FILES = 10;

	private final BatchThread_Id batchThreadId;

	private final BigInteger threadCount;

	private final String fileName;

	private final String filePath;

	private final String charSet;

	private final String csvDelimiter;

	private final String xmlRootName;

	private final OutputFormat outputFormat;

	private final boolean concatFiles;

	private final String dateTimeFormat;

	private final User_Id userId;
	
	private String outputFileName;

	/**
	 * Target of writeXml, writeCsv and writeFixed; getFileHandle must set it before writeRecord
	 * runs.
	 */
	private FileHandle fileHandle;
	
	private List<Field> selectedFields;
	
	/**
	 * Names closed in this thread. They are never reopened here and are what saveFileDetails
	 * records.
	 */
	private final Set<String> oldClosedFiles = new HashSet<>();
	/**
	 * Keyed by the name as the caller passes it.
	 */
	private final Map<String, FileHandle> fileMap = new HashMap<>();

	/**
	 * This constructor accepts a user id. The runtime variables in file name will be evaluated using the thread
	 * and the data of the userId.
	 * @param batchThreadId for which batch process is executing
	 * @param threadCount for Batch Job
	 * @param filePath the directory where the file will be saved
	 * @param fileName the file name to use
	 * @param charSet the character set to use for the file
	 * @param fileFormat used to hold the file format type
	 * @param csvDelimiter the delimiter to use for CSV files
	 * @param xmlRootName the name of the root xml node
	 * @param concatFiles true, if all files should be concatenated
	 * @param dateTimeFormat value to define date time format
	 * @param userId the id of the calling user
	 */
	public BatchExtractFileHelper(BatchThread_Id batchThreadId, BigInteger threadCount, String filePath, String fileName, String charSet,
			ExtractFileFormatLookup fileFormat, String csvDelimiter, String xmlRootName, boolean concatFiles, String dateTimeFormat,
			User_Id userId) {

		this.batchThreadId = batchThreadId;
		this.threadCount = threadCount;
		this.concatFiles = concatFiles;
		this.outputFormat = getOutputFormat(fileFormat, fileName);
		this.fileName = fileName;		
		// The trailing '/' lets expanded file names be appended directly.
		this.filePath = touchAndGetFilePath(filePath) + "/";
		this.userId = userId;
		this.charSet = getCharSet(charSet);
		this.xmlRootName = getXmlRootName(xmlRootName);
		this.csvDelimiter = getCsvDelimiter(csvDelimiter);
		this.dateTimeFormat = dateTimeFormat;
	}
	
	/**
	 * This constructor doesn't accept a user id.
	 * @param batchThreadId for which batch process is executing
	 * @param threadCount for Batch Job
	 * @param filePath the directory where the file will be saved
	 * @param fileName the file name to use
	 * @param charSet the character set to use for the file
	 * @param fileFormat used to hold the file format type
	 * @param csvDelimiter the delimiter to use for CSV files
	 * @param xmlRootName the name of the root xml node
	 * @param concatFiles true, if all files should be concatenated
	 */
	public BatchExtractFileHelper(BatchThread_Id batchThreadId, BigInteger threadCount, String filePath, String fileName, String charSet,
			ExtractFileFormatLookup fileFormat, String csvDelimiter, String xmlRootName, boolean concatFiles) {
		this(batchThreadId, threadCount, filePath, fileName, charSet, fileFormat, csvDelimiter, xmlRootName, concatFiles, null);
	}
	
	/**
	 * This constructor doesn't accept a user id.
	 * @param batchThreadId for which batch process is executing
	 * @param threadCount for Batch Job
	 * @param filePath the directory where the file will be saved
	 * @param fileName the file name to use
	 * @param charSet the character set to use for the file
	 * @param fileFormat used to hold the file format type
	 * @param csvDelimiter the delimiter to use for CSV files
	 * @param xmlRootName the name of the root xml node
	 * @param concatFiles true, if all files should be concatenated
	 * @param dateTimeFormat value to define date time format
	 */
	public BatchExtractFileHelper(BatchThread_Id batchThreadId, BigInteger threadCount, String filePath, String fileName, String charSet,
			ExtractFileFormatLookup fileFormat, String csvDelimiter, String xmlRootName, boolean concatFiles, String dateTimeFormat) {
		this(batchThreadId, threadCount, filePath, fileName, charSet, fileFormat, csvDelimiter, xmlRootName, concatFiles, dateTimeFormat, null);
	}
	
	/**
	 * This method writes schema structure to the file configured during construction.
	 * 
	 * @param processRecordSpot holds all required parameters from which schema instance will be fetched
	 * @param firstRecord true if processed record is first record in this thread
	 * @param lastRecord true if processed record is last record in this thread
	 */
	public void write(BatchProcessRecordAlgorithmSpot processRecordSpot, boolean firstRecord, boolean lastRecord) {
		outputFileName = processRecordSpot.getFileName();
		// Skipped records and records without output write nothing. The last record still closes
		// every file, and the open-file list is refreshed either way.
		if (null != processRecordSpot.getFileOutput() && !processRecordSpot.getIsSkipped()) {
			write(processRecordSpot.getFileOutput(), firstRecord, lastRecord);
		} else if (lastRecord) {
			closeAllOpenFiles();
		}
		updateOpenFilesList(processRecordSpot);
	}
	
	/**
	 * This method writes schema structure to the file configured during construction.
	 * 
	 * @param schemaInstanceList list of schema instances from which schema type can be derived
	 * @param firstRecord true if processed record is first record in this thread
	 * @param lastRecord true if processed record is last record in this thread
	 */
	public void write(List<SchemaInstance> schemaInstanceList, boolean firstRecord, boolean lastRecord) {
		if (StringUtilities.isBlankOrNull(outputFileName)) {
			outputFileName = fileName;
		}
		String rootNode = xmlRootName;
		// An empty list still opens the output file, so the file exists even when no record was
		// written.
		if (schemaInstanceList.isEmpty()){
			getFileHandle(outputFileName, rootNode);
		}
		int index = 0;
		for(SchemaInstance schemaInstance: schemaInstanceList){
			index++;
			if (StringUtilities.isBlankOrNull(schemaInstance.getFileName())) {
				fileHandle = getFileHandle(outputFileName, schemaInstance.getRecordXMLNode());
			} else {
				fileHandle = getFileHandle(schemaInstance.getFileName(), schemaInstance.getRecordXMLNode());
			}	
			String schemaInstanceRootNode = schemaInstance.getRecordXMLNode();
			if (schemaInstanceRootNode == null) {
				schemaInstanceRootNode = "";
			}
			// When a record's node differs from the one open in its file, the open node is closed
			// and the new one opened. Consecutive records with the same node therefore share one
			// wrapper. A null node counts as "", which writes no tags.
			if(schemaInstanceRootNode.compareTo(fileHandle.getRecordNode()) != 0) {
				writeXmlRecordNode(fileHandle, false);
				fileHandle.setRecordNode(schemaInstanceRootNode);
				writeXmlRecordNode(fileHandle, true);
			}
			write(schemaInstance, index);
		}
		// Every record node still open is closed at the end of each call, and the next call
		// reopens it through getFileHandle, so wrappers never span calls.
		for(FileHandle fhd: fileMap.values()) {
			if(fhd.isWriteFirst()){
				finalizeFileXmlRoot(lastRecord, fhd);
			}
		}
		if(lastRecord) {
			closeAllOpenFiles();
		}
	}
	
	/**
	 * This method writes schema structure to the file configured during construction.
	 * 
	 * @param schemaInstance schema instance from which schema type can be derived
	 */
	public void write(SchemaInstance schemaInstance) {
		if (StringUtilities.isBlankOrNull(schemaInstance.getFileName())) {
			fileHandle = getFileHandle(outputFileName, schemaInstance.getRecordXMLNode());
		} else {
			fileHandle = getFileHandle(schemaInstance.getFileName(), schemaInstance.getRecordXMLNode());
		}	
		write(schemaInstance, 0);
	}
	
	private void write(SchemaInstance schemaInstance, int index){
		Schema_Id schemaId = getSchemaId(schemaInstance, index);
		writeRecord(schemaId, schemaInstance.getElement());
	}
	
	/**
	 * The index is the 1-based position in the list and is used only in messages. The
	 * single-instance write passes 0.
	 */
	private Schema_Id getSchemaId(SchemaInstance schemaInstance, int index) {
		String schemaName = schemaInstance.getSchemaName();
		SchemaTypeLookup schemaType = schemaInstance.getSchemaInfo().getSchemaType();
		Element record = schemaInstance.getElement();
		if (null == schemaName || null == schemaType) {
			throw new ThreadAbortedException(MessageRepository.missingSchemaId(index));
		} else if (null == record) {
			throw new ThreadAbortedException(MessageRepository.missingExtractData(index));
		} else {
			return new Schema_Id(schemaName, schemaType);
		}
	}
	
	private void initializeFileXmlRoot(FileHandle fileHandle, String recordNode) {
		if (recordNode == null) {
			recordNode = "";
		}
		fileHandle.setRecordNode(recordNode);
		writeXmlRecordNode(fileHandle, true);
	}

	private FileHandle initializeFile(String fileName){
		FileInstance fileInstance = null;
		OutputStream outputStream;
		String fullPath = filePath + expandFileName(fileName);
		FileHandle handle;
		try {
			fileInstance  = FileAccessHelper.getFileInstance(fullPath, true);
			outputStream = fileInstance.openStreamForWrite();
			handle = new FileHandle(fileInstance, outputStream);
		} catch (IOException e) {
			if (fileInstance != null) {
				fileInstance.close();
			}
			throw new ThreadAbortedException(MessageRepository.unableToCreateFileOrPath(fullPath, e), e);
		}

		switch (outputFormat) {
			case XML:				
				StandardToXMLValueConverter xmlConverter = new StandardToXMLValueConverter(XMLDateTimeFormat.fromString(dateTimeFormat));
				if (!concatFiles) {//if we are concatenating we will write the root node later
					writeXmlRoot(handle, true);
				}
				handle.setXmlConverter(xmlConverter);
				break;
			case CSV:				
				StandardCSVRecordWriter csvWriter = new StandardCSVRecordWriter(csvDelimiter);
				StandardToCSVValueConverter csvConverter = new StandardToCSVValueConverter(CSVDateTimeFormat.fromString(dateTimeFormat));
				handle.setCsvWriter(csvWriter);
				handle.setCsvConverter(csvConverter);
				break;
			case FIXD:
				StandardFixedPositionByteSchemaWriter fixedWriter = new StandardFixedPositionByteSchemaWriter(
						charSet, false, FixedPositionDateTimeEncoding.fromString(dateTimeFormat));
				handle.setFixedWriter(fixedWriter);
				break;
			default:
				throw LoggedException.raised(logger, "Internal error while initializing for file extract - invalid format ("
					+ outputFormat + ") - please notify Support");

		}
		return handle;
	}

	/**
	 * Writes the closing record node of the given file.
	 */
	private void finalizeFileXmlRoot(boolean lastRecord, FileHandle fileHandle){
		writeXmlRecordNode(fileHandle, false);
	}

	/**
	 * Call this during thread teardown to finish writing files.
	 */
	public void finalizeFile(){
		fileMap.values().forEach(this::finalizeFile);
	}
	
	/**
	 * Writes the closing root node if needed and closes the file.
	 */
	private void finalizeFile(FileHandle fileHandle) {
		// Already closed handles are skipped so the closing root is not written twice.
		if (fileHandle.getOutputStream() == null) {
			return;
		}
		try {
			if (outputFormat.equals(OutputFormat.XML)){
				// When concatenating, thread files get no root; copyFilesForJob writes it once in
				// the combined file.
				if (!concatFiles) {
					writeXmlRoot(fileHandle, false);
				}
			}
		} finally {
			closeFile(fileHandle);
		}
	}
	
	/**
	 * Call this to close open file streams.
	 */
	public void closeFile() {
		fileMap.values().forEach(this::closeFile);
		fileMap.clear();
	}
	
	private void closeFile(FileHandle handle) {
		if (handle.getOutputStream() == null) {
			return;
		}
		try {
			closeStream(handle.getOutputStream(), handle.getFileInstance().getFileStorageURL());
		} finally {
			if (handle.getFileInstance() != null) {
				handle.getFileInstance().close();
			}
			// A null stream marks the handle as closed; finalizeFile and closeFile skip it
			// afterwards.
			handle.setOutputStream(null);
		}
	}

	private void closeStream(OutputStream stream, String fPath) {
		if (stream == null) {
			return;
		}
		try {
			stream.close();
		} catch (IOException e) {
			logger.error("Unable to close " + fPath, e);
			throw new ThreadAbortedException(MessageRepository.unableToCloseFile(fPath, e), e);
		}
	}

	/**
	 * Every record is followed by a newline in the file's character set, for all three formats.
	 * Any failure, unchecked ones included, aborts the thread with the file's URL.
	 */
	private void writeRecord(Schema_Id schemaId, Element data) {

		try {
			switch (outputFormat) {
				case XML:
					writeXml(schemaId, data);
					break;
				case CSV:
					writeCsv(schemaId, data);
					break;
				case FIXD:
					writeFixed(schemaId, data);
					break;
				default:
					throw LoggedException.raised(logger, "Internal error while writing file extract - invalid format ("
						+ outputFormat + ") - please notify Support");
			}
			writeString("\n", fileHandle.getOutputStream());
		} catch (Exception e) {
			String fullPath = fileHandle.getFileInstance().getFileStorageURL();
			throw new ThreadAbortedException(MessageRepository.unableToWriteFile(fullPath, e), LoggedException
				.wrap("Error writing record for " + schemaId + " to " + fullPath, e));
		}
	}

	/**
	 * A root name of exactly "suppress" (case-sensitive) writes no root tags.
	 */
	private void writeXmlRoot(FileHandle fileHandle, boolean isBeginning) {
		try {
			if (isBeginning) {
				if (xmlRootName.compareTo(SUPPRESS_XML_ROOT) != 0) {
					writeString(fileHandle.getOutputStream(), "<" + xmlRootName + ">\n");
				}
			} else {
				if (xmlRootName.compareTo(SUPPRESS_XML_ROOT) != 0) {
					writeString(fileHandle.getOutputStream(), "</" + xmlRootName + ">\n");
				}
			}
		} catch (IOException e) {
			String fullPath = fileHandle.getFileInstance().getFileStorageURL();
			logger.error("Unable to write to " + fullPath, e);
			throw new ThreadAbortedException(MessageRepository.unableToWriteFile(fullPath, e), e);
		}
	}
	
	/**
	 * Only XML gets record node tags, and only for a non-blank node. writeFirst is true while an
	 * opening tag waits for its closing tag.
	 */
	private void writeXmlRecordNode(FileHandle fileHandle, boolean isBeginning) {
		if (outputFormat.equals(OutputFormat.XML)) {
			try {
				if (isBeginning) {
					if(!StringUtilities.isBlankOrNull(fileHandle.getRecordNode())) {
						writeString(fileHandle.getOutputStream(), "<" + fileHandle.getRecordNode() + ">\n");
						fileHandle.setWriteFirst(true);
					}
				} else {
					if(!StringUtilities.isBlankOrNull(fileHandle.getRecordNode())) {
						writeString(fileHandle.getOutputStream(), "</" + fileHandle.getRecordNode() + ">\n");
						fileHandle.setWriteFirst(false);
					}
				}
			} catch (IOException e) {
				String fullPath = fileHandle.getFileInstance().getFileStorageURL();
				logger.error("Unable to write to " + fullPath, e);
				throw new ThreadAbortedException(MessageRepository.unableToWriteFile(fullPath, e), e);
			}
		}
	}

	private void writeXml(Schema_Id schemaId, Element data) throws IOException {
		Document xmlrecord = DocumentToXMLVisitor.write(schemaId, data, fileHandle.getXmlConverter());
		writeString(xmlrecord.getRootElement().asXML(), fileHandle.getOutputStream());
	}

	private void writeCsv(Schema_Id schemaId, Element data) throws IOException {
		CSVRecord csvRecord = DocumentToCSVVisitor.write(schemaId, data, fileHandle.getCsvConverter());
		String csvString = fileHandle.getCsvWriter().getString(csvRecord);
		writeString(csvString, fileHandle.getOutputStream());
	}

	private void writeFixed(Schema_Id schemaId, Element data) {
		DocumentToFlatFileVisitor.write(schemaId, data, fileHandle.getFixedWriter(), fileHandle.getOutputStream());
	}

	private void writeString(String data, OutputStream outputStream) throws IOException {
		writeString(outputStream, data);
	}

	private void writeString(OutputStream os, String data) throws IOException {
		os.write(data.getBytes(charSet));
	}

	/*
	 * Concatenation section
	 */

	/**
	 * Call this during thread teardown to write all files from the other threads
	 * into a single file.
	 */
	public void concatenateFilesForJob() {
		// Set before any file is listed or opened in this pass, and not reset here.
		FileAdapterThreadLocalStorage.set("concatFiles", Boolean.TRUE);
		for(String fName: fetchFileDetailsFromTSpace()) {
			List<FileInstance> filesForJob = getFilesForJob(fName);
			if (!filesForJob.isEmpty()) {
				copyFilesForJob(filesForJob, fName);
			}
		}
		// Entries are deleted only after every file was copied. A failed copy aborts before this
		// line and leaves them in place.
		deleteFileDetailsFromTSpace();
	}

	private List<FileInstance> getFilesForJob(String fileName) {
		String fileNameRx = getRegexForThreadFiles(fileName);
		Pattern fnPattern = Pattern.compile(fileNameRx);
		try {
			return FileAccessHelper.getFileInstanceList(filePath, fnPattern);
		} catch (IOException e) {
			logger.error("Unexpected exception while listing directory " + filePath, e);
			throw new ThreadAbortedException(MessageRepository.unexpectedFileSystemException(filePath, e), e);
		}
	}

	/**
	 * Builds the pattern that finds every thread's copy of a file. Thread number variables become
	 * '*' before the other runtime variables are expanded, so only the thread part stays variable.
	 * Each '*' then becomes exactly three digits. Example: "out_*.csv" ends as
	 * "\Qout_\E[\d]{3}\Q.csv\E", which matches out_001.csv but not out_1.csv.
	 */
	private String getRegexForThreadFiles(String fileName) {
		String fileNameRx = fileName;
		for (String threadVarName : BatchRuntimeVariables.THREAD_NUMBER_NAMES) {
			fileNameRx = fileNameRx.replace("{" + threadVarName + "}", "*");
		}

		BatchRuntimeVariables vars = new BatchRuntimeVariables(batchThreadId, userId);
		if (!vars.evaluate(fileNameRx)) {
			throw LoggedException.raised(logger, "Internal error while evaluating file name \"" + fileNameRx
				+ "\" for concatenation - please notify Support");
		}

		// The thread part must expand to exactly three digits, or the thread files are not found.
		String threadRx = String.format("[\\d]{%d}", 3);
		String escapedRx = escapeFixedParts(vars.getEvaluatedString());
		return escapedRx.replace("*", threadRx);
	}

	/**
	 * Wraps the literal parts of the name in \Q...\E so characters like '.' match only themselves,
	 * while each '*' stays outside the quotes. Example: "out_*.csv" becomes "\Qout_\E*\Q.csv\E". A
	 * '*' at either end leaves an empty "\Q\E" pair, which is dropped.
	 */
	private String escapeFixedParts(String input) {
		StringBuilder sb = new StringBuilder();
		char[] inChars = input.toCharArray();

		for (char c : inChars) {
			if (c == '*') {
				sb.append("\\E*\\Q");
			} else {
				sb.append(c);
			}
		}

		sb.insert(0, "\\Q");
		sb.append("\\E");
		return sb.toString().replace("\\Q\\E", "");
	}

	/**
	 * Writes one combined file from the thread files. For XML the root node is written once around
	 * all of them, because thread files written for concatenation carry no root. Bytes are copied
	 * unchanged, one input after another in the order listed.
	 */
	private void copyFilesForJob(List<FileInstance> filesForJob, String fileName) {
		String outFileName = fileName;
		//if we have an XML structure then the file name will have .tmp entry. Strip this.
		if (concatFiles && (outputFormat.equals(OutputFormat.XML))) {
			int pos = fileName.lastIndexOf(XML_TEMP_EXTENSION);
			outFileName = fileName.substring(0, pos);
		}

		outFileName = removeThreadNumberVariableIfPresent(outFileName);

		FileInstance file = null;
		OutputStream concatStream = null;
		String fileFullPath = filePath + expandFileName(outFileName);
		try {
			file = FileAccessHelper.getFileInstance(fileFullPath, true);
			concatStream = file.openStreamForWrite();

			FileHandle handle = new FileHandle(file, concatStream);

			if(outputFormat.equals(OutputFormat.XML)){
				writeXmlRoot(handle, true);
			}
			for (FileInstance inputFile : filesForJob) {
				try (InputStream input = inputFile.openStreamForRead();) {
					int i;
					while ((i = input.read()) != -1) {
						concatStream.write(i);
					}
					inputFile.close();
					concatStream.flush();

				} 
			}
			if(outputFormat.equals(OutputFormat.XML)){
				writeXmlRoot(handle, false);
			}
		} catch (IOException e) {
			logger.error("Unable to concatenate files to " + fileFullPath, e);
			throw new ThreadAbortedException(MessageRepository.unexpectedFileSystemException(fileFullPath, e), e);
		} finally {
			closeStream(concatStream, fileFullPath);
			if(file != null) {
				file.close();
			}
		}
	}

	/**
	 * Example: a name with the thread variable between "out_" and ".csv" becomes "out_.csv" and
	 * then "out.csv". Only one trailing '_' or '-' before the extension is removed.
	 */
	private String removeThreadNumberVariableIfPresent(String inputFilename) {
		String outputFilename = inputFilename;
		for (String threadVarName : BatchRuntimeVariables.THREAD_NUMBER_NAMES) {
			String var = "{" + threadVarName + "}";
			outputFilename = outputFilename.replace(var, "");
		}
		String[] fnExt = getFilenameAndExtension(outputFilename);
		// Remove any underscores and dashes at end of file name
		String fn = fnExt[0].replaceAll("[_-]$", "");
		return fn + fnExt[1];
	}

	/**
	 * A value containing '@' is expanded. If that changes it, the expanded path is used without
	 * the SPLOUTPUT check. Otherwise the value is resolved against SPLOUTPUT and must stay inside
	 * it.
	 */
	private static Path getFilePath(String input) {
		String replacedFilePath = null;
		if (StringUtilities.notEmptyOrBlank(input) && input.contains("@")) {
			try {
				replacedFilePath = URIHelper.getExpandedAndValidatedValue(input);
			} catch (URIHelper.URIHelperException e) {
				throw new ApplicationError(CommonMessages.uriValueIsNotValid(input, e.getMessage()));
			}
			if (replacedFilePath != null && input.compareTo(replacedFilePath) != 0) {
				return Paths.get(replacedFilePath);
			}
		}
		return getDefaultFilePath(input);
	}

	private static Path getDefaultFilePath(String input) {
		Path soPath = Paths.get(getSplOutput());
		if (StringUtilities.notEmptyOrBlank(input)) {
			Path path = soPath.resolve(input);
			if (!isSploutputSubdir(path)) {
				throw new ApplicationError(MessageRepository.invalidOutputDir(path.toString(), soPath.toString()));
			}
			return path;
		}
		return soPath;
	}

	/**
	 * Compares normalized name elements one by one. Example with SPLOUTPUT /a/b: "x" gives /a/b/x
	 * and is allowed. "../c" normalizes to /a/c and is rejected. An absolute path resolves to
	 * itself and passes only if it lies under /a/b.
	 */
	private static boolean isSploutputSubdir(Path path) {
		Path destPath = path.normalize();
		Path soPath = Paths.get(getSplOutput()).normalize();

		// Number of levels must be >= SPLOUTPUT
		if (destPath.getNameCount() < soPath.getNameCount()) {
			return false;
		}
		// Must share same root directory
		if (!destPath.getRoot().equals(soPath.getRoot())) {
			return false;
		}
		// Verify each entry in soPath matches destPath

		for (int i = 0; i < soPath.getNameCount(); i++) {
			if (!(soPath.getName(i).equals(destPath.getName(i)))) {
				return false;
			}
		}
		return true;
	}

	private static String[] getFilenameAndExtension(String input) {
		String fn = input;
		String ext = "";
		int extStart = input.lastIndexOf(".");
		if (extStart > -1) {
			fn = input.substring(0, extStart);
			ext = input.substring(extStart);
		}
		return new String[] { fn, ext };
	}

	/**
	 * Returns the trimmed character set, or the default one if <code>input</code> is null.
	 */
	private String getCharSet(String input) {
		if (input == null) {
			return DEFAULT_CHAR_SET;
		} else {
			return input.trim();
		}
	}

	/**
	 * Returns the trimmed root node name, or the default one if <code>input</code> is blank or null.
	 */
	private String getXmlRootName(String input) {
		if (StringUtilities.isBlankOrNull(input)) {
			return DEFAULT_XML_ROOT;
		} else {
			return input.trim();
		}
	}

	/**
	 * Derives the output format from the file extension; a non-blank lookup value takes precedence.
	 */
	private OutputFormat getOutputFormat(ExtractFileFormatLookup lookup, String fname) {
		OutputFormat fmt = OutputFormat.FIXD;
		if (RegexHelper.stringMatches(XML_EXTENSION_PATTERN, fname)) {
			fmt = OutputFormat.XML;
		} else if (RegexHelper.stringMatches(CSV_EXTENSION_PATTERN, fname)) {
			fmt = OutputFormat.CSV;
		}

		if (lookup != null && !lookup.isBlankLookupValue()) {
			fmt = OutputFormat.valueOf(lookup.value().trim());
		}

		return fmt;
	}

	/**
	 * Validates <code>input</code> as the CSV delimiter and returns it as a String.
	 */
	private String getCsvDelimiter(String input) {
		if (StringUtilities.isBlankOrNull(input)) {
			return DEFAULT_CSV_DELIMITER;
		} else {
			String delim = input.trim();
			if (!RegexHelper.stringMatches(RegexHelper.UNICODE_PATTERN, delim)) {
				return delim;
			}

			// Interpret unicode character
			int hex = Integer.parseInt(delim.substring(2), 16);
			return "" + (char) hex;
		}
	}

	/**
	 * Gets the file name with the thread number variable inserted.
	 * @param input name of the file
	 * @return file name for this thread
	 */
	private String getFileName(String input){
		if (outputFormat.equals(OutputFormat.XML) && concatFiles) {
			// if we are concatenating files AND we are doing an XML extract we write all threads to
			// temporary files, then open them all at the end and add root nodes.
			// we need to create a new, unique file name for each process - we can do this by inserting the thread number.
			return (insertThreadNumber(input) + XML_TEMP_EXTENSION).trim();
		} else{
			return insertThreadNumber(input);
		}
	}

	/**
	 * Resolves the output directory, creating it when it is on the native file system, and returns its path.
	 * @param pathName the directory URI
	 * @return the directory path, or the default file path if <code>pathName</code> is blank or null
	 */
	private String touchAndGetFilePath(String pathName) {
		String resultFilePath = "";
		try {
			if (StringUtilities.isBlankOrNull(pathName)) {
				return touchAndGetNativeFilePath(pathName);
			} else {
				FileInstance dirInstance = FileAccessHelper.getFileInstance(pathName+"/");
				if (dirInstance.getFileAdapterFlag().isNativeFileSystem()) {
					resultFilePath = touchAndGetNativeFilePath(dirInstance.getUnresolvedFileURL());
				} else {
					resultFilePath = pathName;
				}
			}
			return resultFilePath;
		} catch (IOException e) {
			throw new ThreadAbortedException(MessageRepository.unexpectedFileSystemException(pathName, e), e);
		}
	}


	/**
	 * Expands and validates the native directory path, creates it if missing, and returns it.
	 * @param pathName the directory path to expand
	 * @return the expanded file path, or the default file path if <code>pathName</code> is blank or null
	 * @throws ApplicationError if <code>pathName</code> is not a valid URI
	 */
	private String touchAndGetNativeFilePath(String pathName) {
		Path path = getFilePath(pathName);
		try {
			return Files.createDirectories(path).toString();
		} catch (IOException e) {
			throw new ThreadAbortedException(MessageRepository.unableToCreateFileOrPath(path.toString(), e), e);
		}
	}

	/**
	 * Validates the file URI path value.
	 * @param input the file URI to validate
	 * @throws ApplicationError if not a valid URI
	 */
	public static void validateFilePath(String input) {
		if (StringUtilities.isBlankOrNull(input)) {
			getSplOutput();
		} else {
			try {
				FileInstance fileInstance =  FileAccessHelper.getFileInstance(input+"/");
				if (fileInstance.getFileAdapterFlag().isNativeFileSystem()) {
					getDefaultFilePath(fileInstance.getUnresolvedFileURL());
				}
			} catch (IOException e) {
				throw new ApplicationError(CommonMessages.uriValueIsNotValid(input, e.getMessage()));
			}
		}

	}

	/**
	 * Returns the SPLOUTPUT setting.
	 */
	public static String getSplOutput() {
		String splOutput = null;
		if (!isTest) {
			splOutput = System.getenv("SPLOUTPUT");
		}
		if (StringUtilities.isBlankOrNull(splOutput)) {
			splOutput = ApplicationProperties.getNullableProperty("spl.runtime.environ.SPLOUTPUT");
		}
		if (StringUtilities.isBlankOrNull(splOutput)) {
			throw new ApplicationError(MessageRepository.missingSplOutput());
		}

		try {
			return Paths.get(splOutput.trim()).toRealPath().toString();
		} catch (IOException e) {
			logger.error("Invalid SPLOUTPUT value (" + splOutput.trim() + ")", e);
			throw new ThreadAbortedException(MessageRepository.invalidSPLOUTPUT(splOutput.trim(), e), e);
		}
	}

	/**
	 * Inserts the thread number variable into the file name when there are several threads and the name doesn't
	 * contain it yet, placing it before any run date/time variable.
	 */
	private String insertThreadNumber(String input) {
		String fn = input;
		if (!BatchRuntimeVariables.stringContainsVariable(fn, BatchRuntimeVariables.THREAD_NUMBER_NAMES)
			&& threadCount.intValue()>=2) {
			String[] fnExt = getFilenameAndExtension(input);
			fn = fnExt[0];
			String ext = fnExt[1];
			int dttmIdx = indexOfOrMax(fn, BatchRuntimeVariables.RUN_DATETIME_NAMES);
			int dateIdx = indexOfOrMax(fn, BatchRuntimeVariables.RUN_DATE_NAMES);
			int timeIdx = indexOfOrMax(fn, BatchRuntimeVariables.RUN_TIME_NAMES);
			int idx = Math.min(Math.min(dttmIdx, dateIdx), timeIdx);
			if (idx < Integer.MAX_VALUE) {
				String part1 = fn.substring(0, idx).replaceFirst("_$", "");
				String part2 = fn.substring(idx).replaceFirst("^_", "");
				return part1 + "_" + "{" + BatchRuntimeVariables.THREAD_NUMBER_NAMES[0] + "}" + "_" + part2 + ext;
			} else {
				return fn.replaceFirst("_$", "") + "_" + "{" + BatchRuntimeVariables.THREAD_NUMBER_NAMES[0] + "}" + ext;
			}
		}
		return fn;
	}

	/**
	 * Expands the filename string against the batch system run variables.
	 */
	private String expandFileName(String input) {
		BatchRuntimeVariables vars = new BatchRuntimeVariables(batchThreadId, userId);
		if (!vars.evaluate(input)) {
			String varName = vars.getInvalidVarName();
			throw new ApplicationError(MessageRepository.invalidRuntimeVariable(varName, input));
		}
		return vars.getEvaluatedString();
	}

	/**
	 * Returns the index of the variable name from a given list, or MAX_VALUE if not found.
	 */
	private int indexOfOrMax(String string, String[] values) {
		int idx = BatchRuntimeVariables.indexOf(string, values);
		if (idx == -1) {
			return Integer.MAX_VALUE;
		} else {
			return idx;
		}
	}
	
	/**
	 * Handles are keyed by the name as the caller passes it, before the thread number is inserted
	 * and before expansion. For an existing handle whose record node was closed, the node is
	 * reopened. A name already closed in this thread aborts the thread instead of being opened
	 * again. At most MAX_FILES files may be open at once, so the eleventh distinct name aborts.
	 */
	private FileHandle getFileHandle(String fileName, String recordNode){
		FileHandle handle = fileMap.get(fileName);
		if(handle != null){
			if (!handle.isWriteFirst()) {
				initializeFileXmlRoot(handle, recordNode);
			} 
			return handle;
		}
		else{
			if(oldClosedFiles.contains(fileName)){
				ServerMessage serverMessage = MessageRepository.fileAlreadyClosed(fileName);
				logSelectedFieldDetails(serverMessage.getMessageText());
				throw new ThreadAbortedException(serverMessage);
			}
			if(fileMap.size() == MAX_FILES){
				ServerMessage serverMessage = MessageRepository.filesLimitReached(fileName);
				logSelectedFieldDetails(serverMessage.getMessageText());
				throw new ThreadAbortedException(serverMessage);				
			}
			// The thread number and the ".tmp" suffix are applied only when the file is first
			// created.
			handle = initializeFile(getFileName(fileName));
			initializeFileXmlRoot(handle, recordNode);
			fileMap.put(fileName, handle);			
			return handle;
		}
	}

	
	/**
	 * Logs only when selected fields were set; otherwise the message travels only with the
	 * exception.
	 */
	private void logSelectedFieldDetails(String message) {
		if(CollectionUtils.isNotEmpty(selectedFields)) {
			StringBuilder errorMessage = new StringBuilder(message);
			errorMessage.append("\nThe issue occurred for selected fields given below:\n");
			for(Field selectedField : selectedFields) {
				errorMessage.append(selectedField.getName()).append(" : ").append(selectedField.getValue()).append("\n");
			}
			logger.error(errorMessage.toString());
		}
	}

	/**
	 * Reports files back to the spot. Entries flagged to close that are open here are finalized,
	 * remembered as closed and removed. Every file still open is added if not listed yet. Null
	 * entries are kept. The spot's list is copied, not changed in place.
	 */
	private void updateOpenFilesList(BatchProcessRecordAlgorithmSpot processRecordSpot) {
		List<OpenFile> openFiles = new ArrayList<>(processRecordSpot.getOpenFiles());
		removeFilesToBeClosed(openFiles);
		addNewFilesToOpenFilesList(openFiles);
		processRecordSpot.setOpenFiles(openFiles);
	}
	
	private void removeFilesToBeClosed(List<OpenFile> openFiles) {
		Iterator<OpenFile> openFilesIter = openFiles.iterator();
		while(openFilesIter.hasNext()){
			OpenFile openFile = openFilesIter.next();
			if (null == openFile) {
				continue;
			}
			if(openFile.isCloseFile() && fileMap.containsKey(openFile.getFileName())) {
				FileHandle handle = fileMap.remove(openFile.getFileName());
				finalizeFile(handle);
				oldClosedFiles.add(openFile.getFileName());
				openFilesIter.remove();
			}
		}
	}
	
	private void addNewFilesToOpenFilesList(List<OpenFile> openFiles) {
		for(String file: fileMap.keySet()) {
			OpenFile openFile = new OpenFile_Impl();
			openFile.setFileName(file);
			if (!openFiles.contains(openFile)) {
				openFiles.add(openFile);
			}			
		}
	}
		
	/**
	 * Closed names are remembered, so a later write to one of them aborts and saveFileDetails can
	 * list them.
	 */
	void closeAllOpenFiles() {
		if (fileMap.isEmpty()) {
			return;
		}
		fileMap.forEach((file, handle) -> {
			finalizeFile(handle);
			oldClosedFiles.add(file);
		});
		fileMap.clear();
	}
	
	void setSelectedFields(List<Field> selectedFields) {
		this.selectedFields = selectedFields;
	}
	
	/**
	 * Records this thread's closed files so the concatenation pass can find them. Names are stored
	 * as getFileName returns them: the thread number variable is inserted and, for concatenated
	 * XML, ".tmp" is added, but runtime variables are not expanded. Names are joined by ';'. Files
	 * still open are not recorded. The entry id is control-number-rerun-thread-instance and must
	 * stay in step with getFileIdsToConcatinate.
	 */
	void saveFileDetails() {
		if(oldClosedFiles.isEmpty()) {
			return;
		}
		String filesToSave = oldClosedFiles.stream().map(this::getFileName).collect(Collectors.joining(";"));
		
		BatchRun_Id batchRunId = batchThreadId.getBatchRunId();
		StringJoiner id = new StringJoiner("-");
		id.add(batchRunId.getBatchControlId().getTrimmedValue())
			.add(batchRunId.getBatchNumber().toString())
			.add(batchRunId.getBatchRerunNumber().toString())
			.add(batchThreadId.getBatchThreadNumber().toString())
			.add(batchThreadId.getEntity().getLastInstance().fetchIdBatchInstance().toString());
		
		StringBuilder sql = new StringBuilder();
		sql.append("INSERT INTO F1_TSPACE_ENTRY (TSPACE_ENTRY_ID, TSPACE_NAME, TSPACE_ENTRY_TY, ")
				.append("CREATED_DTTMS, UPD_SW, LESSEE_NODE, DEST_NODE, TSPACE_ENTRY_BODY) ")
				.append("VALUES(:tspaceId, :tspaceName, :tspaceEntryTy, :createdDttms, :updSw, :lesseNode, :destNode, :tsapceEntryBody)");
		
		PreparedStatement stmt = SessionHolder.getSession().createPreparedStatement(sql.toString(), 
				BatchExtractFileHelper.class.getName());
		stmt.bindString("tspaceId", id.toString(), "TSPACE_ENTRY_ID");
		stmt.bindString("tspaceName", "THREAD_INST_DATA", "TSPACE_NAME");
		stmt.bindString("tspaceEntryTy", "FILE_DETAILS", "TSPACE_ENTRY_TY");
		stmt.bindDateTime("createdDttms", DateTime.getSystemDateTime());
		stmt.bindString("updSw", "N", "UPD_SW");
		stmt.bindString("lesseNode", " ", "LESSEE_NODE");
		stmt.bindString("destNode", " ", "DEST_NODE");
		stmt.bindString("tsapceEntryBody", filesToSave, "TSPACE_ENTRY_BODY");
		stmt.executeUpdate();
	}
	
	private Set<String> fetchFileDetailsFromTSpace(){
		Set<String> fileNames = new HashSet<>();
		
		Set<String> ids = getFileIdsToConcatinate();
		if(ids.isEmpty()) {
			return fileNames;
		}
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT TSPACE_ENTRY_BODY FROM F1_TSPACE_ENTRY WHERE TSPACE_ENTRY_ID IN ('")
				.append(String.join("', '", ids))
				.append("')");
		PreparedStatement stmt = SessionHolder.getSession().createPreparedStatement(sql.toString(), BatchExtractFileHelper.class.getName());
		List<SQLResultRow> list = stmt.list();
		if(list.isEmpty()){
			return fileNames;
		}
		for(SQLResultRow row : list) {
			String fileDetails = row.getString("TSPACE_ENTRY_BODY");
			// File names must not contain ';', the separator written by saveFileDetails. The set
			// merges names that several threads closed.
			fileNames.addAll(Arrays.asList(fileDetails.split(";")));
		}
		return fileNames;
	}

	/**
	 * Rebuilds the entry id of every thread in the run, using each thread's last instance. The
	 * format has to match saveFileDetails, or entries are neither read nor deleted.
	 */
	private Set<String> getFileIdsToConcatinate() {
		BatchRun_Id batchRunId = batchThreadId.getBatchRunId();
		String id = batchRunId.getBatchControlId().getTrimmedValue() + "-" +
				batchRunId.getBatchNumber() + "-" + batchRunId.getBatchRerunNumber() +
				"-";
		
		Set<String> ids = new HashSet<>();
		Iterator<BatchThread> iter = batchThreadId.getBatchRun().getThreads().iterator();
		while(iter.hasNext()) {
			BatchThread batchThread = iter.next();
			ids.add(id + batchThread.getId().getBatchThreadNumber() + "-" +
					batchThread.getLastInstance().fetchIdBatchInstance());
		}
		return ids;
	}
	
	private void deleteFileDetailsFromTSpace() {
		Set<String> ids = getFileIdsToConcatinate();
		if(ids.isEmpty()) {
			return;
		}
		StringBuilder sql= new StringBuilder();
		sql.append("DELETE FROM F1_TSPACE_ENTRY WHERE TSPACE_ENTRY_ID IN ('")
				.append(String.join("', '", ids))
				.append("')");
		PreparedStatement delStmt = SessionHolder.getSession().createPreparedStatement(sql.toString(),BatchExtractFileHelper.class.getName());
		delStmt.executeUpdate();
	}
	
	/**
	 * One per open output file: its stream, the writers for the format, and the XML record node
	 * currently open. A null stream means the file is closed.
	 */
	private static class FileHandle {

		private OutputStream outputStream;
		private FileInstance fileInstance;
		private StandardFixedPositionByteSchemaWriter fixedWriter;
		private StandardCSVRecordWriter csvWriter;
		private StandardToCSVValueConverter csvConverter;
		private StandardToXMLValueConverter xmlConverter;
		private String recordNode;
		private boolean writeFirst;
		
		public FileHandle(FileInstance fileInstance, OutputStream outputStream){
			this.fileInstance = fileInstance;
			this.outputStream = outputStream;
		}
		
		public void setOutputStream(OutputStream outputStream) {
			this.outputStream = outputStream;
		}
		
		public FileInstance getFileInstance() {
			return fileInstance;
		}

		public OutputStream getOutputStream() {
			return outputStream;
		}

		public StandardFixedPositionByteSchemaWriter getFixedWriter() {
			return fixedWriter;
		}

		public void setFixedWriter(StandardFixedPositionByteSchemaWriter fixedWriter) {
			this.fixedWriter = fixedWriter;
		}

		public StandardCSVRecordWriter getCsvWriter() {
			return csvWriter;
		}

		public void setCsvWriter(StandardCSVRecordWriter csvWriter) {
			this.csvWriter = csvWriter;
		}

		public StandardToCSVValueConverter getCsvConverter() {
			return csvConverter;
		}

		public void setCsvConverter(StandardToCSVValueConverter csvConverter) {
			this.csvConverter = csvConverter;
		}

		public StandardToXMLValueConverter getXmlConverter() {
			return xmlConverter;
		}

		public void setXmlConverter(StandardToXMLValueConverter xmlConverter) {
			this.xmlConverter = xmlConverter;
		}
		
		public String getRecordNode() {
			return recordNode;
		}

		public void setRecordNode(String recordNode) {
			this.recordNode = recordNode;
		}

		public boolean isWriteFirst() {
			return writeFirst;
		}

		public void setWriteFirst(boolean writeFirst) {
			this.writeFirst = writeFirst;
		}

	}
}
